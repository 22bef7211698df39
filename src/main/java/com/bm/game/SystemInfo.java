/*
 * Static helpers that report device state (network type, device and OS text, app version),
 * vibrate, make a random UUID string, and start the shared SDK agent's init and login; system
 * services are reached through the Cocos2dx activity context.
 */
package com.bm.game;

import android.app.Service;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SystemInfo {
	public static int getNetworkInfo(){// 0:无网络1:wifi 2或其他:流量
		//需要加权限 android.permission.ACCESS_NETWORK_STATE
		NetworkInfo info = ((ConnectivityManager) Cocos2dxActivity.getContext().getSystemService(Service.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives 0, Wi-Fi gives 1, and any other active type, such as mobile
		// data, gives 2.
		return info == null ? 0 : info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}
	public static String getPlatformInfo(){
		return Build.MANUFACTURER + " "
		+ Build.DEVICE + ","
		+ "android " + Build.VERSION.SDK + ","
		+ Build.VERSION.RELEASE;
	}
	 
	public static void vibrate(int time) {
	    final Vibrator vib = (Vibrator) Cocos2dxActivity.getContext().getSystemService(Service.VIBRATOR_SERVICE);
	    vib.vibrate(time);
	}

	public static String getUUID(){
		return UUID.randomUUID().toString();
	}
	public static String getVersion(){
		String s = "";
		try {
			// Any lookup failure is swallowed, so callers get the empty string.
			PackageInfo packInfo = Cocos2dxActivity.getContext().getPackageManager().getPackageInfo(Cocos2dxActivity.getContext().getPackageName(),0);
			s = packInfo.versionName;  
		} catch (Exception e) {}  
		return s;
	}
	public static void hucnSDKInit(){
		SDKAgent.getIns().initSDK(SDKAgent.getMainActivity(), null);
	}
	public static void hucnLogin(){
		SDKAgent.getIns().fromGameCallOpenLoginUI(null);
	}
}
