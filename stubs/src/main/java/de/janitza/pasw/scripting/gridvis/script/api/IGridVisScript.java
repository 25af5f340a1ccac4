// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.scripting.gridvis.script.api;

import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.util.List;

/**
 * A script that GridVis finds in the default lookup.
 */
public interface IGridVisScript {

    List<IConfigurationItem> createConfigurationItems(IDataProvider provider);

    void execute(IGridVisScriptConfiguration conf) throws Exception;

    IDataExportProperties getReWiProperties();

    String getDisplayName();

    String getUniqueName();

    String getDescription();
}
