// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.device.core.api;

import org.openide.util.Lookup;

/**
 * A device; its lookup holds its {@code DeviceInformation}.
 */
public interface IDevice extends Lookup.Provider {

    IDeviceInformation getDeviceInformation();

    <T> T getService(Class<T> service);
}
