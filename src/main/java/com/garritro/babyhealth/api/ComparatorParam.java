/*
 * Orders request name/value pairs or headers by name, and URL-encodes strings as UTF-8.
 */
package com.garritro.babyhealth.api;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.net.URLEncoder;
import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class ComparatorParam implements Comparator {
	/**
	 * Any failure is printed and yields null; spaces encode as '+'.
	 */
	public static String getEncodeString(String content) {
		try {
			return URLEncoder.encode(content, "UTF-8");
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * The type of lhs picks the cast for both arguments, so the two must be the same kind. Names
	 * are ordered with case-sensitive String.compareTo, so "Zone" sorts before "age".
	 */
	public int compare(Object lhs, Object rhs) {

		if (lhs instanceof BasicNameValuePair) {
			BasicNameValuePair p1 = (BasicNameValuePair) lhs;
			BasicNameValuePair p2 = (BasicNameValuePair) rhs;

			return p1.getName().compareTo(p2.getName());
		} else if (lhs instanceof NameValuePair) {
			NameValuePair p1 = (NameValuePair) lhs;
			NameValuePair p2 = (NameValuePair) rhs;

			return p1.getName().compareTo(p2.getName());
		} else {
			Header h1 = (Header) lhs;
			Header h2 = (Header) rhs;

			return h1.getName().compareTo(h2.getName());
		}
	}
}
