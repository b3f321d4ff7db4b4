/*
 * Shows a report screen with six options, each made of a layout, a label and a check box, and
 * sends the chosen reason through one of several report requests. onCreate maps the incoming type
 * code to a request type (mType), a report mode (reportType) or a business type (bizType). It then
 * gathers the six rows into three parallel lists. layoutOnClick checks only the box of the row it
 * is given. The send button finds the first checked box and picks a request by reportType first,
 * then by bizType. It sends the row's label, and most requests also get its 1-based number.
 */
package com.garritro.babyhealth.biz.accusation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coursenote.NoteAccusationReq;
import com.garritro.babyhealth.api.discuss.AddTalkAccusation;
import com.garritro.babyhealth.api.prenatalexam.AddCommentReport;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.accusation.AddAccusation;
import com.garritro.lib.api.accusation.RecipeAddAccusation;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

@Route(path = "/accusation/detail")
public class AccusationActivity extends BaseActivity {

    /**
     * These three lists are parallel and filled in onCreate in the same order, so index i in each
     * refers to the same option row. Both layoutOnClick and the send button depend on this
     * alignment.
     */
    ArrayList<View> layoutViews = new ArrayList();

    ArrayList<TextView> textViews = new ArrayList();

    ArrayList<CheckBox> checkBoxes = new ArrayList();

    @Autowired(name = "id")
    protected String mId;
    /**
     * Arrives as a routing code. onCreate rewrites it for codes 100 to 105, so afterwards it holds
     * the value passed to the requests.
     */
    @Autowired(name = "type")
    protected int mType = 0;
    @Autowired(name = "uid")
    protected String mUserId;
    @Autowired(name = "content")
    protected String mContent;

    // 举报请求方式
    private int reportType = 0;

    /**
     * Stays null unless onCreate sets it to "Recipe" or "Discuss".
     */
    private String bizType;

    @Override
    public int getContentView() {
        return R.layout.activity_accusation;
    }

    @Override
    public Object getTitleString() {
        return R.string.accusation;
    }


