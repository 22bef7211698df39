/*
 * Drives SystemInfo's static queries against one built activity, setting each device state through
 * Robolectric shadows before asking. Network type reads as none 0, Wi-Fi 1, mobile 2; the rest
 * check vibration length, app version, a three-part platform string, a new UUID on each call, and
 * that hucnLogin hands the UC sid to the game through a queued login.
 */
package com.bm.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The device facts the native game asks SystemInfo for. */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
	private static NetworkInfo connected(int type) {
		// A connected, available network of the given type, for setActiveNetworkInfo.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
	}

	@Test
	public void answersFromTheRunningApp() {
		BMGame game = Robolectric.buildActivity(BMGame.class).setup().get();
		ShadowNativeConnector.calls.clear();
		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// null means no active network, which must read as 0.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(0, SystemInfo.getNetworkInfo());
		shadowOf(connectivity).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
		assertEquals(1, SystemInfo.getNetworkInfo());
		shadowOf(connectivity).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE));
		assertEquals(2, SystemInfo.getNetworkInfo());

		SystemInfo.vibrate(300);
		assertEquals(300, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals("1.0", SystemInfo.getVersion());
		assertEquals(3, SystemInfo.getPlatformInfo().split(",").length);
		// Two calls differ, so getUUID makes a new value each time rather than keeping one.
		assertNotEquals(SystemInfo.getUUID(), SystemInfo.getUUID());

		SystemInfo.hucnLogin();
		// The login reaches the native side only after the main looper runs, with username and
		// info empty.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("callLogin[" + UCGameSDK.defaultSDK().getSid() + ", , ]", ShadowNativeConnector.calls.get(0));
	}
}
