/*
 * Gives typed access to the localized texts of this package. Each static method looks up one
 * TeEx.* key through NbBundle, which reads the Bundle properties resources of the class's package
 * for the current locale. TeEx uses the title and the description, and FileExtensionDescriptionCSV
 * uses the CSV label.
 */
package de.com.calterel.core;

import org.openide.util.NbBundle;

class Bundle {

    /**
     * Private, so the holder is never instantiated and all access stays static.
     */
    private Bundle() {
    }

    static String TeEx_Desc() {
        return NbBundle.getMessage(Bundle.class, "TeEx.Desc");
    }

    static String TeEx_Device() {
        return NbBundle.getMessage(Bundle.class, "TeEx.Device");
    }

    static String TeEx_Duration() {
        return NbBundle.getMessage(Bundle.class, "TeEx.Duration");
    }

    static String TeEx_FileExtensionDescriptionCSV() {
        return NbBundle.getMessage(Bundle.class, "TeEx.FileExtensionDescriptionCSV");
    }

    static String TeEx_MaxMinValue() {
        return NbBundle.getMessage(Bundle.class, "TeEx.MaxMinValue");
    }

    static String TeEx_Phase() {
        return NbBundle.getMessage(Bundle.class, "TeEx.Phase");
    }

    static String TeEx_StartTime() {
        return NbBundle.getMessage(Bundle.class, "TeEx.StartTime");
    }

    static String TeEx_Title() {
        return NbBundle.getMessage(Bundle.class, "TeEx.Title");
    }

    static String TeEx_Typ() {
        return NbBundle.getMessage(Bundle.class, "TeEx.Typ");
    }
}
