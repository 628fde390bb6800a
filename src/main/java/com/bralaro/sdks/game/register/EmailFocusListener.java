/*
 * Toasts a format warning when the register email field loses focus while holding an invalid
 * address.
 */
package com.bralaro.sdks.game.register;

import android.view.View;

public class EmailFocusListener implements View.OnFocusChangeListener {

	private final RegisterFragment fragment;

	public EmailFocusListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		String email = fragment.emailField.getText().toString().trim();
		// Blank or whitespace-only fields stay silent, and gaining focus never warns.
		if (!hasFocus && email.length() > 0 && !fragment.isValidEmail(email)) {
			fragment.showToast(fragment.getStringId("okgame_email_format_error"));
		}
	}
}
