// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.database;

import de.janitza.pasw.device.core.api.IDevice;

/**
 * What the database knows of a device.
 */
public class DeviceInformation {

    private final int m_DeviceId;
    private final String m_Name;
    private final String m_Description;
    private final boolean m_Deleted;
    private final IDevice m_Device;

    public DeviceInformation(int deviceId, String name, String description, boolean deleted, IDevice device) {
        m_DeviceId = deviceId;
        m_Name = name;
        m_Description = description;
        m_Deleted = deleted;
        m_Device = device;
    }

    public int getDeviceId() {
        return m_DeviceId;
    }

    public String getName() {
        return m_Name;
    }

    public String getDescription() {
        return m_Description;
    }

    public boolean isDeleted() {
        return m_Deleted;
    }

    public IDevice getDevice() {
        return m_Device;
    }
}
