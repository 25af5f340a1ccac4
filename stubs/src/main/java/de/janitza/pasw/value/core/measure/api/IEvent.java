// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.measure.api;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.IType;

/**
 * A recorded event; times in ns.
 */
public interface IEvent {

    long getStartTime();

    long getEndTime();

    EventType getEventType();

    IType getIType();

    IValue getIValue();

    float getMin();

    float getMax();

    float getAvg();
}
