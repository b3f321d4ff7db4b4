/*
 * Renders one page of the record intro: a full-width image, a close button, a page indicator and,
 * on the last page, an add-record button. The page index comes from the "id" argument that
 * newInstance sets and onCreate reads. onViewCreated then picks the drawables, wires the taps and
 * scales the image and button geometry to the screen width. Taps either advance the hosting
 * RecordIntroduceActivity to the next page or finish it.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.RecordIntroduceActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 记录缺省页-单个Fragment的内容
 *
 */
public class RecordIntroduceFragment extends BaseFragment {

    /**
     * Zero-based page from 0 to 6; the last value, 6, turns on the final-page behaviour.
     */
    private int index = 0;

    private int[] drawableIds = new int[]{
            R.drawable.record1,
            R.drawable.record2,
            R.drawable.record3,
            R.drawable.record4,
            R.drawable.record5,
            R.drawable.record6,
            R.drawable.record7
    };

    public static RecordIntroduceFragment newInstance(int id) {
        RecordIntroduceFragment fragment = new RecordIntroduceFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.record_introduce_item;
    }

    private ImageView imageView;
    private ImageView closeView;
    private LinearLayout indicatorView;
    private ImageView addRecordView;

    public void updateIndicator() {
        // Does nothing unless the indicator has exactly one child per image, so a layout with a
        // different dot count is left unchanged.
        if (indicatorView == null || indicatorView.getChildCount() != drawableIds.length) {
            return;
        }
        for (int i = 0; i < drawableIds.length; i++) {
            indicatorView.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("id");
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        imageView = rootView.findViewById(R.id.image);
        closeView = rootView.findViewById(R.id.close);
        addRecordView = rootView.findViewById(R.id.add_record);

        // The last page uses a different close drawable.
        closeView.setBackgroundResource(index == drawableIds.length - 1 ? R.drawable.record_close2 : R.drawable.record_close1);
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v) && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v) && getActivity() != null) {
                    // On the last page the image tap finishes the activity; otherwise it advances
                    // one page through a cast that requires the host to be
                    // RecordIntroduceActivity.
                    if (index == drawableIds.length - 1) {
                        getActivity().finish();
                    } else {
                        ((RecordIntroduceActivity) getActivity()).setCurrentPage(index + 1);
                    }
                }
            }
        });

        // The add-record button is made visible and wired only on the last page; on other pages
        // its visibility stays as the layout sets it.
        if (index == drawableIds.length - 1) {
            addRecordView.setVisibility(View.VISIBLE);
            addRecordView.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v) && getActivity() != null) {
                        // Opens the add-record screen and then closes the intro.
                        RouterUtil.openAddRecordDefault(getActivity());
                        getActivity().finish();
                    }
                }
            });
        }

        indicatorView = rootView.findViewById(R.id.indicator_view);
        updateIndicator();

        BitmapFactory.Options option = new BitmapFactory.Options();
        // Reads only the image size without decoding pixels, so only outWidth and outHeight get
        // filled.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), drawableIds[index], option);
        // If the size cannot be read, the image is not loaded and the layout keeps its default
        // sizes.
        if (option.outWidth > 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // This ratio converts image pixels to screen pixels: with a 1080-pixel-wide screen and
            // a 750x1334 image it is 1.44, and the image height becomes 1920.
            float ratioHW = 1.0f * getResources().getDisplayMetrics().widthPixels / option.outWidth;
            param.height = (int) (option.outHeight * ratioHW);
            ImageUtil.displayImage("drawable://" + drawableIds[index], imageView);

            param = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
            // The margins and button size are scaled by the same ratio, so they act as lengths
            // measured on the source image: with a ratio of 1.44 the close margin is 184, the
            // bottom margin 371 and the button 917 by 178.
            param.rightMargin = (int) (ratioHW * 128);

            param = (RelativeLayout.LayoutParams) addRecordView.getLayoutParams();
            param.bottomMargin = (int) (ratioHW * 258);
            param.width = (int) (ratioHW * 637);
            param.height = (int) (ratioHW * 124);
        }

    }
}
