/*
 * Checks that the default lookup finds a registered script and that its export properties hold the
 * expected name, the bundle description, a preview, CSV as the first format, and the group, device
 * selection mode and rating.
 */
package de.com.calterel.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportCategory;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DeviceSelectMode;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

/**
 * GridVis finds the script and shows it in its export wizard.
 */
class ReWiPropertiesTest {

    @Test
    void scriptIsFoundAndDescribesItself() {
        // Lookup.getDefault() finds the script only if it is registered, so a null here points to
        // the registration rather than to the properties.
        IGridVisScript script = Lookup.getDefault().lookup(IGridVisScript.class);
        assertNotNull(script);
        IDataExportProperties props = script.getReWiProperties();
        assertEquals("Events and Transients Export", props.getDisplayName());
        assertEquals(Bundle.TeEx_Desc(), props.getDescription());
        assertNotNull(props.getPreview());
        // Only the first supported format is checked, and its extensions must be exactly "csv".
        assertArrayEquals(new String[]{"csv"}, props.getSupportedFormats().get(0).getExtensions());
        assertEquals(DataExportCategory.PowerQuality, props.getGroup());
        assertEquals(DeviceSelectMode.Multi, props.getDeviceSelectMode());
        assertEquals(DataExportRating.Recommended, props.getRating());
    }
}
