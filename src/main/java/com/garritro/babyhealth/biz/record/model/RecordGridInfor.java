/*
 * Serializable value for one grid cell: a name, an icon resource id, a select id, a type and a
 * selection flag; the flag starts false and is the only field that can change after construction.
 */
package com.garritro.babyhealth.biz.record.model;

import java.io.Serializable;

public class RecordGridInfor implements Serializable {

	private String mName;

	private int mIconId;

	private int mType;

	private boolean isSelected;

	private int mSelectId;

	/**
	 * The select id comes third and the type fourth, not in field order.
	 */
	public RecordGridInfor(String name, int iconId, int selectId, int type) {
		mName = name;
		mIconId = iconId;
		mType = type;
		mSelectId = selectId;
	}
	
	
	public int geType() {
		return mType;
	}

	public int getIconId() {
		return mIconId;
	}

	public String getName() {
		return mName;
	}

	public int getSelectId() {
		return mSelectId;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
