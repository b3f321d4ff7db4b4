/*
 * Serializable image record with a type, URL, key and id; only the URL and the key can be set
 * through methods, while type and id are read-only here.
 */
package com.garritro.lib.model;

import java.io.Serializable;

public class ImageInfor implements Serializable{
	private int type;
	private String imgUrl;
	private String imgkey;
	private int img_Id;

	public String getImgUrl() {
		return imgUrl;
	}

	public int getImg_Id() {
		return img_Id;
	}

	public String getImgkey() {
		return imgkey;
	}

	public int getType() {
		return type;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setImgkey(String imgkey) {
		this.imgkey = imgkey;
	}
}
