/*
 * Checks how PortalsActivity starts up against stub servers. start brings up the stubs, optionally
 * loads replacement portal data from a temporary XML file wrapped in a portal element with id 3,
 * builds the activity, and calls Phone.settle before returning it. The tests cover the tabs built
 * from the channel list, the failure dialog, an unknown section, the back-key exit dialog, and how
 * failed requests release the progress dialog. After each test the sample data file is loaded
 * again.
 */
package com.zalrorix.portals_package62;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.net.NetTask;
import com.zalrorix.framework.net.NetTaskResultInterface;
import com.zalrorix.portals_package62.parse.channel.ChannelParse;
import com.zalrorix.stubs.Phone;
import com.zalrorix.stubs.PortalServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private PortalsActivity start(String data) throws Exception {
		Phone.servers();
		if (data != null) {
			// The fragment is wrapped in data and portal elements so that something like
			// "<channel/>" becomes a whole document; an empty string gives a portal with no
			// channel list.
			File f = File.createTempFile("portal", ".xml");
			Files.writeString(f.toPath(), "<data><portal portalId=\"3\">" + data + "</portal></data>");
			PortalServer.load(f.getPath());
		}
		PortalsActivity activity = Robolectric.buildActivity(PortalsActivity.class).setup().get();
		Phone.settle();
		return activity;
	}

	/**
	 * Reloads the sample data, because start may have replaced it for the test that just ran.
	 */
	@After
	public void restoreData() throws Exception {
		PortalServer.load("stubs/portal-data.xml");
	}

	@Test
	public void startBuildsTabsFromChannelListAndLoadsFirstSection() throws Exception {
		PortalsActivity activity = start(null);
		LinearLayout tabs = activity.findViewById(R.id.tabview);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			names.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
		}
		// The four section names come first and then the More tab, each followed by the space the
		// loop appends.
		assertEquals("资讯 黄页 商机 展厅 更多内容 ", names.toString());
		// The first tab is the selected one and shows white text, and exactly one page is placed
		// in the view container.
		assertEquals(activity.getResources().getColor(R.color.white), ((Button) tabs.getChildAt(0)).getCurrentTextColor());
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.view)).getChildCount());
		// Startup also creates the two cache folders under external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "portals_package62/yellowphoto").isDirectory());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "portals_package62/messagesmall").isDirectory());
	}

	@Test
	public void emptyOrFailedChannelListGivesFailureDialogWhoseOkFinishes() throws Exception {
		// 空的栏目排列，和没有栏目排列（服务器回错误码，回调得到null）
		for (String data : new String[] { "<channel/>", "" }) {
			PortalsActivity activity = start(data);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Phone.settle();
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void threeContentTabsAndAnUnknownSectionStillSwitch() throws Exception {
		// 示例数据里的展厅换成不认识的栏目7：只剩三个内容tab加更多
		String portal = Files.readString(new File("stubs/portal-data.xml").toPath()).replace("section_id=\"4\"", "section_id=\"7\"");
		// The substring runs from the first channel element up to just before the closing portal
		// tag, because start adds its own wrapper.
		PortalsActivity activity = start(portal.substring(portal.indexOf("<channel "), portal.lastIndexOf("</portal>")));
		LinearLayout tabs = activity.findViewById(R.id.tabview);
		assertEquals(4, tabs.getChildCount());
		tabs.getChildAt(1).performClick();
		Phone.settle();
		assertEquals(activity.getResources().getColor(R.color.white), ((Button) tabs.getChildAt(1)).getCurrentTextColor());
		assertTrue(activity.findViewById(R.id.company_list).isShown());
	}

	@Test
	public void backShowsExitDialogAndCancelStays() throws Exception {
		PortalsActivity activity = start(null);
		// Only a key-down event is sent; the exit dialog must appear with its title, and its
		// negative button must close it without finishing the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定退出门户?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Phone.settle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void failedRequestsCloseTheDialogAndUnlockTheTabs() throws Exception {
		// 只有栏目排列的数据：各栏目的请求都得到错误码
		PortalsActivity activity = start("<channel><item section_id=\"1\" section_name=\"资讯\"/><item section_id=\"2\" section_name=\"黄页\"/>"
				+ "<item section_id=\"3\" section_name=\"商机\"/><item section_id=\"4\" section_name=\"展厅\"/></channel>");
		LinearLayout tabs = activity.findViewById(R.id.tabview);
		// A failed yellow-page request must leave the progress dialog closed once everything
		// settles, and the next tab click must open it again, which shows that a failure unlocks
		// the tabs.
		tabs.getChildAt(1).performClick();
		Phone.settle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertFalse(progress.isShowing());
		tabs.getChildAt(2).performClick();
		// Checked before settling, the dialog is up while the request is still pending.
		assertTrue(progress.isShowing());
		Phone.settle();
		assertFalse(progress.isShowing());

		// 连接被拒绝时回调得到null
		final BaseEntity[] result = { new BaseEntity() };
		// Port 1 on the loopback address is expected to refuse the connection, which exercises the
		// failure path of NetTask directly.
		new NetTask(new NetTaskResultInterface() {
			@Override
			public void netTaskResultInterface(BaseEntity myBaseEntity) {
				result[0] = myBaseEntity;
			}
		}, new ChannelParse("3"), activity).execute("http://127.0.0.1:1/portal");
		Phone.settle();
		assertNull(result[0]);
	}
}
