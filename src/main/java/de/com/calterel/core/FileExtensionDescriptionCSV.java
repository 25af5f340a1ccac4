/*
 * Describes the CSV file type with a localized label and the single extension csv.
 */
package de.com.calterel.core;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

public class FileExtensionDescriptionCSV extends FileExtensionDescription {

    public FileExtensionDescriptionCSV() {

        super(Bundle.TeEx_FileExtensionDescriptionCSV(), new String[]{"csv"});

    }

}
