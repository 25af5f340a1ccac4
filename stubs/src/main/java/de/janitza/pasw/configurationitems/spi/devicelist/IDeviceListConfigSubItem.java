// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configurationitems.spi.devicelist;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.util.List;

public interface IDeviceListConfigSubItem extends IConfigurationItem {

    Element<List<DeviceInformationListItem>> getSelectedElementsList();
}
