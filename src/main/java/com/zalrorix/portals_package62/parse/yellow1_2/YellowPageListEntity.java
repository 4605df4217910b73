package com.zalrorix.portals_package62.parse.yellow1_2;

import com.zalrorix.framework.entity.BaseEntity;

public class YellowPageListEntity extends BaseEntity {
}
