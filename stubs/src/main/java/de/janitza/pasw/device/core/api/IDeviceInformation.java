// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.device.core.api;

import de.janitza.pasw.value.core.legacy.api.Values;

import java.util.Set;

public interface IDeviceInformation {

    Set<Values> getTransientDetectionValues();
}
