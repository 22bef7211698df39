/*
 * Overrides every SDKAgent hook shown here with an empty body except three: the ID string, logout
 * and quit, the last two handing straight to helpers inherited from SDKAgent.
 */
package com.bm.game.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.bm.game.BMGame;
import com.bm.game.SDKAgent;

/**
 * Agent for a build with no channel SDK: logout goes straight back to the game, quitting closes
 * it, and everything else does nothing.
 */
public class DefaultSdkAgent extends SDKAgent {
	@Override
	public String getSDKStrID() {
		// Fixed value returned to anyone asking which agent is in use.
		return "DEFAULT_SDK";
	}

	@Override
	public void initSDK(BMGame bmGame, Bundle savedInstanceState) {
	}

	@Override
	public void destroySDK() {
	}

	@Override
	public void fromGameCallOpenLoginUI(byte[] arg_data) {
	}

	@Override
	public void fromGameCallLogout() {
		// There is no account to sign out of, so the game is told of the logout at once;
		// HandOffTest shows callGameLogout reaching the native game on the GL queue as callLogout.
		callGameLogout();
	}

	@Override
	public void fromGameCallOpenPayUI(byte[] arg_data) {
	}

	@Override
	public void fromGameCallQuitGame() {
		// Closes at once, with no confirm dialog in between.
		doCloseGame();
	}

	@Override
	public void fromGameOnFinishLogin(byte[] arg_data) {
	}

	@Override
	public void onActivityResult(BMGame bmGame, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onActivityStart(BMGame bmGame) {
	}

	@Override
	public void onActivityPause(BMGame bmGame) {
	}

	@Override
	public void onActivityResume(BMGame bmGame) {
	}

	@Override
	public void onActivityStop(BMGame bmGame) {
	}

	@Override
	public void onActivityNewIntent(BMGame bmGame, Intent intent) {
	}

	@Override
	public void onActivityDestroy(BMGame bmGame) {
	}
}
