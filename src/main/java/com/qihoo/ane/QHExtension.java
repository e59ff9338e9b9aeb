package com.qihoo.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer: the AIR runtime creates it and asks it for the context.
 */
public class QHExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		return new QHExtensionContext();
	}

	@Override
	public void dispose() {
	}

}
