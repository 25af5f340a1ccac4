// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.common.values;

import de.janitza.pasw.value.core.api.tag.IType;

public enum Type implements IType {
    L1,
    L2,
    L3,
    L4
}
