/*
 * Downloads an image, checks that it decodes, then saves the raw bytes to a cache folder under the
 * given id and keeps the bitmap as the result. Any failure to download, decode or write makes
 * doTask return false.
 */
package com.zalrorix.framework.multi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.zalrorix.portals_package62.utils.FileManager;
import com.zalrorix.portals_package62.utils.ZakiUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片，以id为名存入fileManager的文件夹，结果为Bitmap
 */
public class NewsImageBack extends NetTask {
	private String id;
	private String url;
	private FileManager fileManager;
	private Bitmap bitmap = null;

	/**
	 * @param imageView 显示该图片的控件，由回调方自行设置，可为null
	 */
	public NewsImageBack(String id, String url, ImageView imageView, FileManager fileManager) {
		this.id = id;
		this.url = url;
		this.fileManager = fileManager;
	}

	@Override
	public boolean doTask() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Ten seconds to connect and twenty to read, so a stalled server fails this task
			// instead of holding up the tasks after it.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			byte[] data = ZakiUtil.readStream(conn.getInputStream());
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			// Data that does not decode is neither cached nor counted as a success.
			if (bitmap == null) {
				return false;
			}
			// 存入缓存文件夹
			File dir = new File(fileManager.getDirPath());
			// Creates the folder on first use. A file that already exists with the same id is
			// overwritten.
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(dir, id));
			out.write(data);
			out.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public Object getResult() {
		// Stays null until doTask has decoded an image.
		return bitmap;
	}
}
