/*
 * Callback through which the SDK hands the signed-in user to the game.
 */
package com.bralaro.sdks.game;

import com.bralaro.account.po.MobUser;

public interface BralaRoSDKListener {

	void didLoginSuccess(MobUser user);
}
