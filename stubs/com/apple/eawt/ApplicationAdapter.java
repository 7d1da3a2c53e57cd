// Stand-in for Apple's macOS application-menu API (com.apple.eawt): each handler does nothing
// until a listener overrides it.
package com.apple.eawt;

public class ApplicationAdapter {

	public void handleAbout(ApplicationEvent e) {
	}

	public void handleOpenApplication(ApplicationEvent e) {
	}

	public void handleOpenFile(ApplicationEvent e) {
	}

	public void handlePreferences(ApplicationEvent e) {
	}

	public void handlePrintFile(ApplicationEvent e) {
	}

	public void handleQuit(ApplicationEvent e) {
	}
}
