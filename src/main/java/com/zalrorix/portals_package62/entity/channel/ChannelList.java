/*
 * Result of the channel parser: channels in reply order plus a download address, both empty by
 * default.
 */
package com.zalrorix.portals_package62.entity.channel;

import com.zalrorix.framework.entity.BaseEntity;

import java.io.Serializable;
import java.util.Vector;

/**
 * 栏目排列与应用下载地址
 */
public class ChannelList extends BaseEntity implements Serializable {
	private Vector<Channel> channelVec = new Vector<Channel>();
	private String downloadUrl = "";

	/**
	 * Returns the live vector, which the parser adds to directly.
	 */
	public Vector<Channel> getChannelVec() {
		return channelVec;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
