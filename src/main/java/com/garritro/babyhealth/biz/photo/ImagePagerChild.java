/*
 * A Fragment that shows one image page of a pager. Still images go in a zoomable GestureImageView;
 * paths ending in "gif" go in a GifImageView. newInstance stores the path and position in the
 * fragment arguments, and onViewCreated reads the path back and picks the view. A tap on either
 * view finishes the host activity, and a long press asks an ImagePreviewActivity host to show its
 * menu. getCurrentBitmap exposes the still image's bitmap, and lifecycle and visibility callbacks
 * are forwarded to the VdsAgent analytics agent.
 */
package com.garritro.babyhealth.biz.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garritro.lib.R;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.polites.android.GestureImageView;
import com.polites.android.GestureImageViewLongClickListener;

import pl.droidsonroids.gif.GifImageView;

@Instrumented
public class ImagePagerChild extends Fragment implements GestureImageViewLongClickListener {

    private String imagePath;

    private GestureImageView imageView;

    private GifImageView gifImageView;

    /**
     * Case-sensitive check of the last three characters: "a.gif" is true, "a.GIF" is false, and
     * empty paths or paths shorter than 3 characters are false.
     */
    private boolean isGif(String path) {
        if (!TextUtils.isEmpty(path) && path.length() >= 3) {
            return "gif".equals(path.substring(path.length() - 3));
        }
        return false;
    }

    /**
     * Called by the gesture view on long press; does nothing when the host is not an
     * ImagePreviewActivity.
     */
    public void longClick() {
        if (getActivity() instanceof ImagePreviewActivity) {
            ((ImagePreviewActivity) getActivity()).showLongClickMenu();
        }
    }

    /**
     * Fragment arguments survive recreation by the framework, so onViewCreated reads the path from
     * them rather than from a constructor or field.
     */
    public static ImagePagerChild newInstance(int position, String iamgePath) {
        ImagePagerChild f = new ImagePagerChild();
        Bundle args = new Bundle();
        args.putString("cur_path", iamgePath);
        args.putInt("EventPosition", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_preview_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            imagePath = getArguments().getString("cur_path");
        }

        imageView = view.findViewById(R.id.image);
        // A null path counts as not a GIF, but the inner check then skips all setup, leaving the
        // still view blank.
        if (!isGif(imagePath)) {
            if (imageView != null && imagePath != null) {
                if (getActivity() instanceof ImagePreviewActivity) {
                    // Hands the gesture view the hosting activity's pager. With any other host
                    // type, no parent view is set.
                    imageView.setParentView(((ImagePreviewActivity) getActivity()).getViewPager());
                } else if (getActivity() instanceof CaptureImageSelectActivity) {
                    imageView.setParentView(((CaptureImageSelectActivity) getActivity()).getPager2());
                }
                // A single tap closes the host, ignoring taps that count as fast double clicks.
                imageView.setOnClickListener(view1 -> {
                    if (ButtonClickUtil.isFastDoubleClick(view1))
                        return;
                    Util.finish(getActivity());
                });
                imageView.setLongClickProcessListener(this);
                ImageUtil.displayImage(ImageUtil.getPath(imagePath), imageView, R.drawable.nopicture, false);
            }
        } else {
            // In the GIF case the still view is hidden but keeps its reference, so
            // getCurrentBitmap still inspects it.
            if (null != imageView) {
                imageView.setVisibility(View.GONE);
            }
            gifImageView = view.findViewById(R.id.gif_image);
            if (gifImageView != null) {
                ImageUtil.displayImage(imagePath, gifImageView);
                gifImageView.setVisibility(View.VISIBLE);
                gifImageView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> Util.finish(getActivity())));
                // Returns true on both paths, so the long press is consumed even when it is
                // ignored as a fast repeat.
                gifImageView.setOnLongClickListener(v -> {
                    if (ButtonClickUtil.isFastDoubleClick(v))
                        return true;
                    if (getActivity() instanceof ImagePreviewActivity) {
                        ((ImagePreviewActivity) getActivity()).showLongClickMenu();
                    }
                    return true;
                });
            }
        }
    }

    /**
     * Returns null if the view is missing, if its drawable is not a BitmapDrawable, or if anything
     * throws. Otherwise it returns the drawable's own bitmap.
     */
    public Bitmap getCurrentBitmap() {
        try {
            if (null == imageView) {
                return null;
            }
            if (imageView.getDrawable() instanceof BitmapDrawable) {
                Bitmap originBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                return originBitmap;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each lifecycle or visibility override calls super first, then reports the same event to
        // VdsAgent.
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
}
