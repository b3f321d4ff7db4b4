/*
 * A listener callback, with no arguments, that fires when a tip is requested.
 */
package com.garritro.babyhealth.biz.prenatalexam;

public interface PrenatalExamItemTipListener {

	void onTipRequested();
}
