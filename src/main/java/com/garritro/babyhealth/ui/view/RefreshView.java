/*
 * A clickable overlay, hidden at first, that shows an image, a notice and a suggested fix. A click
 * anywhere on it calls the registered RefreshListener, and the owner shows or hides it with
 * setContentVisible.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;

public class RefreshView extends RelativeLayout implements View.OnClickListener {

    private ImageView image;
    private TextView notice;
    private TextView solution;

    private RefreshListener refreshListener;

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(this);
        setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        // Child views are looked up once inflation ends, so calling showNotice before then meets
        // null fields.
        super.onFinishInflate();
        image = (ImageView) findViewById(R.id.image);
        notice = (TextView) findViewById(R.id.notice);
        solution = (TextView) findViewById(R.id.solution);
    }

    public void showNotice(int drawable, String noticeStr, String solutionStr) {
        image.setImageResource(drawable);
        notice.setText(noticeStr);
        solution.setText(solutionStr);
    }

    public void setContentVisible(boolean show) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are ignored.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
