package org.andengine.util.debug;

import android.util.Log;

/**
 * Stand-in for AndEngine's Debug: logs under AndEngine's tag.
 */
public class Debug {
	private static final String TAG = "AndEngine";

	public static void i(final String pMessage) {
		Log.i(TAG, pMessage);
	}
}
