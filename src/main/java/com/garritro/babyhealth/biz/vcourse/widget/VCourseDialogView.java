/*
 * Builds the content view for a course dialog: a LinearLayout that inflates the dialog_vcource
 * data-binding layout as its single child and fills it through updateContent. updateContent sets
 * the texts, shows or hides the optional views and attaches click handlers. Each handler dismisses
 * the Dialog given to setAttachedDialog, if one is set, before it calls the caller's listener. The
 * handlers read the dialog and close-listener fields at click time, so setAttachedDialog and
 * setOnCloseListener may be called before or after updateContent. isSpecialChecked reports the
 * state of the optional checkbox.
 */
package com.garritro.babyhealth.biz.vcourse.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.databinding.DialogVcourceBinding;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class VCourseDialogView extends LinearLayout {

    public VCourseDialogView(Context context) {
        this(context, null);
    }

    public VCourseDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VCourseDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private DialogVcourceBinding binding;
    private onCloseListener closeListener;
    private Dialog dialog;
    /**
     * Starts as true and changes only when the checkbox reports a change, so it stays true if the
     * special area is never shown or never toggled.
     */
    private boolean isSpecialChecked = true;

    private void init(Context context) {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // view's only child; if no binding comes back, nothing is added.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_vcource, this, false);
        if (binding != null) {
            addView(binding.getRoot());
        }
    }

    public boolean isSpecialChecked() {
        return isSpecialChecked;
    }

    public void setAttachedDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setOnCloseListener(onCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 更新主按钮背景颜色
     */
    public void updateBtnBackground(int bgResId) {
        binding.btnBg.setTintDynamic(bgResId);
        binding.btnBg.setBackgroundResource(R.drawable.shape_corner20_with_c8_bg);
    }

    /**
     * @param subText 主按钮上方的文字按钮
     * @param colored true为可点击
     */
    public void updateContent(String title, String desc, String subText, boolean colored, View.OnClickListener subListener, String btnText, View.OnClickListener listener, boolean special) {
        // Passes a null subTitle, so the subtitle view is always hidden on this path.
        updateContent(title, null, desc, subText, colored, subListener, btnText, listener, special);
    }

    /**
     * 更新特殊文字
     */
    public void updateSpecialText(String specialStr) {
        // A null or empty string leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(specialStr)) {
            binding.specialText.setText(specialStr);
        }
    }

    /**
     * @param subText             文字按钮
     * @param colored             true为可点击
     * @param listener            文字按钮listener
     * @param rightTopBtnListener 主按钮listener
     * @param special             是否展示特殊勾选区域
     */
    public void updateContent(String title, String subTitle, String desc, String subText, boolean colored, View.OnClickListener listener, String btnText, View.OnClickListener rightTopBtnListener, boolean special) {
        // If inflation gave no binding, the whole call does nothing.
        if (binding != null) {
            binding.title.setText(title);
            if (!TextUtils.isEmpty(subTitle)) {
                binding.subtitle.setVisibility(View.VISIBLE);
                binding.subtitle.setText(subTitle);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }
            binding.desc.setText(desc);
            if (TextUtils.isEmpty(subText)) {
                // INVISIBLE rather than GONE, so the text-button row still takes up its space in
                // the layout.
                binding.subView.setVisibility(View.INVISIBLE);
            } else {
                binding.sub.setText(subText);
                // The colored flag picks both the text style and whether the row is clickable:
                // true gives style c8, an arrow indicator and a click handler, while false gives
                // style c4 and no handler.
                binding.sub.setTextAppearance(colored ? R.style.text_color_c8 : R.style.text_color_c4);
                if (colored) {
                    binding.subIndicator.setVisibility(View.VISIBLE);
                    binding.subIndicator.setTintDynamic(R.color.c8);
                    binding.subIndicator.setBackgroundResource(R.drawable.arrow_rw);
                    binding.subView
                            .setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (listener != null) {
                                    listener.onClick(view);
                                }
                            }));
                } else {
                    binding.subIndicator.setVisibility(View.GONE);
                    // Clears any handler left by an earlier updateContent call on this view.
                    binding.subView.setOnClickListener(null);
                }
                binding.subView.setVisibility(View.VISIBLE);
            }
            // 按钮文字为空时隐藏按钮文字和关闭按钮，展示特殊样式
            if (!TextUtils.isEmpty(btnText)) {
                binding.btn.setVisibility(View.VISIBLE);
                binding.btn.setText(btnText);
            } else {
                // Nothing in the non-empty branch hides these views again, so once the special
                // style is shown it stays for any later call on this view.
                binding.btn.setVisibility(View.GONE);
                binding.specialImage.setVisibility(View.VISIBLE);
                binding.specialText.setVisibility(View.VISIBLE);
                binding.topBg.setVisibility(View.VISIBLE);
                binding.title.setTextAppearance(R.style.text_color_c8);
                binding.close.setVisibility(View.GONE);
            }
            // Handlers are replaced on every call; the close listener is looked up when the button
            // is clicked, not when it is attached.
            binding.close.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }));
            // The main click goes on btnBg, the background view behind btn, so it also works when
            // btn itself is GONE.
            binding.btnBg
                    .setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (rightTopBtnListener != null) {
                            rightTopBtnListener.onClick(view);
                        }
                    }));
            binding.specialView.setVisibility(special ? View.VISIBLE : View.GONE);
            if (special) {
                // The checkbox listener is only attached when special is true; otherwise
                // isSpecialChecked keeps its last value.
                binding.specialCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> isSpecialChecked = isChecked);
            }
        }
    }

    /**
     * Called after the close button has dismissed the attached dialog.
     */
    public interface onCloseListener {
        void onClose();
    }
}
