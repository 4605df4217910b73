/*
 * Holds one company's introduction and contact details as plain strings that the parser fills
 * through setters and the detail screen reads through getters. It is Serializable so it can travel
 * as the enterpriseIntro Intent extra that YelloPageActivity reads.
 */
package com.zalrorix.portals_package62.parse.yellow1_7;

import com.zalrorix.framework.entity.BaseEntity;

import java.io.Serializable;

/**
 * 企业介绍，经Intent传给YelloPageActivity
 */
public class EnterpriseIntro extends BaseEntity implements Serializable {
	/**
	 * Every field starts as an empty string, so a getter returns "" rather than null until a
	 * setter stores something else.
	 */
	private String name = "";// 企业名称
	private String introduction = "";// 简介
	private String tel = "";// 电话
	private String fax = "";// 传真
	private String email = "";// 邮箱
	private String website = "";// 网站
	private String address = "";// 地址

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
