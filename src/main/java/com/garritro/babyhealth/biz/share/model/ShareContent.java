/*
 * Holds what one share action needs and passes it between components as a Parcelable: titles,
 * per-platform texts, link, thumbnail and full image, report (accusation) ids, content and media
 * types, and mini-program fields. Images come in through setImage, setImageId, setImageBit or
 * setRawImageBit, and each of these fills both mRawBitmap and the mImageData thumbnail bytes.
 * writeToParcel and the Parcel constructor must keep the same field order. The bitmap itself and
 * the Context never enter the parcel; only PNG bytes made from the bitmap at write time do. The
 * copy constructor transfers every parcelled field except the bitmap.
 */
package com.garritro.babyhealth.biz.share.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garritro.lib.model.ObjectParcelable;
import com.garritro.lib.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分享用的对象
 *
 */
public class ShareContent extends ObjectParcelable {

	/**
	 * Size passed for both width and height when loading or scaling the full image held in
	 * mRawBitmap.
	 */
	private final static int RAWDATA_SIZE = 600;

	/**
	 * Size passed for both width and height when building the mImageData thumbnail bytes.
	 */
	private final static int THUMB_SIZE = 150;
    /**
     * Plain int flag carried through the parcel and the copy constructor and read back with
     * isRecipes().
     */
    private int isRecipes;

    /**
     * Parcelable requires this creator; it builds instances through the protected Parcel
     * constructor and sizes arrays on request.
     */
    public static final Parcelable.Creator<ShareContent> CREATOR = new Parcelable.Creator<ShareContent>() {
		@Override
		public ShareContent createFromParcel(Parcel parcel) {
			return new ShareContent(parcel);
		}

		@Override
		public ShareContent[] newArray(int i) {
			return new ShareContent[i];
		}
	};
    /**
     * Not written to the parcel, so an instance rebuilt from a Parcel holds null here.
     */
    private Context mContext;
	private String mTitle = null;

	private String mTitleForGio = null;

	private String mSinaTitle;

	private String mUserNick;
	// 文章内容
	private String mContent = null;

	private String mContentId = null;

    /**
     * Read through getFromType(), which turns null or empty into "".
     */
    private String mFromType= null;
	private ContentType mContentType = ContentType.none;
	
	private String mMonthInfo = null;
	// 文章url
	private String mUrl = null;
	// 缩略图访问url
	private String mImageUrl = null;
	// 缩略图来自res的id
	private int mImageId = 0;
	// 缩略图的二进制数据
	private byte[] mImageData = null;
	// 绘画作品
	private byte[] mByteDraw = null;

	/**
	 * Full image kept only in memory; writeToParcel turns it into PNG bytes in mByteDraw instead
	 * of parcelling it.
	 */
	private Bitmap mRawBitmap;
	// 被举报数据类型
	private int mAccusationType = 2;
	// 被举报的id
	private int mAccusationId = 0;
	// 被举报的uid
	private int mAccusationUId = 0;

    private String mNoteContent;
    private int isLecture;
	
	private String weiboContent = null;

    private String smsContent = null;
    // 微信截图快照
	private Serializable mSnapshootBean = null;

	// 分享类型,音乐/视频/网页
	private ShareMediaType mMediaType = ShareMediaType.NONE;

	/**
	 * Target platform; stays NONE until setSharePlatform is called.
	 */
	private SharePlatform mSharePlatform = SharePlatform.NONE;

	//多图分享的图片列表
	private ArrayList<String> mImageList = null;

	// 微信小程序路径
	private String mWxPath = null;

	// 微信小程序用户名
	private String mWxUserName = null;

	/**
	 * What page is shared (for the share statistics); its ordinal is reported.
	 */
	public enum ShareType {
		/**
		 * Stored with writeSerializable, so constants are matched by name when read back and
		 * renaming one changes what a written parcel restores to.
		 */
		none, Coup, NOTE, Recipe, Discuss, Evaluation, Webview, CHARGE_AUDIO
	}

	// 分享来源类型
	private ShareType mShareType = ShareType.none;
    /**
     * 内容类型
     */
    public enum ContentType {
        /**
         * 初始类型或无内容
         */
        none,

