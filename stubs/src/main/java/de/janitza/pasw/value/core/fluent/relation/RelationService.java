// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.fluent.relation;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.Arrays;
import java.util.function.Predicate;

public final class RelationService {

    private RelationService() {
    }

    /**
     * @param tags the tags
     * @return true for a value that carries all the tags
     */
    public static Predicate<ITag> hasTags(ITag... tags) {
        return tag -> tag instanceof IValue && Arrays.stream(tags)
                .allMatch(t -> ((IValue) tag).lookup(t.getClass()).filter(t::equals).isPresent());
    }
}
