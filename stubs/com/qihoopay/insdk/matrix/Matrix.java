// Stand-in for the game-center SDK (sign-in, payment, forum), which is not rebuilt here. It starts the
// SDK's screen with the caller's intent and answers that nothing was done: nobody signs in and
// nothing is paid. The app's settings come from its manifest meta-data under the keys below.
package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
	public static final String APP_ID_KEY = "gamecenter.app_id";
	public static final String APP_KEY_KEY = "gamecenter.app_key";
	public static final String PRIVATE_KEY_KEY = "gamecenter.private_key";
	public static final String CHANNEL_KEY = "gamecenter.channel";

	private static volatile boolean initialised;

	public static void init(Activity activity, boolean landscape, IDispatcherCallback callback) {
		initialised = true;
		callback.onFinished("{\"error_code\":0}");
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		int functionCode = intent.getIntExtra("function_code", -1);
		String answer;
		if (initialised) {
			context.startActivity(intent);
			answer = "{\"function_code\":" + functionCode + ",\"error_code\":-1,\"error_msg\":\"nothing done\"}";
		} else {
			answer = "{\"function_code\":" + functionCode + ",\"error_code\":-2,\"error_msg\":\"not initialised\"}";
		}
		if (callback != null) {
			callback.onFinished(answer);
		}
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	public static void destroy(Context context) {
		initialised = false;
	}

	public static String getAppId(Context context) throws PackageManager.NameNotFoundException {
		return metaData(context, APP_ID_KEY);
	}

	public static String getAppKey(Context context) throws PackageManager.NameNotFoundException {
		return metaData(context, APP_KEY_KEY);
	}

	public static String getPrivateKey(Context context) throws PackageManager.NameNotFoundException {
		return metaData(context, PRIVATE_KEY_KEY);
	}

	public static String getChannel(Context context) throws PackageManager.NameNotFoundException {
		return metaData(context, CHANNEL_KEY);
	}

	public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	private static String metaData(Context context, String key) throws PackageManager.NameNotFoundException {
		return String.valueOf(context.getPackageManager()
				.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key));
	}
}
