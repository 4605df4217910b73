/*
 * Shows a friends screen: loadView inflates the friend_list layout and then calls initView, which
 * looks up views inside mainView and so must run only after mainView is set. initView attaches one
 * shared click listener to both buttons and backs the list with a FriendListAdapter built from the
 * activity alone.
 */
package com.zalrorix.portals_package62.views.subview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.adpater.FriendListAdapter;

public class FriendsView extends SubBaseView {

	private Activity activity = null;
	
	public FriendsView(Activity activity) {
		this.activity = activity;
	}
	
	private FriendListAdapter mfriendListAdpater	= null;
	public SubBaseView loadView() {
		this.mainView = activity.getLayoutInflater().inflate(R.layout.friend_list, null);
		initView();
		return this;
	}
	
	/**
	 * One listener serves both buttons and tells them apart by the clicked view's ID.
	 */
	private View.OnClickListener clickBtn = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			if( v.getId() == R.id.friend_btn )
			{
				
			}else if( v.getId() == R.id.category_btn ){
				
			}
		}
	}; 
	
	private void initView() 
	{
		Button templBtn	= (Button)mainView.findViewById(R.id.friend_btn);
		templBtn.setOnClickListener(clickBtn);
		templBtn	= (Button)mainView.findViewById(R.id.category_btn);
		templBtn.setOnClickListener(clickBtn);
		
		ListView ftempLV = (ListView)mainView.findViewById(R.id.friend_list);
		mfriendListAdpater = new FriendListAdapter(activity);
		ftempLV.setAdapter(mfriendListAdpater);
		ftempLV.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
			}
		});

	}

}
