/*
 * One opportunity's title and date, kept as plain strings and set at construction.
 */
package com.zalrorix.portals_package62.entity.opportunity;

import java.io.Serializable;

/**
 * 一条商机
 */
public class OpportunityItem implements Serializable {
	private String title;
	private String date;

	public OpportunityItem(String title, String date) {
		this.title = title;
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}
}
