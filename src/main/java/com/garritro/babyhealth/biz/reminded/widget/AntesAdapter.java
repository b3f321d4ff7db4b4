/*
 * Backs a list of prenatal-check entries, showing each entry's name, check items, scheduled date
 * and a done/not-done badge, plus an optional guide banner for the current pregnancy week. Tapping
 * the badge on a done entry asks for confirmation and then resets it through a server request. On
 * a not-done entry, it opens the shared time picker preloaded with the entry's date, or with
 * today. A successful reset changes the entry object in place, refreshes the list and broadcasts
 * the change. The week number is computed once in the constructor and stays fixed for the
 * adapter's lifetime.
 */
package com.garritro.babyhealth.biz.reminded.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.user.FindAntenatals;
import com.garritro.babyhealth.api.user.UpdateToNotAntenatal;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.util.List;

public class AntesAdapter extends BaseAdapter {

    private Context context;
    private List<FindAntenatals.Antens> antenatals;
    private TimerPickerFragment timerPicker;
    boolean readOnly;
    /**
     * Current pregnancy week, rounded up to a whole week. It feeds both the guide title and the
     * week passed to the router.
     */
    private int pregnantWeek;

    public AntesAdapter(Context context, List<FindAntenatals.Antens> antenatals, TimerPickerFragment timerPicker, boolean readOnly) {
        this.context = context;
        this.antenatals = antenatals;
        this.timerPicker = timerPicker;
        this.readOnly = readOnly;

        pregnantWeek = BabyDateUtil.getPregnantWeek(System.currentTimeMillis());
        int pregnantDays = BabyDateUtil.getPregnantDays(System.currentTimeMillis());
        // 不足整周时按下一周计算
        if (pregnantWeek * 7 < pregnantDays) {
            pregnantWeek++;
        }
    }

    /**
     * Builds the home-screen model that goes out in the update broadcast. The boolean done flag
     * becomes 1 or 0, and the entry's atime is copied into stime.
     */
    private HomeIndexRequest.Antes toHomeAntes(FindAntenatals.Antens antens) {
        HomeIndexRequest.Antes antes = new HomeIndexRequest.Antes();
        antes.setId(antens.getId());
        antes.setName(antens.getName());
        antes.setCheck_project(antens.getCheck_project());
        antes.setStime(antens.getAtime());
        antes.setStart_time(antens.getStart_time());
        antes.setEnt_time(antens.getEnt_time());
        if (antens.getIs_antenatal()) {
            antes.setIs_antenatal(1);
        } else {
            antes.setIs_antenatal(0);
        }
        return antes;
    }

