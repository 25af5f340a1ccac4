// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;

import java.sql.Timestamp;

/**
 * The time range to export, loaded as local times "yyyy-mm-dd hh:mm:ss[.fff]".
 */
public class ConfigurationItemTimerange extends AbstractConfigurationItem {

    public static final String START = "Timerange.Start";
    public static final String END = "Timerange.End";

    private final Element<Long> m_Start = new Element<>(START);
    private final Element<Long> m_End = new Element<>(END);

    public ConfigurationItemTimerange() {
        putElementAndAddPCListener(m_Start);
        putElementAndAddPCListener(m_End);
    }

    /**
     * @return the start in ms
     */
    public long getActualStartTime() {
        return m_Start.getValue();
    }

    /**
     * @return the end in ms
     */
    public long getActualEndTime() {
        return m_End.getValue();
    }

    @Override
    public String getName() {
        return "timerange";
    }

    @Override
    public String getDisplayName() {
        return "Time range";
    }

    @Override
    public void load(IConfigLoader loader) {
        load(loader, m_Start);
        load(loader, m_End);
    }

    private static void load(IConfigLoader loader, Element<Long> element) {
        String time = loader.getValue(element.getName(), null);
        if (time != null) {
            element.setValue(Timestamp.valueOf(time.trim()).getTime());
        }
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(START, new Timestamp(m_Start.getValue()).toString());
        saver.putValue(END, new Timestamp(m_End.getValue()).toString());
    }
}
