/*
 * Shows a blog list: loadView inflates the list, fills it from the local database and, on its
 * first call only, starts refreshBlog. refreshBlog posts the newest known content ID to the server
 * on a background thread, flags fetched blogs newer than that ID and puts them at the head of a
 * copy of the list, and writes every fetched blog to the database. The copy then replaces
 * blogInfoList, and a Handler message hands that list to the adapter. The click listener reads
 * blogInfoList at tap time, so it opens whatever entry the current list holds at that position.
 */
package com.zalrorix.portals_package62.views.subview;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.adpater.BlogHomeListAdapter;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.db.BlogDatabase;
import com.zalrorix.portals_package62.db.DBService;
import com.zalrorix.portals_package62.db.XMLBlogList;
import com.zalrorix.portals_package62.entity.share.BlogInfo;
import com.zalrorix.portals_package62.utils.ZakiUtil;
import com.zalrorix.portals_package62.views.sonviews.BlogDescActivity;

import java.util.ArrayList;

public class BlogsView extends SubBaseView {

	private Activity activity = null;
	
	private BlogHomeListAdapter homeBlogListAdapter;
	private ArrayList<BlogInfo> blogInfoList = new ArrayList<BlogInfo>();
	/**
	 * Only the first loadView triggers a server refresh; later calls just reload from the
	 * database.
	 */
	private boolean isFirstRefresh = true;
	
	public BlogsView(Activity activity) {
		this.activity = activity;
		db = new BlogDatabase(activity);
		dbService = new DBService(db);
	}

