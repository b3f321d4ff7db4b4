/*
 * Shows the user's children as a list of baby cards, with the current child's card first and
 * selected. On create it reads stored children on a background task while also requesting the list
 * from the server; a server response with the cache flag set replaces the stored rows and the
 * shared children list, and each response or failure then appends cards and refreshes the adapter.
 * The children list is shared between the background thread and the main thread, so every access
 * synchronizes on it, and serverChildrenLoaded stops the stored rows from being added once server
 * data has arrived. Event bus events add or update a child, react to phone binding and close the
 * page after a third-party login, and onResume requests again when the login type changes.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.baby.BabyCard;
import com.garritro.babyhealth.api.baby.GetChildren;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.mine.events.BindSuccessEvent;
import com.garritro.babyhealth.biz.mine.widget.BabyListAdapter;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我正在育的宝宝列表页
 */
@Route(path = "/mine/baby_list")
public class BabiesActivity extends BaseActivity implements APIBase.ResponseListener<GetChildren.GetChildrenRspData>, RxUtil.AsyncListener<Child> {
    private static final String TAG = BabiesActivity.class.getSimpleName();
    private ListView listView;
    private BabyListAdapter adapter;
    /**
     * Guest flag read at create and on login change; it is passed to GetChildren and chooses which
     * child list of the response is used.
     */
    private boolean isGuest;
    /**
     * Login type (1 member, 0 guest) from the last check, compared in onResume to detect a login
     * change.
     */
    private int lastLoginType;
    /**
     * Same list instance the adapter displays, so changes show after a notify; the current child's
     * card sits at index 0.
     */
    private List<BabyCard> babyCards;
    private View footerPadding;
    /**
     * Filled from the database on a background thread and from the server on the main thread,
     * hence it is also the lock for every access.
     */
    private List<Child> children = new ArrayList<>();
    /**
     * Set under the lock once server data replaced children, so a database read finishing later
     * does not add stored rows on top.
     */
    private boolean serverChildrenLoaded;
    /**
     * Filled from the intent extra of the same name before onCreate uses it for the adapter.
     */
    @Autowired(name = "from")
    int from = 0;

    /**
     * The response arrives in onSuccess or onFailure, and both end by building cards.
     */
    private void requestChildren() {
        new GetChildren(isGuest).request(mContext, this);
    }

    private int getLoginType() {
        return !UserInforUtil.isGuest() ? 1 : 0;
    }

