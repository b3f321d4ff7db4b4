/*
 * Provides a single shared casting helper with methods for SDK binding, pin or QR pairing, device
 * browsing, connection and playback control, but none of these methods acts. The only return value
 * is the false from disconnect. Callers use the instances property, which creates the object on
 * first access and then hands back that same one. The nested listener interfaces and the Devices
 * holder give callers types to implement and pass in, though no method here calls any of them.
 */
package com.garritro.lib.util

import android.content.Context

class ProjectionUtil private constructor(){
    companion object{
        /**
         * Three distinct integer codes for audio, video and image; nothing in this class reads
         * them.
         */
        const val MEDIA_TYPE_AUDIO = 101

        const val MEDIA_TYPE_VIDEO = 102

        const val MEDIA_TYPE_IMAGE = 103

        private var instance : ProjectionUtil?= null

        /**
         * The first read creates the instance and stores it, and every later read returns that
         * same stored object.
         */
        val instances: ProjectionUtil
            get() {
                if (instance ==null){
                    instance = ProjectionUtil()
                }
                return instance!!
            }
    }

    // All projection operations below are no-ops.

    fun init(context: Context?, bindListener: ProjectionIBindSdkListener) {
    }

    fun setPinCodeToLelink(castCode: String?, listener: ProjectionIServiceInfoParseListener?) {
    }

    fun setQRCodeToLelink(qrUrl: String?, listener: ProjectionIServiceInfoParseListener?) {
    }

    fun unBindSdk() {
    }

    fun addILelinkPlayerListener(from: String?, lelinkPlayerListener: ProjectionILelinkPlayerListener?) {
    }

    fun removeILelinkPlayerListener(from: String?) {
    }

    fun addIConnectListener(from: String?, listener: ProjectionIConnectListener?) {
    }

    fun removeIConnectListener(from: String?) {
    }

    fun addIBrowseListener(from: String?, listener: ProjectionIBrowseListener?) {
    }

    fun removeIBrowseListener(from: String?) {
    }

    fun startBrowse() {
    }

    fun stopBrowse() {
    }

    fun connect(devicesName:String?,devicesId:String?) {
    }

    /**
     * Always returns false, whatever names or ids are passed.
     */
    fun disconnect(devicesName: String?, devicesId: String?):Boolean {
        return false
    }

    fun startPlayMedia(url: String?, type: Int, isLocalFile: Boolean, devicesName: String?, devicesId: String?) {
    }

    fun hpMediaStop() {
    }

    fun hpMediaPause() {
    }

    fun hpMediaAddVolume() {
    }

    fun hpMediaSubVolume() {
    }

    fun hpMediaSeekTo(progress: Int) {
    }


    interface ProjectionIBindSdkListener{
        fun onBindCallback(isBind: Boolean)
    }

    interface ProjectionIServiceInfoParseListener{
        fun onParseResult(code: Int,devices: Devices)
    }

    /**
     * Every callback takes a from string first, the same kind of key that the add and remove
     * methods take.
     */
    interface ProjectionILelinkPlayerListener{

        fun onLoading(from: String)

        fun onStart(from: String)

        fun onPause(from: String)

        fun onStop(from: String)

        fun onCompletion(from: String)

        fun onPositionUpdate(from: String,duration: Long, position: Long)

        fun onVolumeChanged(from: String,percent: Float)

        fun onSeekComplete(from: String,pPosition: Int)

        fun onError(from: String,what: Int, extra: Int)

        fun onInfo(from: String,what: Int, extra: Int)

        //特殊的InfoCode
        fun onInfo(from: String,what: Int, info: String)
    }

    interface ProjectionIConnectListener{
        fun onConnect(from: String,devices: Devices, connectType: Int)

        fun onDisconnect(from: String,devices: Devices, what: Int, extra: Int)
    }

    interface ProjectionIBrowseListener{
        fun onBrowse(from: String,code: Int, devicesList: List<Devices>)
    }

    /**
     * Both fields default to empty strings, so Devices() can be built without any arguments.
     */
    class Devices(val deviceNName: String = "", val devicesId: String = "")
}
