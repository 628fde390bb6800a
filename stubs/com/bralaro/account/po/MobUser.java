// Stand-in for the maker's account library, which can't be had here.
package com.bralaro.account.po;

import org.json.JSONException;
import org.json.JSONObject;

public class MobUser {

	private int status;
	private JSONObject data = new JSONObject();
	private String email;

	public MobUser(String json) {
		try {
			JSONObject answer = new JSONObject(json);
			status = answer.optInt("status");
			data = answer.getJSONObject("data");
			email = data.optString("email", null);
		} catch (JSONException e) {
			// 不是合法的回應
		}
	}

	public int getStatus() {
		return status;
	}

	public String getUserid() {
		return data.optString("userid");
	}

	public String getToken() {
		return data.optString("token");
	}

	public String getType() {
		return data.optString("type");
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
