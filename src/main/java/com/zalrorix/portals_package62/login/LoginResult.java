/*
 * Holds the three login reply fields as strings that default to empty, so a missing field reads as
 * empty text rather than null. Compare result with equals, not ==.
 */
package com.zalrorix.portals_package62.login;

import com.zalrorix.framework.entity.BaseEntity;

/**
 * 登录结果：result为"true"时登录成功，tel为登录的号码，msg为失败原因
 */
public class LoginResult extends BaseEntity {
	private String result = "";
	private String tel = "";
	private String msg = "";

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
