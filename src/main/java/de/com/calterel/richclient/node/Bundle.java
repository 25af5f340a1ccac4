/*
 * Each static method returns the localized text for one key through NbBundle.getMessage, which
 * looks the key up in the Bundle properties resource of this class's package. The private
 * constructor prevents instances, and SettingsPanel uses these texts for its title and labels.
 */
package de.com.calterel.richclient.node;

import org.openide.util.NbBundle;

/**
 * Externalized resource.
 */
class Bundle {
	
	static String TeEx_Settings_DataSelection() {
		return NbBundle.getMessage(Bundle.class, "TeEx.Settings.DataSelection");
	}

	static String TeEx_Settings_DataSelection_Events() {
		return NbBundle.getMessage(Bundle.class, "TeEx.Settings.DataSelection_Events");
	}

	static String TeEx_Settings_DataSelection_Transients() {
		return NbBundle.getMessage(Bundle.class, "TeEx.Settings.DataSelection_Transients");
	}

	static String TeEx_Settings_ReportName() {
		return NbBundle.getMessage(Bundle.class, "TeEx.Settings.ReportName");
	}

	static String TeEx_Settings_Title() {
		return NbBundle.getMessage(Bundle.class, "TeEx.Settings.Title");
	}

	private Bundle() {
	}
}
