/*
 * Feeds feedback messages into a ListView, one row view per message, choosing among four row kinds
 * from the message type and whether the user sent it. getView asks getItemViewType for the kind
 * and reuses convertView only when its FeedbackRowBase reports that same kind. Otherwise it builds
 * a new row through createRow, and every row is then rebound with setUpView. The constructor
 * stores a reference to the list, so changes to that list show after notifyDataSetChanged.
 */
package com.garritro.biz.feedback.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.biz.feedback.widget.FeedbackRowBase;
import com.garritro.biz.feedback.widget.FeedbackRowImage;
import com.garritro.biz.feedback.widget.FeedbackRowText;
import com.garritro.lib.db.table.FeedbackInfo;

import java.util.List;

public class FeedbackAdapter extends BaseAdapter {
	private static final String TAG = FeedbackAdapter.class.getSimpleName();

	/**
	 * These values must stay within 0 to VIEW_TYPE_COUNT - 1, since ListView indexes its recycled
	 * views by them.
	 */
	private static final int TYPE_RECEIVED_TEXT = 0;
	private static final int TYPE_SENT_TEXT = 1;
	private static final int TYPE_SENT_IMAGE = 2;
	private static final int TYPE_RECEIVED_IMAGE = 3;

	private static final int VIEW_TYPE_COUNT = 4;

	private FeedbackRowBase.MessageListItemClickListener itemClickListener;

	private List<FeedbackInfo> messages;
	private Context context;

	public FeedbackAdapter(Context context, List<FeedbackInfo> messages) {
		this.context = context;
		this.messages = messages;
	}

	/**
	 * Type 1 gives an image row and any other type a text row; a null message yields null.
	 */
	protected FeedbackRowBase createRow(Context context, FeedbackInfo message, int position, int viewType) {
		FeedbackRowBase row = null;
		if (message == null) {
		} else if (message.getType() == 1) {
			row = new FeedbackRowImage(context, message, position, this, viewType);
		} else {
			row = new FeedbackRowText(context, message, position, this, viewType);
		}
		return row;
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public FeedbackInfo getItem(int position) {
		if (messages != null && position >= 0 && position < messages.size()) {
			return messages.get(position);
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	public void setItemClickListener(FeedbackRowBase.MessageListItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemViewType(int position) {
		// Out-of-range positions and unknown types fall back to the received-text kind.
		FeedbackInfo message = getItem(position);
		if (message == null) {
			return TYPE_RECEIVED_TEXT;
		}

		if (message.getType() == 0) {
			return message.isSender() ? TYPE_SENT_TEXT : TYPE_RECEIVED_TEXT;
		} else if (message.getType() == 1) {
			return message.isSender() ? TYPE_SENT_IMAGE : TYPE_RECEIVED_IMAGE;
		} else {
			return TYPE_RECEIVED_TEXT;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedbackInfo message = getItem(position);
		int viewType = getItemViewType(position);
        if (message != null) {
            // A row inflates its layout once, from isSender at construction, so reusing a row of
            // another kind would show the wrong layout.
            if (convertView == null || ((FeedbackRowBase) convertView).getViewType() != viewType) {
                convertView = createRow(context, message, position, viewType);
            }

            // The last-message flag is recomputed on every bind; e.g. with 5 items, position 4 is
            // last.
            if (convertView != null) {
                ((FeedbackRowBase) convertView).setUpView(message, position, itemClickListener, getCount() - 1 == position, viewType);
            }
        }

		return convertView;
	}

}
