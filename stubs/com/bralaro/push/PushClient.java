// Stand-in for the maker's push library, which can't be had here.
package com.bralaro.push;

import android.content.Context;
import android.util.Log;

import com.bralaro.account.AccountManager;

public class PushClient {

	private static final PushClient instance = new PushClient();

	public static PushClient getInstance(Context context) {
		return instance;
	}

	public void notifyLogin() {
		Log.i("PushClient", "login " + AccountManager.getInstance().getCurrentUser().getUserid());
	}
}
