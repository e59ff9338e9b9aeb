/*
 * Hands the current activity to Matrix.destroy and returns null without dispatching any status
 * event.
 */
package com.qihoo.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoopay.insdk.matrix.Matrix;

public class DestroyFunction implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Matrix.destroy(context.getActivity());
		return null;
	}
}
