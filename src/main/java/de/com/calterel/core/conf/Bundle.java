package de.com.calterel.core.conf;

import org.openide.util.NbBundle;

/**
 * A class for accessing the bundle properties
 */
@SuppressWarnings("ALL")
class Bundle {

    /**
     * Reads the display name from this package's bundle resources through NbBundle.
     */
    static String TeEx_Example_DisplayName() {
        return NbBundle.getMessage(Bundle.class, "TeEx.Example.DisplayName");
    }

    private Bundle() {
    }
}
