/*
 * Listener the image binding adapters invoke from the loader's completion callback, before any
 * auto-scale resize.
 */
package com.garritro.lib.databinding

/**
 *
Callback当图片加载完成
 */
interface Callback {
    fun onImageLoaded()
}
