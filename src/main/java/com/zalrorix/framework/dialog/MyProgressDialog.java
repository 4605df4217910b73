/*
 * Wraps a progress dialog so that cancelling it also cancels a given background task, interrupting
 * it. Construct it with the message, show it with the task, and close it when the work ends.
 */
package com.zalrorix.framework.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * 联网等待框，取消时一并取消所给的任务
 */
public class MyProgressDialog {
	private ProgressDialog dialog;

	public MyProgressDialog(Context context, String message) {
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
	}

	/**
	 * A null task is allowed, and then cancelling closes only the dialog. Each call replaces the
	 * previous cancel listener.
	 */
	public void showProgressDialog(final AsyncTask<?, ?, ?> task) {
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				if (task != null) {
					task.cancel(true);
				}
			}
		});
		dialog.show();
	}

	/**
	 * Dismisses only while showing, so calling it twice or before showing does nothing.
	 */
	public void closeProgressDialog() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
