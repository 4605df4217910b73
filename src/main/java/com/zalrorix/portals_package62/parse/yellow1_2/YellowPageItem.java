/*
 * Holds one company row of a section list: an id used to ask for that company's details, the name,
 * and the address shown as the row's second line, all fixed once built.
 */
package com.zalrorix.portals_package62.parse.yellow1_2;

import java.io.Serializable;

/**
 * 列表中的一个企业
 */
public class YellowPageItem implements Serializable {
	private String id = "";// 企业id
	private String name = "";// 企业名称
	private String address = "";// 地址，列表第二行

	public YellowPageItem(String id, String name, String address) {
		this.id = id;
		this.name = name;
		this.address = address;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}
}
