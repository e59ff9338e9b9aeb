/*
 * Opens the SDK's ContainerActivity with function code 21 and the orientation flag from args[0],
 * then reports completion to ActionScript as a status event.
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

/**
 * 绑定手机号
 * 
 */
public class BindPhoneNumFunction implements FREFunction
{

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		try
		{
			context.dispatchStatusEventAsync("QHBindPhoneNumFunction", "call");
			Boolean isLandScape = args[0].getAsBool();
			Bundle bundle = new Bundle();
			bundle.putBoolean("screen_orientation", isLandScape);
			bundle.putInt("function_code", 21);
			Intent intent = new Intent(context.getActivity(), ContainerActivity.class);
			intent.putExtras(bundle);

			Matrix.invokeActivity(context.getActivity(), intent, new IDispatcherCallback()
			{
				@Override
				public void onFinished(String data)
				{
					// The SDK's result string is dropped, so listeners only learn that the flow
					// ended, through the fixed value "end".
					context.dispatchStatusEventAsync("QHBindPhoneNumFunction_Callback", "end");

				}

			});

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The method always returns null; results arrive only through status events.
		return null;
	}

}
