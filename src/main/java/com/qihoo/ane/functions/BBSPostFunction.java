/*
 * Starts the SDK's ContainerActivity with function code 23 on a background thread. It passes the
 * orientation flag and a PNG path built from the image name in args[1], and sends no completion
 * event back.
 */
package com.qihoo.ane.functions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

public class BBSPostFunction implements FREFunction
{

	@Override
	public FREObject call(final FREContext context, FREObject[] args)
	{
		try
		{
			context.dispatchStatusEventAsync("QHBBSPostFunction", "call");
			final Boolean isLandScape = args[0].getAsBool();
			final String imgName = args[1].getAsString();
			// Exceptions in this thread are printed here and never reach the outer catch.
			new Thread(new Runnable()
			{

				@Override
				public void run()
				{
					try
					{
						Bundle bundle = new Bundle();
						bundle.putBoolean("screen_orientation", isLandScape);
						bundle.putInt("function_code", 23);
						// For imgName "shot1" the path is the external storage root followed by
						// /DCIM/screenshot/shot1.png; the .png extension is appended on every
						// call.
						bundle.putString("snap_path", Environment.getExternalStorageDirectory() + "/DCIM/screenshot/" + imgName + ".png");
						Intent intent = new Intent(context.getActivity(), ContainerActivity.class);
						intent.putExtras(bundle);
						Matrix.execute(context.getActivity(), intent, null);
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
