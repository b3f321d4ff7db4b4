/*
 * A vertical record form that reuses two TextItemView rows and a fetal-beat area for four record
 * types chosen by initPregnancyType: type 50 edits weight and abdomen values, 51 picks a medicine
 * and a dosage, 52 shows either a running beat counter or a finished beat summary, and 53 hides
 * the whole view. The host must call setRelativeView, which disables the given views until there
 * is input; watchers on the two editors enable them again. The dosage string built in updateValue
 * has the same "amount + fraction" plus one-character unit shape that initDosageDefault parses
 * back into picker indices.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.record.uitl.ValueTextWatcher;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.MedicineCapacityUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PregnancyRecordView extends BaseLinearLayout implements View.OnClickListener,MedicineCapacityUtil.OnMedicinePickerUpdateListener {
    private View mChildView;
    private TextItemView mWeightView;
    private TextItemView mAbdominalCircumferenceView;
    private View mTextView;
    private View mBeatView;
    private TextView mTimeView;
    private TextView mBeatCountView;
    private TextView mValidBeatView;
    private PregnancyBeatView mPregnancyBeatView;
    /**
     * Current record type; onClick reads it, so a row's click behaviour follows the last
     * initPregnancyType call.
     */
    private int mType = 50;
    private Activity mAttachedActivity;
    /**
     * -1 means no value; type 50 shows an empty editor for anything not above zero.
     */
    private float mWeight = -1f;
    private float mCircumference = -1f;
    private ValueTextWatcher mWeightWatcher = null;
    private ValueTextWatcher mACWatcher = null;
    /**
     * Views whose enabled state follows the editors; set by setRelativeView.
     */
    private View[] mRelativeView = null;
    /**
     * Picker defaults as three indices: amount, fraction index and unit index, written by
     * initDosageDefault or by updateValue.
     */
    private int[] mDefault;

    /**
     * Returns the row's displayed value text, not its editor text (see getWeight).
     */
    private String getWeightValue() {
        return mWeightView == null ? null : mWeightView.getValueString();
    }

    private String getAbdominalCircumferenceValue() {
        return mAbdominalCircumferenceView == null ? null : mAbdominalCircumferenceView.getValueString();
    }

    /**
     * Sets the editable input text of the two rows, as opposed to the label set by
     * setTextItemViewName or the value text set by setTextItemViewValue.
     */
    private void setTextItemViewEditorValue(String weightValue, String ACValue) {
        if (mWeightView != null) {
            mWeightView.updateEditorValue(weightValue);
        }

        if (mAbdominalCircumferenceView != null) {
            mAbdominalCircumferenceView.updateEditorValue(ACValue);
        }
    }

    private void setTextItemViewName(String weightValue, String ACValue) {
        if (mWeightView != null) {
            mWeightView.setNameValue(weightValue, "");
        }

        if (mAbdominalCircumferenceView != null) {
            mAbdominalCircumferenceView.setNameValue(ACValue, "");
        }
    }

    private void setTextItemViewValue(String weightValue, String ACValue) {
        if (mWeightView != null) {
            mWeightView.updateValue(weightValue);
        }

        if (mAbdominalCircumferenceView != null) {
            mAbdominalCircumferenceView.updateValue(ACValue);
        }
    }

    /**
     * Each visibility change in this class is also passed to the GrowingIO agent so its view
     * tracking matches what is shown.
     */
    private void updateTextViewVisibility(int visibility) {
        mTextView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mTextView, visibility);
    }

    public PregnancyRecordView(Context context) {
        super(context);
    }

    /**
     * Only this attribute constructor, the one used when inflating from XML, builds the child
     * layout and finds the rows.
     */
    public PregnancyRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        mChildView = LayoutInflater.from(context).inflate(R.layout.pregnancy_record_view, this, true);
        if (mChildView != null) {
            mWeightView = (TextItemView) mChildView.findViewById(R.id.weight);
            if (mWeightView != null) {
                mWeightView.setOnClickListener(this);
            }

            mAbdominalCircumferenceView = (TextItemView) mChildView.findViewById(R.id.abdominal_circumference);
            if (mAbdominalCircumferenceView != null) {
                mAbdominalCircumferenceView.setOnClickListener(this);
            }

            mTextView = mChildView.findViewById(R.id.pregnancy_text_view);
            mBeatView = mChildView.findViewById(R.id.pregnancy_beat_view);
            mTimeView = findViewById(R.id.beat_time);
            mBeatCountView = findViewById(R.id.beat_count);
            mValidBeatView = findViewById(R.id.beat_real_count);

            mPregnancyBeatView = mChildView.findViewById(R.id.pregnancy_beat_time_view);

            setTextItemViewName("体重", "腹围");
            // The inflated content starts hidden.
            mChildView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mChildView, GONE);
        }
        // Zero indices until initDosageDefault or a picker result replaces them.
        mDefault = new int[]{0,0,0};
    }

    /**
     * Normalises the beat start and end times stored in the record, then shows duration, beat
     * count and valid beat count.
     */
    public void updateEndView(GetDayLog.DayLog event) {
        if (event != null) {
            GetDayLog.DataInfor infor = event.getDatainfo();
            if (infor != null) {
                // A missing start time is taken from the event time, and the end is then derived
                // from the recorded seconds; for example a record of 90 seconds gets end = start +
                // 90000 ms.
                if (infor.getBeatStartTime() <= 0) {
                    infor.setBeatStartTime(APIUtils.getTimeByFormat(event.getEventTime()));
                    if (infor.getBeatEndTime() <= 0 && infor.getRecordSecond() >= 0) {
                        infor.setBeatEndTime(infor.getBeatStartTime() + infor.getRecordSecond() * 1000L);
                    }
                } else if (infor.getBeatEndTime() < infor.getBeatStartTime() ||
                        (infor.getBeatEndTime() <= 0 && (infor.getBeatStartTime() + 1000L * 3600) < System.currentTimeMillis())){
                    // cap an unfinished or invalid record at one hour
                    long endTime = infor.getBeatStartTime() + 1000L * 3600;
                    // With a start time set, any end of zero or below is also before the start, so
                    // such records fall into this branch.
                    infor.setBeatEndTime(endTime);
                }

                if (mTimeView != null) {
                    // Duration is shown in whole seconds; 90000 ms gives 90, shown as 0:01:30.
                    mTimeView.setText(getFormatTimer((infor.getBeatEndTime() - infor.getBeatStartTime()) / 1000));
                }

                if (mBeatCountView != null) {
                    mBeatCountView.setText(String.valueOf(infor.getBeatCount()));
                }

                if (mValidBeatView != null) {
                    mValidBeatView.setText(String.valueOf(infor.getValidBeat()));
                }
            }
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds; 3725 gives 1 hour, 125 left over, then 2
     * minutes and 5 seconds, so "1:02:05". Hours are not zero-padded.
     */
    public static String getFormatTimer(long paramLong) {
        int i, j, k;
        i = (int) paramLong / 3600;
        j = (int) (paramLong % 3600);
        k = j / 60;
        j = j % 60;
        return String.format("%d:%02d:%02d", i, k, j);
    }

    /**
     * Parses a saved dosage string back into picker indices in mDefault; an empty or null string
     * leaves mDefault unchanged.
     */
    public void initDosageDefault(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // the last character is the unit, the rest is "<amount> + <fraction>" or one of them
        String medicines = content.substring(0, content.length() - 1);
        int amount = 0;
        int medicine = 0;
        // "2 + 1/2" splits into an amount of 2 and the fraction "1/2"; a string without " + "
        // gives one element.
        String[] temps = medicines.split(" \\+ ");
        if (temps != null && temps.length > 1) {
            amount = Util.parseInt(temps[0]);
            medicine = MedicineCapacityUtil.getSubValueIndex(temps[1]);
        } else if (medicines.contains("/")){
            medicine = MedicineCapacityUtil.getSubValueIndex(temps[0]);
        } else {
            amount = Util.parseInt(temps[0]);
        }

        int unit= MedicineCapacityUtil.getShapeValueIndex(content.substring(content.length() - 1, content.length()));
        if (mDefault != null) {
            mDefault[0] = amount;
            mDefault[1] = medicine;
            mDefault[2] = unit;
        }
    }

    /**
     * Creates each editor watcher only once, so repeated type-50 setups do not add more watchers;
     * type 51 clears them so the next type-50 call builds and attaches new ones.
     */
    private void setWatcherForEditor() {
        if (mWeightWatcher == null) {
            mWeightWatcher = new ValueTextWatcher(new ValueTextWatcher.OnValueChangedListener() {
                @Override
                public void onEmptyChanged(boolean empty) {
                    // The related views are disabled only when both editors are empty; text in
                    // either one enables them.
                    if (empty && TextUtils.isEmpty(mAbdominalCircumferenceView.getEditorValueString())) {
                        RecordUtil.setViewsEnabled(mRelativeView, false);
                    } else {
                        RecordUtil.setViewsEnabled(mRelativeView, true);
                    }
                }
            });
            mWeightView.setWatcher(mWeightWatcher);
            // Editor clicks only report analytics and update the double-click timer; the returned
            // flag is not used.
            mWeightView.getEditor().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    ButtonClickUtil.isFastDoubleClick(v);
                }
            });
        }
        if (mACWatcher == null) {
            mACWatcher = new ValueTextWatcher(new ValueTextWatcher.OnValueChangedListener() {
                @Override
                public void onEmptyChanged(boolean empty) {
                    if (empty && TextUtils.isEmpty(mWeightView.getEditorValueString())) {
                        RecordUtil.setViewsEnabled(mRelativeView, false);
                    } else {
                        RecordUtil.setViewsEnabled(mRelativeView, true);
                    }
                }
            });
            mAbdominalCircumferenceView.setWatcher(mACWatcher);
            mAbdominalCircumferenceView.getEditor().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    ButtonClickUtil.isFastDoubleClick(v);
                }
            });
        }

    }

    /**
     * Resets the beat areas and text area to hidden, then sets labels, values and visibility for
     * the given type; dayLog is an existing record or null for a new one.
     */
    public void initPregnancyType(GetDayLog.DayLog dayLog, int type) {
        mType = type;
        this.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        mPregnancyBeatView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mPregnancyBeatView, GONE);
        mBeatView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mBeatView, GONE);
        updateTextViewVisibility(GONE);

        switch (mType) {
            case 50:
                setTextItemViewName("体重", "腹围");
                setTextItemViewValue("公斤", "厘米");
                mWeightView.setHintValue("");
                mAbdominalCircumferenceView.getEditor().setHint("选填");
                setWatcherForEditor();

                // With no record, mWeight and mCircumference keep whatever an earlier call left,
                // starting from -1.
                if (dayLog != null) {
                    mWeight = dayLog.getDatainfo().getWeight();
                    mCircumference = dayLog.getDatainfo().getAbdomen();
                    // Existing measurements enable the related views at once, since no editor
                    // change will fire to do it.
                    if (mWeight > 0 || mCircumference > 0) {
                        RecordUtil.setViewsEnabled(mRelativeView, true);
                    }
                }
                setTextItemViewEditorValue(mWeight > 0 ? String.valueOf(mWeight) : "",
                        mCircumference > 0 ? String.valueOf(mCircumference) : "");

                updateTextViewVisibility(VISIBLE);
                break;

            case 51:
                setTextItemViewName("添加药品", "本次剂量");
                // Type 51 uses pickers, not typed input, so the type-50 watchers are dropped.
                mWeightWatcher = null;
                mACWatcher = null;

                if (dayLog != null) {
                    setTextItemViewValue(dayLog.getDatainfo().getPills(), MedicineCapacityUtil.getNewCapacityValue(dayLog.getDatainfo().getDosage()));
                    if (TextUtils.isEmpty(dayLog.getDatainfo().getDosage())) {
                        mAbdominalCircumferenceView.setHintValue("选填");
                    }
                } else {
                    // For a new medicine record the editors are hidden and the rows show hint
                    // text, leaving the pickers as the only input.
                    mWeightView.setHintValue("请选择");
                    mAbdominalCircumferenceView.setHintValue("选填");
                    View weightEditor = mWeightView.getEditor();
                    weightEditor.setVisibility(INVISIBLE);
                    VdsAgent.onSetViewVisibility(weightEditor, INVISIBLE);
                    View ACEditor = mAbdominalCircumferenceView.getEditor();
                    ACEditor.setVisibility(INVISIBLE);
                    VdsAgent.onSetViewVisibility(ACEditor, INVISIBLE);
                }

                updateTextViewVisibility(VISIBLE);
                break;
            case 52:
                // A new record or one still counting in the background shows the live beat view
                // and keeps related views disabled; a finished record shows the summary from
                // updateEndView.
                if (dayLog == null || dayLog.isBackgroundRunning()) {
                    RecordUtil.setViewsEnabled(mRelativeView, false);
                    mPregnancyBeatView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mPregnancyBeatView, VISIBLE);
                    mPregnancyBeatView.updateVisibility(dayLog == null);
                    mPregnancyBeatView.initRunningView(dayLog);
                }else {
                    updateEndView(dayLog);
                    mBeatView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mBeatView, VISIBLE);
                }
                break;
            // Type 53 hides this view and its content entirely.
            case 53:
                mChildView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mChildView, GONE);
                this.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(this, GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Ignores fast repeated clicks, then acts by record type; type 52 rows have no click action
     * here.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            int id = v.getId();
            switch (mType) {
                case 50:
                    if (id == R.id.weight) {
                        if (mWeightView != null) {
                            mWeightView.setEditorSelection();
                        }
                    } else if (id == R.id.abdominal_circumference) {
                        if (mAbdominalCircumferenceView != null) {
                            mAbdominalCircumferenceView.setEditorSelection();
                        }
                    }
                    break;
                case 51:
                    if (id == R.id.weight) {
                        if (mAttachedActivity != null) {
                            // Opening the add-medicine screen needs the host activity from
                            // setAttachedActivity; without it the click does nothing. The request
                            // code 1004 is passed with the call.
                            RouterUtil.openAddMedicine(mAttachedActivity, true, 1004);
                        }
                    } else if (id == R.id.abdominal_circumference) {
                        // Opens the dosage picker seeded with mDefault; its result comes back
                        // through updateValue on this view.
                        new MedicineCapacityUtil().initDefaults(mDefault).init(getContext()).setListener(this).showSinglePicker(getContext());
                    }
                    break;
                case 53:
                    mChildView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mChildView, GONE);
                    this.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(this, GONE);
                    break;
            }
        }
    }

    /**
     * Stores the related views and disables them at once; they become enabled only through an
     * editor watcher or the existing-record checks.
     */
    public void setRelativeView(View... views) {
        mRelativeView = views;
        RecordUtil.setViewsEnabled(mRelativeView, false);
    }

    public void setAttachedActivity(Activity attachedActivity) {
        mAttachedActivity = attachedActivity;
    }

    /**
     * 设置药品名称
     */
    public void setMedicineName(String name) {
        if (mWeightView != null) {
            mWeightView.updateValue(name);
        }
    }

    /**
     * True hides the live beat view and shows the summary; false only hides the summary and leaves
     * the live view as it is.
     */
    public void updateEndVisibility(boolean visibility) {
        if (visibility) {
            if (mPregnancyBeatView != null) {
                mPregnancyBeatView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mPregnancyBeatView, GONE);
            }
        }
        if (mBeatView != null) {
            mBeatView.setVisibility(visibility ? VISIBLE : GONE);
            VdsAgent.onSetViewVisibility(mBeatView, visibility ? VISIBLE : GONE);
        }
    }
    /**
     * For type 51 the first row's displayed value holds the medicine name, so this returns it.
     */
    public String getPill() {
        return getWeightValue();
    }

    public String getCapacity() {
        return getAbdominalCircumferenceValue();
    }

    /**
     * Returns the first editor's typed text, used for weight in type 50.
     */
    public String getWeight() {
        return mWeightView == null ? null : mWeightView.getEditorValueString();
    }

    public String getAbdomen() {
        return mAbdominalCircumferenceView == null ? null : mAbdominalCircumferenceView.getEditorValueString();
    }

    public PregnancyBeatView getPregnancyBeatView() {
        return mPregnancyBeatView;
    }

    /**
     * Picker callback: "--" marks an unselected column, and both unselected clears the dosage and
     * shows the optional hint without changing mDefault.
     */
    @Override
    public void updateValue(String mTempMedicinePickerValue, String mTempCapacityPickerValue, String medicineUnit, int[] defaults) {
        if (mAbdominalCircumferenceView != null) {
            if (mTempMedicinePickerValue.equals("--") && mTempCapacityPickerValue.equals("--")) {
                mAbdominalCircumferenceView.updateValue("");
                mAbdominalCircumferenceView.setHintValue("选填");
                return;
            }
            // Keeps the picker's indices so the next picker opens at the same selection.
            mDefault = defaults;
            StringBuilder suffixMedicineName = new StringBuilder();
            boolean mesure = false;
            if (!mTempMedicinePickerValue.equals("--")) {
                suffixMedicineName.append(mTempMedicinePickerValue);
                mesure = true;
            }
            if (!mTempCapacityPickerValue.equals("--")) {
                if (mesure) {
                    // With amount "2", fraction "1/2" and a unit character, the text is "2 + 1/2"
                    // followed by the unit; if only one column is selected, that part alone
                    // precedes the unit.
                    suffixMedicineName.append(" + ").append(mTempCapacityPickerValue);
                } else {
                    suffixMedicineName.append(mTempCapacityPickerValue);
                }
            }
            suffixMedicineName.append(medicineUnit);
            mAbdominalCircumferenceView.updateValue(suffixMedicineName.toString());
        }
    }

}
