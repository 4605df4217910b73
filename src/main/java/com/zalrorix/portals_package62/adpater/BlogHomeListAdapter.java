/*
 * Feeds a ListView from an ArrayList of BlogInfo held by reference, using the owning Activity for
 * layout inflation and for localized text prefixes. getCount reports zero for a null or empty
 * list, so the ListView then asks for no rows. For each position, getView fills the name, date and
 * content, an optional quoted reply with a blue "@name:" prefix, the source, and the relay and
 * reply counts.
 */
package com.zalrorix.portals_package62.adpater;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.entity.share.BlogInfo;

import java.util.ArrayList;

/**
 * Binds each BlogInfo to a blog_home_list_item row. Rows are recycled, so every field set here,
 * the quote's visibility included, is set again for each position.
 */
public class BlogHomeListAdapter extends BaseAdapter {

	/**
	 * Supplies the LayoutInflater for new rows and the string resources used as label prefixes.
	 */
	private Activity activity;
	/**
	 * Kept by reference, not copied. getItem and getView index it directly, so they need a
	 * non-null list with the position in range.
	 */
	private ArrayList<BlogInfo> blogInfoList;
	public BlogHomeListAdapter(Activity activity, ArrayList<BlogInfo> blogInfoList){
		this.activity = activity;
		this.blogInfoList = blogInfoList;
	}
	
	/**
	 * Only swaps the reference. The caller must still call notifyDataSetChanged for the ListView
	 * to redraw with the new list.
	 */
	public void setBlogInfoList(
			ArrayList<BlogInfo> blogInfoList) {
		this.blogInfoList = blogInfoList;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give 0, which keeps getView from being called on a
		// null list.
		return (blogInfoList != null && blogInfoList.size() > 0) ? blogInfoList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return blogInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(null == convertView){
			// With a null root, the LayoutParams declared on the item layout's root are not
			// applied, so the row falls back to the parent list's defaults.
			convertView = activity.getLayoutInflater().inflate(R.layout.blog_home_list_item, null);
		}
		ImageView userIcon = (ImageView)convertView.findViewById(R.id.user_icon);
		TextView userName = (TextView)convertView.findViewById(R.id.user_name);
		userName.setText(blogInfoList.get(position).getNickName());
		ImageView userLevel = (ImageView)convertView.findViewById(R.id.user_level);
		TextView publishDate = (TextView)convertView.findViewById(R.id.publish_date);
		publishDate.setText(blogInfoList.get(position).getPublishDate());
		TextView publishContent = (TextView)convertView.findViewById(R.id.publish_content);
		publishContent.setText(blogInfoList.get(position).getContent());
		ImageView publishImg = (ImageView)convertView.findViewById(R.id.publish_img);
		//引用别人的回复
		TextView referOtherBlog = (TextView)convertView.findViewById(R.id.refer_other_blog);
		String referUserName = blogInfoList.get(position).getReferNickName();
		String referContent = blogInfoList.get(position).getReferContent();
		// Only a non-empty refer nick name shows the quoted reply; an empty one hides it. The getter
		// must not return null, or equals throws.
		if(!referUserName.equals("")){			
			// Example: nick "tom" and content "hi" give "@tom:hi", and referUserName becomes
			// "@tom:" with length 5.
			referUserName = "@" + referUserName + ":";
			String content = referUserName + referContent;
			referOtherBlog.setVisibility(View.VISIBLE);
			SpannableString ss = new SpannableString(content);
			// The blue span covers characters 0 to 5 in that example, which is the prefix through
			// the colon. EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
			// either edge.
			ss.setSpan(new ForegroundColorSpan(Color.BLUE), 0, referUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			referOtherBlog.setText(ss);
		} else {
			// GONE removes a quote left over from a recycled row and frees its space in the
			// layout.
			referOtherBlog.setVisibility(View.GONE);
		}
		
		TextView publishFrom = (TextView)convertView.findViewById(R.id.publish_from);
		// The resource prefix is joined directly to the publish type, with no separator added
		// here.
		publishFrom.setText(activity.getString(R.string.from) + blogInfoList.get(position).getPublishType());
		//转发和回复次数
		TextView referTimes = (TextView)convertView.findViewById(R.id.refer_times);
		String rft = blogInfoList.get(position).getReferTimes();
		// An empty count shows as "0". A null count throws on equals.
		if(rft.equals("")) rft = "0";
		referTimes.setText(activity.getString(R.string.referstr) + rft);
		TextView replyTimes = (TextView)convertView.findViewById(R.id.reply_times);
		String rt = blogInfoList.get(position).getReplyTimes();
		if(rt.equals("")) rt = "0";
		// Same rule as the relay count: empty becomes "0", and the replystr resource is the
		// prefix.
		replyTimes.setText(activity.getString(R.string.replystr) + rt);
		return convertView;
	}

}
