/*
 * Shows the first step of creating a recipe. The user types a name of up to 30 characters, and the
 * right button opens RecipesAdd with that name. A name kept through ProfileUtil is put back on
 * every resume. Leaving with a non-empty field asks for confirmation first, then clears the kept
 * name and food. The screen stays open behind RecipesAdd and finishes itself when a
 * delete_recipe_release broadcast arrives.
 */
package com.garritro.babyhealth.biz.assistedfood;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;

public class AssistedFoodCreateName extends BaseActivity {
    /**
     * 最长30个字
     */
    private static final int MAX_NAME_LENGTH = 30;
    private EditText nameInput;

    /**
     * A null or empty content adds no extra, so onCreate leaves the input's hint unchanged.
     */
    public static void launch(Context context, String content) {
        Intent intent = new Intent(context, AssistedFoodCreateName.class);
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("content", content);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_assisted_food_create;
    }
    @Override
    public Object getTitleString() {
        return "创建食谱";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nameInput = (EditText) findViewById(R.id.foodname);
        if (getIntent().hasExtra("content")) {
            nameInput.setHint(getIntent().getStringExtra("content"));
        }
        // Attaches a watcher built with the 30-character limit.
        nameInput.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(MAX_NAME_LENGTH, true));

        // The action string must match the one checked in deleteRecipeReceiver, or the screen will
        // never close itself on delete.
        IntentFilter filter = new IntentFilter("delete_recipe_release");
        BroadcastUtil.registerBroadcastReceiver(activity, deleteRecipeReceiver, filter);
        setSwipeBackEnable(false);

        StatisticsUtil.onEvent(activity, "recipe_home", "创建食谱_输入食谱标题页PV");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. A non-empty stored name replaces whatever is in the field and
        // moves the cursor to its end, while an empty stored name leaves the field alone.
        String name = ProfileUtil.getSaveFoodName(this);
        if (!TextUtils.isEmpty(name)) {
            nameInput.setText(name);
            nameInput.setSelection(nameInput.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteRecipeReceiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(activity, deleteRecipeReceiver);
        }
    }

    /**
     * 返回键提示
     */
    private void handleBackPress() {
        // An empty field closes the screen at once without clearing anything stored; any text,
        // even only spaces, goes to the confirmation dialog.
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            finish();
            return;
        }
        confirmDiscard();
    }

    /**
     * 提示放弃当前食谱
     */
    private void confirmDiscard() {
        DialogUtil.simpleMsgCancelConfirmDialog(this, "确认要放弃本次操作吗？当前的食谱将不会被保存哦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }
                // Storing empty strings for both values means a later visit to this screen starts
                // with an empty field.
                ProfileUtil.setSaveFoodName(AssistedFoodCreateName.this, "");
                ProfileUtil.setSaveFood(AssistedFoodCreateName.this, "");
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed, which stops the default back handling from
        // closing the screen without the prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void initLeftButton(Button button) {
        super.initLeftButton(button);
        // Replaces the base listener with one that ignores fast double taps before running the
        // back logic.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return ;
                }
                handleBackPress();
            }
        });
    }

    @Override
    public void onLeftButtonClick(View v) {
        handleBackPress();
    }

    /**
     * 创建按钮文本设置
     */
    @Override
    public void initRightButton(Button button) {
        super.initRightButton(button);
        button.setText("下一步");
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);

        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return ;
        }

        // TextUtils.isEmpty treats a name of only spaces as non-empty, so such a name passes this
        // check.
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            ToastUtil.show(activity, "食谱名称不能为空");
            return;
        }

        // Passes the text untrimmed, and this activity is left running behind the next screen.
        RecipesAdd.startWithFoodName(activity, nameInput.getText().toString(), true);
    }

    private BroadcastReceiver deleteRecipeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; otherwise only the delete_recipe_release action, with a
            // non-null activity, finishes the screen.
            if (intent == null) {
                return;
            }
            if ("delete_recipe_release".equals(intent.getAction()) && activity != null) {
                activity.finish();
            }
        }
    };
}
