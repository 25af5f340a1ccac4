// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.measure.api;

/**
 * A recorded transient; times in ns.
 */
public interface ITransient {

    long getStartTime();

    long getEndTime();

    TransientType getType();
}
