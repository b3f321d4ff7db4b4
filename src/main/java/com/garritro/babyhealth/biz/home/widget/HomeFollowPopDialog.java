/*
 * A builder for a full-screen hint dialog. It positions an icon by the given top and right
 * margins, and any tap on the layout dismisses it.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

public class HomeFollowPopDialog extends BaseDialogBuilder{
    private RelativeLayout followDialogLayout;
    /**
     * Both margins stay 0 when the single-argument constructor is used.
     */
    int marginTop;
    int marginRight;

    public HomeFollowPopDialog(@NonNull Context context){
        super(context);
    }

    public HomeFollowPopDialog(Context context, int marginTop, int marginRight){
        this(context);
        this.marginTop = marginTop;
        this.marginRight = marginRight;
    }


    @Override
    protected View createContentView(Dialog dialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.tip_home_tab_sign, null, false);
        followDialogLayout = view.findViewById(R.id.follow_dialog_layout);
        ImageView iv = view.findViewById(R.id.follow_icon_view);
        // Only the top and right margins are set; left and bottom stay 0.
        UIUtil.setRelativeLayoutMargin(iv, 0, marginTop, marginRight, 0);
        followDialogLayout.setOnClickListener(v -> {
            dismiss();
        });
        setGravity(Gravity.LEFT);
        // Screen width and real height make the dialog cover the whole display, so the margins
        // place the icon relative to the screen edges.
        setWidth(ScreenUtil.getScreenWidth(getContext()));
        setHeight(ScreenUtil.getRealHight(getContext()));
        return view;
    }
}
