// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.device.core.historical.api.provider;

import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.measure.api.ITransient;

import java.util.List;

public interface IHistoricalTransientsProvider {

    IBuilder createBuilder();

    /**
     * A query of the recorded transients; times in ns.
     */
    interface IBuilder {

        IBuilder device(IDevice device);

        IBuilder value(IValue value);

        IBuilder timerange(long start, long end);

        IBuilder offset(long first, long count);

        long count();

        List<? extends ITransient> list();
    }
}
