/*
 * Builds the table that routes each call from the AIR host by name into Java; QHExtension returns
 * a new context of this class for any context type.
 */
package com.qihoo.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.qihoo.ane.functions.*;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each call's name, the one its status events use, to its function.
 */
public class QHExtensionContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map with new function objects is built on every call, so looking up a name that is
		// not listed here returns null.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("QHInitFunction", new InitFunction());
		functions.put("QHLoginFunction", new LoginFunction());
		functions.put("QHSwitchAccountFunction", new SwitchAccountFunction());
		functions.put("QHPayFunction", new PayFunction());
		functions.put("QHQuitFunction", new QuitFunction());
		functions.put("QHRealNameRegisterFunction", new RealNameRegisterFunction());
		functions.put("QHAntiAddictionQueryFunction", new AntiAddictionQueryFunction());
		functions.put("QHBBSFunction", new BBSFunction());
		functions.put("QHBBSPostFunction", new BBSPostFunction());
		functions.put("QHBindPhoneNumFunction", new BindPhoneNumFunction());
		functions.put("QHGetInfoFunction", new GetInfoFunction());
		functions.put("QHDestroyFunction", new DestroyFunction());
		return functions;
	}

	@Override
	public void dispose() {
	}

}
