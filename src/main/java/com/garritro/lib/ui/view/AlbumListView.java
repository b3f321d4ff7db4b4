/*
 * A vertical LinearLayout that holds a ListView of albums built from a flat list of photo or video
 * entries. constructAlbumList groups the entries by the name of their parent folder, puts an album
 * holding all items first, and hands the list to a new AlbumsAdapter. A tap on a row looks up the
 * same position in mList and reports that album to the listener. Until constructAlbumList has run
 * there are no albums to select, and an empty input hides the whole view.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.model.AlbumInfo;
import com.garritro.lib.ui.adapter.AlbumsAdapter;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册列表
 */
public class AlbumListView extends LinearLayout {

    /**
     * Albums in display order; the adapter and the click handler share this list, so row positions
     * match entries.
     */
    private List<AlbumInfo> mList;
    private AlbumsAdapter mAdapter;
    private ListView mListView;
    @Nullable
    private OnAlbumSelectListener mListener;

    /**
     * Optional caller text attached to the debug event that is sent when an index error stops the
     * grouping.
     */
    private StringBuilder logBuilder = null;

    public AlbumListView(Context context) {
        this(context, null);
    }

    public AlbumListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching, so the null check can run before addView makes it this
        // layout's only child.
        View convertView = LayoutInflater.from(context).inflate(R.layout.album_list, this, false);

        if (null != convertView) {
            mListView = convertView.findViewById(R.id.albums_list);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Both calls report the click to analytics before the album is looked up.
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    StatisticsUtil.onItemClick(parent, view, position, id);
                    // A position with no album, or no listener set, makes the tap do nothing
                    // beyond the analytics calls.
                    AlbumInfo albumInfo = Util.getItem(mList, position);
                    if (null != albumInfo && null != mListener) {
                        mListener.onAlbumSelected(albumInfo);
                    }
                }
            });

            addView(convertView);
        }
    }

    /**
     * 构造相册列表
     *
     * @param isImage     是否是图片
     * @param posPhotoBeans 图片或视频列表
     */
    public void constructAlbumList(boolean isImage, List<PosPhotoBean> posPhotoBeans) {
        int size = Util.getCount(posPhotoBeans);
        if (size > 0) {
            if (null == mList) {
                mList = new ArrayList<>();
            }
            // The list is reused and cleared, so a second call replaces the albums instead of
            // appending to them.
            mList.clear();

            String memberId = UserInforUtil.getMemberStrId();
            // LinkedHashMap keeps the folders in the order in which each one's first entry
            // appears.
            LinkedHashMap<String, List<PosPhotoBean>> imageFolders = new LinkedHashMap<>();
            int total = 0;
            for (int i = 0; i < size; i++) {
                try {
                    PosPhotoBean posPhotoBean = Util.getItem(posPhotoBeans, i);
                    if (null != posPhotoBean) {
                        String path = posPhotoBean.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            // total counts only entries with a non-empty path and becomes the
                            // count of the all-items album.
                            total++;

                            File imageFile = new File(path);
                            String imageParentPath = imageFile.getParent();
                            // The key is the last segment of the parent path:
                            // /sdcard/DCIM/Camera/a.jpg gives Camera. Folders with the same final
                            // name under different parents share one album.
                            int lastSeparator = imageParentPath.lastIndexOf(File.separator);
                            if (lastSeparator != -1) {
                                imageParentPath = imageParentPath.substring(lastSeparator + 1);
                            }

                            if (imageFolders.containsKey(imageParentPath)) {
                                List<PosPhotoBean> images = imageFolders.get(imageParentPath);
                                images.add(posPhotoBean);
                            } else {
                                List<PosPhotoBean> images = new ArrayList<>();
                                images.add(posPhotoBean);
                                imageFolders.put(imageParentPath, images);
                            }
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    // The loop stops at the first index error, after a debug event carrying the
                    // list size, the failing index and the log text; folders collected up to that
                    // point are still shown.
                    e.printStackTrace();
                    StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_DEBUG,
                            "IndexOutOfBoundsException", memberId,
                            String.valueOf(size), String.valueOf(i),
                            logBuilder == null ? "" : logBuilder.toString());
                    break;
                }
            }

            AlbumInfo albumInfo = new AlbumInfo(getContext().getString(isImage ? R.string.all_albums : R.string.all_videos), total);
            // The all-items album carries the whole input list, including entries skipped above,
            // while its count is total.
            albumInfo.setList(posPhotoBeans);
            mList.add(albumInfo);

            for (String key : imageFolders.keySet()) {
                AlbumInfo albumInfo1 = new AlbumInfo(key, imageFolders.get(key).size());
                albumInfo1.setList(imageFolders.get(key));
                mList.add(albumInfo1);
            }
        } else {
            // With no entries, mList keeps whatever it held before, and only the view is hidden.
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        }

        // The adapter is rebuilt on every call, including calls with empty input.
        mAdapter = new AlbumsAdapter(getContext(), mList);
        mListView.setAdapter(mAdapter);
    }

    public boolean isEmpty() {
        // True when the album list has no entries.
        return Util.getCount(mList) == 0;
    }

    public void setLogBuilder(StringBuilder logBuilder) {
        this.logBuilder = logBuilder;
    }

    public void setSelectListener(OnAlbumSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnAlbumSelectListener {

        void onAlbumSelected(AlbumInfo album);
    }
}
