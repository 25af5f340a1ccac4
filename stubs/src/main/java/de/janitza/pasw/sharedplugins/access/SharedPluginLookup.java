// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.sharedplugins.access;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public final class SharedPluginLookup {

    private SharedPluginLookup() {
    }

    /**
     * @param type a class of the plug-in
     * @return the services registered by the plug-ins seen from that class' loader
     */
    public static Lookup getContext(Class<?> type) {
        return Lookups.metaInfServices(type.getClassLoader());
    }
}
