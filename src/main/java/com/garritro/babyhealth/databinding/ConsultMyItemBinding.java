/*
 * Wraps the consult_my_item layout. inflate and inflateAndAttach build the view tree and pass its
 * root to bind, which looks up nine required children by id and stores them with the root. The
 * lookups are nested in a fixed order and stop at the first absent view, which is reported by
 * resource name in a NullPointerException, so no binding is ever half filled. Each found view is
 * assigned to a field of a specific widget type, so a view of another class under that id fails
 * with ClassCastException.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ConsultMyItemBinding implements ViewBinding {
    /**
     * The layout root. bind casts the given view to LinearLayout, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView babyView;

    @NonNull
    public final TextView birthdayView;

    @NonNull
    public final RelativeLayout chatLayout;

    /**
     * Found under the id consult_my_item_devider and typed as a plain View, so any widget class is
     * accepted for it.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView historyTitleView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView unreadView;

    private ConsultMyItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView babyView,
            @NonNull TextView birthdayView, @NonNull RelativeLayout chatLayout, @NonNull View dividerView,
            @NonNull TextView historyTitleView, @NonNull TextView statusView, @NonNull TextView summaryView,
            @NonNull TextView timeView, @NonNull TextView unreadView) {
        this.rootLayout = rootLayout;
        this.babyView = babyView;
        this.birthdayView = birthdayView;
        this.chatLayout = chatLayout;
        this.dividerView = dividerView;
        this.historyTitleView = historyTitleView;
        this.statusView = statusView;
        this.summaryView = summaryView;
        this.timeView = timeView;
        this.unreadView = unreadView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConsultMyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateAndAttach with no parent and no attaching. The root then has no layout
        // params from a container.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ConsultMyItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root and not
        // the parent. The parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.consult_my_item, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultMyItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried, which is what the error path reads.
        int id;
        // Lookups run in this order: baby, birthday, chat layout, divider, history title, status,
        // summary, time, unread. Only the first missing view is reported, even if several are
        // absent.
        id = R.id.consult_my_item_baby;
        TextView babyView = ViewBindings.findChildViewById(rootView, id);
        if (babyView != null) {
            id = R.id.consult_my_item_birthday;
            TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
            if (birthdayView != null) {
                id = R.id.consult_my_item_chat_layout;
                RelativeLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
                if (chatLayout != null) {
                    id = R.id.consult_my_item_devider;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.consult_my_item_history_title;
                        TextView historyTitleView = ViewBindings.findChildViewById(rootView, id);
                        if (historyTitleView != null) {
                            id = R.id.consult_my_item_status;
                            TextView statusView = ViewBindings.findChildViewById(rootView, id);
                            if (statusView != null) {
                                id = R.id.consult_my_item_summary;
                                TextView summaryView = ViewBindings.findChildViewById(rootView, id);
                                if (summaryView != null) {
                                    id = R.id.consult_my_item_time;
                                    TextView timeView = ViewBindings.findChildViewById(rootView, id);
                                    if (timeView != null) {
                                        id = R.id.consult_my_item_unread;
                                        TextView unreadView = ViewBindings.findChildViewById(rootView, id);
                                        if (unreadView != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // root is cast rather than looked up.
                                            return new ConsultMyItemBinding((LinearLayout) rootView,
                                                    babyView, birthdayView, chatLayout, dividerView,
                                                    historyTitleView, statusView, summaryView,
                                                    timeView, unreadView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view is present except consult_my_item_status and
        // consult_my_item_unread, the chain stops at status, so the message gives the full
        // resource name of consult_my_item_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
