package com.garritro.lib.model

/**
 * 咨询keyword
 *
 * @param keyword 标签
 * @param departmentId 一级科室
 */
class ConsultKeyword(val departmentId: String?, keyword: String?) : BasicKeyword(keyword)
