package com.zalrorix.framework.entity;

import java.io.Serializable;

/**
 * 所有网络返回实体的基类
 */
public class BaseEntity implements Serializable {
}
