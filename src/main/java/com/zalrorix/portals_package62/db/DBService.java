/*
 * Copies BlogInfo fields to and from the cache table defined by BlogDatabase, matching columns by
 * the helper's name constants. insertDB appends one row per call and checks nothing for
 * duplicates, so inserting the same entry twice stores two rows. query returns one page ordered
 * newest-first by _id. queryMore says whether a page starting at a given offset holds any row,
 * which lets callers decide whether to load more.
 */
package com.zalrorix.portals_package62.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalrorix.portals_package62.entity.share.BlogInfo;

import java.util.ArrayList;

public class DBService {
	/**
	 * The caller supplies the helper, which owns opening and reopening the database.
	 */
	private BlogDatabase mBlogDB;

	public DBService(BlogDatabase mBlogDB) {
		this.mBlogDB = mBlogDB;
	}

	/**
	 * 插入到数据库
	 * 
	 * @param mBlogInfo
	 *            the mBlogInfo
	 */
	public void insertDB(BlogInfo mBlogInfo) {
		// SQLiteOpenHelper opens this handle read-write unless the disk forces read-only, which is
		// why the insert below can succeed through it.
		SQLiteDatabase db = mBlogDB.getReadableDatabase();

		// Columns and the value array are paired by position, 17 each, so reordering one without
		// the other stores values in the wrong columns. _id is left out so SQLite assigns it.
		String sql = "insert into portals_package62 (content_id,content_body,nick_name,pic_url,pic_url_refer,publish_date,publish_type,refer_content,refer_content_id,refer_nick_name,refer_refer_times,refer_reply_times,refer_times,refer_user_name,reply_times,user_name,user_pic) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		Object mValue[] = { mBlogInfo.getContentID(), mBlogInfo.getContent(),
				mBlogInfo.getNickName(), mBlogInfo.getUrl(), mBlogInfo.getReferUrl(),
				mBlogInfo.getPublishDate(), mBlogInfo.getPublishType(),
				mBlogInfo.getReferContent(), mBlogInfo.getReferContentID(),
				mBlogInfo.getReferNickName(), mBlogInfo.getReferReferTimes(),
				mBlogInfo.getReferReplyTimes(), mBlogInfo.getReferTimes(),
				mBlogInfo.getReferUserName(), mBlogInfo.getReplyTimes(),
				mBlogInfo.getUserName(), mBlogInfo.getUserPic()};

		// Values go in as bound arguments, so quotes in the content need no escaping. A null
		// getter result is stored as NULL.
		db.execSQL(sql, mValue);

		// Closing this handle is harmless to later calls, because the helper reopens the database
		// on the next getReadableDatabase.
		db.close();
	}

	public void deleteDB(String userName) {

	}

	public void updateDB(BlogInfo mBlogInfo) {

	}

	/**
	 * 按偏移量和条数分页查询数据，按_id倒序
	 * 
	 * @return list
	 */
	public ArrayList<BlogInfo> query(int offset, int maxResult) {
		ArrayList<BlogInfo> blogInfos = new ArrayList<BlogInfo>();
		SQLiteDatabase db = mBlogDB.getReadableDatabase();
		// The limit string uses SQLite's "offset,count" form. With offset 20 and maxResult 20 it
		// returns the 21st through 40th newest rows. A null column list selects all columns.
		Cursor cursor = db.query(mBlogDB.TABLE_NAME, null, null, null, null,
				null, mBlogDB.FLD_ID + " DESC", offset + "," + maxResult);
		BlogInfo mBlogInfo;
		// Columns are looked up by name, so their order in the table does not matter here.
		while (cursor.moveToNext()) {
			mBlogInfo = new BlogInfo();
			mBlogInfo.setContent(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_CONTENT_BODY)));
			mBlogInfo.setContentID(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_CONTENT_ID)));
			mBlogInfo.setNickName(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_NICK_NAME)));
			mBlogInfo
					.setUrl(cursor.getString(cursor.getColumnIndex(mBlogDB.FLD_PICTURE_URL)));
			mBlogInfo.setReferUrl(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_PICTURE_URL_REFER)));
			mBlogInfo.setPublishDate(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_PUBLISH_DATE)));
			mBlogInfo.setPublishType(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_PUBLISH_TYPE)));
			mBlogInfo.setReferContent(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_REFER_CONTENT)));
			mBlogInfo.setReferContentID(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_REFER_CONTENT_ID)));
			mBlogInfo.setReferNickName(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_REFER_NICK_NAME)));
			mBlogInfo.setReferReferTimes(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_REFER_REFER_TIMES)));
			mBlogInfo.setReferReplyTimes(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_REFER_REPLY_TIMES)));
			mBlogInfo.setReferTimes(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_REFER_TIMES)));
			mBlogInfo.setReferUserName(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_REFER_USER_NAME)));
			mBlogInfo.setReplyTimes(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_REPLY_TIMES)));
			mBlogInfo.setUserName(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_USER_NAME)));
			mBlogInfo.setUserPic(cursor.getString(cursor
					.getColumnIndex(mBlogDB.FLD_USER_PIC)));
			blogInfos.add(mBlogInfo);
		}
		// The cursor is closed before returning. The list keeps the String values already copied
		// out of it.
		cursor.close();
		return blogInfos;
	}
	
	/**
	 * 判断是否还有更多数据
	 * @param offset 起始偏移量
	 * @return 偏移量之后是否还有数据
	 */
	public boolean queryMore(int offset){
		SQLiteDatabase db = mBlogDB.getReadableDatabase();
		// The page size here is fixed at 20, but only the first moveToNext is used. With 35 rows,
		// offset 20 gives true and offset 40 gives false.
		Cursor cursor = db.query(mBlogDB.TABLE_NAME, null, null, null, null,
				null, mBlogDB.FLD_ID + " DESC", offset + "," + 20);
		boolean hasMore = cursor.moveToNext();
		cursor.close();
		return hasMore;
	}
}
