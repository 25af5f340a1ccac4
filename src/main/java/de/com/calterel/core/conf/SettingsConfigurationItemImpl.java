package de.com.calterel.core.conf;

import de.com.calterel.core.api.ISettingsConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * The settings configuration item for storing user preferences.
 */
public class SettingsConfigurationItemImpl extends AbstractConfigurationItem
        implements ISettingsConfigurationItem, IProvidesComponentFactory {

    /**
     * The properties.
     */
    public static final String REPORT_NAME = "Teex.Settings.ReportName";
    public static final String DATA_SELECTION = "Teex.Settings.DataSelection";

    /**
     * The elements.
     */
    private final Element<String> m_ReportName;
    private final Element<Integer> m_DataSelection;


    /**
     * Empty constructor that initializes the elements.
     */
    public SettingsConfigurationItemImpl() {
        // Default, initial and current value start equal, here the empty string, until load
        // replaces the current value.
        m_ReportName = new Element<>(REPORT_NAME);
        m_ReportName.setDefaultValue("");
        m_ReportName.setInitialValue(m_ReportName.getDefaultValue());
        m_ReportName.setValue(m_ReportName.getDefaultValue());

        // Default 0, which save writes as the text "0".
        m_DataSelection = new Element<>(DATA_SELECTION);
        m_DataSelection.setDefaultValue(0);
        m_DataSelection.setInitialValue(m_DataSelection.getDefaultValue());
        m_DataSelection.setValue(m_DataSelection.getDefaultValue());

        putElementAndAddPCListener(m_ReportName);
        putElementAndAddPCListener(m_DataSelection);

        // Runs only after both elements are registered above.
        initWithDefaults();
    }

    @Override
    public String getDisplayName() {
        return Bundle.TeEx_Example_DisplayName();
    }

    /**
     * Loads the configuration from the config loader.
     *
     * @param loader the configuration loader
     */
    @Override
    public void load(IConfigLoader loader) {
        // Read the properties.
        m_ReportName.setValue(loader.getValue(REPORT_NAME, m_ReportName.getDefaultValue()));
        // The fallback is the default written as text, so a missing key parses to 0.
        String dataSelection = loader.getValue(DATA_SELECTION, String.valueOf(m_DataSelection.getDefaultValue()));
        // On unparsable text such as "abc", the warning is logged and the element keeps its
        // previous value rather than the default.
        try {
            m_DataSelection.setValue(Integer.parseInt(dataSelection));
        } catch (NumberFormatException e) {
            Logger.getLogger(SettingsConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
        }
    }

    /**
     * Saves the current state of this options item.
     *
     * @param saver the configuration saver
     */
    @Override
    public void save(IConfigSaver saver) {
        // Write the properties.
        saver.putValue(REPORT_NAME, m_ReportName.getValue());
        // Stored as decimal text, the format load reads back with Integer.parseInt.
        saver.putValue(DATA_SELECTION, m_DataSelection.getValue().toString());
    }

    @Override
    public String getName() {
        return "teexExampleConfigurationItem";
    }

    @Override
    public Lookup getComponentFactoryLookup() {
        return SharedPluginLookup.getContext(this.getClass());
    }

    /**
     * Always accepts, so no stored value is ever rejected here.
     */
    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void setElementFailureStatus() {

    }

    /**
     * Returns the element of report name.
     *
     * @return The element of report name
     */
    @Override
    public Element<String> getReportName() {
        // Returns the live element, so changes made through it are what save writes.
        return m_ReportName;
    }

    /**
     * Returns the element of data selection.
     *
     * @return The element of data selection
     */
    @Override
    public Element<Integer> getDataSelection() {
        return m_DataSelection;
    }

}
