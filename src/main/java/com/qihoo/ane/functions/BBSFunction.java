/*
 * Opens the SDK's ContainerActivity with function code 8 and the orientation flag from args[0],
 * and reports only a start event to ActionScript.
 */
package com.qihoo.ane.functions;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

public class BBSFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			context.dispatchStatusEventAsync("QHBBSFunction", "call");
			// A missing or non-boolean args[0] throws after the start event has already been sent.
			Boolean isLandScape = args[0].getAsBool();
			
			Bundle bundle = new Bundle();
			bundle.putBoolean("screen_orientation", isLandScape);
			bundle.putInt("function_code", 8);
			Intent intent = new Intent(context.getActivity(), ContainerActivity.class);
			intent.putExtras(bundle);
			// With a null callback, no completion event reaches ActionScript.
			Matrix.invokeActivity(context.getActivity(), intent, null);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
