/*
 * Game start screen: it sets up the SDK with itself as the login listener and opens the SDK window
 * at once.
 */
package tw.com.qualelio.blood01;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bralaro.account.po.MobUser;
import com.bralaro.sdks.game.BralaRoSDK;
import com.bralaro.sdks.game.BralaRoSDKListener;
import com.bralaro.sdks.game.MVMainActivity;

public class MainActivity extends Activity implements BralaRoSDKListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BralaRoSDK sdk = BralaRoSDK.getInstance();
		sdk.setShowLog(BuildConfig.DEBUG);
		sdk.setDevMode(BuildConfig.DEBUG);
		// The flags are set before init, and init must come before the launch because the SDK
		// window resolves its layout through ResourceUtil, which init prepares.
		sdk.init(this, this);
		startActivity(new Intent(this, MVMainActivity.class));
	}

	@Override
	public void didLoginSuccess(MobUser user) {
		setTitle(user.getEmail());
	}
}
