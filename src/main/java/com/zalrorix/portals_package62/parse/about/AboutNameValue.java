package com.zalrorix.portals_package62.parse.about;

public class AboutNameValue {
	public String getName() {
		return "";
	}

	public String getValue() {
		return "";
	}
}
