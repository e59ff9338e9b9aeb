/*
 * Opens the SDK's ContainerActivity with function code 10. It passes the orientation and
 * background-transparency flags from args[0] and args[1] and the user id from args[2].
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

public class RealNameRegisterFunction implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			context.dispatchStatusEventAsync("QHRealNameRegisterFunction", "call");
			Boolean isLandScape = args[0].getAsBool();
			Boolean isBgTransparent = args[1].getAsBool();
			// All three arguments are read before any SDK call, so a short args array stops the
			// method after only the start event.
			String qihooUserId = args[2].getAsString();
			
			Bundle bundle = new Bundle();
			bundle.putBoolean("screen_orientation", isLandScape);
			bundle.putBoolean("login_bg_transparent", isBgTransparent);
			bundle.putString("qihoo_user_id", qihooUserId);
			bundle.putInt("function_code", 10);
			Intent intent = new Intent(context.getActivity(), ContainerActivity.class);
			intent.putExtras(bundle);
			Matrix.invokeActivity(context.getActivity(), intent, new IDispatcherCallback()
            {		
				@Override
				public void onFinished(String data) {
					// The SDK's data is discarded and listeners receive only the fixed value
					// "finished", so no detail from the SDK's result reaches ActionScript.
					context.dispatchStatusEventAsync("QHRealNameRegisterFunction_Callback", "finished");
				}
            });	
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
