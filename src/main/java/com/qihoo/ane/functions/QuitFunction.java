/*
 * Opens the SDK's ContainerActivity with function code 9 and the orientation flag from args[0],
 * then forwards the SDK's result string to ActionScript as QHQuitFunction_Callback.
 */
package com.qihoo.ane.functions;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

public class QuitFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			context.dispatchStatusEventAsync("QHQuitFunction", "call");
			
			// The flag is read after the start event, so a missing argument shows up only as the
			// printed stack trace.
			Boolean isLandScape = args[0].getAsBool();
			Bundle bundle = new Bundle();
			bundle.putBoolean("screen_orientation", isLandScape);
			bundle.putInt("function_code", 9);
			Intent intent = new Intent(context.getActivity(), ContainerActivity.class);
			intent.putExtras(bundle);
			Matrix.invokeActivity(context.getActivity(), intent, new IDispatcherCallback()
			{
				@Override
				public void onFinished(String data)
				{
					context.dispatchStatusEventAsync("QHQuitFunction_Callback", data);
				}
			});

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// The method always returns null; the outcome arrives later through the status event.
		return null;
	}

}
