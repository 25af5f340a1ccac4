// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.device.core.service.api.services;

import de.janitza.pasw.value.core.legacy.api.Types;
import de.janitza.pasw.value.core.legacy.api.Values;

import java.util.List;

public interface IValuesService {

    /**
     * @return the phases that the device measures for the value
     */
    List<Types> getTypes(Values value);

    void closeService();
}
