/*
 * Supplies saved MobUser accounts to an Android list view, starting from the users stored in
 * AccountManager; setUsers can replace them. Each row shows a label chosen from the user's type
 * and email, and gets click and delete listeners bound to that user. Rows are recycled through a
 * holder kept in the view tag.
 */
package com.bralaro.sdks.game.register.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bralaro.account.AccountManager;
import com.bralaro.account.po.MobUser;
import com.bralaro.util.ResourceUtil;

import java.util.List;

public class AccountAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * A raw list, cast to MobUser on every access; an element of another type fails with
	 * ClassCastException in getUser or getView.
	 */
	private List users;


	public AccountAdapter(Context context) {
		this.context = context;
		this.users = AccountManager.getInstance().getUsers();
		this.inflater = LayoutInflater.from(context);
	}

	AccountItemListener listener;

	public void setListener(AccountItemListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged, so the caller must do that for the
	 * view to refresh.
	 */
	public void setUsers(List users) {
		this.users = users;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int i) {
		return getUser(i);
	}

	public MobUser getUser(int i) {
		return (MobUser) users.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// Inflates the row and caches its two child views only when no recycled row is given; a
		// recycled row already carries its holder in the tag.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(ResourceUtil.getLayoutId("vsgm_tony_account_item"), null);
			TextView textView = (TextView) view
					.findViewById(ResourceUtil.getId("txtUserId"));
			ImageButton deleteBtn = (ImageButton) view
					.findViewById(ResourceUtil.getId("btnDelete"));

			viewHolder.userIdText = textView;
			viewHolder.deleteButton = deleteBtn;
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		MobUser user = (MobUser) users.get(i);
		StringBuffer buffer = new StringBuffer();
		Resources res = context.getResources();
		String sightseer = res.getString(ResourceUtil.getStringId("vsgm_tony_common_sightseer"));

		// Type "0" shows the sightseer label, '@' and the id, so id 12345 gives "<label>@12345".
		// Otherwise a non-empty email is shown, falling back to the id. getType must not return
		// null here.
		if (user.getType().equalsIgnoreCase("0")) {
			buffer.append(sightseer);
			buffer.append("@");
			buffer.append(user.getUserid());
		} else if (user.getEmail() != null && user.getEmail().length() > 0) {
			buffer.append(user.getEmail());
		} else {
			buffer.append(user.getUserid());
		}

		viewHolder.userIdText.setText(buffer.toString());
		// New listeners are made on every bind, so a recycled row always acts on the user it now
		// shows.
		viewHolder.userIdText.setOnClickListener(new ItemClickListener(this, user));
		viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, user));
		return view;
	}
}
