package com.zalrorix.framework.multi;

import android.content.Context;

import java.util.List;

public class MultiNetConnection {
	public MultiNetConnection(MultiNetResultInterface back, List<NetTask> tasks, Context context) {
	}

	public void execute(String... params) {
	}
}
