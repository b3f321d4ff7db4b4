/*
 * Binds one row of the collection list: a title, a type tag, a cover image with a placeholder
 * drawable, and a member marker. The ViewHolder is made once for each inflated row and kept as the
 * row's tag, so recycled rows skip findViewById. Because rows are reused, each bind sets every
 * view it touches in every branch. This includes blank text and GONE states, so data from the
 * row's last item cannot show through.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.ListPageCollection;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class MyCollectAdapter extends BaseRefreshAdapter<ListPageCollection.CollectionData> {
	
	public MyCollectAdapter(Context context) {
		super(context);
	}

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only rows inflated here carry a ViewHolder tag, so the cast in the else branch relies on
		// convertView always coming from this method.
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.my_collect_item_view, parent, false);
			holder = new ViewHolder(convertView);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		ListPageCollection.CollectionData item = getItem(position);
		if(item!=null){
			// The title falls back to the description and then to an empty string. The empty text
			// overwrites the title a recycled row may still show.
			if (!TextUtils.isEmpty(item.getResourceTitle())) {
				holder.titleView.setText(item.getResourceTitle());
			} else if(!TextUtils.isEmpty(item.getResourceDesc())) {
				holder.titleView.setText(item.getResourceDesc());
			} else {
				holder.titleView.setText("");
			}
			// The type tag is made visible on every bind, each listed case sets its own text, colour
			// and background, and the default case hides it.
			holder.identTv.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.identTv, View.VISIBLE);
			// Placeholder drawable passed with the cover URL. Every case picks
			// default_history_coup except type 20, which picks default_history_topic.
			int resId;
			// Types 4, 5, 7 and 21 share the yellow teach style and differ only in tag text. For
			// example, type 4 shows 讲座 and type 5 shows 课程. Types 15 and 6 use the coup style, and
			// type 1 uses the knowledge style. Any other type hides the tag.
			switch (item.getResourceType()) {
				case 4:
				case 5:
					resId = R.drawable.default_history_coup;
					holder.identTv.setText(item.getResourceType()==4?"讲座":"课程");
					holder.identTv.setBackgroundResource(R.drawable.collect_tab_teach_shape);
					holder.identTv.setTextColor(context.getResources().getColor(R.color.yellow_tag));
					break;
				case 7:
					resId = R.drawable.default_history_coup;
					holder.identTv.setText("语音");
					holder.identTv.setBackgroundResource(R.drawable.collect_tab_teach_shape);
					holder.identTv.setTextColor(context.getResources().getColor(R.color.yellow_tag));
					break;
				case 15:
				case 6:
					resId = R.drawable.default_history_coup;
					// The sub-type is checked only for types 15 and 6. For example, type 15 with
					// sub-type 1 shows 食谱, type 6 with sub-type 2 shows 笔记, and any other sub-type
					// keeps 辅食 or 妙招.
					String tabName = item.getResourceType() == 15 ? "辅食" : "妙招";
					if (item.getSubResourceType() == 1) {
						tabName = "食谱";
					}else if (item.getSubResourceType() == 2) {
						tabName = "笔记";
					}
					holder.identTv.setText(tabName);
					holder.identTv.setTextColor(context.getResources().getColor(R.color.coup_tag));
					holder.identTv.setBackgroundResource(R.drawable.collect_tab_coup_shape);
					break;
				case 1:
					resId = R.drawable.default_history_coup;
					holder.identTv.setText("知识");
					holder.identTv.setTextColor(context.getResources().getColor(R.color.c8));
					holder.identTv.setBackgroundResource(R.drawable.collect_tab_knowledge_shape);
					break;
				case 21:
					resId = R.drawable.default_history_coup;
					holder.identTv.setText("语音专辑");
					holder.identTv.setBackgroundResource(R.drawable.collect_tab_teach_shape);
					holder.identTv.setTextColor(context.getResources().getColor(R.color.yellow_tag));
					break;
				case 20:
					resId = R.drawable.default_history_topic;
					holder.identTv.setText("话题");
					holder.identTv.setTextColor(context.getResources().getColor(R.color.topic_tag));
					holder.identTv.setBackgroundResource(R.drawable.collect_tab_topic_shape);
					break;
				default:
					resId = R.drawable.default_history_coup;
					holder.identTv.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.identTv, View.GONE);
					break;
			}

			ImageUtil.displayImage(item.getResourceCoverImg(), holder.imageView, resId);
			// Both branches set visibility, because a recycled row may still show the marker from
			// a member item.
			if (item.isVipContent()) {
				holder.memberTipsView.setVisibility(View.VISIBLE);
			}else {
				holder.memberTipsView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	/**
	 * Caches the four child views of my_collect_item_view; the constructor stores itself as the
	 * row's tag.
	 */
	static class ViewHolder{
		private TextView identTv;
		private TextView titleView;
		private RoundCornerImageView imageView;
		
		private ImageView memberTipsView;
		
		public ViewHolder(View convertView) {
			titleView = convertView.findViewById(R.id.title_view);
			identTv = convertView.findViewById(R.id.ident_tv);
			imageView = convertView.findViewById(R.id.image_view);
			memberTipsView = convertView.findViewById(R.id.member_tips_view);
			convertView.setTag(this);
		}
	}
}
