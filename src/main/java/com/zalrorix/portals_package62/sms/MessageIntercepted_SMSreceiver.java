/*
 * Fills a verification code from incoming SMS into an input field: a caller hands over the
 * EditText with setEditText, and on each broadcast the message bodies from the pdus extra are
 * joined and stripped to their digits.
 */
package com.zalrorix.portals_package62.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.EditText;

/**
 * 拦截收到的短信，把其中的验证码（数字）填入输入框
 */
public class MessageIntercepted_SMSreceiver extends BroadcastReceiver {
	private EditText mEditText = null;

	public void setEditText(EditText editText) {
		mEditText = editText;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Without extras or a target field there is nothing to read or fill, so the broadcast is
		// ignored.
		if (bundle == null || mEditText == null) {
			return;
		}
		Object[] pdus = (Object[]) bundle.get("pdus");
		StringBuilder body = new StringBuilder();
		// A long message can arrive as several PDUs, so the bodies are joined in order before
		// digits are taken.
		for (int i = 0; pdus != null && i < pdus.length; i++) {
			body.append(SmsMessage.createFromPdu((byte[]) pdus[i]).getMessageBody());
		}
		// 取短信中的数字作为验证码
		String code = body.toString().replaceAll("[^0-9]", "");
		// Every digit is kept, e.g. "Code 4821, valid 5 min" gives "48215"; a message with no
		// digits leaves the field as it was.
		if (code.length() > 0) {
			mEditText.setText(code);
		}
	}
}
