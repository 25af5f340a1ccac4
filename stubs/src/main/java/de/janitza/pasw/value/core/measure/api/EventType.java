// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.measure.api;

public enum EventType {
    VoltageUnder("Undervoltage"),
    VoltageOver("Overvoltage"),
    CurrentOver("Overcurrent");

    private final String m_Translation;

    EventType(String translation) {
        m_Translation = translation;
    }

    public String getTranslation() {
        return m_Translation;
    }
}
