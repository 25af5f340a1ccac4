// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.legacy.bridge;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.legacy.api.ValueType;

public interface IBridgeValueTypeToIValue {

    IValue importByValueType(ValueType valueType);
}
