// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.format;

import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.value.core.api.IValue;

public interface IValueFormatContextProvider {

    IFormatContext forValue(IValue value);
}
