/*
 * Shows VIP lecture cards, or one "no content" placeholder row when the list is empty. getCount,
 * getItemViewType and getContentView all branch on whether the item list is empty, not on the
 * position. Cards reuse VipRecommendDoingAdapter.ViewHolder with the
 * vip_recommend_header_doing_item layout. The lecture status decides the entry button's label,
 * style and counter line. A click on the entry opens the lecture introduction, first asking free
 * live lectures to log in.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.lecture.LectureIntroductionActivity;
import com.garritro.babyhealth.biz.vcourse.AllChoicenessCoursesActivity;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

public class VipLectureAdapter extends BaseRefreshAdapter<Detail.Lecture> {

    /**
     * Pixel size passed to Util.getCropImageUrl so the cover is requested at the displayed size.
     */
    private int imageSize;

    public VipLectureAdapter(Context context) {
        super(context);
        imageSize = context.getResources().getDimensionPixelSize(R.dimen.vip_zone_lecture_image_size);
    }

    @Override
    public int getCount() {
        // With no items the count is 1, so the ListView still asks for exactly one row, which
        // becomes the placeholder.
        return Util.getCount(items) == 0 ? 1 : super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so all rows share one type at a
        // time. With getViewTypeCount at 2, the ListView keeps recycled placeholder and card views
        // apart.
        return Util.getCount(items) == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Routes straight to getContentView, so this adapter's branching decides every row.
        return getContentView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getContentView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // The placeholder is inflated fresh on each call, without reusing convertView.
            convertView = inflater.inflate(R.layout.no_praise_view, null);
            convertView.findViewById(R.id.image).setBackgroundResource(R.drawable.tip_to_record);
            convertView.findViewById(R.id.ll_root).setBackgroundColor(context.getResources().getColor(R.color.c2));
            ((TextView) convertView.findViewById(R.id.text)).setText(R.string.no_content);
        } else {
            VipRecommendDoingAdapter.ViewHolder holder;
            // Card views are recycled: the holder is built once per view and kept as its tag. The
            // binding below must therefore set every state that varies, or values from a previous
            // lecture remain.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.vip_recommend_header_doing_item, parent, false);
                holder = new VipRecommendDoingAdapter.ViewHolder();
                holder.layout = convertView.findViewById(R.id.vip_recommend_header_doing_item_layout);
                holder.image = (ImageView) convertView.findViewById(R.id.vip_recommend_header_doing_item_image);
                holder.title = (TextView) convertView.findViewById(R.id.vip_recommend_header_doing_item_title);
                holder.teacher = (TextView) convertView.findViewById(R.id.vip_recommend_header_doing_item_teacher);
                holder.time = (TextView) convertView.findViewById(R.id.vip_recommend_header_doing_item_time);
                holder.introLayout = convertView.findViewById(R.id.vip_recommend_header_doing_item_introduction_layout);
                holder.introduction = (TextView) convertView.findViewById(R.id.vip_recommend_header_doing_item_introduction);
                holder.entry = convertView.findViewById(R.id.vip_recommend_header_doing_item_entry);
                holder.count = (TextView) convertView.findViewById(R.id.vip_recommend_header_doing_item_count);
                holder.recommendFlag = (ImageView) convertView.findViewById(R.id.recommend_flag);
                convertView.setTag(holder);
            } else {
                holder = (VipRecommendDoingAdapter.ViewHolder) convertView.getTag();
            }
            final Detail.Lecture lecture = getItem(position);
            if (lecture != null) {
                ImageUtil.displayRoundImage(Util.getCropImageUrl(lecture.getFirstImg(), imageSize), holder.image, Util.dpToPixel(context, 6));
                holder.title.setText(lecture.getTitle());
                holder.teacher.setText(lecture.getLecturer());
                holder.time.setText(lecture.getTimeInfo());
                // Empty recommendation text hides both the intro layout and the recommend flag.
                if (TextUtils.isEmpty(lecture.getRecommendInfo())) {
                    holder.introLayout.setVisibility(View.GONE);
                    holder.recommendFlag.setVisibility(View.GONE);
                } else {
                    holder.introLayout.setVisibility(View.VISIBLE);
                    holder.introduction.setText(lecture.getRecommendInfo());
                    holder.recommendFlag.setVisibility(View.VISIBLE);
                }
                // A new listener replaces the one left from the view's previous lecture. It
                // captures this row's position and lecture.
                holder.entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fast double-click is ignored entirely.
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            // Only lectures that are both free and live check login. If
                            // Util.needLogin returns true, the click stops before opening
                            // anything.
                            if (lecture.isFree() && lecture.isLive()) {
                                if (Util.needLogin(context)) {
                                    return;
                                }
                            }
                            LectureIntroductionActivity.openLectureNoComment(context, lecture.getId(), "会员专区列表页");
                            if (context != null) {
                                // The analytics event is sent only when hosted in
                                // AllChoicenessCoursesActivity, with a 1-based position: row 0
                                // reports 1.
                                if(context instanceof AllChoicenessCoursesActivity){
                                    StatisticsUtil.onGioClickEventAllCourse("allcourse_lecture_click",(position+1),lecture.getTitle());
                                }
                            }
                        }
                    }
                });
                // Reset to visible on every bind because status 0 or 1 with no entries hides it,
                // and a recycled view would otherwise stay hidden.
                holder.count.setVisibility(View.VISIBLE);
                // Statuses 0 and 1 share one display, 2 and 3 each have their own. Any other value
                // leaves the flag, the entry text and the style from the view's previous binding,
                // and the count line empty or stale.
                switch (lecture.getStatus()) {
                    case 0:
                    case 1:
                        holder.recommendFlag.setBackgroundResource(R.drawable.lecture_recommend_flag_running);
                        holder.entry.setText("即将开始");
                        holder.entry.setTextAppearance(R.style.text_color_white);
                        holder.entry.setBackgroundResource(R.drawable.shape_corner50_with_cffbb00_bg);
                        // For example, 12 entries shows "12位家长已报名". With 0 entries the line is
                        // cleared and hidden.
                        if (lecture.getEntryNum() > 0) {
                            holder.count.setText(lecture.getEntryNum() + "位家长已报名");
                        } else {
                            holder.count.setText("");
                            holder.count.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        holder.recommendFlag.setBackgroundResource(R.drawable.lecture_recommend_flag_running);
                        holder.entry.setText("马上进入");
                        holder.entry.setTextAppearance(R.style.text_color_white);
                        holder.entry.setBackgroundResource(R.drawable.shape_corner50_with_vip_normal_bg);
                        // The HTML font tag colors only the listener number and "位".
                        holder.count.setText(Util.getHtml("<font color=#E5B98D>" + lecture.getListenerCount() + "位</font>家长正在听课"));
                        break;
                    case 3:
                        holder.recommendFlag.setBackgroundResource(R.drawable.lecture_recommend_flag_running);
                        holder.entry.setText("讲座回放");
                        holder.entry.setTextAppearance(R.style.text_color_vip_normal);
                        holder.entry.setBackgroundResource(R.drawable.shape_corner50_with_vip_normal_stroke2);
                        holder.count.setText(lecture.getListenerCount() + "次播放");
                        break;
                }
            }
        }
        return convertView;
    }
}
