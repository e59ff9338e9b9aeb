// Stand-in for the game-center SDK, which is not rebuilt here: the SDK's screen, which shows nothing.
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
