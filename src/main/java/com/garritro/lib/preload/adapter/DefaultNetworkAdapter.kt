/*
 * Fallback network adapter that always reports no network available.
 */
package com.garritro.lib.preload.adapter

/**
 * 默认网络判断
 */
class DefaultNetworkAdapter : INetworkAdapter{
    override fun isNetworkAvailable(): Boolean {
        return false
    }
}
