// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.io.File;
import java.util.List;

/**
 * The output file and what is done when it exists.
 */
public class ConfigurationItemOutputFile extends AbstractConfigurationItem {

    public static final String FILENAME = "OutputFile.Name";
    public static final String FILE_ACTION = "OutputFile.Action";

    private final List<FileExtensionDescription> m_Extensions;
    private final Element<String> m_Filename = new Element<>(FILENAME);
    private final Element<FileAction> m_FileAction = new Element<>(FILE_ACTION);

    /**
     * @param extensions the file types, the first one is added to a name without extension
     * @param flag1 a flag of GridVis' dialog, not used by the stand-in
     * @param flag2 a flag of GridVis' dialog, not used by the stand-in
     */
    public ConfigurationItemOutputFile(List<FileExtensionDescription> extensions, boolean flag1, boolean flag2) {
        m_Extensions = extensions;
        m_FileAction.setDefaultValue(FileAction.Overwrite);
        putElementAndAddPCListener(m_Filename);
        putElementAndAddPCListener(m_FileAction);
        initWithDefaults();
    }

    public String getComputedFilename() {
        String name = m_Filename.getValue();
        return new File(name).getName().contains(".") ? name : name + "." + m_Extensions.get(0).getExtensions()[0];
    }

    public Element<FileAction> getFileAction() {
        return m_FileAction;
    }

    @Override
    public String getName() {
        return "outputFile";
    }

    @Override
    public String getDisplayName() {
        return "Output file";
    }

    @Override
    public void load(IConfigLoader loader) {
        m_Filename.setValue(loader.getValue(FILENAME, m_Filename.getValue()));
        m_FileAction.setValue(FileAction.valueOf(loader.getValue(FILE_ACTION, m_FileAction.getValue().name()).trim()));
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(FILENAME, m_Filename.getValue());
        saver.putValue(FILE_ACTION, m_FileAction.getValue().name());
    }
}
