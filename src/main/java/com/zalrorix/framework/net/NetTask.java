/*
 * Posts a parser's request fields to a URL in the background, parses the reply into an entity, and
 * hands it to a callback on the main thread. The callback gets null when Constants.isException
 * flags the reply or when parsing throws, so callers must check for null.
 */
package com.zalrorix.framework.net;

import android.content.Context;
import android.os.AsyncTask;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.utils.ZakiUtil;

/**
 * 联网任务：后台提交解析器的字段并解析返回，结果在主线程交给回调；失败或返回错误码时交null
 */
public class NetTask extends AsyncTask<String, Void, BaseEntity> {
	private NetTaskResultInterface ntri;
	private AbstractBaseParser parser;
	private Context context;

	public NetTask(NetTaskResultInterface ntri, AbstractBaseParser parser, Context context) {
		this.ntri = ntri;
		this.parser = parser;
		this.context = context;
	}

	@Override
	protected BaseEntity doInBackground(String... params) {
		// The URL is the first execute argument. Names and values are sent as parallel lists.
		String reply = ZakiUtil.postHttpContent(params[0], parser.getNames(), parser.getValues());
		if (Constants.isException(reply)) {
			return null;
		}
		try {
			return parser.parse(reply);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(BaseEntity result) {
		ntri.netTaskResultInterface(result);
	}
}
