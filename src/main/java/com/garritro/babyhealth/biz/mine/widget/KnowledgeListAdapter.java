/*
 * Binds a list of collected knowledge items to ListView rows, each showing a title, a summary text
 * and an optional right-hand thumbnail. The constructor stores the list reference it is given, so
 * the owner changes that same list and calls notifyDataSetChanged instead of passing a new one.
 * Rows are recycled, with their child views cached in a ViewHolder kept as the row's tag.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindCollecttedKnowledge.CollectionKnowledge;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class KnowledgeListAdapter extends BaseAdapter {

	private Context context;
	private List<CollectionKnowledge> knowledgeList;
	public KnowledgeListAdapter(Context context, List<CollectionKnowledge> knowledgeList) {
		super();
		this.context = context;
		this.knowledgeList = knowledgeList;
	}

	@Override
	public int getCount() {
		return Util.getCount(knowledgeList);
	}

	@Override
	public Object getItem(int position) {
		// getView casts this result and skips binding when it is null, so a null item leaves
		// whatever a recycled row last showed.
		return Util.getItem(knowledgeList, position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CollectionKnowledge item = (CollectionKnowledge) getItem(position);

		ViewHolder vh = null;
		// A fresh row caches its child views in a ViewHolder tag and a recycled row reuses it, so
		// every view below must be set on each bind.
		if(convertView==null){
			// Passing the parent with false applies the parent's layout params without attaching
			// the row, which the ListView does itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.favorite_konwledge_item, parent, false);
			vh = new ViewHolder();
			vh.frameView = convertView.findViewById(R.id.right_image_frame);
			vh.titleView = (TextView) convertView.findViewById(R.id.title);
			vh.contentView = (BaseTextView) convertView.findViewById(R.id.content);
			vh.imageView = (ImageView) convertView.findViewById(R.id.right_image);

			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}

		if(item != null){
			boolean showImageFrame = false;
			if(item.getKtype() == 5){
				//音频
				showImageFrame = true;
			}

			// Type 5 items get the frame shown and all others hide it, and VdsAgent is told of
			// each visibility change made here.
			int frameVisibility = showImageFrame ? View.VISIBLE : View.GONE;
			vh.frameView.setVisibility(frameVisibility);
			VdsAgent.onSetViewVisibility(vh.frameView, frameVisibility);

			vh.titleView.setText(item.getTitle());

			vh.contentView.setText(item.getPaperinfor());

			// An empty or null thumbnail URL overrides the choice above and hides the frame too,
			// so the frame shows only for type 5 items that have an image; e.g. a type 5 item with
			// no small image ends with both frame and image gone.
			if(TextUtils.isEmpty(item.getSmallImg())){
				vh.frameView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(vh.frameView, View.GONE);
				vh.imageView.setVisibility(View.GONE);
			}else{
				vh.imageView.setVisibility(View.VISIBLE);
				ImageUtil.displayImage(item.getSmallImg(), vh.imageView, R.drawable.nopicture);
			}

		}

		return convertView;
	}

	/**
	 * Caches a row's child views so findViewById runs only when the row is first inflated.
	 */
	static class ViewHolder{
		View frameView;
		TextView titleView;
		BaseTextView contentView;
		ImageView imageView;
	}
}
