/*
 * The contract that DynView and DynListView both implement: a view id, binding of DynViewInfo
 * data, applying update responses, and release when the activity is destroyed.
 */
package com.garritro.lib.ui.dyn.view;

import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.ui.dyn.model.DynViewInfo;

public interface IDynView {

    /**
     * 获取视图Id
     */
    String getViewId();

    /**
     * 通知页面被销毁
     */
    void onActivityDestroy();

    /**
     * 设置数据
     */
    void setData(DynViewInfo data, boolean pulldown);

    /**
     * 更新数据
     */
    boolean update(DynReq.DynResponseData data);

}
