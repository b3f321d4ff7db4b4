/*
 * Builds a labelled row from a name label, a value text, optional prefix and suffix images and an
 * editor that stays hidden until setWatcher attaches a ValueTextWatcher and shows it. Child views
 * are looked up in onFinishInflate, so every setter and getter needs the layout inflated first.
 * Touching the editor focuses it, moves the cursor to the end and toggles the soft keyboard.
 * updateEditorValue writes the editor's text, while updateValue and setNameValue write the
 * displayed value separately.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.uitl.ValueTextWatcher;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 复用的View
 */
public class TextItemView extends BaseRelativeLayout {
    /**
     * 隐藏的编辑器
     */
    private EditText mEditor;

    private TextView mNameText;
    private TextView mValueText;

    private ImageView mValuePrefixImage;

    private ImageView mValueSuffixImage;

    public TextItemView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public EditText getEditor() {
        return mEditor;
    }

     public String getEditorValueString() {
        return mEditor.getText().toString();
    }

    public String getValueString() {
        return mValueText.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNameText = (TextView) this.findViewById(R.id.name);
        mValueText = (TextView) this.findViewById(R.id.value);

        mValuePrefixImage = (ImageView) this.findViewById(R.id.value_prefix_image);
        mValueSuffixImage = (ImageView) this.findViewById(R.id.value_suffix_image);

        mEditor = (EditText) this.findViewById(R.id.hide_editor);
        // Returning true consumes every touch event, so the editor's own tap handling never runs;
        // focus and cursor placement are done here by hand on ACTION_DOWN instead.
        mEditor.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    mEditor.requestFocus();
                    //设置输入控件的光标位置为编辑模式的最后
                    setEditorSelection();
                    //切换软键盘
                    InputMethodManager imm = (InputMethodManager) mEditor
                            .getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // If the keyboard is hidden it is shown; if it is already showing,
                    // HIDE_IMPLICIT_ONLY lets it be hidden only when it had been shown implicitly.
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                return true;
            }

        });
    }

    public void setEditorSelection() {
        try {
            // Places the cursor after the last character; any exception is printed and ignored so
            // a failed selection does not stop the caller.
            Selection.setSelection(mEditor.getText(), mEditor.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHintValue(String value) {
        // Colour id 0 fails the positive check in the two-argument form, so the hint keeps its
        // current colour.
        setHintValue(value, 0);
    }

    public void setNameValue(String nameValue, String value) {
        mNameText.setText(nameValue);
        mValueText.setText(value);
    }

    public void setValueImage(int prefixImageId, int suffixImageId) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mValueText.getLayoutParams();

        // With a prefix image the value text loses its RIGHT_OF rule; without one it is anchored
        // right of the name label again and the prefix image is removed from layout.
        if(prefixImageId > 0) {
            mValuePrefixImage.setBackgroundResource(prefixImageId);
            mValuePrefixImage.setVisibility(View.VISIBLE);
            if(null != layoutParams) {
                layoutParams.getRules()[RelativeLayout.RIGHT_OF] = 0;
            }
        } else {
            mValuePrefixImage.setVisibility(View.GONE);
            if(null != layoutParams) {
                layoutParams.getRules()[RelativeLayout.RIGHT_OF] = R.id.name;
            }
        }

        // A non-positive suffix id leaves the suffix image's visibility untouched, so a suffix
        // shown earlier stays shown.
        if(suffixImageId > 0) {
            mValueSuffixImage.setBackgroundResource(suffixImageId);
            mValueSuffixImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置编辑器的编辑监听器
     */
    public void setWatcher(ValueTextWatcher watcher) {
        // Watchers are added, not replaced, so each call registers one more listener on the same
        // editor.
        mEditor.addTextChangedListener(watcher);
        mEditor.setVisibility(View.VISIBLE);
        // Reports the visibility change to the VdsAgent tracker as well.
        VdsAgent.onSetViewVisibility(mEditor, View.VISIBLE);
    }

    /**
     * 更新文本编辑器的值。
     */
    public void updateEditorValue(String value) {
        //去掉数值中多余的"0"
        mEditor.setText(Util.getFloatValueExceptZero(value));
        //设置输入控件的光标位置为编辑模式的最后
        setEditorSelection();
    }

    public void updateValue(String value) {
        mValueText.setText(value);
    }

    public void setHintValue(String value, int colorId) {
        mValueText.setHint(value);
        if(colorId > 0) {
            mValueText.setHintTextColor(getResources().getColor(colorId));
        }
    }
}
