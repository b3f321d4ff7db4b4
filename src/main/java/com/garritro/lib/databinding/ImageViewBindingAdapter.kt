/*
 * Loads images into ImageView from binding attributes. Three adapters accept ever wider attribute
 * sets and all delegate to loadImageWithCallback, fixing defaults for the rest. That function may
 * give a CircleImageView a gradient border, rewrites the URL by its scheme and hands it to
 * ImageUtil.displayRoundImage. With auto_scale, the completion listener resizes the view's layout
 * params to the bitmap's aspect ratio through applyBitmapSize.
 */
package com.garritro.lib.databinding

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.garritro.lib.ui.view.CircleImageView
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util
import kotlin.math.min

/**
 * With requireAll false, Data Binding passes unset attributes as null, 0, 0f or false.
 */
@BindingAdapter(
    value = ["imageFromUrl", "radius", "crop_size", "placeholder", "border_linear"],
    requireAll = false
)
fun ImageView.loadImage(
    imageUrl: String?,
    radius: Int,
    cropSize: Float,
    placeholder: Drawable?,
    linear: String?
) {
    // Fixes autoScale false and zero width, max height and corner flag, so no resizing happens.
    loadImageScaled(imageUrl, radius, cropSize, placeholder, linear, false, 0, 0, 0)
}

@BindingAdapter(
    value = ["imageFromUrl", "radius", "crop_size", "placeholder", "border_linear", "auto_scale", "width", "max_height", "corner_flag"],
    requireAll = false
)
fun ImageView.loadImageScaled(
    imageUrl: String?,
    radius: Int,
    cropSize: Float,
    placeholder: Drawable?,
    linear: String?,
    autoScale: Boolean,
    width: Int,
    maxHeight: Int,
    cornerFlag: Int
) {
    // Adds the scaling attributes but never passes a completion callback or square mode.
    loadImageWithCallback(
        imageUrl,
        radius,
        cropSize,
        placeholder,
        linear,
        autoScale,
        width,
        maxHeight,
        cornerFlag,
        null,
        false
    )
}

@BindingAdapter(
    value = ["imageFromUrl", "radius", "crop_size", "placeholder", "border_linear", "auto_scale", "width", "max_height", "corner_flag", "callback", "horizontal_square"],
    requireAll = false
)
fun ImageView.loadImageWithCallback(
    imageUrl: String?,
    radius: Int,
    cropSize: Float,
    placeholder: Drawable?,
    linear: String?,
    autoScale: Boolean,
    width: Int,
    maxHeight: Int,
    cornerFlag: Int,
    callback: Callback?,
    horizontalSquare: Boolean
) {
    // The border is set only when cropSize is positive, linear is non-empty and the view is a
    // CircleImageView, and cropSize also sets the gradient's length.
    if (cropSize > 0 && !TextUtils.isEmpty(linear) && this is CircleImageView) {
        // For example "#FF0000,#0000FF" yields two entries in order, and whitespace around the
        // commas is kept.
        val colors = linear!!.split(',').toMutableList()
        if (colors.isNotEmpty()) {
            // LinearGradient needs at least two colors, so a single color is duplicated to give a
            // solid border.
            if (1 == colors.size) {
                colors.add(colors[0])
            }
            val size = colors.size
            val shaderColors = IntArray(size)

            // Entries not starting with "#", such as " #FFF" after a space, leave their slot at 0,
            // which is transparent.
            colors.forEachIndexed { index, color ->
                if (color.startsWith("#"))
                    shaderColors[index] =
                        Color.parseColor(color)
            }

            // The gradient runs vertically from y 0 to y cropSize, and CLAMP repeats the end
            // colors beyond that range.
            shaderColors.takeIf { size != 0 }?.also { shaderColors ->
                setBorderShader(
                    LinearGradient(
                        0.0f,
                        0.0f,
                        0.0f,
                        cropSize,
                        shaderColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                )
            }
        }
    }

    val url = if (Util.startsWithIgnoreCase(imageUrl, "http")) {
        if (cropSize > 0)
            // cropSize is truncated to an int here, so 72.9 becomes 72, and https URLs also take
            // this branch since they start with http.
            Util.getCropImageUrl(imageUrl, cropSize.toInt())
        else
            imageUrl
    } else {
        if (imageUrl?.startsWith("drawable://") == true) imageUrl else imageUrl?.takeIf { it.isNotEmpty() }
            ?.let { ImageUtil.getWrapUrl(imageUrl) }
    }

    if (autoScale) {
        // The dp values are converted once, before loading, and captured by the listener below.
        val viewWidth = Util.dpToPixel(context, width)
        val viewMaxHeight = Util.dpToPixel(context, maxHeight)
        ImageUtil.displayRoundImage(
            url,
            this,
            placeholder,
            Util.dpToPixel(context, radius),
            cornerFlag,
            object : CompleteOnlyListener() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    // The callback fires before the resize, so it still sees the old layout size.
                    callback?.onImageLoaded()
                    applyBitmapSize(
                        loadedImage,
                        viewWidth,
                        viewMaxHeight,
                        horizontalSquare
                    )
                }
            }
        )
    } else {
        // Without auto-scaling a listener is created only when a callback was given, otherwise
        // null is passed.
        ImageUtil.displayRoundImage(
            url,
            this,
            placeholder,
            Util.dpToPixel(context, radius),
            cornerFlag,
            if (null == callback) null else object : CompleteOnlyListener() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    callback.onImageLoaded()
                }
            }
        )
    }
}

/**
 * Sizes the view to the bitmap's aspect ratio at width w, capping the height at maxHeight when it
 * is positive.
 */
private fun View.applyBitmapSize(
    bitmap: Bitmap?,
    maxWidth: Int,
    maxHeight: Int,
    horizontalSquare: Boolean
) {
    bitmap ?: return
    // A null or zero-width bitmap leaves the layout untouched, which also keeps the division below
    // from hitting zero.
    if (bitmap.width > 0) {
        // w is maxWidth when non-zero, else the measured width, else layoutParams.width when the
        // view is not yet measured.
        var w =
            if (maxWidth == 0) {
                if (width == 0) {
                    layoutParams.width
                } else {
                    width
                }
            } else {
                maxWidth
            }

        // Multiplying before dividing keeps integer precision: an 800x600 bitmap at w 300 gives h
        // 600*300/800 = 225.
        var h = bitmap.height * w / bitmap.width
        val lp = layoutParams

        // With maxHeight 200 that 225 becomes 200, while zero or negative maxHeight means no cap.
        if (maxHeight > 0) {
            h = min(h, maxHeight)
        }
        lp?.width = w
        // Landscape bitmaps in square mode get w by w, ignoring the height cap, so 800x600 at w
        // 300 gives 300x300.
        lp?.height = if (horizontalSquare && bitmap.width > bitmap.height) {
            w
        } else {
            h
        }
        // Reassigning layoutParams makes the view request a new layout with the new size.
        layoutParams = lp
    }
}

/** ImageUtil.ImageLoadingListener with empty callbacks except onLoadingComplete, which users override. */
private abstract class CompleteOnlyListener : ImageUtil.ImageLoadingListener {
    /**
     * Start, failure, cancel and progress are ignored, so a failed load never reaches callback or
     * applyBitmapSize.
     */
    override fun onLoadingStarted(imageUri: String?, view: View?) {}
    override fun onLoadingFailed(imageUri: String?, view: View?, failType: ImageUtil.LoadingFailType?) {}
    override fun onLoadingCancelled(imageUri: String?, view: View?) {}
    override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {}
}
