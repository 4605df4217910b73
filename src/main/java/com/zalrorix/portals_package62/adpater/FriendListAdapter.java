/*
 * Fills a one-line list of friend nicknames by fetching them itself. The constructor starts a
 * background post to the blog buddy-list address. The reply is parsed into blog entries, and on
 * the main thread the result replaces the list before a refresh. Until that finishes, the adapter
 * shows no rows.
 */
package com.zalrorix.portals_package62.adpater;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.db.XMLBlogList;
import com.zalrorix.portals_package62.entity.share.BlogInfo;
import com.zalrorix.portals_package62.utils.ZakiUtil;

import java.util.ArrayList;

/**
 * 好友列表：不接收列表，自己从博客服务器取好友
 */
public class FriendListAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Starts empty rather than null, so getCount works before the fetch returns.
	 */
	private ArrayList<BlogInfo> friendList = new ArrayList<BlogInfo>();

	public FriendListAdapter(Activity activity) {
		this.activity = activity;
		loadFriends();
	}

	/**
	 * 后台取好友列表，取回后刷新
	 */
	private void loadFriends() {
		// Started from the constructor, so each new adapter starts its own fetch.
		new AsyncTask<Void, Void, ArrayList<BlogInfo>>() {
			@Override
			protected ArrayList<BlogInfo> doInBackground(Void... params) {
				ArrayList<String> arrParamName = new ArrayList<String>();
				arrParamName.add("email");
				arrParamName.add("password");

				ArrayList<String> arrParamValue = new ArrayList<String>();
				arrParamValue.add("user@mail.example");
				arrParamValue.add("PASSWORD_PLACEHOLDER");

				String strRsp = ZakiUtil.postHttpContent(Constants.SERVER_IP_BLOGBUDDYLIST, arrParamName, arrParamValue);
				ArrayList<BlogInfo> listFriends = new ArrayList<BlogInfo>();
				// XMLBlogList fills the passed list in place. The task returns whatever was added,
				// which may be nothing.
				new XMLBlogList().analyzeBlogList(strRsp, listFriends);
				return listFriends;
			}

			@Override
			protected void onPostExecute(ArrayList<BlogInfo> result) {
				// The list is replaced and the view notified on the main thread, so the list view
				// never sees the list change between those steps.
				friendList = result;
				notifyDataSetChanged();
			}
		}.execute();
	}

	@Override
	public int getCount() {
		return friendList.size();
	}

	@Override
	public Object getItem(int position) {
		return friendList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
		}
		//好友昵称
		((TextView) convertView.findViewById(android.R.id.text1)).setText(friendList.get(position).getNickName());
		return convertView;
	}
}