    @Override
    public void initRightButton(Button rightButton) {
        rightButton.setText(R.string.send);
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Scans for the first checked box. If none is checked, checkIndex ends equal to
                // the list size, which leads to the "nothing selected" toast.
                int checkIndex = 0;
                for (; checkIndex < checkBoxes.size(); checkIndex++) {
                    CheckBox checkbox = checkBoxes.get(checkIndex);
                    if (checkbox.isChecked()) {
                        break;
                    }
                }
                if (checkIndex < checkBoxes.size()) {
                    // Branch order: reportType values 3, 4 and 8 take precedence over bizType.
                    // With reportType 0, a bizType of "Recipe" or "Discuss" picks those requests,
                    // and anything else falls to the generic AddAccusation.
                    int type = getReportType(AccusationActivity.this);
                    if (type == 3) {
                        // The reason number is 1-based, so the third row goes out as 3, together
                        // with that row's label text.
                        NoteAccusationReq accusationReq = new NoteAccusationReq(mContent, mUserId, checkIndex + 1, textViews.get(checkIndex).getText().toString(), mId, mType);
                        accusationReq.request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                            @Override
                            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean dataFromCache) {
                                if (dataFromCache) {
                                    ToastUtil.show(mContext, R.string.accusation_success);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onFailureWithException(String tag, Exception ex) {
                                ResponseErrorNotifier.notifyError(this, tag, ex);
                            }
                        });

                    } else if (type == 4) {
                        // The first argument is the constant 4 here, while the fallback branch
                        // passes mType in that position.
                        AddAccusation accusation = new AddAccusation(4, checkIndex + 1, textViews.get(checkIndex).getText().toString(), mType, mId, mUserId);
                        accusation.request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                            @Override
                            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean dataFromCache) {
                                ToastUtil.show(mContext, R.string.accusation_success);
                                finish();
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onFailureWithException(String tag, Exception ex) {
                                ResponseErrorNotifier.notifyError(this, tag, ex);
                            }
                        });

                    } else if (type == 8){
                        // The third argument is reportType, which is 8 in this branch.
                        AddCommentReport addCommentReport = new AddCommentReport(textViews.get(checkIndex).getText().toString(), mId, getReportType(AccusationActivity.this));
                        addCommentReport.request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                            @Override
                            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean dataFromCache) {
                                if (dataFromCache) {
                                    ToastUtil.show(mContext, R.string.accusation_success);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onFailureWithException(String tag, Exception ex) {
                                ResponseErrorNotifier.notifyError(this, tag, ex);
                            }
                        });
                    } else if (!TextUtils.isEmpty(getBizType(AccusationActivity.this)) && getBizType(AccusationActivity.this).equals("Recipe")) {
                        RecipeAddAccusation accusation = new RecipeAddAccusation(mUserId, textViews.get(checkIndex).getText().toString(), mContent, mId, mType);
                        accusation.request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                            @Override
                            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean dataFromCache) {
                                ToastUtil.show(mContext, R.string.accusation_success);
                                finish();
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onFailureWithException(String tag, Exception ex) {
                                ResponseErrorNotifier.notifyError(this, tag, ex);
                            }
                        });
                    } else if (!TextUtils.isEmpty(getBizType(AccusationActivity.this)) && getBizType(AccusationActivity.this).equals("Discuss")) {
                        // Reached for type code 102 only, which sets bizType to "Discuss" and
                        // mType to 2.
                        AddTalkAccusation accusation = new AddTalkAccusation(mUserId, textViews.get(checkIndex).getText().toString(), mContent, mId, mType);
                        accusation.request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                            @Override
                            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean dataFromCache) {
                                ToastUtil.show(mContext, R.string.accusation_success);
                                finish();
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onFailureWithException(String tag, Exception ex) {
                                ResponseErrorNotifier.notifyError(this, tag, ex);
                            }
                        });
                    } else {
                        // Reached when the code was not 8 or 100 to 105, so mType still holds the
                        // incoming code and is passed as both the first and fourth argument. For
                        // example, type 5 with the second row checked sends AddAccusation(5, 2,
                        // label, 5, mId, mUserId).
                        AddAccusation accusation = new AddAccusation(mType, checkIndex + 1, textViews.get(checkIndex).getText().toString(), mType, mId, mUserId);
                        accusation.request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                            @Override
                            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean dataFromCache) {
                                ToastUtil.show(mContext, R.string.accusation_success);
                                finish();
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onFailureWithException(String tag, Exception ex) {
                                ResponseErrorNotifier.notifyError(this, tag, ex);
                            }
                        });
                    }

                } else {
                    // Shown when the scan found no checked box. No request is sent.
                    ToastUtil.show(mContext, R.string.accusation_uncheck);
                }
            }
        });
    }

    /**
     * Compares the given view by identity with each row layout and checks only the matching box
     * while clearing all the others. A view that matches no row clears every box. It indexes
     * checkBoxes by the same i, so both lists must be the same length.
     */
    public void layoutOnClick(View view) {
        for (int i = 0; i < layoutViews.size(); i++) {
            View layout = layoutViews.get(i);
            CheckBox checkbox = checkBoxes.get(i);
            if (view == layout) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Codes 100 to 105 become a smaller mType (1 or 2) plus either bizType or reportType. For
        // example, 104 gives mType 1 and reportType 3, so sending goes through NoteAccusationReq
        // with mType 1. Code 8 keeps mType 8 and sets only reportType. Any other code changes
        // nothing here.
        if (101 == mType) {
            this.mType = 2;
            bizType = "Recipe";
        } else if (100 == mType) {
            this.mType = 1;
            bizType = "Recipe";
        } else if (102 == mType) {
            this.mType = 2;
            bizType = "Discuss";
        } else  if (103 == mType) {
            this.mType = 2;
            reportType = 4;
        } else  if (104 == mType) {
            this.mType = 1;
            reportType = 3;
        } else  if (105 == mType) {
            this.mType = 2;
            reportType = 3;
        } else if (8 == mType) {
            // 评论
            reportType = 8;
        }

        // Rows are added in order 1 to 6. This order sets the 1-based reason number sent with each
        // label, so reordering these calls changes which number goes with which label.
        this.layoutViews.add(this.findViewById(R.id.accusation_layout1));
        this.layoutViews.add(this.findViewById(R.id.accusation_layout2));
        this.layoutViews.add(this.findViewById(R.id.accusation_layout3));
        this.layoutViews.add(this.findViewById(R.id.accusation_layout4));
        this.layoutViews.add(this.findViewById(R.id.accusation_layout5));
        this.layoutViews.add(this.findViewById(R.id.accusation_layout6));

        // Labels must follow the same order as the layouts, because the send button reads the
        // label at the checked index.
        this.textViews.add((TextView) this.findViewById(R.id.accusation_text1));
        this.textViews.add((TextView) this.findViewById(R.id.accusation_text2));
        this.textViews.add((TextView) this.findViewById(R.id.accusation_text3));
        this.textViews.add((TextView) this.findViewById(R.id.accusation_text4));
        this.textViews.add((TextView) this.findViewById(R.id.accusation_text5));
        this.textViews.add((TextView) this.findViewById(R.id.accusation_text6));

        // Check boxes must follow the same order as the layouts and labels.
        this.checkBoxes.add((CheckBox) this.findViewById(R.id.accusation_check1));
        this.checkBoxes.add((CheckBox) this.findViewById(R.id.accusation_check2));
        this.checkBoxes.add((CheckBox) this.findViewById(R.id.accusation_check3));
        this.checkBoxes.add((CheckBox) this.findViewById(R.id.accusation_check4));
        this.checkBoxes.add((CheckBox) this.findViewById(R.id.accusation_check5));
        this.checkBoxes.add((CheckBox) this.findViewById(R.id.accusation_check6));
    }

    /**
     * These static accessors read the fields of the given activity. The send listeners call them
     * with AccusationActivity.this to reach reportType and bizType.
     */
    static int getReportType(AccusationActivity activity) {
        return activity.reportType;
    }

    static String getBizType(AccusationActivity activity) {
        return activity.bizType;
    }

}
