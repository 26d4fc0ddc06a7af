/*
 * Declares an empty Activity that keeps only the default platform Activity behaviour.
 */
package com.pelrolio.library.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {

}
