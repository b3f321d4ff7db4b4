/*
 * Binds the record_medicine_view layout, whose root is a MedicineRelativeView, to typed fields.
 * These include two TextItemBinding instances built from the views at add_medicine and
 * medicine_capacity_or_temperature. bind looks up each id in order, wraps those two views with
 * TextItemBinding.bind as soon as each is found, and throws a NullPointerException naming the
 * first id it cannot find. The root is stored twice, as the private root and as the public
 * medicineView field, both the same object. inflate and inflateAttach inflate the layout resource
 * and then call bind on the new root.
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
import com.garritro.babyhealth.biz.record.widget.MedicineRelativeView;

public final class RecordMedicineViewBinding implements ViewBinding{
    @NonNull
    private final MedicineRelativeView root;
    /**
     * Holds the binding built from the found view, not the view itself; the included views are
     * reached through this binding.
     */
    @NonNull
    public final TextItemBinding addMedicine; // id=add_medicine
    @NonNull
    public final View addShortLine; // id=add_short_line
    @NonNull
    public final TextView additionalMedicine; // id=additional_medicine
    @NonNull
    public final LinearLayout detailView; // id=detail_view
    @NonNull
    public final TextItemBinding medicineCapacityOrTemperature; // id=medicine_capacity_or_temperature
    /**
     * Same object as the root returned by getRoot, exposed publicly under a second name; it has no
     * id lookup of its own.
     */
    @NonNull
    public final MedicineRelativeView medicineView;
    @NonNull
    public final RelativeLayout parentLayout; // id=parent
    @NonNull
    public final TextView selectTip; // id=select_tip
    @NonNull
    public final TextView symptom; // id=symptom
    @NonNull
    public final TextView temperature; // id=temperature

    private RecordMedicineViewBinding(@NonNull MedicineRelativeView root, @NonNull TextItemBinding addMedicine, @NonNull View addShortLine,
                                      @NonNull TextView additionalMedicine, @NonNull LinearLayout detailView,
                                      @NonNull TextItemBinding medicineCapacityOrTemperature,
                                      @NonNull MedicineRelativeView medicineView,
                                      @NonNull RelativeLayout parentLayout, @NonNull TextView selectTip, @NonNull TextView symptom,
                                      @NonNull TextView temperature) {
        this.root = root;
        this.addMedicine = addMedicine;
        this.addShortLine = addShortLine;
        this.additionalMedicine = additionalMedicine;
        this.detailView = detailView;
        this.medicineCapacityOrTemperature = medicineCapacityOrTemperature;
        this.medicineView = medicineView;
        this.parentLayout = parentLayout;
        this.selectTip = selectTip;
        this.symptom = symptom;
        this.temperature = temperature;
    }

    @Override
    @NonNull
    public MedicineRelativeView getRoot() {
        return root;
    }

    @NonNull
    public static RecordMedicineViewBinding bind(@NonNull View view) {
        // Keeps the id of the step in progress so a break can report which view was missing.
        int id;
        missingId: {
            id = R.id.add_medicine;
            View addMedicine = ViewBindings.findChildViewById(view, id);
            if (addMedicine == null) {
                break missingId;
            }
            // The nested binding is made as soon as the view is found, so whatever
            // TextItemBinding.bind does with that view happens before the later ids are checked.
            TextItemBinding addMedicineBinding = TextItemBinding.bind(addMedicine);

            id = R.id.add_short_line;
            View addShortLine = ViewBindings.findChildViewById(view, id);
            if (addShortLine == null) {
                break missingId;
            }

            id = R.id.additional_medicine;
            TextView additionalMedicine = ViewBindings.findChildViewById(view, id);
            if (additionalMedicine == null) {
                break missingId;
            }

            id = R.id.detail_view;
            LinearLayout detailView = ViewBindings.findChildViewById(view, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.medicine_capacity_or_temperature;
            View medicineCapacityOrTemperature = ViewBindings.findChildViewById(view, id);
            if (medicineCapacityOrTemperature == null) {
                break missingId;
            }
            TextItemBinding medicineCapacityOrTemperatureBinding = TextItemBinding.bind(medicineCapacityOrTemperature);
            // The root is cast here, between lookups, so a root that is not a MedicineRelativeView
            // throws ClassCastException once the first five lookups pass, before parent,
            // select_tip, symptom and temperature are checked.
            MedicineRelativeView medicineView = (MedicineRelativeView) view;

            id = R.id.parent;
            RelativeLayout parentLayout = ViewBindings.findChildViewById(view, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.select_tip;
            TextView selectTip = ViewBindings.findChildViewById(view, id);
            if (selectTip == null) {
                break missingId;
            }

            id = R.id.symptom;
            TextView symptom = ViewBindings.findChildViewById(view, id);
            if (symptom == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(view, id);
            if (temperature == null) {
                break missingId;
            }

            // medicineView is passed twice: first as the root and again as the field of the same
            // name, matching the first and seventh constructor parameters.
            return new RecordMedicineViewBinding(medicineView, addMedicineBinding, addShortLine,
                    additionalMedicine, detailView, medicineCapacityOrTemperatureBinding,
                    medicineView, parentLayout, selectTip, symptom, temperature);

        }
        // Converts the failing id to its full resource name for the message; reached only by a
        // break from the block above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecordMedicineViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static RecordMedicineViewBinding inflateAttach (@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // attachToRoot false makes inflate return the MedicineRelativeView root itself, which the
        // cast in bind requires; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.record_medicine_view, viewGroup, false);
        if (attachToViewGroup) {
            // The add happens after inflation, so the root joins the parent as its last child; a
            // true flag needs a non-null parent.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
