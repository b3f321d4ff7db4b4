/*
 * Builds each row of a list of VIP home modules. getContentView inflates or reuses one container
 * that holds a titled card (title, tag image, more button, bodyLayout) and a second body,
 * bodyLayout2. It resets both, then picks one bind method from the module's sourceType. Types 1
 * and 3, and type 2 with a template other than 2020, fill bodyLayout inside the card. Every other
 * handled type adds its own layout to bodyLayout2 and hides the card. Four data bindings are
 * inflated once, kept in fields and moved between rows, so only one row at a time shows each of
 * them; clicks open skip models through ComponentModelUtil and log statistics events.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.VipCourseInfo;
import com.garritro.babyhealth.api.vip.GetVipChoiceness;
import com.garritro.babyhealth.api.vip.GetVipSurprise;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementGridView;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.vip.widget.GoodItemView;
import com.garritro.babyhealth.biz.vip.widget.PreferentialZoneGoodItemView;
import com.garritro.babyhealth.biz.vip.widget.SpecialTopicView;
import com.garritro.babyhealth.biz.vip.widget.VipCourseCampItemView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.VipChoicenessItemEntranceBinding;
import com.garritro.babyhealth.databinding.VipChoicenessItemLearningPlanBinding;
import com.garritro.babyhealth.databinding.VipChoicenessItemVipBigsaleBinding;
import com.garritro.babyhealth.databinding.VipChoicenessItemVipCourseBinding;
import com.garritro.babyhealth.databinding.VipChoicenessItemVipinfoBinding;
import com.garritro.babyhealth.databinding.VipChoicenessItemVipwelfareBinding;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * vip课首页适配器
 *
 */
public class VipChoicenessAdapter extends BaseRefreshAdapter<GetVipChoiceness.VipModule> {

    /**
     * Given to banner views through setAttachedFragment, both in the ad banners and in the
     * preferential-zone banner.
     */
    private Fragment fragment;

    /**
     * Inflated on first use and then shared by every row that binds the same kind of module. Each
     * bind detaches the root from its previous parent before adding it, so the view appears in at
     * most one row at a time.
     */
    private VipChoicenessItemVipCourseBinding vipCourseBinding;
    private VipChoicenessItemEntranceBinding entranceBinding;
    private VipChoicenessItemVipwelfareBinding vipWelfareBinding;
    private VipChoicenessItemVipBigsaleBinding bigsaleBinding;

    /**
     * 15dp, converted in the constructor. Used as the card's side margins, the ad view's bottom
     * margin, and the ad top divider's margins.
     */
    private int sideMargin;

    /**
     * Stays null until setTagImageUrl is called. An empty or null value hides the tag image in
     * every row that is bound afterwards.
     */
    private String tagImageUrl;

    /**
     * 12dp. Used as the side margin of the ad grid and of each advertisement view.
     */
    private final int gridSpacing;

    /**
     * 10dp top margin for every card. It is also the bottom margin, but only for the last row.
     */
    private final int itemVerticalMargin;

    /** 屏幕宽度 */
    private final int screenWidth;

    /** 单个item的宽度 */
    private int gridItemWidth;

    private final int columnCount = 5;
    private final int maxItemCount = 12;

    /**
     * Holds the container's child views so they are looked up once per inflated view. It is stored
     * in the view's tag and read back when a view is reused.
     */
    class VipChoicenessHolder {
        public ImageView tagView;
        public BaseTextView titleView;
        public ImageView titleImageView;
        public TextView moreButton;
        public LinearLayout bodyLayout;
        public LinearLayout bodyLayout2;
        public BaseLinearLayout rootLayout;
        public View vipZoneTitleView;
    }

    /**
     * All sizes are converted to pixels once here. gridItemWidth is (screenWidth − 66dp) / 3. For
     * example, a 1080 px screen at 3 px per dp gives (1080 − 198) / 3 = 294 px per grid cell.
     */
    public VipChoicenessAdapter(Context context, Fragment fragment) {
        super(context);
        this.fragment = fragment;
        sideMargin = ScreenUtil.dip2px(context, 15);
        screenWidth = ScreenUtil.getScreenWidth(context);
        gridItemWidth = (screenWidth - ScreenUtil.dip2px(this.context, 66)) / 3;
        gridSpacing = ScreenUtil.dip2px(this.context, 12);
        itemVerticalMargin = ScreenUtil.dip2px(this.context, 10);
    }

