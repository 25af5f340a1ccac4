// Stand-in for GridVis (the host program): the project over a recording file, and the data provider.
package de.janitza.pasw.host;

import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalEventsRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalTransientsRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IProjectRequestor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * A recording file holds one record a line (fields separated by ';', times "yyyy-mm-dd hh:mm:ss.fff"):
 * <pre>
 * device;id;name;description;deleted;Voltage:L1,L2,L3 Current:L1
 * event;device id;event type;value;phase;start;end;min;max;avg
 * transient;device id;value;phase;start;end;transient type
 * </pre>
 * Other lines are skipped.
 */
public class Recording implements Project, IDataProvider {

    private final Map<Integer, HostDevice> m_Devices = new LinkedHashMap<>();
    private final List<Record> m_Events = new ArrayList<>();
    private final List<Record> m_Transients = new ArrayList<>();
    private final Lookup m_Lookup = Lookups.singleton(new HostServices());

    public Recording(Path file) throws IOException {
        for (String line : Files.readAllLines(file)) {
            String[] fields = line.split(";", -1);
            switch (fields[0].trim()) {
                case "device":
                    HostDevice device = new HostDevice(fields);
                    m_Devices.put(device.m_Info.getDeviceId(), device);
                    break;
                case "event":
                    m_Events.add(new Record(m_Devices.get(Integer.valueOf(fields[1].trim())), fields));
                    break;
                case "transient":
                    m_Transients.add(new Record(m_Devices.get(Integer.valueOf(fields[1].trim())), fields));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hands the requestor the project, all devices (deleted ones too) and the historical providers.
     */
    @Override
    public void provide(Object requestor) {
        if (requestor instanceof IProjectRequestor) {
            ((IProjectRequestor) requestor).setProject(this);
        }
        if (requestor instanceof IDevicesRequestor) {
            ((IDevicesRequestor) requestor).setDevices(m_Devices.values().stream()
                    .map(d -> d.m_Info).collect(Collectors.toList()));
        }
        if (requestor instanceof IHistoricalEventsRequestor) {
            ((IHistoricalEventsRequestor) requestor).setHistoricalEventsRequestor(() -> new Query(m_Events));
        }
        if (requestor instanceof IHistoricalTransientsRequestor) {
            ((IHistoricalTransientsRequestor) requestor).setHistoricalTransientsRequestor(() -> new Query(m_Transients));
        }
    }

    /**
     * @return null: the stand-in's project has no folder
     */
    @Override
    public FileObject getProjectDirectory() {
        // This stub gives null here, unlike a NetBeans project, which returns the folder it lives
        // in.
        return null;
    }

    @Override
    public Lookup getLookup() {
        return m_Lookup;
    }
}
