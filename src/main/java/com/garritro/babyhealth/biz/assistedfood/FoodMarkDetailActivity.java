/*
 * Shows the detail of one food item, found by the injected name. loadDetail fetches it, and the
 * response reveals the root layout, picks the header image, loads the server page into the
 * WebView, builds share content and binds the allergy and acceptance labels. Tapping the mark area
 * opens the marking dialog for the item held in acceptability. A FoodMarkEvent received on the
 * main thread then reloads the page or closes it. The response callback, the click handlers and
 * the event handler share acceptability, markType, shareContent and rightButton. rightButton is
 * assigned only in initRightButton, so that call must come before any response arrives.
 */
package com.garritro.babyhealth.biz.assistedfood;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.FoodMaterialsDetailApi;
import com.garritro.babyhealth.api.tool.FoodAcceptability;
import com.garritro.babyhealth.api.tool.FoodMarkUtils;
import com.garritro.babyhealth.biz.assistedfood.event.FoodMarkEvent;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/recipe/fooddetail")
public class FoodMarkDetailActivity extends BaseActivity {

    /**
     * Sent as the request key and returned as the title, and null if the route had no "name"
     * extra.
     */
    @Autowired(name = "name")
    protected  String name;

    private LinearLayout rootLayout;
    private ImageView foodImage;
    private TextView aliasText;
    private TextView markHintText;
    private TextView allergyText;
    private TextView likeText;
    private TextView editText;
    private ImageView editIcon;
    private LinearLayout markContentLayout;
    private WebView webView;
    /**
     * The type from the latest response. A value of 0 shows the placeholder image, hides the share
     * button, and makes a type 2 event close the screen.
     */
    private int markType = 0;
    /**
     * Built in bindFoodMaterials and null until the first successful load. The mark-area click
     * reads it.
     */
    private FoodAcceptability acceptability;
    private Button rightButton;
    private String markText;
    /**
     * Null until a successful response reaches setupShareContent, and until then the share button
     * stays invisible.
     */
    private ShareContent shareContent;

    @Override
    public int getContentView() {
        return R.layout.activity_food_mark_detial;
    }

