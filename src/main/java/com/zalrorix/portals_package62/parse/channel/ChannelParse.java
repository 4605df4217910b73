/*
 * Requests the channel layout for a portal id and builds one channel per direct item child, in
 * document order, from its section_id and section_name attributes. The download address comes from
 * the root's download_url attribute. Missing attributes read as empty strings.
 */
package com.zalrorix.portals_package62.parse.channel;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;
import com.zalrorix.portals_package62.entity.channel.Channel;
import com.zalrorix.portals_package62.entity.channel.ChannelList;

import org.w3c.dom.Element;

/**
 * 获取门户的栏目排列
 */
public class ChannelParse extends AbstractBaseParser {
	public ChannelParse(String portalId) {
		addParam("method", "channel");
		addParam("portalId", portalId);
	}

	@Override
	protected BaseEntity parse(Element root) {
		ChannelList list = new ChannelList();
		list.setDownloadUrl(root.getAttribute("download_url"));
		for (Element e : children(root, "item")) {
			list.getChannelVec().add(new Channel(e.getAttribute("section_id"), e.getAttribute("section_name")));
		}
		return list;
	}
}
