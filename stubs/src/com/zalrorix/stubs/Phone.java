package com.zalrorix.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.constants.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the phone: runs the app under Robolectric against the server stand-in, prints the
 * foreground screen as text and takes taps typed as lines (the text of a view or list row to tap,
 * "back", "type TEXT" or "quit"). Started by stubs/start.sh; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();

	/** Starts the server stand-in on the port of R.string.mainurl3 and points Constants.SERVER_IP_* at it. */
	public static void servers() throws Exception {
		int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.mainurl3)).getPort();
		PortalServer.start(System.getProperty("portal.data", "stubs/portal-data.xml"), port);
		for (Field f : Constants.class.getFields()) {
			if (f.getName().startsWith("SERVER_IP_")) {
				f.set(null, ((String) f.get(null)).replaceFirst("^http://[^/]+", "http://127.0.0.1:" + port));
			}
		}
	}

	/** Runs the main looper (moving its clock on) until background work and delayed work are done. */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0, quiet = 0; i < 1000 && quiet < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			// A new worker thread counts neither as active nor as queued until it runs: wait a little real time too.
			Thread.sleep(busy ? 5 : 2);
		}
	}

	@Test
	public void run() throws Exception {
		servers();
		stack.add(Robolectric.buildActivity(PortalsActivity.class).setup());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String toast = null;
		while (!stack.isEmpty()) {
			settle();
			follow();
			if (ShadowProcess.wasKilled(Process.myPid())) {
				System.out.println("(the app's process was killed)");
				break;
			}
			if (stack.isEmpty()) {
				break;
			}
			Activity top = top().get();
			System.out.println("==== " + top.getClass().getSimpleName() + " ====");
			List<String> texts = new ArrayList<String>();
			texts(top.getWindow().getDecorView(), texts);
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d.isShowing()) {
					texts.add("---- dialog ----");
					texts(d.getWindow().getDecorView(), texts);
				}
			}
			if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
				toast = ShadowToast.getTextOfLatestToast();
				texts.add("(toast) " + toast);
			}
			System.out.println(String.join("\n", texts));
			System.out.print("> ");
			System.out.flush();
			String line = in.readLine();
			if (line == null || line.trim().equals("quit")) {
				break;
			}
			if (!line.trim().isEmpty()) {
				act(top, line.trim());
			}
		}
	}

	private ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	/** Opens the activities the app started and closes the finished ones, as a phone does. */
	private void follow() throws Exception {
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				System.out.println("(handed to another app: " + next + (next.getExtras() != null ? " " + next.getExtras() : "") + ")");
				continue;
			}
			Class<?> cls = Class.forName(next.getComponent().getClassName());
			top().pause().stop();
			ActivityController<? extends Activity> below = null;
			for (ActivityController<? extends Activity> c : stack) {
				below = c.get().getClass() == cls ? c : below;
			}
			if (below != null) {
				stack.remove(below);
				stack.add(below);
				below.newIntent(next).restart().resume();
			} else {
				stack.add(Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup());
			}
			settle();
		}
		while (!stack.isEmpty() && top().get().isFinishing()) {
			stack.remove(stack.size() - 1).pause().stop().destroy();
			if (!stack.isEmpty()) {
				top().restart().resume();
			}
			settle();
		}
	}

	public static void texts(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof AdapterView) {
			Adapter a = ((AdapterView<?>) v).getAdapter();
			for (int i = 0; a != null && i < a.getCount(); i++) {
				List<String> row = new ArrayList<String>();
				texts(a.getView(i, null, (ViewGroup) v), row);
				out.add("  * " + String.join(" | ", row));
			}
			return;
		}
		if (v instanceof EditText) {
			out.add("[" + ((EditText) v).getText() + "]");
		} else if (v instanceof CompoundButton) {
			out.add((((CompoundButton) v).isChecked() ? "(x) " : "( ) ") + ((CompoundButton) v).getText());
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		} else if (v.isClickable() && v.getContentDescription() != null) {
			out.add("[" + v.getContentDescription() + "]");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	private void act(Activity top, String line) {
		List<View> roots = new ArrayList<View>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				roots.add(0, d.getWindow().getDecorView());
			}
		}
		if (line.equals("back")) {
			if (!roots.isEmpty()) {
				ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1).onBackPressed();
			} else {
				top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
			return;
		}
		roots.add(top.getWindow().getDecorView());
		for (View root : roots) {
			if (line.startsWith("type ") ? type(root, line.substring(5)) : tap(root, line)) {
				return;
			}
		}
		System.out.println("(nothing on screen reads \"" + line + "\")");
	}

	private static boolean type(View v, String text) {
		if (v instanceof EditText && v.isShown() && ((EditText) v).getText().length() == 0) {
			((EditText) v).setText(text);
			return true;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (type(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	public static boolean tap(View v, String text) {
		if (!v.isShown()) {
			return false;
		}
		if (v instanceof AdapterView) {
			AdapterView<?> av = (AdapterView<?>) v;
			for (int i = 0; av.getAdapter() != null && i < av.getAdapter().getCount(); i++) {
				List<String> row = new ArrayList<String>();
				View rowView = av.getAdapter().getView(i, null, av);
				texts(rowView, row);
				if (row.contains(text) || String.join(" | ", row).equals(text)) {
					return av.performItemClick(rowView, i, av.getAdapter().getItemId(i)) || true;
				}
			}
			return false;
		}
		if ((v instanceof TextView && ((TextView) v).getText().toString().equals(text))
				|| text.equals(String.valueOf(v.getContentDescription()))) {
			v.performClick();
			return true;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (tap(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
