/*
 * Asks the checkVersion path under APIConfig.BASE for the latest release. The response gives the
 * download link, the integer version, a title, content text, two flags and a TextConfig of three
 * extra strings. Both flags are ints compared with 1 rather than booleans.
 */
package com.garritro.babyhealth.api.soft;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

public class CheckVersion extends APIBaseRequest<CheckVersion.CheckVersionResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/soft/checkVersion";
	}

	public static class CheckVersionResponseData extends BaseResponseData implements Serializable {

		private String url;		// 下载链接
		private int intversion;	// 版本号
		/**
		 * Starts at 0, so until a value is set, isForceupdate returns false.
		 */
		private int forceupdate = 0;	// 0=非强制，1强制更新
		private String content;	// 版本更新内容
		private String title; // 版本更新标题
		private int ischeerful;
		private TextConfig textConfig;

		public int getForceupdate() {
			return forceupdate;
		}


		public String getContent() {
			return content;
		}

		/**
		 * True only for exactly 1; a value such as 2 counts as not forced, while getForceupdate
		 * still returns the raw 2.
		 */
		public boolean isForceupdate() {
			return 1 == forceupdate;
		}

		public int getIntversion() {
			return intversion;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Returns the download link held in the response; it has nothing to do with the request's
		 * getUrl endpoint.
		 */
		public String getUrl() {
			return url;
		}

		/**
		 * Same rule as isForceupdate: only ischeerful == 1 gives true.
		 */
		public boolean isCheerful() {
			return 1 == ischeerful;
		}

		public TextConfig getTextConfig() {
			return textConfig;
		}
	}
	/**
	 * Static, like the response class, so creating one needs no enclosing CheckVersion
	 * instance.
	 */
	public static class TextConfig implements Serializable {
		private String text1;
		private String text2;
		private String text3;

		public String getText1() {
			return text1;
		}

		public String getText2() {
			return text2;
		}

		public String getText3() {
			return text3;
		}
	}
}
