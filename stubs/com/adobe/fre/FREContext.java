// Stand-in for the Adobe AIR runtime's extension API: a context holds the functions, the host's
// Activity, and the status events sent to the host, which it reads in order from any thread.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class FREContext {
	private volatile Activity activity;
	private final BlockingQueue<String[]> events = new LinkedBlockingQueue<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The host hands in its Activity. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		events.add(new String[] { code, level });
	}

	/** The host waits for the next event, {code, level}, or null once the time is out. */
	public String[] nextEvent(long timeoutMillis) throws InterruptedException {
		return events.poll(timeoutMillis, TimeUnit.MILLISECONDS);
	}
}
