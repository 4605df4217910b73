/*
 * Manages one folder under the external storage root: every path is resolved against that root,
 * the instance's path names the folder that deleteAllFile clears and getDirPath reports, and
 * getFileName maps a URL to a cache file name.
 */
package com.zalrorix.portals_package62.utils;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储下的一个缓存文件夹
 */
public class FileManager {
	private String path;

	public FileManager(String path) {
		this.path = path;
	}

	private static File dir(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	public static boolean isExistDir(String path) {
		return dir(path).isDirectory();
	}

	public boolean createDir(String path) {
		return dir(path).mkdirs();
	}

	/**
	 * 删除文件夹下的所有文件
	 */
	public void deleteAllFile() {
		File[] files = dir(path).listFiles();
		if (files != null) {
			for (File f : files) {
				// Only the folder's direct entries are deleted; listFiles gives null when the
				// folder is missing, which the check above skips.
				f.delete();
			}
		}
	}

	public String getDirPath() {
		return dir(path).getPath();
	}

	/**
	 * 由url得到缓存文件名，同一url总得到同一名字
	 */
	public String getFileName(String url) {
		// The name is the hash code in hex, an underscore and the URL length, so the same URL
		// always maps to the same name.
		return Integer.toHexString(url.hashCode()) + "_" + url.length();
	}
}
