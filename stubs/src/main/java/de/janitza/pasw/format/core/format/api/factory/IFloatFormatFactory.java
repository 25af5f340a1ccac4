// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.format.core.format.api.factory;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;

public interface IFloatFormatFactory {

    IFloatFormat forContext(IFormatContext context);
}
