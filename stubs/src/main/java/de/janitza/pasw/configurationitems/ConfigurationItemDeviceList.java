// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.spi.devicelist.DeviceInformationListItem;
import de.janitza.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;
import de.janitza.pasw.database.DeviceInformation;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The devices to export: all listed devices are selected until a selection of device ids is loaded.
 */
public class ConfigurationItemDeviceList extends AbstractConfigurationItem implements IDeviceListConfigSubItem {

    public static final String SELECTED = "DeviceList.Selected";

    private final List<DeviceInformation> m_Devices;
    private final Element<List<DeviceInformationListItem>> m_Selected = new Element<>(SELECTED);

    public ConfigurationItemDeviceList(List<DeviceInformation> devices) {
        m_Devices = devices;
        m_Selected.setDefaultValue(select(d -> true));
        putElementAndAddPCListener(m_Selected);
        initWithDefaults();
    }

    private List<DeviceInformationListItem> select(Predicate<DeviceInformation> filter) {
        return m_Devices.stream().filter(filter).map(DeviceInformationListItem::new).collect(Collectors.toList());
    }

    @Override
    public Element<List<DeviceInformationListItem>> getSelectedElementsList() {
        return m_Selected;
    }

    @Override
    public String getName() {
        return "deviceList";
    }

    @Override
    public String getDisplayName() {
        return "Devices";
    }

    @Override
    public void load(IConfigLoader loader) {
        String ids = loader.getValue(SELECTED, null);
        if (ids != null) {
            List<String> selected = Arrays.asList(ids.trim().split("\\s*,\\s*"));
            m_Selected.setValue(select(d -> selected.contains(String.valueOf(d.getDeviceId()))));
        }
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(SELECTED, m_Selected.getValue().stream()
                .map(item -> String.valueOf(item.getDeviceInformation().getDeviceId()))
                .collect(Collectors.joining(",")));
    }
}