    private void initView() {
        rootLayout = findViewById(R.id.root_food_ll);
        foodImage = findViewById(R.id.food_iv);
        aliasText = findViewById(R.id.alias_tv);
        markHintText = findViewById(R.id.mark_hint_tv);
        allergyText = findViewById(R.id.allergy_tv);
        likeText = findViewById(R.id.like_tv);
        editText = findViewById(R.id.edit_tv);
        editIcon = findViewById(R.id.edit_Iv);
        webView = findViewById(R.id.webview);
        markContentLayout = (LinearLayout)findViewById(R.id.mark_content_ll);

        markContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Ignores repeated quick taps before doing anything else.
                if (ButtonClickUtil.isFastDoubleClick(v)){
                    return;
                }
                // Stops here when Util.needLogin returns true.
                if (Util.needLogin(mContext)) {
                    return;
                }
                List<FoodAcceptability> materialsIds = new ArrayList<>();
                materialsIds.add(acceptability);
                boolean hasLike = false;
                // Counts as already marked when the user tag id is non-empty, and that flag is
                // passed on to the dialog.
                hasLike = !TextUtils.isEmpty(acceptability.getFoodMaterialsTagUserId());

                // The dialog receives a single-item list holding the current food.
                FoodMarkUtils.showFoodMarkDialog(FoodMarkDetailActivity.this, materialsIds, false, hasLike, false, 3);
            }
        });

    }

    /**
     * Sets the label visibility, text and colors from one response bean, and a null bean leaves
     * the views unchanged.
     */
    private void bindFoodMaterials(FoodMaterialsDetailApi.UserFoodMaterialsSimpleBean foodMaterialsSimpleBean) {
        if (null != foodMaterialsSimpleBean) {
            int totalTimes = foodMaterialsSimpleBean.getTal();
            int allergy = foodMaterialsSimpleBean.getAllergy();
            int acceptLevel = foodMaterialsSimpleBean.getAcceptLevel();
            int type = foodMaterialsSimpleBean.getType();

            // Only type 1 shows the share button. Otherwise it is INVISIBLE, which keeps its space
            // in the title bar.
            int rightVisibility = type == 1 ? View.VISIBLE : View.INVISIBLE;
            rightButton.setVisibility(rightVisibility);
            VdsAgent.onSetViewVisibility(rightButton, rightVisibility);

            acceptability = new FoodAcceptability();
            acceptability.setId(foodMaterialsSimpleBean.getId());
            acceptability.setName(foodMaterialsSimpleBean.getName());
            acceptability.setAllergy(allergy);
            acceptability.setAcceptLevel(acceptLevel);
            acceptability.setFoodMaterialsTagUserId(foodMaterialsSimpleBean.getFoodMaterialsTagUserId());

            // The text is set even when the line is hidden just below.
            markHintText.setText(foodMaterialsSimpleBean.getPercentageText() + "的家长标记过敏");

            // Needs at least 20 total marks and a non-empty percentage: a total of 19 hides the
            // line, and a total of 20 with a percentage shows it.
            int markHintVisibility = totalTimes < 20 || TextUtils.isEmpty(foodMaterialsSimpleBean.getPercentageText()) ? View.GONE : View.VISIBLE;
            markHintText.setVisibility(markHintVisibility);
            VdsAgent.onSetViewVisibility(markHintText, markHintVisibility);


            int aliasVisibility = !TextUtils.isEmpty(foodMaterialsSimpleBean.getAsName()) ? View.VISIBLE : View.GONE;
            aliasText.setVisibility(aliasVisibility);
            VdsAgent.onSetViewVisibility(aliasText, aliasVisibility);
            if (!TextUtils.isEmpty(foodMaterialsSimpleBean.getAsName())) {
                aliasText.setText(foodMaterialsSimpleBean.getAsName()+"");
            }

            String foodMaterialsTagUserId = foodMaterialsSimpleBean.getFoodMaterialsTagUserId();
            // For example, allergy 2 with acceptLevel 0 shows the edit hint and hides both the
            // allergy and like labels. allergy 0 with acceptLevel 3 hides the edit hint and shows
            // both labels.
            int editVisibility = (allergy == 2 || allergy == -1) && acceptLevel == 0 ? View.VISIBLE : View.GONE;
            editText.setVisibility(editVisibility);
            VdsAgent.onSetViewVisibility(editText, editVisibility);
            int allergyVisibility = allergy == 2 || allergy == -1 ? View.GONE : View.VISIBLE;
            allergyText.setVisibility(allergyVisibility);
            VdsAgent.onSetViewVisibility(allergyText, allergyVisibility);
            int likeVisibility = acceptLevel != 0 ? View.VISIBLE : View.GONE;
            likeText.setVisibility(likeVisibility);
            VdsAgent.onSetViewVisibility(likeText, likeVisibility);

            // These are the defaults. Allergy 0 keeps the green and allergy 1 switches to red, and
            // any other value apart from 2 and -1 keeps the green. The label text stays empty in
            // every case.
            int allgryResColor = 0xFF55CEAC;
            String allgryText = "";
            int likeResId = R.drawable.like_green;
            String likeResText = "";
            if (allergy != 2 && allergy != -1) {
                // The old background is cleared before ShapeUtil draws a new solid background in
                // the chosen color.
                allergyText.setBackground(null);
                if (allergy == 0) {
                    allgryResColor = 0xFF55CEAC;
                    allgryText = "";
                } else if (allergy == 1) {
                    allgryResColor = 0xFFF76260;
                    allgryText = "";
                }
                allergyText.setText(allgryText);
                ShapeUtil.setSolidBackground(allergyText, 10, 0, true, allgryResColor, null);
            }

            // Levels 1, 2 and 3 pick the unlike, ordinary and like icons. Any other non-zero level
            // keeps the like_green default.
            if (acceptLevel != 0) {
                if (acceptLevel == 1) {
                    likeResId = R.drawable.unlike_green;
                    likeResText = "";
                } else if (acceptLevel == 2) {
                    likeResId = R.drawable.ordinary_green;
                    likeResText = "";
                } else if (acceptLevel == 3) {
                    likeResId = R.drawable.like_green;
                    likeResText = "";
                }


                likeText.setText(likeResText);
                Drawable drawable = getResources().getDrawable(likeResId);
                if (null != drawable) {
                    // setCompoundDrawables draws using the drawable's bounds, so they are set here
                    // to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    likeText.setCompoundDrawables(drawable, null, null, null);
                }
            }

        }
    }

    /**
     * Every call sends a new request by name. It runs from onCreate, from refresh, and from the
     * mark-event handler.
     */
    private void loadDetail() {
        FoodMaterialsDetailApi foodRecordsAlbumApi = new FoodMaterialsDetailApi(name);
        foodRecordsAlbumApi.request(this, this, new APIBase.ResponseListener<FoodMaterialsDetailApi.FoodMaterialsDetailRsp>() {
            @Override
            public void onSuccess(FoodMaterialsDetailApi.FoodMaterialsDetailRsp foodMaterialsDetailRsp, String url, String jsonData, String errorDesc, boolean success) {
                // Ignores responses that arrive after the activity has started finishing, so no
                // views are touched.
                if (isFinishing()) {
                    return;
                }
                // A failed or empty response returns quietly, and the screen keeps what it showed
                // before.
                if (!success || null == foodMaterialsDetailRsp) {
                    return;
                }
                FoodMaterialsDetailApi.UserFoodMaterialsSimpleBean userFoodMaterialsSimpleBean = foodMaterialsDetailRsp.getUserFoodMaterialsSimpleBean();
                // markType is stored before setupShareContent, because that method picks the share
                // button's visibility from it.
                markType = userFoodMaterialsSimpleBean.getType();

                setupShareContent(foodMaterialsDetailRsp);

                rootLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rootLayout, View.VISIBLE);
                String webViewUrl = foodMaterialsDetailRsp.getUrl();
                // Type 1 with a picture loads it cropped to 182dp, and type 1 without one hides
                // the image. Type 0 shows the placeholder background, and any other type leaves
                // the image as it was.
                if (userFoodMaterialsSimpleBean.getType() == 1 && !TextUtils.isEmpty(userFoodMaterialsSimpleBean.getPic())) {
                    foodImage.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage(Util.getCropImageUrl(userFoodMaterialsSimpleBean.getPic(), Util.dpToPixel(FoodMarkDetailActivity.this, 182)), foodImage);
                } else if (userFoodMaterialsSimpleBean.getType() == 1 && TextUtils.isEmpty(userFoodMaterialsSimpleBean.getPic())) {
                    foodImage.setVisibility(View.GONE);
                } else if (userFoodMaterialsSimpleBean.getType() == 0) {
                    foodImage.setVisibility(View.VISIBLE);
                    foodImage.setBackground(getResources().getDrawable(R.drawable.food_unrecord_bg));
                }
                int webViewVisibility = TextUtils.isEmpty(webViewUrl) ? View.GONE : View.VISIBLE;
                webView.setVisibility(webViewVisibility);
                VdsAgent.onSetViewVisibility(webView, webViewVisibility);
                if (null != webView && !TextUtils.isEmpty(webViewUrl)) {
                    webView.loadUrl(webViewUrl);
                    VdsAgent.loadUrl(webView,webViewUrl);
                }
                // bindFoodMaterials runs after setupShareContent, so its type-1 rule decides the
                // share button in the end. For type 2 the button is first made visible and then
                // set INVISIBLE.
                FoodMaterialsDetailApi.UserFoodMaterialsSimpleBean foodMaterialsSimpleBean = foodMaterialsDetailRsp.getUserFoodMaterialsSimpleBean();
                bindFoodMaterials(foodMaterialsSimpleBean);

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failure reported by the API hides the whole content.
                rootLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rootLayout, View.GONE);
            }

            @Override
            public void onFailureWithException(String message, Exception e) {
                // Exceptions go to the error notifier, and the root layout's visibility is left
                // unchanged.
                ResponseErrorNotifier.notifyError(this, message, e);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        loadDetail();
        // Registers after the first request has started. Events posted before this point are not
        // received.
        EventBusUtil.register(this);
    }

    @Override
    public Object getTitleString() {
        return name;
    }

    @Override
    public void initRightButton(Button rightButton) {
        this.rightButton = rightButton;
        // Starts hidden, so sharing is only offered once a response has been handled.
        rightButton.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(rightButton, View.INVISIBLE);
        rightButton.setBackgroundResource(R.drawable.live_share_icon);
        super.initRightButton(rightButton);
    }


    /**
     * Builds the share payload from the response and sets the share button's visibility from
     * markType. A null response changes nothing.
     */
    public void setupShareContent( FoodMaterialsDetailApi.FoodMaterialsDetailRsp foodMaterialsDetailRsp) {
        if (null == foodMaterialsDetailRsp) {
            return;
        }
        int rightVisibility = markType == 0 ? View.INVISIBLE : View.VISIBLE;
        rightButton.setVisibility(rightVisibility);
        VdsAgent.onSetViewVisibility(rightButton, rightVisibility);

        shareContent = new ShareContent(FoodMarkDetailActivity.this);
        shareContent.setTitle(foodMaterialsDetailRsp.getShareTitle());
        shareContent.setContent(foodMaterialsDetailRsp.getShareContent());
        shareContent.setUrl(foodMaterialsDetailRsp.getShareUrl());
        // 120dp in pixels, which is 360 at a density of 3.0.
        int size = (int)(120 * getResources().getDisplayMetrics().density);
        shareContent.setImageUrl(Util.getCropImageUrl(foodMaterialsDetailRsp.getSharePic(), size));
        shareContent.setContentType(ShareContent.ContentType.FoodDetail);

    }

    @Override
    public void onRightButtonClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // Passes the current shareContent, which is still null if no load has succeeded.
        RouterUtil.openShareWithCopy(shareContent,"",null);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The base refresh runs first, and then the detail is fetched again.
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Unregisters as soon as the activity finishes, so events that arrive while it closes are
        // not delivered. onDestroy also unregisters, for paths that end without finish.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodMarkEvent(FoodMarkEvent foodMarkEvent) {

        // Type 2 closes the screen when markType is 0 and reloads otherwise. Types 1 and 3 always
        // reload, and every other type is ignored.
        if (foodMarkEvent.getType() == 2) {
            if (markType == 0) {
                finish();
            } else {
                loadDetail();
            }
        } else if ((foodMarkEvent.getType() == 3) || (foodMarkEvent.getType() == 1)) {
            loadDetail();
        }
    }


}
