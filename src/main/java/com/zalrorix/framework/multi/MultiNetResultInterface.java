/*
 * Callbacks for the multi-task runner: one call per successful task, then one call with the failed
 * tasks.
 */
package com.zalrorix.framework.multi;

import java.util.List;

public interface MultiNetResultInterface {
	void NetResultSuccessInterface(NetTask successTask);

	void NetResultOverInterface(List<NetTask> failTask);
}
