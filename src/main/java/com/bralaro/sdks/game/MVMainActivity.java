/*
 * Single host activity for SDK screens: the winType extra picks either a bare WebView showing the
 * URL extra or the register fragment.
 */
package com.bralaro.sdks.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.bralaro.sdks.game.constant.WinType;
import com.bralaro.sdks.game.register.RegisterFragment;

public class MVMainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Compared by enum name: only "Web" opens a page, and a missing or other value falls
		// through to the register form.
		if (WinType.Web.toString().equals(getIntent().getStringExtra("winType"))) {
			WebView webView = new WebView(this);
			webView.loadUrl(getIntent().getStringExtra("URL"));
			setContentView(webView);
		} else {
			RegisterFragment fragment = new RegisterFragment();
			fragment.setArguments(getIntent().getExtras());
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, fragment).commit();
		}
	}
}
