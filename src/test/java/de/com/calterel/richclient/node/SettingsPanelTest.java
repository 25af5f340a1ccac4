/*
 * Takes the first factory in the item's own factory lookup whose target class accepts the item,
 * and builds the panel on the event thread. It checks the labels and combo entries against the
 * bundle. Edits in the panel must reach the item's elements, which the asserts after invokeAndWait
 * check.
 */
package de.com.calterel.richclient.node;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.com.calterel.core.conf.SettingsConfigurationItemImpl;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;

import java.awt.Component;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The settings panel, made as GridVis makes it, bound to the settings item.
 */
class SettingsPanelTest {

    @Test
    void panelEditsTheSettings() throws Exception {
        SettingsConfigurationItemImpl item = new SettingsConfigurationItemImpl();
        IConfigSubComponentFactory factory = item.getComponentFactoryLookup().lookupAll(IConfigSubComponentFactory.class)
                .stream().filter(f -> f.getTargetClass().isInstance(item)).findFirst().orElseThrow();
        // invokeAndWait blocks until the block has run, so the later asserts see the edits. An
        // assert failing inside arrives wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            JComponent panel = factory.createNew(item);
            // Children are keyed by their name, and two children with one name make toMap throw
            // IllegalStateException.
            Map<String, Component> parts = Arrays.stream(panel.getComponents())
                    .collect(Collectors.toMap(Component::getName, Function.identity()));
            assertEquals(Bundle.TeEx_Settings_Title(), panel.getName());
            assertEquals(Bundle.TeEx_Settings_ReportName(), ((JLabel) parts.get("lbReportName")).getText());
            assertEquals(Bundle.TeEx_Settings_DataSelection(), ((JLabel) parts.get("lbDataSelection")).getText());
            JComboBox<?> selection = (JComboBox<?>) parts.get("cbDataSelection");
            assertEquals(Bundle.TeEx_Settings_DataSelection_Events(), selection.getItemAt(0));
            assertEquals(Bundle.TeEx_Settings_DataSelection_Transients(), selection.getItemAt(1));

            ((JTextField) parts.get("tfReportName")).setText("Feeder report");
            // Index 1 is the transients entry, so the data selection is expected to become 1.
            selection.setSelectedIndex(1);
        });
        assertEquals("Feeder report", item.getReportName().getValue());
        assertEquals(1, item.getDataSelection().getValue());
    }
}
