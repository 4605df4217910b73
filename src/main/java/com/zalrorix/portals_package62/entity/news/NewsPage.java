/*
 * Serializable holder for a news-list page. It keeps the headline story's id, comment link, title,
 * image and link, its attachments, a category name, the category list, the news items, paging
 * markers and the selected type id. type_id starts at DEFAULT_TYPE, the display strings start
 * empty and the two lists start empty, while the headline id, comment url, attachments and type
 * name start null. There is no logic beyond getters and setters.
 */
package com.zalrorix.portals_package62.entity.news;

import com.zalrorix.portals_package62.entity.outline.File4Down;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsPage implements Serializable {

	/**
	 * Used as the initial value of type_id.
	 */
	public final static String DEFAULT_TYPE = "-1";

	/**
	 * headline_id, headline_comment_url, fileList and type_name have no initializer and stay null
	 * until set; callers must check fileList before iterating it.
	 */
	private String headline_id; // 头条新闻id
	private String headline_comment_url; // 头条新闻评论url

	private ArrayList<File4Down> fileList; // 头条新闻附件，有可能为空
	private String type_name; // 类别名称用于显示新闻的分类信息
	/**
	 * Paging and headline display fields start as "", so reading them before they are set gives
	 * empty text rather than null.
	 */
	private String page_Flag = "";
	private String page_Num = "";

	private String headline_img_url = "";
	private String headline_url = "";
	private String headline_title = "";

	/**
	 * Both lists start empty with capacity 3 and are replaced wholesale by their setters, not
	 * merged.
	 */
	private ArrayList<Type> newsTypts = new ArrayList<Type>(3);
	private ArrayList<NewsListItem> newsListItems = new ArrayList<NewsListItem>(
			3);
	/**
	 * Starts at DEFAULT_TYPE until a specific category id is set.
	 */
	private String type_id = NewsPage.DEFAULT_TYPE; // 栏目ID

	public String getHeadline_id() {
		return headline_id;
	}

	public void setHeadline_id(String headline_id) {
		this.headline_id = headline_id;
	}

	public String getHeadline_comment_url() {
		return headline_comment_url;
	}

	public void setHeadline_comment_url(String headline_comment_url) {
		this.headline_comment_url = headline_comment_url;
	}

	public ArrayList<File4Down> getFileList() {
		return fileList;
	}

	public void setFileList(ArrayList<File4Down> fileList) {
		this.fileList = fileList;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getPage_Flag() {
		return page_Flag;
	}

	public void setPage_Flag(String page_Flag) {
		this.page_Flag = page_Flag;
	}

	public String getPage_Num() {
		return page_Num;
	}

	public void setPage_Num(String page_Num) {
		this.page_Num = page_Num;
	}

	public String getHeadline_img_url() {
		return headline_img_url;
	}

	public void setHeadline_img_url(String headline_img_url) {
		this.headline_img_url = headline_img_url;
	}

	public String getHeadline_url() {
		return headline_url;
	}

	public void setHeadline_url(String headline_url) {
		this.headline_url = headline_url;
	}

	public ArrayList<Type> getNewsTypts() {
		return newsTypts;
	}

	/**
	 * Stores the passed list itself; passing null makes getNewsTypts return null.
	 */
	public void setNewsTypts(ArrayList<Type> newsTypts) {
		this.newsTypts = newsTypts;
	}

	public ArrayList<NewsListItem> getNewsListItems() {
		return newsListItems;
	}

	/**
	 * The caller's list is kept, not copied.
	 */
	public void setNewsListItems(ArrayList<NewsListItem> newsListItems) {
		this.newsListItems = newsListItems;
	}

	public String getHeadline_title() {
		return headline_title;
	}

	public void setHeadline_title(String headline_title) {
		this.headline_title = headline_title;
	}

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

}
