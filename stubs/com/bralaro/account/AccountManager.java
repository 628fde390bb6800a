// Stand-in for the maker's account library and its sign-in service, which can't be had here: answers at once.
package com.bralaro.account;

import android.util.Log;

import com.bralaro.account.po.MobUser;
import com.bralaro.http.request.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AccountManager {

	private static final AccountManager instance = new AccountManager();

	private final List<MobUser> users = new ArrayList<MobUser>();
	private HttpRequest.Listener requestListener;
	private boolean showLog;
	private boolean firstLogin = true;

	public static AccountManager getInstance() {
		return instance;
	}

	public void setRequestListener(HttpRequest.Listener requestListener) {
		this.requestListener = requestListener;
	}

	public void setShowLog(boolean showLog) {
		this.showLog = showLog;
	}

	// 沒有伺服器可選：忽略
	public void setDevMode(boolean devMode) {
	}

	public void register(String email, String password, String extra) {
		answer("/login/register", UUID.randomUUID().toString());
	}

	public void upgradeAccount(String email, String userid, String token, String password) {
		answer("/login/upgradeAccount", userid);
	}

	private void answer(String path, String userid) {
		HttpRequest request = new HttpRequest(path);
		requestListener.requestDidStart(request);
		String response = "{\"status\":1,\"data\":{\"userid\":\"" + userid + "\",\"token\":\""
				+ UUID.randomUUID() + "\",\"type\":\"1\"}}";
		if (showLog) {
			Log.d("AccountManager", path + " " + response);
		}
		requestListener.requestDidSuccess(request, response);
	}

	public void saveUser(MobUser user) {
		users.remove(getUser(user.getUserid()));
		users.add(0, user);
	}

	public List<MobUser> getUsers() {
		return users;
	}

	public MobUser getUser(String userid) {
		for (MobUser user : users) {
			if (user.getUserid().equals(userid)) {
				return user;
			}
		}
		return null;
	}

	public MobUser getCurrentUser() {
		return users.isEmpty() ? null : users.get(0);
	}

	public void saveUserData(String userid, String json) {
		saveUser(new MobUser(json));
	}

	public boolean isFirstLogin() {
		return firstLogin;
	}

	public void setFirstLogin(boolean firstLogin) {
		this.firstLogin = firstLogin;
	}
}
