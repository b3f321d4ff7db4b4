/*
 * Renders the bullet-screen chat list from a list of messages and picks each row's style by the
 * message's instruct code. getView recycles rows through a static ViewHolder. The holder finds its
 * views, tags itself onto the row and precomputes a 28dp avatar size. bind then fills in the text,
 * text color and avatar from the message.
 */
package com.garritro.lib.live.room.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class LiveRoomBulletScreenAdapter extends BaseAdapter {

	/**
	 * The caller's list is held by reference, so changes made to it show once the adapter is
	 * notified.
	 */
	public LiveRoomBulletScreenAdapter(Context mContext, List<MessageBean> data) {
		mMessages = data;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return Util.getCount(mMessages);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.live_room_bullet_screen_item_view, parent, false);
			viewHolder = new ViewHolder(mContext,convertView);
		} else {
			// This works because the ViewHolder constructor sets itself as the tag of the row it
			// was built from.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.bind(mMessages.get(position));
		return convertView;
	}


	private List<MessageBean> mMessages;
	private Context mContext;


	static class ViewHolder {
		ViewHolder(Context mContext,View contentView) {
			this.mContext = mContext;
			memberIcon = (CircleImageView) contentView.findViewById(R.id.member_icon_view);
			nameView = (TextView) contentView.findViewById(R.id.name_view);
			contentView.setTag(this);
			// The avatar size is converted from dp once per holder and is later used to request a
			// cropped avatar URL in bind.
			iconWidth = Util.dpToPixel(this.mContext, 28);
			iconHeight = Util.dpToPixel(this.mContext, 28);
		}

		private Context mContext;

		private CircleImageView memberIcon;
		private TextView nameView;

		private int iconWidth;
		private int iconHeight;

		/**
		 * Colors the first mNameLength characters with R.color.c8. If building or spanning throws,
		 * null is returned and the caller falls back to plain text.
		 */
		private SpannableStringBuilder buildColoredName(String content,int mNameLength) {
			SpannableStringBuilder spannable = null;
			try {
				spannable = new SpannableStringBuilder(content);
				spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c8)), 0, mNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			return spannable;
		}

		public void bind(MessageBean data){
			// A missing user or missing content leaves name, url and content as empty strings.
			if(data!=null) {
				String name="";
				String url = "";
				if(data.getfUser()!=null) {
					name=data.getfUser().getName();
					url = data.getfUser().gethUrl();
				}
				String content ="";
				if(data.getContent()!=null) {
					content=data.getContent().getT();
				}

				// Code 13 hides the avatar and shows the name, a space and then the content, or a
				// fixed fallback phrase when the content is empty, all in c8.
				if (data.getInstruct() == 13) {
					memberIcon.setVisibility(View.GONE);

					nameView.setText(name + " "+ (TextUtils.isEmpty(content)? "进入互动区" : content));
					nameView.setTextColor(mContext.getResources().getColor(R.color.c8));
				} else if(data.getInstruct() == 11){
					memberIcon.setVisibility(View.VISIBLE);
					nameView.setTextColor(mContext.getResources().getColor(R.color.white));

					String nameContent=name+"："+content;
					SpannableStringBuilder mSbuilder=null;

					if (!TextUtils.isEmpty(name)) {
						// The span covers the name plus the full-width colon: name "Ann" and
						// content "hi" give "Ann：hi", with the first 4 characters colored.
						mSbuilder = buildColoredName(nameContent, name.length() + 1);
					}
					nameView.setText(mSbuilder != null?mSbuilder:nameContent);
					// The avatar URL is rewritten to a cropped URL only when both sizes are
					// positive and the URL is non-empty. Otherwise it is passed as is, with
					// default_head given to ImageUtil.displayImage.
					if (iconWidth > 0 && iconHeight > 0 && !TextUtils.isEmpty(url)) {
						url = Util.getCropImageUrl(url, iconWidth, iconHeight);
					}
					ImageUtil.displayImage(url, memberIcon, R.drawable.default_head);
				}else if (data.getInstruct() == 10) {//文字
					memberIcon.setVisibility(View.GONE);

					nameView.setText(!TextUtils.isEmpty(content)? content :"");
					nameView.setTextColor(mContext.getResources().getColor(R.color.white));
				}
			}
		}

	}
}