        /**
         * 知识
         */
        Knowledge,
        Coup,
        /**
         * 食谱
         */
        Recipe,
        /**
         * 育儿贴士
         */
        RecordTip,
        /**
         * 应用
         */
        App,
        /**
         * 问答
         */
        Consult,
        /**
         * 笔记
         */
        NOTE,
        /**
         * webview
         */
        Webview,
		/**
		 * 音频
		 */
		AUDIO,
		/**
		 * 有偿音频
		 */
		CHARGE_AUDIO,
		/**
		 * 线上课程
		 */
		Course,
		/**
		 * 专题
		 */
		Special,
		Evaluation,
		Discuss,
		/**
		 * 话题
		 */
		Topic,
		/**
		 * 记录
		 */
		RecordPogram,
		LiveHome,
		/**
		 * 直播间
		 */
		LiveRoom,
		/**
		 * 食物百科
		 */
		FoodDetail,
		/**
		 * 专题直播
		 */
		LiveSpecial
    }

	/**
	 * Reads fields in exactly the order writeToParcel writes them, after the superclass has read
	 * its own data. An added field must go to the same position in both methods, or every later
	 * read shifts. mRawBitmap is not restored, so getBitmap() returns null here while
	 * getByteDraw() holds the PNG bytes.
	 */
	protected ShareContent(Parcel parcel) {
		super(parcel);
		isRecipes=parcel.readInt();
		mContentId=parcel.readString();
		mFromType=parcel.readString();
		mTitle=parcel.readString();
		mTitleForGio=parcel.readString();
		mSinaTitle=parcel.readString();
		mUserNick=parcel.readString();
		mContent=parcel.readString();
		mUrl=parcel.readString();
		mImageUrl=parcel.readString();
		// createByteArray returns null when a null array was written, so a missing thumbnail
		// survives the round trip as null.
		mImageData=parcel.createByteArray();
		mImageId=parcel.readInt();
		mByteDraw=parcel.createByteArray();
		mAccusationType=parcel.readInt();
		mAccusationId=parcel.readInt();
		mAccusationUId=parcel.readInt();
		// Enum values go through Java serialization, which restores a constant by its name; a null
		// that was written comes back as null.
		mContentType=(ContentType)parcel.readSerializable();
		mMonthInfo=parcel.readString();
		mNoteContent=parcel.readString();
		isLecture=parcel.readInt();
		weiboContent=parcel.readString();
		smsContent=parcel.readString();
		mSnapshootBean=parcel.readSerializable();
		mMediaType=(ShareMediaType)parcel.readSerializable();
		mSharePlatform=(SharePlatform)parcel.readSerializable();
		mImageList=parcel.createStringArrayList();
		mWxPath=parcel.readString();
		mWxUserName=parcel.readString();
		mShareType=(ShareType)parcel.readSerializable();
	}

