/*
 * Link block whose button text is built from title on every read instead of being stored.
 */
package com.garritro.babyhealth.api.socialgraph

import java.io.Serializable

class MoreIconInfo : Serializable {
    val btnText: String
        get() = "复制"+title+"网址"

    /**描述*/
    val describe: String? = null
    /**h5的url*/
    val linkUrl: String? = null
    /**标题*/
    val title: String? = null
}
