// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configuration.spi;

import org.openide.util.Lookup;

/**
 * A configuration item whose panel is made by an {@link IConfigSubComponentFactory} in this lookup.
 */
public interface IProvidesComponentFactory {

    Lookup getComponentFactoryLookup();
}
