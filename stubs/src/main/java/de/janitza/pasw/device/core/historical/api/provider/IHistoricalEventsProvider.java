// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.device.core.historical.api.provider;

import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.value.core.measure.api.EventType;
import de.janitza.pasw.value.core.measure.api.IEvent;

import java.util.List;

public interface IHistoricalEventsProvider {

    IBuilder createBuilder();

    /**
     * A query of the recorded events; times in ns.
     */
    interface IBuilder {

        IBuilder device(IDevice device);

        IBuilder type(EventType type);

        IBuilder timerange(long start, long end);

        List<? extends IEvent> list();
    }
}
