/*
 * Base type holding mainView, the root View that BlogsView and FriendsView fill in loadView.
 */
package com.zalrorix.portals_package62.views.subview;

import android.view.View;

public class SubBaseView {
	
	public View mainView = null;
	
	public SubBaseView() {
	}
}
