package com.garritro.lib.ui.dys.model.group;

/**
 * The foot of a V726 card of a dynamic page.
 */
public class DyV726FootData extends com.garritro.lib.ui.dys.model.base.DyBaseData implements java.io.Serializable {
}
