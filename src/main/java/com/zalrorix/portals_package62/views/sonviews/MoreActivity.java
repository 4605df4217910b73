/*
 * Shows the More menu, built from the channel list passed in the mChannelList extra: a row for
 * each section with id "5" under its own name, then About us and Share. A click maps its row
 * position to an action number that opens the circle in PortalsActivity, the about screen or a
 * share chooser.
 */
package com.zalrorix.portals_package62.views.sonviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.entity.channel.Channel;
import com.zalrorix.portals_package62.entity.channel.ChannelList;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多：圈子（有第5栏目时）、关于我们、分享
 */
public class MoreActivity extends Activity {
	private List<String> items = new ArrayList<String>();
	private boolean hasCircle = false;// 栏目排列中有圈子

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The mChannelList extra must be present, since the list is read from it directly.
		ChannelList mChannelList = (ChannelList) getIntent().getSerializableExtra("mChannelList");
		for (Channel channel : mChannelList.getChannelVec()) {
			if (channel.getSectionId().equals("5")) {// 圈子用栏目名
				items.add(channel.getSectionName());
				hasCircle = true;
			}
		}
		items.add(getString(R.string.about_us));
		items.add(getString(R.string.share));

		ListView list = (ListView) findViewById(R.id.more_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 无圈子时第一行是关于我们
				int which = hasCircle ? position : position + 1;
				if (which == 0) {// 圈子：回到主页面显示
					Intent it = new Intent(MoreActivity.this, PortalsActivity.class);
					// CLEAR_TOP together with SINGLE_TOP brings back the existing PortalsActivity
					// and closes this screen above it, so the circle extra reaches that instance
					// instead of a new one.
					it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					it.putExtra("circle", true);
					startActivity(it);
				} else if (which == 1) {// 关于我们
					startActivity(new Intent(MoreActivity.this, AboutActivity.class));
				} else {// 分享
					Intent it = new Intent(Intent.ACTION_SEND);
					it.setType("text/plain");
					// The share text is the localised text followed directly by the share URL,
					// with no separator added here.
					it.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + Constants.shareUrl);
					startActivity(Intent.createChooser(it, getString(R.string.share_title)));
				}
			}
		});
	}
}
