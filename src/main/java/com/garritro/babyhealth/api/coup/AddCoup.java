/*
 * Builds a request that posts a coup to APIConfig.COUP_ADD, carrying a title, text, images, videos
 * and optional link, resource, topic, reprint and tag data. A caller picks the constructor that
 * fits the content, then sets the optional fields. Images are handled in two passes over the same
 * list. getUploadImagePathList collects the URLs that are not server URLs, and updateImageBeanUrls
 * later replaces exactly those URLs through a map keyed by them. localId and the progress listener
 * carry OmittedAnnotation, unlike the other fields.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.model.SimpleImage;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.UploadProgressUpdateListener;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 泡泡请求
 */
public class AddCoup<T> extends APIBaseRequest<APIEmptyResponseData> {

	private String title;
	private String ugcRichText;
	private String ugcContent;
	/**
	 * Kept by reference, so updateImageBeanUrls changes the SimpleImage objects the caller passed
	 * in.
	 */
	private List<SimpleImage> imgBeanList;
	@OmittedAnnotation
	private long localId;
	private int contentType;
	private String topicId;
	private String shipCode;
	private String resourceId;
	private String resourceCode;
	private List<Feed.VideoJson> videos;
	private String ugcLinkBizNo;
	private String ugcLinkId;
	private int originalStatus;
	@OmittedAnnotation
	private UploadProgressUpdateListener progressUpdateListener;
	private String reprintInfo;
	private int onlyFansComment;
	private String relationTags;

	/**
	 * 添加泡泡
	 * 
	 * @param coup
	 *            泡泡内容
	 */
	public AddCoup(String title, String coup, List<SimpleImage> imgBeanList) {
		this.title = title;
		this.ugcContent = coup;
		this.imgBeanList = imgBeanList;
	}

	public AddCoup(String title, String coup, List<SimpleImage> imgBeanList, List<Feed.VideoJson> videos) {
		this.title = title;
		this.ugcContent = coup;
		this.imgBeanList = imgBeanList;
		this.videos = videos;
	}

	public AddCoup(String title, String description, String shipCode, String resourceId, List<SimpleImage> imgBeanList) {
		this.title = title;
		this.ugcContent = description;
		this.shipCode = shipCode;
		this.resourceId = resourceId;
		this.imgBeanList = imgBeanList;
	}

	/**
	 * No image list is given here, so imgBeanList stays null and getUploadImagePathList returns
	 * null.
	 */
	public AddCoup(String title, String description, String shipCode, String resourceId) {
		this.title = title;
		this.ugcContent = description;
		this.shipCode = shipCode;
		this.resourceId = resourceId;
	}

	public long getLocalId() {
		return localId;
	}

	public UploadProgressUpdateListener getProgressUpdateListener() {
		return progressUpdateListener;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getShipCode() {
		return shipCode;
	}

	public String getTopicId() {
		return topicId;
	}

	/**
	 * Returns null, not an empty list, when there are no images. Otherwise it returns a new list
	 * of the URLs that ImageUtil.isSimpleServerUrl rejects, which is empty if every image is
	 * already a server URL. For example, one server URL and two local paths give a list of the two
	 * paths.
	 */
	public List<String> getUploadImagePathList() {
		List<String> uploadImageUrlList = null;
		if (Util.getCount(imgBeanList) > 0) {
			uploadImageUrlList = new ArrayList<String>();
			for (SimpleImage imageBean : imgBeanList) {
				if (!ImageUtil.isSimpleServerUrl(imageBean.getUrl())) {
					uploadImageUrlList.add(imageBean.getUrl());
				}
			}
		}

		return uploadImageUrlList;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_ADD;
	}

	public List<Feed.VideoJson> getVideos() {
		return videos;
	}

	/**
	 * The setters that return AddCoup<T> return this, so calls can be chained; setLocalId,
	 * setResourceCode and the other void setters cannot be chained.
	 */
	public AddCoup<T> setContentType(int contentType) {
		this.contentType = contentType;
		return this;
	}

	public AddCoup<T> setLinkBizNo(String linkBizNo) {
		this.ugcLinkBizNo = linkBizNo;
		return this;
	}

	public AddCoup<T> setLinkId(String linkId) {
		this.ugcLinkId = linkId;
		return this;
	}

	public void setLocalId(long localId) {
		this.localId = localId;
	}

	public AddCoup<T> setOnlyFansComment(int onlyFansComment) {
		this.onlyFansComment = onlyFansComment;
		return this;
	}

	public AddCoup<T> setOriginalStatus(int originalStatus) {
		this.originalStatus = originalStatus;
		return this;
	}

	public void setProgressUpdateListener(UploadProgressUpdateListener progressUpdateListener) {
		this.progressUpdateListener = progressUpdateListener;
	}

	public AddCoup<T> setRelationTags(String relationTags) {
		this.relationTags = relationTags;
		return this;
	}

	public AddCoup<T> setReprintInfo(String reprintInfo) {
		this.reprintInfo = reprintInfo;
		return this;
	}

	public void setResourceCode(String code) {
		this.resourceCode = code;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public AddCoup<T> setRichText(String richText) {
		this.ugcRichText = richText;
		return this;
	}

	public void setShipCode(String shipCode) {
		this.shipCode = shipCode;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public void setVideos(List<Feed.VideoJson> videos) {
		this.videos = videos;
	}

	/**
	 * Uses the same isSimpleServerUrl test as getUploadImagePathList and swaps each non-server URL
	 * for its value in urlMap. A URL absent from the map becomes null, and server URLs stay as
	 * they are.
	 */
	public void updateImageBeanUrls(Map<String, String> urlMap) {
		if (imgBeanList != null && !imgBeanList.isEmpty()) {
			for (SimpleImage imageBean : imgBeanList) {
				if (!ImageUtil.isSimpleServerUrl(imageBean.getUrl())) {
					imageBean.setUrl(urlMap.get(imageBean.getUrl()));
				}
			}
		}
	}
}
