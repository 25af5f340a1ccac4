// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.format.core.format.api;

public interface IFloatFormat {

    String format(float value);
}
