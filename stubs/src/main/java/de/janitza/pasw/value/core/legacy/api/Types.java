// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.legacy.api;

public enum Types {
    L1,
    L2,
    L3,
    L4
}
