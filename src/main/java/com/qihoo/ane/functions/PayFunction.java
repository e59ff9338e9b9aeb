/*
 * Starts a payment in the Qihoo SDK from fifteen ActionScript arguments. call reads them into a
 * string map, and getPayIntent turns that map, through getQihooPayInfo, into a QihooPayInfo whose
 * getters fill the extras of a ContainerActivity Intent. call then adds function code 2 and the
 * background-transparency flag before handing the Intent to Matrix.invokeActivity. The SDK's
 * result string returns as the QHPayFunction_Callback status event.
 */
package com.qihoo.ane.functions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoo.ane.common.QihooPayInfo;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import java.util.HashMap;
import java.util.Map;

public class PayFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			context.dispatchStatusEventAsync("QHPayFunction", "call");
			Boolean isLandScape = args[0].getAsBool();
			Boolean isBgTransparent = args[1].getAsBool();
			// The amount is scaled by 100 before it is used, so an argument of 6 becomes 600.
			// Inputs above 21474836 overflow int and wrap.
			int amount = args[2].getAsInt()*100;
			// These keys must match the lookups in getQihooPayInfo exactly; a mismatched key
			// yields null for that field.
			Map<String, String> payParams = new HashMap<String, String>();
			payParams.put("accessToken", args[3].getAsString());
			payParams.put("userId", args[4].getAsString());
			payParams.put("payExchangeRate", args[5].getAsString());
			payParams.put("productName", args[6].getAsString());
			payParams.put("productId", args[7].getAsString());
			payParams.put("serverNotifyUrl", args[8].getAsString());
			// 游戏名字
			payParams.put("gameName", args[9].getAsString());
			// 角色名字
			payParams.put("roleName", args[10].getAsString());
			// 角色 ID
			payParams.put("roleId", args[11].getAsString());
			// 订单号
			payParams.put("orderId", args[12].getAsString());
			payParams.put("extraInfo1", args[13].getAsString());
			payParams.put("extraInfo2", args[14].getAsString());
			
			Intent intent = getPayIntent(isLandScape, amount, payParams, context.getActivity());
			// getPayIntent does not set these two extras, so an Intent from getPayIntent alone
			// lacks them.
			intent.putExtra("function_code", 2);
			intent.putExtra("login_bg_transparent", isBgTransparent);
			Matrix.invokeActivity(context.getActivity(), intent, new IDispatcherCallback()
			{
				@Override
				public void onFinished(String data)
				{
					context.dispatchStatusEventAsync("QHPayFunction_Callback", data);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Takes the already scaled amount; the orientation flag and the context shape only the bundle
	 * and the Intent, not the pay info.
	 */
	protected Intent getPayIntent(boolean isLandScape,
			int amount,
			Map<String, String> payParam,
			Context context) {
		Bundle bundle = new Bundle();
		QihooPayInfo pay = getQihooPayInfo(amount, payParam);

		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putString("access_token", pay.getAccessToken());
		bundle.putString("qihoo_user_id", pay.getQihooUserId());

		bundle.putString("amount", pay.getMoneyAmount());
		bundle.putString("rate", pay.getExchangeRate());
		bundle.putString("product_name", pay.getProductName());
		bundle.putString("product_id", pay.getProductId());
		bundle.putString("notify_uri", pay.getNotifyUri());
		bundle.putString("app_name", pay.getAppName());
		bundle.putString("app_user_name", pay.getAppUserName());
		bundle.putString("app_user_id", pay.getAppUserId());
		bundle.putString("app_ext_1", pay.getAppExt1());
		bundle.putString("app_ext_2", pay.getAppExt2());
		bundle.putString("app_order_id", pay.getAppOrderId());

		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Maps the keys from call onto QihooPayInfo setters and renames some of them: gameName becomes
	 * app name, roleName becomes app user name, and roleId becomes app user id. The amount is
	 * stored as String.valueOf(amount), so 600 becomes "600".
	 */
	private QihooPayInfo getQihooPayInfo(int amount, Map<String, String> payParam) {
		QihooPayInfo qihooPay = new QihooPayInfo();
		qihooPay.setAccessToken(payParam.get("accessToken"));
		qihooPay.setQihooUserId(payParam.get("userId"));
		qihooPay.setMoneyAmount(String.valueOf(amount));
		qihooPay.setExchangeRate(payParam.get("payExchangeRate"));
		qihooPay.setProductName(payParam.get("productName"));
		qihooPay.setProductId(payParam.get("productId"));
		qihooPay.setNotifyUri(payParam.get("serverNotifyUrl"));
		qihooPay.setAppName(payParam.get("gameName"));
		qihooPay.setAppUserName(payParam.get("roleName"));
		qihooPay.setAppUserId(payParam.get("roleId"));
		qihooPay.setAppExt1(payParam.get("extraInfo1"));
		qihooPay.setAppExt2(payParam.get("extraInfo2"));
		qihooPay.setAppOrderId(payParam.get("orderId"));
		return qihooPay;
	}
}
