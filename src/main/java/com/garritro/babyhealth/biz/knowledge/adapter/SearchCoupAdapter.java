/*
 * Shows community-post search results, each with the author's head image, nickname and tags, a
 * week label, content, optional title and up to three post images. Tapping the head image opens
 * the author's personal page, and tapping an image opens the post detail; both check
 * ButtonClickUtil.isFastDoubleClick and return early on a fast double tap. The head image carries
 * its row position as its tag, which the shared click listener uses to find the item again. The
 * row's data binding is stored in the view tag so it can be reused.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchCoups;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.babyhealth.databinding.SearchCoupItemBinding;
import com.garritro.lib.model.user.Tag;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchCoupAdapter extends BaseAdapter  {
	
	private Context context;
	
	private List<SearchCoups.SearchCoupInfor> items;
	
	private int userId;

	public SearchCoupAdapter(Context context, List<SearchCoups.SearchCoupInfor> items) {
		super();
		this.context = context;
		this.items = items;
		userId = UserInforUtil.getUserId();
	}

	@Override
	public int getCount() {
		// Count and item lookup both go through Util, so getView can get null back for a position.
		return  Util.getCount(items);
	}

	@Override
	public Object getItem(int position) {
		return Util.getItem(items, position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * One listener serves every row; it casts the clicked view's tag to Integer, so it relies on
	 * getView having set the row position as the head image's tag.
	 */
	private View.OnClickListener		itemClickListener	= new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View view) {
			VdsAgent.onClick(this, view);
			StatisticsUtil.onClick(view);
			if (ButtonClickUtil.isFastDoubleClick(view)) {
				return;
			}
			int tag = (Integer) view.getTag();
			SearchCoups.SearchCoupInfor coupIfor = (SearchCoups.SearchCoupInfor) getItem(tag);
			if (coupIfor != null) {
				RouterUtil.openPersonalDynamicWithTab(coupIfor.getBcpMemberId(),
						coupIfor.getAuthorNickname(), 3000);
			}
		}

	};

	@Override
	public View getView(final int position, View convertView, final ViewGroup viewGroup) {
		View view = convertView;
		SearchCoupItemBinding binding = null;
		if (view == null) {
			binding = SearchCoupItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
			view = binding.getRoot();
			view.setTag(binding);
		} else {
			binding = (SearchCoupItemBinding) view.getTag();
		}
		View followView = binding.follow;
		// The follow view is hidden on every bind, including rows whose item is null.
		followView.setVisibility(View.GONE);

		SearchCoups.SearchCoupInfor itemData = (SearchCoups.SearchCoupInfor) getItem(position);
		// With no item, the reused view keeps whatever the previous row put in it.
		if (itemData == null) {
			return view;
		}

		List<Tag> tags = itemData.getTagList();
		//身份等级大于1且标签多于一个时，只保留与身份图标一致的标签
		if (itemData.getIdentityLevel() > 1 && Util.getCount(tags) > 1) {
			// The filter removes entries from the item's own tag list, so the change stays with
			// the data and later binds see the shortened list; for example, tags with icons A, B,
			// A and an identity icon A leave the two A tags.
			Iterator<Tag> iterator = tags.iterator();
			while (iterator.hasNext()) {
				Tag tag = iterator.next();
				if (tag != null && !tag.getIco().equals(itemData.getIdentityIco())) {
					iterator.remove();
				}
			}
		}

        binding.userView.initNameAndTag(false,false, itemData.getAuthorNickname(), tags);

		ImageUtil.displayImage(itemData.getAuthorUsIco(), binding.headImage,
				R.drawable.default_head);

		binding.headImage.setTag(position);
		binding.headImage.setOnClickListener(itemClickListener);

		// The week label is shown only when the identity level is 1 or lower.
		int timebabyVisibility = itemData.getIdentityLevel() > 1 ? View.GONE : View.VISIBLE;
		binding.timebaby.setVisibility(timebabyVisibility);
		VdsAgent.onSetViewVisibility(binding.timebaby, timebabyVisibility);
		binding.timebaby.setText(itemData.getWeekShow());

		binding.content.setText(Util.getHtml(itemData.getBcpContent()));

		binding.publishTime.setText(itemData.getPublishTime());

		// A null or empty title hides the title view, so a reused row does not show the previous
		// row's title.
		if(TextUtils.isEmpty(itemData.getCoupTitle())){
			binding.coupTitle.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(binding.coupTitle, View.GONE);
		}else {
			binding.coupTitle.setText(Util.getHtml(itemData.getCoupTitle()));
			binding.coupTitle.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(binding.coupTitle, View.VISIBLE);
		}

		if(Util.getCount(itemData.getPicUrls())>0){
			binding.noteImage.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(binding.noteImage, View.VISIBLE);
			List<String> pics=new ArrayList<>();
			// At most three images are shown: with five URLs the first three are copied into a new
			// list, while three or fewer pass the item's own list.
			if(Util.getCount(itemData.getPicUrls())>3){
				for(int i=0;i<3;i++){
					pics.add(itemData.getPicUrls().get(i));
				}
			}else
				pics=itemData.getPicUrls();
			GridImageAdapter<?> gridImageAdapter = new GridImageAdapter<>(context, binding.noteImage, pics, 0);
			binding.noteImage.setAdapter(gridImageAdapter);
			// The lambda captures the row's item and row position; position1 is only the index of
			// the tapped image within the grid.
			binding.noteImage.setOnItemClickListener((parent,view1,position1,id)->{
				openSearchItem(itemData,position,parent, view1, position1, id);
			});
		}else {
			binding.noteImage.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(binding.noteImage, View.GONE);
		}
		return view;
	}

	/**
	 * The click is reported to VdsAgent before the double-click check, and the detail screen is
	 * opened with the post id as a string, the row position and the label "搜索".
	 */
	private void openSearchItem(SearchCoups.SearchCoupInfor tcs ,int realPosition, AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.lambdaOnItemClick(parent, view, position, id);
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			RouterUtil.openCoupDetailFrom(context,String.valueOf(tcs.getBcpId()), 0,realPosition,"搜索");
		}
	}
}
