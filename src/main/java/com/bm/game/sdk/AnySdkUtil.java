/*
 * Passes SDK login results to the native game layer on the GL thread, and parses a test payload
 * from native code so its text can be logged.
 */
package com.bm.game.sdk;

import android.util.Log;

import com.bm.game.NativeConnector;
import com.bm.util.io.InStream;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AnySdkUtil {

	public static void onLoginSuccess(final String name, final String password, final String info) {

		Log.i("ANYSDK", " name=" + name);
		Log.i("ANYSDK", " info=" + info);

		// The native login call is queued to the render thread, so it runs after this method
		// returns.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {

				NativeConnector.callLogin(name, password, info);
				Log.i("ANYSDK", " callLogin done!" + name);
			}
		});
	}

	public static void onTest(final byte[] data) {
		Log.i("JNI FROM C++", " data=" + Arrays.toString(data));

		InStream is = new InStream(data);
		try {
			// skip the three leading header bytes
			is.readByte();
			is.readByte();
			is.readByte();
			String content = is.readUTF();
			Log.i("JNI FROM C++", " content=" + content);

		} catch (Exception ex) {
			// A short or malformed payload is only logged; nothing is thrown to the caller.
			ex.printStackTrace();
			Log.i("JNI FROM C++", "Error:" + ex.getMessage());
		}
	}
}
