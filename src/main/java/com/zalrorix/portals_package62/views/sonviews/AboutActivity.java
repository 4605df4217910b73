/*
 * Shows an about screen filled from the server. onCreate starts one network fetch with a progress
 * dialog, and the result callback hands the parsed entity to initView. initView loads a logo, from
 * a cached file or by download, and adds one label/value row per name/value pair. Tapping a value
 * opens a browser, an email composer or the dialer, chosen by the row's label, which is stored as
 * the view's tag.
 */
package com.zalrorix.portals_package62.views.sonviews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrorix.framework.dialog.MyProgressDialog;
import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.local.LocalTaskLoadImageFromSDCard;
import com.zalrorix.framework.local.LocalTaskLoadImageFromSDCardInterface;
import com.zalrorix.framework.multi.MultiNetConnection;
import com.zalrorix.framework.multi.MultiNetResultInterface;
import com.zalrorix.framework.multi.NetTask;
import com.zalrorix.framework.multi.NewsImageBack;
import com.zalrorix.framework.net.NetTaskResultInterface;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.parse.about.AboutNameValue;
import com.zalrorix.portals_package62.parse.about.AboutParse;
import com.zalrorix.portals_package62.parse.about.AboutParseEntity;
import com.zalrorix.portals_package62.utils.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends Activity {
	/**
	 * Cache for the logo. down_img turns the logo URL into a file name inside this directory, so
	 * the same URL always maps to the same cached file.
	 */
	private FileManager fm_about = new FileManager("portals_package62/fm_about");
	private LinearLayout frame_text = null;
	private List<AboutNameValue> nameValues = null;
	/**
	 * Matches the tag, which is the row label set in setTextView, against localized string
	 * resources. A row gets an action only if the server's label equals one of them exactly; for
	 * example, a label equal to R.string.email turns the value into a mailto URI.
	 */
	private View.OnClickListener clickTextView = new View.OnClickListener(){
		public void onClick(View v) {
			String tag = v.getTag().toString();
			if(tag.equals(AboutActivity.this.getString(R.string.company_name))){
				
			}else if(tag.equals(AboutActivity.this.getString(R.string.mobile_website))){
				String right = ((TextView)v).getText().toString();
				startIE(right);
			}else if(tag.equals(AboutActivity.this.getString(R.string.web_website))){
				String right = ((TextView)v).getText().toString();
				startIE(right);
			}else if(tag.equals(AboutActivity.this.getString(R.string.email))){
				String right = ((TextView)v).getText().toString();
				// startActivity throws if no app handles the intent, so this catch keeps a missing
				// mail app from ending the activity.
				try{
					Uri uri = Uri.parse("mailto:" + right);
					Intent it = new Intent(Intent.ACTION_SENDTO, uri);
					AboutActivity.this.startActivity(it);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}else if(tag.equals(AboutActivity.this.getString(R.string.tel))){
				String right = ((TextView)v).getText().toString();
				startTel(right);
			}else if(tag.equals(AboutActivity.this.getString(R.string.tel1))){
				String right = ((TextView)v).getText().toString();
				startTel(right);
			}else if(tag.equals(AboutActivity.this.getString(R.string.mobile_number))){
				String right = ((TextView)v).getText().toString();
				startTel(right);
			}else if(tag.equals(AboutActivity.this.getString(R.string.chuanzhen))){
				String right = ((TextView)v).getText().toString();
				startTel(right);
			}else if(tag.equals(AboutActivity.this.getString(R.string.contact_address))){
				
			}
		}
	};
	
	private MyProgressDialog myProgressDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		Button back = (Button)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Runs after setContentView because the result callback looks up views in this layout.
		netWork_about();
	}
	
	private void initView(AboutParseEntity entity){
		nameValues = entity.getNameValueList();
		//image
		ImageView imgView = (ImageView)findViewById(R.id.img);
		String picPath = entity.getLogoUrl();
		// A null, empty or whitespace-only logo URL skips image loading and leaves the layout's
		// own image in place.
		if(picPath != null && !picPath.trim().equals("")){
			down_img(picPath, imgView);
		}
		//nameValue
		frame_text = (LinearLayout)findViewById(R.id.frame);
		// A null list adds no rows; otherwise rows appear in list order.
		if(nameValues != null){
			for(int i = 0; i < nameValues.size(); i++){
				setTextView(nameValues.get(i).getName(), nameValues.get(i).getValue());
			}
		}
	}
	
	private void setTextView(String left, String right){
		// Inflated with no parent so it can be added to frame_text below.
		View itemFrame = getLayoutInflater().inflate(R.layout.about_item, null);
		TextView leftView = (TextView)itemFrame.findViewById(R.id.left);
		leftView.setText(left + " : ");
		TextView rightView = (TextView)itemFrame.findViewById(R.id.right);
		rightView.setText(right);
		rightView.setOnClickListener(clickTextView);
		// The tag holds the bare label, without the " : " suffix, so clickTextView can compare it
		// with string resources.
		rightView.setTag(left);
		frame_text.addView(itemFrame);
	}
	
	private void startIE(String url){
		try {
			Intent intent = new Intent(); 
			intent.setAction(Intent.ACTION_VIEW); 
			Uri content_url = Uri.parse(url); 
			intent.setData(content_url); 
			// Any failure, such as no app to open the URI, is silently ignored.
			startActivity(intent);
		} catch (Exception e) {
		}
	}
	
	private void startTel(String telNumber){
		// ACTION_DIAL only opens the dialer with the number filled in; it places no call.
		Uri uri = Uri.parse("tel:" + telNumber);
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		startActivity(it);
	}
	
	/**
	 * 根据图片url地址下载图片
	 * @param url
	 * @param imgView
	 */
	private void down_img(String url, final ImageView imgView){
		// Both the network and the cached branch use this path, so a downloaded logo is read from
		// the same location next time.
		String id = fm_about.getFileName(url);
		String path = fm_about.getDirPath() + "/" +id;
		File file = new File(path);
		//判断有无缓存,有缓存直接显示，无缓存发起网络请求
		if(!file.exists()){
			List<NetTask> netTasks = new ArrayList<NetTask>(3);
			MultiNetConnection multiImgDown = new MultiNetConnection(new MultiNetResultInterface() {
				@Override
				public void NetResultSuccessInterface(NetTask successTask) {
					// Only a successful download changes the image; the failure callback below
					// does nothing, so the default image stays.
					if(successTask != null){
						Bitmap bm = (Bitmap)successTask.getResult();
						if(bm != null && imgView != null){
							imgView.setImageBitmap(bm);
						}
					}
				}
				
				@Override
				public void NetResultOverInterface(List<NetTask> failTask) {}
			}, netTasks,this);
			NewsImageBack netTask = new NewsImageBack(id, url, null,fm_about);
			// The task is added to the list already given to MultiNetConnection, and it must be
			// added before execute below runs.
			netTasks.add(netTask);
			multiImgDown.execute("");
		}else{
			// The cache exists, so the bitmap is decoded from the file at path and set in the
			// callback.
			LocalTaskLoadImageFromSDCard localTask = new LocalTaskLoadImageFromSDCard();
			localTask.setBackInterface(new LocalTaskLoadImageFromSDCardInterface() {
				@Override
				public void localTaskLoadImageFromSDCardInterface(Bitmap bitmap) {
					imgView.setImageBitmap(bitmap);
				}
			});
			localTask.execute(path);
		}
	}
	
	private void netWork_about() {
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		AboutParse baseParse = new AboutParse();
		// The fully qualified name is needed because a different NetTask class is imported from
		// the multi package.
		com.zalrorix.framework.net.NetTask task = new com.zalrorix.framework.net.NetTask(back, baseParse, this);
		// The dialog is tied to the task before execute starts it.
		myProgressDialog.showProgressDialog(task);
		task.execute(getString(R.string.mainurl3));
	}
	
	/**
	 * Field initializers run before onCreate, so this is already set when netWork_about passes it
	 * on.
	 */
	private NetTaskResultInterface back = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			// instanceof is false for null, so a failed or unexpected result builds no views.
			if(myBaseEntity != null && myBaseEntity instanceof AboutParseEntity){
				AboutParseEntity entity = (AboutParseEntity)myBaseEntity;
				if(entity != null){
					AboutActivity.this.initView(entity);
				}
			}
			// The dialog closes whatever the result, including null.
			myProgressDialog.closeProgressDialog();
		}
	};
}
