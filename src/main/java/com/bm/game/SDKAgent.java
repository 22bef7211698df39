/*
 * Defines the contract an SDK integration implements: game-driven calls carrying packed byte
 * arrays, plus activity lifecycle hooks. getIns lazily builds one shared agent. Subclasses use the
 * final helpers to log under their SDK tag, to show toasts through a main-looper Handler, and to
 * hand login and logout results to native code on the GL thread. doCloseGame releases SDK
 * resources, finishes the activity and ends the process.
 */
package com.bm.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.bm.game.sdk.DefaultSdkAgent;
import com.bm.game.sdk.uc.UCSDKAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public abstract class SDKAgent {
	public abstract String getSDKStrID();
	public abstract void initSDK(BMGame bmGame,Bundle savedInstanceState);
	public abstract void destroySDK();
	public abstract void fromGameCallOpenLoginUI(byte arg_data[]);
	public abstract void fromGameCallLogout();
	public abstract void fromGameCallOpenPayUI(byte arg_data[]);
	public abstract void fromGameCallQuitGame();
	public abstract void fromGameOnFinishLogin(byte arg_data[]);
	
	public abstract void onActivityResult (BMGame bmGame,int requestCode, int resultCode, Intent data);
	public abstract void onActivityStart(BMGame bmGame) ;
	public abstract void onActivityPause(BMGame bmGame) ;
	public abstract void onActivityResume(BMGame bmGame) ;
	public abstract void onActivityStop(BMGame bmGame) ;
	public abstract void onActivityNewIntent(BMGame bmGame,Intent intent) ;
	public abstract void onActivityDestroy(BMGame bmGame);
	
	public static BMGame getMainActivity() {
		return BMGame.instance;
	}
	
	private static SDKAgent sdkAgent = null;
	/**
	 * The first call stores a UCSDKAgent; every later call returns that same object.
	 */
	public static final SDKAgent getIns(){
		if(sdkAgent==null)
			sdkAgent = new UCSDKAgent();
		if(sdkAgent==null)
			sdkAgent = new DefaultSdkAgent();
		return sdkAgent;
	}
	/**
	 * Order matters: SDK resources go first, the activity is finished only if one exists, and
	 * System.exit(0) then ends the process, so nothing after this call runs.
	 */
	public final void doCloseGame(){
		destroySDK();//释放资源
		if(getMainActivity()!=null)
			getMainActivity().finish();
		System.exit(0);
	}
	protected final void log(String info){
		Log.i(getSDKStrID(),info);
	}
	protected final void logError(String s,Throwable ta){
		Log.e(getSDKStrID(),s,ta);
	}
	protected final void callGameInitBack(boolean is_success,byte[]data){
	}
	protected final void callGamePayBack(boolean is_success,byte[]data){
	}
	/**
	 * Created when the class loads and bound to the main activity's looper, so BMGame.instance
	 * must already be set by then; messages with what 0 become toasts on the UI thread whatever
	 * thread sent them.
	 */
	private static Handler mHandler = new Handler(getMainActivity()
			.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(getMainActivity(), String.valueOf(msg.obj),
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	public void hintAndroidMsg(String msg) {
		Message message = new Message();
		message.what = 0;
		message.obj = msg;
		mHandler.sendMessage(message);
	}

	public final void callGameLogout(){
		// queueEvent defers the native call to the GL render thread instead of running it on the
		// caller's thread, which for SDK callbacks is often the UI thread.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
    		public void run() {
    			NativeConnector.callLogout();			
    		}
    	});
	}
	public final void callGameLogin(final String uid,final String username,final String info){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {			// OpenGL线程
			public void run() {
				NativeConnector.callLogin(uid, username, info);
			}
		});
	}
	public final void callGameChangeLogin(final String uid,final String username,final String info){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {			// OpenGL线程
			public void run() {
				NativeConnector.callChangeLogin(uid, username, info);
			}
		});
	}
}
