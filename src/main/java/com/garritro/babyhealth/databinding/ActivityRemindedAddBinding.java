/*
 * Binds R.layout.activity_reminded_add, a ScrollView holding 32 views. These are a CheckBox, three
 * RelativeLayouts, five LinearLayouts, a FrameLayout, two ImageViews, a plain View, a
 * KnowledgeWebView and eighteen TextViews. bind resolves the ids one after another in the
 * alphabetical order of the id names, with each lookup nested inside the previous success, and
 * throws a NullPointerException naming the first id it cannot find. The constructor copies the
 * views into public final fields in that same order. No field is optional, so removing any of
 * these ids from the layout makes every bind call throw.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;

public final class ActivityRemindedAddBinding implements ViewBinding {
    /**
     * CheckBox found under R.id.add_check, the first of the 32 lookups in bind; the cast there
     * throws ClassCastException if the view with that id is any other type.
     */
    @NonNull
    public final CheckBox addCheck;
    /**
     * RelativeLayout from R.id.add_layout, the second lookup. It is one of three RelativeLayout
     * fields, with dateLayout and statusLayout, so their constructor slots must not be swapped.
     */
    @NonNull
    public final RelativeLayout addLayout;
    /**
     * TextView from R.id.add_view, the third lookup and the first of eighteen TextView constructor
     * arguments.
     */
    @NonNull
    public final TextView addView;
    /**
     * RelativeLayout from R.id.date_layout, the fourth lookup and the second RelativeLayout
     * argument of the constructor.
     */
    @NonNull
    public final RelativeLayout dateLayout;
    /**
     * LinearLayout from R.id.date_point_layout, the first of five LinearLayout fields and the
     * fifth lookup.
     */
    @NonNull
    public final LinearLayout datePointLayout;
    /**
     * TextView from R.id.datepng; the id is all lower case while the field is datePng, so
     * searching the layout by field name will not find it.
     */
    @NonNull
    public final TextView datePng;
    /**
     * FrameLayout from R.id.edit_date_picker, the only FrameLayout field;
     * ActivityRemindedListBinding looks up the same id name in its own layout.
     */
    @NonNull
    public final FrameLayout editDatePicker;
    /**
     * LinearLayout from R.id.free_layout, the eighth lookup and the second LinearLayout argument.
     */
    @NonNull
    public final LinearLayout freeLayout;
    /**
     * ImageView from R.id.indicator, the first of two ImageView fields.
     */
    @NonNull
    public final ImageView indicator;
    /**
     * ImageView from R.id.indicatornoe, whose id is all lower case; it is passed right after
     * indicator, and both share a type, so the two must keep their constructor order.
     */
    @NonNull
    public final ImageView indicatorNoe;
    /**
     * TextView from R.id.itemlinenoe, the eleventh lookup; the id is all lower case while the
     * field name is not.
     */
    @NonNull
    public final TextView itemLineNoe;
    /**
     * Typed as a plain View from R.id.line, so bind does no cast and any view type under that id
     * is accepted.
     */
    @NonNull
    public final View line;
    /**
     * TextView from R.id.lineView, the one id here written in mixed case, so the field name
     * matches it exactly; it is checked after line because line sorts first.
     */
    @NonNull
    public final TextView lineView;
    /**
     * LinearLayout from R.id.point, the fourteenth lookup.
     */
    @NonNull
    public final LinearLayout point;
    /**
     * LinearLayout from R.id.recommend_read_layout, the fifteenth lookup.
     */
    @NonNull
    public final LinearLayout recommendReadLayout;
    /**
     * TextView from R.id.recommend_read_name, the sixteenth lookup.
     */
    @NonNull
    public final TextView recommendReadName;
    /**
     * The root ScrollView is the view passed to bind; it is not looked up by id and is exposed
     * only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * RelativeLayout from R.id.status_layout, the third and last RelativeLayout and the
     * seventeenth lookup.
     */
    @NonNull
    public final RelativeLayout statusLayout;
    /**
     * TextView from R.id.vaccine_age, the eighteenth lookup and the first of the fifteen vaccine
     * fields, which take the remaining lookups in id order.
     */
    @NonNull
    public final TextView vaccineAge;
    /**
     * TextView from R.id.vaccine_age_content, checked right after vaccine_age.
     */
    @NonNull
    public final TextView vaccineAgeContent;
    /**
     * TextView from R.id.vaccine_date, the twentieth lookup.
     */
    @NonNull
    public final TextView vaccineDate;
    /**
     * TextView from R.id.vaccine_date_name, the twenty-first lookup.
     */
    @NonNull
    public final TextView vaccineDateName;
    /**
     * TextView from R.id.vaccine_introduce, the twenty-second lookup and the tenth TextView
     * argument.
     */
    @NonNull
    public final TextView vaccineIntroduce;
    /**
     * KnowledgeWebView from R.id.vaccine_introduce_content, the only field of that type; bind
     * casts to it, so the layout must declare that class or a subclass under this id.
     */
    @NonNull
    public final KnowledgeWebView vaccineIntroduceContent;
    /**
     * TextView from R.id.vaccine_name, the twenty-fourth lookup.
     */
    @NonNull
    public final TextView vaccineName;
    /**
     * TextView from R.id.vaccine_prevention, checked just before its content view.
     */
    @NonNull
    public final TextView vaccinePrevention;
    /**
     * TextView from R.id.vaccine_prevention_content, the twenty-sixth lookup.
     */
    @NonNull
    public final TextView vaccinePreventionContent;
    /**
     * TextView from R.id.vaccine_status, separate from the vaccineStatusLayout and
     * vaccineStatusText views that are checked after it.
     */
    @NonNull
    public final TextView vaccineStatus;
    /**
     * LinearLayout from R.id.vaccine_status_layout, the fifth and last LinearLayout argument.
     */
    @NonNull
    public final LinearLayout vaccineStatusLayout;
    /**
     * TextView from R.id.vaccine_status_text, the twenty-ninth lookup.
     */
    @NonNull
    public final TextView vaccineStatusText;
    /**
     * TextView from R.id.vaccine_tag_one, the thirtieth lookup.
     */
    @NonNull
    public final TextView vaccineTagOne;
    /**
     * TextView from R.id.vaccine_tag_three; it is looked up and passed before vaccineTagTwo,
     * matching the alphabetical order of the ids.
     */
    @NonNull
    public final TextView vaccineTagThree;
    /**
     * TextView from R.id.vaccine_tag_two, the thirty-second and last lookup.
     */
    @NonNull
    public final TextView vaccineTagTwo;

    /**
     * Takes the root plus 32 views in the order bind looks them up. Eighteen of them are
     * TextViews, so a reordered call still compiles but fills fields with the wrong views.
     */
    private ActivityRemindedAddBinding(@NonNull ScrollView scrollView, @NonNull CheckBox checkBox, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull View view, @NonNull TextView textView4, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull KnowledgeWebView knowledgeWebView, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull LinearLayout linearLayout5, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18) {
        this.rootView = scrollView;
        this.addCheck = checkBox;
        this.addLayout = relativeLayout;
        this.addView = textView;
        this.dateLayout = relativeLayout2;
        this.datePointLayout = linearLayout;
        this.datePng = textView2;
        this.editDatePicker = frameLayout;
        this.freeLayout = linearLayout2;
        this.indicator = imageView;
        this.indicatorNoe = imageView2;
        this.itemLineNoe = textView3;
        this.line = view;
        this.lineView = textView4;
        this.point = linearLayout3;
        this.recommendReadLayout = linearLayout4;
        this.recommendReadName = textView5;
        this.statusLayout = relativeLayout3;
        this.vaccineAge = textView6;
        this.vaccineAgeContent = textView7;
        this.vaccineDate = textView8;
        this.vaccineDateName = textView9;
        this.vaccineIntroduce = textView10;
        this.vaccineIntroduceContent = knowledgeWebView;
        this.vaccineName = textView11;
        this.vaccinePrevention = textView12;
        this.vaccinePreventionContent = textView13;
        this.vaccineStatus = textView14;
        this.vaccineStatusLayout = linearLayout5;
        this.vaccineStatusText = textView15;
        this.vaccineTagOne = textView16;
        this.vaccineTagThree = textView17;
        this.vaccineTagTwo = textView18;
    }

    @NonNull
    public static ActivityRemindedAddBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the exception below names the first
        // missing view; e.g. if add_check, add_layout and add_view are found but date_layout is
        // not, the message names date_layout.
        int i = R.id.add_check;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.add_check);
        if (checkBox != null) {
            i = R.id.add_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.add_layout);
            if (relativeLayout != null) {
                i = R.id.add_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.add_view);
                if (textView != null) {
                    i = R.id.date_layout;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.date_layout);
                    if (relativeLayout2 != null) {
                        i = R.id.date_point_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.date_point_layout);
                        if (linearLayout != null) {
                            i = R.id.datepng;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.datepng);
                            if (textView2 != null) {
                                i = R.id.edit_date_picker;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.edit_date_picker);
                                if (frameLayout != null) {
                                    i = R.id.free_layout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.free_layout);
                                    if (linearLayout2 != null) {
                                        i = R.id.indicator;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator);
                                        if (imageView != null) {
                                            i = R.id.indicatornoe;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.indicatornoe);
                                            if (imageView2 != null) {
                                                i = R.id.itemlinenoe;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.itemlinenoe);
                                                if (textView3 != null) {
                                                    i = R.id.line;
                                                    // There is no cast here because the field is a plain
                                                    // View, so only the presence of R.id.line is
                                                    // checked.
                                                    View line = ViewBindings.findChildViewById(view, R.id.line);
                                                    if (line != null) {
                                                        i = R.id.lineView;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.lineView);
                                                        if (textView4 != null) {
                                                            i = R.id.point;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.point);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.recommend_read_layout;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.recommend_read_layout);
                                                                if (linearLayout4 != null) {
                                                                    i = R.id.recommend_read_name;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.recommend_read_name);
                                                                    if (textView5 != null) {
                                                                        i = R.id.status_layout;
                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.status_layout);
                                                                        if (relativeLayout3 != null) {
                                                                            i = R.id.vaccine_age;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_age);
                                                                            if (textView6 != null) {
                                                                                i = R.id.vaccine_age_content;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_age_content);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.vaccine_date;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_date);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.vaccine_date_name;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_date_name);
                                                                                        if (textView9 != null) {
                                                                                            i = R.id.vaccine_introduce;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_introduce);
                                                                                            if (textView10 != null) {
                                                                                                i = R.id.vaccine_introduce_content;
                                                                                                // A view of another type under this id throws
                                                                                                // ClassCastException at this cast, not the
                                                                                                // missing-view error.
                                                                                                KnowledgeWebView knowledgeWebView = (KnowledgeWebView) ViewBindings.findChildViewById(view, R.id.vaccine_introduce_content);
                                                                                                if (knowledgeWebView != null) {
                                                                                                    i = R.id.vaccine_name;
                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_name);
                                                                                                    if (textView11 != null) {
                                                                                                        i = R.id.vaccine_prevention;
                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_prevention);
                                                                                                        if (textView12 != null) {
                                                                                                            i = R.id.vaccine_prevention_content;
                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_prevention_content);
                                                                                                            if (textView13 != null) {
                                                                                                                i = R.id.vaccine_status;
                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_status);
                                                                                                                if (textView14 != null) {
                                                                                                                    i = R.id.vaccine_status_layout;
                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vaccine_status_layout);
                                                                                                                    if (linearLayout5 != null) {
                                                                                                                        i = R.id.vaccine_status_text;
                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_status_text);
                                                                                                                        if (textView15 != null) {
                                                                                                                            i = R.id.vaccine_tag_one;
                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_tag_one);
                                                                                                                            if (textView16 != null) {
                                                                                                                                // vaccine_tag_three is checked before
                                                                                                                                // vaccine_tag_two, so when both are missing the
                                                                                                                                // message names vaccine_tag_three.
                                                                                                                                i = R.id.vaccine_tag_three;
                                                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_tag_three);
                                                                                                                                if (textView17 != null) {
                                                                                                                                    i = R.id.vaccine_tag_two;
                                                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.vaccine_tag_two);
                                                                                                                                    if (textView18 != null) {
                                                                                                                                        // Reached only after all 32 lookups succeed; the
                                                                                                                                        // cast requires the layout root to be a ScrollView.
                                                                                                                                        return new ActivityRemindedAddBinding((ScrollView) view, checkBox, relativeLayout, textView, relativeLayout2, linearLayout, textView2, frameLayout, linearLayout2, imageView, imageView2, textView3, line, textView4, linearLayout3, linearLayout4, textView5, relativeLayout3, textView6, textView7, textView8, textView9, textView10, knowledgeWebView, textView11, textView12, textView13, textView14, linearLayout5, textView15, textView16, textView17, textView18);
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
        // Thrown for the first failed lookup only and later ids are never checked, so supplying
        // one missing id can reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityRemindedAddBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRemindedAddBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and a true
        // attachToParent with a null parent throws at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_reminded_add, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
