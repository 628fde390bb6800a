/*
 * Delete-button handler for an account row; it reuses ItemClickListener's adapter and user but
 * reports onDeleteClick, and does nothing while the adapter has no listener.
 */
package com.bralaro.sdks.game.register.adapter;

import android.view.View;

import com.bralaro.account.po.MobUser;

class DeleteClickListener extends ItemClickListener {

	DeleteClickListener(AccountAdapter adapter, MobUser user) {
		super(adapter, user);
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onDeleteClick(user);
		}
	}
}
