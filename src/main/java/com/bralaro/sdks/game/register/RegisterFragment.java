/*
 * Collects an email and password, checks them locally, and sends either a new-account registration
 * or a guest-account upgrade through the shared AccountManager, which reports back to this
 * fragment because it is set as the request listener. The "winType" argument chooses upgrade mode:
 * it swaps the button icon and text when the view is built, and it sends the submit to
 * upgradeAccount when a user can be found. On a reply with status 1, the typed email is merged
 * into the saved user data. The fragment then either closes its activity or resumes the game and
 * tells the SDK listener and the push client. A status view toggles whether the register button is
 * enabled, and the agreement text opens a web window in MVMainActivity.
 */
package com.bralaro.sdks.game.register;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaro.http.request.HttpRequest;
import com.bralaro.account.AccountManager;
import com.bralaro.account.po.MobUser;
import com.bralaro.push.PushClient;
import com.bralaro.sdks.game.MVMainActivity;
import com.bralaro.sdks.game.BralaRoSDK;
import com.bralaro.sdks.game.constant.WinType;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * This field is read again when a reply succeeds, so the email stored with the user is
	 * whatever the field holds at that moment.
	 */
	EditText emailField;
	private View registerButton;
	private EditText passwordField;
	private EditText confirmPasswordField;
	private AccountManager accountManager;
	private BralaRoSDK sdk;
	private TextView agreementText;
	private View agreeStatusView;
	/**
	 * Taken from the fragment arguments in onCreateView; it stays null when there are no arguments
	 * or no key, which means normal registration.
	 */
	private String winType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container,
				savedInstanceState);

		// set fragment title
		setTitle(getStringResource("vsgm_tony_register"));

		emailField = (EditText) rootView.findViewById(getViewId("edtEml"));
		emailField.setOnFocusChangeListener(new EmailFocusListener(this));
		emailField.addTextChangedListener(new EmailTextWatcher(this));

		passwordField = (EditText) rootView.findViewById(getViewId("edtPasswd"));
		passwordField.setTypeface(Typeface.DEFAULT);
		confirmPasswordField = (EditText) rootView
				.findViewById(getViewId("edtConfPasswd"));
		confirmPasswordField.setTypeface(Typeface.DEFAULT);

		registerButton = rootView.findViewById(getViewId("btnRegister"));
		// 用户协议.
		agreementText = (TextView) rootView.findViewById(getViewId("txtAgreement"));

		// 同意协议.
		agreeStatusView = rootView.findViewById(getViewId("ivStatus"));
		// Starts as agreed, so the register button begins enabled; the first tap on this view
		// deselects it and disables the button.
		agreeStatusView.setSelected(true);

		registerButton.setOnClickListener(this);
		agreeStatusView.setOnClickListener(this);
		agreementText.setOnClickListener(this);

		sdk = BralaRoSDK.getInstance();
		accountManager = AccountManager.getInstance();
		// Makes this fragment receive the manager's request callbacks; onClick sets it again
		// before each request, so this fragment is the listener when a request is sent.
		accountManager.setRequestListener(this);

		accountManager.setShowLog(sdk.isShowLog());
		accountManager.setDevMode(sdk.isDevMode());

		Bundle bundle = getArguments();
		if (bundle != null) {
			winType = bundle.getString("winType");
			// The match ignores case, so both "upgradeaccount" and the exact
			// WinType.UpgradeAccount name switch the icon and text to upgrade mode.
			if (winType != null
					&& winType
							.equalsIgnoreCase(WinType.UpgradeAccount.toString())) {
				Resources resources = getActivity().getResources();
				ImageView imgView = (ImageView) rootView
						.findViewById(getViewId("register_icon"));
				imgView.setBackgroundResource(getDrawableId("vsgm_tony_update_btn_icon"));
				TextView registerText = (TextView) rootView
						.findViewById(getViewId("register_text"));
				registerText.setText(resources
						.getString(getStringId("vsgm_tony_btn_upgrade")));
			}
		}
		
		return rootView;
	}
	private static Pattern emailCleanPattern = Pattern.compile("[^a-zA-Z0-9.@_-]");
	
	public static String sanitizeEmail(String email){
		Matcher matcher = emailCleanPattern.matcher(email);
		return matcher.replaceAll("").trim().toLowerCase();
	}

	@Override
	public void onClick(View view) {

		accountManager.setRequestListener(this);

		if (view.equals(registerButton)) {
			
			// The email is only trimmed here, not passed through sanitizeEmail, so it is sent as
			// typed apart from surrounding whitespace.
			String userName = emailField.getText().toString().trim();

			String password = passwordField.getText().toString().trim();
			String confirmPassword = confirmPasswordField.getText().toString()
					.trim();

			// 检查邮箱地址格式
			if (userName.length() == 0) {
				// An empty field reports its own hint text instead of a separate error string; the
				// password fields below follow the same pattern, and each check returns at the
				// first failure.
				showMessage(emailField.getHint());
				return;
			} else if (!isValidEmail(userName)) {
				showToast(getStringId("okgame_email_format_error"));
				return;
			}

			if (password.length() == 0) {
				showMessage(passwordField.getHint());
				return;
			}

			// Length is counted after trimming, so "  abc12 " counts as 5 characters and is
			// rejected, while exactly 6 passes.
			if (password.length() < 6) {
				showToast(getStringId("vsgm_tony_common_passwd_length_err"));
				return;
			}

			if (confirmPassword.length() == 0) {
				showMessage(confirmPasswordField.getHint());
				return;
			}

			// Both values were trimmed, so spaces at either end of only one field do not cause a
			// mismatch.
			if (!password.equals(confirmPassword)) {
				showToast(getStringId("vsgm_tony_change_dlg_disagree"));
				return;
			}
				
			// 取当前用户，参数中指定了UserID时取该用户
			MobUser user = accountManager.getCurrentUser();
			Bundle bundle = getArguments();
			if(bundle != null){
				String UserID = bundle.getString("UserID");
				if(UserID != null){
					// If no user matches this id, user becomes null and the upgrade branch below
					// is skipped in favour of a plain register.
					user = accountManager.getUser(UserID);
				}
			}
			
			// 升级游客-邮箱
			if(winType != null 
					&& user != null
					&& winType
					.equalsIgnoreCase(WinType.UpgradeAccount.toString())) {
				// Needs both upgrade mode and a resolved user; the guest's id and token go along
				// with the new email and password.
				accountManager.upgradeAccount(userName, user.getUserid(), user.getToken(),
						password);
			} else { // 正常的邮箱注册流程
				// Reached whenever winType is absent, is not an upgrade, or no user was resolved.
				accountManager.register(userName, password, null);
			}

		} else if (view.equals(agreeStatusView)) {
			// Flips the agreement state and mirrors it on the register button: enabled with the
			// green selector when agreed, disabled with the white pressed background otherwise.
			agreeStatusView.setSelected(!agreeStatusView.isSelected());
			if (agreeStatusView.isSelected()) {
				registerButton.setEnabled(true);
				registerButton
						.setBackgroundResource(getDrawableId("vsgm_tony_btn_green_selector"));
			} else {
				registerButton.setEnabled(false);
				registerButton
						.setBackgroundResource(getDrawableId("vsgm_tony_btn_white_bg_press"));
			}
		}
		// 用户协议
		else if (view.equals(agreementText)) {

			String termsUrl = null;
			String lang = Locale.getDefault().getLanguage();
			String country = Locale.getDefault().getCountry();

			if (lang.startsWith("zh")) {
				if (country.toUpperCase().startsWith("CN")) {
					termsUrl = "privacy_policy" + "_zh_CN";
				} else {
					termsUrl = "privacy_policy" + "_zh_TW";
				}
			} else if (lang.startsWith("th")) {
				termsUrl = "privacy_policy" + "_th";
			} else if (lang.startsWith("vi")) {
				termsUrl = "privacy_policy" + "_vi";
			} else {
				termsUrl = "privacy_policy" + "_en";
			}

			termsUrl = "http://payment.example/payment/webBilling/information/terms_of_service/";

			// Opens the terms page inside MVMainActivity as a web window, passing winType Web and
			// the URL as extras.
			Intent intent = new Intent(getActivity(), MVMainActivity.class);
			intent.putExtra("winType", WinType.Web.toString());
			intent.putExtra("URL", termsUrl);
			startActivity(intent);
		}
	}

	@Override
	public void requestDidSuccess(HttpRequest request, String response) {
		super.requestDidSuccess(request, response);

		String path = request.getPath();

		if (path == "/login/register" || path == "/login/upgradeAccount") {
			// The user is built from the raw response; only status 1 counts as success, and any
			// other status leads to nothing further here.
			MobUser user = new MobUser(response);
			String email = emailField.getText().toString().trim();
			if (user.getStatus() == 1) {
				Resources resources = getActivity().getResources();
				String message = resources
						.getString(getStringId("vsgm_tony_reg_success"));
				
				// 保存包含邮箱的用户数据
				try {
					// Parses the response again to add the typed email into its data object before
					// saving it under the user id. A missing "data" object or bad JSON throws
					// JSONException, which is only printed, and the toast and saveUser below still
					// run.
					JSONObject responseJSONObject = new JSONObject(response);
					JSONObject dataObject = responseJSONObject.getJSONObject("data");
					dataObject.put("email", email);
					responseJSONObject.put("data", dataObject);
					accountManager.saveUserData(user.getUserid(), responseJSONObject.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				showToast(message);
				// The in-memory user also gets the email before saveUser, so both stored forms
				// carry it.
				user.setEmail(email);
				AccountManager.getInstance().saveUser(user);

				// Only an upgrade that is not a first login closes the activity; a first-login
				// upgrade and every normal registration instead resume the game.
				if (!accountManager.isFirstLogin()
						&& winType != null
						&& winType
								.equalsIgnoreCase(WinType.UpgradeAccount.toString())) {
					getActivity().finish();
				} else {
					BralaRoSDK.getInstance().resumeGmae(getActivity());
					// 调出通知提示
					if (BralaRoSDK.getInstance().getBralaRoSDKListener() != null
							&& user != null) {
						// Without an SDK listener, the notice dialog, the first-login reset and
						// the push notification are all skipped, although the game has already
						// been resumed.
						BralaRoSDK.getInstance().showNoticeDialog();
						
						// Cleared before didLoginSuccess, so a listener that checks isFirstLogin
						// during the callback sees false.
						accountManager.setFirstLogin(false);
						
						BralaRoSDK.getInstance().getBralaRoSDKListener()
								.didLoginSuccess(user);
						
						// 登录/注册成功时通知推送服务
				    	PushClient.getInstance(getContext()).notifyLogin();
					}
				}
			}
		}
	}

	@Override
	public void requestDidStart(HttpRequest request) {
		super.requestDidStart(request);
	}

	@Override
	public void requestDidFailed(HttpRequest request) {
		// Only delegates to BaseFragment; no failure handling specific to registration is done
		// here.
		super.requestDidFailed(request);
	}
}
