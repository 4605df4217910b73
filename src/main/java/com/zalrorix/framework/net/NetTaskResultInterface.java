/*
 * Single callback that the network task calls from onPostExecute with its parsed entity.
 */
package com.zalrorix.framework.net;

import com.zalrorix.framework.entity.BaseEntity;

/**
 * 联网结果回调，请求失败时传入null
 */
public interface NetTaskResultInterface {
	void netTaskResultInterface(BaseEntity myBaseEntity);
}
