package com.zalrorix.portals_package62.messbase;

import android.widget.TextView;

public class MsgManagerView {
	public MsgManagerView(TextView msgButton, TextView msgNum, int num, TextView loginButton) {
	}
}
