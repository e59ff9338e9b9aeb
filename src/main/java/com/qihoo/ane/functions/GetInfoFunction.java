/*
 * Reads five SDK settings for the current activity and returns them to ActionScript as one
 * comma-joined string.
 */
package com.qihoo.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoopay.insdk.matrix.Matrix;

public class GetInfoFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject info = null;
		try {
			String appId = String.valueOf(Matrix.getAppId(context.getActivity()));
			String appKey = Matrix.getAppKey(context.getActivity());
			String privateKey = Matrix.getPrivateKey(context.getActivity());
			String channel = Matrix.getChannel(context.getActivity());
			String versionName = Matrix.getVersionName(context.getActivity());
			// The order is appId, appKey, privateKey, channel, versionName; if any read fails, the
			// method returns null instead.
			info = FREObject.newObject(appId+","+appKey+","+privateKey+","+channel+","+versionName);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

}
