/*
 * Shows one live-room hint popup at a time inside a caller-supplied container and reports a
 * pending-message count to a listener. Pinned ("top") messages are kept in a list with the newest
 * first. Offering a message shows it unless a pinned hint is already on screen and the new message
 * is not pinned. Non-pinned hints are cleared by a runnable posted on the container after 10 s, or
 * 60 s for instruct 1001. Each hint's layout and binding are chosen by its instruct, and a click
 * records statistics and then opens a jump target or an image preview.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.activity.LiveRoomActivity;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.live.room.api.event.LiveCommentEvent;
import com.garritro.lib.live.room.util.MessageUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播消息提示
 */

public class LiveHintControl {

	private static final String TAG = LiveHintControl.class.getSimpleName();
	/**
	 * The source values are compared elsewhere as the literals 1 and 2, which pick the statistics
	 * labels.
	 */
	public static final int SOURCE_LIVE = 1;
	public static final int SOURCE_REVIEW = 2;

	private LiveHintListener listener; // 提示监听

	private Context context; // 上下文
	private int source; // 消息来源 1 直播中 2 回顾页
	/**
	 * Set to messageMap.size() by removeMessage and resetMessages, and to zero by clearMessages;
	 * every showHint call reports it to the listener.
	 */
	private int count; // 外显消息数量
	/**
	 * A position of 0 selects live_hint_tools_bg and any other value selects the left variant. For
	 * a goods hint in live source, position 1 also posts a LiveCommentEvent on click.
	 */
	private int position;

	/**
	 * While true, offers of non-pinned messages are not displayed.
	 */
	private boolean topShowing;
	/**
	 * Holds the content id of the hint on screen, or empty when nothing is shown.
	 */
	private String currentContentId = "";
	private String title = ""; // 标题
	private ViewGroup container; // 消息内部容器
	private String description;
	/**
	 * Keyed by content id, so a message with a repeated id replaces the earlier entry.
	 */
	private Map<String, MessageBean> messageMap = new HashMap<>(); // 消息
	/**
	 * Index 0 is the pinned message shown again after the current pinned one is removed.
	 */
	private List<MessageBean> topMessages = null;

