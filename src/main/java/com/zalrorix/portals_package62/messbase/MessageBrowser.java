/*
 * Screen that lists the messages last fetched into the message manager's static list, title above
 * content, with a back button that closes it. The adapter keeps the list it was given at creation.
 * A later fetch replaces that static reference, so new messages appear only when the screen is
 * created again.
 */
package com.zalrorix.portals_package62.messbase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrorix.portals_package62.R;

/**
 * 消息列表：每条显示标题和内容
 */
public class MessageBrowser extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_browser);
		Button backBtn = (Button) findViewById(R.id.back);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView list = (ListView) findViewById(R.id.message_list);
		list.setAdapter(new ArrayAdapter<MessageItem>(this, android.R.layout.simple_list_item_2,
				android.R.id.text1, MessageManager.messages) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The base adapter inflates or recycles the two-line row and puts the item's
				// toString into text1. Both texts are then overwritten with the item's title and
				// content.
				View v = super.getView(position, convertView, parent);
				((TextView) v.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
				((TextView) v.findViewById(android.R.id.text2)).setText(getItem(position).getContent());
				return v;
			}
		});
	}
}
