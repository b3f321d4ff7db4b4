/*
 * Builds each item of a chat message list from a ChatDetailBean, filling the login link, title and
 * body, hyperlink list, answer options, doctor audio row and tool panel in that order for every
 * item. User actions are not handled here: an option pick, an audio play or pause and every
 * outbound link are posted as SendMessageEvent, VoicePlayEvent or SkipOutEvent. Each item view
 * that gets built is kept in mViewCache in build order, so changeDoctorView and
 * changeDoctorVoicePosition can later reach an item by its index to show playback state.
 * mPosition, set through setPosition, travels with each posted event next to the item index.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.chatrobot.event.SendMessageEvent;
import com.garritro.biz.chat.chatrobot.event.SkipOutEvent;
import com.garritro.biz.chat.chatrobot.event.VoicePlayEvent;
import com.garritro.biz.chat.chatrobot.model.ChatDetailBean;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天内容Item
 */
public class ChatContentLinearLayout extends DynamicListLinearLayout<ChatDetailBean> {

    /**
     * 所在位置
     */
    private int mPosition;

    /**
     * 缓存布局
     */
    private List<View> mViewCache = new ArrayList<>();

    /**
     * Points at the current-time label of the last item built with audio; later time updates go
     * through mViewCache instead.
     */
    private TextView mCurrentTv;

    /**
     * Text handed to each item's option group together with its options; set by setData(list,
     * content).
     */
    private String mChatContent;
    /**
     * Reassigned on every buildData call, so it holds the option group of the most recently built
     * item only, and changeSelectRadioView acts on that one alone.
     */
    private SelectRadioGroup mSelectRadioGroup;
    /**
     * Like mCurrentTv, this ends up as the checkbox of the last item built with audio.
     */
    private CheckBox mDoctorVoiceCb;

    public ChatContentLinearLayout(Context context) {
        super(context);
    }

    /**
     * The content is stored before the list goes to the base class, because initSelectView reads
     * mChatContent while each item is built.
     */
    public void setData(List<ChatDetailBean> list, String content) {
        mChatContent = content;
        super.setData(list);
    }

    public ChatContentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatContentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void buildData(ChatDetailBean info, View view, int position) {
        // A null bean leaves the view as inflated and also keeps it out of mViewCache, so cache
        // indexes then shift: with a null second item, the third item's view sits at cache index
        // 1.
        if (info == null) {
            return;
        }

        if (mViewCache != null) {
            mViewCache.add(view);
        }

        initLoginView(info, view);
        initCommonView(info, view);
        initLinkView(info, view);
        initSelectView(info, view);
        initDoctorView(info, view, position);
        initToolView(info, view);
    }

