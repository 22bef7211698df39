package com.bm.game;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native game behind NativeConnector, which is not rebuilt: a Robolectric shadow
 * of the native methods that Java calls. Each call is logged and kept in order in calls, as its
 * name and arguments, e.g. "callLogin[sid, , ]".
 */
@Implements(NativeConnector.class)
public class ShadowNativeConnector {
	public static final List<String> calls = new ArrayList<>();

	private static void received(String method, String... args) {
		String call = method + Arrays.toString(args);
		Log.i("NATIVE", call);
		calls.add(call);
	}

	@Implementation
	protected static void initSDKCpp() {
		received("initSDKCpp");
	}

	@Implementation
	protected static void destroySDKCpp() {
		received("destroySDKCpp");
	}

	@Implementation
	protected static void onMainActivityResume() {
		received("onMainActivityResume");
	}

	@Implementation
	protected static void onMainActivityPause() {
		received("onMainActivityPause");
	}

	@Implementation
	protected static void closeGame() {
		received("closeGame");
	}

	@Implementation
	protected static void callLogout() {
		received("callLogout");
	}

	@Implementation
	protected static void callLogin(String sessionid, String username, String userinfo) {
		received("callLogin", sessionid, username, userinfo);
	}

	@Implementation
	protected static void callChangeLogin(String name, String pass, String isauto) {
		received("callChangeLogin", name, pass, isauto);
	}
}
