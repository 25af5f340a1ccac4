// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.api;

import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.Optional;

/**
 * A measured value; it carries its tags (phase, device).
 */
public interface IValue extends ITag {

    <T> Optional<T> lookup(Class<T> type);
}
