/*
 * A clickable vertical container that shows one entry row with a label and divider lines; its
 * fields describe the row added most recently. addItem inflates the row and sets its top and
 * bottom lines from the item type, position and count. setItemText or setNetworkData must follow,
 * because they write into the TextView that addItem creates. A click is debounced and needs a
 * network connection. TYPE_NORMAL rows open a web page chosen by position, and TYPE_NETWORK rows
 * parse the store entry's skip JSON and route it.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetUserInforRequest;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.babyhealth.biz.virtualmoney.util.SkipHandler;
import com.garritro.babyhealth.biz.youzan.YouZanActivity;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.babyhealth.util.FansLinkUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MineMallItemView extends BaseLinearLayout implements View.OnClickListener {

    /**
     * The two item types, compared with itemType in onClick and addItem to pick the click
     * behaviour and the divider layout.
     */
    public static int TYPE_NORMAL = 100;
    public static int TYPE_NETWORK = 101;


    private TextView itemName;
    private int itemType;
    /**
     * The zero-based index passed to addItem; it picks the target for normal rows and the event in
     * trackSelectEntry.
     */
    private int position;
    private String hospitalId; // 所属园所ID
    private LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 1);
    /**
     * The 10 dp divider inset, converted to pixels once when the view is constructed.
     */
    private int lineMargin = (int) (10 * getResources().getDisplayMetrics().density);
    private View topLine, bottomLine;
    private GetUserInforRequest.StoreEntryData storeEntry;

    /**
     * Position values that onClick checks for TYPE_NORMAL rows.
     */
    private static int HOSPITAL_ITEM = 0; // 园所
    private static int FANS_ITEM = 1;
    private static int OTHER_ITEM = 2;

    /**
     * Skip models of this type go to YouZanActivity; every other type goes to SkipHandler.
     */
    private static int SKIP_TYPE_YOUZAN = 9; // 有赞跳转值

    public MineMallItemView(Context context) {
        super(context);
        // The container fills the parent's width and wraps its height, and it listens for clicks
        // on itself.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // Without a network connection the user sees a toast; nothing opens and no event is
        // logged.
        if (!Util.hasNetwork(getContext())) {
            ToastUtil.show(getContext(), R.string.no_network);
        } else {
            if (TYPE_NORMAL == itemType) {
                if (position == HOSPITAL_ITEM) {
                    StatisticsUtil.onEvent(getContext(), "user_home", "育学园诊所点击数");
                    // The hospital link is built from the hospitalId stored by setItemText, which
                    // may still be null if that setter was never called.
                    WebviewActivity.startWithUrl(getContext(), getContext().getResources().getString(R.string.hospital), FansLinkUtil.getHospitalLink(hospitalId));

                } else if (position == FANS_ITEM) {
                    StatisticsUtil.onEvent(getContext(), "user_home", "我的粉丝群入口点击");
                    WebviewActivity.startWithUrl(getContext(), getContext().getResources().getString(R.string.fans), FansLinkUtil.getFansLink());
                }
            } else if (TYPE_NETWORK == itemType) {
                if (storeEntry != null) {
                    if (!TextUtils.isEmpty(storeEntry.getSkipModel())) {
                        // Gson maps the stored JSON string onto SkipModel; the route and title
                        // then come from that model and the entry's title.
                        SkipModel skipModel = new Gson().fromJson(storeEntry.getSkipModel(), SkipModel.class);
                        if (skipModel != null) {
                            if (skipModel.getType() == SKIP_TYPE_YOUZAN) {// 有赞单独处理
                                YouZanActivity.launch(getContext(), storeEntry.getTitle(), skipModel.getToUrl());
                            } else {
                                SkipHandler.handleSkip(getContext(), skipModel.getType(), skipModel.getToUrl(), storeEntry.getTitle(), null, 0, null, false, "");
                            }
                        }
                    }
                }
                // Runs on every network-row click, even when no entry or skip model was set and
                // nothing opened.
                trackSelectEntry();
            }
        }
    }

    /**
     * Position values that trackSelectEntry checks for network rows; they overlap the normal-row
     * values because the two types are told apart by itemType.
     */
    private static int SELECT_ITEM_A = 0; // 类目A
    private static int SELECT_ITEM_B = 1; // 类目B
    private static final int DEFAULT_VALUE = 1;
    private static final int MAX_VALUE = 10;

    /**
     * Positions 0 and 1 log the same event; any other position logs nothing.
     */
    private void trackSelectEntry() {
        if (position == SELECT_ITEM_A) {
            StatisticsUtil.onEvent(getContext(), "user_home", "育学园臻选入口点击");
        } else if (position == SELECT_ITEM_B) {
            StatisticsUtil.onEvent(getContext(), "user_home", "育学园臻选入口点击");
        } else if (position == OTHER_ITEM) {
        }
    }

    /**
     * @param itemPosition 从0开始
     * @param itemCount 从1开始
     */
    public void addItem(int type, int itemPosition, int itemCount) {
        addItem(type, itemPosition, itemCount, false);
    }

    /**
     * @param itemPosition 从0开始
     * @param itemCount 从1开始
     */
    public void addItem(int type, int itemPosition, int itemCount, List<GetUserInforRequest.StoreEntryData> networkData) {
        // Network data counts as present when the list has at least one element.
        addItem(type, itemPosition, itemCount, Util.getCount(networkData) != 0);
    }

    /**
     * @param itemPosition 从0开始
     * @param itemCount 从1开始
     * @param hasNetwork 是否有网络数据
     */
    public void addItem(int type, int itemPosition, int itemCount, boolean hasNetwork) {
        // Each call adds another row and repoints itemName and both lines to it, so the setters
        // below affect only the latest row.
        this.position = itemPosition;
        this.itemType = type;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mine_mall_item_view, null);
        itemName = (TextView) view.findViewById(R.id.item_name);
        topLine = view.findViewById(R.id.line_top);
        bottomLine = view.findViewById(R.id.line_bottom);
        if (itemType == TYPE_NORMAL) { // 普通类型只有第一条显示topLine
            if (itemPosition == 0) {
                topLine.setVisibility(VISIBLE);
            } else {
                topLine.setVisibility(GONE);
            }
        } else {// 网络数据 topLine先隐藏掉
            topLine.setVisibility(GONE);
        }
        // Worked example without network data and itemCount 3: positions 0 and 1 get inset lines
        // because they differ from 2, and position 2 keeps the layout's full line.
        if (itemType == TYPE_NORMAL && hasNetwork) { // 有网络数据时普通类型的底线都带间隔
            setBottomLineMargin();
        } else { // 最后一条底线不带间隔
            if (itemPosition != itemCount - 1) {
                setBottomLineMargin();
            } else {
                // The last row keeps the layout's own margins and colour for its bottom line and
                // only makes it visible.
                bottomLine.setVisibility(VISIBLE);
            }
        }

        addView(view);
    }

    private void setBottomLineMargin() {
        // The cast needs the bottom line's parameters to be this LayoutParams type; any other type
        // throws ClassCastException here.
        LayoutParams params = (LayoutParams) bottomLine.getLayoutParams();
        // Insets only the left edge by lineMargin, so the divider starts 10 dp in from the left.
        params.setMargins(lineMargin, 0, 0, 0);
        bottomLine.setLayoutParams(params);
        bottomLine.setBackgroundResource(R.color.c7);
        bottomLine.setVisibility(VISIBLE);
    }

    /**
     * hospitalId is stored even when the text is empty or no row exists yet; the label changes
     * only for nonempty text.
     */
    public void setItemText(String text, String hospitalId) {
        this.hospitalId = hospitalId;
        if (itemName != null && !TextUtils.isEmpty(text)) {
            itemName.setText(text);
        }
    }


    /**
     * A null entry is ignored, so any earlier entry stays in place; the label changes only for a
     * nonempty title.
     */
    public void setNetworkData(GetUserInforRequest.StoreEntryData data) {
        if (data != null) {
            this.storeEntry = data;
            if (itemName != null && !TextUtils.isEmpty(data.getTitle())) {
                itemName.setText(data.getTitle());
            }
        }
    }

}
