package com.zalrorix.portals_package62.parse.yellow1_7;

import com.zalrorix.framework.entity.BaseEntity;

import java.io.Serializable;

public class EnterpriseIntro extends BaseEntity implements Serializable {
}
