package com.zalrorix.framework.multi;

public abstract class NetTask {
	public abstract Object getResult();
}
