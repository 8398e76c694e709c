/*
 * After the parent starts SDK init, publishes this activity as SDKCenter.s_activity for the
 * Lua-side calls.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.qk.game.cocos2dx.QKCocos2dxActivity;

/**
 * The game's launcher activity: the one that SDKCenter's calls from Lua run on.
 */
public class AppActivity extends QKCocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKCenter.s_activity = this;
	}
}
