/*
 * Holds app-wide static state: string error codes, two isException helpers that match text against
 * those codes, server endpoint strings, and mutable flags and screen sizes shared across screens.
 * The codes are decimal strings compared by exact equality, never parsed as numbers. Every field
 * without final is a plain static with no synchronization, so any class can reassign it and every
 * reader sees the latest value.
 */
package com.zalrorix.portals_package62.constants;

import java.io.UnsupportedEncodingException;

public class Constants {
	/**
	 * Empty until some code assigns the user's number.
	 */
	public static String mobileNumber = "";//用户手机号码
	/**
	 * Null until assigned; readers must handle null.
	 */
	public static String textSize;
	/**
	 * isException tests these error codes: "10" through "15" and "18".
	 */
	public static final String EXCEPTION = "18";
	public static final String MALFORMEDURLEXCEPTION = "10";
	public static final String PROTOCOLEXCEPTION = "11";
	public static final String UNSUPPORTEDENCODINGEXCEPTION = "12";
	public static final String IOEXCEPTION = "13";
	public static final String UNKNOWNHOSTEXCEPTION = "14";
	public static final String OTHEREXCEPTION = "15";
	/**
	 * "16" is not among the codes isException checks, so a value equal to PARSEREXCEPTION makes
	 * both overloads return false.
	 */
	public static final String PARSEREXCEPTION = "16";
	public static final Byte[] BYTE_MALFORMEDURLEXCEPTION = { 0x0A };
	public static final Byte[] BYTE_PROTOCOLEXCEPTION = { 0x0B };
	/**
	 * Stored as a String, so callers that need a count must parse it.
	 */
	public static final String preInfoNum = "20";
	
	/**
	 * Decodes the whole array as UTF-8 and needs an exact match, so the bytes of "13" give true
	 * and the bytes of "13\n" give false. A null array throws from the String constructor.
	 */
	public static boolean isException(byte[] b){
		String res = null;
		try {
			res = new String(b, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// UTF-8 is always supported on Java, so this branch is not expected to run; if it did,
			// the method would report no error code.
			return false;
		}
		if(res.equals(IOEXCEPTION) || res.equals(MALFORMEDURLEXCEPTION) || res.equals(PROTOCOLEXCEPTION) ||
				res.equals(UNSUPPORTEDENCODINGEXCEPTION) || res.equals(UNKNOWNHOSTEXCEPTION) || res.equals(OTHEREXCEPTION) || res.equals(EXCEPTION)){
			return true;
		}
		return false;
	}
	
	/**
	 * Same exact comparison without decoding. A null str throws NullPointerException because
	 * equals is called on it.
	 */
	public static boolean isException(String str){
		if(str.equals(IOEXCEPTION) || str.equals(MALFORMEDURLEXCEPTION) || str.equals(PROTOCOLEXCEPTION) || 
				str.equals(UNSUPPORTEDENCODINGEXCEPTION) || str.equals(UNKNOWNHOSTEXCEPTION) || str.equals(OTHEREXCEPTION) || str.equals(EXCEPTION)){
			return true;
		}
		return false;
	}
	
	/**
	 * Starts empty and is filled in at runtime.
	 */
	public static String infoAddress = "";
	/**
	 * 服务器地址
	 */
	public static String SERVER_IP_FEEDBACK = "http://p.portal-server.example/pushmessage/cloudmail-feedback.php";
	/**
	 * These endpoints are not final, so they can be reassigned at runtime to point elsewhere.
	 */
	public static String SERVER_IP_SENDMAIL = "http://p.portal-server.example/pushmessage/cloudmail-sendmessage.php";
	public static String SERVER_IP_UPGRADE = "http://p.portal-server.example/pushmessage/cloudmail-upgrade.php";
	public static String SERVER_IP_WAPMAIL = "http://p.portal-server.example/pushmessage/cloudmail-wapmail.php";
	public static String SERVER_IP_PUSHMAIL = "http://p.portal-server.example/pushmessage/cloudmail-verify.php";
	public static String SERVER_IP_UPLOADPIC = "http://p.portal-server.example/pushmessage/cloudmail-picture.php";
	/**
	 * Ends with a slash, so callers append a file name rather than query parameters.
	 */
	public static String SERVER_IP_DOWNLOADPORTRAIT =  "http://p.portal-server.example/portrait/";
	public static String SERVER_IP_UPLOADPORTRAIT = "http://p.portal-server.example/pushmessage/cloudmail-portrait.php";
	public static String SERVER_IP_ASKPORTRAIT = "http://p.portal-server.example/pushmessage/cloudmail-ask-portrait.php";
	public static String SERVER_IP_UPLOADAUDIO = "http://p.portal-server.example/pushmessage/cloudmail-audio.php";
	public static String SERVER_IP_MANAGEMAILLIST = "http://p.portal-server.example/pushmessage/cloudmail-maillist.php";
	
	/**
	 * 博客接口
	 */
	public static String  SERVER_IP_BLOGLIST = "http://t.portal-server.example/weibo/index.php?s=/Space/blogListMobile";
	/**
	 * The blog endpoints share one base and differ only in the s route parameter.
	 */
	public static String  SERVER_IP_BLOGBUDDYLIST = "http://t.portal-server.example/weibo/index.php?s=/Space/blogBuddyList";
	public static String  SERVER_IP_COMMENTLIST = "http://t.portal-server.example/weibo/index.php?s=/Space/commentList";
	public static String  SERVER_IP_BLOGSEND = "http://t.portal-server.example/weibo/index.php?s=/Space/sendBlog";
	public static String  SERVER_IP_BLOGREDIRECT = "http://t.portal-server.example/weibo/index.php?s=/Space/relayBlog";
	public static String  SERVER_IP_BLOGCOMMENT = "http://t.portal-server.example/weibo/index.php?s=/Space/commentBlog";
	public static String  SERVER_IP_BLOGDETAIL = "http://t.portal-server.example/weibo/index.php?s=/Space/getDetail";
	public static String  SERVER_IP_BLOGCOLLECT = "http://t.portal-server.example/weibo/index.php?s=/Space/collectBlog";
	public static String  SERVER_IP_BLOGPICTURE = "http://t.portal-server.example/weibo/index.php?s=/Space/uploadPicture";
	/**
	 * Like the portrait base, this is a directory prefix for attachment file names.
	 */
	public static String  SERVER_IP_BLOGATTACH ="http://t.portal-server.example/weibo/Public/attachments/photo/";
	
	/**
	 * Both stay 0 until assigned; code that scales by them must not rely on them before that.
	 */
	public static int screenWidth = 0;
	public static int screenHeigth = 0;
	public static boolean isLogIn = false;
	public static boolean isReadMsg = false;
	/**
	 * Ids are kept as strings, presumably so they can be sent as request parameters without
	 * conversion.
	 */
	public static String companyId = "3";
	public static String ExhibitionSection = "4";//优惠会展专区id
	public static boolean isFull = false;
	public static String shareUrl = "";//分享的地址
	public static boolean isTurn = false; //是否跳转到消息首页
}
