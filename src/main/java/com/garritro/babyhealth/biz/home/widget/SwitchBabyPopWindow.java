/*
 * Builds a popup whose content is a vertical column of text rows, one for each non-null child
 * returned by UserInforUtil.getChildren. The rows are built once, in the constructor. Tapping a
 * row dismisses the popup. If the picked child's id differs from current's, that child becomes the
 * current child, a statistics event records the switch together with from, and an
 * UpdateCurrChildEvent is posted.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;

import java.util.List;

/**
 * The drop-down under the record page title listing the account's babies (and pregnancy); picking
 * another one makes it the current child and tells the pages to reload.
 */
public class SwitchBabyPopWindow extends PopupWindow {

    private final Context context;
    private final Child current;
    private final int from;

    /**
     * @param current the current child (marked in the list)
     * @param from    where it was opened (statistics)
     */
    public SwitchBabyPopWindow(Context context, Child current, int from) {
        super(context);
        this.context = context;
        this.current = current;
        this.from = from;
        // Wraps its content, so the width is the widest label plus padding.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, touchable outside and having a non-null background lets a tap outside,
        // or Back, dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The rows come from the children known at construction; later changes do not update an
        // open popup.
        setContentView(buildList());
    }

    private View buildList() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        List<Child> children = UserInforUtil.getChildren();
        if (children != null) {
            for (final Child child : children) {
                if (child == null) {
                    continue;
                }
                TextView item = new TextView(context);
                // Rows get double padding at the sides: with pad at 12 dp, that is 24 dp left and
                // right and 12 dp top and bottom.
                item.setPadding(pad * 2, pad, pad * 2, pad);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // The current child is matched by id, not by object identity, and its row is drawn
                // in the highlight colour.
                boolean selected = current != null && TextUtils.equals(current.getId(), child.getId());
                item.setTextColor(Color.parseColor(selected ? "#55CEAC" : "#333333"));
                // A pregnancy entry always gets the fixed pregnancy label; a baby without a name
                // gets the fixed fallback label.
                String name = child.isGestation() ? "孕期" : child.getBabyName();
                item.setText(TextUtils.isEmpty(name) ? "宝宝" : name);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(child);
                    }
                });
                list.addView(item);
            }
        }
        return list;
    }

    private void select(Child child) {
        // Dismisses first, so picking the current child still closes the popup; that case then
        // returns with no change and no event.
        dismiss();
        if (current != null && TextUtils.equals(current.getId(), child.getId())) {
            return;
        }
        UserInforUtil.setCurChild(child);
        StatisticsUtil.onEvent(context, "record", "切换宝宝" + from);
        // The first four flags are always true; the last is true only for a born baby and false
        // for the pregnancy entry.
        EventBusUtil.post(new UpdateCurrChildEvent(true, true, true, true, !child.isGestation()));
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }
}
