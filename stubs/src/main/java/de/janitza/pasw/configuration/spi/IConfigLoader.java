// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configuration.spi;

public interface IConfigLoader {

    String getValue(String key, String defaultValue);
}
