/*
 * Displays the blog settings layout and nothing else; it holds no state and sets no listeners.
 */
package com.zalrorix.portals_package62.views.sonviews;

import android.app.Activity;
import android.os.Bundle;

import com.zalrorix.portals_package62.R;

public class BlogSetActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blog_setting);
	}
}
