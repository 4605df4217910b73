/*
 * Mutable bean for one blog entry. It has eighteen string fields, each with a getter and setter,
 * and parsing code fills them one at a time. Every field starts as the empty string, so a getter
 * returns null only after a setter was given null.
 */
package com.zalrorix.portals_package62.entity.share;

import java.io.Serializable;

/**
 * 一条微博，文本字段初始为空串
 */
public class BlogInfo implements Serializable {
	/**
	 * Fields whose names read like counts or dates, such as replyTimes and publishDate, are
	 * strings too, so callers must convert them before doing arithmetic or comparing dates.
	 */
	private String contentID = "";
	private String content = "";
	private String nickName = "";
	private String url = "";
	private String referUrl = "";
	private String publishDate = "";
	private String publishType = "";
	/**
	 * Each refer-prefixed field is a separate value stored beside its unprefixed partner, for
	 * example referContent beside content; setting one never changes the other.
	 */
	private String referContent = "";
	private String referContentID = "";
	private String referNickName = "";
	private String referReferTimes = "";
	private String referReplyTimes = "";
	private String referTimes = "";
	private String referUserName = "";
	private String replyTimes = "";
	private String userName = "";
	private String userPic = "";
	private String newFlag = "";

	public String getContentID() {
		return contentID;
	}

	public void setContentID(String contentID) {
		this.contentID = contentID;
	}

	/**
	 * Shown as the second line of a row in the reply list.
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Shown as the row text in both the reply list and the friend list.
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * Setters store any value as given, null included, and replace the empty-string default.
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getReferUrl() {
		return referUrl;
	}

	public void setReferUrl(String referUrl) {
		this.referUrl = referUrl;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getPublishType() {
		return publishType;
	}

	public void setPublishType(String publishType) {
		this.publishType = publishType;
	}

	public String getReferContent() {
		return referContent;
	}

	public void setReferContent(String referContent) {
		this.referContent = referContent;
	}

	public String getReferContentID() {
		return referContentID;
	}

	public void setReferContentID(String referContentID) {
		this.referContentID = referContentID;
	}

	public String getReferNickName() {
		return referNickName;
	}

	public void setReferNickName(String referNickName) {
		this.referNickName = referNickName;
	}

	public String getReferReferTimes() {
		return referReferTimes;
	}

	public void setReferReferTimes(String referReferTimes) {
		this.referReferTimes = referReferTimes;
	}

	public String getReferReplyTimes() {
		return referReplyTimes;
	}

	public void setReferReplyTimes(String referReplyTimes) {
		this.referReplyTimes = referReplyTimes;
	}

	public String getReferTimes() {
		return referTimes;
	}

	public void setReferTimes(String referTimes) {
		this.referTimes = referTimes;
	}

	public String getReferUserName() {
		return referUserName;
	}

	public void setReferUserName(String referUserName) {
		this.referUserName = referUserName;
	}

	public String getReplyTimes() {
		return replyTimes;
	}

	public void setReplyTimes(String replyTimes) {
		this.replyTimes = replyTimes;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPic() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public String getNewFlag() {
		// Kept as a string like the other fields; nothing here interprets its value.
		return newFlag;
	}

	public void setNewFlag(String newFlag) {
		this.newFlag = newFlag;
	}
}
