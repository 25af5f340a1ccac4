// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.format.core.format.api;

import java.util.Optional;

/**
 * How a value is formatted: holds the format specs.
 */
public interface IFormatContext {

    <T> Optional<T> lookup(Class<T> type);
}
