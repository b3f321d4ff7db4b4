/*
 * Holds typed references to the child views of the fragment_initial_info_step2 layout, so screen
 * code reads them from fields instead of searching for them each time. Both inflate overloads
 * inflate that layout, add it to a parent only on request, and pass the result to bind. bind finds
 * each required child by id in a fixed order and calls the private constructor only when all
 * twenty are present. If any lookup returns null, bind throws a NullPointerException carrying the
 * resource name of the first id that failed. Every field is final and set once, so an instance
 * never changes after bind returns it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.regisiterlogin.widget.ClauseLayout;

/**
 * Meets the ViewBinding contract only through getRoot; all other access goes through the public
 * fields, which bind guarantees are non-null.
 */
public final class FragmentInitialInfoStep2Binding implements ViewBinding {
    /**
     * The layout's own root, kept private and reached only through getRoot, which returns it as a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout babyLayout;

    @NonNull
    public final TextView birthPregnantWeek;

    @NonNull
    public final TextView birthday;

    @NonNull
    public final TextView calculator;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Uses the app's own ClauseLayout class; bind casts the found view to it, so any other class
     * under clause_layout in the layout throws ClassCastException.
     */
    @NonNull
    public final ClauseLayout clauseLayout;

    @NonNull
    public final TextView expectedDate;

    @NonNull
    public final TextView finish;

    @NonNull
    public final ImageView info;

    /**
     * The three edit icon and edit line pairs are found under ids prefixed initial_info_step2_,
     * while these field names drop that prefix, so searching the layout needs the longer id.
     */
    @NonNull
    public final ImageView birthdayEditIcon;

    /**
     * Typed as plain View, so bind does no cast for the three edit lines and accepts any view
     * class there.
     */
    @NonNull
    public final View birthdayEditLine;

    @NonNull
    public final ImageView expectedEditIcon;

    @NonNull
    public final View expectedEditLine;

    @NonNull
    public final ImageView weekEditIcon;

    @NonNull
    public final View weekEditLine;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final LinearLayout pregnantLayout;

    @NonNull
    public final LinearLayout prematureLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvPremature;

