/*
 * Runs a three-reel slot machine screen that offers one extra draw. onCreate builds the reels, the
 * scrolling winners list and the title. lotteryOnClick spins the reels, sends the draw request and
 * starts a 3-second timer. The flags timerElapsed and requestFinished make showLotteryOutcome run
 * when the later of the two happens, and that call steers the reels onto the won face or onto a
 * random set that cannot all match. When the third reel goes idle after a draw, showResultView
 * swaps the draw panel for the result panel, where finishOnClick saves the sign-reminder choice
 * and closes.
 */
package com.garritro.babyhealth.biz.slotmachine;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.slotmachine.adapter.SlotMachineItemAdapter;
import com.garritro.babyhealth.biz.slotmachine.adapter.SlotMachineUserItemAdapter;
import com.garritro.babyhealth.biz.slotmachine.model.SlotMachineItem;
import com.garritro.babyhealth.biz.slotmachine.view.AutoScrollRecyclerView;
import com.garritro.babyhealth.biz.slotmachine.view.ScrollSpeedLinearLayoutManger;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.lottery.GetRegUserSignLotteryReq;
import com.garritro.lib.api.lottery.RegUserLotteryReq;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Route(path = "/slotmachine/main")
public class SlotMachineActivity extends BaseActivity {
    private View scrollLayout;
    private RecyclerView firstScroll;
    private RecyclerView secondScroll;
    private RecyclerView thirdScroll;

    private View lotteryLayout;
    private View resultLayout;

    private Button lotteryButton;
    private Button closeButton;

    private TextView resultText;
    private ImageView resultImage;
    private TextView resultHint;

    private CheckBox signRemindCheck;

    private AutoScrollRecyclerView userList;
    private SlotMachineUserItemAdapter userAdapter;

    private ScrollSpeedLinearLayoutManger firstScrollLayoutManager;
    private ScrollSpeedLinearLayoutManger secondScrollLayoutManager;
    private ScrollSpeedLinearLayoutManger thirdScrollLayoutManager;

    private static final String logTag = "SlotMachineActivity";

    private TextView titleText;

    /**
     * Filled from the launching intent's long extra "count" by the generated injector, and stays 0
     * when that extra is missing.
     */
    @Autowired(name = "count")
    protected long yuandouCount = 0;

    /**
     * One adapter per reel, in the order first, second, third; each one gets its own list of the
     * ten reelImages items.
     */
    private SlotMachineItemAdapter[] reelAdapters = new SlotMachineItemAdapter[3];

    /**
     * Spin target for the first phase of a draw; the reels head toward it until showLotteryOutcome
     * gives them a real target.
     */
    private int targetPosition = Integer.MAX_VALUE;

    /**
     * Set on the draw click and never cleared; the third reel's idle listener acts only once it is
     * true, so the settle scroll started in onCreate does not open the result panel.
     */
    private boolean lotteryStarted = false;
    /**
     * Together with requestFinished this forms a meeting point: the timer and the draw response
     * each set their own flag and call showLotteryOutcome only if the other flag is already set.
     */
    private boolean timerElapsed = false;
    private boolean requestFinished = false;

    /**
     * Draw response, null until a success callback stores it; hasWinningResult checks it before
     * any use.
     */
    private RegUserLotteryReq.RegUserLotteryResponseData lotteryResult = null;

    /**
     * Recent winners shown in userList; handed to the adapter in onCreate and appended to when the
     * winners request succeeds.
     */
    private List<GetRegUserSignLotteryReq.WinInfo> winInfos = new ArrayList<>();

    /**
     * Reel faces in display order; getTargetPosition treats reel position p as showing
     * reelImages[p % reelImages.length], so lottery type t, counted from 1, lands on reelImages[t
     * - 1].
     */
    private Integer[] reelImages = new Integer[]{
            R.drawable.slotmachine_item1, R.drawable.slotmachine_item2, R.drawable.slotmachine_item3, R.drawable.slotmachine_item4, R.drawable.slotmachine_item5,
            R.drawable.slotmachine_item6, R.drawable.slotmachine_item7, R.drawable.slotmachine_item8, R.drawable.slotmachine_item9, R.drawable.slotmachine_item10
    };

