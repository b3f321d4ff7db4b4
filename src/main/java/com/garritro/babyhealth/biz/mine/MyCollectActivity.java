/*
 * Runs the favourites screen, which pairs a search box with a MyCollectFragment that shows the
 * items. The search button toggles on mAlreadySearch: it either sends the box text to the
 * fragment's search or resets everything through clearSearch. The keyboard's search action, the
 * cleared-input callback and every back path (left button, onLeftButtonClick, hardware back)
 * change the same flag and button text. On a back press, a non-empty box is cleared first, and
 * only an empty box closes the screen.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.MyCollectFragment;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.ClearEditTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Route(path = "/mine/favorite")
public class MyCollectActivity extends BaseActivity implements ClearEditTextView.CleanInputTextListener {

    /**
     * Holds the search text; the back paths check whether it is empty to decide between clearing
     * and finishing.
     */
    private ClearEditTextView mSearchEdit;

    private TextView mSearchBtnView;

    private MyCollectFragment mCollectFragment;

    /**
     * True while a keyword search is showing, which makes the next button tap clear the search
     * instead of running one.
     */
    private boolean mAlreadySearch;

    @Override
    public void initLeftButton(Button leftButton) {
        super.initLeftButton(leftButton);
        // Replaces the default left-button handler, so a tap runs the clear-or-finish logic and
        // double taps are filtered out.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    onBackButtonClick();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window so the focused box stays visible when the keyboard opens,
        // rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mSearchEdit = findViewById(R.id.search_title_edit);
        mSearchEdit.setCleanInputTextListener(this);

        mSearchBtnView = (TextView) findViewById(R.id.search_btn_view);
        mCollectFragment = new MyCollectFragment();
        // The fragment is kept in a field because the search, clear and cleared-input paths all
        // call into it.
        replace(R.id.collect_body, mCollectFragment);
        mSearchBtnView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // The fragment is set just above, so this check only matters if the field is later
                // reset.
                if (mCollectFragment == null) {
                    return;
                }

                // The same button acts as a toggle: in search mode it resets the button, the box
                // and the fragment's keyword.
                if (mAlreadySearch) {
                    clearSearch();
                } else {
                    if (mSearchEdit != null) {
                        // The search runs even on empty text, but search mode is entered only for
                        // non-empty text. An empty search therefore leaves the button as a search
                        // button.
                        mCollectFragment.search(mSearchEdit.getText().toString());

                        if (!TextUtils.isEmpty(mSearchEdit.getText().toString())) {
                            mAlreadySearch = true;
                            mSearchBtnView.setText("取消");
                        }
                    }
                }
            }
        });

        //主动处理Search键
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Unlike the button path, this marks search mode even when the box is empty. It
                // returns false in every case, so the action is reported as not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mCollectFragment == null) {
                        return false;
                    }
                    mCollectFragment.search(mSearchEdit.getText().toString());
                    mSearchBtnView.setText("取消");
                    mAlreadySearch = true;
                }
                return false;
            }
        });
        showTitleDivider(false);
    }

    /**
     * Checks the box text rather than mAlreadySearch, so typed but unsearched text is also cleared
     * on the first back press. A second press with an empty box finishes.
     */
    private void onBackButtonClick() {
        if (mSearchEdit != null && !TextUtils.isEmpty(mSearchEdit.getText().toString())) {
            clearSearch();
        } else {
            finish();
        }
    }

    /**
     * Only resets the flag and label; the box text and the fragment's keyword are left as they
     * are.
     */
    private void cancelSearch() {
        mAlreadySearch = false;
        if (mSearchBtnView != null) {
            mSearchBtnView.setText("搜索");
        }
    }

    /** Leaves search mode: resets the button, clears the box, shows all items. */
    private void clearSearch() {
        // Reads both mSearchEdit and mCollectFragment without null checks, so it relies on
        // onCreate having set them.
        cancelSearch();
        mSearchEdit.setText("");
        mCollectFragment.updateKeyword("");
    }

    // Input was cleared: reset the search state and show all items again
    @Override
    public void onCleanInputText() {
        cancelSearch();
        if (mCollectFragment != null) {
            mCollectFragment.updateKeyword("");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so a back press follows the same clear-then-finish order as the
        // title button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackButtonClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_mine_my_collect;
    }

    @Override
    public Object getTitleString() {
        return "我的收藏";
    }

    /**
     * Runs the same double-tap filter and back logic after the base class handles the click.
     */
    @Override
    public void onLeftButtonClick(View v) {
        super.onLeftButtonClick(v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            onBackButtonClick();
        }
    }
}
