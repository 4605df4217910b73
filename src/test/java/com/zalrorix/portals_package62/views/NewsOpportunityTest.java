/*
 * Checks the news tab (资讯) and the opportunity tab (商机) of PortalsActivity by reading the whole
 * screen as text lines through Phone.texts, where each list row reads "  * " followed by its texts
 * joined with " | ". The static IndustryNews.turnMillis is set to 50 before the activity is built,
 * so the advisement line turns within the test. It is put back to 3000 afterwards. requests()
 * counts the tasks ever given to AsyncTask's pool, and differences in that count stand for the
 * requests that were sent.
 */
package com.zalrorix.portals_package62.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.stubs.Phone;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The news tab (资讯), the opportunity tab (商机) and switching between them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsOpportunityTest {
	private ActivityController<PortalsActivity> app;

	@Before
	public void start() throws Exception {
		// The value is set before setup(), so the advisement timer is created with the short
		// period.
		IndustryNews.turnMillis = 50;
		Phone.servers();
		app = Robolectric.buildActivity(PortalsActivity.class).setup();
		Phone.settle();
	}

	@After
	public void stop() {
		IndustryNews.turnMillis = 3000;
		// One test destroys the activity itself, so it is destroyed here only when that has not
		// happened yet.
		if (!app.get().isDestroyed()) {
			app.pause().stop().destroy();
		}
	}

	private List<String> screen() {
		List<String> texts = new ArrayList<String>();
		Phone.texts(app.get().getWindow().getDecorView(), texts);
		return texts;
	}

	private void tap(String text) throws Exception {
		// The tapped text is the failure message, so a missing label names itself.
		assertTrue(text, Phone.tap(app.get().getWindow().getDecorView(), text));
		Phone.settle();
	}

	private static long requests() {
		// getTaskCount only grows, so the difference between two calls counts the tasks submitted
		// in between.
		return ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getTaskCount();
	}

	@Test
	public void newsTabShowsCategoriesAdvisementAndTheDefaultCategorysNews() {
		List<String> s = screen();
		// The default category's news shows on start, and a news item of the fair category (展会快讯)
		// must not show.
		assertTrue(s.toString(), s.contains("行业动态") && s.contains("展会快讯") && s.contains("政策法规"));
		assertTrue(s.contains("  * 建材价格本月小幅回落 | 2013-04-18"));
		assertTrue(s.contains("  * 五金行业出口订单回暖 | 2013-04-10"));
		assertFalse(s.contains("  * 春季建材展吸引三百家企业参展 | 2013-04-15"));
	}

	@Test
	public void categoryChoiceListsItsNewsAndTheAdvisementTurnsUntilDestroy() throws Exception {
		tap("展会快讯");
		List<String> s = screen();
		assertTrue(s.contains("  * 春季建材展吸引三百家企业参展 | 2013-04-15"));
		assertFalse(s.contains("  * 建材价格本月小幅回落 | 2013-04-18"));

		TextView line = (TextView) app.get().findViewById(R.id.news_advisement);
		String first = line.getText().toString();
		// The wait is at most 40 rounds of 50 ms, about 2 s. Each round sleeps in real time and
		// then idles the main looper, so that a turn posted to the looper takes effect before the
		// text is compared.
		for (int i = 0; i < 40 && line.getText().toString().equals(first); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotEquals(first, line.getText().toString());
		assertTrue(line.getText().toString().startsWith("通告："));

		// The looper is idled once after destroy so that pending turns run before the last text is
		// recorded. The 300 ms wait that follows is six periods of 50 ms, during which the line
		// must not change.
		app.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		String last = line.getText().toString();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("the timer still turns the line", last, line.getText().toString());
	}

	@Test
	public void opportunityTabListsTheServedOpportunities() throws Exception {
		tap("商机");
		List<String> s = screen();
		assertTrue(s.toString(), s.contains("  * 供应优质大理石板材 | 2013-04-17"));
		assertTrue(s.contains("  * 求购实木地板，长期合作 | 2013-04-11"));
		assertFalse(s.contains("行业动态"));
	}

	@Test
	public void aLoadedTabIsShownAgainWithoutARequestAndTakesTheHighlight() throws Exception {
		long before = requests();
		tap("商机");
		// The first visit to 商机 adds exactly one task. The later switches add none, so tabs that
		// are already loaded are shown again from memory.
		assertEquals(++before, requests());
		tap("资讯");
		tap("商机");
		tap("资讯");
		assertEquals(before, requests());
		assertTrue(screen().contains("  * 建材价格本月小幅回落 | 2013-04-18"));
		// Tags "1" and "3" are the tab buttons. The tab last shown has white text and the other
		// does not.
		Button newsTab = (Button) app.get().findViewById(R.id.tabview).findViewWithTag("1");
		Button oppTab = (Button) app.get().findViewById(R.id.tabview).findViewWithTag("3");
		int white = app.get().getResources().getColor(R.color.white);
		assertEquals(white, newsTab.getCurrentTextColor());
		assertNotEquals(white, oppTab.getCurrentTextColor());
	}
}
