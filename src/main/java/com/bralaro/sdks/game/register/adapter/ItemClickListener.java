/*
 * Reports a tapped row's user to the adapter's listener.
 */
package com.bralaro.sdks.game.register.adapter;

import android.view.View;

import com.bralaro.account.po.MobUser;

class ItemClickListener implements View.OnClickListener {

	final AccountAdapter adapter;
	final MobUser user;

	ItemClickListener(AccountAdapter adapter, MobUser user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View view) {
		// The listener is read at click time, so one set after the row was built still hears the
		// tap.
		if (adapter.listener != null) {
			adapter.listener.onItemClick(user);
		}
	}
}
