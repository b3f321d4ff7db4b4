/*
 * Binds the views of the widget_sign_new_view layout to typed, final fields, so callers can reach
 * each child without repeated lookups. A caller gets an instance in one of two ways: inflate
 * builds the layout and then delegates to bind, or bind is called directly on a view tree the
 * caller already holds. bind looks up 48 child views by resource ID in a fixed order and stops at
 * the first one that is absent. When all are found it passes them, with the root, to the private
 * constructor. A missing child raises a NullPointerException that names its ID, so an instance
 * exists only when every referenced view was found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * Holds direct references to the root RelativeLayout and its 48 required children, and implements
 * ViewBinding so generic code can call getRoot. The class is final and its constructor private, so
 * the static bind method is the only way to create one, whether reached directly or through
 * inflate. That path guarantees every field is non-null.
 */
public final class WidgetSignNewViewBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot. bind casts the
     * given view to RelativeLayout before it is stored here, so a root of any other type fails
     * with ClassCastException, but only after all child lookups have succeeded.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Looked up from R.id.content_view. This is the first lookup in bind, so when the passed tree
     * lacks it the error names content_view and nothing else is searched.
     */
    @NonNull
    public final TextView contentView;

    /**
     * day1View through day7View form a set of seven TextViews bound from R.id.day_1 through
     * R.id.day_7. The digit in each field name matches the digit in its ID. No array groups them,
     * so code that picks one by day number has to map 1 to day1View, and so on, by hand.
     */
    @NonNull
    public final TextView day1View;

    @NonNull
    public final TextView day2View;

    @NonNull
    public final TextView day3View;

    @NonNull
    public final TextView day4View;

    @NonNull
    public final TextView day5View;

    @NonNull
    public final TextView day6View;

    @NonNull
    public final TextView day7View;

    /**
     * The one ImageView among the day entries, bound from R.id.day_draw right after day_7. If that
     * ID belongs to a view that is not an ImageView, bind fails with ClassCastException at the
     * assignment, not with the missing-view error.
     */
    @NonNull
    public final ImageView dayDrawView;

    /**
     * Second set of seven numbered TextViews, bound from R.id.dou_1 through R.id.dou_7 in
     * ascending order, one per digit. Like the day set, it has exactly seven members.
     */
    @NonNull
    public final TextView douView1;

    @NonNull
    public final TextView douView2;

    @NonNull
    public final TextView douView3;

    @NonNull
    public final TextView douView4;

    @NonNull
    public final TextView douView5;

    @NonNull
    public final TextView douView6;

    @NonNull
    public final TextView douView7;

    /**
     * RelativeLayout container bound from R.id.dou_bg_layout. It is looked up after all seven
     * dou_N views and before the dou_fly_N views; that order only decides which ID the error names
     * when several are missing.
     */
    @NonNull
    public final RelativeLayout douBgLayout;

    /**
     * Third set of seven TextViews, from R.id.dou_fly_1 through R.id.dou_fly_7. These are views
     * separate from douView1 to douView7, even though the two sets share the same numbering.
     */
    @NonNull
    public final TextView douFlyView1;

    @NonNull
    public final TextView douFlyView2;

    @NonNull
    public final TextView douFlyView3;

    @NonNull
    public final TextView douFlyView4;

    @NonNull
    public final TextView douFlyView5;

    @NonNull
    public final TextView douFlyView6;

    @NonNull
    public final TextView douFlyView7;

    /**
     * ImageView bound from R.id.dou_tag, the last lookup whose ID starts with dou.
     */
    @NonNull
    public final ImageView douTagView;

    /**
     * Fourth set of seven TextViews. Their IDs put the digit in the middle, so hintView3 comes
     * from R.id.hint_3_view, while the field name puts the digit at the end.
     */
    @NonNull
    public final TextView hintView1;

    @NonNull
    public final TextView hintView2;

    @NonNull
    public final TextView hintView3;

    @NonNull
    public final TextView hintView4;

    @NonNull
    public final TextView hintView5;

    @NonNull
    public final TextView hintView6;

    @NonNull
    public final TextView hintView7;

    /**
     * Unnumbered TextView from R.id.hint_view, distinct from the seven numbered hint views
     * declared above it.
     */
    @NonNull
    public final TextView hintView;

    /**
     * Container bound from R.id.login_layout and typed as RelativeLayout. loginView, from
     * R.id.login_view, is a separate TextView field and is looked up immediately after it.
     */
    @NonNull
    public final RelativeLayout loginLayout;

    @NonNull
    public final TextView loginView;

    /**
     * Declared and looked up as a TextView although the name ends in Layout. bind assigns the
     * result for R.id.number_layout to a TextView variable, so the layout must hold a TextView or
     * a subclass under that ID.
     */
    @NonNull
    public final TextView numberLayout;

    /**
     * RelativeLayout bound from R.id.right_view_layout. It is the last container bound before the
     * sign_ entries.
     */
    @NonNull
    public final RelativeLayout rightViewLayout;

    /**
     * TextView bound from R.id.sign_day_count_view. It is the last single TextView before the
     * sign_finish set.
     */
    @NonNull
    public final TextView signDayCountView;

    /**
     * Fifth set of seven, this time ImageViews, from R.id.sign_finish_1 through
     * R.id.sign_finish_7. Together with the day, dou, dou_fly and hint sets this gives five
     * parallel numbered sets, covering 35 of the 48 bound children.
     */
    @NonNull
    public final ImageView signFinishView1;

    @NonNull
    public final ImageView signFinishView2;

    @NonNull
    public final ImageView signFinishView3;

    @NonNull
    public final ImageView signFinishView4;

    @NonNull
    public final ImageView signFinishView5;

    @NonNull
    public final ImageView signFinishView6;

    @NonNull
    public final ImageView signFinishView7;

    /**
     * The only CheckBox in the binding, from R.id.sign_message_check. CheckBox extends
     * CompoundButton, so callers can read or change its checked state directly through this field.
     */
    @NonNull
    public final CheckBox signMessageCheck;

    /**
     * ImageView from R.id.sign_spade, the 47th of the 48 child lookups.
     */
    @NonNull
    public final ImageView signSpadeView;

    /**
     * TextView from R.id.title_view. This is the final lookup, so the constructor runs only once
     * this view is found.
     */
    @NonNull
    public final TextView titleView;

    private WidgetSignNewViewBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull TextView contentView,
                                     @NonNull TextView day1View,
                                     @NonNull TextView day2View,
                                     @NonNull TextView day3View,
                                     @NonNull TextView day4View,
                                     @NonNull TextView day5View,
                                     @NonNull TextView day6View,
                                     @NonNull TextView day7View,
                                     @NonNull ImageView dayDrawView,
                                     @NonNull TextView douView1,
                                     @NonNull TextView douView2,
                                     @NonNull TextView douView3,
                                     @NonNull TextView douView4,
                                     @NonNull TextView douView5,
                                     @NonNull TextView douView6,
                                     @NonNull TextView douView7,
                                     @NonNull RelativeLayout douBgLayout,
                                     @NonNull TextView douFlyView1,
                                     @NonNull TextView douFlyView2,
                                     @NonNull TextView douFlyView3,
                                     @NonNull TextView douFlyView4,
                                     @NonNull TextView douFlyView5,
                                     @NonNull TextView douFlyView6,
                                     @NonNull TextView douFlyView7,
                                     @NonNull ImageView douTagView,
                                     @NonNull TextView hintView1,
                                     @NonNull TextView hintView2,
                                     @NonNull TextView hintView3,
                                     @NonNull TextView hintView4,
                                     @NonNull TextView hintView5,
                                     @NonNull TextView hintView6,
                                     @NonNull TextView hintView7,
                                     @NonNull TextView hintView,
                                     @NonNull RelativeLayout loginLayout,
                                     @NonNull TextView loginView,
                                     @NonNull TextView numberLayout,
                                     @NonNull RelativeLayout rightViewLayout,
                                     @NonNull TextView signDayCountView,
                                     @NonNull ImageView signFinishView1,
                                     @NonNull ImageView signFinishView2,
                                     @NonNull ImageView signFinishView3,
                                     @NonNull ImageView signFinishView4,
                                     @NonNull ImageView signFinishView5,
                                     @NonNull ImageView signFinishView6,
                                     @NonNull ImageView signFinishView7,
                                     @NonNull CheckBox signMessageCheck,
                                     @NonNull ImageView signSpadeView,
                                     @NonNull TextView titleView) {
        // Each assignment copies one parameter into the field of the same name. Adding a view
        // means five matching edits: a new field, a parameter here, an assignment, a lookup in
        // bind and an argument in the constructor call. The call is positional and many parameters
        // share a type, so swapping two TextView arguments still compiles but binds the wrong
        // views.
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.day1View = day1View;
        this.day2View = day2View;
        this.day3View = day3View;
        this.day4View = day4View;
        this.day5View = day5View;
        this.day6View = day6View;
        this.day7View = day7View;
        this.dayDrawView = dayDrawView;
        this.douView1 = douView1;
        this.douView2 = douView2;
        this.douView3 = douView3;
        this.douView4 = douView4;
        this.douView5 = douView5;
        this.douView6 = douView6;
        this.douView7 = douView7;
        this.douBgLayout = douBgLayout;
        this.douFlyView1 = douFlyView1;
        this.douFlyView2 = douFlyView2;
        this.douFlyView3 = douFlyView3;
        this.douFlyView4 = douFlyView4;
        this.douFlyView5 = douFlyView5;
        this.douFlyView6 = douFlyView6;
        this.douFlyView7 = douFlyView7;
        this.douTagView = douTagView;
        this.hintView1 = hintView1;
        this.hintView2 = hintView2;
        this.hintView3 = hintView3;
        this.hintView4 = hintView4;
        this.hintView5 = hintView5;
        this.hintView6 = hintView6;
        this.hintView7 = hintView7;
        this.hintView = hintView;
        this.loginLayout = loginLayout;
        this.loginView = loginView;
        this.numberLayout = numberLayout;
        this.rightViewLayout = rightViewLayout;
        this.signDayCountView = signDayCountView;
        this.signFinishView1 = signFinishView1;
        this.signFinishView2 = signFinishView2;
        this.signFinishView3 = signFinishView3;
        this.signFinishView4 = signFinishView4;
        this.signFinishView5 = signFinishView5;
        this.signFinishView6 = signFinishView6;
        this.signFinishView7 = signFinishView7;
        this.signMessageCheck = signMessageCheck;
        this.signSpadeView = signSpadeView;
        // titleView is the last assignment. All 49 fields are final, so each must be assigned
        // exactly once in this constructor or the class does not compile.
        this.titleView = titleView;
    }

    /**
     * Returns the RelativeLayout that was handed to bind, the same object on every call. The
     * covariant return type narrows ViewBinding's View, so callers can use RelativeLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience overload that inflates with no parent and without attaching. With a null parent,
     * layout attributes on the XML root element are not turned into LayoutParams for the returned
     * root.
     */
    @NonNull
    public static WidgetSignNewViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the attach branch in the three-argument overload is never
        // taken from here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.widget_sign_new_view and binds the result. When attachToParent is true,
     * the new root is also added to parent as its last child.
     */
    @NonNull
    public static WidgetSignNewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand below means parent only supplies LayoutParams for
        // the root, and the call returns the inflated root itself. With true, inflate would return
        // parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.widget_sign_new_view, parent, false);
        // Attaching happens before bind, so if a required child is missing the exception is thrown
        // after the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and validation happen in bind; inflate only creates the tree and optionally
        // attaches it.
        return bind(root);
    }

    /**
     * Looks up the 48 required children below rootView one after another, each only after the
     * previous one was found, and builds the binding once all are present. Each result from
     * ViewBindings.findChildViewById is assigned to a typed local. A view of the wrong class under
     * an ID therefore throws ClassCastException at that assignment, rather than producing the
     * missing-view error.
     */
    @NonNull
    public static WidgetSignNewViewBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup. When a lookup returns null, control
        // falls out of every nested if to the end of the method with id still set to that ID,
        // which lets the error name exactly the missing view.
        int id;
        {
            // The bare block only scopes the locals. The chain of ifs runs in field order, and the
            // first null stops all further lookups.
            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            // Example: rootView has content_view, day_1 and day_2 but no day_3. The checks pass up
            // to day2View, the day_3 lookup returns null, and every remaining if is skipped.
            // Control leaves the block with id equal to R.id.day_3, so the message names that ID's
            // resource.
            if (contentView != null) {
                id = R.id.day_1;
                TextView day1View = ViewBindings.findChildViewById(rootView, id);
                if (day1View != null) {
                    id = R.id.day_2;
                    TextView day2View = ViewBindings.findChildViewById(rootView, id);
                    if (day2View != null) {
                        id = R.id.day_3;
                        TextView day3View = ViewBindings.findChildViewById(rootView, id);
                        if (day3View != null) {
                            id = R.id.day_4;
                            TextView day4View = ViewBindings.findChildViewById(rootView, id);
                            if (day4View != null) {
                                id = R.id.day_5;
                                TextView day5View = ViewBindings.findChildViewById(rootView, id);
                                if (day5View != null) {
                                    id = R.id.day_6;
                                    TextView day6View = ViewBindings.findChildViewById(rootView, id);
                                    if (day6View != null) {
                                        // day_7 is the last of the first numbered set. Counting
                                        // content_view, this makes eight lookups before day_draw.
                                        id = R.id.day_7;
                                        TextView day7View = ViewBindings.findChildViewById(rootView, id);
                                        if (day7View != null) {
                                            id = R.id.day_draw;
                                            ImageView dayDrawView = ViewBindings.findChildViewById(rootView, id);
                                            if (dayDrawView != null) {
                                                // The dou_1 to dou_7 lookups follow the same pattern
                                                // as the day set, in ascending order.
                                                id = R.id.dou_1;
                                                TextView douView1 = ViewBindings.findChildViewById(rootView, id);
                                                if (douView1 != null) {
                                                    id = R.id.dou_2;
                                                    TextView douView2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (douView2 != null) {
                                                        id = R.id.dou_3;
                                                        TextView douView3 = ViewBindings.findChildViewById(rootView, id);
                                                        if (douView3 != null) {
                                                            id = R.id.dou_4;
                                                            TextView douView4 = ViewBindings.findChildViewById(rootView, id);
                                                            if (douView4 != null) {
                                                                id = R.id.dou_5;
                                                                TextView douView5 = ViewBindings.findChildViewById(rootView, id);
                                                                if (douView5 != null) {
                                                                    id = R.id.dou_6;
                                                                    TextView douView6 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (douView6 != null) {
                                                                        id = R.id.dou_7;
                                                                        TextView douView7 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (douView7 != null) {
                                                                            // dou_bg_layout goes into a RelativeLayout local, so
                                                                            // a different container class under that ID gives
                                                                            // ClassCastException at this assignment.
                                                                            id = R.id.dou_bg_layout;
                                                                            RelativeLayout douBgLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (douBgLayout != null) {
                                                                                // dou_fly_1 starts the third numbered set. These
                                                                                // lookups are separate from dou_1 to dou_7, so both
                                                                                // sets must exist in the layout.
                                                                                id = R.id.dou_fly_1;
                                                                                TextView douFlyView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (douFlyView1 != null) {
                                                                                    id = R.id.dou_fly_2;
                                                                                    TextView douFlyView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (douFlyView2 != null) {
                                                                                        id = R.id.dou_fly_3;
                                                                                        TextView douFlyView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (douFlyView3 != null) {
                                                                                            id = R.id.dou_fly_4;
                                                                                            TextView douFlyView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (douFlyView4 != null) {
                                                                                                id = R.id.dou_fly_5;
                                                                                                TextView douFlyView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (douFlyView5 != null) {
                                                                                                    id = R.id.dou_fly_6;
                                                                                                    TextView douFlyView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (douFlyView6 != null) {
                                                                                                        id = R.id.dou_fly_7;
                                                                                                        TextView douFlyView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (douFlyView7 != null) {
                                                                                                            id = R.id.dou_tag;
                                                                                                            ImageView douTagView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (douTagView != null) {
                                                                                                                // The hint_N_view lookups run from 1 to 7 before the
                                                                                                                // unnumbered hint_view.
                                                                                                                id = R.id.hint_1_view;
                                                                                                                TextView hintView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (hintView1 != null) {
                                                                                                                    id = R.id.hint_2_view;
                                                                                                                    TextView hintView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (hintView2 != null) {
                                                                                                                        id = R.id.hint_3_view;
                                                                                                                        TextView hintView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (hintView3 != null) {
                                                                                                                            id = R.id.hint_4_view;
                                                                                                                            TextView hintView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (hintView4 != null) {
                                                                                                                                id = R.id.hint_5_view;
                                                                                                                                TextView hintView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (hintView5 != null) {
                                                                                                                                    id = R.id.hint_6_view;
                                                                                                                                    TextView hintView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (hintView6 != null) {
                                                                                                                                        id = R.id.hint_7_view;
                                                                                                                                        TextView hintView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (hintView7 != null) {
                                                                                                                                            // hint_view is looked up after hint_7_view. If
                                                                                                                                            // either is missing from the layout, bind fails and
                                                                                                                                            // names that ID.
                                                                                                                                            id = R.id.hint_view;
                                                                                                                                            TextView hintView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (hintView != null) {
                                                                                                                                                id = R.id.login_layout;
                                                                                                                                                RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (loginLayout != null) {
                                                                                                                                                    id = R.id.login_view;
                                                                                                                                                    TextView loginView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (loginView != null) {
                                                                                                                                                        id = R.id.number_layout;
                                                                                                                                                        TextView numberLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (numberLayout != null) {
                                                                                                                                                            id = R.id.right_view_layout;
                                                                                                                                                            RelativeLayout rightViewLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (rightViewLayout != null) {
                                                                                                                                                                // sign_day_count_view is the last TextView lookup
                                                                                                                                                                // before the ImageView set.
                                                                                                                                                                id = R.id.sign_day_count_view;
                                                                                                                                                                TextView signDayCountView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (signDayCountView != null) {
                                                                                                                                                                    // The sign_finish_N lookups return ImageViews and
                                                                                                                                                                    // form the last of the numbered sets.
                                                                                                                                                                    id = R.id.sign_finish_1;
                                                                                                                                                                    ImageView signFinishView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (signFinishView1 != null) {
                                                                                                                                                                        id = R.id.sign_finish_2;
                                                                                                                                                                        ImageView signFinishView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (signFinishView2 != null) {
                                                                                                                                                                            id = R.id.sign_finish_3;
                                                                                                                                                                            ImageView signFinishView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (signFinishView3 != null) {
                                                                                                                                                                                id = R.id.sign_finish_4;
                                                                                                                                                                                ImageView signFinishView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (signFinishView4 != null) {
                                                                                                                                                                                    id = R.id.sign_finish_5;
                                                                                                                                                                                    ImageView signFinishView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (signFinishView5 != null) {
                                                                                                                                                                                        id = R.id.sign_finish_6;
                                                                                                                                                                                        ImageView signFinishView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (signFinishView6 != null) {
                                                                                                                                                                                            id = R.id.sign_finish_7;
                                                                                                                                                                                            ImageView signFinishView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (signFinishView7 != null) {
                                                                                                                                                                                                // sign_message_check is assigned to a CheckBox
                                                                                                                                                                                                // local, so any view under that ID that is not a
                                                                                                                                                                                                // CheckBox or a subclass fails here with
                                                                                                                                                                                                // ClassCastException.
                                                                                                                                                                                                id = R.id.sign_message_check;
                                                                                                                                                                                                CheckBox signMessageCheck = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (signMessageCheck != null) {
                                                                                                                                                                                                    id = R.id.sign_spade;
                                                                                                                                                                                                    ImageView signSpadeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (signSpadeView != null) {
                                                                                                                                                                                                        id = R.id.title_view;
                                                                                                                                                                                                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (titleView != null) {
                                                                                                                                                                                                            // Reached only when all 48 lookups succeeded. The
                                                                                                                                                                                                            // cast of rootView to RelativeLayout happens only
                                                                                                                                                                                                            // here, after the full search. A root of another
                                                                                                                                                                                                            // type that contains every ID therefore gets a
                                                                                                                                                                                                            // ClassCastException rather than a missing-view
                                                                                                                                                                                                            // error. The arguments must stay in constructor
                                                                                                                                                                                                            // order.
                                                                                                                                                                                                            return new WidgetSignNewViewBinding((RelativeLayout) rootView, contentView, day1View, day2View, day3View, day4View, day5View, day6View, day7View, dayDrawView, douView1, douView2, douView3, douView4, douView5, douView6, douView7, douBgLayout, douFlyView1, douFlyView2, douFlyView3, douFlyView4, douFlyView5, douFlyView6, douFlyView7, douTagView, hintView1, hintView2, hintView3, hintView4, hintView5, hintView6, hintView7, hintView, loginLayout, loginView, numberLayout, rightViewLayout, signDayCountView, signFinishView1, signFinishView2, signFinishView3, signFinishView4, signFinishView5, signFinishView6, signFinishView7, signMessageCheck, signSpadeView, titleView);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, because the success path returns from
        // inside the chain. getResourceName turns the numeric ID into its package:type/entry name;
        // in the day_3 example above, the name ends in id/day_3.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException reports the missing required child. No partial binding is ever
        // returned, so callers that need to tolerate an absent view cannot use this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
