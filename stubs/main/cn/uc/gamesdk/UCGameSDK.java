package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for the UC game SDK's entry point (a sign-in and billing service, not rebuilt). It
 * shows no dialog: each call answers its listener at once with the codes UCSDKAgent handles, and
 * keeps what it was given in public fields. Before initSDK, login, logout and pay answer -10.
 * A test may set the code of the next init, login or logout, and of the next exit dialog; a failed
 * init leaves the SDK uninitialized. Pay answers unpaid unless a test sets payCode to 0.
 */
public class UCGameSDK {
	public static final int NOT_INIT = -10, UNPAID = -500, EXIT_CONFIRMED = -702;
	private static final UCGameSDK SDK = new UCGameSDK();

	public UCCallbackListener<String> logoutListener, floatButtonListener;
	public UCOrientation orientation;
	public UCLoginFaceType loginFace;
	public GameParamInfo gameParamInfo;
	public String sid, exitText, extendType;
	public int nextInitCode, nextLoginCode, nextLogoutCode, payCode = UNPAID, exitCode = EXIT_CONFIRMED;
	public boolean floatButtonShown;
	public double floatButtonX, floatButtonY;
	public PaymentInfo payment;
	public JSONObject extendData;

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	private static void need(Object listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		need(listener);
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFace) {
		this.loginFace = loginFace;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		int code = nextInitCode;
		nextInitCode = 0;
		gameParamInfo = code == 0 ? info : null;
		listener.callback(code, "init cp " + info.cpId + " game " + info.gameId);
	}

	/** Answers nextLoginCode, 0 by default: a fresh sid. */
	public void login(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		need(listener);
		int code = gameParamInfo == null ? NOT_INIT : nextLoginCode;
		nextLoginCode = 0;
		if (code == 0)
			sid = UUID.randomUUID().toString();
		listener.callback(code, code == 0 ? sid : "login failed: " + code);
	}

	public String getSid() {
		return sid;
	}

	/** Answers the logout listener: nextLogoutCode when a test set one, else 0, or -11 with nobody logged in. */
	public void logout() throws UCCallbackListenerNullException {
		need(logoutListener);
		int code = gameParamInfo == null ? NOT_INIT
				: nextLogoutCode != 0 ? nextLogoutCode : sid == null ? -11 : 0;
		nextLogoutCode = 0;
		if (code == 0)
			sid = null;
		logoutListener.callback(code, "logout " + code);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		need(listener);
		if (sid == null)
			throw new UCFloatButtonCreateException();
		floatButtonListener = listener;
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		need(floatButtonListener);
		floatButtonShown = visible;
		floatButtonX = x;
		floatButtonY = y;
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonListener = null;
		floatButtonShown = false;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		need(listener);
		if (gameParamInfo == null) {
			listener.callback(NOT_INIT, null);
			return;
		}
		payment = info;
		listener.callback(payCode, payCode == 0 ? new OrderInfo() : null);
	}

	/** Stands for the exit dialog: answers exitCode (-702 confirmed), or what a test set, once. */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		int code = exitCode;
		String text = exitText;
		exitCode = EXIT_CONFIRMED;
		exitText = null;
		listener.callback(code, text);
	}

	public void submitExtendData(String type, JSONObject data) {
		extendType = type;
		extendData = data;
	}
}
