/*
 * A long-click listener installed in init starts a drag: it records the position in dragFrom and
 * dims that cell. While dragFrom is set, onTouchEvent consumes every event. On up or cancel it
 * ends the drag, restores full alpha on the visible children and may report the drop. Nothing
 * moves while the finger is down; only the position under the finger at release counts.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A grid whose items can be reordered: long-press an item and drop it on another position; the
 * DropListener is told (from, to) and the adapter reorders its data. With setLastItemFixed the
 * last item (an "add" cell) can neither be moved nor be a drop target.
 */
public class DragGridView extends GridView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private boolean lastItemFixed = false;
    /**
     * INVALID_POSITION means no drag is in progress.
     */
    private int dragFrom = INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
        init();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (lastItemFixed && position == getCount() - 1) {
                    // Returning false leaves the long click unconsumed, so no drag starts on the
                    // fixed last cell.
                    return false;
                }
                dragFrom = position;
                view.setAlpha(0.5f);
                return true;
            }
        });
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setLastItemFixed(boolean fixed) {
        this.lastItemFixed = fixed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragFrom != INVALID_POSITION) {
            int a = ev.getActionMasked();
            if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                int from = dragFrom;
                dragFrom = INVALID_POSITION;
                for (int i = 0; i < getChildCount(); i++) {
                    // The dimmed view itself is not kept, so every visible child is reset to full
                    // alpha.
                    getChildAt(i).setAlpha(1f);
                }
                // A cancel, a release outside any item, a release on the starting cell, or a
                // release on the fixed last cell ends the drag without calling the listener.
                if (a == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != from
                        && !(lastItemFixed && to == getCount() - 1) && dropListener != null) {
                    dropListener.drop(from, to);
                }
                return true;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
