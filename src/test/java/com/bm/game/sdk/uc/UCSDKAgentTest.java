/*
 * Runs each UC agent job against UCGameSDK.defaultSDK(), whose public fields and next-code
 * settings let a test choose each answer and read back what the agent sent. Setup builds the
 * activity, clears native calls and drops any float button, so float state from one test does not
 * leak into the next; native effects are checked only after runGlQueue idles the main looper.
 */
package com.bm.game.sdk.uc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.bm.game.BMGame;
import com.bm.game.SDKAgent;
import com.bm.game.ShadowNativeConnector;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The UC SDK jobs, called through SDKAgent.getIns() as the native game calls them. */
@RunWith(RobolectricTestRunner.class)
public class UCSDKAgentTest {
	/**
	 * One shared object, so its fields carry over between tests; the SDK itself resets each
	 * next-code after it is used.
	 */
	private final UCGameSDK sdk = UCGameSDK.defaultSDK();
	private final List<String> nativeCalls = ShadowNativeConnector.calls;
	private SDKAgent agent;

	@Before
	public void startGame() {
		Robolectric.buildActivity(BMGame.class).setup();
		nativeCalls.clear();
		// Clears the float button listener and shown flag left by an earlier test; the activity
		// argument is not used.
		sdk.destoryFloatButton(null);
		agent = SDKAgent.getIns();
	}

	private static void runGlQueue() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Writes ints and UTF strings in the order given, as the native game writes its data. */
	private static byte[] gameData(Object... fields) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (Object field : fields) {
			if (field instanceof Integer)
				out.writeInt((Integer) field);
			else
				out.writeUTF((String) field);
		}
		return bytes.toByteArray();
	}

	@Test
	public void loginHandsTheSidToTheGameOnlyOnSuccess() {
		agent.fromGameCallOpenLoginUI(null);
		assertTrue(nativeCalls.isEmpty());
		runGlQueue();
		assertEquals(asList("callLogin[" + sdk.getSid() + ", , ]"), nativeCalls);
		assertNotNull(sdk.floatButtonListener);

		// -600 must pass silently: no login reaches the game and no toast shows.
		sdk.nextLoginCode = -600;
		agent.fromGameCallOpenLoginUI(null);
		runGlQueue();
		assertEquals(1, nativeCalls.size());
		assertNull(ShadowToast.getLatestToast());

		// A failing code such as -1 shows the retry toast instead, still with no login sent to the
		// game.
		sdk.nextLoginCode = -1;
		agent.fromGameCallOpenLoginUI(null);
		runGlQueue();
		assertEquals(1, nativeCalls.size());
		assertEquals("操作失败，请重新登录。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedInitIsMadeAgainWhenLoginFindsNoInit() {
		// A new agent, so its init runs apart from the one setup made; -100 makes this init fail
		// and leaves gameParamInfo null.
		UCSDKAgent restarted = new UCSDKAgent();
		sdk.nextInitCode = -100;
		restarted.initSDK(BMGame.instance, null);
		assertNull(sdk.gameParamInfo);
		// Login finds the SDK uninitialized and runs init again, which now succeeds because the
		// SDK set nextInitCode back to 0.
		restarted.fromGameCallOpenLoginUI(null);
		assertNotNull(sdk.gameParamInfo);
	}

	@Test
	public void roleReportSubmitsTheRoleAndShowsTheFloatButton() throws IOException {
		agent.fromGameCallOpenLoginUI(null);
		// Fields in order roleId, roleName, roleLevel, zoneName, zoneId; zoneId is the one int and
		// lands in the JSON as a number.
		agent.fromGameOnFinishLogin(gameData("r1", "Hero", "12", "Zone A", 3));
		assertEquals("loginGameRole", sdk.extendType);
		assertEquals("{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"zoneId\":3,\"zoneName\":\"Zone A\"}",
				sdk.extendData.toString());
		assertTrue(sdk.floatButtonShown);

		// Only a role id: it is taken, the read of the next field throws and is logged with its
		// exception under UC_SDK, and the values from the earlier report stay in place.
		agent.fromGameOnFinishLogin(gameData("r2"));
		assertEquals("{\"roleId\":\"r2\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"zoneId\":3,\"zoneName\":\"Zone A\"}",
				sdk.extendData.toString());
		assertTrue(ShadowLog.getLogsForTag("UC_SDK").stream().anyMatch(log -> log.throwable != null));
	}

	@Test
	public void payFillsThePaymentAndStillPaysOnShortData() throws IOException {
		// The empty strings and zeros fill fields this test does not check; grade 35 is read as an
		// int and comes out as the string "35".
		agent.fromGameCallOpenPayUI(gameData(600, "bill-1", "", "role-7", "", 0, 0, 35, "Hero"));
		PaymentInfo pay = sdk.payment;
		assertEquals(asList(600, "bill-1", "role-7", "Hero", "35", 0, true),
				asList(pay.amount, pay.transactionNumCP, pay.roleId, pay.roleName, pay.grade, pay.serverId, pay.allowContinuousPay));
		runGlQueue();
		// The SDK answers unpaid by default, so nothing goes to the game.
		assertTrue(nativeCalls.isEmpty());

		// Only the amount: the later reads fail, yet pay still runs, with transactionNumCP null
		// and grade "0".
		agent.fromGameCallOpenPayUI(gameData(5));
		assertEquals(asList(5, null, "0"), asList(sdk.payment.amount, sdk.payment.transactionNumCP, sdk.payment.grade));
	}

	@Test
	public void logoutDropsTheFloatButtonAndReopensLogin() {
		agent.fromGameCallOpenLoginUI(null);
		String firstSid = sdk.getSid();
		sdk.nextLoginCode = -1;
		// Logout reopens login, which fails here with -1, so the float button is gone and the
		// retry toast shows.
		agent.fromGameCallLogout();
		assertNull(sdk.floatButtonListener);
		assertEquals("操作失败，请重新登录。", ShadowToast.getTextOfLatestToast());

		// With nobody signed in the SDK answers -11, yet login is still reopened and succeeds with
		// a new sid.
		agent.fromGameCallLogout();
		runGlQueue();
		assertNotEquals(firstSid, sdk.getSid());
		assertEquals(asList("callLogin[" + firstSid + ", , ]", "callLogin[" + sdk.getSid() + ", , ]"), nativeCalls);

		// -2 shows the logout error toast.
		sdk.nextLogoutCode = -2;
		agent.fromGameCallLogout();
		assertEquals("登出操作失败。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitClosesTheGameOnConfirmAndShowsTheSdkTextOtherwise() {
		// The default exit answer is -702, confirmed, so the game is closed.
		agent.fromGameCallQuitGame();
		assertEquals(asList("closeGame[]"), nativeCalls);

		// -703 with text keeps the game open and toasts the SDK's text.
		sdk.exitCode = -703;
		sdk.exitText = "再玩一会儿";
		agent.fromGameCallQuitGame();
		assertEquals(1, nativeCalls.size());
		assertEquals("再玩一会儿", ShadowToast.getTextOfLatestToast());
	}
}
