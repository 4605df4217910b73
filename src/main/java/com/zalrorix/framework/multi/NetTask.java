/*
 * One unit of work for the multi-task runner: doTask runs in the background, and getResult gives
 * what it produced.
 */
package com.zalrorix.framework.multi;

/**
 * 多任务联网中的一个任务，由MultiNetConnection在后台执行
 */
public abstract class NetTask {
	/**
	 * 后台执行任务，成功返回true
	 */
	public abstract boolean doTask();

	public abstract Object getResult();
}
