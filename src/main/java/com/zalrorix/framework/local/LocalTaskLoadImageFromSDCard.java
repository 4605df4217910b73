/*
 * Decodes an image file off the main thread and hands the bitmap to a callback on the main thread.
 * Set the callback before execute, because onPostExecute calls it with no null check.
 */
package com.zalrorix.framework.local;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * 后台读取缓存的图片文件，结果在主线程交给回调
 */
public class LocalTaskLoadImageFromSDCard extends AsyncTask<String, Void, Bitmap> {
	private LocalTaskLoadImageFromSDCardInterface back;

	public void setBackInterface(LocalTaskLoadImageFromSDCardInterface back) {
		this.back = back;
	}

	@Override
	protected Bitmap doInBackground(String... path) {
		// Only the first path is read. The bitmap is null if the file is missing or cannot be
		// decoded.
		return BitmapFactory.decodeFile(path[0]);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		back.localTaskLoadImageFromSDCardInterface(bitmap);
	}
}
