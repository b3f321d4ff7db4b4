/*
 * A layout whose inflated children save, share_image, cancel and menu_view each hide the whole
 * view when clicked and then report the choice to the listener given to setListener. Save and
 * share clicks go through WithoutDoubleClickCheckListener. Cancel and menu_view clicks use plain
 * listeners that also record the click with VdsAgent and StatisticsUtil. Both cancel and menu_view
 * lead to the same cancel() callback.
 */
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ImageLongClickView extends BaseRelativeLayout {

    /**
     * Read at click time, so it may be set before or after inflation; while it is null, clicks
     * only hide the view.
     */
    private GestureImageLongClickProcessListener listener;

    public ImageLongClickView(Context context) {
        this(context, null);
    }

    public ImageLongClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLongClickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Children are looked up only after inflation has finished; an id absent from the inflated
        // layout is skipped rather than causing a failure.
        super.onFinishInflate();

        View view = findViewById(R.id.save);
        if (view != null) {
            view.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    // The view is hidden before the callback runs, so the listener already sees it
                    // gone; VdsAgent is told about the visibility change separately.
                    setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ImageLongClickView.this, View.GONE);
                    if (listener != null) {
                        listener.onSave();
                    }
                }
            }));
        }

        view = findViewById(R.id.share_image);
        if (view != null) {
            view.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ImageLongClickView.this, View.GONE);
                    if (listener != null) {
                        listener.onShare();
                    }
                }
            }));
        }

        view = findViewById(R.id.cancel);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ImageLongClickView.this, View.GONE);
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            });
        }

        // menu_view behaves exactly like cancel: it hides the view and reports cancel() rather
        // than having a callback of its own.
        view = findViewById(R.id.menu_view);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ImageLongClickView.this, View.GONE);
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            });
        }
    }

    public void setListener(GestureImageLongClickProcessListener listener) {
        this.listener = listener;
    }
}