    /**
     * A single listener is shared by every row's more button. It reads the module from the
     * button's tag, which getContentView sets on every bind. Fast repeat taps are dropped. The two
     * statistics events are sent only when the module has a non-empty name, but the skip still
     * opens without one.
     */
    private View.OnClickListener tagClickListener = v -> {
        if(ButtonClickUtil.isFastDoubleClick(v)){
                return;
            }
        GetVipChoiceness.VipModule module = (GetVipChoiceness.VipModule) v.getTag();
        if (module != null) {
            ComponentModelUtil.openSkip(context, module.getSkipModel());
            if (!TextUtils.isEmpty(module.getModuleName())) {
                StatisticsUtil.onGioEvent(new GIOInfo(module.getModuleName() + "_more"));
                StatisticsUtil.onEvent(context, "vipchoice", module.getModuleName() + "更多点击");
            }
        }
    };

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        VipChoicenessHolder holder = null;
        View view = convertView;
        // A new container is inflated only when there is no view to reuse. Otherwise the holder
        // comes back from the tag set here.
        if (convertView == null) {
            holder = new VipChoicenessHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_vip_item_container, null);
            holder.tagView = view.findViewById(R.id.tag);
            holder.titleView = view.findViewById(R.id.item_title);
            holder.titleImageView = view.findViewById(R.id.item_title_image);
            holder.bodyLayout = view.findViewById(R.id.item_body);
            holder.bodyLayout2 = view.findViewById(R.id.item_body2);
            holder.moreButton = view.findViewById(R.id.more);
            holder.rootLayout = view.findViewById(R.id.root_vip_choiceness);
            holder.vipZoneTitleView = view.findViewById(R.id.layout_item_vipzone_title);
            view.setTag(holder);
        } else {
            holder = (VipChoicenessHolder) convertView.getTag();
        }
        // A reused view may still show the previous module's layout. So every bind first returns
        // it to a visible, empty titled card with the second body hidden. Bind methods that use
        // bodyLayout2 then hide the card again.
        holder.bodyLayout2.setVisibility(View.GONE);
        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.bodyLayout.setBackgroundResource(R.color.c2);
        // Clearing bodyLayout2 also detaches a cached binding root that this row was showing. That
        // frees the root for whichever row binds it next.
        holder.bodyLayout.removeAllViews();
        holder.bodyLayout2.removeAllViews();
        holder.vipZoneTitleView.setVisibility(View.VISIBLE);
        holder.titleImageView.setVisibility(View.GONE);

        // When no module is returned for the position, the row keeps the empty card state from the
        // reset above.
        GetVipChoiceness.VipModule module = Util.getItem(items, position);
        if (module != null) {
            // Only the last row gets a bottom margin. With five modules, position 4 gets 10dp at
            // the bottom and positions 0 to 3 get 0.
            UIUtil.setLinearLayoutMargin(holder.rootLayout, sideMargin, itemVerticalMargin, sideMargin, position == getCount() - 1 ? itemVerticalMargin : 0);
            if (TextUtils.isEmpty(tagImageUrl)) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(tagImageUrl, holder.tagView);
            }
            holder.titleView.setText(module.getTitle());
            // The title colour is reset on every bind because type 9 switches it to a different
            // style. Without this reset, a reused view would keep that colour for other types.
            holder.titleView.setTextAppearance(R.style.text_color_c5);
            int sourceType = module.getSourceType();
            String moreTitle = "查看更多";
            // Picks the label for the more button. Types 6 and 8 get "添加课程", type 9 gets "更多好物",
            // and any other type keeps "查看更多".
            switch (sourceType){
                case 8:
                case 6:
                    moreTitle = "添加课程";
                    break;
                case 9:
                    moreTitle = "更多好物";
                    holder.titleView.setTextAppearance(R.style.text_color_cF76260);
                    break;
            }
            holder.moreButton.setText(moreTitle);
            // The module's display flag decides whether the more button is shown at all. The tag
            // is set on every bind so the shared listener opens the current module.
            holder.moreButton.setVisibility(module.isDisplay() ? View.VISIBLE : View.GONE);
            holder.moreButton.setTag(module);
            holder.moreButton.setOnClickListener(tagClickListener);
            List<GetAdList.AdInfo> adInfoList = module.getAdInfoList();

            // After the bind method runs, this single params object is given to every direct child
            // of bodyLayout. Each child then gets match-parent width and wrap-content height.
            LinearLayout.LayoutParams item_body_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Sets a default 15dp top gap for the body. createAdView sets this margin again for
            // banner modules.
            UIUtil.setLinearLayoutMargin(holder.bodyLayout, 0, Util.dpToPixel(context, 15), 0, 0);
            // A sourceType outside 1–9 adds nothing, so the row shows an empty titled card.
            if (sourceType == 1) {
                bindAdBanners(parent, holder, module, adInfoList);
            } else if (sourceType == 3) {
                bindSpecialTopics(holder, adInfoList);
            } else if (sourceType == 2) {
                bindAdGrid(holder, module, adInfoList);
            } else if (sourceType == 4) {
                bindVipInfo(holder, module);
            } else if (sourceType == 5) {
                bindLearningPlan(holder, module);
            } else if (sourceType == 6) {
                bindVipCourse(holder, module);
            } else if (sourceType == 7) {
                bindVipWelfare(holder, module);
            } else if (sourceType == 8) {
                bindCourseCamp(holder, module, position);
            } else if (sourceType == 9) {
                bindPreferentialZone(parent, holder, module);
            }

            int size = holder.bodyLayout.getChildCount();
            for (int i = 0; i < size; i++) {
                View child = holder.bodyLayout.getChildAt(i);
                child.setLayoutParams(item_body_params);
            }
        }

        return view;
    }

    /**
     * 绑定限时优惠
     */
    private void bindPreferentialZone(ViewGroup parent, VipChoicenessHolder holder,final GetVipChoiceness.VipModule model) {
        // The big-sale layout is inflated only on the first type-9 bind. Later binds reuse the
        // same binding object.
        if (bigsaleBinding == null) {
            bigsaleBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.vip_choiceness_item_vip_bigsale, null, false);
        }
        // An Android view can have only one parent. So the shared root is removed from the row
        // that last showed it before it is added here; addView would throw otherwise.
        if (bigsaleBinding.getRoot().getParent() != null) {
            ((ViewGroup) bigsaleBinding.getRoot().getParent()).removeView(bigsaleBinding.getRoot());
        }
        holder.bodyLayout2.addView(bigsaleBinding.getRoot());
        holder.bodyLayout2.setVisibility(View.VISIBLE);
        holder.rootLayout.setVisibility(View.GONE);
        // The goods row belongs to the shared binding and would still hold the previous bind's
        // items, so it is emptied before the goods are added again.
        bigsaleBinding.goodsLayout.removeAllViews();
        GetVipChoiceness.PreferentialZone zone = model.getPreferentialZone();
        if (zone != null){
            //头部标题
            if (!TextUtils.isEmpty(zone.getGifUrl())){
                holder.titleImageView.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(zone.getGifUrl(), holder.titleImageView);
            }
            //设置头部右侧
            if (ProfileUtil.getIsVip(context)) {
                bigsaleBinding.bottomText.setVisibility(View.GONE);
            } else {
                bigsaleBinding.bottomText.setVisibility(View.VISIBLE);
                bigsaleBinding.bottomText.setText(zone.getJoinVipCase());
                bigsaleBinding.bottomText.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    StatisticsUtil.onGioEvent("vip_choice_goodsvipclick");
                    ComponentModelUtil.openSkipFromJson(context,zone.getJoinVipSkipModel());
                }));
            }
            //广告图
            if (Util.getCountGreaterThanZero(zone.getBannerList())) {
                bigsaleBinding.bannerView.setVisibility(View.VISIBLE);
                bigsaleBinding.bannerView.setShowBannerTitle(false);
                bigsaleBinding.bannerView.setShowBannerIconTag(false);
                bigsaleBinding.bannerView.setShowBannerTag(false);
                bigsaleBinding.bannerView.setDefaultColorId(R.color.c2);
                for (GetAdList.AdInfo adInfo : zone.getBannerList()) {
                    adInfo.addSourceDataParams("vip_zone", "module", model.getModuleName());
                }
                bigsaleBinding.bannerView.initADdata(zone.getBannerList(), "vip_choice_dsbanner");
                // The list's parent view is passed to the banner's inner view only when both
                // exist.
                if (parent != null && null != bigsaleBinding.bannerView.getBannerView()) {
                    bigsaleBinding.bannerView.getBannerView().setParentView(null, parent);
                }
                bigsaleBinding.bannerView.setAttachedFragment(fragment);
            }else {
                bigsaleBinding.bannerView.setVisibility(View.GONE);
            }
            //商品
            int size = Util.getCount(zone.getGoodsInfoList());
            for (int i = 0; i < size; i++) {
                GetVipChoiceness.PreferentialZoneGood item = Util.getItem(zone.getGoodsInfoList(), i);
                PreferentialZoneGoodItemView preferentialZoneGoodItemView = new PreferentialZoneGoodItemView(context);
                preferentialZoneGoodItemView.setNetWorkData(item);
                bigsaleBinding.goodsLayout.addView(preferentialZoneGoodItemView);
                UIUtil.setLinearLayoutMargin(preferentialZoneGoodItemView, Util.dpToPixel(context, i==0?15:0), 0, Util.dpToPixel(context, 10), 0);
                preferentialZoneGoodItemView.setAdClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(String url, String title, String sub_category, int knowledgetype) {
                        StatisticsUtil.onGioEvent("vip_choice_goodsclick","contentID",url,"knowledgeTitle_var",title);
                    }

                    // The click is logged with its title in the form above.
                    @Override
                    public void onAdClick(String url) {
                    }
                });
            }
            //更多好物
            if (size > 3){
                int width = screenWidth * 47 / 375;
                View more = LayoutInflater.from(context).inflate(R.layout.layout_item_more_good, null);
                bigsaleBinding.goodsLayout.addView(more);
                // The tile stores the module in its tag. Its click handler opens the module's own
                // skip model and logs a separate event.
                more.setTag(model);
                more.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
                    ComponentModelUtil.openSkip(context, model.getSkipModel());
                    StatisticsUtil.onGioEvent("vip_choice_goodthings");
                }));

                UIUtil.setLinearLayoutParams(more, width, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Util.dpToPixel(context,15), Util.dpToPixel(context,15));
            }

        }
    }

    /**
     * 更多课
     */
    private void bindCourseCamp(VipChoicenessHolder holder, GetVipChoiceness.VipModule model, int position) {
        // No view is cached here: every bind creates a new item view. The zone title shows only on
        // modules flagged as the header, so one title can lead a run of course-camp rows.
        if (model != null) {
            holder.vipZoneTitleView.setVisibility(model.isHeader()?View.VISIBLE:View.GONE);
            VipCourseCampItemView vipCourseCampItemView = new VipCourseCampItemView(context);
            vipCourseCampItemView.setData(model, model.getCoursePosition());
            holder.bodyLayout2.addView(vipCourseCampItemView);
            holder.bodyLayout2.setVisibility(View.VISIBLE);
            holder.rootLayout.setVisibility(View.GONE);
        }
    }


    private void bindAdGrid(VipChoicenessHolder holder, GetVipChoiceness.VipModule model,
                            List<GetAdList.AdInfo> list) {
        // Template 2020 shows the module's ads as the entrance grid in bodyLayout2 instead of the
        // three-column ad grid.
        if (model.getStyleTemplate()== 2020){
            bindEntrance(holder, model.getAdInfoList());
        }else{
            // Nothing is added for an empty list, so the card keeps only its title. Each cell is a
            // square of gridItemWidth on both sides.
            if (Util.getCount(list) > 0) {
                CompleteGridView view = new CompleteGridView(context);
                AdvertisementGridView.AdGridAdapter adapter = new AdvertisementGridView.AdGridAdapter(context, list, gridItemWidth, gridItemWidth, false, false);
                view.setNumColumns(3);
                view.setVerticalSpacing(Util.dpToPixel(context, 7));
                view.setAdapter(adapter);
                holder.bodyLayout.addView(view);
                // Clicks are forwarded with the list and module captured here, so the handler
                // reports the module this grid was built for.
                view.setOnItemClickListener((parent, view1, position, id) -> {
                    onAdGridItemClick(list, model,parent, view1, position, id);
                });
                UIUtil.setLinearLayoutMargin(view, gridSpacing, 0, gridSpacing, 0);
                view.setPadding(Util.dpToPixel(context, 14), 0, Util.dpToPixel(context, 14), 0);
            }
        }
    }

    /**
     * Fast repeat taps are ignored. The position is 0-based but reported 1-based: tapping the
     * third cell logs "3" and formats the title with 3 into the event label. A null entry at that
     * position is skipped.
     */
    final void onAdGridItemClick(List list, GetVipChoiceness.VipModule model,AdapterView parent, View view, int position, long id) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            GetAdList.AdInfo info = (GetAdList.AdInfo) list.get(position);
            if (null != info) {
                ComponentModelUtil.openSkip(context, info.getAdSkipModel());
                StatisticsUtil.onGioVipServiceEvent(model.getModuleName(), info.getTitle(), String.valueOf(position + 1));
                StatisticsUtil.onEvent(context, "vipchoice", String.format(Locale.getDefault(), "%s位置%d点击", model.getTitle(), position + 1));
            }
        }
    }

    /**
     * 类型 3 专题
     */
    private void bindSpecialTopics(VipChoicenessHolder holder, List<GetAdList.AdInfo> list) {
        // corner is 6dp; margin20 holds 11dp and margin2 holds 2dp. All three are computed once
        // before the loop.
        int corner = Util.dpToPixel(context, 6);
        int margin20 = Util.dpToPixel(context, 11);
        int margin2 = Util.dpToPixel(context, 2);
        for (int i = 0, j = Util.getCount(list); i < j; i++) {
            GetAdList.AdInfo info = Util.getItem(list, i);
            // The 1-based position is copied into a final local so the click listener reports the
            // topic's place in the list.
            final int nextIndex = i + 1;
            SpecialTopicView specialTopicView = new SpecialTopicView(context);
            // Only the last topic hides its divider line. With three topics, i = 0 and 1 show it
            // and i = 2 hides it.
            specialTopicView.getLineView().setVisibility(i >= Util.getCount(list) - 1 ? View.GONE : View.VISIBLE);
            specialTopicView.setCornerRadius(corner, corner, corner, corner);
            holder.bodyLayout.addView(specialTopicView);
            specialTopicView.initData(context, info);
            // Only the four-argument callback logs anything, using the 1-based index and the
            // clicked title.
            specialTopicView.setAdClickListener(new AdClickListener() {
                @Override
                public void onAdClick(String url, String title, String sub_category, int knowledgetype) {
                    StatisticsUtil.onGioVipChosenVoiceEvent(nextIndex, title);
                    StatisticsUtil.onEvent(context, "vipchoice", "精选页" + title + "点击");
                }

                // The click is logged with its title in the form above.
                @Override
                public void onAdClick(String url) {
                }
            });
            ((RelativeLayout.LayoutParams) specialTopicView.getImageView().getLayoutParams()).topMargin = i == 0 ? 0 : margin20;
            ((RelativeLayout.LayoutParams) specialTopicView.getTitleView().getLayoutParams()).setMargins(0, margin20, 0, 0);
            ((RelativeLayout.LayoutParams) specialTopicView.getContentView().getLayoutParams()).setMargins(0, margin2, 0, i >= Util.getCount(list) - 1 ? 0 : margin20);
        }
    }


    private void bindAdBanners(ViewGroup parent, VipChoicenessHolder holder, GetVipChoiceness.VipModule module,
                               List<GetAdList.AdInfo> adInfoList) {
        // Multi-ad templates put every ad into one view. They use index −1, so the event name is
        // just the module name, and a top margin appears only for banner templates.
        if (GetAdList.isMultiAdStyle(module.getStyleTemplate())) {
            AdvertisementView adView = createAdView(holder, adInfoList, module.getModuleName(), -1, 1,
                    GetAdList.isBannerAdStyle(module.getStyleTemplate()));
            if (null != adView && null != adView.getBannerView()) {
                adView.getBannerView().setParentView(null, parent);
                adView.getBannerView().setAttachedFragment(fragment);
            }
        } else {
            //功能说明：循环创建adView
            for (int i = 0, j = Util.getCount(adInfoList); i < j; i++) {
                List<GetAdList.AdInfo> filterList = new ArrayList<>();
                GetAdList.AdInfo filterInfo = Util.getItem(adInfoList, i);
                if (filterInfo != null) {
                    // The ad's extra content is cleared on the module's own ad object before it is
                    // wrapped into the single-item list.
                    filterInfo.setExtContent(null);
                    filterList.add(filterInfo);
                    // Each view is named by its 1-based index. For a module "M" with three ads,
                    // the names are M_1, M_2 and M_3.
                    AdvertisementView adView = createAdView(holder, filterList, module.getModuleName(), i, Util.getCount(adInfoList), false);
                    if (null != adView && null != adView.getBannerView()) {
                        adView.getBannerView().setParentView(null, parent);
                        adView.getBannerView().setAttachedFragment(fragment);
                    }
                }
            }
        }

    }

    /**
     * 添加便捷入口数据
     */
    private void bindEntrance(VipChoicenessHolder holder, List<GetAdList.AdInfo> list) {
        // Inflated once and reused. Like the other shared bindings, it is detached from its
        // previous row before being added.
        if (entranceBinding == null) {
            entranceBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.vip_choiceness_item_entrance, null, false);
        }
        if (entranceBinding.getRoot().getParent() != null) {
            ((ViewGroup) entranceBinding.getRoot().getParent()).removeView(entranceBinding.getRoot());
        }
        holder.bodyLayout2.addView(entranceBinding.getRoot());
        // The entrance grid carries no title, so the zone title row is hidden along with the card.
        holder.vipZoneTitleView.setVisibility(View.GONE);
        holder.bodyLayout2.setVisibility(View.VISIBLE);
        holder.rootLayout.setVisibility(View.GONE);
        // A new adapter is set only when the list has entries.
        if (Util.getCount(list) > 0) {
            entranceBinding.entranceGrid.setAdapter(new VipEntranceConfigAdatper(context, list));
        }
    }

    /**
     * Vip课
     */
    private void bindVipCourse(VipChoicenessHolder holder, GetVipChoiceness.VipModule module) {
        // Inflated once and reused across type-6 rows, using the same detach-then-add step as the
        // other shared bindings.
        if (vipCourseBinding == null) {
            vipCourseBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.vip_choiceness_item_vip_course, null, false);
        }
        if (vipCourseBinding.getRoot().getParent() != null) {
            ((ViewGroup) vipCourseBinding.getRoot().getParent()).removeView(vipCourseBinding.getRoot());
        }
        holder.bodyLayout2.addView(vipCourseBinding.getRoot());
        holder.bodyLayout2.setVisibility(View.VISIBLE);
        holder.rootLayout.setVisibility(View.GONE);
        GetVipChoiceness.NurtureCollegeBean nurtureCollegeBean = module.getNurtureCollege();
        if (nurtureCollegeBean!=null){
            // The camps are copied into a new list, so the course entries added below do not
            // change the bean's own camp list.
            List<GetVipChoiceness.VipCamp> vipCamps = new ArrayList<>(nurtureCollegeBean.getVipCamps());
            // Each non-null course info is wrapped in a new VipCamp and appended after the camps.
            // For example, two camps and three course infos, one of them null, give a list of four
            // with the camps first.
            if (Util.getCount(nurtureCollegeBean.getCourseInfos())>0){
                for (VipCourseInfo vipCourseInfo:nurtureCollegeBean.getCourseInfos()){
                    if (vipCourseInfo!=null){
                        GetVipChoiceness.VipCamp vipCamp = new GetVipChoiceness.VipCamp();
                        vipCamp.setVipCourseInfo(vipCourseInfo);
                        vipCamps.add(vipCamp);
                    }
                }
            }
            // The camp list is hidden when the merged list is empty.
            if (Util.getCountGreaterThanZero(vipCamps)){
                vipCourseBinding.campList.setVisibility(View.VISIBLE);
                VipCourseCampAdatper vipCourseCampAdatper = new VipCourseCampAdatper(context, vipCamps);
                vipCourseCampAdatper.setReuseView(false);
                vipCourseBinding.campList.setAdapter(vipCourseCampAdatper);
            }else {
                vipCourseBinding.campList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Vip豪礼
     */
    private void bindVipWelfare(VipChoicenessHolder holder, final GetVipChoiceness.VipModule module) {
        if (vipWelfareBinding == null) {
            vipWelfareBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.vip_choiceness_item_vipwelfare, null, false);
        }
        if (vipWelfareBinding.getRoot().getParent() != null) {
            ((ViewGroup) vipWelfareBinding.getRoot().getParent()).removeView(vipWelfareBinding.getRoot());
        }
        holder.bodyLayout2.addView(vipWelfareBinding.getRoot());
        holder.bodyLayout2.setVisibility(View.VISIBLE);
        holder.rootLayout.setVisibility(View.GONE);

        // The shared goods row is emptied before goods are added, because it keeps the previous
        // bind's items.
        vipWelfareBinding.goodsLayout.removeAllViews();
        final int size = Util.getCount(module.getGoodsList());
        int goodCount = 0;
        // At most six goods are added. goodCount moves with i, so postion is the 1-based slot used
        // in the click event.
        for (int i = 0; i < size && goodCount<6; i++) {
            GetVipSurprise.Good item = Util.getItem(module.getGoodsList(), i);
            GoodItemView goodItemView = new GoodItemView(context);
            goodItemView.setNetWorkData(item);
            vipWelfareBinding.goodsLayout.addView(goodItemView);
            UIUtil.setLinearLayoutMargin(goodItemView, 0, 0, Util.dpToPixel(context,10), 0);
            goodCount ++;
            final int postion = goodCount;
            goodItemView.setAdClickListener(new AdClickListener() {
                // The link event is sent only when the link is non-empty. The total-click event is
                // sent on every click. The four-argument callback does nothing here.
                @Override
                public void onAdClick(String url) {
                    if (!TextUtils.isEmpty(url)){
                        StatisticsUtil.onGioEvent("vipsurprised_virtualmoney1","contentID",url,"position","第"+postion+"位");
                    }
                    StatisticsUtil.onEvent(context, "vipchoice", "免费领的园豆商品总点击");
                }

                // The click is logged with its link in the form above.
                @Override
                public void onAdClick(String id, String title, String sn, int index) {
                }
            });
        }
        ((FrameLayout.LayoutParams) vipWelfareBinding.goodsLayout.getLayoutParams()).gravity = size<3?Gravity.CENTER:Gravity.START;
        // The check uses the full list size, so the "more" tile appears only when goods were left
        // out. Eight goods, for example, show six items plus the tile. Three to six goods are
        // aligned to the start, and fewer than three are centred.
        if (size>6){
            //更多好物
            int width = screenWidth * 47 / 375;
            View more = LayoutInflater.from(context).inflate(R.layout.layout_item_more_good, null);
            vipWelfareBinding.goodsLayout.addView(more);
            ((TextView)more.findViewById(R.id.text)).setText("更\n多\n免\n费\n好\n物");
            more.setTag(module);
            more.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
                ComponentModelUtil.openSkip(context, module.getSkipModel());
                StatisticsUtil.onGioEvent("vip_choice_virtualmoney1");
            }));

            UIUtil.setLinearLayoutParams(more, width, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, Util.dpToPixel(context,15), Util.dpToPixel(context,15));
        }
        // All barrage entries are joined into one HTML string. Each member name longer than 5
        // characters is cut to 5 plus "...", and each product name longer than 12 is cut to 12
        // plus "...". Null entries are skipped.
        if (Util.getCountGreaterThanZero(module.getMallBarrageList())) {
            vipWelfareBinding.barrageView.setVisibility(View.VISIBLE);
            String gifLabel = "";
            for (int i = 0, j = module.getMallBarrageList().size(); i < j; i++) {
                GetVipChoiceness.MallBarrage item = Util.getItem(module.getMallBarrageList(), i);
                if (null != item) {
                    String name = item.getMemberName();
                    if (Util.getStringLength(name) > 5) {
                        //只取前5个字符
                        name = Util.getFixLengthString(item.getMemberName(), 5) + "...";
                    }
                    String goodName = item.getProductName();
                    if (Util.getStringLength(goodName) > 12) {
                        //只取前12个字符
                        goodName = Util.getFixLengthString(item.getProductName(), 12) + "...";
                    }
                    gifLabel += "<img src=\"2131233427\"/>" + "  "+"<b>" + name + "</b>" + "<font color='#F7B314'>免费领取</font>" + "了价值" + item.getOriginPrice() + "元的" + goodName+" &emsp &emsp &emsp &emsp ";
                }
            }
            // The HTML is converted with an image getter so the img tags in the string render as
            // images.
            vipWelfareBinding.barrageView.setText(Util.getImageGetterHtml(context, gifLabel));
            // Selection and focus are set in a posted task, so they run after the text has been
            // set and the view has been laid out.
            vipWelfareBinding.barrageView.post(() -> {
                vipWelfareBinding.barrageView.setSelected(true);
                vipWelfareBinding.barrageView.requestFocus();
            });
        } else {
            vipWelfareBinding.barrageView.setVisibility(View.GONE);
        }
    }

    private void bindLearningPlan(VipChoicenessHolder holder, GetVipChoiceness.VipModule module) {
        LayoutInflater inflate = LayoutInflater.from(context);
        // Unlike the cached bindings, the learning plan is inflated again on every bind.
        VipChoicenessItemLearningPlanBinding planBinding = DataBindingUtil.inflate(inflate
                , R.layout.vip_choiceness_item_learning_plan, null, false);
        holder.bodyLayout2.addView(planBinding.getRoot());
        holder.bodyLayout2.setVisibility(View.VISIBLE);
        holder.vipZoneTitleView.setVisibility(View.GONE);
        holder.rootLayout.setVisibility(View.GONE);

        // The banner spans the screen minus 15dp on each side, with a 345:126 aspect ratio. A 1080
        // px screen at 3 px per dp gives a width of 990 and a height of 990 × 126 / 345 = 361 px.
        int width = screenWidth - Util.dpToPixel(context, 15*2);
        int height = width*126/345;
        UIUtil.setRelativeLayoutParams(planBinding.topBgImage,width,height);
        //设置日历背景
        UIUtil.setRelativeLayoutParams(planBinding.topWhiteBgView,width,height);

        GetVipChoiceness.LearningPlanBean learningPlanBean = module.getLearningPlan();
        // Everything below, including the date, the name and the click handlers, is filled in only
        // when the plan has at least one content entry.
        if (null != learningPlanBean&&Util.getCount(learningPlanBean.getVipContents())>0) {
            DateTimeUtil.TimeInfo timeInfo = DateTimeUtil.getTimeInfoData();
            if (timeInfo != null) {
                String day = String.valueOf(timeInfo.mDay);
                // Single-digit days are zero-padded, so 7 becomes "07". The month uses %02d in the
                // same way, followed by the year.
                day = timeInfo.mDay < 10 ? "0" + day : day;
                planBinding.dayText.setText(day);

                String month = String.format("%02d", timeInfo.mMonth) + "月" + timeInfo.mYear + "年";
                planBinding.dateText.setText(month);

                planBinding.weekText.setText(timeInfo.mWeek);
            }

            // The current child's name is cut to three characters plus "...". An empty name falls
            // back to "胎宝宝" during pregnancy and to "宝宝" otherwise.
            String name = "";
            if (UserInforUtil.getCurChild() != null) {
                name = UserInforUtil.getCurChild().getBabyName();
            }
            if (name.length() > 3) {
                name = name.substring(0, 3) + "...";
            }
            if (TextUtils.isEmpty(name)) {
                if (UserInforUtil.isPregnant()) {
                    name = "胎宝宝";
                } else {
                    name = "宝宝";
                }
            }
            planBinding.nameText.setText(Util.getHtml("已为你生成 <b>" + name + " 今日学习计划</b>"));

            //判断内容第一个item是否为空，为空展示空的learningPlan界面
            GetVipChoiceness.VipContent content0 = Util.getItem(learningPlanBean.getVipContents(), 0);
            // When the first content entry is null, the plan list, the button and the click
            // handlers are not set up.
            if (null != content0) {
                // The VIP tag is shown only to members, and the bottom button text tells
                // non-members that the full plan is locked.
                planBinding.tagView.setVisibility(ProfileUtil.getIsVip(context) ? View.VISIBLE : View.GONE);
                planBinding.bottomButton.setText(ProfileUtil.getIsVip(context) ? "查看完整计划" : "解锁查看完整计划");
                planBinding.planList.setAdapter(new VipLearningPlanAdatper(context, learningPlanBean.getVipContents()));
                planBinding.planList.setOnItemClickListener((parent, view, position, id) -> {
                    onLearningPlanItemClick(learningPlanBean,parent, view, position, id);
                });
                // The bottom button and the calendar image both open the plan's skip model, but
                // each logs its own event.
                planBinding.bottomButton.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    if (context != null) {
                        ComponentModelUtil.openSkip(context, learningPlanBean.getPlanSkipModel());
                        StatisticsUtil.onGioEvent(new GIOInfo("vipchosen_allplan"));
                    }
                }));
                planBinding.topBgImage.setOnClickListener(v -> { onCalendarClick(learningPlanBean,v); });
            }
        }
    }

    /**
     * Fast repeat taps are ignored. The tapped content's skip model is opened and the 1-based
     * position is logged with its resource title.
     */
    final void onLearningPlanItemClick(GetVipChoiceness.LearningPlanBean learningPlanBean, AdapterView parent, View view, int position, long id) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            if (context != null) {
                GetVipChoiceness.VipContent vipContent = Util.getItem(learningPlanBean.getVipContents(), position);
                if (vipContent != null) {
                    ComponentModelUtil.openSkip(context, vipContent.getSkipModel());
                    StatisticsUtil.onGioEvent("vipchosen_studyplan", "position", String.valueOf(position + 1), "knowledgeTitle_var", vipContent.getResourceTitle());
                }
            }
        }
    }

    /**
     * Unlike the list item handler, this click has no double-tap check.
     */
    final void onCalendarClick(GetVipChoiceness.LearningPlanBean learningPlanBean, View v) {
        if (context != null) {
            ComponentModelUtil.openSkip(context, learningPlanBean.getPlanSkipModel());
            StatisticsUtil.onGioEvent(new GIOInfo("vipchosen_calendar"));
        }
    }

    private void bindVipInfo(VipChoicenessHolder holder, final GetVipChoiceness.VipModule module) {
        // Inflated again on every bind rather than cached.
        VipChoicenessItemVipinfoBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_choiceness_item_vipinfo, null, false);
        holder.bodyLayout2.addView(viewBinding.getRoot());
        holder.bodyLayout2.setVisibility(View.VISIBLE);
        holder.rootLayout.setVisibility(View.GONE);
        holder.vipZoneTitleView.setVisibility(View.GONE);
        GetVipChoiceness.BehaviouralProcessBean behaviouralProcesses = module.getBehaviouralProcesses();
        if (behaviouralProcesses != null) {
            // Shows the member's join days, in bold, inside the title.
            viewBinding.vipTitleText.setText(Util.getHtml("已加入会员 <b>" + behaviouralProcesses.getDays() + "</b> 天"));
            // The first behaviour item fills the left panel and the second fills the right panel.
            // A missing item leaves that panel's click and text unset.
            if (Util.getCount(behaviouralProcesses.getBehaviorItems()) > 0) {
                GetVipChoiceness.BehaviorItem studyItem = Util.getItem(behaviouralProcesses.getBehaviorItems(), 0);
                if (studyItem != null) {
                    viewBinding.vipPriceText.setText(studyItem.getValue());
                    viewBinding.vipDescText.setText(studyItem.getTitle());
                    viewBinding.vipDateText.setText(studyItem.getUnit());
                    viewBinding.vipLeftLayout.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                        if (context != null) {
                            ComponentModelUtil.openSkip(context, studyItem.getSkipModel());
                            StatisticsUtil.onGioEvent(new GIOInfo("vipchosen_study"));
                        }
                    }));
                }
                GetVipChoiceness.BehaviorItem savingItem = Util.getItem(behaviouralProcesses.getBehaviorItems(), 1);
                if (savingItem != null) {
                    viewBinding.vipCountText.setText(savingItem.getValue());
                    viewBinding.vipLabelText.setText(savingItem.getTitle());
                    viewBinding.vipStatusText.setText(savingItem.getUnit());
                    viewBinding.vipRightLayout.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                        if (context != null) {
                            ComponentModelUtil.openSkip(context, savingItem.getSkipModel());
                            StatisticsUtil.onGioEvent(new GIOInfo("vipchosen_save"));
                        }
                    }));
                }
            }
        }
    }

    /**
     * 生成adView
     */
    private AdvertisementView createAdView(VipChoicenessHolder holder, List<GetAdList.AdInfo> list, String moduleName, int index, int total, boolean showMarginTOP) {
        // The ad view keeps its top padding hidden and its banner tag off, shows banner titles,
        // and uses the c2 colour as its default.
        AdvertisementView adView = new AdvertisementView(context);
        adView.setHideViewTopPadding(true);
        adView.setDefaultColorId(R.color.c2);
        adView.setShowBannerTag(false);
        adView.setShowBannerTitle(true);
        adView.setBannerRoundCornerType(4352);
        if (Util.getCount(list) > 0) {
            // Each ad is tagged with the module name as source data before the list is passed to
            // initADdata.
            for (GetAdList.AdInfo adInfo : list) {
                adInfo.addSourceDataParams("vip_zone", "module", moduleName);
            }
        }
        // An index of −1 gives the bare module name as the event name. Any other index adds "_"
        // and its 1-based number, so index 0 becomes "_1".
        adView.initADdata(list, moduleName + (index > -1 ? "_" + (index + 1) : ""));
        adView.hideLeftTagView();
        holder.bodyLayout.addView(adView);
        // Banner templates get no top gap and the tool-item background. Every other ad view keeps
        // the 15dp top gap.
        UIUtil.setLinearLayoutMargin(holder.bodyLayout, 0, showMarginTOP ? 0 : Util.dpToPixel(context, 15), 0, 0);
        if (showMarginTOP) {
            holder.bodyLayout.setBackgroundResource(R.drawable.home_tool_item_bg);
        }
        // The top divider shows only between ads in the per-ad layout. With three ads, indexes 1
        // and 2 show it, while index 0 and the single-view index −1 hide it.
        adView.getTopDivider().setVisibility(index > 0 && index < total ? View.VISIBLE : View.GONE);
        UIUtil.setLinearLayoutParams(adView.getTopDivider(), screenWidth, Util.dpToPixel(context, 1), sideMargin, 0, sideMargin, sideMargin);
        LinearLayout.LayoutParams adLayoutParams = (LinearLayout.LayoutParams) adView.getLayoutParams();
        // The side margins match the grid spacing, and sideMargin gives each ad view its bottom
        // gap.
        adLayoutParams.setMargins(gridSpacing, 0, gridSpacing, sideMargin);
        return adView;
    }

    /**
     * Rows already bound keep their old tag image until getContentView runs for them again.
     */
    public void setTagImageUrl(String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }
}
