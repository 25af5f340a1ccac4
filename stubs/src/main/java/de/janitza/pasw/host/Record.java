// Stand-in for GridVis (the host program): a recorded event or transient.
package de.janitza.pasw.host;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.legacy.api.Values;
import de.janitza.pasw.value.core.measure.api.EventType;
import de.janitza.pasw.value.core.measure.api.IEvent;
import de.janitza.pasw.value.core.measure.api.ITransient;
import de.janitza.pasw.value.core.measure.api.TransientType;

import java.sql.Timestamp;

final class Record implements IEvent, ITransient {

    final HostDevice m_Device;
    final HostValue m_Value;
    final EventType m_EventType;
    private final TransientType m_TransientType;
    final long m_Start;
    private final long m_End;
    private final float[] m_MinMaxAvg = new float[3];

    /**
     * @param fields "event", device, event type, value, phase, start, end, min, max, avg;
     * or "transient", device, value, phase, start, end, transient type
     */
    Record(HostDevice device, String[] fields) {
        boolean event = fields[0].equals("event");
        int i = event ? 3 : 2;
        m_Device = device;
        m_Value = new HostValue(Values.valueOf(fields[i].trim()), Type.valueOf(fields[i + 1].trim()), device);
        m_Start = toNanos(fields[i + 2]);
        m_End = toNanos(fields[i + 3]);
        m_EventType = event ? EventType.valueOf(fields[2].trim()) : null;
        m_TransientType = event ? null : TransientType.valueOf(fields[6].trim());
        for (int k = 0; event && k < 3; k++) {
            m_MinMaxAvg[k] = Float.parseFloat(fields[7 + k]);
        }
    }

    private static long toNanos(String time) {
        return Timestamp.valueOf(time.trim()).getTime() * 1_000_000L;
    }

    @Override
    public long getStartTime() {
        return m_Start;
    }

    @Override
    public long getEndTime() {
        return m_End;
    }

    @Override
    public EventType getEventType() {
        return m_EventType;
    }

    @Override
    public IType getIType() {
        return m_Value.m_Type;
    }

    @Override
    public IValue getIValue() {
        return m_Value;
    }

    @Override
    public float getMin() {
        return m_MinMaxAvg[0];
    }

    @Override
    public float getMax() {
        return m_MinMaxAvg[1];
    }

    @Override
    public float getAvg() {
        return m_MinMaxAvg[2];
    }

    @Override
    public TransientType getType() {
        return m_TransientType;
    }
}
