/*
 * Runs each mapped function through a Robolectric activity and checks what it returns, the exact
 * order of the status events it queues, and the extras of the screen it starts. Each test gets a
 * new activity and context from start, and most call init first. Because answers and screens may
 * come from other threads after a function returns, the helpers wait with timeouts instead of
 * reading results at once.
 */
package com.qihoo.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.qihoopay.insdk.activity.ContainerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QHExtensionTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new QHExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
	}

	private FREObject call(String name, Object... values) {
		FREObject[] args = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			Object value = values[i];
			// Each value picks the FREObject factory by its runtime type: Boolean, then Integer,
			// otherwise a cast to String, so a value of any other type fails with
			// ClassCastException.
			args[i] = value instanceof Boolean ? FREObject.newObject((Boolean) value)
					: value instanceof Integer ? FREObject.newObject((Integer) value) : FREObject.newObject((String) value);
		}
		return context.getFunctions().get(name).call(context, args);
	}

	/** Waits for the expected events, "code level", in order, then checks that none follows. */
	private void assertEvents(String... expected) throws InterruptedException {
		List<String> got = new ArrayList<String>();
		// Waits up to 5 s for each expected event, then only 200 ms for one more, and stops at the
		// first timeout. With two expected it reads at most three, so a missing, different or
		// extra event fails the comparison; with none expected it only checks that nothing arrives
		// within 200 ms.
		for (String[] event; got.size() <= expected.length
				&& (event = context.nextEvent(got.size() < expected.length ? 5000 : 200)) != null;) {
			got.add(event[0] + " " + event[1]);
		}
		assertEquals(Arrays.asList(expected), got);
	}

	/**
	 * Builds the answer Matrix.invokeActivity gives once initialised; for example, nothingDone(9)
	 * is {"function_code":9,"error_code":-1,"error_msg":"nothing done"}.
	 */
	private static String nothingDone(int functionCode) {
		return "{\"function_code\":" + functionCode + ",\"error_code\":-1,\"error_msg\":\"nothing done\"}";
	}

	/**
	 * Most tests run this first because Matrix.invokeActivity starts a screen only after
	 * Matrix.init has run; it also drains init's three events so they don't reach the next
	 * assertEvents.
	 */
	private void init() throws InterruptedException {
		call("QHInitFunction", false);
		assertEvents("Call_QHInitFunction call__isLandScape=false", "QHInitFunction_Callback initFinished_data:",
				"Call_QHInitFunction end");
	}

	/** The extras of the next screen started, which a worker thread may start a little later. */
	private String startedExtras() throws InterruptedException {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Polls up to 500 times at 10 ms, about 5 s in all; if no screen starts, intent stays null
		// and the next line fails with a NullPointerException.
		for (int tries = 0; intent == null && tries < 500; tries++) {
			Thread.sleep(10);
			intent = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
		// A TreeMap orders the keys, so the extras print as a stable alphabetical string such as
		// {function_code=9, screen_orientation=true}.
		Map<String, Object> extras = new TreeMap<String, Object>();
		for (String key : intent.getExtras().keySet()) {
			extras.put(key, intent.getExtras().get(key));
		}
		return extras.toString();
	}

	@Test
	public void initSetsUpTheSdk() throws InterruptedException {
		call("QHInitFunction", true);
		assertEvents("Call_QHInitFunction call__isLandScape=true", "QHInitFunction_Callback initFinished_data:",
				"Call_QHInitFunction end");
	}

	@Test
	public void loginOpensTheSignInScreen() throws InterruptedException {
		init();
		call("QHLoginFunction", true, false);
		assertEvents("QHLoginFunction call", "QHLoginFunction 1111111", "QHLoginFunction_Callback " + nothingDone(1),
				"QHLoginFunction end");
		assertEquals("{function_code=1, login_bg_transparent=false, response_type=code, screen_orientation=true}",
				startedExtras());
	}

	@Test
	public void switchAccountOpensTheSignInScreen() throws InterruptedException {
		init();
		call("QHSwitchAccountFunction", false, true);
		assertEvents("QHSwitchAccountFunction call", "QHSwitchAccountFunction_Callback " + nothingDone(14));
		assertEquals("{function_code=14, login_bg_transparent=true, response_type=code, screen_orientation=false}",
				startedExtras());
	}

	@Test
	public void payOpensThePaymentScreen() throws InterruptedException {
		init();
		call("QHPayFunction", true, false, 6, "token", "user", "10", "gems", "p1", "http://notify", "game", "role",
				"r1", "order9", "x1", "x2");
		assertEvents("QHPayFunction call", "QHPayFunction_Callback " + nothingDone(2));
		assertEquals("{access_token=token, amount=600, app_ext_1=x1, app_ext_2=x2, app_name=game, app_order_id=order9, "
				+ "app_user_id=r1, app_user_name=role, function_code=2, login_bg_transparent=false, "
				+ "notify_uri=http://notify, product_id=p1, product_name=gems, qihoo_user_id=user, rate=10, "
				+ "screen_orientation=true}", startedExtras());
	}

	@Test
	public void quitForwardsTheAnswer() throws InterruptedException {
		init();
		call("QHQuitFunction", true);
		assertEvents("QHQuitFunction call", "QHQuitFunction_Callback " + nothingDone(9));
		assertEquals("{function_code=9, screen_orientation=true}", startedExtras());
	}

	@Test
	public void realNameRegisterReportsFinished() throws InterruptedException {
		init();
		call("QHRealNameRegisterFunction", false, true, "user");
		assertEvents("QHRealNameRegisterFunction call", "QHRealNameRegisterFunction_Callback finished");
		assertEquals("{function_code=10, login_bg_transparent=true, qihoo_user_id=user, screen_orientation=false}",
				startedExtras());
	}

	@Test
	public void antiAddictionQueryAnswersFromAWorker() throws InterruptedException {
		init();
		// The function returns null at once; its answer arrives only as a later event.
		assertNull(call("QHAntiAddictionQueryFunction", "user", "token"));
		assertEvents("QHAntiAddictionQueryFunction call", "QHAntiAddictionQueryFunction_Callback " + nothingDone(11));
		assertEquals("{access_token=token, function_code=11, qihoo_user_id=user}", startedExtras());
	}

	@Test
	public void bbsOpensTheForum() throws InterruptedException {
		init();
		call("QHBBSFunction", true);
		assertEvents("QHBBSFunction call");
		assertEquals("{function_code=8, screen_orientation=true}", startedExtras());
	}

	@Test
	public void bbsPostSendsTheScreenshotPath() throws InterruptedException {
		init();
		call("QHBBSPostFunction", false, "shot1");
		// The path joins the external storage directory, /DCIM/screenshot/, the given name and
		// .png, so "shot1" becomes .../DCIM/screenshot/shot1.png.
		assertEquals("{function_code=23, screen_orientation=false, snap_path="
				+ Environment.getExternalStorageDirectory() + "/DCIM/screenshot/shot1.png}", startedExtras());
		assertEvents("QHBBSPostFunction call");
	}

	@Test
	public void bindPhoneNumReportsEnd() throws InterruptedException {
		init();
		call("QHBindPhoneNumFunction", true);
		assertEvents("QHBindPhoneNumFunction call", "QHBindPhoneNumFunction_Callback end");
		assertEquals("{function_code=21, screen_orientation=true}", startedExtras());
	}

	@Test
	public void getInfoJoinsTheAppSettings() {
		// No init is needed: the values come from the package settings, joined by commas in the
		// order id, key, private key, channel, version.
		AirHostExample.setApp(activity, "version", "id", "key", "private key", "channel");
		assertEquals("id,key,private key,channel,version", call("QHGetInfoFunction").getAsString());
	}

	@Test
	public void afterDestroyNoScreenStarts() throws InterruptedException {
		init();
		// After destroy, Matrix reports that it is not initialised, so the quit call gets error -2
		// and starts no screen.
		call("QHDestroyFunction");
		call("QHQuitFunction", true);
		assertEvents("QHQuitFunction call",
				"QHQuitFunction_Callback {\"function_code\":9,\"error_code\":-2,\"error_msg\":\"not initialised\"}");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tooFewArgumentsSendCallAndNothingAfter() throws InterruptedException {
		init();
		// Each of these functions, called with no arguments, still sends its call event but
		// nothing after it, and starts no screen.
		for (String name : new String[] { "QHPayFunction", "QHQuitFunction", "QHRealNameRegisterFunction",
				"QHAntiAddictionQueryFunction", "QHBBSFunction", "QHBBSPostFunction", "QHBindPhoneNumFunction" }) {
			call(name);
			assertEvents(name + " call");
		}
		// Login with only one of its two arguments sends no event at all, not even its call event,
		// unlike the functions above.
		call("QHLoginFunction", true);
		assertEvents();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
