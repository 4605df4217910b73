/*
 * Drives the yellow-page, exhibition, company-detail and product-category flows of PortalsActivity
 * against the stub servers and their sample data. Each test starts a fresh activity. tap finds a
 * view by its tag and clicks it, row clicks a list position, and both call Phone.settle
 * afterwards; company and count read the company list through its adapter.
 */
package com.zalrorix.portals_package62;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.views.sonviews.YelloPageActivity;
import com.zalrorix.stubs.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 黄页、展厅、企业详情与产品分类（jobs 3, 4, 5, 7） */
@RunWith(RobolectricTestRunner.class)
public class YellowPageTest {
	private PortalsActivity a;

	@Before
	public void start() throws Exception {
		Phone.servers();
		a = Robolectric.buildActivity(PortalsActivity.class).setup().get();
		Phone.settle();
	}

	/**
	 * Tabs are found by tag, and the tags used here are section ids, such as "2" for the yellow
	 * page and "4" for the exhibition.
	 */
	private void tap(Object tag) throws Exception {
		a.getWindow().getDecorView().findViewWithTag(tag).performClick();
		Phone.settle();
	}

	/**
	 * performItemClick with a null view still runs the list's item click listener for position i.
	 */
	private void row(int listId, int i) throws Exception {
		((ListView) a.findViewById(listId)).performItemClick(null, i, 0);
		Phone.settle();
	}

	private static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** 第i行的企业名称 */
	private String company(int i) {
		ListView lv = (ListView) a.findViewById(R.id.company_list);
		// Asks the adapter for the row view instead of reading a child of the list, so it works
		// whichever rows happen to be laid out.
		return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.row_title)).getText().toString();
	}

	private int count(int listId) {
		return ((ListView) a.findViewById(listId)).getAdapter().getCount();
	}

	@Test
	public void yellowPageTabListsItsCompanies() throws Exception {
		tap("2");
		assertEquals(3, count(R.id.company_list));
		assertEquals("东方电器有限公司", company(0));
	}

	@Test
	public void exhibitionTabListsItsCompanies() throws Exception {
		tap("4");
		assertEquals(2, count(R.id.company_list));
		assertEquals("锦程家具展厅", company(1));
	}

	@Test
	public void tappingCompanyOpensItsDetail() throws Exception {
		tap("4");
		// Robolectric only records started activities, so the recorded intent is used to build
		// YelloPageActivity by hand and check what it shows.
		row(R.id.company_list, 1);
		Intent it = shadowOf(a).getNextStartedActivity();
		Activity d = Robolectric.buildActivity(YelloPageActivity.class, it).setup().get();
		assertEquals("锦程家具展厅", text(d, R.id.name));
		assertEquals("电话：0571-88005001", text(d, R.id.tel));
	}

	@Test
	public void unknownCompanyLeavesListAndClosesDialog() throws Exception {
		tap("2");
		// A company id the stub does not know must start no activity, close the progress dialog
		// and leave the three companies listed.
		a.netWork1_7(Constants.companyId, "999");
		Phone.settle();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(3, count(R.id.company_list));
	}

	@Test
	public void categoriesDrillDownAndBackAfterTabChosenAgain() throws Exception {
		// Switching to news and back before opening the categories checks that the category button
		// still works once the tab has been chosen again.
		tap("2");
		tap("1");
		tap("2");
		a.findViewById(R.id.prod_category).performClick();
		Phone.settle();
		assertEquals("电子电器", ((ListView) a.findViewById(R.id.prod_list)).getAdapter().getItem(0));
		// Row 1 loads the categories under that row's id into the same list.
		row(R.id.prod_list, 1);
		assertEquals("家具", ((ListView) a.findViewById(R.id.prod_list)).getAdapter().getItem(1));
		a.findViewById(R.id.back).performClick();
		Phone.settle();
		// Back takes the product page out of the view, so prod_list is no longer found, and the
		// company list shows again starting with its first company.
		assertNull(a.findViewById(R.id.prod_list));
		assertEquals("东方电器有限公司", company(0));
	}
}
