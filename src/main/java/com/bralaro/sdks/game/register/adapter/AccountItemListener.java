/*
 * Receives taps from an account list row: the row itself or its delete button.
 */
package com.bralaro.sdks.game.register.adapter;

import com.bralaro.account.po.MobUser;

public interface AccountItemListener {

	void onItemClick(MobUser user);

	void onDeleteClick(MobUser user);
}
