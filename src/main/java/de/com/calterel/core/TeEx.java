/*
 * Script registered with the host through @ServiceProvider; it builds the configuration dialog
 * items and later runs a TeExReport. The project, the device list and the historical event and
 * transient providers arrive through the requestor setters and are kept in fields.
 * createConfigurationItems calls provider.provide(this) and reads m_Devices right after, so the
 * setters must have filled the fields by then. execute later passes the stored project and
 * providers to the report, together with the user's device, settings, time range and output
 * choices. It therefore relies on that earlier injection having happened on the same instance.
 */
package de.com.calterel.core;

import de.com.calterel.core.conf.SettingsConfigurationItemImpl;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.ConfigurationItemTimerange;
import de.janitza.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalEventsProvider;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalTransientsProvider;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalEventsRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalTransientsRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IProjectRequestor;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.netbeans.api.project.Project;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = IGridVisScript.class)
@SuppressWarnings({"ClassWithoutLogger", "UseSpecificCatch"})
public class TeEx implements IGridVisScript, IProjectRequestor, IDevicesRequestor, IHistoricalEventsRequestor, IHistoricalTransientsRequestor {

    private Project m_Project;
    private IHistoricalEventsProvider m_HistEventsProv;
    private IHistoricalTransientsProvider m_HistTransientsProv;
    private List<DeviceInformation> m_Devices;

    @Override
    public List<IConfigurationItem> createConfigurationItems(IDataProvider provider) {
        // Hands this object to the data provider; the device list is read on the next line, so a
        // null m_Devices here throws a NullPointerException.
        provider.provide(this);

        // Deleted devices are filtered out, so they are never offered for selection.
        ConfigurationItemDeviceList cfgDeviceList = new ConfigurationItemDeviceList(m_Devices.stream()
                .filter(d -> !d.isDeleted())
                .collect(Collectors.toList()));

        
        ConfigurationItemTimerange cfgTimerange = new ConfigurationItemTimerange();
        
        SettingsConfigurationItemImpl cfgSettings = new SettingsConfigurationItemImpl();
        
        ConfigurationItemOutputFile cfgOutputFile = new ConfigurationItemOutputFile(Arrays.asList(new FileExtensionDescriptionCSV()), false, true);

        // execute fetches these items back by class or interface from the finished configuration,
        // so each kind must be present in this list.
        return Arrays.asList(cfgDeviceList, cfgSettings, cfgTimerange, cfgOutputFile);
    }

    @Override
    public void execute(IGridVisScriptConfiguration conf) throws Exception {
        IDeviceListConfigSubItem cfgDevices = conf.getConfigurationItem(IDeviceListConfigSubItem.class);
        SettingsConfigurationItemImpl cfgSettings = conf.getConfigurationItem(SettingsConfigurationItemImpl.class);
        ConfigurationItemTimerange cfgTimerange = conf.getConfigurationItem(ConfigurationItemTimerange.class);
        ConfigurationItemOutputFile cfgOutput = conf.getConfigurationItem(ConfigurationItemOutputFile.class);

        // Uses the project and providers stored from the injection, the time range's resolved
        // start and end, and the output item's computed filename and file action, which CSVReport
        // turns into appending or replacing.
        TeExReport report = new TeExReport(m_HistEventsProv, m_HistTransientsProv, m_Project, cfgDevices, cfgSettings, cfgTimerange.getActualStartTime(), cfgTimerange.getActualEndTime(), cfgOutput.getComputedFilename(),
                cfgOutput.getFileAction().getValue());
        report.execute();
    }

    @Override
    public IDataExportProperties getReWiProperties() {
        return new ReWiProperties(this);
    }

    @Override
    public String getDisplayName() {
        return Bundle.TeEx_Title();
    }

    @Override
    public String getUniqueName() {
        // A constant string that does not depend on the locale, unlike the display name and the
        // description.
        return "teex-TeEx";
    }

    @Override
    public String getDescription() {
        return Bundle.TeEx_Desc();
    }

    @Override
    public void setDevices(List<DeviceInformation> devices) {
        m_Devices = devices;
    }

    @Override
    public void setProject(Project project) {
        m_Project = project;
    }

    @Override
    public void setHistoricalEventsRequestor(IHistoricalEventsProvider histEventsProv) {
        m_HistEventsProv = histEventsProv;
    }

    @Override
    public void setHistoricalTransientsRequestor(IHistoricalTransientsProvider histTransientsProv) {
        this.m_HistTransientsProv = histTransientsProv;
    }
}
