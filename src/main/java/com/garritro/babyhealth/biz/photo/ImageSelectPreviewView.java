/*
 * Full-screen preview for picking photos: a ViewPager over the photo list with a page index, a
 * select toggle, and confirm and back buttons. setData must be called first. It shares the
 * caller's photo and selected lists and builds an adapter that skips photos[0], so page p always
 * means photos[p+1] throughout this class. Toggling selection updates both the photo's flag and
 * the selected list in place. Every user action is reported through PreviewActionListener, which
 * is also handed the ok button to restyle.
 */
package com.garritro.babyhealth.biz.photo;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ImageSelectPreviewView extends RelativeLayout {

    private ViewPager pager;
    private TextView indexText;
    private ImageView selectImage;
    private TextView okButton;

    private ImagePreviewPagerAdapter pagerAdapter;

    private List<PosPhotoBean> photos;
    private List<PosPhotoBean> selectedPhotos;

    /**
     * Receives back, confirm and selection events. Every button handler skips it when it is null.
     */
    private PreviewActionListener actionListener;

    /**
     * Kept so removePageChangeListener can detach it later.
     */
    private ViewPager.OnPageChangeListener pageListener;

    /**
     * Page total shown in the index text. It is set in setData and recomputed by
     * notifyDataChanged.
     */
    private int totalCount;

    public ImageSelectPreviewView(Context context) {
        this(context, null);
    }

    public ImageSelectPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.image_preview, this, true);
        pager = (ViewPager) findViewById(R.id.pager);
        indexText = (TextView) findViewById(R.id.index);
        findViewById(R.id.image_preview_back_layout).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ButtonClickUtil.isFastDoubleClick(v)){
                    return;
                }
                if(actionListener != null){
                    actionListener.onBack();
                }
            }
        });
        // This listener reads photos, so it relies on setData having run before any page is
        // selected.
        pager.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page position plus one reaches the photo behind the page, and it is also the
                // 1-based page number in the index text. For example, page 0 shows photos[1] and
                // reads "1/4" when there are four pages.
                updateSelectImage(photos.get(position + 1).isSelected());
                if (indexText != null) {
                    indexText.setText((position + 1) + "/" + totalCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        selectImage = (ImageView) findViewById(R.id.select);
        selectImage.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ButtonClickUtil.isFastDoubleClick(v)){
                    return;
                }
                boolean selected = false;
                if(photos != null && pager != null && selectedPhotos != null){
                    // Applies the same page-to-photo shift as onPageSelected.
                    int position = pager.getCurrentItem() + 1;
                    // Flips the photo's flag and mirrors it in the shared selected list, adding or
                    // removing the same bean instance.
                    selected = !photos.get(position).isSelected();
                    photos.get(position).setIsSelected(selected);
                    if(selected){
                        selectedPhotos.add(photos.get(position));
                    }else{
                        selectedPhotos.remove(photos.get(position));
                    }
                    updateSelectImage(selected);
                }
                // The listener is still told, with selected false, when setData has not run.
                if(actionListener != null){
                    actionListener.onSelectChanged(okButton, selected);
                }
            }
        });
        okButton = (TextView) findViewById(R.id.ok);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(final View v) {
                VdsAgent.onClick(this, v);
                if(ButtonClickUtil.isFastDoubleClick(v)){
                    return;
                }
                if(actionListener != null){
                    actionListener.onConfirm();
                }
            }
        });
        // The finish view confirms in the same way as the ok button.
        findViewById(R.id.finish).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(final View v) {
                VdsAgent.onClick(this, v);
                if(ButtonClickUtil.isFastDoubleClick(v)){
                    return;
                }
                if(actionListener != null){
                    actionListener.onConfirm();
                }
            }
        });
    }

    public void removePageChangeListener(){
        if(pager != null && pageListener != null){
            pager.removeOnPageChangeListener(pageListener);
        }
    }

    public ViewPager getPager(){
        return pager;
    }

    /**
     * Call this after the photo list changes. The adapter rebuilds its pages, then totalCount and
     * the index text are taken from the new page count and the current item.
     */
    public void notifyDataChanged(){
        if(pagerAdapter != null){
            pagerAdapter.notifyDataSetChanged();
            totalCount = pagerAdapter.getCount();
            if (indexText != null) {
                indexText.setText((pager.getCurrentItem() + 1) + "/" + totalCount);
            }
        }
    }

    public void setData(Context context, List<PosPhotoBean> photos, List<PosPhotoBean> selectedPhotos, PreviewActionListener actionListener) {
        this.photos = photos;
        // The context must be a FragmentActivity, because the adapter needs its support fragment
        // manager.
        pagerAdapter = new ImagePreviewPagerAdapter(((FragmentActivity)context).getSupportFragmentManager(), photos);
        // Skips photos[0]; every index in this class assumes this shift.
        pagerAdapter.setIncludeLast(false);
        pager.setAdapter(pagerAdapter);
        this.selectedPhotos = selectedPhotos;
        this.actionListener = actionListener;
        totalCount = pagerAdapter.getCount();
    }

    /**
     * Photo i is shown on page i - 1. For example, a match at photos[3] opens page 2, updates the
     * toggle and sets the ok button text to the selected count. If nothing matches, the pager is
     * left unchanged. imageUri must be non-null, because equals is called on it.
     */
    public void setCurPositionByImageUri(String imageUri) {
        if (Util.getCount(photos) > 0) {
            int i = 0;
            for (PosPhotoBean pic : photos) {
                if(imageUri.equals(pic.getPath())){
                    pager.setCurrentItem(i - 1);
                    updateSelectImage(pic.isSelected());
                    if(okButton != null){
                        okButton.setText(String.valueOf(Util.getCount(selectedPhotos)));
                    }
                    break;
                }else{
                    i++;
                }
            }
        }
    }

    /*更新选择状态。*/
    public void updateSelectImage(boolean isSelected) {
        if (selectImage != null) {
            // The image is loaded through ImageUtil from a drawable URI, with the unselected
            // drawable as the fallback.
            ImageUtil.displayImage("drawable://" + (isSelected ? R.drawable.yixuan : R.drawable.xuanze),
                    selectImage, R.drawable.xuanze);
        }
    }

    public interface PreviewActionListener{
        void onConfirm();
        void onBack();
        void onSelectChanged(TextView okButton, boolean isSelected);
    }
}
