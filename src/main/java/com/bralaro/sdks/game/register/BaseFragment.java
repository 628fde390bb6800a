/*
 * Base for SDK screens: it finds its layout from the subclass name, wraps resource lookups by name
 * and toasts, and answers every HttpRequest callback with nothing, so subclasses override only the
 * callbacks they need.
 */
package com.bralaro.sdks.game.register;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bralaro.http.request.HttpRequest;
import com.bralaro.util.ResourceUtil;

public class BaseFragment extends Fragment implements HttpRequest.Listener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// RegisterFragment becomes "register", so the layout looked up is vsgm_tony_register;
		// renaming a subclass changes which layout loads.
		String name = getClass().getSimpleName().replace("Fragment", "").toLowerCase();
		return inflater.inflate(ResourceUtil.getLayoutId("vsgm_tony_" + name), container, false);
	}

	protected void setTitle(String title) {
		getActivity().setTitle(title);
	}

	/**
	 * The name is resolved at runtime; an unknown name gives id 0, and getString throws on that
	 * id.
	 */
	protected String getStringResource(String name) {
		return getString(getStringId(name));
	}

	protected int getViewId(String name) {
		return ResourceUtil.getId(name);
	}

	protected int getDrawableId(String name) {
		return ResourceUtil.getDrawableId(name);
	}

	protected int getStringId(String name) {
		return ResourceUtil.getStringId(name);
	}

	protected void showMessage(CharSequence message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	protected void showToast(int resId) {
		showMessage(getString(resId));
	}

	protected void showToast(String message) {
		showMessage(message);
	}

	/**
	 * Empty text does not match, which is why EmailFocusListener checks the length before calling
	 * this.
	 */
	protected boolean isValidEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	@Override
	public void requestDidStart(HttpRequest request) {
	}

	@Override
	public void requestDidSuccess(HttpRequest request, String response) {
	}

	@Override
	public void requestDidFailed(HttpRequest request) {
	}
}
