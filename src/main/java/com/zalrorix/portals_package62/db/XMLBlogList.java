/*
 * Parses an XML string of microblog posts into BlogInfo objects added to a list the caller
 * supplies. analyzeBlogList clears the list and builds a DOM parser that asks for external
 * entities to be turned off. It then parses the string's UTF-8 bytes, collects every "blog"
 * element and passes them to getBlogs. For each element node, getBlogs reads the text of known
 * child tags, using empty strings for anything missing, and adds one BlogInfo. Errors are caught
 * rather than thrown, so the list can end up empty or only partly filled.
 */
package com.zalrorix.portals_package62.db;

import com.zalrorix.portals_package62.entity.share.BlogInfo;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 微博信息解析器
 * 
 */
public class XMLBlogList {
	/**
	 * 解析微博数据信息
	 * 
	 * @param strXMLData
	 * @param listBlog
	 */
	public void analyzeBlogList(String strXMLData,
			ArrayList<BlogInfo> listBlog) {
		try {
			// Clearing comes first, so if parsing fails the caller is left with an empty list
			// rather than entries from an earlier call.
			listBlog.clear();
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// 禁止解析外部实体
			try {
				// setFeature throws if the parser lacks a feature; the catch below ignores that,
				// and parsing goes on with the factory's defaults.
				domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
				domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// 解析器不支持这些特性
			}
			// With expansion off, entity references stay as separate reference nodes in the tree
			// instead of being replaced by their text.
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			// A null strXMLData throws a NullPointerException here, which the final catch absorbs,
			// leaving the list empty.
			ByteArrayInputStream biData = new ByteArrayInputStream(strXMLData.getBytes("UTF-8"));
			Document doc = dombuilder.parse(biData);

			// getElementsByTagName returns every descendant element named "blog" at any depth, in
			// document order, not just the root's direct children.
			NodeList blogs = doc.getDocumentElement().getElementsByTagName(
					"blog");
			getBlogs(blogs, listBlog);
		} catch (ParserConfigurationException e) {
			// Each failure is only printed and the method returns normally; because getBlogs
			// catches its own errors, these cases leave the list as cleared above.
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Appends to listBlog without clearing it, so a direct call adds to whatever is already there;
	 * a null NodeList leaves the list unchanged.
	 */
	public void getBlogs(NodeList blogs, ArrayList<BlogInfo> listBlog) {
		if (blogs != null) {
			try {
			for (int i = 0; i < blogs.getLength(); i++) {
				Node nodeBlog = blogs.item(i);

				// Only element nodes produce a BlogInfo; lists from getElementsByTagName hold only
				// elements, so on the analyzeBlogList path this test always passes.
				if (nodeBlog.getNodeType() == Node.ELEMENT_NODE) {
					NodeList listNodes = nodeBlog.getChildNodes();
					if (listNodes != null) {
						// Every field starts as "", so a missing child tag gives an empty string
						// in BlogInfo, never null.
						String strUserHead = "";
						String strUserName = "";
						String strNickName = "";
						String strPicUrl = "";
						String strContentID = "";
						String strContentBody = "";
						String strPublishDate = "";
						String strPublishType = "";
						String strReplyTimes = "";
						String strReferTimes = "";

						String strReferUserName = "";
						String strReferNickName = "";
						String strReferContentID = "";
						String strReferContent = "";
						String strReferPicUrl = "";
						String strReferReplyTimes = "";
						String strReferReferTimes = "";
						
						// Child names are matched exactly and case-sensitively, and whitespace
						// text nodes and unknown tags fall through every branch. If a tag appears
						// twice, a later occurrence with content overwrites the earlier value.
						for (int j = 0; j < listNodes.getLength(); j++) {
							Node node = listNodes.item(j);

							if (node.getNodeName().equals("user_head")) { // 用户头像
								// Only the first child's value is read: text after a leading
								// comment is skipped, and an element child has a null value, which
								// becomes "".
								if(node.getFirstChild()!=null) {
									strUserHead = node.getFirstChild().getNodeValue();
									if (strUserHead == null) {
										strUserHead = "";
									}
								}
							} else if (node.getNodeName().equals("user_name")) { // 用户名
								if(node.getFirstChild()!=null) {
									strUserName = node.getFirstChild().getNodeValue();
									if (strUserName == null) {
										strUserName = "";
									}
								}
							} else if (node.getNodeName().equals("nick_name")) { // 昵称
								if(node.getFirstChild()!=null) {
									strNickName = node.getFirstChild().getNodeValue();
									if (strNickName == null) {
										strNickName = "";
									}
								}
							} else if (node.getNodeName().equals("content_id")) { //内容ID
								if(node.getFirstChild()!=null) {
									strContentID = node.getFirstChild().getNodeValue();
									if (strContentID == null) {
										strContentID = "";
									}
								}
							} else if (node.getNodeName().equals("content_body")) { //微博内容
								if(node.getFirstChild()!=null) {
									strContentBody = node.getFirstChild().getNodeValue();
									if (strContentBody == null) {
										strContentBody = "";
									}
								}
							} else if(node.getNodeName().equals("media_body")) { //图片
								if(node.getFirstChild()!=null) {
									strPicUrl = node.getFirstChild().getNodeValue();
									if (strPicUrl == null) {
										strPicUrl = "";
									}
								}
								// The 7 characters of "/photo/" are cut off, so "/photo/a.jpg"
								// becomes "a.jpg"; other values, including "", pass through
								// unchanged.
								if(strPicUrl.startsWith("/photo/")) {
									strPicUrl = strPicUrl.substring(7);
								}
							} else if (node.getNodeName().equals("post_time")) { // 发表时间
								if(node.getFirstChild()!=null) {
									strPublishDate = node.getFirstChild().getNodeValue();
									if (strPublishDate == null) {
										strPublishDate = "";
									}
								}
							} else if (node.getNodeName().equals("publish_type")) { // 消息类型
								if(node.getFirstChild()!=null) {
									strPublishType = node.getFirstChild().getNodeValue();
									if (strPublishType == null) {
										strPublishType = "";
									}
								}
							} else if (node.getNodeName().equals("replytimes")) { // 评论次数
								if(node.getFirstChild()!=null) {
									strReplyTimes = node.getFirstChild().getNodeValue();
									if (strReplyTimes == null) {
										strReplyTimes = "";
									}
								}
							} else if (node.getNodeName().equals("zftimes")) { // 转发次数
								if(node.getFirstChild()!=null) {
									strReferTimes = node.getFirstChild().getNodeValue();
									if (strReferTimes == null) {
										strReferTimes = "";
									}
								}
							} else if(node.getNodeName().equals("oldusername")) { //被转发用户名
								if(node.getFirstChild()!=null) {
									strReferUserName = node.getFirstChild().getNodeValue();
									if (strReferUserName == null) {
										strReferUserName = "";
									}
								}
							} else if(node.getNodeName().equals("oldnickname")) { //被转发昵称
								if(node.getFirstChild()!=null) {
									strReferNickName = node.getFirstChild().getNodeValue();
									if (strReferNickName == null) {
										strReferNickName = "";
									}
								}
							} else if(node.getNodeName().equals("oldcontentid")) { //被转发id
								if(node.getFirstChild()!=null) {
									strReferContentID = node.getFirstChild().getNodeValue();
									if (strReferContentID == null) {
										strReferContentID = "";
									}
								}
							}else if(node.getNodeName().equals("oldContent")) { //被转发内容
								if(node.getFirstChild()!=null) {
									strReferContent = node.getFirstChild().getNodeValue();
									if (strReferContent == null) {
										strReferContent = "";
									}
								}
							} else if(node.getNodeName().equals("oldmediabody")) { //被转发的图片
								if(node.getFirstChild()!=null) {
									strReferPicUrl = node.getFirstChild().getNodeValue();
									if (strReferPicUrl == null) {
										strReferPicUrl = "";
									}
								}
								// Same prefix strip as for media_body, applied to the forwarded
								// post's picture.
								if(strReferPicUrl.startsWith("/photo/")) {
									strReferPicUrl = strReferPicUrl.substring(7);
								}
							} else if(node.getNodeName().equals("oldreplytimes")) { //被转发的评论次数
								if(node.getFirstChild()!=null) {
									strReferReplyTimes = node.getFirstChild().getNodeValue();
									if (strReferReplyTimes == null) {
										strReferReplyTimes = "";
									}
								}
							} else if(node.getNodeName().equals("oldzftimes")) { //被转发的转发次数
								if(node.getFirstChild()!=null) {
									strReferReferTimes = node.getFirstChild().getNodeValue();
									if (strReferReferTimes == null) {
										strReferReferTimes = "";
									}
								}
							}
						}
						
						//保存当前数据处理
						BlogInfo infoBlog = new BlogInfo();
						// Counts stay as the raw strings from the XML and are not parsed here;
						// media_body goes to setUrl and user_head goes to setUserPic.
						infoBlog.setUserName(strUserName); //用户名
						infoBlog.setNickName(strNickName); //用户昵称
						infoBlog.setUserPic(strUserHead); //用户头像
						infoBlog.setContentID(strContentID); //微博ID
						infoBlog.setContent(strContentBody); //微博内容
						infoBlog.setUrl(strPicUrl); //微博相关图片
						infoBlog.setPublishDate(strPublishDate); //发布日期
						infoBlog.setPublishType(strPublishType); //发布消息类型
						infoBlog.setReplyTimes(strReplyTimes); //回复数量
						infoBlog.setReferTimes(strReferTimes); //转发数量
						infoBlog.setReferContentID(strReferContentID); //被转发微博ID
						infoBlog.setReferContent(strReferContent); //被转发微博内容
						infoBlog.setReferUserName(strReferUserName); //被转发微博用户名
						infoBlog.setReferNickName(strReferNickName); //被转发微博用户昵称
						infoBlog.setReferUrl(strReferPicUrl); //被转发微博图片
						infoBlog.setReferReplyTimes(strReferReplyTimes); //被转发回复数量
						infoBlog.setReferReferTimes(strReferReferTimes); //被转发转发数量
						
						// One BlogInfo is added per blog element even if none of its children
						// matched, in which case every field is "".
						listBlog.add(infoBlog);
					}
				}
			}
			} catch(Exception ex) {
				// An exception ends the loop early, and entries added before it stay in the list.
				ex.getStackTrace();
			}
		}
	}
}
