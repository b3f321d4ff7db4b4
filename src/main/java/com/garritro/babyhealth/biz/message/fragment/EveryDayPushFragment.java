package com.garritro.babyhealth.biz.message.fragment;

import android.os.Bundle;

/**
 * The daily push message list of the message center: the push list fragment ({@link PushFragment})
 * under the name the message center screens use.
 */
public class EveryDayPushFragment extends PushFragment {

    public static EveryDayPushFragment newInstance(Bundle bundle) {
        EveryDayPushFragment fragment = new EveryDayPushFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Its hosts show it alone, not in a pager that would call setUserVisibleHint: it is visible now.
        setUserVisibleHint(true);
    }
}
