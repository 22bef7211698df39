/*
 * Declares static native methods through which Java passes events to the C++ game code: SDK setup
 * and teardown, activity resume and pause, closing the game, hint text, login, logout and account
 * switch results, scene changes and payment data. Calls fail unless the native library that
 * implements them has been loaded.
 */
package com.bm.game;

public class NativeConnector {
/////////////////////java调用c++原生接口
	public static native void initSDKCpp();
	public static native void destroySDKCpp();
	public static native void onMainActivityResume();
	public static native void onMainActivityPause();
	
	public static native void closeGame();
	public static native void hintMsg(String msg);
	public static native void callLogout();
	public static native void callLogin(String sessionid,String username,String userinfo);// 包括登陆成功 登陆失败 和 注册
	public static native void callChangeLogin(String name,String pass,String isauto);//切换账号登陆
	public static native void enterTransScene(String logicfile,String viewfile,String soundfile);//进入切换场景
	public static native void mmPayInfo(String cp_order_id,String pay_code,String name,String price);//移动mm的起调
	public static native void yybPayInfo(String pf, String pf_key ,String zoneid,String openid, String openkey,String paytoken, String pfkey, boolean back, String t);//应用宝起调
	public static native void yybChargeRequest(String amt);//应用宝支付请求
}
