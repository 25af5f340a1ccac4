// Stand-in for GridVis (the host program): the example that runs TeEx as GridVis does.
package de.janitza.pasw.host;

import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.openide.util.Lookup;

public final class Main {

    private Main() {
    }

    /**
     * Finds the script, loads its items from the properties file, shows their panels where there is a
     * display, runs the export and saves the items back.
     *
     * @param args the recording file and the properties file
     * @throws Exception when a file can't be read or written
     */
    public static void main(String[] args) throws Exception {
        Recording recording = new Recording(Paths.get(args[0]));
        Path settings = Paths.get(args[1]);
        Properties properties = new Properties();
        try (Reader in = Files.newBufferedReader(settings)) {
            properties.load(in);
        }

        IGridVisScript script = Lookup.getDefault().lookup(IGridVisScript.class);
        IDataExportProperties rewi = script.getReWiProperties();
        System.out.printf("%s: %s%n  group %s, formats %s, devices %s, rating %s, preview %dx%d%n",
                rewi.getDisplayName(), rewi.getDescription(), rewi.getGroup(),
                rewi.getSupportedFormats().stream().map(FileExtensionDescription::getDescription)
                        .collect(Collectors.joining(", ")),
                rewi.getDeviceSelectMode(), rewi.getRating(),
                rewi.getPreview().getWidth(null), rewi.getPreview().getHeight(null));

        List<IConfigurationItem> items = script.createConfigurationItems(recording);
        for (IConfigurationItem item : items) {
            item.load(properties::getProperty);
            if (!item.validate()) {
                throw new IllegalArgumentException("Not valid in " + settings + ": " + item.getDisplayName());
            }
        }

        if (!GraphicsEnvironment.isHeadless() && !showPanels(script, items)) {
            return;
        }

        IGridVisScriptConfiguration conf = new IGridVisScriptConfiguration() {
            @Override
            public <T> T getConfigurationItem(Class<T> type) {
                return items.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
            }
        };
        script.execute(conf);

        items.forEach(item -> item.save(properties::setProperty));
        try (Writer out = Files.newBufferedWriter(settings)) {
            properties.store(out, script.getDisplayName());
        }
        System.out.println(Paths.get(conf.getConfigurationItem(ConfigurationItemOutputFile.class).getComputedFilename())
                .toAbsolutePath());
    }

    /**
     * Shows the panels of the items that provide one in an OK/Cancel dialog, on the event thread.
     *
     * @return whether OK was chosen
     */
    private static boolean showPanels(IGridVisScript script, List<IConfigurationItem> items) throws Exception {
        AtomicBoolean ok = new AtomicBoolean();
        SwingUtilities.invokeAndWait(() -> {
            JPanel panels = new JPanel(new GridLayout(0, 1));
            for (IConfigurationItem item : items) {
                if (item instanceof IProvidesComponentFactory) {
                    ((IProvidesComponentFactory) item).getComponentFactoryLookup()
                            .lookupAll(IConfigSubComponentFactory.class).stream()
                            .filter(factory -> factory.getTargetClass().isInstance(item)).findFirst()
                            .ifPresent(factory -> panels.add(factory.createNew(item)));
                }
            }
            // a parentless dialog, disposed afterwards, so that the event thread ends with the example
            JOptionPane pane = new JOptionPane(panels, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
            JDialog dialog = pane.createDialog(script.getDisplayName());
            dialog.setVisible(true);
            dialog.dispose();
            ok.set(Integer.valueOf(JOptionPane.OK_OPTION).equals(pane.getValue()));
        });
        return ok.get();
    }
}
