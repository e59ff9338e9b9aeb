/*
 * Calls Matrix.init with the orientation flag from args[0]. Status events are sent before and
 * after the call, and the SDK's completion is reported through a callback.
 */
package com.qihoo.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.matrix.Matrix;

public class InitFunction implements FREFunction {
	/**
	 * Set on every call so the callback can dispatch events; a later call overwrites it.
	 */
	public FREContext _context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_context = context;
		try {
			Boolean isLandScape = args[0].getAsBool();
			context.dispatchStatusEventAsync("Call_QHInitFunction", "call__isLandScape=" + isLandScape);
			Matrix.init(context.getActivity(), isLandScape, new IDispatcherCallback() {	
				@Override
				public void onFinished(String data)
				{	
					// The SDK's data is not forwarded; the event carries a fixed marker.
					_context.dispatchStatusEventAsync("QHInitFunction_Callback", "initFinished_data:");
				}
			});
			
			context.dispatchStatusEventAsync("Call_QHInitFunction", "end");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
