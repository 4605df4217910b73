package com.zalrorix.portals_package62.entity.opportunity;

import com.zalrorix.framework.entity.BaseEntity;

public class Opportunity extends BaseEntity {
}
