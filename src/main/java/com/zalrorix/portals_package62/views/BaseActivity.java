package com.zalrorix.portals_package62.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalrorix.framework.descode.DESCoder;
import com.zalrorix.framework.dialog.MyProgressDialog;
import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.net.NetTask;
import com.zalrorix.framework.net.NetTaskResultInterface;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.login.LoginParser;
import com.zalrorix.portals_package62.login.LoginResult;
import com.zalrorix.portals_package62.messbase.MessageManager;
import com.zalrorix.portals_package62.sms.MessageIntercepted_SMSreceiver;

import java.util.Map;

public class BaseActivity extends Activity {
	public MessageManager msgManager = null;
	private final String telNum = "telNum";
	private EditText mEditText = null;
	private CheckBox mCheckBox = null;

	public MessageIntercepted_SMSreceiver SMSreceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		msgManager = new MessageManager(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (SMSreceiver != null) {
			unregisterReceiver(SMSreceiver);
		}
	}

	public void showLoginTipDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.dialogtip);
		dialog.setMessage(R.string.pleaselogin)
				.setPositiveButton(R.string.login,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
								showInputPassWordDialog();
							}
						}).setNegativeButton(R.string.cancel, null).show();

	}

	private AlertDialog.Builder dlg = null;

	public void showInputPassWordDialog() {
		dlg = new AlertDialog.Builder(this);
		View view = this.getLayoutInflater().inflate(
				R.layout.inputtelphonenum, null);
		mEditText = (EditText) view.findViewById(R.id.username_edit);
		// 设置只能输入数字
		mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// 设置最大输入长度
		InputFilter[] fArray = new InputFilter[1];
		fArray[0] = new InputFilter.LengthFilter(14);
		mEditText.setFilters(fArray);
		mCheckBox = (CheckBox) view.findViewById(R.id.remember);
		dlg.setView(view);
		dlg.setPositiveButton(R.string.login, clickLogin);
		dlg.setNegativeButton(R.string.getverifycode, clickLogin);
		dlg.show();
		if (SMSreceiver == null) {
			SMSreceiver = new MessageIntercepted_SMSreceiver();
			SMSreceiver.setEditText(mEditText);
			this.registerReceiver(SMSreceiver, new IntentFilter(
					"android.provider.Telephony.SMS_RECEIVED"));
		}
		SMSreceiver.setEditText(mEditText);
	}

	private DialogInterface.OnClickListener clickLogin = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE: {// 登陆按钮
				login(dialog);
				break;
			}
			case DialogInterface.BUTTON_NEGATIVE: {// 注册按钮

				regist(dialog);

				break;
			}

			}

		}
	};

	/**
	 * 登陆操作
	 */
	private void login(DialogInterface dialog) {
		String inputTelNum = mEditText.getText().toString();
		if (!"".equals(inputTelNum)) {
			netWork(inputTelNum);

		} else {
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					BaseActivity.this);
			dlg.setMessage(this.getResources().getString(
					R.string.pleaseinputtel));
			dlg.setPositiveButton(R.string.ok, null);
			dlg.show();
		}

	}

	/**
	 * 注册操作
	 */
	private void regist(DialogInterface dialog) {
		Uri uri = Uri.parse("smsto:12114");
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra("sms_body",
				this.getResources().getString(R.string.verifycode));
		startActivity(it);

	}

	private MyProgressDialog myProgressDialog = null;

	public void netWork(String inputTelNum) {
		myProgressDialog = new MyProgressDialog(BaseActivity.this,
				BaseActivity.this.getString(R.string.loading));
		String appId = BaseActivity.this.getString(R.string.appid);
		String infoId = BaseActivity.this.getString(R.string.infoaddress);
		if ((appId != null) && !appId.equals("") && (infoId != null)
				&& !infoId.equals("")) {
			LoginParser baseparser = new LoginParser(
					inputTelNum, infoId, appId);

			NetTask netTask = new NetTask(back, baseparser,BaseActivity.this);
			myProgressDialog.showProgressDialog(netTask);
			String url = BaseActivity.this.getResources().getString(
					R.string.loginurl);
			netTask.execute(url);

		} else {
			Log.v("file", "appId = null");
		}

	}

	private NetTaskResultInterface back = new NetTaskResultInterface() {

		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			if (myBaseEntity != null) {
				if (myBaseEntity instanceof LoginResult) {
					LoginResult lr = (LoginResult) myBaseEntity;
					handleLoginResult(lr);

				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	private void handleLoginResult(LoginResult lr) {
		if ("true".equals(lr.getResult())) {// 登陆成功
			Constants.mobileNumber = lr.getTel();
			sendBroadCast();

			msgManager.InstantMessage(Constants.mobileNumber);

			try {
				if (mCheckBox.isChecked()) {
					saveTelNumInfo(Constants.mobileNumber);
				} else {
					saveTelNumInfo("");
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

		} else {
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					BaseActivity.this);
			dlg.setMessage(lr.getMsg());
			dlg.setPositiveButton(R.string.ok, null);
			dlg.show();
		}

	}

	/**
	 * 保存手机号
	 */
	private void saveTelNumInfo(String telnum) throws Exception {
		SharedPreferences pref = getSharedPreferences(this.telNum,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.putString(this.telNum, DESCoder.encrypt(telnum));
		editor.commit();
	}

	public void autoLogin() {
		if (haveTelNum()) {
			try {
				Constants.mobileNumber = this.getTelNumInfo();
				if ((Constants.mobileNumber != null)
						&& !Constants.mobileNumber.equals("")
						&& Constants.mobileNumber.length() > 0) {
					Constants.isLogIn = true;
					msgManager
							.InstantMessage(Constants.mobileNumber);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 判断是否有保存手机
	 */
	private boolean haveTelNum() {
		SharedPreferences pref = getSharedPreferences(this.telNum,
				Context.MODE_PRIVATE);
		Map<String, ?> map = pref.getAll();
		if (map.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 获取存储的手机号
	 */
	private String getTelNumInfo() throws Exception {
		SharedPreferences pref = getSharedPreferences(this.telNum,
				Context.MODE_PRIVATE);
		String telNum = pref.getString(this.telNum, "");
		return DESCoder.decrypt(telNum);
	}

	private void sendBroadCast() {
		Intent intent = new Intent();
		intent.setAction("cn.com.dns.login.broadcast");
		sendBroadcast(intent);
	}

}
