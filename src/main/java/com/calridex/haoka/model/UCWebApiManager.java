/*
 * Wraps the account web API. Each public method builds a form-style POST body, or a parameter map
 * plus a file for image upload, and picks the Gson target type for the reply. It then hands both
 * to the HttpNet client from getHttpNet. Replies come back through the Callback built by
 * getRequestCallback, which parses the body with the static Gson and turns the outcome into an
 * onSuccess or onFailed call on the caller's ApiCallback. No call is made when that callback is
 * null. The User-Agent is fetched once into a static field shared by all instances, while the
 * basic-auth value is read again on every request.
 */
package com.calridex.haoka.model;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.haoka.R;
import com.calridex.haoka.config.UCWebApiConfig;
import com.calridex.haoka.model.entity.UCBaseJson;
import com.calridex.haoka.model.entity.UCLoginJson;
import com.calridex.haoka.model.entity.UCSendSmsCodeJson;
import com.calridex.haoka.model.entity.UCUploadImgPicJson;
import com.dg.mobile.framework.net.httprequest.ApiCallback;
import com.dg.mobile.framework.net.httprequest.HttpNet;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.dg.mobile.framework.utils.device.TelephoneUtil;
import com.dg.mobile.framework.utils.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UCWebApiManager {
	private static final String TAG = "WebApiManager";
	/**
	 * Used to build the HTTP client, to look up basic auth and to load the localized error
	 * strings; it is held for as long as the manager lives.
	 */
	private Context mContext;

	/**
	 * One Gson with default settings, shared by every manager and every response callback.
	 */
	private static Gson mGson = new GsonBuilder().create();
	/**
	 * UTF-8 is a charset every Java platform must support, so encodeParam rethrows the checked
	 * exception as IllegalStateException instead of declaring it.
	 */
	private static final String URL_ENCODE_CHARSET = "UTF-8";

	/**
	 * Static cache shared by all instances; null means the User-Agent has not been fetched yet,
	 * and the first constructor call fills it.
	 */
	private static String mUserAgent = null;

	private UCWebApiManager() {
	}

	/**
	 * Only the first construction asks UserAgentManager for the User-Agent; later instances reuse
	 * the cached static value.
	 */
	private UCWebApiManager(Context context) {
		mContext = context;
		if (mUserAgent == null)
			mUserAgent = UserAgentManager.getUserAgent(context);
	}

	/**
	 * Each call makes a fresh manager, but all of them share the static Gson and User-Agent.
	 */
	public static UCWebApiManager newInstance(Context context) {
		return new UCWebApiManager(context);
	}

	/**
	 * URL-encodes one form value as UTF-8, for example "a b&c" becomes "a+b%26c", so the value
	 * cannot add or split form fields.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, URL_ENCODE_CHARSET);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Passes in the context, the cached User-Agent and a basic-auth value that is fetched from
	 * UCLoginManager again on every call.
	 */
	private HttpNet getHttpNet() {
		return HttpNet.getInstance(mContext, mUserAgent,
				UCLoginManager.getBasicAuth(mContext));

	}

	/**
	 * Builds the OkHttp callback used by every request; the reply body is parsed into gsonType and
	 * reported to apiCallback. The unchecked cast to T relies on gsonType matching the T of the
	 * caller's callback, which each public method keeps by pairing its TypeToken with its
	 * ApiCallback type.
	 */
	private <T> Callback getRequestCallback(final Context context,
			final Type gsonType, final ApiCallback<T> apiCallback) {
		return new Callback() {
			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				LogUtil.d(TAG, "responseCode=" + response.code());

				// With no callback the body is closed unread. Only the status code is logged.
				if (apiCallback == null) {
					response.body().close();
					return;
				}

				// Only 2xx replies are parsed; any other status is reported with its HTTP code and
				// reason phrase.
				if (response.isSuccessful()) {
					Object t = null;
					try {
						// string() reads the whole body and closes it, so this branch needs no
						// separate close.
						String str = response.body().string();
						// the body may carry the login token, so only its size is logged
						LogUtil.d(TAG, "str length=" + (str == null ? 0 : str.length()));

						// Gson returns null for an empty body, and in that case onSuccess receives
						// null.
						t = mGson.fromJson(str, gsonType);

						// a parsed UCBaseJson whose status isn't 1 counts as a failure
						if (t != null) {
							// Types not derived from UCBaseJson, such as the String used by
							// checkSMSCode, skip the status check and count as success once
							// parsed.
							if (t instanceof UCBaseJson) {

								UCBaseJson baseJson = (UCBaseJson) t;
								// For example, a status of 0 on an HTTP 200 reply yields
								// onFailed(200, getDescript()) and onSuccess is never reached.
								if (baseJson.getStatus() != 1) {
									apiCallback.onFailed(response.code(),
											baseJson.getDescript());
									return;
								}

							}
						}

					} catch (Exception e) {
						// Any read or parse error, including malformed JSON, is reported with the
						// HTTP code and the localized parse-failure text.
						apiCallback.onFailed(response.code(),
								context.getString(R.string.uc_data_parsed_failed));
						LogUtil.e(TAG, "getRequestCallback Exception:"
								+ e.toString());
						return;
					}
					// Reached only when parsing succeeded and any UCBaseJson status was 1.
					apiCallback.onSuccess((T) t);
				} else {
					// The body is closed unread because only the status line is passed on.
					response.body().close();
					apiCallback.onFailed(response.code(), response.message());
				}

			}// end onResponse

			// OkHttp calls this when no response arrives; code 0 marks that there is no HTTP
			// status to report.
			@Override
			public void onFailure(Call call, IOException e) {
				LogUtil.e(TAG, "getRequestCallback onFailure:" + e.toString());

				if (apiCallback != null) {
					// The message depends on connectivity at the time of failure: with no network
					// the network-failure text is used, and otherwise the parse-failure text
					// stands in for any other I/O error.
					if (!TelephoneUtil.isNetworkAvailable(context)) {
						apiCallback.onFailed(0,
								context.getString(R.string.uc_network_failed));
					} else {
						apiCallback.onFailed(0,
								context.getString(R.string.uc_data_parsed_failed));
					}
				}

			}
		};

	}

	/**
	 * 根据BasicAuth获取用户信息
	 * 
	 * @param apiCallback
	 */
	public void getUserInfo(ApiCallback<UCLoginJson> apiCallback) {
		// The body is empty, so the request carries no credentials beyond what getHttpNet
		// supplies.
		String url = UCWebApiConfig.LOGIN_URL;
		String postData = "";
		// The anonymous TypeToken subclass captures the full type for Gson, and getRequestCallback
		// passes it on to fromJson.
		final Type type = new TypeToken<UCLoginJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 用户登录
	 * 
	 * @param mobileNO
	 *            手机号
	 * @param pwd
	 *            密码
	 * @param apiCallback
	 * @throws JSONException
	 * @throws UnsupportedEncodingException
	 */
	public void login(String mobileNO, String pwd,
			ApiCallback<UCLoginJson> apiCallback) throws JSONException,
			UnsupportedEncodingException {
		String url = UCWebApiConfig.LOGIN_URL;
		// The body has the form mobileNO=<encoded number>&pwd=<encoded pwd>.
		String paramUserName = "mobileNO="
				+ URLEncoder.encode(mobileNO, URL_ENCODE_CHARSET);
		// The & separator stays outside the encoded value, so a password that contains & or =
		// cannot break the form.
		String paramPwd = "&pwd=" + URLEncoder.encode(pwd, URL_ENCODE_CHARSET);
		String postData = paramUserName + paramPwd;

		final Type type = new TypeToken<UCLoginJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 发送短信验证码
	 * 
	 * @param mobileNO
	 *            手机号
	 * @param sendSMSType
	 *            发送类型
	 * @param apiCallback
	 */
	public void sendSmsCode(String mobileNO, int sendSMSType,
			ApiCallback<UCSendSmsCodeJson> apiCallback) {
		String url = UCWebApiConfig.SEND_SMS_CODE_URL;
		// Values are joined as given, so mobileNO 123 and type 1 give mobileNO=123&sendSMSType=1.
		String paramMobileNO = "mobileNO=" + mobileNO;
		String paramSendSMSType = "&sendSMSType=" + sendSMSType;
		String postData = paramMobileNO + paramSendSMSType;

		final Type type = new TypeToken<UCSendSmsCodeJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 检测短信验证码是否正确
	 * 
	 * @param mobileNo
	 *            手机号
	 * @param smsCode
	 *            短信验证码
	 * @param time
	 *            短信验证码 时间戳
	 * @param checksum
	 *            短信验证码认证信息
	 * @param apiCallback
	 */
	public void checkSMSCode(String mobileNo, String smsCode, int time,
			String checksum, ApiCallback<String> apiCallback) {
		// The body fields are, in order, mobileNO, smsCode, time and checksum, with time written
		// as a decimal int.
		String url = UCWebApiConfig.CHECK_SMS_CODE_URL;
		String paramMobileNO = "mobileNO=" + mobileNo;
		String paramSMSCode = "&smsCode=" + smsCode;
		String paramTime = "&time=" + time;
		String paramChecksum = "&checksum=" + checksum;
		String postData = paramMobileNO + paramSMSCode + paramTime
				+ paramChecksum;

		final Type type = new TypeToken<String>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 第三方登录
	 * 
	 * @param thirdparty
	 *            第三方类型
	 * @param oauthParams
	 *            oauth参数
	 * @param apiCallback
	 * @throws JSONException
	 * @throws UnsupportedEncodingException
	 */
	public void loginByThirdparty(String thirdparty, String oauthParams,
			ApiCallback<UCLoginJson> apiCallback) throws JSONException,
			UnsupportedEncodingException {
		// oauthParams is URL-encoded before joining, so its own & and = characters stay inside one
		// value.
		String url = UCWebApiConfig.LOGIN_BY_THIRDPARTY_URL;

		String paramThirdparty = "thirdparty=" + thirdparty;
		String paramOauthparams = "&oauthparams="
				+ URLEncoder.encode(oauthParams, URL_ENCODE_CHARSET);
		String postData = paramThirdparty + paramOauthparams;

		final Type type = new TypeToken<UCLoginJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 注册新用户
	 * 
	 * @param mobileNo
	 *            手机号
	 * @param time
	 *            短信验证码 时间戳
	 * @param smsCode
	 *            短信验证码
	 * @param checksum
	 *            短信验证码认证信息
	 * @param pwd
	 *            密码
	 * @param apiCallback
	 * @throws JSONException
	 */
	public void regUserByMobile(String mobileNo, int time, String smsCode,
			String checksum, String pwd, ApiCallback<UCLoginJson> apiCallback)
			throws JSONException {
		// The body order is mobileNO, time, smsCode, checksum, pwd, and pwd goes through
		// encodeParam.
		String url = UCWebApiConfig.REG_USER_BY_MOBILE_URL;
		String paramMobileNO = "mobileNO=" + mobileNo;
		String paramTime = "&time=" + time;
		String paramSMSCode = "&smsCode=" + smsCode;
		String paramChecksum = "&checksum=" + checksum;
		String paramPwd = "&pwd=" + encodeParam(pwd);
		String postData = paramMobileNO + paramTime + paramSMSCode
				+ paramChecksum + paramPwd;
		final Type type = new TypeToken<UCLoginJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 免密码登录
	 * 
	 * @param mobileNo
	 *            手机号
	 * @param time
	 *            短信验证码 时间戳
	 * @param smsCode
	 *            短信验证码
	 * @param checksum
	 *            短信验证码认证信息
	 * @param apiCallback
	 */
	public void loginByCode(String mobileNo, int time, String smsCode,
			String checksum, ApiCallback<UCLoginJson> apiCallback)
			throws JSONException {
		// Uses the same SMS verification fields as regUserByMobile but without a password, and the
		// reply is parsed as UCLoginJson.
		String url = UCWebApiConfig.LOGIN_BY_CODE_URL;
		String paramMobileNO = "mobileNO=" + mobileNo;
		String paramTime = "&time=" + time;
		String paramSMSCode = "&smsCode=" + smsCode;
		String paramChecksum = "&checksum=" + checksum;
		String postData = paramMobileNO + paramTime + paramSMSCode
				+ paramChecksum;
		final Type type = new TypeToken<UCLoginJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}
	/**
	 * Sends the SMS verification fields plus a field named password; the reply is a bare
	 * UCBaseJson, so success means only that its status was 1.
	 */
	public void bindMobileNO(String mobileNo, int time, String smsCode,
			String checksum, String password, ApiCallback<UCBaseJson> apiCallback)
			throws JSONException {
		String url = UCWebApiConfig.BIND_MOBILE_NO_URL;
		String paramMobileNO = "mobileNO=" + mobileNo;
		String paramTime = "&time=" + time;
		String paramSMSCode = "&smsCode=" + smsCode;
		String paramChecksum = "&checksum=" + checksum;
		String paramPassword = "&password=" + password;
		String postData = paramMobileNO + paramTime + paramSMSCode
				+ paramChecksum + paramPassword;
		final Type type = new TypeToken<UCBaseJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}


	/**
	 * 重置密码（修改密码）
	 * 
	 * @param mobileNo
	 *            手机号
	 * @param time
	 *            短信验证码 时间戳
	 * @param smsCode
	 *            短信验证码
	 * @param checksum
	 *            短信验证码认证信息
	 * @param pwd
	 *            密码
	 * @param apiCallback
	 * @throws JSONException
	 */
	public void modifyPwdByMobile(String mobileNo, int time, String smsCode,
			String checksum, String pwd, ApiCallback<UCBaseJson> apiCallback)
			throws JSONException {
		// Resets the password using the SMS verification fields, with the new password sent last
		// as pwd.
		String url = UCWebApiConfig.MODIFY_PWD_BY_MOBILE_URL;
		String paramMobileNO = "mobileNO=" + mobileNo;
		String paramTime = "&time=" + time;
		String paramSMSCode = "&smsCode=" + smsCode;
		String paramChecksum = "&checksum=" + checksum;
		String paramPwd = "&pwd=" + pwd;
		String postData = paramMobileNO + paramTime + paramSMSCode
				+ paramChecksum + paramPwd;
		final Type type = new TypeToken<UCBaseJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 修改个人信息
	 * 
	 * @param UserPhoto
	 *            头像URL
	 * @param UserName
	 *            姓名
	 * @param UserNick
	 *            昵称
	 * @param sex
	 *            性别
	 * @param apiCallback
	 *            返回baseJson
	 * @throws JSONException
	 * @throws UnsupportedEncodingException
	 */
	public void modifyProfile(String UserPhoto, String UserName,
			String UserNick, int sex, ApiCallback<UCBaseJson> apiCallback)
			throws JSONException, UnsupportedEncodingException {
		// An empty or null photo, name or nick is sent as an empty value rather than left out. For
		// example, only a nick of "a b" with sex 1 gives userPhoto=&username=&userNick=a+b&sex=1.
		String url = UCWebApiConfig.MODIFY_PROFILE_URL;
		StringBuilder sbPostData = new StringBuilder();
		sbPostData
				.append("userPhoto=")
				.append(TextUtils.isEmpty(UserPhoto) ? "" : URLEncoder.encode(
						UserPhoto, URL_ENCODE_CHARSET))
				.append("&username=")
				.append(TextUtils.isEmpty(UserName) ? "" : URLEncoder.encode(
						UserName, URL_ENCODE_CHARSET))
				.append("&userNick=")
				.append(TextUtils.isEmpty(UserNick) ? "" : URLEncoder.encode(
						UserNick, URL_ENCODE_CHARSET)).append("&sex=" + sex);

		final Type type = new TypeToken<UCBaseJson>() {
		}.getType();
		getHttpNet().post(url, sbPostData.toString(),
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 修改密码（已登录）
	 * 
	 * @param oldPwd
	 *            旧密码
	 * @param newPwd
	 *            新密码
	 * @param newPwd2
	 *            确认密码
	 * @param apiCallback
	 * @throws JSONException
	 */
	public void modifyPwd(String oldPwd, String newPwd, String newPwd2,
			ApiCallback<UCBaseJson> apiCallback) throws JSONException {
		// All three values pass through encodeParam and are posted in the order old, new, confirm.
		String url = UCWebApiConfig.MODIFY_PWD_URL;
		String paramOldPwd = "oldPwd=" + encodeParam(oldPwd);
		String paramNewPwd = "&newPwd=" + encodeParam(newPwd);
		String paramNewPwd2 = "&newPwd2=" + encodeParam(newPwd2);
		String postData = paramOldPwd + paramNewPwd + paramNewPwd2;

		final Type type = new TypeToken<UCBaseJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 退出登录
	 * 
	 * @param uin
	 *            用户登录Uin
	 * @param apiCallback
	 * @throws JSONException
	 */
	public void logout(int uin, ApiCallback<UCBaseJson> apiCallback)
			throws JSONException {
		// The key is the capitalized Uin and the value is the decimal int, for example Uin=42.
		String url = UCWebApiConfig.LOGOUT_OUT_URL;
		String paramUin = "Uin=" + uin;
		String postData = "" + paramUin;

		final Type type = new TypeToken<UCBaseJson>() {
		}.getType();
		getHttpNet().post(url, postData,
				getRequestCallback(mContext, type, apiCallback));

	}

	/**
	 * 上传图片
	 * 
	 */
	public void uploadImage(File file, int w, int h, int cover,int thumb,String fd,
			ApiCallback<UCUploadImgPicJson> apiCallback) {
		// The int options become strings in a map that HttpNet.uploadImage sends with the file,
		// instead of a joined form string; a null fd is stored in the HashMap as null.
		String url = UCWebApiConfig.UPLOAD_IMGPIC_URL;

		Map<String, String> postParams = new HashMap<String, String>();
		postParams.put("w", String.valueOf(w));
		postParams.put("h", String.valueOf(h));
		postParams.put("cover", String.valueOf(cover));
		postParams.put("thumb", String.valueOf(thumb));
		postParams.put("fd",fd);

		final Type type = new TypeToken<UCUploadImgPicJson>() {
		}.getType();
		getHttpNet().uploadImage(url, postParams, file,
				getRequestCallback(mContext, type, apiCallback));
	}
}
