// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.device.core.value.api.tag;

import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.value.core.api.tag.ITag;

public interface IDeviceTag extends ITag {

    IDevice getDevice();
}
