/*
 * Builds one growth-plan row per response item and fills two lists inside it at bind time. The
 * first list holds unlocked content as learning-plan entries separated by 1dp lines. The second
 * holds "need" content as collect-style cards tagged by resource type. Every click goes through a
 * double-click guard, logs an analytics event, and then either opens the content's skip model
 * through ComponentModelUtil or, for the robot button, opens the default QA chat. The two lists
 * report positions differently: audio entries send the adapter row position plus one, while
 * lecture cards send their index within the need list plus one.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetVipChoiceness;
import com.garritro.babyhealth.api.vip.GetVipInstituteInfo;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ItemLearningPlanBinding;
import com.garritro.babyhealth.databinding.ItemVipGrowthPlanBinding;
import com.garritro.babyhealth.databinding.MyCollectItemViewBinding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class VipGrowthPlanAdapter extends BaseRefreshAdapter<GetVipInstituteInfo.GetVipInstituteInfoRsp> {


    public VipGrowthPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new binding is inflated on every call, so audioBody and
        // moreBody start empty. Entries below are appended with addView, so this fresh start is
        // what keeps a row from collecting entries from earlier binds.
        ItemVipGrowthPlanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_vip_growth_plan, null, false);
        View mItemView = binding.getRoot();
        GetVipInstituteInfo.GetVipInstituteInfoRsp item = getItem(position);
        if (item != null){
            binding.date.setText("当前月龄：" + item.getBabyMonthAge());
            // A non-empty content list shows audioBody and hides the audioEmpty placeholder;
            // otherwise the reverse is done in the else branch.
            if(Util.getCountGreaterThanZero(item.getVipContents())) {
                binding.audioBody.setVisibility(View.VISIBLE);
                binding.audioEmpty.setVisibility(View.GONE);

                for(int i=0;i<item.getVipContents().size();i++) {
                    GetVipChoiceness.VipContent vipContent = Util.getItem(item.getVipContents(),i);
                    ItemLearningPlanBinding itemPlanBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_learning_plan, null, false);
                    // A null entry is still added to audioBody at the addView below, only as an
                    // unfilled layout with no click listener.
                    if(vipContent != null) {
                        itemPlanBinding.lockIcon.setVisibility(View.GONE);
                        itemPlanBinding.titleText.setText(vipContent.getResourceTitle());
                        itemPlanBinding.contentText.setText(vipContent.getResourceAbstract());
                        itemPlanBinding.getRoot().setClickable(!vipContent.isLock());
                        // The lambda captures the adapter row position, not the loop index i, so
                        // every audio entry in one row reports the same position.
                        WithoutDoubleClickCheckListener audioItemListener = new WithoutDoubleClickCheckListener(v -> onAudioItemClick(position, vipContent, v));
                        itemPlanBinding.getRoot().setOnClickListener(audioItemListener);
                    }
                    binding.audioBody.addView(itemPlanBinding.getRoot());

                    // A divider follows every entry except the last. For 3 entries, dividers come
                    // after indices 0 and 1, giving audioBody 5 children.
                    if(i != Util.getCount(item.getVipContents()) - 1) {
                        //添加分割线
                        View line = new View(context);
                        line.setBackgroundColor(context.getResources().getColor(R.color.c1));
                        binding.audioBody.addView(line);
                        // -1 is the value of MATCH_PARENT, so the line spans the full width and is
                        // 1dp tall in pixels. Its params are set after it has been added to the
                        // parent.
                        UIUtil.setLinearLayoutParams(line, -1, Util.dpToPixel(context, 1));
                    }
                }
            } else {
                binding.audioBody.setVisibility(View.GONE);
                binding.audioEmpty.setVisibility(View.VISIBLE);
            }
            if(Util.getCountGreaterThanZero(item.getNeedVipContents())) {
                binding.needText.setVisibility(View.VISIBLE);
                binding.moreBody.setVisibility(View.VISIBLE);

                // Declared outside the loop, but the switch assigns it on every path before it is
                // read, including the default.
                String identStr;
                for(int i=0;i<item.getNeedVipContents().size();i++) {
                    GetVipChoiceness.VipContent vipContent = Util.getItem(item.getNeedVipContents(), i);
                    if (vipContent != null) {
                        // Unlike the audio list, null entries here are skipped and add no view.
                        MyCollectItemViewBinding collectItemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.my_collect_item_view, null, false);
                        binding.moreBody.addView(collectItemViewBinding.getRoot());
                        collectItemViewBinding.identTv.setTextColor(context.getResources().getColor(R.color.yellow_tag));
                        collectItemViewBinding.identTv.setBackgroundResource(R.drawable.collect_tab_teach_shape);
                        // The resource type must not be null, since switching on a null String
                        // throws NullPointerException. Unknown codes get an empty tag text, yet
                        // the tag is still made visible below.
                        switch (vipContent.getResourceType()) {
                            case "LEAT":
                                identStr = "王牌讲堂";
                                break;
                            case "CORZ":
                                identStr = "孕育学院";
                                break;
                            case "AUDO":
                                identStr = "8分钟育儿精讲";
                                break;
                            default:
                                identStr = "";
                        }
                        collectItemViewBinding.identTv.setText(identStr);
                        collectItemViewBinding.identTv.setVisibility(View.VISIBLE);

                        ImageUtil.displayImage(vipContent.getResourceImg(), collectItemViewBinding.imageView, R.drawable.default_history_coup);
                        collectItemViewBinding.titleView.setText(vipContent.getResourceTitle());
                        collectItemViewBinding.memberTipsView.setVisibility(View.VISIBLE);

                        // 1-based index within the need list: the entry at i = 0 reports "第1位".
                        final int curIndex = i + 1;
                        // Final copies are needed for the lambda because identStr is reassigned on
                        // each iteration.
                        final String finalIdentStr = identStr;
                        WithoutDoubleClickCheckListener listener = new WithoutDoubleClickCheckListener(v -> onLectureItemClick(curIndex, finalIdentStr, vipContent, v));
                        collectItemViewBinding.getRoot().setOnClickListener(listener);
                    }
                }
            } else {
                binding.needText.setVisibility(View.GONE);
                binding.moreBody.setVisibility(View.GONE);
            }

            // Set on every bind because each call inflates a new binding whose robot view has no
            // listener yet.
            WithoutDoubleClickCheckListener listener = new WithoutDoubleClickCheckListener(v -> onRobotClick(v));
            binding.robot.setOnClickListener(listener);
        }
        return mItemView;
    }

    private void onAudioItemClick(int position, GetVipChoiceness.VipContent vipContent, View view) {
        // A null context skips both the analytics event and the navigation.
        if(null != context) {
            // position is 0-based, so row 0 is reported as "第1位".
            StatisticsUtil.onGioEvent("vipplan_sound", "position", "第" + (position + 1) + "位", "contentID",
                    vipContent.getResourceId());

            ComponentModelUtil.openSkip(context,vipContent.getSkipModel());
        }
    }

    private void onLectureItemClick(int position,String contentName,GetVipChoiceness.VipContent vipContent, View view){
        if(null != context) {
            // position arrives already 1-based from curIndex, so no +1 is added here.
            StatisticsUtil.onGioEvent("vipplan_lecture", "position", "第" + position + "位", "knowledgeModule_var", contentName,
                    "contentID", vipContent.getResourceId());
            ComponentModelUtil.openSkip(context,vipContent.getSkipModel());
        }
    }

    /**
     * Static because it reads no adapter state; it only logs and routes.
     */
    private static void onRobotClick(View view){
        StatisticsUtil.onGioEvent(new GIOInfo("vipplan_robot"));
        RouterUtil.openQaChatDefault();
    }

}
