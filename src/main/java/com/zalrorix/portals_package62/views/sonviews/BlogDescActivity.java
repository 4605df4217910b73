/*
 * Shows one blog post passed in the starting intent. The author's name appears at the top, and
 * three action buttons share one listener that dispatches by view id. A reply list sits below a
 * header holding the post's content, date, source and refer/reply counts. Tapping a reply shows a
 * short toast.
 */
package com.zalrorix.portals_package62.views.sonviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.adpater.BlogReplyListAdapter;
import com.zalrorix.portals_package62.entity.share.BlogInfo;

import java.util.ArrayList;

public class BlogDescActivity extends Activity {
	private BlogReplyListAdapter blogReplyListAdapter = null;
	private ArrayList<BlogInfo> blogInfoList = null;
	private BlogInfo mBlogInfo = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blog_desc);
		// The starting intent must carry a serializable BlogInfo under the key "BlogInfo". This
		// read has to come before initView, which uses mBlogInfo with no null check.
		mBlogInfo = (BlogInfo) getIntent().getSerializableExtra("BlogInfo");
		initView();
	}
	
	/**
	 * init view
	 */
	private void initView(){
		Button backBtn = (Button)findViewById(R.id.back);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		ImageView userIcon = (ImageView)findViewById(R.id.user_icon);
		TextView userName = (TextView)findViewById(R.id.user_name);
		userName.setText(mBlogInfo.getNickName());
		
		ImageView userLevel = (ImageView)findViewById(R.id.user_level);
		//refer blog
		Button referBlog = (Button)findViewById(R.id.refer_blog);
		// These labels are set in code, so they replace any text the layout gives these buttons.
		referBlog.setText("refer");
		referBlog.setOnClickListener(clickBtn);
		//reply blog
		Button replyBlog = (Button)findViewById(R.id.reply_blog);
		replyBlog.setText("reply");
		replyBlog.setOnClickListener(clickBtn);
		//private blog
		Button privateBlog = (Button)findViewById(R.id.private_blog);
		privateBlog.setText("private");
		privateBlog.setOnClickListener(clickBtn);
		
		//blog detail header
		LinearLayout replyHeader = (LinearLayout) getLayoutInflater().inflate(R.layout.blog_desc_reply_header, null);
		TextView blogContent = (TextView)replyHeader.findViewById(R.id.publish_content);
		blogContent.setText(mBlogInfo.getContent());
		TextView publishDate = (TextView)replyHeader.findViewById(R.id.publish_date);
		publishDate.setText(mBlogInfo.getPublishDate());
		TextView publishFrom = (TextView)replyHeader.findViewById(R.id.publish_from);
		publishFrom.setText(mBlogInfo.getPublishType());
		TextView referTimes = (TextView)replyHeader.findViewById(R.id.refer_times);
		// Each count is shown as the localized prefix followed directly by the number, for example
		// the referstr text then 5.
		referTimes.setText(getString(R.string.referstr)+mBlogInfo.getReferTimes());
		TextView replyTimes = (TextView)replyHeader.findViewById(R.id.reply_times);
		replyTimes.setText(getString(R.string.replystr)+mBlogInfo.getReplyTimes());
		
		//reply list
		ListView replyLv = (ListView)findViewById(R.id.blog_replay_list);
		// Passing false for isSelectable makes the header not clickable. Item positions still
		// count it, so the first reply is at position 1.
		replyLv.addHeaderView(replyHeader, null, false);
		blogReplyListAdapter = new BlogReplyListAdapter(this, blogInfoList);
		// The header is added before setAdapter, so it is in place when the adapter is attached.
		replyLv.setAdapter(blogReplyListAdapter);
		replyLv.setOnItemClickListener(clickReplyItem);
	}
	
	/**
	 * button click event
	 */
	private View.OnClickListener clickBtn = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Each of the three buttons registered in initView maps to its own handler; other ids
			// do nothing.
			switch (v.getId()) {
			case R.id.refer_blog:
				openReferActivity();
				break;
			case R.id.reply_blog:
				openReplyActivity();
				break;
			case R.id.private_blog:
				openPrivateActivity();
				break;
			}
		}
	};
	
	/**
	 * list view click item
	 */
	private AdapterView.OnItemClickListener clickReplyItem = new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// The same toast appears for every reply, whatever the position or id.
			Toast.makeText(BlogDescActivity.this, "click blog reply...", Toast.LENGTH_SHORT).show();
		}
	};
	
	private void openReferActivity(){
		
	}
	
	private void openReplyActivity(){
		
	}
	
	private void openPrivateActivity(){
		
	}
}
