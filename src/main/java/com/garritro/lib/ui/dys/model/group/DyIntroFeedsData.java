package com.garritro.lib.ui.dys.model.group;

/**
 * A feeds introduction card of a dynamic page.
 */
public class DyIntroFeedsData extends com.garritro.lib.ui.dys.model.base.DyBaseData implements java.io.Serializable {
}
