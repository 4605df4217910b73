/*
 * Tests the More page (MoreActivity) reached from the tab with tag "6", its circle, about and
 * share rows, and the about page. more() builds PortalsActivity into c and opens More from the
 * intent it started. tap() clicks a list row, settles, and returns the intent that the click
 * started. restore() clears the static Constants.shareUrl after each test.
 */
package com.zalrorix.portals_package62.views.sonviews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.entity.channel.ChannelList;
import com.zalrorix.stubs.Phone;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 更多、关于我们、分享与圈子入口 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	private ActivityController<PortalsActivity> c;

	@After
	public void restore() {
		Constants.shareUrl = "";
	}

	// 主页面点更多内容
	private MoreActivity more() throws Exception {
		Phone.servers();
		c = Robolectric.buildActivity(PortalsActivity.class).setup();
		Phone.settle();
		c.get().findViewById(R.id.tabview).findViewWithTag("6").performClick();
		return Robolectric.buildActivity(MoreActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
	}

	private static Intent tap(Activity a, int row) throws Exception {
		((ListView) a.findViewById(R.id.more_list)).performItemClick(null, row, 0);
		Phone.settle();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void moreListsCircleAndCircleShowsInMainOnce() throws Exception {
		ListView l = (ListView) more().findViewById(R.id.more_list);
		assertEquals("圈子", l.getAdapter().getItem(0));
		assertEquals("分享", l.getAdapter().getItem(2));
		// The circle row starts PortalsActivity again. Passing that intent to the existing
		// activity through newIntent puts the circle view first in the main layout.
		Intent it = tap((Activity) l.getContext(), 0);
		assertEquals(PortalsActivity.class.getName(), it.getComponent().getClassName());
		LinearLayout main = (LinearLayout) c.get().findViewById(R.id.view);
		c.newIntent(it);
		Phone.settle();
		View circle = main.getChildAt(0);
		assertNotNull(circle.findViewById(R.id.weibo_friend_private));
		// A second identical intent must keep the very same view object, so the circle is not
		// built twice.
		c.newIntent(it);
		assertSame(circle, main.getChildAt(0));
	}

	@Test
	public void aboutRowsDialAndLogoFromCacheOnSecondVisit() throws Exception {
		Intent it = tap(more(), 1);
		Activity a = Robolectric.buildActivity(AboutActivity.class, it).setup().get();
		Phone.settle();
		LinearLayout frame = (LinearLayout) a.findViewById(R.id.frame);
		// The about page shows 5 rows. The right view of row 3 dials the served phone number.
		assertEquals(5, frame.getChildCount());
		frame.getChildAt(3).findViewById(R.id.right).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-62345678", dial.getDataString());
		// The first visit downloads the logo, which is 48 pixels wide.
		assertEquals(48, logo(a).getWidth());
		// 换掉缓存文件，第二次应读缓存而非下载
		File[] cached = new File(Environment.getExternalStorageDirectory(), "portals_package62/fm_about").listFiles();
		FileOutputStream out = new FileOutputStream(cached[0]);
		Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		a = Robolectric.buildActivity(AboutActivity.class, it).setup().get();
		Phone.settle();
		// A width of 2 matches the 2×2 image written into the cache, which shows the second visit
		// read the cache rather than downloading.
		assertEquals(2, logo(a).getWidth());
	}

	private static Bitmap logo(Activity a) {
		return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img)).getDrawable()).getBitmap();
	}

	@Test
	public void shareCarriesDownloadUrl() throws Exception {
		// The share row starts an intent that wraps the ACTION_SEND intent in EXTRA_INTENT. Its
		// text must end with the address of the served apk file.
		Intent send = tap(more(), 2).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1:8762/files/portals_package62.apk"));
	}

	@Test
	public void withoutSectionFiveFirstRowIsAbout() throws Exception {
		// An empty ChannelList has no section five, so the list has only 2 rows and row 0 opens
		// the about page.
		Intent it = new Intent().putExtra("mChannelList", new ChannelList());
		Activity m = Robolectric.buildActivity(MoreActivity.class, it).setup().get();
		assertEquals(2, ((ListView) m.findViewById(R.id.more_list)).getCount());
		assertEquals(AboutActivity.class.getName(), tap(m, 0).getComponent().getClassName());
	}
}