	/**
	 * Posted only for non-pinned hints. It resets the display state, and showHint(null) empties
	 * the container and reports the count again.
	 */
	private Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			currentContentId = "";
			topShowing = false;
			showHint(null);
		}
	};

	private LiveHintControl() {
	}

	/**
	 * Reached only through create(); topMessages starts empty, so later list calls do not need a
	 * null check.
	 */
	private LiveHintControl(Context context, int source, String title, ViewGroup parent, String description,
							LiveHintListener listener) {
		super();
		this.context = context;
		this.container = parent;
		this.listener = listener;
		this.source = source;
		this.title = title;
		this.description = description;
		topMessages = new ArrayList<>();
	}

	/**
	 * 创建消息实例
	 * @param ctx
	 * @param source
	 * @param title
	 * @param parent
	 * @param description
	 * @param listener
	 * @return HintControl
	 */
	public static LiveHintControl create(Context ctx, int source, String title, ViewGroup parent,
										 String description, LiveHintListener listener) {
		return new LiveHintControl(ctx, source, title, parent, description, listener);
	}

	// 回调消息数量
	private void notifyCountChanged() {
		if(listener != null) {
			listener.onCountChanged(count);
		}
	}

	/**
	 * 添加一条消息
	 * @param bean
	 */
	private void addMessage(MessageBean bean) {
		if(messageMap == null) {
			messageMap = new HashMap<>();
		}
		// Null beans and beans with an empty content id are skipped, so the map never gets an
		// empty key from this path.
		if(bean != null && !TextUtils.isEmpty(bean.getContentId())) {
			messageMap.put(bean.getContentId(), bean);
		}
	}

	/**
	 * 添加历史消息记录
	 * @param list
	 */
	private void addMessages(Map<String, MessageBean> list) {
		if(messageMap == null) {
			messageMap = new HashMap<>();
		}
		if(list != null && list.isEmpty() == false) {
			messageMap.putAll(list);
		}
	}

	private boolean containsTopMessage(MessageBean topMessage) {
		// Ids are compared with TextUtils.equals, so two null ids count as a match; an empty list
		// returns false.
		if (Util.getCount(topMessages) > 0) {
			for (MessageBean c : topMessages) {
				if (TextUtils.equals(c.getContentId(), topMessage.getContentId())) {
					return true;
				}
			}
		}
		return false;
	}

	private SpannableStringBuilder buildColorText(String text, int length) {
		SpannableStringBuilder result = null;
		try {
			result = new SpannableStringBuilder(text);

			result.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c8)), 0, length,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return result;
	}

	/**
	 * An instruct with no layout leaves id at -1, the view null, and bindHintView then does
	 * nothing because it checks for a null view.
	 */
	private View createHintView(MessageBean value) {
		View result = null;
		if (value != null && value.getContent() != null) {
			int id = -1;
			switch (value.getInstruct()) {
				case 8: id = R.layout.live_hint_goods_pop_layout; break;
				case 10: id = R.layout.live_hint_notice_pop_layout; break;
				case 9: id = R.layout.live_hint_image_pop_layout; break;
				case 1001: // 问答消息
					id = R.layout.live_hint_answer_pop_layout;
					break;
				case 12:
					id = R.layout.live_hint_tools_pop_layout;
					break;
				default:
					break;
			}
			if (id != -1) {
				result = View.inflate(context, id, null);
			}
			bindHintView(result, value);
		}
		return result;
	}

	private void bindAnswerView(View view, MessageBean.ContentData data) {
		ImageView icon = view.findViewById(R.id.live_answer_icon_iv);
		TextView title = view.findViewById(R.id.live_answer_title_tv);
		TextView content = view.findViewById(R.id.live_answer_content_tv);

		// The image is cropped for a 64 dp width and drawn with a 6 dp corner radius.
		ImageUtil.displayRoundImage(Util.getCropImageUrl(data.getImg(), Util.dpToPixel(context, 64)), icon, Util.dpToPixel(context, 6));
		title.setText(data.getT());
		content.setText(data.getDec());

	}

	private void bindGoodsView(View view, MessageBean.ContentData data) {
		ImageView goods = view.findViewById(R.id.live_hint_goods_iv);
		TextView hintContent = view.findViewById(R.id.live_hint_content_tv);
		TextView hintTip = view.findViewById(R.id.live_hint_tip_view);
		TextView hintView = view.findViewById(R.id.live_hint_price_tv);
		TextView price = view.findViewById(R.id.original_tv);
		// OR-ing in the flag keeps the paint's existing flags and adds the strike-through for the
		// original price.
		price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		price.setText(data.getPr());
		ImageUtil.displayRoundImage(Util.getCropImageUrl(data.getImg(), Util.dpToPixel(context, 61)), goods, Util.dpToPixel(context, 6));
		hintContent.setText(data.getT());
		if (TextUtils.isEmpty(data.getSkuInfo())) {
			hintTip.setVisibility(View.GONE);
		} else {
			hintTip.setText(data.getSkuInfo());
			hintTip.setVisibility(View.VISIBLE);
		}
		hintView.setText(data.getDec());

		View root = view.findViewById(R.id.live_hint_root);
		int padding = Util.dpToPixel(context, 15);
		// Padding is set after the background because setting a background drawable can replace
		// the view's padding with the drawable's own.
		root.setBackground(SkinCompatResources.getInstance().getDrawable(position == 0? R.drawable.live_hint_tools_bg:R.drawable.live_hint_tools_left_bg));
		root.setPadding(padding, padding, padding, padding);
	}

	private void bindHintView(View view, MessageBean value) {

		if (value != null && value.getContent() != null && view != null) {
			MessageBean.ContentData data = value.getContent();
			switch (value.getInstruct()) {
			case 10: bindNoticeView(view, data); break;
			case 9: bindImageView(view, data); break;
			case 8: bindGoodsView(view, data); break;
			case 1001: bindAnswerView(view, data); break;
				case 12: bindToolsView(view, data); break;
			default: break;
			}
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					StatisticsUtil.onClick(v);
					// Repeated taps within the fast-click window are dropped before any navigation
					// happens.
					if (ButtonClickUtil.isFastDoubleClick(v)) {
						return;
					}
					if(context instanceof LiveRoomActivity && ((LiveRoomActivity)context).isHintClickDisabled()) {
						return;
					}
					// The source is passed as the first argument, so onHintClicked's instruct
					// parameter holds 1 or 2 and not a message instruct.
					onHintClicked(source, position, value);
				}
			});
		}
	}

	/**
	 * Each call first clears the container and any pending hide, then shows the given message; a
	 * null message only clears. For example, if pinned A is shown and unpinned B is offered,
	 * offerTopMessage never calls this method, so A stays.
	 */
	private void showHint(MessageBean value) {
		if (container != null) {
			notifyCountChanged();
			container.removeAllViews();
			// Without this, an older 10 s timer could remove a newly shown hint early.
			container.removeCallbacks(hideRunnable);
		}
		if (value != null) {
			currentContentId = value.getContentId();
			// The state is updated even when no view can be built for the instruct.
			topShowing = value.isTop();
			View newPopView = createHintView(value);
			if (newPopView != null) {
				if (container != null) {
					container.addView(newPopView);
					trackEvent(value, "live_reference_show");
				}
			}
			// Pinned hints get no timer and stay until they are replaced or removed through
			// removeTopMessage.
			if(value.isTop() == false) {
				long popDurationMillis = 10000; //其他10s
				if(value.getInstruct() == 1001) {
					popDurationMillis = 60000; //问答1分钟
				}
				if(container != null) {
					container.postDelayed(hideRunnable, popDurationMillis);
				}
			}
		}
	}

	private void bindImageView(View view, MessageBean.ContentData data) {
		ImageView hintImg = view.findViewById(R.id.live_hint_image_iv);
		ImageUtil.displayImage(data.getImg(), hintImg);
		view.findViewById(R.id.live_hint_root).setBackground(SkinCompatResources.getInstance().getDrawable(position == 0?R.drawable.live_hint_tools_bg:R.drawable.live_hint_tools_left_bg));
	}

	private void bindNoticeView(View view, MessageBean.ContentData data) {
		TextView hintTv = view.findViewById(R.id.live_hint_notice_tv);
		hintTv.setText(data.getT());
		view.findViewById(R.id.live_hint_root).setBackground(SkinCompatResources.getInstance().getDrawable(position == 0? R.drawable.live_hint_tools_bg:R.drawable.live_hint_tools_left_bg));

	}

	private void bindToolsView(View view, MessageBean.ContentData data) {
		ImageView goods = view.findViewById(R.id.live_hint_tools_iv);
		TextView hintContent = view.findViewById(R.id.live_hint_tools_title_tv);
		TextView hintTool = view.findViewById(R.id.live_hint_tools_content_tv);

		ImageUtil.displayRoundImage(Util.getCropImageUrl(data.getImg(), Util.dpToPixel(context, 61)), goods, Util.dpToPixel(context, 6));

		hintContent.setText(data.getT());
		hintTool.setText(data.getDec());

		View root = view.findViewById(R.id.live_hint_root);
		int padding = Util.dpToPixel(context, 15);
		root.setBackground(SkinCompatResources.getInstance().getDrawable(position == 0? R.drawable.live_hint_tools_bg:R.drawable.live_hint_tools_left_bg));
		root.setPadding(padding, padding, padding, padding);
	}

	/**
	 * 埋点统计
	 * @param value
	 */
	private void trackEvent(MessageBean value, String event) {
		if(value == null || value.getContent() == null) {
			return;
		}
		MessageBean.ContentData data = value.getContent();

		String title = TextUtils.isEmpty(this.title) ? "" : this.title;
		String instituterTitle = "";
		String type = "";
		// Instruct 8 yields goods with the title, 12 yields content with the title, and 9 yields
		// image with the image URL. Any other instruct sends empty type and title strings.
		if(value.getInstruct() == 8) {
			instituterTitle = TextUtils.isEmpty(data.getT()) ? "" : data.getT();
			type = "商品";
		}
		if(value.getInstruct() == 12) {
			instituterTitle = TextUtils.isEmpty(data.getT()) ? "" : data.getT();
			type = "内容";
		}

		if(value.getInstruct() == 9) {
			instituterTitle = TextUtils.isEmpty(data.getImg()) ? "" : data.getImg();
			type = "图片";
		}

		String from = "";
		 if(source == 1) {
			 from = "直播实时弹窗";
		 } else if(source == 2) {
			 from = "回顾实时弹窗";
		 }

		// The contentID key carries the live id, not the message's content id.
		StatisticsUtil.onGioEvent(event, "type", type, "contentID", value.getLiveId(), "contenttitle", title,
				"from", from, "inducetitle", instituterTitle, "content", description);
	}

	/**
	 * 消息数量
	 * @param value
	 */
	public void removeMessage(MessageBean value) {
		if(messageMap != null) {
			// value must be non-null because its id is read directly. The count is then taken from
			// the map size, so removing an unknown id still re-reports the same count.
			messageMap.remove(value.getContentId());
			count = messageMap.size();
		}
		notifyCountChanged();
	}

	/**
	 * 清空消息
	 */
	public void clearMessages() {
		// The listener is not notified here; the new count reaches it on the next showHint or
		// removeMessage.
		count = 0;
		if(messageMap != null) {
			messageMap.clear();
		}
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * 设置消息
	 * @param contents
	 */
	public void resetMessages(Map<String, MessageBean> contents) {
		// Entries are merged, not replaced. For example, a map holding 2 ids plus 3 new ids gives
		// a count of 5, and a repeated id keeps the total unchanged.
		addMessages(contents);
		int num = messageMap.size();
		count = num;
		if(listener != null) {
			listener.onCountChanged(num);
		}
	}

	/**
	 * 置顶消息
	 * @param value
	 */
	public void offerTopMessage(MessageBean value) {
		if (value != null) {
			if (topMessages == null){
				topMessages = new ArrayList<>();
			}
			// A pinned message goes to the front only if its id is not already listed, so
			// re-offering the list head does not duplicate it.
			if (value.isTop() && containsTopMessage(value) == false) {
				//全部消息添加
				topMessages.add(0, value);
			}
			// Shows the message when no pinned hint is up or when the new one is pinned, so a new
			// pinned message replaces a pinned one on screen.
			if (!topShowing || value.isTop()) {
				showHint(value);
			}
		}
	}

	/**
	 * 取消置顶
	 * @param contentId
	 */
	public void removeTopMessage(String contentId) {
		// This does nothing unless a pinned hint is showing. It removes the first entry with a
		// matching id; breaking right after the remove stops the iteration, so the loop does not
		// continue over the changed list. It then shows the new head, or clears the container when
		// the list is empty.
		if(topShowing && Util.isNotEmpty(contentId)) {
			MessageBean topMessage = null;
			if (Util.getCount(topMessages) > 0) {
				for (MessageBean c : topMessages) {
					if (TextUtils.equals(contentId, c.getContentId())) {
						topMessages.remove(c);
						break;
					}
				}
				if (topMessages.size() > 0) {
					topMessage = topMessages.get(0);
				}
			}
			currentContentId = "";
			topShowing = false;
			showHint(topMessage);
		}
	}

	public String getCurrentContentId() {
		return currentContentId;
	}

	/**
	 * 加载置顶/推荐消息
	 * @param recommendDataList
	 */
	public void loadTopMessages(List<EnterLiveReq.RecommendData> recommendDataList) {
		// The list is rebuilt from scratch on each load. For example, three recommendations with
		// two pinned at sort number 0 give a two-item list in input order, and the first item is
		// offered. Because it is already listed, it is not added again.
		if(Util.getCount(recommendDataList) == 0) {
			return;
		}
		if (topMessages != null) {
			topMessages.clear();
			for(EnterLiveReq.RecommendData recommend : recommendDataList) {
				if(recommend.isTop() && recommend.getSortNum() == 0) {
					topMessages.add(MessageUtil.buildRecommendMessage(recommend));
				}
			}
			if(topMessages.size() > 0) { // 找第一条
				offerTopMessage(topMessages.get(0));
			}
		}

	}

	/**
	 * 产品点击
	 * @param instruct
	 */
	public void onHintClicked(int instruct, int position, MessageBean bean) {
		// Here instruct is the message source (1 live, 2 review) and selects the click statistic
		// label.
		String desc = "";
		if(instruct == 1) { // 直播中
			desc = "正在直播页提到点击数";
		} else if(instruct == 2) { //直播回顾
			desc = "直播回顾页提到点击数";
		}
		if(bean.getInstruct() == 8 && position == 1 && instruct == 1) {
			EventBusUtil.post(new LiveCommentEvent(true));
		}
		trackEvent(bean, "live_reference");
		StatisticsUtil.onEvent(context, "live", desc);
		MessageBean.ContentData data = bean.getContent();
		if (data == null) {
			return;
		}
		// For any non-image hint that has a jump target, the target opens and a LiveRoomActivity
		// host is finished. Image hints open a full-screen preview instead.
		if(bean.getInstruct() != 9 && TextUtils.isEmpty(data.getSm()) == false) {
			ComponentModelUtil.openSkipFromJson(context, data.getSm());
			if(context instanceof LiveRoomActivity) {
				((LiveRoomActivity)context).finish();
			}
		} else {
			if(bean.getInstruct() == 9 ) {
				RouterUtil.openPhotoPreviewSingle(data.getImg());
			}
		}
	}

	/**
	 * Cancels the pending hide before dropping the container; afterwards the context is null, so
	 * calls that inflate or bind views would fail.
	 */
	public void release() {
		if(messageMap != null) {
			messageMap.clear();
		}
		if(container != null) {
			container.removeCallbacks(hideRunnable);
		}
		context = null;
		listener = null;
		container = null;
		if(Util.getCount(topMessages) > 0){
			topMessages.clear();
		}
		// The count is zeroed here, but with the listener already cleared, no callback is made.
		clearMessages();
	}

	/**
	 * onCountChanged receives the count field whenever a hint is shown or cleared and whenever the
	 * message map changes through removeMessage or resetMessages.
	 */
	public interface LiveHintListener {

		/**
		 * 提示数量
		 * @param count
		 */
		void onCountChanged(int count);

		void onHintHidden();

	}
}
