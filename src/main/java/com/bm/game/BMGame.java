/*
 * Launcher activity that passes each lifecycle step to the current SDKAgent, and create, pause,
 * resume and destroy also to NativeConnector. Creation sets instance, runs the engine activity's
 * own setup, then starts the agent and after it the native side; destroy tears both down again
 * before the activity itself goes.
 */
package com.bm.game;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. instance is set before anything touches SDKAgent, whose static Handler
 * reads the main looper from it.
 */
public class BMGame extends Cocos2dxActivity {
	public static BMGame instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		// Cocos2dxActivity.onCreate sets the context behind getContext() and the GL view, so both
		// exist by the time the agent and native side start.
		super.onCreate(savedInstanceState);
		SDKAgent.getIns().initSDK(this, savedInstanceState);
		// The native side starts last, after the agent has been set up.
		NativeConnector.initSDKCpp();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKAgent.getIns().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKAgent.getIns().onActivityStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKAgent.getIns().onActivityPause(this);
		// The agent hears of pause and resume before the native side does, the same order on both
		// steps.
		NativeConnector.onMainActivityPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKAgent.getIns().onActivityResume(this);
		NativeConnector.onMainActivityResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKAgent.getIns().onActivityStop(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKAgent.getIns().onActivityNewIntent(this, intent);
	}

	@Override
	protected void onDestroy() {
		// Agent and native side are shut down before super.onDestroy, the reverse of onCreate,
		// where they start after it.
		SDKAgent.getIns().onActivityDestroy(this);
		NativeConnector.destroySDKCpp();
		super.onDestroy();
	}
}
