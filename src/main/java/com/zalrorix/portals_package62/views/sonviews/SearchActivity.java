/*
 * Runs keyword searches in one section and lists the titles found. onCreate reads the section id
 * from the channel extra, titles the screen with that section's name from the mChannelList extra,
 * and wires the back and search buttons. search starts a NetTask with a SearchParse against the
 * mainurl3 address, and the result comes back through netTaskResultInterface, which fills the list
 * and closes the progress dialog.
 */
package com.zalrorix.portals_package62.views.sonviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrorix.framework.dialog.MyProgressDialog;
import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.net.NetTask;
import com.zalrorix.framework.net.NetTaskResultInterface;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.entity.channel.Channel;
import com.zalrorix.portals_package62.entity.channel.ChannelList;
import com.zalrorix.portals_package62.parse.search.SearchEntity;
import com.zalrorix.portals_package62.parse.search.SearchParse;

/**
 * 搜索页面：在extra "channel"所指的栏目中按关键字搜索，列出结果标题
 */
public class SearchActivity extends Activity implements NetTaskResultInterface {
	private String channel;
	private EditText keyword;
	private ArrayAdapter<String> adapter;
	private MyProgressDialog myProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		channel = getIntent().getStringExtra("channel");
		ChannelList mChannelList = (ChannelList) getIntent().getSerializableExtra("mChannelList");
		// 标题为所搜索的栏目名
		for (Channel c : mChannelList.getChannelVec()) {
			// With no matching channel the title keeps the text the layout gives it.
			if (c.getSectionId().equals(channel)) {
				((TextView) findViewById(R.id.title)).setText(c.getSectionName());
			}
		}
		keyword = (EditText) findViewById(R.id.keyword);
		// The adapter starts empty and is kept in a field so each result can clear and refill it.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
	}

	/**
	 * 关键字为空时只提示，不发请求
	 */
	private void search() {
		// Trimming makes a keyword of only spaces count as empty.
		String word = keyword.getText().toString().trim();
		if (word.equals("")) {
			Toast.makeText(this, R.string.pleaseinputkeyword, Toast.LENGTH_SHORT).show();
			return;
		}
		NetTask task = new NetTask(this, new SearchParse(Constants.companyId, channel, word), this);
		// The dialog is shown before the task starts, so it is already up when a result arrives to
		// close it.
		myProgressDialog.showProgressDialog(task);
		task.execute(getString(R.string.mainurl3));
	}

	@Override
	public void netTaskResultInterface(BaseEntity myBaseEntity) {
		// Old results are cleared even when the result is not a SearchEntity, such as null after a
		// failure, so a failed search leaves an empty list rather than stale titles.
		adapter.clear();
		if (myBaseEntity instanceof SearchEntity) {
			adapter.addAll(((SearchEntity) myBaseEntity).getTitles());
		}
		// The dialog is closed for every result, whether or not the search succeeded.
		myProgressDialog.closeProgressDialog();
	}
}
