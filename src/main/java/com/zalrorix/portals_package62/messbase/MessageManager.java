package com.zalrorix.portals_package62.messbase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {
	public static List<Object> messages = new ArrayList<Object>();

	public MessageManager(Context context) {
	}

	public void InstantMessage(String mobileNumber) {
	}

	public void setMsgManagerView(MsgManagerView msgManagerView) {
	}
}
