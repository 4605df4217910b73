/*
 * Fetches a phone number's messages through the generic network task and stores them in a static
 * list shared with the message screen. It then pushes the new count to the main-page view when one
 * is attached. InstantMessage starts the request, and the result arrives on the main thread.
 */
package com.zalrorix.portals_package62.messbase;

import android.content.Context;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.net.NetTask;
import com.zalrorix.framework.net.NetTaskResultInterface;
import com.zalrorix.portals_package62.constants.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息管理：后台获取当前用户的消息，完成后更新消息按钮和消息数
 */
public class MessageManager implements NetTaskResultInterface {
	public static List<MessageItem> messages = new ArrayList<MessageItem>();// 当前用户的消息
	private Context context;
	private MsgManagerView msgManagerView = null;

	public MessageManager(Context context) {
		this.context = context;
	}

	/**
	 * 获取该号码的消息
	 */
	public void InstantMessage(String mobileNumber) {
		NetTask task = new NetTask(this, new MessageParser(mobileNumber), context);
		task.execute(Constants.SERVER_IP_MANAGEMAILLIST);
	}

	public void setMsgManagerView(MsgManagerView msgManagerView) {
		this.msgManagerView = msgManagerView;
	}

	@Override
	public void netTaskResultInterface(BaseEntity myBaseEntity) {
		// A null or unexpected result keeps the previous messages, but the view is still refreshed
		// with their count.
		if (myBaseEntity instanceof MessageList) {
			// Replaces the shared reference rather than its contents, so adapters built on the old
			// list keep showing it.
			messages = ((MessageList) myBaseEntity).getList();
		}
		// 把新的消息数交给界面
		if (msgManagerView != null) {
			msgManagerView.setNum(messages.size());
		}
	}
}
