/*
 * Opens the SDK's ContainerActivity with function code 14 and response type "code", using the same
 * bundle keys as LoginFunction. The SDK's result string is forwarded as
 * QHSwitchAccountFunction_Callback.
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

public class SwitchAccountFunction implements FREFunction {
	/**
	 * Sent as response_type. It is a separate copy of LoginFunction's constant, so changing one
	 * does not change the other.
	 */
	protected static final String RESPONSE_TYPE_CODE = "code";

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		try {
			// Both flags are read before the start event, so missing arguments fail without any
			// event, apart from the printed stack trace.
			Boolean isLandScape = args[0].getAsBool();
			Boolean isBgTransparent = args[1].getAsBool();
			context.dispatchStatusEventAsync("QHSwitchAccountFunction", "call");
			Bundle bundle = new Bundle();
			bundle.putBoolean("screen_orientation", isLandScape);
			bundle.putBoolean("login_bg_transparent", isBgTransparent);
			bundle.putString("response_type", RESPONSE_TYPE_CODE);
			bundle.putInt("function_code", 14);
			Intent intent = new Intent(context.getActivity(), ContainerActivity.class);
			intent.putExtras(bundle);
			Matrix.invokeActivity(context.getActivity(), intent, new IDispatcherCallback()
			{				
				@Override
				public void onFinished(String data)
				{
					context.dispatchStatusEventAsync("QHSwitchAccountFunction_Callback", data);
				}
			});	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
