/*
 * Frame view that inflates one ability row through data binding and paints it from a quiz ability
 * result. The grade picks a fill percentage for the progress bar, the ability item number picks
 * the fill color, and grade 4 reveals an extra text. A constructor must run first, because
 * updateView does nothing while binding is null.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.databinding.AbilityItemBinding;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 能力项视图
 *
 */
public class AbilityItemView extends FrameLayout {

    /**
     * Fill percent for each grade index 0 to 4, and grade 4 maps to 0 just as grade 0 does. The
     * value also goes to setProgress, which is why the constructor sets the maximum to 100.
     */
    private int[] progress = new int[]{0, 100, 60, 30, 0};
    /**
     * Packed ARGB color ints, picked by ability item number minus one and wrapping round after
     * five.
     */
    private int[] colors = new int[]{-163190, -5513863, -12544, -5851137, -10886177};

    private AbilityItemBinding binding;

    public AbilityItemView(@NonNull Context context) {
        this(context, null);
    }

    public void updateView(GetRecordHome.QuizAbilityItemResult itemResult, boolean isRu) {
        if (itemResult != null && binding != null) {
            binding.abilityName.setText(itemResult.getAbilityItemName());
            LayerDrawable layerDrawable = (LayerDrawable) binding.abilityProgress.getProgressDrawable();

            int level = itemResult.getGrade();
            // Any grade outside 0 to 4 falls back to 0, so a bad grade draws an empty bar instead
            // of indexing past the array.
            if (level < 0 || level >= progress.length) {
                level = 0;
            }

            float p = progress[level] * 1.0f / 100;

            ScaleDrawable progressDrawable = (ScaleDrawable) layerDrawable.findDrawableByLayerId(android.R.id.progress);
            if (progressDrawable != null) {
                GradientDrawable drawable = (GradientDrawable) progressDrawable.getDrawable();
                if (drawable != null) {
                    int type = itemResult.getAbilityItem();
                    // Item numbers below 1 are treated as 1. For example, item 7 gives (7 - 1) % 5
                    // = 1, which is the second color.
                    if (type < 1) {
                        type = 1;
                    }

                    drawable.setColor(colors[(type - 1) % colors.length]);
                }

                // A ScaleDrawable draws its inner drawable in proportion to its level out of
                // 10000. Grade 2 gives 60 / 100 = 0.6, which becomes level 6000.
                progressDrawable.setLevel((int) (10000 * p));
            }

            int visibility = level != 4 ? View.GONE : View.VISIBLE;
            binding.confusedText.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(binding.confusedText, visibility);
            binding.abilityLevel.setMinWidth(Util.dpToPixel(getContext(), isRu ? 24 : 48));
            binding.abilityLevel.setText(itemResult.getGradeNmae());
            binding.abilityProgress.setProgress(progress[level]);
        }
    }

    public AbilityItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbilityItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ability_item, this, false);
        addView(binding.getRoot());
        binding.abilityProgress.setNeedApplySkin(false);
        binding.abilityProgress.setMax(100);
    }

}