    private void initLoginView(ChatDetailBean info, View view) {

        TextView loginLinkTv = view.findViewById(R.id.login_link_tv);
        ChatDetailBean.LoginButtonBean loginButton = info.getLoginButton();
        // Without a login button the link view keeps whatever visibility the layout gives it and
        // gets no click handler.
        if (loginButton != null) {
            Util.isShowTextView(loginButton.getLabel(), loginLinkTv);
            loginLinkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // Fast repeated taps are dropped so the target opens once; SkipOutEvent is
                    // posted only after the jump has been started.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        ComponentModelUtil.openSkip(getContext(), loginButton.getSkipModel());
                        SkipOutEvent.newInstance().post();
                    }
                }
            });
        }
    }

    @Override
    public int getBuildLayoutId() {
        return R.layout.lib_biz_chat_content_list_item;
    }

    private void initCommonView(ChatDetailBean info, View view) {
        String title = info.getTitle();
        String content = info.getContent();

        // 显示标题
        TextView titleTv = view.findViewById(R.id.chat_title_tv);

        // 显示内容
        TextView contentTv = view.findViewById(R.id.chat_content_tv);

        // The returned flags gate setText, so text is written only when the helper reports the
        // view as shown.
        boolean titleShow = Util.isShowView(title, titleTv);
        boolean contentShow = Util.isShowView(content, contentTv);

        if (titleShow) {
            titleTv.setText(title);
        }
        if (contentShow) {
            contentTv.setText(content);
        }
    }

    /**
     * 显示资料链接
     */
    private void initLinkView(ChatDetailBean info, View view) {
        // 显示资料链接
        LinkContentLinearLayout linkLayout = view.findViewById(R.id.hyper_link_ll);
        List<HyperlinkBean> link = info.getHyperlinkList();
        int size = Util.getCount(link);
        // The visibility helper takes a string, so the link count is turned into text: three links
        // give "3" and the layout is filled, while no links give an empty string and setData is
        // skipped.
        String notifySize = size > 0 ? size + "" : "";
        boolean show = Util.isShowView(notifySize, linkLayout);
        if (show) {
            linkLayout.setData(link);
        }
    }

    /**
     * 初始化选项面板
     */
    private void initSelectView(ChatDetailBean info, View view) {
        mSelectRadioGroup = view.findViewById(R.id.select_rg);
        List<String> select = info.getOptionList();
        int size = Util.getCount(select);
        // Same count-to-text step as the link list: two options give "2" and the group is filled;
        // none give an empty string and setData is skipped.
        String notifySize = size > 0 ? size + "" : "";
        boolean show = Util.isShowView(notifySize, mSelectRadioGroup);
        if (show) {
            mSelectRadioGroup.setData(select, mChatContent);
        }

        // The listener is attached even when the group is hidden.
        mSelectRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                StatisticsUtil.onCheckedChanged(group, checkedId);
                // Once an option is picked the others stop responding to taps, so each item sends
                // one answer; the picked button itself stays clickable.
                int count = group.getChildCount();
                // 除选中项外均不可点击
                for (int position = 0; position < count; position++) {
                    RadioButton childAt = (RadioButton) group.getChildAt(position);
                    if (childAt.getId() != checkedId) {
                        childAt.setClickable(false);
                    }
                }

                // 发送消息
                RadioButton checkedRb = findViewById(group.getCheckedRadioButtonId());
                // The picked button's label is sent as the message text, together with this
                // layout's mPosition.
                SendMessageEvent.newInstance(checkedRb.getText().toString(), mPosition).post();
            }
        });
    }

    /**
     * 初始化问诊工具
     */
    private void initToolView(ChatDetailBean info, View view) {
        // 初始化问诊工具
        RelativeLayout toolLayout = view.findViewById(R.id.tool_ll);
        ChatDetailBean.ToolBean tool = info.getTool();
        // The tool panel is filled only when the bean has a tool; the link text keeps its layout
        // value when the tool has no hyperlink.
        if (Util.isShowView(tool, toolLayout)) {

            // 显示图标
            ImageView iconIv = toolLayout.findViewById(R.id.tool_icon_iv);
            TextView hintTv = toolLayout.findViewById(R.id.tool_hint_tv);
            TextView spikTv = toolLayout.findViewById(R.id.tool_spik_tv);

            // The trainees drawable is passed as the default image for the tool icon.
            ImageUtil.displayImage(tool.getToolIco(), iconIv, R.drawable.lib_biz_chat_trainees);
            hintTv.setText(tool.getToolName());
            if (tool.getHyperlink() != null) {
                spikTv.setText(tool.getHyperlink().getText());
            }

            spikTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // The hyperlink is read again from the tool at tap time, and nothing opens
                    // when it is null.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        // 打开工具
                        HyperlinkBean hyperlink = tool.getHyperlink();
                        if (hyperlink != null) {
                            ComponentModelUtil.openSkip(getContext(), hyperlink.getSkipModel());
                            SkipOutEvent.newInstance().post();
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化医生语音
     *
     * @param position 在列表中的位置
     */
    private void initDoctorView(ChatDetailBean info, View view, int position) {

        // 初始化医生语音
        LinearLayout doctorVoiceLayout = view.findViewById(R.id.doctor_voice_ll);
        ChatDetailBean.AudioBean audio = info.getAudio();
        // The audio row is filled only when the bean carries audio; everything below works inside
        // that row.
        if (Util.isShowView(audio, doctorVoiceLayout)) {

            mCurrentTv = view.findViewById(R.id.current_date_tv);
            TextView totalTv = view.findViewById(R.id.total_date_tv);

            mDoctorVoiceCb = view.findViewById(R.id.doctor_voice_cb);
            // The checkbox is tagged with this layout's mPosition, not with the item index.
            mDoctorVoiceCb.setTag(mPosition);
            TextView spikTv = view.findViewById(R.id.check_doctor_voice_tv);

            // Playback time starts at 00:00 whenever an item is built.
            mCurrentTv.setText("00:00");
            // isUse 1 makes the checkbox a play toggle; 0 shows a lock that opens the audio's link
            // instead; any other value leaves the checkbox with only its layout defaults.
            if (audio.getIsUse() == 1) {
                mDoctorVoiceCb.setClickable(true);
                mDoctorVoiceCb.setBackground(getContext().getResources().getDrawable(R.drawable.lib_biz_chat_doctor_play_selector));
                mDoctorVoiceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                        // Only changes made by a finger press count, so the setChecked calls in
                        // changeDoctorView update the icon without posting another VoicePlayEvent.
                        if (!buttonView.isPressed()) {
                            return;
                        }
                        // Checking posts action 1 and unchecking posts action 2, each with
                        // mPosition, the item index, the audio URL and the checkbox itself.
                        if (isChecked) {
                            StatisticsUtil.onGioEvent(new GIOInfo("call_vipaudiobroadcast"));
                            // 播放音频
                            VoicePlayEvent.newInstance(mPosition, position, 1, audio.getAudioUrl(), (CheckBox) buttonView).post();
                        } else {
                            VoicePlayEvent.newInstance(mPosition, position, 2, audio.getAudioUrl(), (CheckBox) buttonView).post();
                        }
                    }
                });

            } else if (audio.getIsUse() == 0) {
                // A locked checkbox opens the audio's link on tap when one exists.
                mDoctorVoiceCb.setBackground(getContext().getResources().getDrawable(R.drawable.lib_biz_chat_lock));
                mDoctorVoiceCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        // 点击使用链接
                        HyperlinkBean hyperlink = audio.getHyperlink();
                        if (hyperlink != null) {
                            ComponentModelUtil.openSkip(getContext(), hyperlink.getSkipModel());
                            SkipOutEvent.newInstance().post();
                        }
                    }
                });
            }


            // The duration is multiplied by 1000 before formatting, so a value of 65 becomes
            // 65000; the same formatter shows progress in changeDoctorVoicePosition.
            totalTv.setText(DateTimeUtil.formatStandardDuration(audio.getDuration() * 1000L));

            // This link under the audio row is set up apart from the lock, so it appears in both
            // the playable and the locked state when present.
            HyperlinkBean hyperlink = audio.getHyperlink();
            if (hyperlink != null) {
                spikTv.setText(hyperlink.getText());
                spikTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            ComponentModelUtil.openSkip(getContext(), hyperlink.getSkipModel());
                            SkipOutEvent.newInstance().post();
                            // The extra statistics event is logged only after the jump has been
                            // started.
                            StatisticsUtil.onGioEvent(new GIOInfo("call_vipaudio"));
                        }
                    }
                });
            }
        }
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }


    @Override
    public void setParams(LinearLayout.LayoutParams params, int position, int count) {
        // Every item but the last gets a 12dp bottom margin, converted to pixels: with three
        // items, positions 0 and 1 get it and position 2 does not.
        if (position != count - 1) {
            int height = Util.dpToPixel(getContext(), 12);
            params.setMargins(0, 0, 0, height);
        }
    }

    /**
     * 调整某个界面
     */
    public void changeDoctorView(int position, boolean first, boolean isChangeStatus) {
        // An index with no cached view returns early.
        if (Util.getItem(mViewCache, position) == null) {
            return;
        }
        View view = mViewCache.get(position);
        CheckBox checkBox = view.findViewById(R.id.doctor_voice_cb);
        TextView currentTv = view.findViewById(R.id.current_date_tv);

        // A cached view without the checkbox is left unchanged.
        if (checkBox == null) {
            return;
        }
        // first restores the play background and checks the box; otherwise the box is unchecked
        // and, when isChangeStatus is set, the time label goes back to 00:00; neither path posts a
        // VoicePlayEvent, since the listener ignores changes that are not pressed.
        if (first) {
            checkBox.setBackground(getContext().getResources().getDrawable(R.drawable.lib_biz_chat_doctor_play_selector));
            checkBox.setChecked(true);
        } else {
            if (isChangeStatus) {
                currentTv.setText("00:00");
            }
            checkBox.setChecked(false);
        }
    }

    /**
     * 调整某个界面
     */
    public void changeDoctorVoicePosition(int position, long pos) {
        if (Util.getItem(mViewCache, position) == null) {
            return;
        }
        // pos goes through the same formatter as the total duration, so it must use the same unit
        // as audio duration times 1000.
        View view = Util.getItem(mViewCache, position);
        TextView currentTv = view.findViewById(R.id.current_date_tv);
        currentTv.setText(DateTimeUtil.formatStandardDuration(pos));
    }

    /**
     * 调整某个选择界面
     */
    public void changeSelectRadioView() {
        // Null when no item has been built yet; otherwise only the most recently built item's
        // options are affected.
        if (mSelectRadioGroup == null) {
            return;
        }

        int count = mSelectRadioGroup.getChildCount();
        // Unlike the option listener, this disables every option, including the checked one.
        for (int i = 0; i < count; i++) {
            RadioButton childAt = (RadioButton) mSelectRadioGroup.getChildAt(i);
            childAt.setClickable(false);
        }
    }
}
