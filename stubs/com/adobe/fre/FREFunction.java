// Stand-in for the Adobe AIR runtime's extension API, which no registry serves: one call of an extension.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
