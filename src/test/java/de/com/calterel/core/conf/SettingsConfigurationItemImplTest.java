/*
 * Checks that settings survive a save followed by a load through a Properties object. It also
 * checks that a data selection that is not a number keeps the old value and logs a warning.
 */
package de.com.calterel.core.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

/**
 * Loading and saving the settings.
 */
class SettingsConfigurationItemImplTest {

    @Test
    void loadGivesBackWhatSaveWrote() {
        SettingsConfigurationItemImpl saved = new SettingsConfigurationItemImpl();
        saved.getReportName().setValue("Feeder report");
        saved.getDataSelection().setValue(1);
        Properties properties = new Properties();
        // properties::setProperty fits putValue(key, value), and its returned old value is
        // dropped.
        saved.save(properties::setProperty);

        SettingsConfigurationItemImpl loaded = new SettingsConfigurationItemImpl();
        // This is the two-argument getProperty, which gives the passed default when the key is
        // missing.
        loaded.load(properties::getProperty);
        assertEquals("Feeder report", loaded.getReportName().getValue());
        assertEquals(1, loaded.getDataSelection().getValue());
    }

    @Test
    void dataSelectionThatIsNoNumberIsLoggedAndKept() {
        List<LogRecord> records = new ArrayList<>();
        // The handler hangs on the logger named after the class, so it sees that class's records.
        // It is removed in finally so that later tests don't feed it.
        Logger logger = Logger.getLogger(SettingsConfigurationItemImpl.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            SettingsConfigurationItemImpl item = new SettingsConfigurationItemImpl();
            // Setting 1 first lets the check show that "transients" neither replaces the value nor
            // resets it to a default.
            item.getDataSelection().setValue(1);
            Properties properties = new Properties();
            properties.setProperty(SettingsConfigurationItemImpl.DATA_SELECTION, "transients");
            item.load(properties::getProperty);
            assertEquals(1, item.getDataSelection().getValue());
            assertEquals(Level.WARNING, records.get(0).getLevel());
        } finally {
            logger.removeHandler(handler);
        }
    }
}
