/*
 * Plays the AIR host in order: set the app's version and SDK meta-data, create a context and give
 * it the activity before any call, run the calls, then dispose the extension.
 */
package com.qihoo.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.qihoopay.insdk.matrix.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: plays the AIR runtime, under Robolectric, for the calls in -Dcall
 * ("QHInitFunction true; QHLoginFunction true false"), and prints what each returns and sends.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		setApp(activity, "0.2.3", "200001", "sample-app-key", "sample-private-key", "default");
		FREExtension extension = new QHExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		for (String line : System.getProperty("call", "QHInitFunction true").split(";")) {
			String[] words = line.trim().split("\\s+");
			// The first word names the function, so there is one argument slot fewer than there
			// are words; an empty entry between two semicolons gives an empty name, which the
			// lookup below cannot find.
			FREObject[] args = new FREObject[words.length - 1];
			for (int i = 1; i < words.length; i++) {
				String word = words[i];
				// Exactly true or false becomes a boolean, an optional minus followed by digits
				// becomes an int, and anything else becomes a string: "QHPayFunction true false 6
				// token" gives two booleans, the int 6 and "token"; a run of digits beyond int
				// range makes parseInt throw.
				args[i - 1] = word.equals("true") || word.equals("false") ? FREObject.newObject(Boolean.parseBoolean(word))
						: word.matches("-?\\d+") ? FREObject.newObject(Integer.parseInt(word)) : FREObject.newObject(word);
			}
			// An unknown name gets null from the map and fails here with a NullPointerException.
			FREObject returned = context.getFunctions().get(words[0]).call(context, args);
			System.out.println(line.trim() + " -> " + (returned == null ? "null" : returned.getAsString()));
			// Drains events until 500 ms pass with none, so an event a worker sends later prints
			// under the next call or not at all.
			for (String[] event; (event = context.nextEvent(500)) != null;) {
				System.out.println("  event " + event[0] + " " + event[1]);
			}
		}
		extension.dispose();
	}

	/** Gives the app a versionName and the meta-data that the SDK reads, as its manifest would. */
	static void setApp(Activity activity, String versionName, String appId, String appKey, String privateKey,
			String channel) {
		PackageInfo app = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
		app.versionName = versionName;
		app.applicationInfo.metaData = new Bundle();
		app.applicationInfo.metaData.putString(Matrix.APP_ID_KEY, appId);
		app.applicationInfo.metaData.putString(Matrix.APP_KEY_KEY, appKey);
		app.applicationInfo.metaData.putString(Matrix.PRIVATE_KEY_KEY, privateKey);
		app.applicationInfo.metaData.putString(Matrix.CHANNEL_KEY, channel);
	}
}
