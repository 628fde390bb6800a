/*
 * Holds one account row's user-id text and delete button.
 */
package com.bralaro.sdks.game.register.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

class ViewHolder {
	TextView userIdText;
	ImageButton deleteButton;
}
