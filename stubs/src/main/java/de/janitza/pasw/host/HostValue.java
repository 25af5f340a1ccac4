// Stand-in for GridVis (the host program): a value of a phase, tagged with its phase and device.
package de.janitza.pasw.host;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.legacy.api.Values;

import java.util.Optional;
import java.util.stream.Stream;

final class HostValue implements IValue {

    final Values m_Value;
    final Type m_Type;
    private final HostDevice m_Device;

    /**
     * @param device the device, or null for a value of no device
     */
    HostValue(Values value, Type type, HostDevice device) {
        m_Value = value;
        m_Type = type;
        m_Device = device;
    }

    @Override
    public <T> Optional<T> lookup(Class<T> type) {
        return Stream.of(m_Type, m_Device).filter(type::isInstance).map(type::cast).findFirst();
    }

    String getUnit() {
        return m_Value == Values.Current ? "A" : "V";
    }

    boolean isSameValue(IValue other) {
        return m_Value == ((HostValue) other).m_Value && m_Type == ((HostValue) other).m_Type;
    }
}