    /**
     * Result pictures indexed directly by lottery type; index 0 is the picture for a losing draw.
     */
    private Integer[] resultImages = new Integer[]{
            R.drawable.slotmachine_result0, R.drawable.slotmachine_result1, R.drawable.slotmachine_result2, R.drawable.slotmachine_result3, R.drawable.slotmachine_result4,
            R.drawable.slotmachine_result5, R.drawable.slotmachine_result6, R.drawable.slotmachine_result6, R.drawable.slotmachine_result6, R.drawable.slotmachine_result9,
            R.drawable.slotmachine_result10
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleText = (TextView) findViewById(R.id.slotmachine_title);
        scrollLayout = findViewById(R.id.slotmachine_scroll_layout);
        firstScroll = (RecyclerView) findViewById(R.id.slotmachine_scroll1);
        secondScroll = (RecyclerView) findViewById(R.id.slotmachine_scroll2);
        thirdScroll = (RecyclerView) findViewById(R.id.slotmachine_scroll3);

        lotteryLayout = findViewById(R.id.slotmachine_lottery_layout);
        resultLayout = findViewById(R.id.slotmachine_result_layout);

        lotteryButton = (Button) findViewById(R.id.slotmachine_lottery);
        closeButton = (Button) findViewById(R.id.slotmachine_close);

        resultText = (TextView) findViewById(R.id.slotmachine_result_text);
        resultImage = (ImageView) findViewById(R.id.slotmachine_result_img);
        resultHint = (TextView) findViewById(R.id.slotmachine_result_hint);

        signRemindCheck = (CheckBox) findViewById(R.id.slotmachine_result_sign_remind_check);

        userList = (AutoScrollRecyclerView) findViewById(R.id.slotmachine_user_list);

        // Each reel needs its own manager instance, because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView.
        firstScrollLayoutManager = new ScrollSpeedLinearLayoutManger(this);
        firstScrollLayoutManager.setFastSpeed();
        secondScrollLayoutManager = new ScrollSpeedLinearLayoutManger(this);
        secondScrollLayoutManager.setFastSpeed();
        thirdScrollLayoutManager = new ScrollSpeedLinearLayoutManger(this);
        thirdScrollLayoutManager.setFastSpeed();

        firstScroll.setLayoutManager(firstScrollLayoutManager);
        secondScroll.setLayoutManager(secondScrollLayoutManager);
        thirdScroll.setLayoutManager(thirdScrollLayoutManager);

        userList.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new SlotMachineUserItemAdapter(winInfos, mContext);
        userList.setAdapter(userAdapter);

        titleText.setText(Util.getHtml("获得 <font color='#FFDC73'>" + yuandouCount + "</font> 园豆，另送一次抽奖机会"));

        // Builds a separate item list for each reel, so the three adapters share no list.
        for (int i = 0; i < reelAdapters.length; i++) {
            List<SlotMachineItem> slotMachineItemList = new ArrayList<>();
            for (int j = 0; j < reelImages.length; j++) {
                slotMachineItemList.add(new SlotMachineItem(reelImages[j]));
            }
            reelAdapters[i] = new SlotMachineItemAdapter(slotMachineItemList, mContext);
        }

        firstScroll.setAdapter(reelAdapters[0]);
        secondScroll.setAdapter(reelAdapters[1]);
        thirdScroll.setAdapter(reelAdapters[2]);

        // The reel listeners return true and consume every touch, so users cannot drag the reels;
        // the container returns false and leaves its own events unconsumed.
        scrollLayout.setOnTouchListener((v, event) -> false);
        firstScroll.setOnTouchListener((v, event) -> true);
        secondScroll.setOnTouchListener((v, event) -> true);
        thirdScroll.setOnTouchListener((v, event) -> true);

        // Under the modulo rule, starts 10, 9 and 8 show reelImages[0], [9] and [8], so the idle
        // screen never shows three equal faces.
        firstScroll.scrollToPosition(reelImages.length);
        secondScroll.scrollToPosition(reelImages.length-1);
        thirdScroll.scrollToPosition(reelImages.length-2);

        firstScroll.smoothScrollToPosition(reelImages.length);
        secondScroll.smoothScrollToPosition(reelImages.length-1);
        thirdScroll.smoothScrollToPosition(reelImages.length-2);

        // Only the third reel is watched because lotteryOnClick starts it last, 600 ms after the
        // first; state 0 is RecyclerView.SCROLL_STATE_IDLE.
        thirdScroll.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the last reel stops after a draw, show the result a second later
                if ( newState == 0 && lotteryStarted ) {
                    recyclerView.postDelayed(() -> showResultView(), 1000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Fetches recent winners with no loading indicator; a successful non-empty list is
        // appended, the adapter is refreshed, and the list loops and auto-scrolls with touch
        // turned off, while an empty or failed response leaves the list blank.
        new GetRegUserSignLotteryReq().requestWithoutLoading(new APIBase.ResponseListener<GetRegUserSignLotteryReq.GetRegUserSignLotteryResponseData>() {
            @Override
            public void onSuccess(GetRegUserSignLotteryReq.GetRegUserSignLotteryResponseData data, String url, String cachedData, String id, boolean success) {
                if ( success ) {
                    if ( data != null && data.getInfoList() != null && Util.getCount(data.getInfoList()) > 0 ) {
                        winInfos.addAll(data.getInfoList());
                        userAdapter.notifyDataSetChanged();
                        userList.setLoopEnabled(true);
                        userList.setCanTouch(false);
                        userList.openAutoScroll(20, false);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String erroMsg) {
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });

        // Swipe-back is off and onBackPressed does nothing, so leaving goes through closeOnClick
        // or finishOnClick.
        setSwipeBackEnable(false);

        StatisticsUtil.onGioEvent(new GIOInfo("slots_visit").setFrom(refer));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_slotmachine;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on this screen
    }

    public void closeOnClick(View view) {
        finish();
    }

    /**
     * If the reminder box is ticked but notifications are off, a confirm dialog offers the
     * notification settings and the screen stays open; otherwise the box state is saved through
     * ProfileUtil.setSignRemind and the activity finishes.
     */
    public void finishOnClick(View view) {
        if ( signRemindCheck.isChecked() ) {
            if ( !Util.isNotificationEnabled(mContext) ) {
                DialogUtil.showMessageConfirmDialog(mContext, "系统检测到当前消息推送未开启，这样无法收到签到提醒哦~",
                        "去开启", true, true, SlotMachineActivity.this::openNotificationSettings);
            } else {
                ProfileUtil.setSignRemind(true);
                finish();
            }
        } else {
            ProfileUtil.setSignRemind(false);
            finish();
        }
    }

    /**
     * Confirm action of that dialog: it ignores rapid repeat clicks, dismisses the dialog and
     * opens notification settings with the "sign" tag; the reminder preference is not saved on
     * this path.
     */
    private void openNotificationSettings(View view) {
        VdsAgent.lambdaOnClick(view);
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            DialogUtil.cancelDialog(view);
            Util.gotoNotificationSetting(mContext, "sign");
        }
    }

    public void onEmptyClick(View view) {}

    /**
     * Starts a single draw: it flags lotteryStarted for the idle listener, disables the button so
     * the draw cannot be repeated, and starts the reels at 0, 300 and 600 ms.
     */
    public void lotteryOnClick(View view) {
        try {
            lotteryStarted = true;

            // The next cast requires scrollLayout's background to be an AnimationDrawable; if it
            // is not, the exception goes to the catch below and the spin, request and timer after
            // it never start.
            lotteryButton.setEnabled(false);
            ((AnimationDrawable)scrollLayout.getBackground()).start();

            firstScroll.smoothScrollToPosition(targetPosition);
            secondScroll.postDelayed(this::scrollSecondReel, 300);
            thirdScroll.postDelayed(this::scrollThirdReel, 600);

            // Both result callbacks set requestFinished; on failure no data is stored, so
            // lotteryResult stays null and the draw is shown as a loss.
            new RegUserLotteryReq().requestWithoutLoadingNetwork(mContext, new APIBase.ResponseListener<RegUserLotteryReq.RegUserLotteryResponseData>() {
                @Override
                public void onSuccess(RegUserLotteryReq.RegUserLotteryResponseData data, String url, String cachedData, String id, boolean isSticky) {
                    requestFinished = true;
                    lotteryResult = data;
                    if ( timerElapsed ) {
                        showLotteryOutcome();
                    }
                }

                @Override
                public void onFailure(int errorCode, String erroMsg) {
                    requestFinished = true;
                    if ( timerElapsed ) {
                        showLotteryOutcome();
                    }
                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });

            // Minimum spin time: the outcome cannot appear before this 3-second timer fires, even
            // when the response comes back sooner.
            firstScroll.postDelayed(SlotMachineActivity.this::postTimerElapsed, 3000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void scrollSecondReel() {
        secondScroll.smoothScrollToPosition(targetPosition);
    }

    private void scrollThirdReel() {
        thirdScroll.smoothScrollToPosition(targetPosition);
    }

    /**
     * Timer side of the meeting point; the request callbacks hold the other side.
     */
    private void onTimerElapsed() {
        timerElapsed = true;
        if ( requestFinished ) {
            showLotteryOutcome();
        }
    }

    /**
     * Moves onTimerElapsed onto the UI thread before it touches the flags and the reels.
     */
    private void postTimerElapsed() {
        runOnUiThread(this::onTimerElapsed);
    }

    /**
     * Losing animation: picks a random face for each reel from a generator seeded with the current
     * timestamp, and forces the second and third apart so the three can never all match.
     */
    private void scrollRandomly() {
        try {
            Random random = new Random(DateTimeUtil.getCurrentTimestamp());
            int posFirst = random.nextInt(reelImages.length);
            int posSecond = random.nextInt(reelImages.length);
            int posThird = random.nextInt(reelImages.length);

            // Example: posSecond = posThird = 9 pushes posThird to 10, which wraps to 0.
            if ( posSecond == posThird ) {
                posThird++;
                if ( posThird >= reelImages.length ) {
                    posThird = 0;
                }
            }

            // The +1 turns the 0-based index into the 1-based type that getTargetPosition expects.
            firstScroll.smoothScrollToPosition(getTargetPosition(firstScroll, posFirst+1));
            secondScroll.smoothScrollToPosition(getTargetPosition(secondScroll, posSecond+1));
            thirdScroll.smoothScrollToPosition(getTargetPosition(thirdScroll, posThird+1));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once both the timer and the response are in; a win also logs a "slots_success" event
     * before the reels move.
     */
    private void showLotteryOutcome() {
        if ( hasWinningResult() ) {
            StatisticsUtil.onGioEvent(new GIOInfo("slots_success").setFrom(refer));

            scrollToResult(lotteryResult.getInfoData());
        } else {
            scrollRandomly();
        }
    }

    /**
     * All three reels get the same lottery type, so a win lines up three identical faces.
     */
    private void scrollToResult(RegUserLotteryReq.LotterInfo info) {
        try {
            firstScroll.smoothScrollToPosition(getTargetPosition(firstScroll, info.getLotteryType()));
            secondScroll.smoothScrollToPosition(getTargetPosition(secondScroll, info.getLotteryType()));
            thirdScroll.smoothScrollToPosition(getTargetPosition(thirdScroll, info.getLotteryType()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the result panel from the win info or with the losing text, then hides the draw panel
     * and the close button.
     */
    private void showResultView() {
        try {
            if ( hasWinningResult() ) {
                RegUserLotteryReq.LotterInfo info = lotteryResult.getInfoData();
                resultText.setText(Util.getHtml(info.getLotteryInfo()));
                // resultImages is indexed by the raw lottery type; a type outside 0..10 throws
                // here, and the catch then skips the panel switch below.
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(resultImages[info.getLotteryType()]), resultImage);
            } else {
                resultText.setText("哎呀，差一点就抽中了～");
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(resultImages[0]), resultImage);
            }

            resultLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(resultLayout, View.VISIBLE);
            lotteryLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lotteryLayout, View.GONE);
            closeButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(closeButton, View.GONE);

            // The hint shows only for members whose account is 0 to 5 days old; with no creation
            // timestamp (0 or less), its visibility stays as the layout sets it.
            long memberCreateTs = UserInforUtil.getMemberCreateTs();
            if ( memberCreateTs > 0 ) {
                final long days = DateTimeUtil.getDiffDay(DateTimeUtil.getCurrentTimestamp(), memberCreateTs);
                if ( 0 <= days && days <= 5 ) {
                    resultHint.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(resultHint, View.VISIBLE);
                } else {
                    resultHint.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(resultHint, View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void signOnClick(View view) {
        try {
            signRemindCheck.setChecked(!signRemindCheck.isChecked());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter position of the first attached child, or 0 when the reel is null, has no
     * children, or throws.
     */
    private int getCurrentReelPosition(RecyclerView reel) {
        int position = 0;
        try {
            if ( reel != null && reel.getChildCount() > 0 ) {
                position = ((RecyclerView.LayoutParams)reel.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Aims at the face for type at least two full cycles past the start of the current cycle.
     * Example: current 23, offset 3, result 20 + 20 + 4 - 1 = 43, and 43 % 10 = 3 gives
     * reelImages[3] for type 4; with type at least 1 the target is always 11 or more positions
     * ahead of current.
     */
    private int getTargetPosition(RecyclerView reel, int type) {
        int currentPosition = getCurrentReelPosition(reel);
        final int offset;
        offset = currentPosition % (reelImages.length);
        int result = (currentPosition - offset) + reelImages.length * 2 + type - 1;
        LogUtil.i(logTag, "getSuccessPosition position[" + currentPosition + "] type[" + type + "] result[" + result + "]");
        return result;
    }

    /**
     * True only for a stored response whose info data is present and marked as a win; a null at
     * either level counts as a loss.
     */
    private boolean hasWinningResult() {
        return lotteryResult != null && lotteryResult.getInfoData() != null && lotteryResult.getInfoData().isWin();
    }
}
