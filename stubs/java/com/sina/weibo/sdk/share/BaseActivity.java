// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the SDK's base activity for share screens.
package com.sina.weibo.sdk.share;

import android.app.Activity;

public class BaseActivity extends Activity {
}