	/**
	 * Encodes the bitmap as PNG; the quality argument 0 has no effect for this lossless format. A
	 * null bitmap gives null.
	 */
	private byte[] getBytes(Bitmap bitmap) {
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
			return baos.toByteArray();
		} else {
			return null;
		}
	}

    @Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass data is written first, matching super(parcel) being the first read in the
		// Parcel constructor.
		super.writeToParcel(dest,flags);
		dest.writeInt(isRecipes);
		dest.writeString(mContentId);
		dest.writeString(mFromType);
		dest.writeString(mTitle);
		dest.writeString(mTitleForGio);
		dest.writeString(mSinaTitle);
		dest.writeString(mUserNick);
		dest.writeString(mContent);
		dest.writeString(mUrl);
		dest.writeString(mImageUrl);
		dest.writeByteArray(mImageData);
		dest.writeInt(mImageId);
		// The draw bytes are rebuilt from mRawBitmap on every write and stored back into
		// mByteDraw, replacing any earlier value. With no bitmap, for example on an instance made
		// by the copy constructor, null is written and mByteDraw becomes null.
		byte[] tmp = getBytes(mRawBitmap);
		mByteDraw = tmp;
		dest.writeByteArray(mByteDraw);
		dest.writeInt(mAccusationType);
		dest.writeInt(mAccusationId);
		dest.writeInt(mAccusationUId);
		dest.writeSerializable(mContentType);
		dest.writeString(mMonthInfo);
		dest.writeString(mNoteContent);
		dest.writeInt(isLecture);
		dest.writeString(weiboContent);
		dest.writeString(smsContent);
		dest.writeSerializable(mSnapshootBean);
		dest.writeSerializable(mMediaType);
		dest.writeSerializable(mSharePlatform);
		dest.writeStringList(mImageList);
		dest.writeString(mWxPath);
		dest.writeString(mWxUserName);
		dest.writeSerializable(mShareType);
    }

	/**
	 * Returns the in-memory full image; null after unparcelling or when no image setter has been
	 * called.
	 */
	public Bitmap getBitmap() {
		return mRawBitmap;
	}

	/**
	 * Decodes bytes such as getByteDraw() back into a Bitmap. The bytes must be non-null because
	 * their length is read, and BitmapFactory returns null for data it cannot decode.
	 */
	public Bitmap getBitmap(byte[] bytes) {
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}


	public ShareContent(Context context) {
		mContext = context;
	}

	/**
	 * Copies field by field. Arrays, the image list and the snapshot object are shared by
	 * reference, not duplicated, and mRawBitmap is left null. A null source leaves every field at
	 * its default.
	 */
	public ShareContent(Context context, ShareContent shareContent) {
		mContext = context;
		if (null != shareContent) {
			this.mContentId=shareContent.getContentId();
			// getFromType() maps null to "", so a copy never holds a null from-type.
			this.mFromType=shareContent.getFromType();
			this.isRecipes=shareContent.isRecipes();
			this.mTitle = shareContent.getTitle();
			this.mTitleForGio = shareContent.getTitleForGio();
			this.mSinaTitle=shareContent.getSinaTitle();
			this.mUserNick=shareContent.getUserNick();
			this.mContent = shareContent.getContent();
			this.mUrl = shareContent.getUrl();
			this.mImageUrl = shareContent.getImageUrl();
			this.mImageData = shareContent.mImageData;
			this.mImageId = shareContent.getImageId();
			this.mByteDraw=shareContent.getByteDraw();
			this.mAccusationType = shareContent.getAccusationType();
			this.mAccusationId = shareContent.getAccusationId();
			this.mAccusationUId = shareContent.getAccusationUId();
			this.mContentType = shareContent.getContentType();
			// getShareType() maps null to ShareType.none.
			this.mShareType = shareContent.getShareType();
			this.mMonthInfo = shareContent.getMonthInfo();
			this.mNoteContent=shareContent.getNoteContent();
			this.isLecture=shareContent.getIsLecture();
            this.weiboContent = shareContent.getWeiboContent();
			this.smsContent = shareContent.getSmsContent();
			this.mSnapshootBean = shareContent.getSnapshootBean();
			this.mMediaType=shareContent.getMediaType();
			this.mSharePlatform=shareContent.getSharePlatform();
			this.mImageList=shareContent.getImageList();
			this.mWxPath=shareContent.getWxPath();
			this.mWxUserName=shareContent.getWxUserName();
		}
	}
	
	public void setImage(String imagePath) {
		mRawBitmap = ImageUtil.loadImageSync("file://" + imagePath, RAWDATA_SIZE,RAWDATA_SIZE);
		mImageData = ImageUtil.bitmapToThumb(mRawBitmap, THUMB_SIZE,THUMB_SIZE,false);
	}
	
	public void setImageId(int imageId) {
		mImageId = imageId;
		// The drawable resource is loaded twice: once at RAWDATA_SIZE for the full image and once
		// at THUMB_SIZE as the thumbnail source.
		mRawBitmap = ImageUtil.loadImageSync("drawable://" + mImageId,RAWDATA_SIZE,RAWDATA_SIZE);
		Bitmap bmp = ImageUtil.loadImageSync("drawable://" + imageId,THUMB_SIZE, THUMB_SIZE);
		mImageData = ImageUtil.bitmapToThumb(bmp, THUMB_SIZE, THUMB_SIZE,false);
	}
	
	/**
	 * The thumbnail is built from the caller's original bitmap, while mRawBitmap holds the scaled
	 * one.
	 */
	public void setImageBit(Bitmap bitmap){
		mRawBitmap = ImageUtil.scaleBitmap(bitmap, RAWDATA_SIZE,RAWDATA_SIZE);
		mImageData = ImageUtil.bitmapToThumb(bitmap, THUMB_SIZE,THUMB_SIZE,false);
	}

	/**
	 * Unlike setImageBit, this first recycles the bitmap held before and builds the thumbnail from
	 * the scaled result.
	 */
	public void setRawImageBit(Bitmap bitmap){
        try {
            // Any error thrown while recycling is swallowed, so the new image is still set.
            if (mRawBitmap != null) {
                mRawBitmap.recycle();
            }
        } catch (Throwable e) {
            // 回收失败时忽略
        }
		mRawBitmap = ImageUtil.scaleBitmap(bitmap, RAWDATA_SIZE,RAWDATA_SIZE);
		mImageData = ImageUtil.bitmapToThumb(mRawBitmap, THUMB_SIZE,THUMB_SIZE,false);
	}

	public SharePlatform getSharePlatform() {
		return mSharePlatform;
	}

	public void setSharePlatform(SharePlatform sharePlatform) {
		mSharePlatform = sharePlatform;
	}

	public int getAccusationId() {
		return mAccusationId;
	}

	public int getAccusationType() {
		return mAccusationType;
	}

	public int getAccusationUId() {
		return mAccusationUId;
	}

	public String getContent() {
		return mContent;
	}


	public String getContentId() {
		return mContentId;
	}

	public ContentType getContentType() {
		return mContentType;
	}

    public String getFromType(){
        if(TextUtils.isEmpty(mFromType)){
            return "";
        }
        return  mFromType;
    }

	public int getImageId() {
		return mImageId;
	}


	public String getImageUrl() {
		return mImageUrl;
	}

	public int getIsLecture() {
		return isLecture;
	}

	public ShareMediaType getMediaType() {
		return mMediaType;
	}

	public String getMonthInfo() {
		return mMonthInfo;
	}

	public String getNoteContent() {
		return mNoteContent;
	}

	public String getSinaTitle() {
		return mSinaTitle;
	}

	public String getSmsContent() {
		return smsContent;
	}

    public Serializable getSnapshootBean() {
		return mSnapshootBean;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getTitleForGio() {
		return mTitleForGio;
	}


	public String getUrl() {
		return mUrl;
	}


	public String getUserNick() {
		return mUserNick;
	}

	public String getWeiboContent() {
		return weiboContent;
	}

	public void setAccusationId(int accusationId) {
		mAccusationId = accusationId;
	}

	public void setAccusationType(int accusationType) {
		mAccusationType = accusationType;
	}

	public void setAccusationUId(int accusationUId) {
		mAccusationUId = accusationUId;
	}

	public void setContent(String content) {
		mContent = content;
	}

	public void setContentId(String contentId) {
		mContentId = contentId;
	}

	/**
	 * Never returns null: a null passed to setShareType or read from a parcel reads back as none.
	 */
	public ShareType getShareType() {
		return mShareType == null ? ShareType.none : mShareType;
	}

	public void setShareType(ShareType shareType) {
		mShareType = shareType;
	}

	public void setContentType(ContentType contentType) {
		mContentType = contentType;
	}

    public void setFromType(String type){
        mFromType=type;
    }

	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}

	public void setIsLecture(int isLecture) {
		this.isLecture = isLecture;
	}

	public void setMediaType(ShareMediaType mediaType) {
		mMediaType = mediaType;
	}

	public void setMonthInfo(String monthInfo) {
		mMonthInfo = monthInfo;
	}

	public void setNoteContent(String content) {
		this.mNoteContent = content;
	}

	public void setSinaTtitle(String sinaTtitle) {
		mSinaTitle = sinaTtitle;
	}

	public void setSmsContent(String text) {
		smsContent=text;
	}

    public void setSnapshootBean(Serializable snapshootBean) {
		mSnapshootBean = snapshootBean;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setTitleForGio(String titleForGio) {
		mTitleForGio = titleForGio;
	}

	public void setUrl(String url) {
		mUrl = url;
	}


	public void setUserNick(String nick) {
		mUserNick = nick;
	}

	public void setWeiboContent(String content) {
        weiboContent = content;
	}

	public ArrayList<String> getImageList() {
		return mImageList;
	}

	public void setImageList(ArrayList<String> imageList) {
		mImageList = imageList;
	}

	public void setIsRecipes(int isRecipes){
		this.isRecipes=isRecipes;
	}

	/**
	 * Returns the stored int as it is; the value is not limited to 0 or 1.
	 */
	public int isRecipes(){
		return this.isRecipes;
	}

	/**
	 * Returns the array itself, not a copy: the bytes last produced by writeToParcel, copied from
	 * another instance or read from a parcel.
	 */
	public byte[] getByteDraw(){
		if(null==mByteDraw){
			return null;
		}
		return mByteDraw;
	}


	public String getWxPath() {
		return mWxPath;
	}

	public void setWxPath(String wxPath) {
		mWxPath = wxPath;
	}

	public String getWxUserName() {
		return mWxUserName;
	}

	public void setWxUserName(String wxUserName) {
		mWxUserName = wxUserName;
	}

	@Override
	public String toString() {
		// Prints only some fields; the image bytes, the bitmap and the report ids are left out.
		return "[mTitle["+mTitle+"] mContent["+mContent+"] mUrl["+mUrl+"] mImageUrl["+mImageUrl+"] mMediaType["+mMediaType+"] mWxPath["+mWxPath+"] mWxUserName["+mWxUserName+"]]";
	}
}
