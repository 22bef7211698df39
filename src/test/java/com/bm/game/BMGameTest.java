/*
 * Checks one full activity life: setup() runs create, start and resume, then the test tears it
 * down and checks the UC settings the agent applied and the exact order of native calls.
 */
package com.bm.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

import com.bm.game.sdk.uc.UCSDKAgent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher activity brings up the UC agent and the native side. */
@RunWith(RobolectricTestRunner.class)
public class BMGameTest {
	@Test
	public void startInitialisesTheUcSdkAndTellsTheNativeSide() {
		// calls is static and shared by every test in the run, so it is cleared before the
		// activity is built or earlier tests' entries would lead the list.
		ShadowNativeConnector.calls.clear();
		ActivityController<BMGame> game = Robolectric.buildActivity(BMGame.class).setup();

		assertTrue(SDKAgent.getIns() instanceof UCSDKAgent);
		UCGameSDK sdk = UCGameSDK.defaultSDK();
		GameParamInfo gpi = sdk.gameParamInfo;
		// The ids the agent passed to initSDK, read back from the SDK's public fields.
		assertEquals(Arrays.asList(43358, 545117, 0), Arrays.asList(gpi.cpId, gpi.gameId, gpi.serverId));
		assertEquals(UCOrientation.PORTRAIT, sdk.orientation);
		assertEquals(UCLoginFaceType.USE_WIDGET, sdk.loginFace);
		assertTrue(sdk.logoutListener != null);

		game.pause().stop().destroy();
		// onStart and onStop reach only the agent, so the four native entries come from create,
		// resume, pause and destroy.
		assertEquals(Arrays.asList("initSDKCpp[]", "onMainActivityResume[]", "onMainActivityPause[]",
				"destroySDKCpp[]"), ShadowNativeConnector.calls);
		assertEquals("1.0", SystemInfo.getVersion());
	}
}
