/*
 * Builds and shows a bottom-sheet menu made of two horizontal rows of items, each item identified
 * by a string key from Content. The key decides the item's label, taken from the coup_menu string
 * array, its icon, and which OnBottomMenuClickListener method a tap calls; the open dialog is
 * passed along so the caller can act on it. createDialogFromKeys turns key arrays into Content
 * lists for createDialog, which wires one adapter per row and shows the dialog. The collected
 * state affects only the second row's collection icon.
 */
package com.garritro.babyhealth.biz.coup.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.biz.bottommenu.BottomMenuUtil;
import com.garritro.lib.ui.view.BaseRecyclerView;
import com.garritro.lib.ui.view.BottomDialog;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class CoupBottomUtil {

    private static final String TAG = "CoupBottomUtil";


    /**
     * Shows the dialog and returns it, or returns null if anything thrown during building or
     * showing is caught, so callers must check for null. items fill the first row and items2 the
     * second.
     */
    public static BottomDialog createDialog(Activity context, boolean isCollectioned, List<Content> items,
                                            List<Content> items2,
                                            OnBottomMenuClickListener clickListener,
                                            @Nullable DialogInterface.OnDismissListener cancelListener) {
        try {
            BottomDialog dialog = new BottomDialog.Builder(context).setAnimated(true).setCanceledOnTouchOutside(true)
                    .setLayoutId(R.layout.dialog_coup_bottom_menu)
                    .setDismissListener(cancelListener)
                    .build();

            BaseRecyclerView list1 = dialog.findViewById(R.id.list1);
            BaseRecyclerView list2 = dialog.findViewById(R.id.list2);

            // Each RecyclerView gets its own LayoutManager because one LayoutManager cannot be
            // attached to two RecyclerViews.
            LinearLayoutManager layout = new LinearLayoutManager(context);
            LinearLayoutManager layout2 = new LinearLayoutManager(context);
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
            layout2.setOrientation(LinearLayoutManager.HORIZONTAL);
            list1.setLayoutManager(layout);
            list2.setLayoutManager(layout2);

            // The first row's adapter keeps collected at its default false, so a collection key
            // placed in items always shows the not-collected icon.
            BottomAdapter adapter = new BottomAdapter(context, dialog, items, clickListener);
            list1.setAdapter(adapter);

            BottomAdapter adapter2 = new BottomAdapter(context, dialog, items2, clickListener);
            // Set before setAdapter so the value is already in place when the second row first
            // binds.
            adapter2.setCollected(isCollectioned);
            list2.setAdapter(adapter2);
            dialog.show();
            // Called after show so the analytics agent records the dialog as displayed.
            VdsAgent.showDialog(dialog);
            return dialog;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Wraps each key in a Content with only key set, keeping array order; for example, {"qq",
     * "weixin"} yields two items shown in that order. Both arrays must be non-null for the loops.
     */
    public static BottomDialog createDialogFromKeys(Activity context, boolean isCollectioned,
                                                    String[] menus1, String[] menus2,
                                                    OnBottomMenuClickListener clickListener,
                                                    DialogInterface.OnDismissListener cancelListener) {
        List<Content> items = new ArrayList<>();
        for (String key : menus1) {
            Content content = new Content();
            content.key = key;
            items.add(content);
        }
        List<Content> items2 = new ArrayList<>();
        for (String key : menus2) {
            Content content = new Content();
            content.key = key;
            items2.add(content);
        }
        return createDialog(context, isCollectioned, items, items2, clickListener, cancelListener);
    }

    /**
     * One adapter per row; it keeps the dialog only to hand it to listener callbacks, and nothing
     * here dismisses the dialog on a tap.
     */
    public static class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.MenuViewHolder> {
        private List<Content> items;
        private Context context;
        private BottomDialog dialog;
        /**
         * Read at bind time to choose between the two collection icons.
         */
        private boolean collected;
        /**
         * Labels are read by fixed index up to 19, so the coup_menu array needs at least 20
         * entries.
         */
        private final String[] menuLabels;
        private CoupBottomUtil.OnBottomMenuClickListener listener;

        public BottomAdapter(Context context, BottomDialog dialog, List<Content> items, CoupBottomUtil.OnBottomMenuClickListener listener) {
            this.items = items;
            this.dialog = dialog;
            this.context = context;
            this.listener = listener;
            menuLabels = context.getResources().getStringArray(R.array.coup_menu);
        }

        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the item's layout params come from the RecyclerView's
            // defaults.
            View v = View.inflate(context, R.layout.coup_bottom_item, null);
            return new MenuViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder menuViewHolder, int i) {
            Content mItem = items.get(i);
            String key = mItem.key;
            // A null or empty key leaves the holder unbound, with no text, icon or click listener
            // set.
            if (!TextUtils.isEmpty(key)) {
                // Zero marks an unrecognised key; the check below then skips binding.
                int defaultImageId = 0;
                String title = "";
                switch (key) {
                    // Publish-again uses the same icon as write but a different label (14 rather
                    // than 12).
                    case Content.publishAgainKey:
                        title = menuLabels[14];
                        defaultImageId = R.drawable.coup_menu_item_white;
                        break;
                    case Content.openCommentKey:
                        title = menuLabels[17];
                        defaultImageId = R.drawable.coup_menu_item_open_comment;
                        break;
                    case Content.closeCommentKey:
                        title = menuLabels[16];
                        defaultImageId = R.drawable.coup_menu_item_close_comment;
                        break;
                    case Content.showCommentKey:
                        title = menuLabels[19];
                        defaultImageId = R.drawable.coup_menu_item_show_comment;
                        break;
                    case Content.hideCommentKey:
                        title = menuLabels[18];
                        defaultImageId = R.drawable.coup_menu_item_hide_comment;
                        break;
                    case Content.collectionKey:
                        title = menuLabels[8];
                        // Same label either way; only the icon reflects the collected state.
                        if (this.collected) {
                            defaultImageId = R.drawable.coup_menu_item_collectioned;
                        } else {
                            defaultImageId = R.drawable.coup_menu_item_collection;
                        }
                        break;
                    case Content.circleKey:
                        title = menuLabels[3];
                        defaultImageId = R.drawable.share_weixin_circle_big_normal;
                        break;
                    case Content.weixinKey:
                        title = menuLabels[2];
                        defaultImageId = R.drawable.share_weixin_big_normal;
                        break;
                    case Content.weiboKey:
                        title = menuLabels[4];
                        defaultImageId = R.drawable.share_sina_weibo_normal;
                        break;
                    case Content.qqKey:
                        title = menuLabels[0];
                        defaultImageId = R.drawable.share_qq_big_normal;
                        break;
                    case Content.qqZoneKey:
                        title = menuLabels[1];
                        defaultImageId = R.drawable.share_qqzone_normal;
                        break;
                    case Content.weixinSnapshotKey:
                        title = menuLabels[5];
                        defaultImageId = R.drawable.share_weixin_snapshoot_normal;
                        break;
                    case Content.weixinCircleSnapshotKey:
                        title = menuLabels[6];
                        defaultImageId = R.drawable.share_weixin_circle_snapshoot_normal;
                        break;
                    case Content.copyKey:
                        title = menuLabels[7];
                        defaultImageId = R.drawable.share_copylink;
                        break;
                    case Content.deleteKey:
                        title = menuLabels[11];
                        defaultImageId = R.drawable.coup_menu_item_delete;
                        break;
                    case Content.reportKey:
                        title = menuLabels[9];
                        defaultImageId = R.drawable.coup_menu_item_report;
                        break;
                    case Content.editKey:
                        title = menuLabels[10];
                        defaultImageId = R.drawable.coup_menu_item_fix;
                        break;
                    case Content.recommendKey:
                        title = menuLabels[13];
                        defaultImageId = R.drawable.coup_menu_item_recommend;
                        break;
                    case Content.writeKey:
                        title = menuLabels[12];
                        defaultImageId = R.drawable.coup_menu_item_white;
                        break;

                    case Content.topicSquaresKey:
                        title = menuLabels[15];
                        defaultImageId = R.drawable.menu_topic_item;
                        break;
                    default:

                        break;

                }
                // Only keys that matched a case set a positive drawable id, so only they get a
                // title, icon and click handler.
                if (defaultImageId > 0) {
                    menuViewHolder.titleView.setText(title);
                    ImageUtil.displayImage(ImageUtil.getDrawableResUri(defaultImageId), menuViewHolder.iconView);
                    ((LinearLayout) menuViewHolder.titleView.getParent()).setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                        @Override
                        public void onClickWithoutDoubleCheck(View v) {
                            onMenuClick(key, listener);
                        }
                    }));
                }
            }
        }

        /**
         * A null listener makes every tap a no-op. The seven share keys all go to onShare with the
         * key, so the caller tells platforms apart by that string.
         */
        public void onMenuClick(String key, CoupBottomUtil.OnBottomMenuClickListener listener) {
            if (listener != null) {
                switch (key) {
                    case Content.qqKey:
                    case Content.weixinCircleSnapshotKey:
                    case Content.weixinSnapshotKey:
                    case Content.weixinKey:
                    case Content.weiboKey:
                    case Content.qqZoneKey:
                    case Content.circleKey:
                        listener.onShare(key, dialog);
                        break;
                    case Content.topicSquaresKey: {
                        Log.d("", "");
                        listener.onTopicSquares(dialog);
                        break;
                    }
                    // Opening comments passes isCloseComment false; the close key passes true.
                    case Content.openCommentKey:
                        listener.onComment(key, dialog, false);
                        break;
                    case Content.closeCommentKey:
                        listener.onComment(key, dialog, true);
                        break;
                    // Hiding passes isHideComment true; the show key passes false.
                    case Content.hideCommentKey:
                        listener.onShowComment(key, dialog, true);
                        break;
                    case Content.showCommentKey:
                        listener.onShowComment(key, dialog, false);
                        break;
                    case Content.collectionKey:
                        listener.onCollection(dialog);
                        break;
                    case Content.reportKey:
                        // Opens a second report dialog with an empty id; only the chosen reason is
                        // forwarded, as reasonId then reason, together with this menu's dialog.
                        // Requires the context to be an Activity.
                        BottomMenuUtil.showReportDialog((Activity) context, "", new BottomMenuUtil.OnBottomMenuClickListener() {
                            @Override
                            public void onReport(String id, String reason, int reasonId) {
                                listener.onReportReason(reasonId, reason, dialog);
                            }

                            @Override
                            public void onDelete(String id) {

                            }

                            @Override
                            public void onAccusation(String id) {

                            }
                        });
                        break;
                    case Content.deleteKey:
                        // Delete passes an empty string instead of the key.
                        listener.onDelete("", dialog);
                        break;
                    case Content.writeKey:
                        listener.onWrite(key, dialog);
                        break;
                    case Content.editKey:
                        listener.onEdit(key, dialog);
                        break;
                    case Content.recommendKey:
                        listener.onRecommend(key, dialog);
                        break;
                    case Content.publishAgainKey:
                        listener.onPublishAgain(key, dialog);
                        break;
                    case Content.copyKey:
                        listener.onCopy(key, dialog);
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Takes effect on the next bind; createDialog calls it before the adapter is attached.
         */
        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        @Override
        public int getItemCount() {
            return Util.getCount(items);
        }

        /**
         * The item layout must contain views with ids title and img.
         */
        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;
            public final ImageView iconView;

            public MenuViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                iconView = itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Every callback receives the menu dialog, so the implementer decides whether to dismiss it.
     */
    public interface OnBottomMenuClickListener {
        void onShare(@Nullable String id, @Nullable BottomDialog dialog);

        void onComment(@Nullable String id, @Nullable BottomDialog dialog, boolean isCloseComment);

        void onShowComment(@Nullable String id, @Nullable BottomDialog dialog, boolean isHideComment);


        void onCollection(@Nullable BottomDialog dialog);

        /**
         * Called with the key "copy" as data, not with any copied text.
         */
        void onCopy(@Nullable String data, @Nullable BottomDialog dialog);

        /**
         * 举报类型
         */
        void onReportReason(int type, @Nullable String reason, @Nullable BottomDialog dialog);

        void onDelete(@Nullable String id, @Nullable BottomDialog dialog);

        void onWrite(@Nullable String id, @Nullable BottomDialog dialog);

        void onEdit(@Nullable String id, @Nullable BottomDialog dialog);

        void onRecommend(@Nullable String id, @Nullable BottomDialog dialog);

        void onPublishAgain(@Nullable String id, @Nullable BottomDialog dialog);

        void onTopicSquares(@Nullable BottomDialog dialog);

    }

    /**
     * Menu item model; in this code only key is read, to choose the label, icon and callback.
     */
    public static class Content {
        public String text;
        public int iconRes;
        public String url;
        public String title;
        public String subtitle;
        public String key;
        /**
         * Compile-time constants, which is what lets onBindViewHolder and onMenuClick use them as
         * switch case labels; a key not listed here is skipped when binding and ignored when
         * tapped.
         */
        public static final String qqKey = "qq";
        public static final String weixinKey = "weixin";
        public static final String weixinSnapshotKey = "weixin_snapshot";
        public static final String weixinCircleSnapshotKey = "weixin_circle_snapshot";
        public static final String circleKey = "circle";
        public static final String weiboKey = "weibo";
        public static final String qqZoneKey = "qq_zone";
        public static final String copyKey = "copy";
        public static final String collectionKey = "collection";
        public static final String deleteKey = "delete";
        public static final String reportKey = "report";
        public static final String writeKey = "write";
        public static final String editKey = "edit";
        public static final String recommendKey = "recommend";
        public static final String publishAgainKey = "publish_again";
        public static final String topicSquaresKey = "topic_squares";
        public static final String closeCommentKey = "close_comment";
        public static final String openCommentKey = "open_comment";
        public static final String hideCommentKey = "hide_comment";
        public static final String showCommentKey = "show_comment";
    }

}
