package com.garritro.lib.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 基本关键字模型
 *
 */
open class BasicKeyword(@SerializedName(value = "keyword", alternate = ["keyWord", "tagName"]) val keyword: String?) : Serializable
