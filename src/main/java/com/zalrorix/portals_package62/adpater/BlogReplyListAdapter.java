/*
 * Shows a list of blog entries as two-line rows, nickname above content, and reuses recycled rows.
 * The list is held by reference, so later changes to it show after notifyDataSetChanged.
 */
package com.zalrorix.portals_package62.adpater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrorix.portals_package62.entity.share.BlogInfo;

import java.util.ArrayList;

/**
 * 微博的回复列表，列表为空时没有行
 */
public class BlogReplyListAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<BlogInfo> blogInfoList;

	public BlogReplyListAdapter(Activity activity, ArrayList<BlogInfo> blogInfoList) {
		this.activity = activity;
		this.blogInfoList = blogInfoList;
	}

	@Override
	public int getCount() {
		// The null check lets the list view show zero rows when no replies were given. The list
		// view asks getItem and getView only for positions below this count.
		return blogInfoList != null ? blogInfoList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return blogInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			// A row is inflated only when no recycled view is offered. A recycled row just has
			// both texts overwritten.
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, null);
		}
		//回复人和回复内容
		((TextView) convertView.findViewById(android.R.id.text1)).setText(blogInfoList.get(position).getNickName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(blogInfoList.get(position).getContent());
		return convertView;
	}
}
