// Stand-in for Apple's macOS application-menu API (com.apple.eawt), which only old macOS Java
// had. It builds no menu: it keeps what PassForRandom hands it, so that the menu's About and Quit
// requests can be delivered to the kept listeners.
package com.apple.eawt;

import java.util.ArrayList;
import java.util.List;

public class Application {

	// ~*~*~*~*~*~*~*~*~*~*~*~*~ Attributes ~*~*~*~*~*~*~*~*~*~*~*~*~ //
	private static final Application application = new Application();
	private final List<ApplicationAdapter> listeners = new ArrayList<ApplicationAdapter>();
	private boolean preferencesMenuEnabled;

	/**
	 * The one application of the program...
	 */
	public static Application getApplication() {
		return application;
	}

	public void setEnabledPreferencesMenu(boolean enabled) {
		preferencesMenuEnabled = enabled;
	}

	public void addApplicationListener(ApplicationAdapter listener) {
		listeners.add(listener);
	}
}
