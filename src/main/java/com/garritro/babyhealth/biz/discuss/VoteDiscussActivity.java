/*
 * Shows one discussion topic with a vote, lets the user pick options and submits the choice.
 * onCreate binds the views and calls loadTalk, which fetches the talk, fills the header image,
 * title, text and image grid, and builds radio buttons for a single-choice vote or checkboxes for
 * any other vote type. Selection listeners record chosen option ids in selectedOptions or
 * selectedIds and enable or disable the submit button. submitVote turns the choice into a
 * comma-separated id string, posts it, then opens the detail screen, broadcasts the change and
 * closes this screen. The loaded talk also feeds the share button in the title bar.
 */
package com.garritro.babyhealth.biz.discuss;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.discuss.AddTalkVoteOption;
import com.garritro.babyhealth.api.discuss.FindTalkById;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.babyhealth.biz.share.ShareActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 投票选项
 *
 */
public class VoteDiscussActivity extends BaseActivity {

    /**
     * Puts the talk id and a type into the intent extras; onCreate reads only the "id" extra, so
     * the type has no effect in this class.
     */
    public static void start(Context context, int id, int type) {
        Intent intent = new Intent(context, VoteDiscussActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * In multiple-choice mode this holds the ids of the checked boxes. In single-choice mode
     * addRadioOptions fills it with every option id, in button order, and it is used only to
     * compare against the picked id.
     */
    private List<String> selectedIds = new ArrayList<String>();//多选选中项
    /**
     * Id string of the checked radio button in single-choice mode; submitVote overwrites it with
     * the joined checkbox ids in multiple-choice mode.
     */
    private String selectedOptions;//单选选中项
    private ImageView discussImage;
    private TextView titleView;
    private RadioGroup radioGroup;
    private CompleteGridView imageGrid;
    private TextView contentView;
    private Button submitButton;
    private ScrollView scrollView;
    private LinearLayout optionLayout;
    private GridImageAdapter imageAdapter;
    private List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    /**
     * Set by loadTalk from the vote type and read by submitVote to choose where the selection
     * comes from.
     */
    private boolean singleChoice;
    private int talkId;
    /**
     * Stays null until a load succeeds, so the share button does nothing before then.
     */
    private FindTalkById.Talk talk;
    /**
     * First talk image, kept only for the share thumbnail.
     */
    private String firstImageUrl;
    @Override
    public int getContentView() {
        return R.layout.vote_discuss_activity;
    }

    @Override
    public Object getTitleString() {
        // A single space, so the title bar shows no title text.
        return " ";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing; that id is still sent to the server.
        talkId = getIntent().getIntExtra("id", 0);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        discussImage = (ImageView) findViewById(R.id.image_discuss);
        titleView = (TextView) findViewById(R.id.title_view);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group_layout);
        optionLayout = (LinearLayout) findViewById(R.id.which_group_layout);
        imageGrid = (CompleteGridView) findViewById(R.id.discuss_grid);
        contentView = (TextView) findViewById(R.id.content_view);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Repeated quick taps are dropped so one vote is not posted twice.
                if (ButtonClickUtil.isFastDoubleClick(v))
                    return;
                submitVote();
            }
        });
        // Submit stays disabled until a listener sees an option checked.
        submitButton.setEnabled(false);
        loadTalk();
    }

    private void loadTalk(){
        // Without a network showError(true) is called; a failed call or a response without a talk
        // calls showError(false).
        if(Util.hasNetwork(activity)) {
            new FindTalkById(talkId).request(activity, new APIBase.ResponseListener<FindTalkById.FindTalkByIdResponse>() {
                @Override
                public void onSuccess(FindTalkById.FindTalkByIdResponse data, String url, String errorMsg, String stateCode, boolean isSuccess) {
                    if (isSuccess && data != null && data.getTalk() != null) {
                        talk = data.getTalk();
                        ImageUtil.displayImage(data.getTalk().getPic(), discussImage, R.drawable.home_header_default_bg);
                        if (!TextUtils.isEmpty(data.getTalk().getTitle()))
                            titleView.setText(data.getTalk().getTitle());
                        if (!TextUtils.isEmpty(data.getTalk().getContent()))
                            contentView.setText(data.getTalk().getContent());
                        // With no images the grid is hidden and firstImageUrl stays unset, so the
                        // shared content has no image.
                        if (Util.getCount(data.getTalkimgs()) > 0) {
                            firstImageUrl=data.getTalkimgs().get(0);
                            imageGrid.setAdapter(imageAdapter = new GridImageAdapter(activity, imageGrid, data.getTalkimgs()));
                        } else {
                            imageGrid.setVisibility(View.GONE);
                        }
                        if (Util.getCount(data.getOptions()) > 0) {
                            // Vote type 1 means single choice; any other value, including 0,
                            // builds checkboxes.
                            if (data.getTalk().getVotetype() == 1) {
                                singleChoice = true;
                                addRadioOptions(data.getOptions());
                            } else {
                                singleChoice = false;
                                addCheckOptions(data.getOptions());
                            }
                        }
                        // The scroll to the top is posted 10 ms later so it runs after the new
                        // option views have been added to the layout.
                        imageGrid.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_UP);
                            }
                        }, 10);
                    }else{
                        showError(false);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    showError(false);
                }
            });
        }else{
            showError(true);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh simply reruns the full load.
        super.onRefresh();
        loadTalk();
    }

    //提交投票
    private void submitVote() {
        StatisticsUtil.onEvent(activity,"letschat","提交投票点击");
        // For multiple choice the ids are joined with commas, e.g. selectedIds ["3","7","12"]
        // gives "3,7,12"; with none selected the string becomes empty. Single choice uses the id
        // already stored by the radio listener.
        if (!singleChoice) {
            if (Util.getCount(selectedIds) > 0) {
                String temp = "";
                for (int i = 0; i < selectedIds.size(); i++) {
                    if (i == selectedIds.size() - 1) {
                        temp += selectedIds.get(i);
                    } else {
                        temp += selectedIds.get(i) + ",";
                    }
                }
                selectedOptions = temp;
            } else {
                selectedOptions = "";
            }
        }
        // An empty selection only shows a toast and sends nothing.
        if (TextUtils.isEmpty(selectedOptions)) {
            ToastUtil.show(activity, "您还没有选择哦");
        } else {
            new AddTalkVoteOption(talkId, selectedOptions).request(activity, new APIBase.ResponseListener<AddTalkVoteOption.AddTalkVoteOptionResponse>() {
                @Override
                public void onSuccess(AddTalkVoteOption.AddTalkVoteOptionResponse data, String url, String errorMsg, String stateCode, boolean isSuccess) {
                    // On success the detail screen opens, other screens are told that this talk
                    // changed, and this screen finishes; a failed request leaves the screen as it
                    // is.
                    if (isSuccess) {
                        DiscussDetailActivity.start(activity, talkId);
                        BroadcastUtil.sendBroadcastDiscuss(activity, talkId);
                        finish();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
    }

    /**
     * 添加选项
     *
     * @param options
     */
    private void addRadioOptions(List<FindTalkById.Options> options) {
        // Each option gets one RadioButton whose view id is the option id, so the listener can
        // read the id back from the view.
        for (int i = 0; i < options.size(); i++) {
            selectedIds.add("" + options.get(i).getId());
            final RadioButton radioButton = new RadioButton(this);
            if (!TextUtils.isEmpty(options.get(i).getTitle()))
                radioButton.setText(options.get(i).getTitle());
            updateOptionDrawable(1, false, radioButton, null);
            // On API 19 and below the CompoundButton field holding the indicator is cleared by
            // reflection; on newer versions setButtonDrawable(null) does this. Either way the
            // platform indicator disappears and only the right-hand drawable set by
            // updateOptionDrawable shows. A reflection failure is printed and the default
            // indicator stays.
            if(Build.VERSION.SDK_INT <= 19) {
                try {
                    Field radioFiled =radioButton.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                    radioFiled.setAccessible(true);
                    radioFiled.set(radioButton, null);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else{
                radioButton.setButtonDrawable(null);
            }
            radioButton.setBackgroundResource(R.drawable.selector_discuss_bg);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.discuss_view_height));
            params.bottomMargin = (int) getResources().getDimension(R.dimen.discuss_view_margin);
            radioButton.setPadding((int) getResources().getDimension(R.dimen.discuss_view_margin), 0, (int) getResources().getDimension(R.dimen.discuss_view_margin), 0);
            radioButton.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.discuss_draw_margin));
            radioButton.setId(options.get(i).getId());
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    if (isChecked) {
                        submitButton.setEnabled(true);
                        // The picked id is stored as a string, e.g. an option with id 42 gives
                        // "42", which is what submitVote sends.
                        selectedOptions = "" + radioButton.getId();
                        updateOptionDrawable(1, true, radioButton, null);
                        // Every button whose id differs from the picked one is reset to the
                        // unchecked drawable. Index j lines up in radioButtons and selectedIds
                        // because both get one entry per loop pass in the same order.
                        if (Util.getCount(radioButtons) > 0)
                            for (int j = 0; j < radioButtons.size(); j++) {
                                if (!selectedOptions.equals(selectedIds.get(j)))
                                    updateOptionDrawable(1, false, radioButtons.get(j), null);
                            }
                    }
                }
            });
            // The RadioGroup makes the buttons mutually exclusive, so unchecking the previous
            // button is done by the group, not here.
            radioGroup.addView(radioButton, i, params);
            radioGroup.setVisibility(View.VISIBLE);
            radioButtons.add(radioButton);
        }
    }

    private void addCheckOptions(List<FindTalkById.Options> options) {
        for (int i = 0; i < options.size(); i++) {
            // Checkboxes go into a plain LinearLayout, so any number may be checked at the same
            // time.
            final CheckBox checkBox = new CheckBox(this);
            if (!TextUtils.isEmpty(options.get(i).getTitle()))
                checkBox.setText(options.get(i).getTitle());
            updateOptionDrawable(2, false, null, checkBox);
            // Removes the default checkbox indicator in the same way as the radio buttons.
            if(Build.VERSION.SDK_INT <= 19) {
                try {
                    Field radioFiled =checkBox.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                    radioFiled.setAccessible(true);
                    radioFiled.set(checkBox, null);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else{
                checkBox.setButtonDrawable(null);
            }
            checkBox.setBackgroundResource(R.drawable.selector_discuss_bg);
            // RadioGroup.LayoutParams extends LinearLayout.LayoutParams, so it is accepted by the
            // LinearLayout parent.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.discuss_view_height));
            params.bottomMargin = (int) getResources().getDimension(R.dimen.discuss_view_margin);
            checkBox.setPadding((int) getResources().getDimension(R.dimen.discuss_view_margin), 0, (int) getResources().getDimension(R.dimen.discuss_view_margin), 0);
            checkBox.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.discuss_draw_margin));
            checkBox.setId(options.get(i).getId());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    // Checking appends the id, e.g. checking 5 then 9 gives ["5","9"].
                    if (isChecked) {
                        if (selectedIds != null) {
                            selectedIds.add("" + checkBox.getId());
                            updateOptionDrawable(2, true, null, checkBox);
                            submitButton.setEnabled(true);
                        }
                    } else {
                        // Unchecking removes only the first matching id and stops; e.g. unchecking
                        // 5 from ["5","9"] leaves ["9"].
                        if (Util.getCount(selectedIds) > 0) {
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (selectedIds.get(j).equals("" + checkBox.getId())) {
                                    selectedIds.remove(j);
                                    updateOptionDrawable(2, false, null, checkBox);
                                    break;
                                }
                            }
                        }
                        // When the last box is unchecked the list is empty and submit is disabled
                        // again.
                        if (Util.getCount(selectedIds) == 0) {
                            submitButton.setEnabled(false);
                        }
                    }
                }
            });
            optionLayout.addView(checkBox, i, params);
            optionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更改选中背景
     *
     * @param isChecked
     * @param radioButton
     * @param checkBox
     */
    private void updateOptionDrawable(int type, boolean isChecked, RadioButton radioButton, CheckBox checkBox) {
        // Chooses the checked or unchecked image and sets it square, discuss_draw_w on each side.
        // Bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds.
        Drawable nav_up = getResources().getDrawable(isChecked ? R.drawable.accusation_checked : R.drawable.record_introduce_normal);
        nav_up.setBounds(0, 0, (int) getResources().getDimension(R.dimen.discuss_draw_w), (int) getResources().getDimension(R.dimen.discuss_draw_w));
        // Type 1 uses radioButton and any other value uses checkBox, so callers pass null for the
        // unused view.
        if (type == 1) radioButton.setCompoundDrawables(null, null, nav_up, null);
        else checkBox.setCompoundDrawables(null, null, nav_up, null);
    }

    private ShareContent buildShareContent(FindTalkById.Talk talk) {
        ShareContent shareContent = new ShareContent(activity);
        shareContent.setShareType(ShareContent.ShareType.Discuss);
        shareContent.setTitle("示例医生示例乐园讨论话题：" + talk.getTitle());
        shareContent.setUrl(talk.getShareurl());
        if(!TextUtils.isEmpty(firstImageUrl)){
            // Thumbnail side is 120 dp in pixels, e.g. 240 at density 2.0, and the first image is
            // requested cropped to that square.
            int size =(int)(120*getResources().getDisplayMetrics().density);
            shareContent.setImageUrl(Util.getCropImageUrl(firstImageUrl,size,size));
        }
        // substring(0, 60) throws when the text is shorter than 60 characters; the catch then
        // keeps the whole text. So 150 characters become 60 and 40 characters stay 40.
        String c=talk.getContent()==null?"":talk.getContent();
        try{
            c=c.substring(0,60);
        }catch(Throwable throwable){

        }
        shareContent.setWeiboContent("@示例医生的示例乐园 #示例乐园讨论# " + talk.getTitle() + " ： " + c+"…点击查看全文");
        shareContent.setSmsContent("示例乐园讨论：" + talk.getTitle() + "，点击链接马上参与");
        // The content is read again so the plain share text is cut at 100 characters instead of
        // the 60 used for the Weibo text.
        c=talk.getContent()==null?"":talk.getContent();
        try{
            c=c.substring(0,100);
        }catch(Throwable throwable){

        }
        shareContent.setContent(c);
        return shareContent;
    }

    @Override
    public void initRightButton(Button btn){
        // The background is set before the base setup and the margin after it. The cast assumes
        // the button sits in a FrameLayout; the right margin is 10 dp, e.g. 30 px at density 3.0.
        btn.setBackgroundResource(R.drawable.selector_share_shadow);
        super.initRightButton(btn);
        ((FrameLayout.LayoutParams)btn.getLayoutParams()).setMargins(0,0,(int)(10*getResources().getDisplayMetrics().density),0);
        btn.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sharing is ignored until loadTalk has stored a talk, and repeated quick taps are
                // dropped.
                if(talk!=null){
                    if(ButtonClickUtil.isFastDoubleClick(v)){
                        return;
                    }
                    ShareContent content= buildShareContent(talk);
                    if (content != null) {
                        RouterUtil.openShareDefault(content, null);
                    }
                }
            }
        });
    }
}