    /**
     * Acts only when the login type differs from lastLoginType: empties the cards, re-reads the
     * guest flag and requests again, then records the new type so later resumes under the same
     * login do nothing.
     */
    private void refreshOnLoginChange() {
        int loginType = getLoginType();
        if (lastLoginType != loginType) {
            if (Util.getCount(babyCards) > 0) {
                babyCards.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            isGuest = UserInforUtil.isGuest();
            requestChildren();
            lastLoginType = loginType;
        }
    }

    /**
     * Turns each child into a card and appends it; the one whose id matches the current child is
     * marked current and inserted at index 0. Example: children A, B, C with B current give B, A,
     * C, since A is appended, B goes to the front and C is appended.
     */
    private void updateBabyCards() {
        Child curChild = UserInforUtil.getCurChild();
        BabyCard curBabyCard = null;
        String curChildId = (curChild == null ? null : curChild.getId());

        BabyCard card;
        if (babyCards != null) {
            synchronized (children) {
                UserInforUtil.getChild(children);
                for (Child child : children) {
                    card = new BabyCard(child);
                    // 正在育中的宝宝放在首位并选中
                    if (child.getId().equals(curChildId)) {
                        card.setCur(true);
                        babyCards.add(0, card);
                        curBabyCard = card;
                    } else {
                        babyCards.add(card);
                    }
                }
            }

            if (footerPadding != null) {
                // One card means the footer padding shows; zero or several hide it.
                int visible = babyCards.size() == 1 ? View.VISIBLE : View.GONE;
                footerPadding.setVisibility(visible);
                VdsAgent.onSetViewVisibility(footerPadding, visible);
            }
        }
        if (adapter != null) {
            // With a current card the adapter's switch handler refreshes it; otherwise a plain
            // refresh is enough.
            if (curBabyCard != null) {
                adapter.onBabyCardSwitch(curBabyCard);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.my_babies;
    }

    @Override
    public Object getTitleString() {
        return R.string.my_babies;
    }

    @Override
    public void doInBackground(Child data) {
        // Runs as the async task's background step; the stored rows are added only if the server
        // list has not already replaced children, checked under the same lock.
        List<Child> list = UserDatabaseUtil.query(Child.class, null);
        synchronized (children) {
            if (!serverChildrenLoaded && Util.getCount(list) > 0) {
                children.addAll(list);
            }
        }
    }

    @Override
    public void initRightButton(Button button) {
        super.initRightButton(button);
        button.setText(R.string.account);
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // A fast second click is ignored, and a user who must log in first is not sent to the
        // account page.
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            if (Util.needLogin(mContext)) {
                return;
            }
            RouterUtil.openMyAccountPage();
        }
    }

    @Override
    public void onSuccess(GetChildren.GetChildrenRspData data, String url, String requestJson, String result, boolean cache) {
        // With the cache flag set: stored Child rows are cleared and the guest or member list from
        // the response is written, then swapped into children and turned into cards. Without it
        // the cards come from whatever children already holds.
        if (cache) {
            List<Child> childList = isGuest ? data.getAccountChilds() : data.getMemberChilds();

            UserDatabaseUtil.delete(Child.class, new UserDatabaseUtil.WhereUpdateListener<Child, String>() {
                @Override
                public void updateWhere(Where<Child, String> where) throws SQLException {
                    where.ne("id", ""); // 删除本地所有旧数据
                }
            });
            UserDatabaseUtil.createOrUpdateListData(childList);

            if (children != null) {
                synchronized (children) {
                    // The flag is set inside the lock before the swap, so a background read either
                    // finished earlier or will see the flag and skip its rows.
                    serverChildrenLoaded = true;
                    children.clear();
                    children.addAll(childList);
                }
                updateBabyCards();
            }
            // The shared children list is saved as account children for a guest or as member
            // children otherwise.
            if (isGuest) {
                UserInforUtil.setAccountChildrenList(null, children);
            } else {
                UserInforUtil.setChildList(null, children);
            }
        } else {
            updateBabyCards();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // On failure the cards come from children as it stands, which holds the stored rows if the
        // background read has finished.
        updateBabyCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChildEvent(Child child) {
        if (child != null && babyCards != null && adapter != null) {
            boolean found = false;
            Child childTemp;
            for (BabyCard babyCard : babyCards) {
                childTemp = babyCard.getChild();
                if (childTemp != null && childTemp.getId().equals(child.getId())) {
                    found = true;
                    babyCard.setChild(child);
                    break;
                }
            }
            if (!found) {
                BabyCard card = new BabyCard(child);
                card.setCur(false);
                babyCards.add(card);
            }
            adapter.notifyDataSetChanged();

            List<Child> childList = new ArrayList<>();
            for (BabyCard babyCard : babyCards) {
                if (babyCard != null && babyCard.getChild() != null) {
                    childList.add(babyCard.getChild());
                }
            }
            UserInforUtil.setChildList(mContext, childList);

            MineItemHelper.saveAccountInfo();

            FloatControllerService.startFloatService(mContext, true, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(BindSuccessEvent event) {
        // A non-empty bind info opens the add-baby page; otherwise a bound event closes this page.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getBindInfo())) {
                AddBabyActivity.start(mContext);
            } else if (event.isBound()) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isGuest = UserInforUtil.isGuest();

        listView = findViewById(R.id.list);

        babyCards = new ArrayList<>();
        adapter = new BabyListAdapter(mContext, babyCards);
        adapter.setFrom3(from);

        // The footer is added before setAdapter, as older Android list views require.
        View footer = LayoutInflater.from(this).inflate(R.layout.my_babies_list_footer, listView, false);
        if (footer != null) {
            listView.addFooterView(footer);
            footerPadding = footer.findViewById(R.id.footer_padding);
            footer.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    // The add-baby page needs a logged-in member with a mobile number; without one
                    // the bind-phone page opens first, and its BindSuccessEvent later leads to the
                    // add-baby page.
                    if (Util.needLogin(mContext, false)) {
                        return;
                    }
                    Member mMember = UserInforUtil.getMember();
                    if (mMember != null && !TextUtils.isEmpty(mMember.getMobile())) {
                        AddBabyActivity.start(mContext);
                    } else {
                        RouterUtil.openBindPhoneTrue();
                    }
                }
            }));
        }

        listView.setAdapter(adapter);

        // Starts the database read; onPreExecute and onPostExecute show and hide the loading
        // dialog around it.
        RxUtil.executeAsync(null, this);

        // Runs alongside the database read; the lock and serverChildrenLoaded settle which one
        // finishes first.
        requestChildren();

        EventBusUtil.register(this);

        // Recorded after the first request so the onResume that follows onCreate does not request
        // again.
        lastLoginType = getLoginType();

        // The tip popup is shown 500 ms later, only when its show status allows it and the app was
        // updated from a lower version.
        if (getPopupWindowShowStatus("PopTipBabies") && ProfileUtil.isUpdateFromLowVersion(mContext)) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addPopupWindowViewResId(R.layout.pop_tip_babies);
                    showPopupWindow();
                }
            }, 500L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        LogUtil.d(TAG, "onRegisterLoginEvent");
        // Only a register or login through a third party closes this page.
        if (event != null && event.isRegisterOrLogin() && event.getThirdParty()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshOnLoginChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register in onCreate so no events arrive after destruction.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onPreExecute() {
        DialogUtil.showLoadingDialog(this);
    }

    @Override
    public void onPostExecute() {
        DialogUtil.dismissLoadingDialog(this);
    }
}
