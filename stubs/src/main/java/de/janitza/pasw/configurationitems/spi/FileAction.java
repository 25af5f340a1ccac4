// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configurationitems.spi;

/**
 * What is done with an output file that exists.
 */
public enum FileAction {
    /** append to it */
    Modify,
    /** replace it */
    Overwrite
}