    private void showNotAntenatalDialog(final FindAntenatals.Antens antens) {
        // The context is cast to BaseActivity, so this adapter must be created with a BaseActivity
        // context or the cast throws.
        DialogUtil.simpleMsgCancelConfirmDialog((BaseActivity) context, "确定将产检设定为未检查？您之前设置的产检时间将被删除", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The confirm button's tag holds its dialog, so the dialog is cancelled before the
                // reset request starts.
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }
                setNotAntenatal(antens);
            }
        });
    }

    @Override
    public int getCount() {
        return antenatals.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry. Callers that need the entry must read
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ParentViewHolder holder;
        // Standard view-holder reuse: lookups run once per inflated row, and recycled rows get
        // their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.antes_item, null);
            holder = new ParentViewHolder();
            holder.infoRl = (RelativeLayout) convertView.findViewById(R.id.info_rl);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.project = (TextView) convertView.findViewById(R.id.project);
            holder.antesTime = (TextView) convertView.findViewById(R.id.antes_time);
            holder.status = (TextView) convertView.findViewById(R.id.status);

            holder.guideRl = (RelativeLayout) convertView.findViewById(R.id.guide_rl);
            holder.guideTitleTv = (TextView) convertView.findViewById(R.id.guide_title_tv);
            holder.guideContentTv = (TextView) convertView.findViewById(R.id.guide_content_tv);
            holder.guideTv = (TextView) convertView.findViewById(R.id.guide_tv);

            holder.line = convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        final FindAntenatals.Antens antens = antenatals.get(position);
        holder.name.setText(antenatals.get(position).getName());
        holder.project.setText(antenatals.get(position).getCheck_project());
        holder.antesTime.setText(antenatals.get(position).getAtime());
        if (antenatals.get(position).getIs_antenatal()) {
            holder.status.setBackgroundResource(R.drawable.antes_list_finish);
        } else {
            holder.status.setBackgroundResource(R.drawable.remind_unfinnish);
        }

        // In an editable list the banner follows the entry's own showGuide flag. In a read-only
        // list it appears on rows that carry no check data.
        final boolean needGuide = (!readOnly && antens.isShowGuide()) || (readOnly && !antens.isAntensData());
        holder.guideRl.setVisibility(needGuide ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(holder.guideRl, needGuide ? View.VISIBLE : View.GONE);
        holder.infoRl.setVisibility(antens.isAntensData() ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(holder.infoRl, antens.isAntensData() ? View.VISIBLE : View.GONE);
        // Visibility is reset on every bind because recycled rows may still carry the hidden state
        // of an earlier guide row.
        holder.line.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.line, View.VISIBLE);
        if (needGuide) {
            // With pregnantWeek 5 the title reads the range 4-5. The same string is also logged as
            // the event's content title.
            final String guideTitle = "进入孕" + (pregnantWeek - 1) + "-" + pregnantWeek + "周啦~";
            holder.guideTitleTv.setText(guideTitle);

            // This overrides the earlier data-based visibility for guide rows. A read-only guide
            // row shows only the banner, while an editable one keeps the info row and divider even
            // without check data.
            holder.infoRl.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.infoRl, readOnly ? View.GONE : View.VISIBLE);
            holder.line.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.line, readOnly ? View.GONE : View.VISIBLE);

            // The listener is attached only on guide rows. A recycled row may keep an older
            // listener, but its banner is hidden whenever needGuide is false.
            holder.guideRl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // Ignores a repeated tap that comes too soon, so the week page isn't opened
                    // twice.
                    if(ButtonClickUtil.isFastDoubleClick(v)){
                        return;
                    }
                    StatisticsUtil.onGioEvent("pregcheck_todata", "contenttitle", guideTitle);
                    RouterUtil.openPregnantMotherChangeWithTags(false, String.valueOf(pregnantWeek), null, null, null);
                }
            });
        }

        // The click handler captures position and reads the list again when tapped. It therefore
        // acts on whatever entry sits at that index at click time.
        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Stops here if login is required. In that case the position isn't recorded and
                // neither the dialog nor the picker opens.
                if (Util.needLogin(context)) {
                    return;
                }
                // The tapped position is recorded before branching, so it is stored for both the
                // reset path and the picker path.
                ProfileUtil.setAntesPosition(position);
                // 原有了，就取消
                if (antenatals.get(position).getIs_antenatal()) {
                    showNotAntenatalDialog(antenatals.get(position));
                } else {
                    // With no stored date, the picker starts at today: the current timestamp is
                    // formatted and then parsed back with the yyyy-MM-dd pattern.
                    timerPicker.disableTimeRange();
                    if (!TextUtils.isEmpty(antenatals.get(position).getAtime())) {
                        timerPicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", antenatals.get(position).getAtime()));
                    } else {
                        timerPicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd",
                                DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())));
                    }
                    timerPicker.showConfirmDialog(1, true, null);
                }
            }
        });
        return convertView;
    }

    /**
     * Local state changes only after the server reports success. On failure the entry keeps its
     * done flag and date.
     */
    public void setNotAntenatal(final FindAntenatals.Antens antens) {
        UpdateToNotAntenatal updateToNotAntenatal = new UpdateToNotAntenatal(antens.getId());
        updateToNotAntenatal.request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String url, String errorCode, String subCode, boolean success) {
                if (success) {
                    // The entry is reset to not done with an empty date before the refresh, so the
                    // redraw shows the unfinished badge.
                    antens.setIs_antenatal(0);
                    antens.setAtime("");
                    notifyDataSetChanged();
                    // Both broadcasts are sent after atime was cleared, so they carry the empty
                    // date string and the converted model with is_antenatal 0.
                    BroadcastUtil.sendAntesUpdate(context, 1, antens.getId(), antens.getAtime(), toHomeAntes(antens));
                    BroadcastUtil.sendAntesContentUpdate(context, antens.getId(), 0, antens.getAtime());
                }
            }

            @Override
            public void onFailure(int e, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // Request exceptions are passed to the shared notifier. The list and the entry
                // stay unchanged.
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Caches one row's views. infoRl with the divider and guideRl are toggled independently in
     * getView.
     */
    static class ParentViewHolder {
        TextView name;
        TextView project;
        TextView antesTime;
        TextView status;

        RelativeLayout guideRl;
        RelativeLayout infoRl;
        View line;
        TextView guideTitleTv;
        TextView guideContentTv;
        TextView guideTv;
    }
}
