package com.garritro.babyhealth.biz.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.vip.fragment.VipTabFragment;

/**
 * The member zone page hosted by the member zone screen: the member tab pages of
 * {@link VipTabFragment}, opened on the tab given as "select_vip_zone_id" (router arguments
 * "title", "select_vip_zone_id", "in_vipzoneactivity").
 */
@Route(path = "/vip/vipzonefragment")
public class VipZoneFragment extends VipTabFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && !args.containsKey("index")) {
            args.putInt("index", args.getInt("select_vip_zone_id", -1));
            if (!args.containsKey("type")) {
                args.putString("type", TYPE_THEMESORT);
            }
        }
        super.onCreate(savedInstanceState);
    }

    /** Shows the tab at index (once the pages exist; an earlier call is kept and replayed). */
    public void selectTab(int index, boolean fromActivity) {
        onPendingRequest(index);
    }
}
