// Stand-in for GridVis (the host program): a recorded device, its values service and its tag.
package de.janitza.pasw.host;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.api.IDeviceInformation;
import de.janitza.pasw.device.core.service.api.services.IValuesService;
import de.janitza.pasw.device.core.value.api.tag.IDeviceTag;
import de.janitza.pasw.value.core.legacy.api.Types;
import de.janitza.pasw.value.core.legacy.api.Values;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

class HostDevice implements IDevice, IDeviceInformation, IValuesService, IDeviceTag {

    final DeviceInformation m_Info;
    private final Lookup m_Lookup;
    private final Map<Values, List<Types>> m_Types = new EnumMap<>(Values.class);

    /**
     * @param fields "device", id, name, description, deleted, the transient detection values with their
     * phases ("Voltage:L1,L2,L3 Current:L1")
     */
    HostDevice(String[] fields) {
        m_Info = new DeviceInformation(Integer.parseInt(fields[1].trim()), fields[2], fields[3],
                Boolean.parseBoolean(fields[4].trim()), this);
        m_Lookup = Lookups.singleton(m_Info);
        for (String value : fields[5].trim().split("\\s+")) {
            if (!value.isEmpty()) {
                String[] parts = value.split(":");
                m_Types.put(Values.valueOf(parts[0]),
                        Arrays.stream(parts[1].split(",")).map(Types::valueOf).collect(Collectors.toList()));
            }
        }
    }

    @Override
    public Lookup getLookup() {
        return m_Lookup;
    }

    @Override
    public IDeviceInformation getDeviceInformation() {
        return this;
    }

    @Override
    public <T> T getService(Class<T> service) {
        return service.cast(this);
    }

    @Override
    public Set<Values> getTransientDetectionValues() {
        return m_Types.keySet();
    }

    @Override
    public List<Types> getTypes(Values value) {
        return m_Types.getOrDefault(value, List.of());
    }

    @Override
    public void closeService() {
    }

    @Override
    public IDevice getDevice() {
        return this;
    }
}
