/*
 * Supplies the metadata that the host's data export view asks of the TeEx script. The name and the
 * description come from the wrapped script, while the category, CSV as the only format,
 * multi-device selection, the rating and the not-new flag are fixed. A preview image is read from
 * the class path once into a static field shared by all instances.
 */
package de.com.calterel.core;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.configurationitems.spi.rewi.FileExtensionDescriptionExt;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportCategory;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DeviceSelectMode;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

@SuppressWarnings({"ClassWithoutLogger", "UseSpecificCatch"})
public class ReWiProperties implements IDataExportProperties {

    private static final String PREVIEW_PATH = "/de/com/calterel/Events-Transienten-Export.png";

    /**
     * Preview image, loaded once and shared by all instances.
     */
    private static Image IMAGE = null;

    private final IGridVisScript m_GvScript;

    // Keeps the script for its name and description, and loads the shared preview as a side
    // effect.
    public ReWiProperties(IGridVisScript script) {

        m_GvScript = script;

        loadPreview(script);
    }

    private void loadPreview(IGridVisScript script) {
        try {
            // Only a construction that finds IMAGE null reads the image. An IOException is logged
            // with the script's name and leaves IMAGE null, so getPreview returns null and the
            // next instance tries again.
            if (IMAGE == null) {
                InputStream resource = this.getClass().getResourceAsStream(PREVIEW_PATH);
                IMAGE = ImageIO.read(resource);
            }
        } catch (IOException ex) {
            String errMsg = String.format("Could not load preview image for data export %s", script.getDisplayName());
            Logger.getLogger(ReWiProperties.class.getName()).log(Level.SEVERE, errMsg, ex);
        }
    }

    @Override
    public String getDisplayName() {
        return m_GvScript.getDisplayName();
    }

    @Override
    public String getDescription() {
        return m_GvScript.getDescription();
    }

    @Override
    public DataExportCategory getGroup() {
        return DataExportCategory.PowerQuality;
    }

    @Override
    public Image getPreview() {
        return IMAGE;
    }

    @Override
    public List<FileExtensionDescription> getSupportedFormats() {
        // Builds a new one-element list on each call.
        return Arrays.asList(FileExtensionDescriptionExt.createCSV());
    }

    @Override
    public DeviceSelectMode getDeviceSelectMode() {
        return DeviceSelectMode.Multi;
    }

    @Override
    public DataExportRating getRating() {
        return DataExportRating.Recommended;
    }

    @Override
    public boolean isNew() {
        return false;
    }

}
