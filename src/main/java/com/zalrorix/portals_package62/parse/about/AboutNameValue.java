/*
 * One row of the about page as a name and a value, both set at construction.
 */
package com.zalrorix.portals_package62.parse.about;

/**
 * 关于我们的一行：名称与内容
 */
public class AboutNameValue {
	private String name = "";
	private String value = "";

	public AboutNameValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
