package com.zalrorix.portals_package62.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

public class MessageIntercepted_SMSreceiver extends BroadcastReceiver {
	public void setEditText(EditText editText) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
