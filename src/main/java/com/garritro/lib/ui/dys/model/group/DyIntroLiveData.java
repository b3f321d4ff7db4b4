package com.garritro.lib.ui.dys.model.group;

/**
 * A live introduction card of a dynamic page.
 */
public class DyIntroLiveData extends com.garritro.lib.ui.dys.model.base.DyBaseData implements java.io.Serializable {
}
