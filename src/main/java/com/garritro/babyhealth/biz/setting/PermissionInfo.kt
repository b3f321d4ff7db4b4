/*
 * Mutable row model: string resource ids plus permissions checked together.
 */
package com.garritro.babyhealth.biz.setting

class PermissionInfo(var title: Int, var hint: Int, var state: Int, var permissions: List<String>)
