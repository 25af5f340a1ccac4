// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configurationitems.spi.rewi;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

public final class FileExtensionDescriptionExt {

    private FileExtensionDescriptionExt() {
    }

    public static FileExtensionDescription createCSV() {
        return new FileExtensionDescription("CSV (*.csv)", new String[]{"csv"});
    }
}
