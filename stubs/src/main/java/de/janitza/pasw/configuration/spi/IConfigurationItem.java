// Stand-in for the GridVis API: only the members that TeEx and the host stand-in call.
package de.janitza.pasw.configuration.spi;

public interface IConfigurationItem {

    String getName();

    String getDisplayName();

    void load(IConfigLoader loader);

    void save(IConfigSaver saver);

    boolean validate();

    boolean isValid();
}
