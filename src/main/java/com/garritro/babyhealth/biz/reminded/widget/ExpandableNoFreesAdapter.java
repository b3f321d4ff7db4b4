/*
 * Adapter for an ExpandableListView of self-paid vaccines: each group shows its info text as a
 * header, and its items become child rows with a name, dose text, an add/remove toggle and a tap
 * that opens the vaccine detail. Tapping the toggle on an added item asks for confirmation and
 * then sends status 0, while an unadded item sends status 1 straight away. On success,
 * updateRemind changes the local item, calls requestNoFrees to refetch the list, and announces the
 * change through a VaccineEvent and two broadcasts. The adapter never replaces its groups itself:
 * the refetched list is only handed to the caller's Handler as a Message.
 */
package com.garritro.babyhealth.biz.reminded.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.user.FindPayVacces;
import com.garritro.babyhealth.api.user.UpdateRemind;
import com.garritro.babyhealth.biz.events.VaccineEvent;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;

import java.util.List;

/**
 * 自费疫苗ExpandableListView Adapter
 */
public class ExpandableNoFreesAdapter extends BaseExpandableListAdapter {

    /**
     * Must be a BaseActivity at runtime, because showCancelDialog casts it; it is also used for
     * inflating, requests, statistics and broadcasts.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept as the reference passed in, so every getChildView, getGroupView and count call reads
     * the caller's current list directly.
     */
    private List<FindPayVacces.NoFrees> groups;
    /**
     * Overwritten on every getChildrenCount call with the items of the group just asked about.
     */
    private List<FindPayVacces.NoFreesItem>          childItems;
    /**
     * Receives a Message whose obj is the refetched NoFrees list after a successful add or remove.
     */
    private Handler handler;

