package com.zalrorix.portals_package62.login;

import com.zalrorix.framework.entity.BaseEntity;

public class LoginResult extends BaseEntity {
	public String getResult() {
		return "";
	}

	public String getTel() {
		return "";
	}

	public String getMsg() {
		return "";
	}
}
