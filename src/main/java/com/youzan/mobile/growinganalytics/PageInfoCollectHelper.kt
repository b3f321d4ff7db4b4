/*
 * Declares a contract that exposes a nullable page name and nullable string-to-string extras.
 */
package com.youzan.mobile.growinganalytics

interface PageInfoCollectHelper{
    val pageName: String?

    val pageExtras:Map<String,String>?
}
