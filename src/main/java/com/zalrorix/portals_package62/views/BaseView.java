package com.zalrorix.portals_package62.views;

import android.view.View;

public class BaseView {
	public View mainView = null;

	public void leaveView() {

	}

}
