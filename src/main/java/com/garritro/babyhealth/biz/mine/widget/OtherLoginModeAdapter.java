/*
 * Binds a list of partner accounts to rows that show each account's name and whether it is
 * authorized. Rows are reused through a ViewHolder kept in the view's tag, and every field is
 * rewritten on each bind so no text or style is carried over from a recycled row.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetAuthPartnerAccounts;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.Util;

import java.util.List;

public class OtherLoginModeAdapter extends BaseAdapter {

	private Context context;
	private List<GetAuthPartnerAccounts.AccountData> accounts;

	public OtherLoginModeAdapter(Context context, List<GetAuthPartnerAccounts.AccountData> accounts){
		this.context = context;
		this.accounts = accounts;
	}

	@Override
	public int getCount() {
		// Util.getCount gives the size used for the row count.
		return Util.getCount(accounts);
	}

	@Override
	public Object getItem(int position) {
		// Nothing is exposed per item; getView reads straight from accounts.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			// Inflated without a parent, so the row's layout params come from the list when it is
			// attached.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_login_mode_item_view, null);
			ViewHolder.setNameView(holder, (TextView) convertView.findViewById(R.id.name_view));
			ViewHolder.setValueView(holder, (BaseTextView) convertView.findViewById(R.id.value_view));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GetAuthPartnerAccounts.AccountData item = accounts.get(position);
		if (null != item) {
			if (!TextUtils.isEmpty(item.getName())) {
				ViewHolder.getNameView(holder).setText(item.getName());
			} else {
				// Cleared explicitly so a recycled row does not keep the previous account's name.
				ViewHolder.getNameView(holder).setText("");
			}
			if (item.isAuth()) {
				// Authorized rows read "已授权" ("authorized") in style color_c5, others "未授权" ("not
				// authorized") in color_c21.
				ViewHolder.getValueView(holder).setText("已授权");
				ViewHolder.getValueView(holder).setTextAppearance(R.style.color_c5);
			} else {
				ViewHolder.getValueView(holder).setText("未授权");
				ViewHolder.getValueView(holder).setTextAppearance(R.style.color_c21);
			}
		}

		return convertView;
	}

	/**
	 * Holds the two text views found once per inflated row, reached only through these static
	 * accessors.
	 */
	static class ViewHolder {

		private TextView nameView;

		private BaseTextView valueView;

		/**
		 * @return the nameView
		 */
        static TextView getNameView(ViewHolder holder) {
			return holder.nameView;
		}

		/**
		 * @return the valueView
		 */
        static BaseTextView getValueView(ViewHolder holder) {
			return holder.valueView;
		}

		/**
		 * @param nameView
		 *            the nameView to set
		 */
        static void setNameView(ViewHolder holder, TextView nameView) {
			holder.nameView = nameView;
		}

		/**
		 * @param valueView
		 *            the valueView to set
		 */
        static void setValueView(ViewHolder holder, BaseTextView valueView) {
			holder.valueView = valueView;
		}
	}
}
