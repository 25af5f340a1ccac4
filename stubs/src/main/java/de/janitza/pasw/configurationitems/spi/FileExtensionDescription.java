// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configurationitems.spi;

/**
 * A file type: its description and extensions.
 */
public class FileExtensionDescription {

    private final String m_Description;
    private final String[] m_Extensions;

    public FileExtensionDescription(String description, String[] extensions) {
        m_Description = description;
        m_Extensions = extensions;
    }

    public String getDescription() {
        return m_Description;
    }

    public String[] getExtensions() {
        return m_Extensions;
    }
}
