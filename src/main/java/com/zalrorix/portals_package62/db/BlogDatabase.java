/*
 * Defines the SQLite schema for a local cache of blog entries: one table whose text columns mirror
 * BlogInfo fields, plus ten reserved columns, created the first time the database is opened.
 * DBService builds its inserts and reads its rows by these column-name constants. Every column
 * except _id is text, the counts included. The table name and insert column list are also written
 * out literally elsewhere, so a rename has to change those strings too.
 */
package com.zalrorix.portals_package62.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BlogDatabase extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper opens or creates the database file with this name in the app's private
	 * database directory.
	 */
	public static final String DATABASE_NAME = "portals_package62_blog.db";

	/**
	 * onCreate and DBService's insert statement spell this name out literally, so changing the
	 * constant alone does not rename the table they use.
	 */
	public static final String TABLE_NAME = "portals_package62";

	/**
	 * SQLiteOpenHelper compares this number with the stored one and calls onUpgrade when it is
	 * higher. onCreate runs only when the database file does not yet exist.
	 */
	public static final int VERSION = 1;

	/**
	 * Declared as INTEGER PRIMARY KEY, _id aliases SQLite's rowid and is assigned on insert.
	 * DBService sorts by it in descending order to list the newest rows first.
	 */
	public static final String FLD_ID = "_id";
	
	public static final String FLD_CONTENT_ID = "content_id";
	
	public static final String FLD_CONTENT_BODY = "content_body";
	
	public static final String FLD_USER_PIC = "user_pic";
	
	public static final String FLD_USER_NAME = "user_name";
	
	public static final String FLD_NICK_NAME = "nick_name";
	
	public static final String FLD_PUBLISH_DATE = "publish_date";
	
	public static final String FLD_PUBLISH_TYPE = "publish_type";
	
	public static final String FLD_REPLY_TIMES = "reply_times";
	
	public static final String FLD_REFER_TIMES = "refer_times";
	
	public static final String FLD_REFER_USER_NAME = "refer_user_name";
	
	public static final String FLD_REFER_NICK_NAME = "refer_nick_name";
	
	public static final String FLD_REFER_CONTENT_ID = "refer_content_id";
	
	public static final String FLD_REFER_CONTENT = "refer_content";
	
	public static final String FLD_PICTURE_URL = "pic_url";
	
	public static final String FLD_PICTURE_URL_REFER = "pic_url_refer";
	
	public static final String FLD_REFER_REPLY_TIMES = "refer_reply_times";
	
	public static final String FLD_REFER_REFER_TIMES = "refer_refer_times";
	
	/**
	 * DBService's insert and query never write or read the reserved columns, so they stay NULL.
	 */
	public static final String FLD_RESERVED1 = "reserved1";

	public static final String FLD_RESERVED2 = "reserved2";

	public static final String FLD_RESERVED3 = "reserved3";

	public static final String FLD_RESERVED4 = "reserved4";

	public static final String FLD_RESERVED5 = "reserved5";

	public static final String FLD_RESERVED6 = "reserved6";

	public static final String FLD_RESERVED7 = "reserved7";

	public static final String FLD_RESERVED8 = "reserved8";

	public static final String FLD_RESERVED9 = "reserved9";

	public static final String FLD_RESERVED10 = "reserved10";

	/**
	 * Nothing is opened here. The file is created or opened on the first getReadableDatabase or
	 * getWritableDatabase call.
	 */
	public BlogDatabase(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		StringBuffer sb = new StringBuffer();
		// IF NOT EXISTS makes the statement harmless if the table is already present.
		sb.append("CREATE TABLE IF NOT EXISTS portals_package62 (_id INTEGER PRIMARY KEY,");
		sb.append(FLD_CONTENT_ID + " text, ");
		sb.append(FLD_CONTENT_BODY + " text, ");
		sb.append(FLD_USER_PIC + " text, ");
		sb.append(FLD_USER_NAME + " text, ");
		sb.append(FLD_NICK_NAME + " text, ");
		sb.append(FLD_PUBLISH_DATE + " text, ");
		sb.append(FLD_PUBLISH_TYPE + " text, ");
		sb.append(FLD_REPLY_TIMES + " text, ");
		sb.append(FLD_REFER_TIMES + " text, ");
		sb.append(FLD_REFER_USER_NAME + " text, ");
		sb.append(FLD_REFER_NICK_NAME + " text, ");
		sb.append(FLD_REFER_CONTENT_ID + " text, ");
		sb.append(FLD_REFER_CONTENT + " text, ");
		sb.append(FLD_PICTURE_URL + " text, ");
		sb.append(FLD_PICTURE_URL_REFER + " text, ");
		sb.append(FLD_REFER_REPLY_TIMES + " text, ");
		sb.append(FLD_REFER_REFER_TIMES + " text, ");
		sb.append(FLD_RESERVED1 + " text, ");
		sb.append(FLD_RESERVED2 + " text, ");
		sb.append(FLD_RESERVED3 + " text, ");
		sb.append(FLD_RESERVED4 + " text, ");
		sb.append(FLD_RESERVED5 + " text, ");
		sb.append(FLD_RESERVED6 + " text, ");
		sb.append(FLD_RESERVED7 + " text, ");
		sb.append(FLD_RESERVED8 + " text, ");
		sb.append(FLD_RESERVED9 + " text, ");
		// The last column has no trailing comma. A new column must go before it, or the comma must
		// move.
		sb.append(FLD_RESERVED10 + " text ");
		sb.append(")");

		db.execSQL(sb.toString());
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
