/*
 * Registered through @ServiceProvider as an IConfigSubComponentFactory. getTargetClass names
 * ISettingsConfigurationItem as the item type it handles, and createNew builds a SettingsPanel
 * bound to such an item.
 */
package de.com.calterel.richclient.node;

import de.com.calterel.core.api.ISettingsConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.openide.util.lookup.ServiceProvider;

/**
 * TeEx Settings Panel Component Factory.
 */
@ServiceProvider(service = IConfigSubComponentFactory.class)
public class SettingsPanelComponentFactory implements IConfigSubComponentFactory {
	
	@Override
	public JComponent createNew(IConfigurationItem configItem) {
		assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
		SettingsPanel panel = new SettingsPanel();
		// The cast throws ClassCastException for any other item type; setConfiguration fills the
		// fields and then attaches the change listeners.
		panel.setConfiguration((ISettingsConfigurationItem)configItem);
		return panel;
	}

	@Override
	public Class<? extends IConfigurationItem> getTargetClass() {
		return ISettingsConfigurationItem.class;
	}
}
