/*
 * Robolectric tests of the full flow: MainActivity opens the SDK window, and each test types into
 * its views, clicks, and checks the resulting toast, dialog, title or stored account. The class
 * doubles as the account list listener and logs clicks into heard.
 */
package tw.com.qualelio.blood01;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralaro.account.AccountManager;
import com.bralaro.account.po.MobUser;
import com.bralaro.sdks.game.MVMainActivity;
import com.bralaro.sdks.game.register.adapter.*;
import com.bralaro.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest implements AccountItemListener {

	/**
	 * JUnit builds a new instance for each test, so each test starts with a fresh game and SDK
	 * window.
	 */
	MainActivity game = Robolectric.setupActivity(MainActivity.class);
	MVMainActivity window = open(shadowOf(game).getNextStartedActivity());
	AccountManager accounts = AccountManager.getInstance();
	String heard = "";

	MVMainActivity open(Intent intent) {
		// Stores the window as well as returning it, so find() searches the newest one.
		return window = Robolectric.buildActivity(MVMainActivity.class, intent).setup().get();
	}

	<T extends View> T find(String id) {
		return window.findViewById(ResourceUtil.getId(id));
	}

	String register(String email, String password, String confirm) {
		((TextView) find("edtEml")).setText(email);
		((TextView) find("edtPasswd")).setText(password);
		((TextView) find("edtConfPasswd")).setText(confirm);
		find("btnRegister").performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	public void onItemClick(MobUser user) {
		heard += "+" + user.getUserid();
	}

	public void onDeleteClick(MobUser user) {
		heard += "-" + user.getUserid();
	}

	@Test
	public void registersByEmail() {
		assertEquals("Registered", register("a@x.co", "123456", "123456"));
		// A successful sign-up closes the window, shows an alert dialog and sets the game title to
		// the email, as MainActivity.didLoginSuccess does.
		assertTrue(window.isFinishing());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("a@x.co", game.getTitle());
	}

	@Test
	public void registerChecksEachField() {
		// Each case breaks one rule in turn: an empty email, no @ part, a five-character password,
		// then a mismatched confirmation.
		assertEquals("Email", register("", "", ""));
		assertEquals("Email format is wrong", register("a", "", ""));
		assertEquals("Password too short", register("a@x.co", "12345", ""));
		assertEquals("Passwords differ", register("a@x.co", "123456", "1"));
	}

	@Test
	public void upgradesAGuest() {
		accounts.saveUser(new MobUser("{data:{userid:g,type:0}}"));
		// A stored guest of type 0 and a non-first login prepare the upgrade window opened below.
		accounts.setFirstLogin(false);
		open(new Intent(game, MVMainActivity.class).putExtra("winType", "UpgradeAccount").putExtra("UserID", "g"));
		assertEquals("Upgrade", ((TextView) find("register_text")).getText().toString());
		register("g@x.co", "123456", "123456");
		assertEquals("g@x.co", accounts.getUser("g").getEmail());
		assertTrue(window.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void agreementTickTogglesRegisterButton() {
		find("ivStatus").performClick();
		assertFalse(find("btnRegister").isEnabled());
		find("ivStatus").performClick();
		assertTrue(find("btnRegister").isEnabled());
	}

	@Test
	public void termsOpenInAWebView() {
		find("txtAgreement").performClick();
		Intent terms = shadowOf(window).getNextStartedActivity();
		View page = ((ViewGroup) open(terms).findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(terms.getStringExtra("URL"), shadowOf((WebView) page).getLastLoadedUrl());
	}

	@Test
	public void accountListShowsAndPicksUsers() {
		// u3 is saved first, yet row 0 is u1, so the newest-saved user leads the list.
		for (String user : new String[] { "u3,type:1", "u2,type:1,email:'b@x.co'", "u1,type:0" }) {
			accounts.saveUser(new MobUser("{data:{userid:" + user + "}}"));
		}
		AccountAdapter adapter = new AccountAdapter(game);
		adapter.setListener(this);
		for (int i = 0; i < 3; i++) {
			View row = adapter.getView(i, null, null);
			TextView text = row.findViewById(ResourceUtil.getId("txtUserId"));
			text.performClick();
			row.findViewById(ResourceUtil.getId("btnDelete")).performClick();
			heard += text.getText() + " ";
		}
		// Each row adds an item click, a delete click, then its text, which is Guest@ plus the id
		// for type 0, the email when set, or else the id.
		assertEquals("+u1-u1Guest@u1 +u2-u2b@x.co +u3-u3u3 ", heard);
	}

	@Test
	public void emailFieldIsCleanedAndCheckedOnLeaving() {
		TextView email = find("edtEml");
		email.setText("A b@X.co!");
		// Going by the expected value, the watcher drops the space and the "!" and lowercases the
		// rest.
		assertEquals("ab@x.co", email.getText().toString());
		email.setText("a@");
		email.requestFocus();
		// Leaving the field fires its focus listener, which toasts the warning.
		find("edtPasswd").requestFocus();
		assertEquals("Email format is wrong", ShadowToast.getTextOfLatestToast());
	}
}
