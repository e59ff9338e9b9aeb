// Stand-in for the game-center SDK, which is not rebuilt here: the SDK's answer to a call.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
