/*
 * Single process-wide SDK object: init stores the game activity and login listener and prepares
 * ResourceUtil, which showNoticeDialog and every resource lookup depend on, so init must run
 * first.
 */
package com.bralaro.sdks.game;

import android.app.Activity;
import android.app.AlertDialog;

import com.bralaro.util.ResourceUtil;

public class BralaRoSDK {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final BralaRoSDK instance = new BralaRoSDK();

	private Activity game;
	private BralaRoSDKListener listener;
	private boolean showLog;
	private boolean devMode;

	public static BralaRoSDK getInstance() {
		return instance;
	}

	public void init(Activity game, BralaRoSDKListener listener) {
		this.game = game;
		this.listener = listener;
		ResourceUtil.init(game);
	}

	public BralaRoSDKListener getBralaRoSDKListener() {
		return listener;
	}

	public boolean isShowLog() {
		return showLog;
	}

	public void setShowLog(boolean showLog) {
		this.showLog = showLog;
	}

	public boolean isDevMode() {
		return devMode;
	}

	public void setDevMode(boolean devMode) {
		this.devMode = devMode;
	}

	// 回到遊戲
	public void resumeGmae(Activity activity) {
		// Finishes the given SDK window so the activity underneath, normally the game, is shown
		// again.
		activity.finish();
	}

	public void showNoticeDialog() {
		new AlertDialog.Builder(game)
				.setMessage(ResourceUtil.getStringId("vsgm_tony_notice"))
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
