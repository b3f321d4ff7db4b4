@file:JvmMultifileClass
@file:JvmName("ChannelsKt")

package kotlinx.coroutines.channels

/**
 * Pairs two elements, as done by zip.
 */
internal val zip = { a: Any?, b: Any? -> a to b }
