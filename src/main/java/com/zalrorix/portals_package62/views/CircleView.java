package com.zalrorix.portals_package62.views;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.views.sonviews.BlogWriteActivity;
import com.zalrorix.portals_package62.views.subview.BlogsView;
import com.zalrorix.portals_package62.views.subview.FriendsView;
import com.zalrorix.portals_package62.views.subview.PrivatesView;
import com.zalrorix.portals_package62.views.subview.SubBaseView;

public class CircleView extends BaseView {

	private PortalsActivity activity = null;
	private LinearLayout threeViewParent = null;

	private BlogsView mBlogsView = null;
	private FriendsView mFriendsView = null;
	private PrivatesView mPrivatesView = null;

	public CircleView(PortalsActivity activity) {
		this.activity = activity;
	}

	public BaseView loadView() {
		if (mainView == null) {
			mainView = activity.getLayoutInflater().inflate(
					R.layout.blog_home, null);
			initView();
			loadBlogsView();
		}
		return this;
	}

	private View.OnClickListener clickBtn = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.write_blog) {
				Intent it = new Intent(activity, BlogWriteActivity.class);
				activity.startActivity(it);
			} else if (v.getId() == R.id.refresh_blog) {
				mBlogsView.refreshBlog();
			}
		}
	};

	private void initView() {
		((ImageView) mainView.findViewById(R.id.write_blog))
				.setOnClickListener(clickBtn);

		((ImageView) mainView.findViewById(R.id.refresh_blog))
				.setOnClickListener(clickBtn);

		((RadioGroup) mainView.findViewById(R.id.weibo_friend_private))
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.top_left_weibo:
							loadBlogsView();
							break;
						case R.id.top_center_friend:
							loadBlogFriendsView();
							break;
						case R.id.top_right_privateid:
							loadBlogPrivatesView();
							break;
						}

					}
				});
		threeViewParent = (LinearLayout) mainView
				.findViewById(R.id.three_view_parent);
	}

	private void loadBlogsView() {
		if (mBlogsView == null) {
			mBlogsView = new BlogsView(activity);
		}
		addViewToMainContent(mBlogsView.loadView());
	}

	private void loadBlogFriendsView() {
		if (mFriendsView == null) {
			mFriendsView = new FriendsView(activity);
		}
		addViewToMainContent(mFriendsView.loadView());
	}

	private void loadBlogPrivatesView() {
		if (mPrivatesView == null) {
			mPrivatesView = new PrivatesView(activity);
		}
		addViewToMainContent(mPrivatesView.loadView());
	}

	private void addViewToMainContent(SubBaseView mBaseView) {
		if (threeViewParent.getChildCount() > 0) {
			threeViewParent.removeAllViews();
		}
		if ((mBaseView != null) && (mBaseView.mainView != null)) {
			threeViewParent.addView(mBaseView.mainView);
		} else {
			Toast.makeText(activity, activity.getString(R.string.loaderror),
					Toast.LENGTH_SHORT).show();
		}
	}

}
