/*
 * Holds the upload state of a video on the detail page for data binding. Each setter stores its
 * value and notifies the binding ids that depend on it.
 */
package com.garritro.babyhealth.biz.coup.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garritro.babyhealth.BR

class CoupDetailVideoViewModel : BaseObservable() {
    private var progressVisible: Boolean = false
    @Bindable
    fun isProgressVisible(): Boolean {
        return progressVisible
    }

    private var progress: Int = 0
    @Bindable
    fun getProgress(): Int {
        return progress
    }

    private var uploading: Boolean = false
    @Bindable
    fun isUploading(): Boolean {
        return uploading
    }

    @Bindable
    fun getUploadStatusText(): String {
        // The failure text needs both flags, so failed alone while not uploading still reads as
        // uploading.
        return if (failed && uploading) "视频上传失败" else "视频正在上传"
    }

    private var failed: Boolean = false

    @Bindable
    fun isFailed(): Boolean {
        return failed
    }

    fun setUploading(uploading: Boolean) {
        this.uploading = uploading
        notifyPropertyChanged(BR.uploading) // 上传中
        // The status text is derived from both uploading and failed, so both setters must notify
        // it as well.
        notifyPropertyChanged(BR.uploadStatusText) // 上传文案
    }

    fun setFailed(failed: Boolean) {
        this.failed = failed
        notifyPropertyChanged(BR.failed) // 上传失败
        notifyPropertyChanged(BR.uploadStatusText) // 上传文案
    }

    fun setProgressVisible(progressVisible: Boolean) {
        this.progressVisible = progressVisible
        notifyPropertyChanged(BR.progressVisible)
    }

    /**
     * No range check is made, so the value goes to the binding as given.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        notifyPropertyChanged(BR.progress)
    }
}