    /**
     * Private, so bind is the only caller and every argument has already been checked for null;
     * the argument order must match the call in bind exactly, since neighbouring parameters share
     * types and a swap would still compile.
     */
    private FragmentInitialInfoStep2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout babyLayout,
                                            @NonNull TextView birthPregnantWeek, @NonNull TextView birthday,
                                            @NonNull TextView calculator, @NonNull CheckBox checkBox,
                                            @NonNull ClauseLayout clauseLayout, @NonNull TextView expectedDate,
                                            @NonNull TextView finish, @NonNull ImageView info,
                                            @NonNull ImageView birthdayEditIcon, @NonNull View birthdayEditLine,
                                            @NonNull ImageView expectedEditIcon, @NonNull View expectedEditLine,
                                            @NonNull ImageView weekEditIcon, @NonNull View weekEditLine,
                                            @NonNull LinearLayout layoutInfo, @NonNull LinearLayout pregnantLayout,
                                            @NonNull LinearLayout prematureLayout, @NonNull TextView title,
                                            @NonNull TextView tvPremature) {
        this.rootLayout = rootView;
        this.babyLayout = babyLayout;
        this.birthPregnantWeek = birthPregnantWeek;
        this.birthday = birthday;
        this.calculator = calculator;
        this.checkBox = checkBox;
        this.clauseLayout = clauseLayout;
        this.expectedDate = expectedDate;
        this.finish = finish;
        this.info = info;
        this.birthdayEditIcon = birthdayEditIcon;
        this.birthdayEditLine = birthdayEditLine;
        this.expectedEditIcon = expectedEditIcon;
        this.expectedEditLine = expectedEditLine;
        this.weekEditIcon = weekEditIcon;
        this.weekEditLine = weekEditLine;
        this.layoutInfo = layoutInfo;
        this.pregnantLayout = pregnantLayout;
        this.prematureLayout = prematureLayout;
        this.title = title;
        this.tvPremature = tvPremature;
    }

    /**
     * Returns the same object bind received as rootView, narrowed to RelativeLayout by the cast in
     * bind.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent the inflater cannot build
     * layout params for the root, so the root's layout_ attributes are not applied until the
     * caller adds it somewhere.
     */
    @NonNull
    public static FragmentInitialInfoStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToRoot is true, root must not be null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentInitialInfoStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Passing root with false lets the inflater create layout params from the parent while
        // still returning the layout's own root; passing true would return the parent instead, and
        // bind would then search and cast the wrong view.
        View root2 = inflater.inflate(R.layout.fragment_initial_info_step2, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static FragmentInitialInfoStep2Binding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when a lookup fails, it still names that view;
        // for example, if baby_layout is found but birth_pregnant_week is not, control leaves the
        // nest with id equal to R.id.birth_pregnant_week.
        int id = R.id.baby_layout;
        // Each lookup searches below rootView and yields null when nothing carries the id; the
        // nested ifs stop at the first null, so later views are never searched.
        LinearLayout babyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.baby_layout);
        if (babyLayout != null) {
            id = R.id.birth_pregnant_week;
            TextView birthPregnantWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.birth_pregnant_week);
            if (birthPregnantWeek != null) {
                id = R.id.birthday;
                TextView birthday = (TextView) ViewBindings.findChildViewById(rootView, R.id.birthday);
                if (birthday != null) {
                    id = R.id.calculator;
                    TextView calculator = (TextView) ViewBindings.findChildViewById(rootView, R.id.calculator);
                    if (calculator != null) {
                        id = R.id.checkbox;
                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
                        if (checkBox != null) {
                            id = R.id.clause_layout;
                            ClauseLayout clauseLayout = (ClauseLayout) ViewBindings.findChildViewById(rootView, R.id.clause_layout);
                            if (clauseLayout != null) {
                                id = R.id.expected_date;
                                TextView expectedDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.expected_date);
                                if (expectedDate != null) {
                                    id = R.id.finish;
                                    TextView finish = (TextView) ViewBindings.findChildViewById(rootView, R.id.finish);
                                    if (finish != null) {
                                        id = R.id.info;
                                        ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, R.id.info);
                                        if (info != null) {
                                            id = R.id.initial_info_step2_birthday_edit_icon;
                                            ImageView initialInfoStep2BirthdayEditIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.initial_info_step2_birthday_edit_icon);
                                            if (initialInfoStep2BirthdayEditIcon != null) {
                                                id = R.id.initial_info_step2_birthday_edit_line;
                                                View initialInfoStep2BirthdayEditLine = ViewBindings.findChildViewById(rootView, R.id.initial_info_step2_birthday_edit_line);
                                                if (initialInfoStep2BirthdayEditLine != null) {
                                                    id = R.id.initial_info_step2_expected_edit_icon;
                                                    ImageView initialInfoStep2ExpectedEditIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.initial_info_step2_expected_edit_icon);
                                                    if (initialInfoStep2ExpectedEditIcon != null) {
                                                        id = R.id.initial_info_step2_expected_edit_line;
                                                        View initialInfoStep2ExpectedEditLine = ViewBindings.findChildViewById(rootView, R.id.initial_info_step2_expected_edit_line);
                                                        if (initialInfoStep2ExpectedEditLine != null) {
                                                            id = R.id.initial_info_step2_week_edit_icon;
                                                            ImageView initialInfoStep2WeekEditIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.initial_info_step2_week_edit_icon);
                                                            if (initialInfoStep2WeekEditIcon != null) {
                                                                id = R.id.initial_info_step2_week_edit_line;
                                                                View initialInfoStep2WeekEditLine = ViewBindings.findChildViewById(rootView, R.id.initial_info_step2_week_edit_line);
                                                                if (initialInfoStep2WeekEditLine != null) {
                                                                    id = R.id.layout_info;
                                                                    LinearLayout layoutInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_info);
                                                                    if (layoutInfo != null) {
                                                                        id = R.id.pregnant_layout;
                                                                        LinearLayout pregnantLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pregnant_layout);
                                                                        if (pregnantLayout != null) {
                                                                            id = R.id.premature_layout;
                                                                            LinearLayout prematureLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.premature_layout);
                                                                            if (prematureLayout != null) {
                                                                                id = R.id.title;
                                                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                if (title != null) {
                                                                                    id = R.id.tv_premature;
                                                                                    TextView tvPremature = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_premature);
                                                                                    if (tvPremature != null) {
                                                                                        // Reached only when all twenty lookups succeeded;
                                                                                        // rootView is cast to RelativeLayout here, so
                                                                                        // binding a root of another type fails with
                                                                                        // ClassCastException rather than the missing-view
                                                                                        // exception.
                                                                                        return new FragmentInitialInfoStep2Binding((RelativeLayout) rootView, babyLayout, birthPregnantWeek, birthday, calculator, checkBox, clauseLayout, expectedDate, finish, info, initialInfoStep2BirthdayEditIcon, initialInfoStep2BirthdayEditLine, initialInfoStep2ExpectedEditIcon, initialInfoStep2ExpectedEditLine, initialInfoStep2WeekEditIcon, initialInfoStep2WeekEditLine, layoutInfo, pregnantLayout, prematureLayout, title, tvPremature);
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
        // id holds the first required view that was not found
        String missingId = "Missing required view with ID: ";
        // getResourceName turns the numeric id into its package:type/name text for the message,
        // and throws Resources.NotFoundException if these resources do not know the id.
        String rid = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message ends with that name, for example one
        // ending in id/title when only the title view is absent.
        throw new NullPointerException(missingId.concat(rid));
    }
}
