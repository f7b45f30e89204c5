/*
 * Reads the project and application names from the configuration resource bundle.
 */
package web.configuration;

import java.util.ResourceBundle;

public class WebConfiguration {

	private ResourceBundle bundle = ResourceBundle.getBundle("configuration");

	public String getEarProjectName() {
		// A missing key throws MissingResourceException.
		return bundle.getString("earProjectName");
	}

	public String getApplicationName() {
		return bundle.getString("applicationName");
	}
}
