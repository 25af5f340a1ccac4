// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.value.core.api.tag;

public interface ITag {
}
