/*
 * Opens the circle (CircleView) inside PortalsActivity and checks the blog list, the refresh, the
 * blog detail, the friends tab and row reuse. A DBService over BlogDatabase on the same activity
 * seeds an older stored blog and reads back what was stored. The counts checked through db assume
 * it sees the same database the view writes. open() optionally stores one blog, adds the view as
 * the app does, and settles so the first fetch has finished before the list is read.
 */
package com.zalrorix.portals_package62.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.db.BlogDatabase;
import com.zalrorix.portals_package62.db.DBService;
import com.zalrorix.portals_package62.entity.share.BlogInfo;
import com.zalrorix.portals_package62.views.sonviews.BlogDescActivity;
import com.zalrorix.stubs.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleViewTest {
	private PortalsActivity a;
	private DBService db;

	@Before
	public void start() throws Exception {
		Phone.servers();
		a = Robolectric.buildActivity(PortalsActivity.class).setup().get();
		Phone.settle();
		// The database is opened after the activity, because BlogDatabase needs it as its context.
		db = new DBService(new BlogDatabase(a));
	}

	// 先存一条旧微博（id 为 null 时不存），再照程序的方式打开圈子
	private ListView open(String storedId) throws Exception {
		// A null id skips storing, so the list then holds only served blogs.
		if (storedId != null) {
			BlogInfo b = new BlogInfo();
			b.setContentID(storedId);
			b.setContent("旧微博");
			db.insertDB(b);
		}
		// The loaded view goes through addViewToMainContent, the same path the app takes to show
		// it.
		a.addViewToMainContent(new CircleView(a).loadView());
		Phone.settle();
		return (ListView) a.findViewById(R.id.blog_list);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void storedBlogsThenNewerOnesMarkedNewAndStored() throws Exception {
		// With stored id 101 the list holds 3 rows: the 2 served blogs newer than 101, then the
		// stored one last at index 2. Fetched rows carry newFlag "1" and the stored row "". All 3
		// rows are now in the database.
		Adapter ad = open("101").getAdapter();
		assertEquals(3, ad.getCount());
		assertEquals("转发一条展会消息", text(ad.getView(0, null, null), R.id.publish_content));
		assertEquals("旧微博", text(ad.getView(2, null, null), R.id.publish_content));
		assertEquals("1", ((BlogInfo) ad.getItem(1)).getNewFlag());
		assertEquals("", ((BlogInfo) ad.getItem(2)).getNewFlag());
		assertEquals(3, db.query(0, 20).size());
	}

	@Test
	public void refreshFetchesOnlyNewerBlogs() throws Exception {
		// The blog-list URL is spoiled only while the view opens, so the first fetch brings
		// nothing and only stored blog 102 shows. The finally block restores the URL so that the
		// refresh reaches the right place.
		String url = Constants.SERVER_IP_BLOGLIST;
		Constants.SERVER_IP_BLOGLIST = url + "Gone";
		ListView lv;
		try {
			lv = open("102");
		} finally {
			Constants.SERVER_IP_BLOGLIST = url;
		}
		// A single row means the first fetch added nothing.
		assertEquals(1, lv.getAdapter().getCount());
		a.findViewById(R.id.refresh_blog).performClick();
		Phone.settle();
		// The refresh adds exactly 1 blog, the only served blog newer than 102, against 2 for the
		// stored 101 above. The database then holds 2 rows.
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals(2, db.query(0, 20).size());
	}

	@Test
	public void tappedBlogOpensItsDetail() throws Exception {
		ListView lv = open(null);
		// Clicking row 0 starts the detail intent, which is then built into BlogDescActivity by
		// hand.
		lv.performItemClick(null, 0, 0);
		Intent it = shadowOf(a).getNextStartedActivity();
		BlogDescActivity d = Robolectric.buildActivity(BlogDescActivity.class, it).setup().get();
		assertEquals("王五", text(d.getWindow().getDecorView(), R.id.user_name));
		Adapter replies = ((ListView) d.findViewById(R.id.blog_replay_list)).getAdapter();
		// The reply list of the detail has one row, which shows the blog itself with its own
		// content, source and counts.
		assertEquals(1, replies.getCount());
		View h = replies.getView(0, null, null);
		assertEquals("转发一条展会消息", text(h, R.id.publish_content));
		assertEquals("2012-05-03 10:20", text(h, R.id.publish_date));
		assertEquals("手机", text(h, R.id.publish_from));
		assertEquals("转发:0", text(h, R.id.refer_times));
		assertEquals("评论:1", text(h, R.id.reply_times));
	}

	@Test
	public void friendsTabListsServedFriends() throws Exception {
		open(null);
		// The friends tab loads its list with a request of its own, so it needs settle() before
		// the list is read.
		a.findViewById(R.id.top_center_friend).performClick();
		Phone.settle();
		Adapter ad = ((ListView) a.findViewById(R.id.friend_list)).getAdapter();
		assertEquals(2, ad.getCount());
		assertEquals("李四", text(ad.getView(1, null, null), android.R.id.text1));
	}

	@Test
	public void recycledRowHidesTheQuote() throws Exception {
		ListView lv = open(null);
		// Row 0 shows a quoted blog. Row 1 is then built into that same view as convertView, so it
		// must hide the quote itself or the old quote would stay visible.
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("@张三:下周的展会在三号馆", text(row, R.id.refer_other_blog));
		row = lv.getAdapter().getView(1, row, lv);
		assertEquals(View.GONE, row.findViewById(R.id.refer_other_blog).getVisibility());
		// 行上的次数是这条微博自己的，不是被转发微博的
		assertEquals("转发:3", text(row, R.id.refer_times));
	}
}
