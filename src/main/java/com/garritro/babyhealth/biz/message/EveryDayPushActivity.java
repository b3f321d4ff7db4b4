/*
 * Activity whose onCreate adds one EveryDayPushFragment through the base class's add, after the
 * base setup has run.
 */
package com.garritro.babyhealth.biz.message;

import android.os.Bundle;

import com.garritro.babyhealth.biz.message.fragment.EveryDayPushFragment;
import com.garritro.lib.ui.BaseActivity;

public class EveryDayPushActivity extends BaseActivity {

    @Override
    public int getContentView() {
        // Returns 0 as the content layout id.
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate call adds a new fragment instance.
        add(new EveryDayPushFragment());
    }


}
