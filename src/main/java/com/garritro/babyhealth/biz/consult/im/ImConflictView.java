/*
 * Frame layout that passes each key event it dispatches to an optional handler, then lets normal
 * dispatch go on.
 */
package com.garritro.babyhealth.biz.consult.im;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.garritro.lib.ui.view.BaseFrameLayout;

public class ImConflictView extends BaseFrameLayout {

    public interface KeyEventHandler {
        void onKeyEvent(KeyEvent event);
    }

	/**
	 * Null means no handler. The field can be set through the setter or directly, since it is
	 * public.
	 */
	public KeyEventHandler keyEventHandler;

	public ImConflictView(Context context) {
		super(context);
	}

	public ImConflictView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ImConflictView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setKeyEventHandler(KeyEventHandler keyEventHandler) {
		this.keyEventHandler = keyEventHandler;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(keyEventHandler != null) {
			keyEventHandler.onKeyEvent(event);
		}
		// The handler only observes the event and cannot consume it, because the result always
		// comes from the superclass dispatch.
		return super.dispatchKeyEvent(event);
	}
}
