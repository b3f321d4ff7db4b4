/*
 * A fragment whose layout holds a KnowledgeWebView. newInstance stores the content string in the
 * fragment's arguments under "data", so it survives re-creation. onViewCreated looks up the web
 * view, reads that string back into mContent and logs it.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.LogUtil;

/**
 * Vip+ exclusive service
 */
public class VipExclusiveServiceFragment extends BaseFragment {
    private static final String TAG = "VipExclusiveServiceFragment";

    /**
     * Null until onViewCreated reads the "data" argument. It stays null if the fragment was built
     * without arguments.
     */
    String mContent;

    private KnowledgeWebView mWebView;
    private HeightChangedListener mHeightChangedListener;
    private int measuredHeight;
    private int height;

    /**
     * Creates a new instance whose arguments carry the given content under "data".
     */
    public static VipExclusiveServiceFragment newInstance(String course) {
        VipExclusiveServiceFragment f = new VipExclusiveServiceFragment();
        Bundle args = new Bundle();
        args.putString("data", course);
        f.setArguments(args);
        return f;
    }

    public int getHeight(){
        return height;
    }

    public void setHeightChangedListener(HeightChangedListener listener) {
        this.mHeightChangedListener = listener;
    }

    public void setMeasuredHeight(int measuredHeight) {
        this.measuredHeight = measuredHeight;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vip_exclusive_service_webview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // The cast assumes the layout's web_view element is a KnowledgeWebView. Any other view
        // type there throws ClassCastException.
        mWebView = (KnowledgeWebView) view.findViewById(R.id.web_view);
        if (getArguments() != null) {
            mContent = getArguments().getString("data");
        }
        LogUtil.d(TAG, "onViewCreated mContent: " + mContent);
    }

    /**
     * Callback shape carrying the previous and new height. The fragment only stores a listener of
     * this type, through setHeightChangedListener.
     */
    public interface HeightChangedListener{
        void onHeightChanged(int oldHeight, int newHeight);
    }
}