	public SubBaseView loadView() {
		this.mainView = activity.getLayoutInflater().inflate(R.layout.blog_list, null);
		
		ListView blogLv = (ListView)mainView.findViewById(R.id.blog_list);
		homeBlogListAdapter = new BlogHomeListAdapter(activity, blogInfoList);
		blogLv.setAdapter(homeBlogListAdapter);
		blogLv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				Intent it = new Intent(activity, BlogDescActivity.class);
				it.putExtra("BlogInfo", blogInfoList.get(position));
				activity.startActivity(it);
			}
		});
		
		// The database load runs before the refresh so that refreshBlog reads the stored first
		// item's content ID as its threshold.
		getBlogFromDB();
		if(isFirstRefresh){
			refreshBlog();
			isFirstRefresh = false;
		}
		
		return this;
	}
	
	private BlogDatabase db = null;
	private DBService dbService = null;
	private void getBlogFromDB(){
		// This replaces the list reference rather than its contents, so the adapter has to be
		// given the new list before it is notified.
		blogInfoList = dbService.query(0, 20);
		homeBlogListAdapter.setBlogInfoList(blogInfoList);
		homeBlogListAdapter.notifyDataSetChanged();
	}
	
	private boolean m_bRefresh = false;
	public void refreshBlog() 
	{
		{
			String strBlogID = "0";
			long nContentID = -1;
			// The first entry's content ID is the threshold sent to the server; an empty list or
			// an unparsable ID leaves it at -1, and then "0" is sent. Example: a first ID of
			// "1052" sends "1052", while "abc" sends "0".
			if( blogInfoList != null && blogInfoList.size() > 0 )
			{
				BlogInfo tempBlog = blogInfoList.get(0); 
				try
				{
					nContentID = Long.parseLong(tempBlog.getContentID());
				}
				catch( Exception e )
				{
				}
			}
			if( nContentID >= 0 )
			{
				strBlogID = "" + nContentID;
			}
			
			try
			{
				new AsyncTask<String, Void, Integer>() 
			   	{
					@Override
					protected Integer doInBackground(String... params) 
			        {
						
			        	// With no handler, no result can reach the list, so the task returns
			        	// before fetching anything.
			        	if( refreshHandler == null )
			        	{
			        		m_bRefresh	= false;
			        		return 0;
			        	}
			        	
			        	if( params == null || params.length < 1 )
			    		{
			    			m_bRefresh	= false;
			    			Message msg = refreshHandler.obtainMessage();
							msg.what = COMM_BLOG_LIST_REFRESH;
							msg.sendToTarget();
							
			    			return 0;
			    		}
			        	
			        	String strBlogID	= params[0];
						if( strBlogID == null )
							strBlogID	= "";
						if( strBlogID.equals("") )
							strBlogID	= "0";

						ArrayList<String> arrParamName = new ArrayList<String>();
						arrParamName.add("email");
						arrParamName.add("password");
						arrParamName.add("content_id");
						
						ArrayList<String> arrParamValue = new ArrayList<String>();
						arrParamValue.add("user@mail.example");
						arrParamValue.add("PASSWORD_PLACEHOLDER");
						arrParamValue.add(strBlogID);

						String strRsp = ZakiUtil.postHttpContent(Constants.SERVER_IP_BLOGLIST, arrParamName, arrParamValue);
						ArrayList<BlogInfo> listBlogs = new ArrayList<BlogInfo>();
						XMLBlogList xmlBlog = new XMLBlogList();
						xmlBlog.analyzeBlogList(strRsp, listBlogs);
			        	if( listBlogs.size() <= 0 )
						{
			        		m_bRefresh	= false;
			        		
			        		Message msg = refreshHandler.obtainMessage();
							msg.what = COMM_BLOG_LIST_REFRESH;
							msg.sendToTarget();
							
							return 0;
						}
						
						BlogInfo tempBlog = null;
						long nContentID 	= -1;
						// The threshold is read again from the list as it stands now, not taken
						// from params.
						if( blogInfoList != null && blogInfoList.size() > 0 )
						{
							tempBlog	= blogInfoList.get(0);	
							try
							{
								nContentID	= Long.parseLong(tempBlog.getContentID());
							}
							catch( Exception e )
							{
							}
						}
						
						ContentResolver resolver = activity.getContentResolver();
						if( resolver == null )
						{
							m_bRefresh	= false;
							Message msg = refreshHandler.obtainMessage();
							msg.what = COMM_BLOG_LIST_REFRESH;
							msg.sendToTarget();
							
							return 0;
						}
						
						long nContentIDCurr	= -1;
						// 新微博加在副本上，适配器手里的列表只在主线程换掉
						ArrayList<BlogInfo> listNew = new ArrayList<BlogInfo>(blogInfoList);
						// Walking the fetched list backwards and inserting each new blog at index
						// 0 keeps the server's order at the head. Example: fetched [105, 104, 103]
						// with threshold 103 skips 103, inserts 104, then 105, giving [105, 104,
						// old...].
						for( int i = listBlogs.size() - 1; i >= 0; i-- )
						{
							tempBlog	= listBlogs.get(i);
							try
							{
								nContentIDCurr	= Long.parseLong(tempBlog.getContentID());
							}
							catch( Exception e )
							{
								e.printStackTrace();
							}
							
							if( nContentIDCurr > nContentID )
							{
								tempBlog.setNewFlag("1");
								listNew.add(0, tempBlog);
							}
							
							Log.v("file", "insert....referNickName="+tempBlog.getReferNickName());
							// Every fetched blog is stored, whether or not it counted as new.
							dbService.insertDB(tempBlog);
						}
						
						blogInfoList = listNew;
						m_bRefresh	= false;
						// The handler runs on the thread that created this view, and the adapter
						// is handed the new list there.
						Message msg = refreshHandler.obtainMessage();
						msg.what = COMM_BLOG_LIST_REFRESH;
						msg.sendToTarget();
			        	return 0;
			        }
				}.execute(strBlogID);
			}
			catch( Exception e )
			{
				// If starting the task throws, the same refresh message is still sent, so the
				// adapter is rebound to the current list.
				m_bRefresh	= false;
				if( refreshHandler != null )
				{
					Message msg = refreshHandler.obtainMessage();
					msg.what = COMM_BLOG_LIST_REFRESH;
					msg.sendToTarget();
				}
				
				e.printStackTrace();
			}
			
			
			
		}
		
	}
	
	private final int COMM_BLOG_LIST_REFRESH	= 2;
	/**
	 * Every exit of the background task that has a handler sends COMM_BLOG_LIST_REFRESH, so the
	 * adapter is rebound even when nothing new arrived.
	 */
	private Handler refreshHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			if( msg.what == COMM_BLOG_LIST_REFRESH )
			{
				// This passes blogInfoList as it is now, which a finished refresh has replaced
				// with the merged copy.
				homeBlogListAdapter.setBlogInfoList(blogInfoList);
				homeBlogListAdapter.notifyDataSetChanged();
				return;
			}
		}
	};
}
