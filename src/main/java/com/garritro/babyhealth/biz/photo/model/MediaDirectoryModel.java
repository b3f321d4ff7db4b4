/*
 * Keeps an ordered, mutable list of PhotoVideoBean items that callers append to, read paths from
 * by index, or remove one item from by path.
 */
package com.garritro.babyhealth.biz.photo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class MediaDirectoryModel implements Serializable {

	public ArrayList<PhotoVideoBean> photoVideoBeans = new ArrayList<PhotoVideoBean>();

	public void addMedia(PhotoVideoBean media) {
		photoVideoBeans.add(media);
	}

	public void addSingleImageModel(PhotoVideoBean media) {
		photoVideoBeans.add(media);
	}

	public String getImagePath(int cursor) {
		return photoVideoBeans.get(cursor).getPath();
	}

	public int getMediaCounts() {
		return photoVideoBeans.size();
	}


	/**
	 * Returns the live list, so changes a caller makes to it also change this model.
	 */
	public ArrayList<PhotoVideoBean> getMedias() {
		return photoVideoBeans;
	}

	public void removeBean(String path) {
		Iterator<PhotoVideoBean> iterator = photoVideoBeans.iterator();
		while (iterator.hasNext()) {
			PhotoVideoBean bean = iterator.next();
			if (bean.getPath().equalsIgnoreCase(path)) {
				// Only the first case-insensitive match is removed, and a null path matches
				// nothing; breaking at once keeps the iterator from advancing over the list that
				// was just changed.
				photoVideoBeans.remove(bean);
				break;
			}
		}
	}
}
