// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.device.core.historical.api.provider.IHistoricalEventsProvider;

public interface IHistoricalEventsRequestor {

    void setHistoricalEventsRequestor(IHistoricalEventsProvider provider);
}
