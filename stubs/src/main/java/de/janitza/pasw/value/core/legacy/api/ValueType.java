// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.legacy.api;

/**
 * A value of a phase, in the old notation.
 */
public final class ValueType {

    private final Values m_Value;
    private final Types m_Type;

    private ValueType(Values value, Types type) {
        m_Value = value;
        m_Type = type;
    }

    public static ValueType valueOf(Values value, Types type) {
        return new ValueType(value, type);
    }

    public Values getValue() {
        return m_Value;
    }

    public Types getType() {
        return m_Type;
    }
}
