/*
 * Decides keyword interception for a listener, returning false for every listener, null included.
 */
package com.garritro.babyhealth.biz.knowledge;

public final class KnowledgeKeywordUtil {

	public static boolean shouldInterceptKeyword(KeywordViewUtil.KeywordContentListener keywordContentListener) {

		return false;
	}
}
