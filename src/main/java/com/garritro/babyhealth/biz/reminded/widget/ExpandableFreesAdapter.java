/*
 * Binds a list of vaccine groups to an expandable list. Group headers show a month title, an
 * optional warning strip on group 2 and a dismissible tag on group 0. Child rows show each
 * vaccine's free or paid tag, name, dose info, date and done state. Tapping a row's status either
 * asks for confirmation and then tells the server the vaccine is not inoculated, or loads the
 * shared time picker with a date and shows it. A successful update changes the item in place,
 * redraws the list and sends two broadcasts built from the changed item.
 */
package com.garritro.babyhealth.biz.reminded.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.user.FindVacces;
import com.garritro.babyhealth.api.user.UpdateToNotInoculation;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.util.List;

/**
 * 疫苗
 */

public class ExpandableFreesAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference, so updates made through items in updateToNotInoculation are also seen by
     * whoever passed the list in.
     */
    private List<FindVacces.Frees> groups;
    private Context context;
    /**
     * One picker is shared by every child row; each status tap reloads its date before showing it.
     */
    private TimerPickerFragment timePicker;
    /**
     * Overwritten on every header bind, so it reflects only the header bound most recently;
     * getChildView works out its own value instead of reading this.
     */
    private boolean monthWarnShown = false;
    /**
     * Reassigned on each getChildrenCount call and read nowhere else in this class.
     */
    private List<FindVacces.FreesItem> freesItems;

    public ExpandableFreesAdapter(Context context, List<FindVacces.Frees> groups, TimerPickerFragment timePicker) {
        this.context = context;
        this.groups = groups;
        this.timePicker = timePicker;
    }

    /**
     * 将疫苗列表项转换为广播使用的疫苗数据
     */
    private HomeIndexRequest.Vaccine buildVaccine(final FindVacces.FreesItem freesItem) {
        // Each field is copied from the item as it is at call time, so callers change the item
        // first and build afterwards to broadcast the new state.
        HomeIndexRequest.Vaccine vaccine = new HomeIndexRequest.Vaccine();
        vaccine.setId(freesItem.getId());
        // The free flag is mapped the other way round from the inoculation flag: a free item
        // becomes 0 and a paid one 1, while inoculated becomes 1.
        if (freesItem.getIs_free())
            vaccine.setIs_free(0);
        else
            vaccine.setIs_free(1);
        if (freesItem.getIs_inoculation())
            vaccine.setIs_inoculation(1);
        else
            vaccine.setIs_inoculation(0);
        vaccine.setName(freesItem.getName());
        vaccine.setTimesinfo(freesItem.getTimesinfo());
        vaccine.setMonth_info(freesItem.getMonth_info());
        vaccine.setEnd_age(freesItem.getEnd_age());
        vaccine.setStart_age(freesItem.getStart_age());
        vaccine.setStime(freesItem.getStime());
        return vaccine;
    }

    /**
     * 取消接种时的dialog
     */
    private void showCancelInoculationDialog(final FindVacces.FreesItem freesItem) {
        // The dialog is cast from the context, so the adapter must be created with a BaseActivity.
        String msg = "确定将疫苗设定为未接种？您之前设置的接种时间将被删除";
        DialogUtil.simpleMsgCancelConfirmDialog((BaseActivity) context, msg, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The dialog is read from the clicked view's tag when one is there, so it is
                // closed before the network request is started.
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    Dialog dialog = (Dialog) v.getTag();
                    dialog.cancel();
                }
                updateToNotInoculation(freesItem);
            }
        });
    }

    /**
     * Sends the not-inoculated request for one item and, only on a success response, mirrors the
     * result locally; a failure code leaves the item and list unchanged.
     */
    public void updateToNotInoculation(final FindVacces.FreesItem freesItem) {
        new UpdateToNotInoculation(freesItem.getId()).request(context, new APIBase.ResponseListener<UpdateToNotInoculation.UpdateToNotInoculationResponseData>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(UpdateToNotInoculation.UpdateToNotInoculationResponseData data, String url, String cachedData, String msg, boolean success) {
                // Order matters: the item is changed and the list redrawn before the broadcasts,
                // so both broadcasts carry the cleared date and the not-inoculated flag.
                if (success) {
                    ProfileUtil.setVaccineVaccineIsAble(data.getIsable());
                    freesItem.setIs_inoculation(0);
                    // The date is cleared to an empty string, which also hides the time text on
                    // the next bind because getChildView shows it only when non-empty.
                    freesItem.setStime("");
                    freesItem.setIsable(data.getIsable());
                    notifyDataSetChanged();
                    BroadcastUtil.sendVaccineUpdate(context, 1, freesItem.getId(), freesItem.getStime(), buildVaccine(freesItem), null, null);
                    BroadcastUtil.sendVaccineContentUpdate(context, freesItem.getId(), 0, freesItem.getStime());
                }
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                // Exceptions go to the shared error notifier; nothing in the item or list is
                // rolled back because nothing was changed yet.
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * Both item lookups return 0 rather than data; rows read their items straight from groups
     * instead.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * One holder type serves both row kinds; only the child fields are filled here, so a recycled
     * view must come from this same child layout.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ParentViewHolder viewHolder;
        View v;
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.child_item, null, false);
            viewHolder = new ParentViewHolder();
            viewHolder.mainLayout = (RelativeLayout) v.findViewById(R.id.mainLayout);
            viewHolder.name = (BaseTextView) v.findViewById(R.id.name);
            viewHolder.time = (BaseTextView) v.findViewById(R.id.time);
            viewHolder.status = (BaseTextView) v.findViewById(R.id.status);
            viewHolder.tag = (BaseTextView) v.findViewById(R.id.tag);
            viewHolder.number2 = (BaseTextView) v.findViewById(R.id.number2);
            viewHolder.line = v.findViewById(R.id.line);
            viewHolder.nameLine = v.findViewById(R.id.name_line);
            viewHolder.number2Line = v.findViewById(R.id.number2_line);
            viewHolder.line2View = v.findViewById(R.id.line2_view);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ParentViewHolder) convertView.getTag();
        }
        // Relies on getChildrenCount having reported this child, which is only nonzero when the
        // group's item list exists.
        final FindVacces.FreesItem freesItem = groups.get(groupPosition).getFreesItem().get(childPosition);
        if (freesItem.getIs_free()) {
            viewHolder.tag.setBackgroundResource(R.drawable.time_green_tag);
            viewHolder.tag.setText("免费");
        } else {
            viewHolder.tag.setBackgroundResource(R.drawable.time_orange_tag);
            viewHolder.tag.setText("自费");
        }
        // When name and dose info are both present, a name of 10 or more characters is shown alone
        // and the dose goes on a second line (number2); shorter names get the dose appended.
        if (!TextUtils.isEmpty(freesItem.getName()) && !TextUtils.isEmpty(freesItem.getTimesinfo())) {
            if (!TextUtils.isEmpty(freesItem.getName()) && freesItem.getName().length() >= 10) {
                viewHolder.name.setText(freesItem.getName());
            } else {
                // Example: name "乙肝疫苗" (4 chars) and dose "第1针" give a 8-char string; both spans
                // cover indexes 4 to 8, so the space and dose are drawn at 13dp in the chosen
                // colour.
                String temp = freesItem.getName() + " " + freesItem.getTimesinfo();
                Spannable sp = new SpannableString(temp);
                sp.setSpan(new AbsoluteSizeSpan(13, true), freesItem.getName().length(), temp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                int colorId;
                if (freesItem.getIsapplies()) {
                    colorId = R.color.c21;
                } else {
                    colorId = R.color.c4;
                }
                sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), freesItem.getName().length(), temp
                        .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.name.setText(sp);
            }
            viewHolder.name.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.name, View.VISIBLE);
        } else if (!TextUtils.isEmpty(freesItem.getName()) && TextUtils.isEmpty(freesItem.getTimesinfo())) {
            viewHolder.name.setText(freesItem.getName());
            viewHolder.name.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.name, View.VISIBLE);
        } else {
            viewHolder.name.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.name, View.GONE);
        }
        // When the item is not able, the name's line view is aligned to the name on both sides so
        // it spans exactly the name's width.
        if (!freesItem.getIsable()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.nameLine.getLayoutParams();
            layoutParams.getRules()[RelativeLayout.ALIGN_LEFT] = R.id.name;
            layoutParams.getRules()[RelativeLayout.ALIGN_RIGHT] = R.id.name;
            viewHolder.nameLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.nameLine, View.VISIBLE);
        } else {
            viewHolder.nameLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.nameLine, View.GONE);
        }
        // The second-line dose appears only under the same 10-character rule as above, so the dose
        // is never shown both inline and on its own line.
        if (!TextUtils.isEmpty(freesItem.getTimesinfo())) {
            if (!TextUtils.isEmpty(freesItem.getName()) && freesItem.getName().length() >= 10) {
                viewHolder.line2View.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.line2View, View.VISIBLE);
                viewHolder.number2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.number2, View.VISIBLE);
                viewHolder.number2.setText(freesItem.getTimesinfo());
                if (!freesItem.getIsable()) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.number2Line.getLayoutParams();
                    layoutParams.getRules()[RelativeLayout.ALIGN_LEFT] = R.id.number2;
                    layoutParams.getRules()[RelativeLayout.ALIGN_RIGHT] = R.id.number2;
                    viewHolder.number2Line.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.number2Line, View.VISIBLE);
                } else {
                    viewHolder.number2Line.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.number2Line, View.GONE);
                }
            } else {
                viewHolder.number2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.number2, View.GONE);
                viewHolder.line2View.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.line2View, View.GONE);
            }
        } else {
            viewHolder.number2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.number2, View.GONE);
            viewHolder.line2View.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.line2View, View.GONE);
        }
        // The date text is hidden for an empty date, which is the state left by
        // updateToNotInoculation.
        if (TextUtils.isEmpty(freesItem.getStime())) {
            viewHolder.time.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.time, View.GONE);
        } else {
            viewHolder.time.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.time, View.VISIBLE);
            viewHolder.time.setText(freesItem.getStime());
        }
        // The status background is the only done/not-done indicator, and its click handler below
        // reads the same flag to choose between cancel and pick.
        if (freesItem.getIs_inoculation()) {
            viewHolder.status.setBackgroundResource(R.drawable.remind_list_finish);
        } else {
            viewHolder.status.setBackgroundResource(R.drawable.remind_unfinnish);
        }
        // Applies-to-baby items use one text style and others a muted one; number2 gets its own
        // muted style.
        if (freesItem.getIsapplies()) {
            viewHolder.name.setTextAppearance(R.style.vaccine_color);
            viewHolder.time.setTextAppearance(R.style.vaccine_color);
            viewHolder.number2.setTextAppearance(R.style.vaccine_color);
        } else {
            viewHolder.name.setTextAppearance(R.style.vaccine_color_c5);
            viewHolder.time.setTextAppearance(R.style.vaccine_color_c5);
            viewHolder.number2.setTextAppearance(R.style.vaccine_color_c4);
        }
        // The last child hides its divider and drops its margins; every other child shows it with
        // 12-pixel margins on both sides, since layout margins are in pixels.
        if (childPosition == groups.get(groupPosition).getFreesItem().size() - 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.line.getLayoutParams();
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = 0;
            viewHolder.line.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.line, View.INVISIBLE);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.line.getLayoutParams();
            layoutParams.rightMargin = 12;
            layoutParams.leftMargin = 12;
            viewHolder.line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.line, View.VISIBLE);
        }
        /**
         * 编辑点击
         */
        viewHolder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (Util.needLogin(context)) {
                    return;
                }

                // Records the tapped row as "group_child", for example group 1 child 3 becomes
                // "1_3"; the picker call below is handed no item, so this saved string is what
                // names the row.
                ProfileUtil.setVaccinePosition(groupPosition + "_" + childPosition);
                if (freesItem.getIs_inoculation()) {
                    showCancelInoculationDialog(freesItem);
                } else {
                    // The picker starts from the item's saved date, or otherwise from today by
                    // formatting the current time and parsing it back with the same yyyy-MM-dd
                    // pattern used for a stored date.
                    timePicker.disableTimeRange();
                    if (!TextUtils.isEmpty(freesItem.getStime())) {
                        timePicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", freesItem.getStime()));
                    } else {
                        timePicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())));
                    }
                    timePicker.showConfirmDialog(0, true, null);
                }
            }
        });
        // The whole row opens the vaccine detail, with fast double taps dropped so it opens once.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v))
                    return;
                RouterUtil.openVaccineDetail(freesItem.getId());
            }
        });

        // groupWarnShown is worked out from this group's own data, using the same rule as the
        // header's warning strip, so it does not depend on which header was bound last.
        boolean groupWarnShown = groupPosition == 2 && groups.get(groupPosition).getMonthVaccineWarn() != null;
        // Branch order matters: the warning cases come first. Example with the warning and 3
        // children: child 0 gets the plain shape, child 1 the centre shape and child 2 the bottom
        // shape; without the warning child 0 would get the top shape.
        if (groupWarnShown && groups.get(groupPosition).getFreesItem().size() == 1) {
            viewHolder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_bottom_with_c2_bg);
        } else if (groupWarnShown && childPosition == 0) {
            viewHolder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_with_c2_bg);
        } else if (groups.get(groupPosition).getFreesItem().size() == 1) {
            viewHolder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_with_c2_bg);
        } else if (childPosition == groups.get(groupPosition).getFreesItem().size() - 1) {
            viewHolder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_bottom_with_c2_bg);
        } else if (childPosition == 0) {
            viewHolder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_top_with_c2_bg);
        } else {
            viewHolder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_center_with_c2_bg);
        }
        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing or empty item list counts as no children, so such a group shows only its
        // header.
        freesItems = groups.get(groupPosition).getFreesItem();
        if (freesItems != null && freesItems.size() > 0) {
            return freesItems.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Every group and child id is 0, which matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder viewHolder;
        View v;
        if (convertView == null) {
            // The close listener is attached only when the view is inflated; it uses the holder
            // captured here, so it keeps working when the view is reused for another header.
            v = LayoutInflater.from(context).inflate(R.layout.group_item, null);
            viewHolder = new ParentViewHolder();
            viewHolder.vaccineTagView = (RelativeLayout) v.findViewById(R.id.vaccine_tag_view);
            viewHolder.closeView = (ImageView) v.findViewById(R.id.close_view);
            viewHolder.veroLayout = v.findViewById(R.id.vero_rl);
            viewHolder.veroHintText = v.findViewById(R.id.vero_hint_tv);
            viewHolder.veroDetailText = v.findViewById(R.id.vero_detail_tv);
            final ParentViewHolder holder = viewHolder;
            viewHolder.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    if (ButtonClickUtil.isFastDoubleClick(view))
                        return;
                    holder.vaccineTagView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.vaccineTagView, View.GONE);
                    // Dismissal is saved under key 5, the same key the group 0 visibility check
                    // passes to isCloseView below.
                    BabyDateUtil.saveWeekData(context, 5);
                }
            });
            viewHolder.title = (BaseTextView) v.findViewById(R.id.title);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ParentViewHolder) convertView.getTag();
        }

        // Util.getItem may give null, so the warning code checks for null, while the title line
        // just above reads the list directly.
        final FindVacces.Frees frees = Util.getItem(groups, groupPosition);
        viewHolder.title.setText(groups.get(groupPosition).getMinfo());

        // True only for group 2 when it carries a MonthVaccineWarn. getChildView applies the same
        // rule to give group 2's first child a different background.
        monthWarnShown = (frees != null && frees.getMonthVaccineWarn() != null && groupPosition == 2);
        // Layout visibility is set on every bind, so a reused header from group 2 does not keep
        // showing the strip in another group.
        int veroVisibility = monthWarnShown ? View.VISIBLE : View.GONE;
        viewHolder.veroLayout.setVisibility(veroVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.veroLayout, veroVisibility);
        if (frees != null && frees.getMonthVaccineWarn() != null && monthWarnShown) {
            // The button text gets a solid rounded background in the opaque colour 0xff55ceac.
            ShapeUtil.setSolidBackground(viewHolder.veroDetailText, 16, 0, true, 0xff55ceac, null);
            viewHolder.veroDetailText.setText(frees.getMonthVaccineWarn().getButtonText());
            viewHolder.veroHintText.setText(frees.getMonthVaccineWarn().getContent());
            // The listener is replaced on each bind that shows the strip and captures this bind's
            // group; when the strip is hidden the old listener remains but the layout is gone.
            viewHolder.veroLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    if (ButtonClickUtil.isFastDoubleClick(view))
                        return;
                    if (frees != null && frees.getMonthVaccineWarn() != null) {
                        // Logs the tap with the warning's vaccine id and a fixed title, then
                        // follows the warning's skip model.
                        StatisticsUtil.onGioEvent("vaccine_toadd", "contentID", frees.getMonthVaccineWarn().getVaccineId(), "contenttitle", "五联疫苗");
                        ComponentModelUtil.openSkipFromJson(context, frees.getMonthVaccineWarn().getSkipModel());
                    }
                }
            });
        }

        // The tag shows only on group 0, and only when the premature setting is on and the key-5
        // check allows it; every other header hides it so reused views are reset.
        if (groupPosition == 0 && UserInforUtil.getPrematureOpen() && BabyDateUtil.isCloseView(context, 5)) {
            viewHolder.vaccineTagView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.vaccineTagView, View.VISIBLE);
        } else {
            viewHolder.vaccineTagView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.vaccineTagView, View.GONE);
        }
        return v;
    }

    /**
     * Shared by headers and child rows; header binding fills the title, tag, close and warning
     * fields, and child binding fills the rest, so each view uses only its own subset.
     */
    static class ParentViewHolder {

        BaseTextView title;
        BaseTextView name;
        BaseTextView time;
        BaseTextView status;
        View line;
        BaseTextView tag;
        BaseTextView number2;
        View nameLine;
        View number2Line;
        View line2View;
        RelativeLayout vaccineTagView;
        RelativeLayout mainLayout;
        ImageView closeView;
        RelativeLayout veroLayout;
        TextView veroHintText;
        TextView veroDetailText;

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child taps are handled by the click listener that getChildView sets on each row view,
        // not through list selection.
        return false;
    }
}
