/*
 * Shows media folders as a vertical list: each row has a thumbnail, the folder name and a media
 * count, and tapping a row shows a loading dialog and passes that folder's photo and video beans
 * to the registered listener. Folder data comes in through notifyDataSetChanged, which creates the
 * adapter on the first call and swaps its list on later calls. The adapter reads the outer view's
 * listener field when a row is clicked, not when it is bound, so a listener set after binding
 * still receives clicks.
 */
package com.garritro.babyhealth.biz.photo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.photo.model.SingleMideaDirectory;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;

public class MediaDirectoryView extends BaseLinearLayout {
    public static final String TAG = MediaDirectoryView.class.getSimpleName();
    private static final int TYPE_DATA_PREPARED = 0;
    private static final long MIN_FILE_SIZE = 20000L;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private DirectoryAdapter mDirectoryAdapter;
    public OnItemClickListener mOnItemClickListener;

    public MediaDirectoryView(Context context) {
        this(context, null);
    }

    public MediaDirectoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaDirectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Attaching the inflated layout to this view makes its children part of this view, which
        // is what lets findViewById below find the RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.media_direction_view, this, true);

        mRecyclerView = findViewById(R.id.rv_media_directory);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    /**
     * Removes the layout manager, after which the RecyclerView lays out no rows; no method in this
     * class sets one again.
     */
    public void clear() {
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(null);
        }
    }

    /**
     * The first call builds the adapter and attaches it; later calls replace the list and rebind
     * every row. The list is kept by reference, so later edits by the caller appear on the next
     * bind. Any Throwable is printed and swallowed, which leaves the previous rows on screen.
     */
    public void notifyDataSetChanged(ArrayList<SingleMideaDirectory> directories) {
        try {
            if (mDirectoryAdapter != null) {
                mDirectoryAdapter.setData(directories);
            } else {
                mDirectoryAdapter = new DirectoryAdapter(directories);
                mRecyclerView.setAdapter(mDirectoryAdapter);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private class DirectoryAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private ArrayList<SingleMideaDirectory> directories;

        public DirectoryAdapter(ArrayList<SingleMideaDirectory> directories) {
            this.directories = directories;
        }

        public void setData(ArrayList<SingleMideaDirectory> details) {
            this.directories = details;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
            // Binding only proceeds while the list reports a non-zero count through the same
            // helper that getItemCount uses.
            if (Util.getCount(directories) > 0) {
                final SingleMideaDirectory directory = directories.get(position);
                if (directory != null) {
                    // The directory's first image is used as the row thumbnail.
                    String firstImage = directory.medias.getImagePath(0);
                    // Image and texts are set only when both the directory path and the first
                    // image path are non-empty. Otherwise the row shows the placeholder image and
                    // empty texts.
                    if (!TextUtils.isEmpty(directory.directoryPath) && !TextUtils.isEmpty(firstImage)) {
                        ImageUtil.displayImage(ImageUtil.getPath(firstImage), holder.imageView, R.drawable.load_start);
                        // Only the last path segment is shown, so "/sdcard/DCIM/Camera" displays
                        // as "Camera".
                        holder.directoryNameView.setText(new File(directory.directoryPath).getName());
                        // The count is wrapped in parentheses, so a folder with 12 media shows
                        // "(12)".
                        holder.fileCountView.setText("(" + directory.medias.getMediaCounts() + ")");
                    } else {
                        // Holders are recycled, so resetting the image and both texts keeps a
                        // previous row's thumbnail and name from showing through.
                        ImageUtil.displayImage(null, holder.imageView, R.drawable.load_start);
                        holder.directoryNameView.setText("");
                        holder.fileCountView.setText("");
                    }

                    // Each bind replaces the click listener with one that captures this row's
                    // directory, so a recycled holder never reports the folder it showed before.
                    holder.backgroundView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            // A fast second tap returns here, before the loading dialog is shown.
                            if (ButtonClickUtil.isFastDoubleClick(v)) {
                                return;
                            }
                            if (mOnItemClickListener != null) {
                                // The dialog is shown before the listener runs, and nothing in
                                // this class dismisses it.
                                DialogUtil.showLoadingDialog(mContext);
                                mOnItemClickListener.onPhotosSelected(directory.medias.photoVideoBeans);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return Util.getCount(directories);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView adds row views to itself.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_directory, viewGroup, false);
            return new MyViewHolder(itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView directoryNameView;
        public TextView fileCountView;
        /**
         * The whole-row background, not the image, is the click target set in onBindViewHolder.
         */
        public View backgroundView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            directoryNameView = itemView.findViewById(R.id.tv_directory_name);
            fileCountView = itemView.findViewById(R.id.tv_directory_file_count);
            backgroundView = itemView.findViewById(R.id.rl_directory_bg);
        }
    }

    public interface OnItemClickListener {
        void onPhotosSelected(ArrayList<PhotoVideoBean> mediaFileBeans);
    }

    /**
     * Visibility is changed on the view passed in, while the rebind uses this instance's adapter.
     * A null argument does nothing, not even the rebind.
     */
    public void show(MediaDirectoryView mediaDirectoryView) {
        if (mediaDirectoryView != null) {
            mediaDirectoryView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mediaDirectoryView, VISIBLE);
            if (mDirectoryAdapter != null) {
                mDirectoryAdapter.notifyDataSetChanged();
            }
        }
    }
}
