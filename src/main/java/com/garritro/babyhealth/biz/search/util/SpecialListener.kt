/*
 * Callback for choosing either a named special or a word at a given index.
 */
package com.garritro.babyhealth.biz.search.util

interface SpecialListener {
    fun onSpecialSelected(name:String)
    fun onWordSelected(word:String, index:Int)
}
