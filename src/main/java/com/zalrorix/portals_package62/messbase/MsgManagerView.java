/*
 * Holds the main page's message button, count badge and login button, and updates them for a given
 * message count.
 */
package com.zalrorix.portals_package62.messbase;

import android.view.View;
import android.widget.TextView;

import com.zalrorix.portals_package62.constants.Constants;

/**
 * 主页面的消息按钮、消息数和登录按钮
 */
public class MsgManagerView {
	private TextView msgButton, msgNum, loginButton;

	public MsgManagerView(TextView msgButton, TextView msgNum, int num, TextView loginButton) {
		this.msgButton = msgButton;
		this.msgNum = msgNum;
		this.loginButton = loginButton;
		setNum(num);
	}

	/**
	 * 有消息时显示消息数；已登录时以消息按钮替换登录按钮
	 */
	public void setNum(int num) {
		// Example: 3 shows "3"; 0 or a negative count hides the badge and frees its space.
		if (num > 0) {
			msgNum.setText(String.valueOf(num));
			msgNum.setVisibility(View.VISIBLE);
		} else {
			msgNum.setVisibility(View.GONE);
		}
		// When logged in, the login button is hidden but keeps its space and the message button
		// appears. When not logged in, neither button changes.
		if (Constants.isLogIn) {
			loginButton.setVisibility(View.INVISIBLE);
			msgButton.setVisibility(View.VISIBLE);
		}
	}
}
