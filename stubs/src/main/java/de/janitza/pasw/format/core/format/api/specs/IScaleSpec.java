// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.format.core.format.api.specs;

import java.util.EnumSet;

public interface IScaleSpec {

    EnumSet<SiPrefix> getScaleRange();

    void setFixedScale(SiPrefix prefix);
}
