// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.format.valuename;

import de.janitza.pasw.value.core.api.IValue;

public interface IValueNameFormatterFactory {

    /**
     * @return a formatter that names the value
     */
    IFormatter forValue(Style style);

    /**
     * @return a formatter that names the value's type
     */
    IFormatter forType(Style style);

    interface IFormatter {

        String format(IValue value);
    }
}
