/*
 * Opens the search page from the search button of the news tab and checks the keyword search and
 * the refusal of a blank keyword. openSearch() builds SearchActivity from the intent that the
 * button started, so the page receives its channel from that intent.
 */
package com.zalrorix.portals_package62.views.sonviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.stubs.Phone;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/** 从资讯栏目的搜索按钮打开搜索页面 */
	private SearchActivity openSearch() throws Exception {
		Phone.servers();
		PortalsActivity portals = Robolectric.buildActivity(PortalsActivity.class).setup().get();
		Phone.settle();
		portals.findViewById(R.id.search).performClick();
		return Robolectric.buildActivity(SearchActivity.class, shadowOf(portals).getNextStartedActivity()).setup().get();
	}

	@Test
	public void keywordFindsMatchingTitlesOfThatChannelOnly() throws Exception {
		SearchActivity search = openSearch();
		assertEquals("资讯", ((TextView) search.findViewById(R.id.title)).getText().toString());
		// "材"也出现在商机的标题中，但只搜资讯栏目
		((EditText) search.findViewById(R.id.keyword)).setText("材");
		search.findViewById(R.id.search).performClick();
		Phone.settle();
		// The adapter items are the matching titles in served order. Exactly these three may
		// appear, none of them from the opportunity channel.
		ListView list = search.findViewById(R.id.list);
		List<Object> hits = new ArrayList<Object>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			hits.add(list.getAdapter().getItem(i));
		}
		assertEquals(List.of("建材价格本月小幅回落", "春季建材展吸引三百家企业参展", "绿色建材评价标准发布"), hits);
	}

	@Test
	public void emptyKeywordIsRefusedWithPrompt() throws Exception {
		SearchActivity search = openSearch();
		// Dialogs recorded while opening are cleared, so the null check below sees only dialogs
		// that came from the blank search.
		ShadowDialog.reset();
		((EditText) search.findViewById(R.id.keyword)).setText("  ");
		search.findViewById(R.id.search).performClick();
		assertEquals(search.getString(R.string.pleaseinputkeyword), ShadowToast.getTextOfLatestToast());
		// A refused search must open no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
