/*
 * Binds the activity_accusation layout, which holds six numbered groups, each made of a CheckBox,
 * a RelativeLayout and a TextView that share the same digit. bind looks up eighteen required
 * children, first all six checks, then all six layouts, then all six texts. It returns a holder of
 * them, or throws naming the first id it could not find. The inflate overloads inflate the layout
 * and then bind it, optionally attaching it to a parent. Every field is final and set once in the
 * private constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityAccusationBinding implements ViewBinding {

    /**
     * The layout's root, returned by getRoot. bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to accusation_check1. The check fields 1 to 6 map to ids accusation_check1 to
     * accusation_check6 in the same order.
     */
    @NonNull
    public final CheckBox accusationCheck1;

    @NonNull
    public final CheckBox accusationCheck2;

    @NonNull
    public final CheckBox accusationCheck3;

    @NonNull
    public final CheckBox accusationCheck4;

    /**
     * Bound to accusation_check5, the fifth of the six checks.
     */
    @NonNull
    public final CheckBox accusationCheck5;

    @NonNull
    public final CheckBox accusationCheck6;

    /**
     * Bound to accusation_layout1. The layout fields 1 to 6 map to ids accusation_layout1 to
     * accusation_layout6.
     */
    @NonNull
    public final RelativeLayout accusationLayout1;

    @NonNull
    public final RelativeLayout accusationLayout2;

    @NonNull
    public final RelativeLayout accusationLayout3;

    @NonNull
    public final RelativeLayout accusationLayout4;

    /**
     * Bound to accusation_layout5, the container sharing digit 5 with accusationCheck5 and
     * accusationText5.
     */
    @NonNull
    public final RelativeLayout accusationLayout5;

    @NonNull
    public final RelativeLayout accusationLayout6;

    /**
     * Bound to accusation_text1. The text fields 1 to 6 map to ids accusation_text1 to
     * accusation_text6.
     */
    @NonNull
    public final TextView accusationText1;

    @NonNull
    public final TextView accusationText2;

    @NonNull
    public final TextView accusationText3;

    @NonNull
    public final TextView accusationText4;

    @NonNull
    public final TextView accusationText5;

    /**
     * Bound to accusation_text6, the last view bind looks up.
     */
    @NonNull
    public final TextView accusationText6;

    /**
     * Parameters follow the lookup order in bind: the six checks, then the six layouts, then the
     * six texts. Reordering either side would swap views between fields of the same type without
     * any error.
     */
    private ActivityAccusationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox accusationCheck1, @NonNull CheckBox accusationCheck2, @NonNull CheckBox accusationCheck3, @NonNull CheckBox accusationCheck4, @NonNull CheckBox accusationCheck5, @NonNull CheckBox accusationCheck6, @NonNull RelativeLayout accusationLayout1, @NonNull RelativeLayout accusationLayout2, @NonNull RelativeLayout accusationLayout3, @NonNull RelativeLayout accusationLayout4, @NonNull RelativeLayout accusationLayout5, @NonNull RelativeLayout accusationLayout6, @NonNull TextView accusationText1, @NonNull TextView accusationText2, @NonNull TextView accusationText3, @NonNull TextView accusationText4, @NonNull TextView accusationText5, @NonNull TextView accusationText6) {
        this.rootView = rootView;
        this.accusationCheck1 = accusationCheck1;
        this.accusationCheck2 = accusationCheck2;
        this.accusationCheck3 = accusationCheck3;
        this.accusationCheck4 = accusationCheck4;
        this.accusationCheck5 = accusationCheck5;
        this.accusationCheck6 = accusationCheck6;
        this.accusationLayout1 = accusationLayout1;
        this.accusationLayout2 = accusationLayout2;
        this.accusationLayout3 = accusationLayout3;
        this.accusationLayout4 = accusationLayout4;
        this.accusationLayout5 = accusationLayout5;
        this.accusationLayout6 = accusationLayout6;
        this.accusationText1 = accusationText1;
        this.accusationText2 = accusationText2;
        this.accusationText3 = accusationText3;
        this.accusationText4 = accusationText4;
        this.accusationText5 = accusationText5;
        this.accusationText6 = accusationText6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root view that bind received.
        return this.rootView;
    }

    @NonNull
    public static ActivityAccusationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccusationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout itself rather than the
        // parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_accusation, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccusationBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When a lookup returns null, the code
        // falls out of the nesting with that id ready for the error message.
        int id = R.id.accusation_check1;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when the id is absent. A view of another class fails the CheckBox assignment with a
        // ClassCastException.
        CheckBox accusation_check1 = ViewBindings.findChildViewById(rootView, R.id.accusation_check1);
        if (accusation_check1 != null) {
            id = R.id.accusation_check2;
            CheckBox accusation_check2 = ViewBindings.findChildViewById(rootView, R.id.accusation_check2);
            if (accusation_check2 != null) {
                id = R.id.accusation_check3;
                CheckBox accusation_check3 = ViewBindings.findChildViewById(rootView, R.id.accusation_check3);
                if (accusation_check3 != null) {
                    id = R.id.accusation_check4;
                    CheckBox accusation_check4 = ViewBindings.findChildViewById(rootView, R.id.accusation_check4);
                    if (accusation_check4 != null) {
                        id = R.id.accusation_check5;
                        CheckBox accusation_check5 = ViewBindings.findChildViewById(rootView, R.id.accusation_check5);
                        if (accusation_check5 != null) {
                            id = R.id.accusation_check6;
                            CheckBox accusation_check6 = ViewBindings.findChildViewById(rootView, R.id.accusation_check6);
                            if (accusation_check6 != null) {
                                // Layout lookups begin only after all six checks were found. A
                                // missing accusation_layout1 is therefore reported even if texts
                                // are also missing.
                                id = R.id.accusation_layout1;
                                RelativeLayout accusation_layout1 = ViewBindings.findChildViewById(rootView, R.id.accusation_layout1);
                                if (accusation_layout1 != null) {
                                    id = R.id.accusation_layout2;
                                    RelativeLayout accusation_layout2 = ViewBindings.findChildViewById(rootView, R.id.accusation_layout2);
                                    if (accusation_layout2 != null) {
                                        id = R.id.accusation_layout3;
                                        RelativeLayout accusation_layout3 = ViewBindings.findChildViewById(rootView, R.id.accusation_layout3);
                                        if (accusation_layout3 != null) {
                                            id = R.id.accusation_layout4;
                                            RelativeLayout accusation_layout4 = ViewBindings.findChildViewById(rootView, R.id.accusation_layout4);
                                            if (accusation_layout4 != null) {
                                                id = R.id.accusation_layout5;
                                                RelativeLayout accusation_layout5 = ViewBindings.findChildViewById(rootView, R.id.accusation_layout5);
                                                if (accusation_layout5 != null) {
                                                    id = R.id.accusation_layout6;
                                                    RelativeLayout accusation_layout6 = ViewBindings.findChildViewById(rootView, R.id.accusation_layout6);
                                                    if (accusation_layout6 != null) {
                                                        // Text lookups come last. For example, if only
                                                        // accusation_text4 is absent, the error names
                                                        // accusation_text4.
                                                        id = R.id.accusation_text1;
                                                        TextView accusation_text1 = ViewBindings.findChildViewById(rootView, R.id.accusation_text1);
                                                        if (accusation_text1 != null) {
                                                            id = R.id.accusation_text2;
                                                            TextView accusation_text2 = ViewBindings.findChildViewById(rootView, R.id.accusation_text2);
                                                            if (accusation_text2 != null) {
                                                                id = R.id.accusation_text3;
                                                                TextView accusation_text3 = ViewBindings.findChildViewById(rootView, R.id.accusation_text3);
                                                                if (accusation_text3 != null) {
                                                                    id = R.id.accusation_text4;
                                                                    TextView accusation_text4 = ViewBindings.findChildViewById(rootView, R.id.accusation_text4);
                                                                    if (accusation_text4 != null) {
                                                                        id = R.id.accusation_text5;
                                                                        TextView accusation_text5 = ViewBindings.findChildViewById(rootView, R.id.accusation_text5);
                                                                        if (accusation_text5 != null) {
                                                                            id = R.id.accusation_text6;
                                                                            TextView accusation_text6 = ViewBindings.findChildViewById(rootView, R.id.accusation_text6);
                                                                            if (accusation_text6 != null) {
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // The root must be a LinearLayout or this cast
                                                                                // throws.
                                                                                return new ActivityAccusationBinding((LinearLayout) rootView, accusation_check1, accusation_check2, accusation_check3, accusation_check4, accusation_check5, accusation_check6, accusation_layout1, accusation_layout2, accusation_layout3, accusation_layout4, accusation_layout5, accusation_layout6, accusation_text1, accusation_text2, accusation_text3, accusation_text4, accusation_text5, accusation_text6);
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
        // getResourceName returns the full package:type/entry form, so a missing accusation_check2
        // yields a name ending in id/accusation_check2.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for any absent view, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
