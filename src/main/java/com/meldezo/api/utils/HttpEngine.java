/*
 * Sends JSON POST requests and multipart uploads over HttpURLConnection, downloads files with
 * progress callbacks, and keeps a login cookie. post signs the parameters with SignUtil and hands
 * the transfer to handle. It then acts on the error code of the returned BaseResponse: after a 400
 * it re-signs and resends once, and after a 401 it drops the cookie, logs in again through
 * checkLoginStatus and autoLogin, and resends once. The cookie lives in a static field and in the
 * "PatrolerInfo" shared preferences, and handle reloads the field from those preferences before
 * each request. getInstance hands out one shared instance and rebinds it to the caller's Context
 * on each call.
 */
package com.meldezo.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldezo.api.common.ApiErrorException;
import com.meldezo.api.common.ApiMethod;
import com.meldezo.api.common.HttpCallBack;
import com.meldezo.api.request.BaseRequest;
import com.meldezo.api.request.HasTokenRequest;
import com.meldezo.api.response.BaseResponse;
import com.meldezo.borker.R;
import com.meldezo.utils.ConfigUtils;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.LogUtils;
import com.meldezo.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HttpEngine {

	private Context context = null;
	/**
	 * Created lazily on the first getInstance call and reused after that.
	 */
	private static HttpEngine instance = null;
	private Gson paramGson;
	private static final String REQUEST_METHOD_GET = "GET";
	private static final String REQUEST_METHOD_POST = "POST";
	private static final String ENCODE_TYPE = "utf-8";
	/**
	 * Connect timeout of 3 seconds; the read timeout below allows 200 seconds for a slow reply.
	 */
	private static final int CONN_TIME_OUT = 3000;
	private static final int READ_TIME_OUT = 200000;
	/**
	 * Shared by every caller of the instance. checkLoginStatus treats a null or empty value as not
	 * logged in.
	 */
	private static String cookie = null;

	/**
	 * 获取Cookie
	 * 
	 * @return
	 */
	public static String getCookie() {
		return cookie;
	}

	public static void setCookie(String cookie) {
		HttpEngine.cookie = cookie;
	}

	/**
	 * The context is replaced on every call, so string resources, preferences and connectivity
	 * checks use the Context of the most recent caller.
	 */
	public static HttpEngine getInstance(Context context) {
		if (instance == null) {
			instance = new HttpEngine();
		}
		instance.context = context;
		return instance;
	}

	private HttpEngine() {
		// Fields marked with IgnoreField are skipped through JsonKit, and dates are written in the
		// given ISO-like pattern without a zone.
		paramGson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
				.setExclusionStrategies(new JsonKit()).create();
	}

	/**
	 * 获取网址
	 * 
	 * @param req
	 * @param sign
	 * @return
	 */
	public String getUrl(BaseRequest req, boolean sign) {
		return null;
	}

	/**
	 * Get请求
	 * 
	 * @param url
	 * @param req
	 * @param sign
	 * @param checkLogin
	 * @param responseType
	 * @throws IOException
	 * @throws ApiErrorException
	 */
	public <T> T get(String url, BaseRequest req, boolean sign,
					 boolean getCookie, boolean checkLogin, Type responseType)
			throws IOException, ApiErrorException {
		return null;
	}

	/**
	 * Post请求
	 * 
	 * @param action
	 * @param params
	 * @param checkLogin
	 *            是否要检查登录
	 * @param responseType
	 * @return
	 */
	public <T> T post(String action, BaseRequest params, boolean checkLogin,
			Type responseType) throws IOException, ApiErrorException {

		// Only the login action asks handle to capture the Set-Cookie header; autoLogin posts to
		// this same action.
		boolean getCookie = false;
		if(action.equals("api/common/loginforjjr")){
			LogUtils.d("登录方法","需要保存Cookie");
			getCookie = true;
		}

		// checkLogin has two jobs: it makes sure a cookie exists first, and it is passed to handle
		// as sendCookie so the cookie goes with the request.
		if (checkLogin) {
			checkLoginStatus();
		}
		

		// 把请求参数转换为json串
		Gson gson = new Gson();
		// The parameter map is signed before serialization, and the map returned by SignUtil.sign
		// is what gets sent.
		TreeMap<String, Object> allQueryParams = params.params();
		String key = "SIGN_KEY_PLACEHOLDER";
		allQueryParams = SignUtil.sign(allQueryParams, key);
		String paramJson = gson.toJson(allQueryParams);
		LogUtils.d("Http引擎", "请求地址：" + action);
		LogUtils.d("Http引擎", "请求参数：" + paramJson);
		// handle returns a BaseResponse for HTTP 400 and 401 instead of throwing, which is what
		// lets the checks below retry. The casts assume responseType is a BaseResponse subtype.
		Object reObject = handle(ApiMethod.API_URL + action, paramJson, checkLogin,
				getCookie, responseType, REQUEST_METHOD_POST);
		if (reObject != null) {
			if (((BaseResponse)reObject).getErrorCode() == 400) {
				// Only a HasTokenRequest can carry a new sign. params() is read again, the fresh
				// "Sign" value is stored on the request, and the request is sent once more.
				if (params instanceof HasTokenRequest) {
					TreeMap<String, Object> resigned = SignUtil.sign(params.params(), key);
					((HasTokenRequest) params).setSign((String) (resigned.get("Sign")));
					paramJson = gson.toJson(resigned);
					reObject = handle(ApiMethod.API_URL + action, paramJson, checkLogin,
							getCookie, responseType, REQUEST_METHOD_POST);
				}
			}
		}
		// Any code other than 401 counts as a live session here and pushes the expiry time
		// forward.
		if (checkLogin && reObject != null) {
			if (((BaseResponse) reObject).getErrorCode() != 401) {
				// 刷新会话保持器
				updateTokenDeadLine();
			} else {
				// Token失效，退出，重新获取
				cookie = null;
				// The stored cookie must be removed as well as the field, because handle reloads
				// the cookie from these preferences; otherwise the rejected cookie would be sent
				// again.
				context.getSharedPreferences("PatrolerInfo", Context.MODE_PRIVATE).edit()
						.remove("cookie").commit();
				// With the cookie cleared, this logs in again from the stored account and
				// password, or throws 1001 when none are saved.
				checkLoginStatus();
				// After a 401 the stored cookie is cleared, a new login is made, and the request is
				// resent once with the new cookie. A second 401 is thrown below.
				reObject = handle(ApiMethod.API_URL + action, paramJson, checkLogin,
						getCookie, responseType, REQUEST_METHOD_POST);
			}
		}
		// A 400 or 401 left after the retries becomes an exception. Any other error code is
		// returned to the caller inside the response object.
		if(reObject != null && ((BaseResponse) reObject).getErrorCode() == 400){
			throw new ApiErrorException(
					400,
					context.getString(R.string.error_msg_token_error));
		}
		if(reObject != null && ((BaseResponse) reObject).getErrorCode() == 401){

			throw new ApiErrorException(
					401,
					context.getString(R.string.error_msg_unlogin));
		}
		return (T) reObject;

	}

	/**
	 * 发送POST/GET请求，并返回请求结果
	 * 
	 * @return 返回请求结果
	 * @throws IOException
	 * @throws ApiErrorException
	 */
	public <T> T handle(String url, String paramJson,
		boolean sendCookie, boolean getCookie,
		Type responseType, String requestMethod) throws IOException,
			ApiErrorException {
		// 判断手机是否有网络可用
		if (!isNetworkAvailable()) {

			// The connectivity check runs before any connection is opened, so no request is sent
			// while offline.
			throw new ApiErrorException(50002,
					context.getString(R.string.error_msg_no_network));
		}
		LogUtil.e("Request",url+" "+paramJson+" "+sendCookie+getCookie+" requestMethod "+requestMethod);
		// url must be absolute (post prefixes ApiMethod.API_URL); a malformed one throws
		// MalformedURLException, which is an IOException.
		URL uri = new URL(url);
		final Gson gson = new Gson();
		HttpURLConnection httpConn = (HttpURLConnection) uri.openConnection();
		httpConn.addRequestProperty("Content-Type",
				"application/json;charset=" + ENCODE_TYPE);
		// Only POST enables the output stream; a GET with a non-null paramJson would fail at
		// getOutputStream.
		if (requestMethod.equals(REQUEST_METHOD_POST)) {
			httpConn.setDoOutput(true); // 使用 URL 连接进行输出
		}

		httpConn.setDoInput(true); // 使用 URL 连接进行输入
		httpConn.setRequestMethod(requestMethod); // 指定请求方式
		httpConn.setUseCaches(false); // 忽略缓存
		httpConn.setReadTimeout(READ_TIME_OUT);
		httpConn.setConnectTimeout(CONN_TIME_OUT);

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"PatrolerInfo", Context.MODE_PRIVATE);
		// The static field is overwritten from preferences on every call, so a value set only
		// through setCookie lasts just until the next request.
		cookie = sharedPreferences.getString("cookie", null);
	

		if (sendCookie && (cookie != null)) {
			httpConn.setRequestProperty("Cookie", cookie);
		}

		// Content-Length is the byte count, not the character count: "{\"a\":1}" gives 7, and each
		// non-ASCII character adds more than one byte.
		if (paramJson != null) {
			byte[] bs = paramJson.getBytes();

			httpConn.setRequestProperty("Content-Length", String.valueOf(bs.length));
			OutputStream out = httpConn.getOutputStream();
			out.write(bs);
			out.flush();
			out.close();

		}else {
			// With no body the request is started explicitly; with a body, opening the output
			// stream starts it.
			httpConn.connect();
		}

		// getResponseCode sends the request and waits for the status; the second call in the log
		// line reuses the cached value.
		int respnseCode = httpConn.getResponseCode();
		LogUtils.d("Http引擎", "请求结果：" + httpConn.getResponseCode());

		LogUtil.e("respnseCode",url+"  "+respnseCode);



		if (respnseCode == HttpURLConnection.HTTP_OK) {

			// 获得Cookie并保存
			if (getCookie) {
				// If the header is absent the field becomes null while preferences keep the old
				// value, which the next handle call reloads.
				cookie = httpConn.getHeaderField("set-cookie");
				if (!StringUtils.isEmpty(cookie)) {
					LogUtil.d("-----------------",
							"---------cookie2---------");
					sharedPreferences.edit().putString("cookie", cookie)
							.commit();
					setCookie(cookie);

				}
				LogUtils.d("登录方法", "保存Cookie");
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(
					httpConn.getInputStream(), ENCODE_TYPE));
			StringBuilder buffer = new StringBuilder();
			String line = "";
			// readLine drops line breaks, so the JSON is concatenated into one line before
			// parsing.
			while ((line = in.readLine()) != null) {
				buffer.append(line);
			}
			in.close();

			String result = buffer.toString();
			LogUtils.d("请求结果", result + "");
			T reObject = null;
			try {

				// If mapping to responseType fails, the body is parsed again as a plain
				// BaseResponse so the server's own code and message reach the caller; otherwise
				// 30001 is thrown.
				reObject = gson.fromJson(result, responseType);
			} catch (Exception e) {
				e.printStackTrace();
				BaseResponse errResult = null;
				try {
					errResult = gson.fromJson(result, BaseResponse.class);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				if (errResult != null) {
					throw new ApiErrorException(errResult.getErrorCode(),
							errResult.getMsg());
				} else {
					throw new ApiErrorException(30001,
							context.getString(R.string.error_msg_unknow_error));
				}
			}
			// 端开连接
			if (httpConn != null) {
				// The connection is disconnected only on this success path.
				httpConn.disconnect();
			}
			LogUtil.d("response",requestMethod+" response"+reObject);
			return reObject;
		} else if (respnseCode == 400) {
			// The 400 body is read only for logging, and any read failure is ignored.
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpConn.getInputStream(), ENCODE_TYPE));
				StringBuilder buffer = new StringBuilder();
				String line = "";
				while ((line = in.readLine()) != null) {
					buffer.append(line);
				}
				in.close();

				String result = buffer.toString();
				LogUtils.d("错误结果", result + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This synthetic response, rather than an exception, lets post re-sign and retry.
			return (T) new BaseResponse(400, context.getString(R.string.error_msg_token_error));
		} else if (respnseCode == 401) {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpConn.getInputStream(), ENCODE_TYPE));
				StringBuilder buffer = new StringBuilder();
				String line = "";
				while ((line = in.readLine()) != null) {
					buffer.append(line);
				}
				in.close();

				String result = buffer.toString();
				LogUtils.d("错误结果", result + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return (T) new BaseResponse(401, context.getString(R.string.error_msg_unlogin));
		} else {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpConn.getInputStream(), ENCODE_TYPE));
				StringBuilder buffer = new StringBuilder();
				String line = "";
				while ((line = in.readLine()) != null) {
					buffer.append(line);
				}
				in.close();

				String result = buffer.toString();
				LogUtils.d("错误结果", result + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any other status becomes the error code, so an HTTP 500 throws
			// ApiErrorException(500, ...).
			throw new ApiErrorException(respnseCode,
					context.getString(R.string.error_msg_unknow_error));
		}
	}

	public <T> T postFiles(String url, FormFile[] files, BaseRequest reqParams,
			Type responseType, boolean checkLogin, final boolean retry)
			throws IOException, ApiErrorException {
		// Offline is checked before anything is signed or sent.
		if (!isNetworkAvailable()) {
			throw new ApiErrorException(50002,
					context.getString(R.string.error_msg_no_network));
		}

		if(files == null) {
			// Only a null array falls back to the JSON post path. An empty array still produces a
			// multipart request that holds only the parameters.
			return post(url, reqParams, checkLogin, responseType);
		} else {


			// 定义数据分隔线格式
			String BOUNDARY = "-------------" + System.currentTimeMillis();
			// 最后一行末尾分隔符
			String MULTI_PART_FOOT = "--" + BOUNDARY + "--" + "\r\n";

			// 完整的请求地址
			String fullUrl = ApiMethod.API_URL + url;

			// 上传文件部分总长度
			int fileLength = 0;

			// 上传的文件之间也要用分割符分割，文件CONTENT_DISPOSITION部分计算
			if (files != null && files.length > 0) {
				// This pass must produce exactly the bytes the write loop below sends, because the
				// total becomes Content-Length.
				for (FormFile file : files) {
					StringBuilder sb = new StringBuilder();
					sb.append("--");
					sb.append(BOUNDARY);
					sb.append("\r\n");
					sb.append("Content-Disposition: form-data; name=\""
							+ file.getParameterName() + "\"; filename=\""
							+ file.getFilname() + "\"\r\n");
					sb.append("Content-Type: application/octet-stream\r\n\r\n");
					// This extra CRLF stands for the line break written after each file's data in
					// the write loop; it is not part of the header written there.
					sb.append("\r\n");
					// Counts UTF-8 bytes, matching the bytes written below.
					fileLength += sb.toString().getBytes(ENCODE_TYPE).length;

					// A stream-backed file is counted by getFile().length(), so that file must
					// hold exactly the bytes the stream yields.
					if (file.getInStream() != null) {
						fileLength += file.getFile().length();
					} else {
						fileLength += file.getData().length;
					}
					LogUtils.d("文件上传", "文件参数内容：" + sb.toString());
				}
			}
			// 请求参数部分内容
			StringBuilder reqInfoStr = new StringBuilder();

			String key = "SIGN_KEY_PLACEHOLDER";
			SignUtil.sign(reqParams.params(), key);

			// Each parameter becomes its own form-data part; values are written with toString, so
			// a null value appears as the text "null".
			Set<Map.Entry<String, Object>> paramSet = reqParams.params().entrySet();
			for (Map.Entry<String, Object> entry : paramSet) {
				reqInfoStr.append("--");
				reqInfoStr.append(BOUNDARY);
				reqInfoStr.append("\r\n");
				reqInfoStr.append("Content-Disposition: form-data; name=\"")
						.append(entry.getKey()).append("\"\r\n\r\n");
				reqInfoStr.append(entry.getValue());
				reqInfoStr.append("\r\n");
			}
			LogUtils.d("文件上传", "其他参数内容：" + reqInfoStr.toString());
			int otherLength = reqInfoStr.toString().getBytes(ENCODE_TYPE).length;

			// Example: 300 bytes of file parts plus 120 bytes of parameters, plus a 32-byte footer
			// (a 26-character boundary with a 13-digit timestamp, two dashes before and after it,
			// and CRLF), gives a Content-Length of 452.
			int strLength = fileLength + otherLength
					+ MULTI_PART_FOOT.getBytes(ENCODE_TYPE).length;

			// 打开连接
			URL postUrl = new URL(fullUrl);
			HttpURLConnection connection = (HttpURLConnection) postUrl
					.openConnection();
			// 设置请求参数
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod(REQUEST_METHOD_POST);
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + BOUNDARY);
			connection.setRequestProperty("Content-Length",
					String.valueOf(strLength));
			connection.setRequestProperty("User-Agent",
					"Apache-HttpClient/UNAVAILABLE (java 1.4)");
			connection.setUseCaches(false);
			connection.setReadTimeout(READ_TIME_OUT);
			connection.setConnectTimeout(CONN_TIME_OUT);
			// The cookie is attached only when checkLogin is set. checkLoginStatus either leaves a
			// non-empty cookie or throws 1001. Unlike handle, this uses the static field without
			// reloading it from preferences.
			if (checkLogin) {
				checkLoginStatus();
				if (cookie != null) {
					connection.setRequestProperty("Cookie", cookie);
				}
			}
			connection.connect();

			// 获取输出流

			OutputStream out = connection.getOutputStream();
			// 输出文件部分内容
			if (files != null && files.length > 0) {
				for (FormFile file : files) {
					StringBuilder sb = new StringBuilder();
					sb.append("--");
					sb.append(BOUNDARY);
					sb.append("\r\n");
					sb.append("Content-Disposition: form-data; name=\""
							+ file.getParameterName() + "\"; filename=\""
							+ file.getFilname() + "\"\r\n");
					sb.append("Content-Type: application/octet-stream\r\n\r\n");
					out.write(sb.toString().getBytes(ENCODE_TYPE));
					if (file.getInStream() != null) {
						byte[] buffer = new byte[1024];
						int bytes = 0;
						while ((bytes = file.getInStream().read(buffer, 0, 1024)) != -1) {
							out.write(buffer, 0, bytes);
						}
						// The stream is released once fully copied, so a later resend cannot read
						// it again.
						file.releaseInputStream();
					} else {

						out.write(file.getData(), 0, file.getData().length);
					}

					// Closes each file part; this is the CRLF counted by the extra line in the
					// length pass.
					out.write("\r\n".getBytes(ENCODE_TYPE));
				}
			}
			// 输出请求参数内容
			out.write(reqInfoStr.toString().getBytes(ENCODE_TYPE));
			// 输出数据结束标志
			out.write(MULTI_PART_FOOT.getBytes(ENCODE_TYPE));
			out.flush();
			out.close();

			// 获取请求结果
			int respnseCode = connection.getResponseCode();
			if (respnseCode == HttpURLConnection.HTTP_OK) {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						connection.getInputStream(), ENCODE_TYPE));
				StringBuilder buffer = new StringBuilder();
				String line = "";
				while ((line = in.readLine()) != null) {
					buffer.append(line);
				}
				in.close();
				connection.disconnect();

				String result = buffer.toString();
				LogUtils.d("请求结果", result + "");
				Gson gson = new Gson();
				T reObject = null;
				try {
					reObject = gson.fromJson(result, responseType);

				} catch (Exception e) {
					e.printStackTrace();
					BaseResponse errResult = null;
					try {
						errResult = gson.fromJson(result, BaseResponse.class);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					if (errResult != null) {
						throw new ApiErrorException(errResult.getErrorCode(),
								errResult.getMsg());
					} else {
						throw new ApiErrorException(
								30001,
								context.getString(R.string.error_msg_unknow_error));
					}
				}
				// A 401 in the body is thrown directly; there is no re-login and resend here as
				// there is in post.
				if (reObject != null
						&& ((BaseResponse) reObject).getErrorCode() == 401) {

					throw new ApiErrorException(
							401,
							context.getString(R.string.error_msg_unlogin));

				}
				return reObject;
			} else if(respnseCode == 400){

				// The retry flag limits re-signing to one extra attempt, and only a
				// HasTokenRequest can be re-signed.
				if(retry || !(reqParams instanceof HasTokenRequest)){
					throw new ApiErrorException(
							400,
							context.getString(R.string.error_msg_token_error));
				}

				((HasTokenRequest) reqParams).setSign((String) (SignUtil
						.sign(reqParams.params(), key).get("Sign")));
				// The resend builds a new boundary and computes Content-Length again from scratch.
				return postFiles(url, files, reqParams, responseType, checkLogin, true);

			} else {
				// Other statuses log the error body and return null, so callers must handle a null
				// result.
				BufferedReader in = new BufferedReader(new InputStreamReader(
						connection.getErrorStream(), ENCODE_TYPE));
				StringBuilder buffer = new StringBuilder();
				String line = "";
				while ((line = in.readLine()) != null) {
					buffer.append(line);
				}
				in.close();
				connection.disconnect();
				LogUtils.d("请求结果", "错误原因：" + buffer.toString());
				return null;
			}
		}

	}

	/**
	 * Streams the URL body into fileName, replacing any existing file. After each chunk it reports
	 * the running byte count and Content-Length to the callback; Content-Length is -1 when the
	 * server does not send it.
	 */
	public void downloadFile(String url, String fileName, HttpCallBack httpCallBack)
			throws ApiErrorException {
		OutputStream out = null;
		HttpURLConnection httpConn = null;
		InputStream in = null;
		try {
			// 创建连接
			URL uri = new URL(url);
			httpConn = (HttpURLConnection) uri.openConnection();
			File file = new File(fileName);
			in = httpConn.getInputStream();
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			out = new FileOutputStream(file);
			int fileLength = httpConn.getContentLength();
			LogUtils.d("下载文件", "文件长度:" + fileLength + "");
			byte[] bys = new byte[1024 * 16];
			// Example: a 40000-byte body read in full 16 KB chunks gives callbacks of 16384, 32768
			// and 40000; shorter reads give more calls.
			int count = in.read(bys);
			int progress = 0;
			while (count > 0) {
				progress += count;
				out.write(bys, 0, count);
				httpCallBack.processing(progress, fileLength);
				count = in.read(bys);
			}
			out.flush();
			in.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// URL and I/O failures both surface as 30001 carrying the exception message.
			throw new ApiErrorException(30001,
					e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new ApiErrorException(30001,
					e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpConn != null) {
				httpConn.disconnect();
			}
			if (out != null) {
				try {
					out.close();
					LogUtils.d("下载文件", "下载完成");
				} catch (IOException e) {
					LogUtils.d("下载文件", "下载失败");
					e.printStackTrace();
					// A failure while closing the written file is also reported as 30001, after
					// the input and connection have been closed.
					throw new ApiErrorException(30001,
							e.getMessage());
				}
			}
		}
	}

	/**
	 * 拼接请求URL
	 * 
	 * @param params
	 * @return
	 */
	private static String joinParams(TreeMap<String, Object> params) {
		// Builds a query string in TreeMap key order, skipping null values and URL-encoding the
		// rest. For example, {a=1, b="x y"} gives "a=1&b=x+y". substring(1) strips the leading
		// "&"; with no non-null values it throws, and the catch returns "".
		try {
			StringBuilder builder = new StringBuilder();
			Set<Map.Entry<String, Object>> paramSet = params.entrySet();
			for (Map.Entry<String, Object> entry : paramSet) {
				if (entry.getValue() != null) {
					builder.append("&").append(entry.getKey()).append("=")
							.append(URLEncoder.encode(StringUtils.isEmpty(entry.getValue().toString()) ? "" : entry.getValue().toString(), ENCODE_TYPE));
				}

			}
			return builder.toString().substring(1);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 判断移动网络或WI-FI网络是否可用
	 * 
	 * @return
	 */
	private boolean isNetworkAvailable() {
		// Returns true only when there is an active network that is both connected and in the
		// CONNECTED state; a missing manager counts as offline.
		ConnectivityManager mgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mgr != null) {
			NetworkInfo info = mgr.getActiveNetworkInfo();
			if (info != null && info.isConnected()
					&& info.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * Synchronized so that concurrent callers on this instance run the auto-login one at a time.
	 * The login post uses checkLogin false, so it does not re-enter this method.
	 */
	private synchronized void checkLoginStatus() throws IOException,
			ApiErrorException {
		if (StringUtils.isEmpty(cookie)) {
			// 自动登录
			String account = ConfigUtils.getSharePreStr(context,
					"login", "account");
			String pwd = ConfigUtils.getSharePreStr(context,
					"login", "pwd");
            LogUtils.d("登录状态", "需要登录：" + account);
			if (!StringUtils.isEmpty(account) && !StringUtils.isEmpty(pwd)) {
				// Credentials come from the "login" preferences; if either is empty, no login is
				// tried and the check below throws 1001.
				autoLogin(account, pwd);
			}
		}
		if (StringUtils.isEmpty(cookie)) {
			throw new ApiErrorException(1001,
					context.getString(R.string.error_msg_unlogin));
		}
	}

	/**
	 * 自动登录
	 * 
	 * @throws ApiErrorException
	 * @throws IOException
	 */
	private void autoLogin(final String account, final String pwd)
			throws IOException, ApiErrorException {
		// The login's action and names: post keeps the Set-Cookie of its reply.
		final TreeMap<String, Object> login = new TreeMap<String, Object>();
		login.put("Name", account);
		login.put("Pwd", pwd);
		// The anonymous request only supplies the credential map; post signs it and stores the
		// Set-Cookie, because this action matches its login check.
		post("api/common/loginforjjr", new BaseRequest<BaseResponse>(context) {
			@Override
			public String method() {
				return "api/common/loginforjjr";
			}

			@Override
			public Type responseType() {
				return BaseResponse.class;
			}

			@Override
			public boolean needLogin() {
				return false;
			}

			@Override
			public TreeMap params() {
				return login;
			}
		}, false, BaseResponse.class);
	}

	/**
	 * 刷新会话保持器
	 */
	private void updateTokenDeadLine() {
		// 25 * 60 * 1000 = 1,500,000 ms, so the stored deadline is 25 minutes after the last
		// successful call.
		long time = System.currentTimeMillis() + 25 * 60 * 1000;// 毫秒
		ConfigUtils.putSharePre(context, "login",
				"time", time);
	}
}
