/*
 * Contract for reporting whether a network connection is currently available.
 */
package com.garritro.lib.preload.adapter

/**
 * 网络状态适配类
 */
interface INetworkAdapter {
    fun isNetworkAvailable(): Boolean
}
