/*
 * Same-age coup page: sets tabIndex to 0 before the base class builds its view.
 */
package com.garritro.babyhealth.biz.tool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SameAgeFragment extends BaseCoupFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabIndex = 0;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
