/*
 * Sends an HTTP form POST and reads the reply: postHttpContent encodes the fields as UTF-8 form
 * data, writes them, and returns the reply body decoded as UTF-8, using readStream to drain the
 * input. Instead of throwing an exception it reports failures as error strings from Constants,
 * which callers must tell apart from real content.
 */
package com.zalrorix.portals_package62.utils;

import com.zalrorix.portals_package62.constants.Constants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;

/**
 * 联网工具
 */
public class ZakiUtil {
	/**
	 * 以表单POST提交字段，返回应答文本；失败时返回Constants中的错误码
	 */
	public static String postHttpContent(String url, List<String> names, List<String> values) {
		try {
			StringBuilder body = new StringBuilder();
			// Names and values are paired by index and joined with '&', e.g. names [a, b] and
			// values [1, "x y"] give "a=1&b=x+y".
			for (int i = 0; i < names.size(); i++) {
				body.append(i == 0 ? "" : "&").append(URLEncoder.encode(names.get(i), "UTF-8"))
						.append('=').append(URLEncoder.encode(values.get(i), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			// Enabling output makes HttpURLConnection send a request body, and with no method set
			// this turns the default GET into POST.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 counts as a protocol failure, and the body is then not
			// read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return Constants.PROTOCOLEXCEPTION;
			}
			return new String(readStream(conn.getInputStream()), "UTF-8");
		} catch (MalformedURLException e) {
			return Constants.MALFORMEDURLEXCEPTION;
		} catch (UnknownHostException e) {
			return Constants.UNKNOWNHOSTEXCEPTION;
		} catch (java.io.IOException e) {
			return Constants.IOEXCEPTION;
		} catch (Exception e) {
			return Constants.EXCEPTION;
		}
	}

	/**
	 * 读完并关闭输入流
	 */
	public static byte[] readStream(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Reads in 4096-byte chunks until read reports no more bytes; the stream is closed here,
		// so callers must not use it afterwards.
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}
}
