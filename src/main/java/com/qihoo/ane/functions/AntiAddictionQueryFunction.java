/*
 * Bridges an ActionScript call to the Qihoo SDK. It reads a user id and an access token, then on a
 * background thread packs them with function code 11 into an Intent for ContainerActivity and
 * passes that Intent to Matrix.execute. The SDK's answer comes back as a status event, not as the
 * return value.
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

public class AntiAddictionQueryFunction implements FREFunction
{
	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{

		try
		{
			context.dispatchStatusEventAsync("QHAntiAddictionQueryFunction", "call");
			final String qihooUserId = args[0].getAsString();
			final String accessToken = args[1].getAsString();
			// Runs off the calling thread so call returns at once; failures inside it are caught
			// here, not by the outer catch.
			new Thread(new Runnable()
			{

				@Override
				public void run()
				{
					try
					{
						Bundle bundle = new Bundle();
						bundle.putString("access_token", accessToken);
						bundle.putString("qihoo_user_id", qihooUserId);
						bundle.putInt("function_code", 11);
						Intent intent = new Intent(context.getActivity(), ContainerActivity.class);
						intent.putExtras(bundle);
						Matrix.execute(context.getActivity(), intent, new IDispatcherCallback()
						{
							@Override
							public void onFinished(String data)
							{
								context.dispatchStatusEventAsync("QHAntiAddictionQueryFunction_Callback", data);
							}
						});
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}).start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

}
