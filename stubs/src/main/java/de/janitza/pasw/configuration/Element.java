// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configuration;

/**
 * A named value of a configuration item, with its default and initial value.
 *
 * @param <T> the type of the value
 */
public class Element<T> {

    private final String m_Name;
    private T m_DefaultValue;
    private T m_InitialValue;
    private T m_Value;

    public Element(String name) {
        m_Name = name;
    }

    public String getName() {
        return m_Name;
    }

    public T getDefaultValue() {
        return m_DefaultValue;
    }

    public void setDefaultValue(T value) {
        m_DefaultValue = value;
    }

    public void setInitialValue(T value) {
        m_InitialValue = value;
    }

    public T getValue() {
        return m_Value;
    }

    public void setValue(T value) {
        m_Value = value;
    }
}
