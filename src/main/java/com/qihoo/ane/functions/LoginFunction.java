/*
 * Opens the SDK's ContainerActivity with function code 1, the orientation and
 * background-transparency flags from args[0] and args[1], and response type "code". The SDK's
 * result string is forwarded to ActionScript as QHLoginFunction_Callback.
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

public class LoginFunction implements FREFunction {

	protected static final String RESPONSE_TYPE_CODE = "code";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// Both arguments are read before the first event, so a missing argument fails with no
			// event dispatched.
			Boolean isLandScape = args[0].getAsBool();
			Boolean isBgTransparent = args[1].getAsBool();
			// Progress markers go out under QHLoginFunction in the order call, 1111111, end; end
			// is sent when invokeActivity returns, independent of the callback.
			context.dispatchStatusEventAsync("QHLoginFunction", "call");
			Bundle bundle = new Bundle();
			bundle.putBoolean("screen_orientation", isLandScape);
			bundle.putBoolean("login_bg_transparent", isBgTransparent);
			bundle.putString("response_type", RESPONSE_TYPE_CODE);
			bundle.putInt("function_code", 1);
			Intent intent = new Intent(context.getActivity(), ContainerActivity.class);
			intent.putExtras(bundle);
			context.dispatchStatusEventAsync("QHLoginFunction", "1111111");
			Matrix.invokeActivity(context.getActivity(), intent, new IDispatcherCallback() {
				@Override
				public void onFinished(String data) {
					context.dispatchStatusEventAsync("QHLoginFunction_Callback", data);
				}
			});	
			context.dispatchStatusEventAsync("QHLoginFunction", "end");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
}
