package com.garritro.babyhealth.biz.consult.im;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.biz.consult.im.event.IMGroupEvent;
import com.garritro.babyhealth.biz.consult.im.event.IMLoginStatusEvent;
import com.garritro.babyhealth.biz.consult.im.event.IMNewMessageEvent;
import com.garritro.lib.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the consult chat screens: holds the IM helper and receives the IM events (login state,
 * group changes, new messages), which the chat screens handle by overriding the on...Event
 * methods.
 */
public abstract class ImBaseActivity<E extends ViewDataBinding> extends BaseActivity<E> {

    /** The IM helper (same object under the two names the chat screens use). */
    public BaseImHelper mImHelper;
    public BaseImHelper baseImHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mImHelper = BaseImHelper.getInstance(this);
        baseImHelper = mImHelper;
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** True when this screen shows the consultation consultId. */
    public boolean isCurrentConsult(String consultId) {
        return false;
    }

    /** True when this screen shows the IM group groupId. */
    public boolean isCurrentGroup(String groupId) {
        return isCurrentConsult(groupId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(IMLoginStatusEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupEvent(IMGroupEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(IMNewMessageEvent event) {
    }
}
