/*
 * Covers the paths between Java and the native game that bypass the UC SDK.
 * Cocos2dxGLSurfaceView.queueEvent posts to the main looper, so work queued for the GL thread runs
 * only when a test idles that looper; each test checks that nothing has arrived before idling and
 * the exact calls after.
 */
package com.bm.game;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bm.game.sdk.AnySdkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The hand-offs between Java and the native game that do not go through the UC SDK. */
@RunWith(RobolectricTestRunner.class)
public class HandOffTest {
	@Before
	public void startGame() {
		Robolectric.buildActivity(BMGame.class).setup();
		// Cleared after setup so the initSDKCpp and onMainActivityResume that setup makes do not
		// count.
		ShadowNativeConnector.calls.clear();
	}

	private static void runMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean logged(String prefix) {
		// Matches by prefix only, against every message logged under the tag so far in this test.
		return ShadowLog.getLogsForTag("JNI FROM C++").stream().anyMatch(log -> log.msg.startsWith(prefix));
	}

	@Test
	public void hintFromAnotherThreadShowsAToast() throws InterruptedException {
		// Called off the main thread; the toast appears only once the main looper runs, so the
		// hint is posted there rather than shown on the calling thread.
		Thread nativeThread = new Thread(() -> SDKAgent.getIns().hintAndroidMsg("背包已满"));
		nativeThread.start();
		nativeThread.join();
		assertNull(ShadowToast.getLatestToast());
		runMainLooper();
		assertEquals("背包已满", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginChangeLoginAndLogoutReachTheGameInOrderOnTheGlQueue() {
		SDKAgent agent = SDKAgent.getIns();
		agent.callGameLogin("sid", "user", "info");
		agent.callGameChangeLogin("name", "pass", "1");
		agent.callGameLogout();
		// Three calls made back to back stay queued until the looper runs, then arrive in the
		// order they were made.
		assertTrue(ShadowNativeConnector.calls.isEmpty());
		runMainLooper();
		assertEquals(asList("callLogin[sid, user, info]", "callChangeLogin[name, pass, 1]", "callLogout[]"),
				ShadowNativeConnector.calls);
	}

	@Test
	public void anySdkLoginReachesTheGameOnTheGlQueue() {
		AnySdkUtil.onLoginSuccess("name", "password", "info");
		assertTrue(ShadowNativeConnector.calls.isEmpty());
		runMainLooper();
		assertEquals(asList("callLogin[name, password, info]"), ShadowNativeConnector.calls);
	}

	@Test
	public void debugEchoLogsTheTextAfterTheHeaderAndErrorsOnShortData() {
		// Three header bytes, then 0, 2 and 'h', 'i': the length-prefixed form
		// DataOutputStream.writeUTF gives for "hi".
		AnySdkUtil.onTest(new byte[] {9, 9, 9, 0, 2, 'h', 'i'});
		assertTrue(logged(" content=hi"));
		// Two bytes cannot hold the header, so the read fails and an error line is logged instead.
		AnySdkUtil.onTest(new byte[] {9, 9});
		assertTrue(logged("Error:"));
	}
}
