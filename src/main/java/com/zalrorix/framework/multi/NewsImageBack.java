package com.zalrorix.framework.multi;

import com.zalrorix.portals_package62.utils.FileManager;

public class NewsImageBack extends NetTask {
	public NewsImageBack(String id, String url, Object tag, FileManager fileManager) {
	}

	@Override
	public Object getResult() {
		return null;
	}
}
