/*
 * Shows one early-education knowledge row whose title, text and cover come from the item's ad
 * record, with the first row also filling the category header and the "more" text. Taps go through
 * AdClickUtil or ComponentModelUtil, log statistics and post EducationEvent(false, true) on the
 * event bus. updateViewContent also stores GrowingIO exposure payloads on the item itself.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.advertisement.util.AdClickUtil;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.json.JSONObject;

/**
 * @desc 母婴记录知识栏目
 */
public class RecordItemKnowledgeView extends RecordItemBaseView<GetRecordHome.EarlyEducationKnowledgeItem> {
    private TextView titleTv;

    private TextView descTv;

    private RoundCornerImageView coverIv;

    private RelativeLayout layout;

    private View line;

    public RecordItemKnowledgeView(Context context) {
        super(context);
    }

    public RecordItemKnowledgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordItemKnowledgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_edu_knowledge;
    }

    @Override
    public void initChildView(final View contentView) {
        if (contentView != null) {
            titleTv = contentView.findViewById(R.id.read_name);
            descTv = contentView.findViewById(R.id.read_desc);
            coverIv = contentView.findViewById(R.id.read_cover);

            layout = contentView.findViewById(R.id.read_layout);
            line = contentView.findViewById(R.id.read_line);
        }
    }

    @Override
    public void onItemClick() {
        if (data != null) {
            // handleAdClick is called even when getAdInfo() is null; only the statistics and the
            // event need it. Example: position 3 is logged as "2" to our event and as "列表3点击" to
            // GrowingIO.
            AdClickUtil.handleAdClick(context, data.getAdInfo(), 0);
            if (data.getAdInfo() != null) {
                StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "edu_baby", "click"
                        , String.valueOf(data.getPosition() - 1), data.getAdInfo().getSn());
                StatisticsUtil.onGioEvent("zjzh_bb_edu_click", "position", "列表" + data.getPosition() + "点击", "adverttitle", data.getAdInfo().getTitle()
                        , "advertID", data.getAdInfo().getId());

                EventBusUtil.post(new EducationEvent(false, true));
            }
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // Nothing happens without category info, so the "more" link works only for items that
        // carry it.
        if (data != null && data.getCategoryInfo() != null) {
            ComponentModelUtil.openSkipFromJson(context, data.getCategoryInfo().getMoreSkipModel());

            StatisticsUtil.onGioEvent("zjzh_bb_edu_click", "position", "右上角连接点击", "adverttitle", data.getCategoryInfo().getMoreTitle());

            EventBusUtil.post(new EducationEvent(false, true));
        }
    }

    @Override
    public void updateViewContent(final GetRecordHome.EarlyEducationKnowledgeItem data) {
        if (data != null) {
            final GetAdList.AdInfo adInfo = data.getAdInfo();
            // Without ad info the method returns before touching any view, so a reused row keeps
            // the content of its previous bind.
            if (adInfo == null) {
                return;
            }
            String content = null;
            // The subtitle is reset with null on every bind; only a first row with category info
            // sets one again below.
            setSubTitle(content);

            final GetRecordHome.BaseCategoryInfo categoryInfo = data.getCategoryInfo();
            if (data.isFirst() && categoryInfo != null) {
                setCategoryTv(categoryInfo.getTitle());
                content = categoryInfo.getMoreTitle();
                setMoreText(null, content);

                setSubTitle(categoryInfo.getSubTitle());
            } else {
                // content holds the "more" title for a first row with category info and ""
                // otherwise; a first row without category info leaves it null, and org.json's put
                // with a null value removes the adverttitle key instead of storing it.
                content = "";
            }


            if (titleTv != null) {
                titleTv.setText(adInfo.getTitle());
            }
            if (descTv != null) {
                descTv.setText(adInfo.getContent());
            }

            if (coverIv != null) {
                // An empty cover URL hides the image but displayImage is still called; the URL is
                // cropped to the pixel size of R.dimen.read_cover_size.
                coverIv.setVisibility(TextUtils.isEmpty(adInfo.getCoverUrl()) ? View.GONE : View.VISIBLE);

                String coverUrl = Util.getCropImageUrl(adInfo.getCoverUrl(), Util.getPixelFromDimen(getContext(), R.dimen.read_cover_size));
                ImageUtil.displayImage(coverUrl, coverIv);
            }

            if (layout != null) {
                layout.setBackgroundResource(data.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
            }

            if (line != null) {
                // INVISIBLE rather than GONE keeps the divider's space on the last row, so row
                // heights stay equal.
                int visibility = data.isLast() ? View.INVISIBLE : View.VISIBLE;
                line.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(line, visibility);
            }

            data.setGioEvent("zjzs_bb_edu_show");
            // Any Throwable from building the payloads is swallowed; because setGioJson runs
            // before the first-row part, a failure there still leaves the row payload stored.
            try {
                JSONObject jsonObject = StatisticsUtil.getGioEventCommonProps();
                jsonObject.put("position", "列表" + data.getPosition() + "展示");
                jsonObject.put("adverttitle", adInfo.getTitle());
                jsonObject.put("advertID", adInfo.getId());
                data.setGioJson(jsonObject);

                if (data.isFirst()) {
                    JSONObject jsonObject1 = StatisticsUtil.getGioEventCommonProps();
                    jsonObject1.put("position", "右上角连接展示");
                    jsonObject1.put("adverttitle", content);
                    data.setGioJson1(jsonObject1);
                }
            } catch (Throwable throwable) { }
        }
    }
}
