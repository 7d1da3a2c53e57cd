// Stand-in for Apple's macOS application-menu API (com.apple.eawt): a menu request, which its
// listener marks handled once served.
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {

	private boolean handled;

	public ApplicationEvent(Object source) {
		super(source);
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
