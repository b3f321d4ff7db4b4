/*
 * Publisher of an expert feed: an integer isExpert flag plus nullable user id, name, icon and
 * identification text.
 */
package com.garritro.babyhealth.api.socialgraph

class FeedExpertUserBean(
        val isExpert: Int,

        val userId: String?,

        val expertName: String?,

        val expertIco: String?,

        val specialIdentification: String?)
