/*
 * Rewrites the register email field, as it is typed, into the form that
 * RegisterFragment.sanitizeEmail returns.
 */
package com.bralaro.sdks.game.register;

import android.text.Editable;
import android.text.TextWatcher;

public class EmailTextWatcher implements TextWatcher {

	private final RegisterFragment fragment;

	public EmailTextWatcher(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String email = RegisterFragment.sanitizeEmail(s.toString());
		// Text is written back only when it differs, because setText calls this watcher again and
		// an unconditional write would never stop.
		if (!email.equals(s.toString())) {
			fragment.emailField.setText(email);
			fragment.emailField.setSelection(email.length());
		}
	}
}
