/*
 * Holds one section's id and display name, both set at construction.
 */
package com.zalrorix.portals_package62.entity.channel;

import java.io.Serializable;

/**
 * 一个栏目（tab）
 */
public class Channel implements Serializable {
	private String sectionId = "";
	private String sectionName = "";

	public Channel(String sectionId, String sectionName) {
		this.sectionId = sectionId;
		this.sectionName = sectionName;
	}

	public String getSectionId() {
		return sectionId;
	}

	public String getSectionName() {
		return sectionName;
	}
}
