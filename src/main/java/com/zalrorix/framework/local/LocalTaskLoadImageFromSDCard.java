package com.zalrorix.framework.local;

public class LocalTaskLoadImageFromSDCard {
	public void setBackInterface(LocalTaskLoadImageFromSDCardInterface back) {
	}

	public void execute(String path) {
	}
}
