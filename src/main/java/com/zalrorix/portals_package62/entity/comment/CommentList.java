/*
 * Serializable holder for one page of comment items, with paging markers and a module code;
 * WEEK_COMMENT and WELL_COMMENT are the module codes defined here.
 */
package com.zalrorix.portals_package62.entity.comment;

import java.io.Serializable;
import java.util.Vector;

public class CommentList implements Serializable {

	// 本周热评
	public final static String WEEK_COMMENT = "32.1";
	// 谁说最在行
	public final static String WELL_COMMENT = "31.1";

	private String page_Num = "";
	private String page_Flag = "";

	/**
	 * Empty by default; the class itself never checks it against the two constants.
	 */
	private String mode = ""; // 不为空代表是哪个模块

	/**
	 * Starts as an empty vector with capacity 3; setCommentItems replaces it with the caller's
	 * vector, so the getter then returns that same object.
	 */
	private Vector<CommentItem> commentItems = new Vector<CommentItem>(3);

	public String getPage_Num() {
		return page_Num;
	}

	public void setPage_Num(String page_Num) {
		this.page_Num = page_Num;
	}

	public String getPage_Flag() {
		return page_Flag;
	}

	public void setPage_Flag(String page_Flag) {
		this.page_Flag = page_Flag;
	}

	public Vector<CommentItem> getCommentItems() {
		return commentItems;
	}

	public void setCommentItems(Vector<CommentItem> commentItems) {
		this.commentItems = commentItems;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

}
