package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's bridge into Lua, which is not to be had here: it logs the
 * global function and value that would reach Lua.
 */
public class Cocos2dxLuaJavaBridge {

	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		// Only logs and returns 0 in this stub, unlike Cocos2d-x, whose native call runs the named
		// Lua global function.
		Log.d(TAG, luaFunctionName + "(" + value + ")");
		return 0;
	}
}
