package com.zalrorix.portals_package62.parse.prod_category;

import com.zalrorix.framework.entity.BaseEntity;

public class ProductCateEntity extends BaseEntity {
}