    public ExpandableNoFreesAdapter(Context context, List<FindPayVacces.NoFrees> groups, Handler handler) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.handler = handler;
    }

    /**
     * Returns a constant; getChildView reads items straight from groups rather than through this
     * method.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //声明一个子选项视图对象
        final ParentViewHolder holder;
        // A recycled row reuses its holder; every branch below resets status image, text style,
        // divider and background, so no state from a previous item survives.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nofrees_child_item, null);
            holder = new ParentViewHolder();
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.mainLayout);
            holder.nameView = (BaseTextView) convertView.findViewById(R.id.name);
            holder.numberView = (BaseTextView) convertView.findViewById(R.id.number);
            holder.statusView = (BaseTextView) convertView.findViewById(R.id.status);
            holder.lineView = (BaseTextView) convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        // Final so the click listeners below capture the item bound to this row at this moment,
        // not whatever the recycled view showed before.
        final FindPayVacces.NoFreesItem item = groups.get(groupPosition).getOnFreesItem().get(childPosition);
        holder.nameView.setText(item.getName());
        holder.numberView.setText(item.getTimesinfo());
        if (item.getIsadd()){
            holder.statusView.setBackgroundResource(R.drawable.vaccine_add_bt);
        }else {
            holder.statusView.setBackgroundResource(R.drawable.vaccine_unadd_bt);
        }
        // Items that don't apply get lighter styles, with the name and dose text using different
        // ones.
        if (item.getIsapplies()){
            holder.nameView.setTextAppearance(R.style.vaccine_color);
            holder.numberView.setTextAppearance(R.style.vaccine_color);
        }else {
            holder.nameView.setTextAppearance(R.style.vaccine_color_c5);
            holder.numberView.setTextAppearance(R.style.vaccine_color_c4);
        }
        // The last child hides its divider and drops its margins; e.g. with 3 items, rows 0 and 1
        // show a divider with 12 px side margins and row 2 hides it.
        if (childPosition == (groups.get(groupPosition).getOnFreesItem().size() - 1)){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.lineView.getLayoutParams();
            params.rightMargin = 0;
            params.leftMargin = 0;
            holder.lineView.setVisibility(View.INVISIBLE);
        }else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.lineView.getLayoutParams();
            params.rightMargin = 12;
            params.leftMargin = 12;
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // The profile update flag is set on every toggle tap, before the dialog, so it stays set
        // even if the user then dismisses the confirmation.
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileUtil.setUpdateList(true);
                if (item.getIsadd()){
                    showCancelDialog(item);
                }else {
                    updateRemind(1, item);
                }
            }
        });

        // A fast second tap is ignored so the detail screen is not opened twice.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtil.isFastDoubleClick(v)){
                    return;
                }
                RouterUtil.openVaccineDetail(item.getId());
            }
        });

        // The single-item check must come first, because for one item position 0 is also the last
        // position; with 3 items the shapes run top, center, bottom.
        if (groups.get(groupPosition).getOnFreesItem().size() == 1){
            holder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_pay_with_c2_bg);
        }else {
            if (childPosition == (groups.get(groupPosition).getOnFreesItem().size() - 1)){
                holder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_pay_bottom_with_c2_bg);
            }else if (childPosition == 0){
                holder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_pay_top_with_c2_bg);
            }else {
                holder.mainLayout.setBackgroundResource(R.drawable.shape_vaccine_pay_center_with_c2_bg);
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty item list counts as 0 children.
        childItems = groups.get(groupPosition).getOnFreesItem();
        return childItems != null && childItems.size() > 0 ? childItems.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Group rows show only the group's info text; expansion is left to the list view.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_item, null);
            holder = new ParentViewHolder();
            holder.titleView = (BaseTextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        holder.titleView.setText(groups.get(groupPosition).getMinfo());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Rows are not selectable; child taps are handled by the listeners set on each row in
     * getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 重新获取自费疫苗列表，结果通过handler发送
     */
    private void requestNoFrees(){
        // The success path spawns a plain Thread only to send the message; failures without an
        // exception are ignored, so the caller then gets nothing.
        FindPayVacces findPayVacces = new FindPayVacces();
        findPayVacces.request(context, new APIBase.ResponseListener<FindPayVacces.FindPayVaccesResponseData>() {
            @Override
            public void onSuccess(final FindPayVacces.FindPayVaccesResponseData data, String url, String errorCode, String error, boolean succ) {
                // No message is sent when the request fails or the list is null, so the caller
                // keeps its current data.
                if (succ && (null != data) && null != data.getNoFrees()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only obj is filled; what is left at its default of 0.
                            Message message = new Message();
                            message.obj = data.getNoFrees();
                            handler.sendMessage(message);
                        }
                    }).start();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * 构建疫苗对象
     * @param item 自费疫苗对象
     * @return 疫苗对象
     */
    private HomeIndexRequest.Vaccine buildVaccine(FindPayVacces.NoFreesItem item){
        // is_free is always set to 1 here, and the boolean inoculation flag is mapped to 1 or 0.
        HomeIndexRequest.Vaccine vaccine = new HomeIndexRequest.Vaccine();
        vaccine.setId(item.getId());
        vaccine.setIs_free(1);
        if (item.getIs_inoculation()) {
            vaccine.setIs_inoculation(1);
        }else {
            vaccine.setIs_inoculation(0);
        }
        vaccine.setName(item.getName());
        vaccine.setTimesinfo(item.getTimesinfo());
        vaccine.setMonth_info(item.getMonth_info());
        vaccine.setEnd_age(item.getEnd_age());
        vaccine.setStart_age(item.getStart_age());
        vaccine.setStime(item.getStime());
        return vaccine;
    }

    /**
     * 展示自费疫苗取消确认窗口
     * @param item 自费疫苗对象
     */
    private void showCancelDialog(final FindPayVacces.NoFreesItem item){
        DialogUtil.simpleMsgCancelConfirmDialog((BaseActivity) context, "确定取消添加该自费疫苗？之前的全部记录将不被保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button's tag carries the dialog when there is one; it is cancelled
                // before the remove request goes out.
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }
                updateRemind(0, item);
            }
        });
    }

    /**
     * 更新添加状态
     * @param status 是否添加
     * @param item 自费疫苗对象
     */
    private void updateRemind(final int status, final FindPayVacces.NoFreesItem item){
        // Status 1 adds and 0 removes; other values only update the item and refetch, with no
        // event or broadcast.
        UpdateRemind updateRemind = new UpdateRemind(status, item.getId());
        updateRemind.request(context, new APIBase.ResponseListener<UpdateRemind.UpdateRemindResponseData>() {
            @Override
            public void onSuccess(UpdateRemind.UpdateRemindResponseData data, String url, String errorCode, String error, boolean succ) {
                if (succ){
                    // The item is changed before buildVaccine runs, so the built vaccine carries
                    // the new inoculation flag.
                    item.setIsadd(status);
                    item.setIs_inoculation(status);
                    requestNoFrees();
                    if (status == 1){
                        StatisticsUtil.onEvent(context, "vaccine", "自费疫苗添加点击");
                        HomeIndexRequest.Vaccine vaccine = buildVaccine(item);
                        vaccine.setAdd(true);
                        EventBusUtil.post(new VaccineEvent(vaccine));
                        // The add path sends update type 1 with no link ids and content code 2;
                        // the remove path sends type 0 with the response's link ids and content
                        // code 3.
                        BroadcastUtil.sendVaccineUpdate(context, 1, item.getId(), item.getStime(), vaccine, null, null);
                        BroadcastUtil.sendVaccineContentUpdate(context, item.getId(), 2, item.getStime());
                    }else if (status == 0){
                        HomeIndexRequest.Vaccine vaccine = buildVaccine(item);
                        vaccine.setAdd(false);
                        EventBusUtil.post(new VaccineEvent(vaccine));
                        BroadcastUtil.sendVaccineUpdate(context, 0, item.getId(), item.getStime(), vaccine, data.getLinkids(), null);
                        BroadcastUtil.sendVaccineContentUpdate(context, item.getId(), 3, item.getStime());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Shared by both row kinds: group rows fill only titleView, child rows fill the other fields.
     */
    static class ParentViewHolder {
        LinearLayout mainLayout;
        BaseTextView titleView;
        BaseTextView nameView;
        BaseTextView numberView;
        BaseTextView statusView;
        BaseTextView lineView;
    }
}
