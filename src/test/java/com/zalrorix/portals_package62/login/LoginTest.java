/*
 * Runs PortalsActivity under Robolectric through the login dialog, the SMS verification code,
 * login from a remembered number, and the message browser. Each test calls start() first, which
 * sets up the served data before the activity exists and sets the fields a and c that the helpers
 * use. login() drives the dialog and returns whichever alert dialog is newest afterwards. reset()
 * runs after every test and clears the static login state and message list, so one test's login
 * does not carry into the next.
 */
package com.zalrorix.portals_package62.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrorix.framework.descode.DESCoder;
import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.messbase.MessageBrowser;
import com.zalrorix.portals_package62.messbase.MessageItem;
import com.zalrorix.portals_package62.messbase.MessageManager;
import com.zalrorix.stubs.Phone;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** 登录、短信验证码、自动登录与消息 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * A number the served login data accepts; the tests with this number expect a login and two
	 * messages.
	 */
	static final String TEL = "13800000001";
	PortalsActivity a;
	ActivityController<PortalsActivity> c;

	@After
	public void reset() {
		// These are static fields, so a login in one test would otherwise still count as logged in
		// for the next test.
		Constants.isLogIn = false;
		Constants.mobileNumber = "";
		MessageManager.messages = new ArrayList<MessageItem>();
	}

	/**
	 * The servers must be set up before setup() builds the activity, because setup() already
	 * starts requests. settle() then lets those requests finish before any test looks at the
	 * screen.
	 */
	void start() throws Exception {
		Phone.servers();
		c = Robolectric.buildActivity(PortalsActivity.class).setup();
		a = c.get();
		Phone.settle();
	}

	/** 点登录，输入号码后按button，返回最后显示的对话框 */
	AlertDialog login(String tel, int button) throws Exception {
		// The dialog is fetched after the click because the click is what creates it. Fetching
		// again after settle() gives the follow-up dialog when there is one, such as an error
		// message. Otherwise it gives the same login dialog back, which the SMS test relies on to
		// keep its field.
		a.findViewById(R.id.logoin).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.username_edit)).setText(tel);
		((CheckBox) d.findViewById(R.id.remember)).setChecked(true);
		// The remember box is always ticked before the button is pressed, so a successful login
		// also stores the number.
		d.getButton(button).performClick();
		Phone.settle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** 已登录：登录按钮换成消息按钮，显示消息数 */
	void assertLoggedIn() {
		// A logged-in screen hides the login button, shows the message button, and shows "2",
		// which is the count of the two served messages.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.logoin).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.message).getVisibility());
		assertEquals("2", ((TextView) a.findViewById(R.id.msgNum)).getText().toString());
	}

	@Test
	public void listedNumberLogsIn() throws Exception {
		start();
		login(TEL, AlertDialog.BUTTON_POSITIVE);
		assertLoggedIn();
		// The stored number must differ from the plain number and decrypt back to it, which shows
		// that it is stored encrypted.
		String saved = a.getSharedPreferences("telNum", 0).getString("telNum", "");
		assertNotEquals(TEL, saved);
		assertEquals(TEL, DESCoder.decrypt(saved));
	}

	@Test
	public void unlistedAndEmptyNumbersAreRefused() throws Exception {
		start();
		// Each refusal is read from the dialog that login() returns. After both refusals, the
		// login button must still show and the message button must stay gone.
		assertEquals("该号码尚未开通，请先获取验证码", shadowOf(login("13900000000", AlertDialog.BUTTON_POSITIVE)).getMessage());
		assertEquals(a.getString(R.string.pleaseinputtel), shadowOf(login("", AlertDialog.BUTTON_POSITIVE)).getMessage());
		assertEquals(View.VISIBLE, a.findViewById(R.id.logoin).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.message).getVisibility());
	}

	@Test
	public void smsButtonAndIncomingCode() throws Exception {
		start();
		// The negative button is the SMS-code button. It starts an smsto intent and leaves the
		// dialog open, so its number field is kept to watch the code arrive.
		EditText tel = (EditText) login("", AlertDialog.BUTTON_NEGATIVE).findViewById(R.id.username_edit);
		assertEquals("smsto:12114", shadowOf(a).getNextStartedActivity().getDataString());
		// The broadcast receiver copies the digits after the prompt into the field, giving "4711".
		sms("验证码：4711");
		assertEquals("4711", tel.getText().toString());
		// 页面销毁后收短信的广播已注销，不再改输入框
		c.pause().stop().destroy();
		// A second code after destroy must not replace the first one.
		sms("验证码：5822");
		assertEquals("4711", tel.getText().toString());
	}

	void sms(String text) throws Exception {
		// The text is encoded as UTF-16BE and appended after a fixed header whose last byte is the
		// text's byte length. For "验证码：4711" that is 8 characters, so 16 bytes.
		byte[] ud = text.getBytes("UTF-16BE");
		byte[] head = { 0, 4, 5, (byte) 0x81, 0x21, 0x11, (byte) 0xF4, 0, 8, 0x21, 0x10, 0x10, 0, 0, 0, 0, (byte) ud.length };
		byte[] pdu = new byte[head.length + ud.length];
		System.arraycopy(head, 0, pdu, 0, head.length);
		System.arraycopy(ud, 0, pdu, head.length, ud.length);
		// The broadcast carries a "pdus" extra holding an array of one PDU, the shape used by the
		// platform's SMS_RECEIVED broadcast.
		org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] { pdu }));
		Phone.settle();
	}

	@Test
	public void rememberedNumberLogsInAtStart() throws Exception {
		// The encrypted number is written before start(), so the activity finds it while it is
		// created.
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("telNum", 0).edit()
				.putString("telNum", DESCoder.encrypt(TEL)).commit();
		start();
		assertLoggedIn();
		// No shown dialog may hold the number field, which means the login dialog was never
		// opened.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertNull(d.findViewById(R.id.username_edit));
		}
	}

	@Test
	public void messageButtonOpensMessages() throws Exception {
		start();
		login(TEL, AlertDialog.BUTTON_POSITIVE);
		a.findViewById(R.id.message).performClick();
		// The MessageBrowser is built from the intent that the message button started. Row 1 is
		// the second served message, shown in the two-line layout's text1 and text2.
		MessageBrowser b = Robolectric.buildActivity(MessageBrowser.class, shadowOf(a).getNextStartedActivity()).setup().get();
		ListView list = (ListView) b.findViewById(R.id.message_list);
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("展会通知", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("本月展厅新增十家企业", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
		b.findViewById(R.id.back).performClick();
		// The back view must finish the browser.
		assertTrue(b.isFinishing());
	}
}
