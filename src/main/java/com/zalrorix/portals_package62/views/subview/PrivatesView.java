/*
 * Holds the activity but builds no view: loadView returns null instead of this subview.
 */
package com.zalrorix.portals_package62.views.subview;

import android.app.Activity;

public class PrivatesView extends SubBaseView {
	private Activity activity = null;
	
	public PrivatesView(Activity activity) {
		this.activity = activity;
	}
	public SubBaseView loadView() {
		return null;
	}
}
