/*
 * Runs a list of tasks one after another on one background thread. Each success goes to the main
 * thread as soon as it happens, and the failures are delivered together once every task has run.
 * Both successes and failures keep list order.
 */
package com.zalrorix.framework.multi;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台依次执行多个任务：每个成功的任务在主线程交给NetResultSuccessInterface，
 * 全部结束后把失败的任务交给NetResultOverInterface
 */
public class MultiNetConnection extends AsyncTask<String, NetTask, List<NetTask>> {
	private MultiNetResultInterface back;
	// 保留调用方的列表，execute之前加入的任务也会执行
	private List<NetTask> tasks;

	public MultiNetConnection(MultiNetResultInterface back, List<NetTask> tasks, Context context) {
		this.back = back;
		this.tasks = tasks;
	}

	@Override
	protected List<NetTask> doInBackground(String... params) {
		List<NetTask> failTask = new ArrayList<NetTask>();
		for (NetTask task : tasks) {
			// Publishing each success at once lets the UI update before the later tasks finish.
			if (task.doTask()) {
				publishProgress(task);
			} else {
				failTask.add(task);
			}
		}
		// An empty list means every task succeeded.
		return failTask;
	}

	@Override
	protected void onProgressUpdate(NetTask... successTask) {
		back.NetResultSuccessInterface(successTask[0]);
	}

	@Override
	protected void onPostExecute(List<NetTask> failTask) {
		back.NetResultOverInterface(failTask);
	}
}
