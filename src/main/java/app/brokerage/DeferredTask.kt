/*
 * Wraps several unrelated deferred jobs in one no-argument function object, and handler picks
 * which job runs on own, cast to the type that job needs. Most branches create a view model
 * factory, trigger loadData(true) or return an iterator. Handler 2 decodes an image in order.
 * First a bounds-only pass reads the image size and MIME type. Next the EXIF orientation is read,
 * then the bitmap config, sample size and density scaling are chosen. A full decode follows, and
 * flips and rotations are drawn into a new bitmap. An error recorded by catchingSource is rethrown
 * after each read of the source.
 */
package app.brokerage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.interestrate.InterestRateOverviewFragment
import app.commodity.CommodityNewsListFragment
import app.webview.HsbcIntegrationWebViewFragment
import calrolin.ExchangeRateCalrolinFragment
import overview.base.BaseOverviewFragment
import viewmodel.ViewModelFactories

// Runs one of several deferred tasks on [own], chosen by [handler].
class DeferredTask(
    private val own: Any,
    private val handler: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Any handler value not listed below, including negatives, falls through to the last
        // branch, which creates the interest-rate factory. If own is not of the expected type, the
        // cast throws ClassCastException.
        return when (handler) {
            0 -> ViewModelFactories.create(own as BrokerageWebViewFragment)
            1 -> (own as HsbcIntegrationWebViewFragment).loadData(true)
            2 -> {
                // Decodes the image source into a drawable, applying sampling, density scaling and EXIF orientation.
                val options = BitmapFactory.Options()
                val decoder = own as v1.e_2
                val imageSource = decoder.a
                val catchingSource = v1.b_2(imageSource.g())
                val source = Xd.b_2.c(catchingSource)

                // With inJustDecodeBounds true, decodeStream fills only outWidth, outHeight,
                // outMimeType and outConfig and returns no bitmap. The read goes through
                // source.peek(), and the full decode later reads source itself.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(Ka.b_2(source.peek(), 1), null, options)
                // If catchingSource.c is non-null after the read, it is thrown, so the sizes read
                // above are never used after a failed read.
                catchingSource.c?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                val policy = decoder.d.ordinal

                // The EXIF orientation is read unless the policy ignores it or the MIME type isn't supported.
                val exifData: v1.h_2 = when {
                    policy == 0 -> v1.h_2.c
                    policy != 1 && policy != 2 -> throw NoWhenBranchMatchedException()
                    policy == 1 && (outMimeType == null || !v1.l_2.a.contains(outMimeType)) -> v1.h_2.c
                    else -> {
                        val exifInterface = p0.g_2(v1.i_2(Ka.b_2(source.peek(), 1)))
                        val orientation = exifInterface.c()
                        // These are the EXIF orientations that include a mirror. For example,
                        // orientation 6 gives no flip and 90 degrees, while orientation 7 gives a
                        // flip and 90 degrees.
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val degrees = when (exifInterface.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        v1.h_2(flipped, degrees)
                    }
                }

                catchingSource.c?.let { throw it }
                options.inMutable = false

                val requestOptions = decoder.b
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val colorSpace = requestOptions.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }

                options.inPremultiplied = requestOptions.h

                val isFlipped = exifData.a
                val rotationDegrees = exifData.b
                var requestedConfig = requestOptions.b
                // Drawing a flip or rotation needs a config to create the target bitmap, so
                // ARGB_8888 replaces a null config or one accepted by com.bumptech.glide.c_2.B.
                if ((isFlipped || rotationDegrees > 0) &&
                    (requestedConfig == null || com.bumptech.glide.c_2.B(requestedConfig))
                ) {
                    requestedConfig = Bitmap.Config.ARGB_8888
                }
                // When the flag requestOptions.g is set, JPEG input, which has no alpha channel,
                // is decoded as RGB_565 instead of ARGB_8888. This uses two bytes per pixel
                // instead of four.
                if (requestOptions.g &&
                    requestedConfig == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    requestedConfig = Bitmap.Config.RGB_565
                }
                // A source that the bounds pass reported as RGBA_F16 keeps that config, unless
                // HARDWARE was requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    requestedConfig != Bitmap.Config.HARDWARE
                ) {
                    options.inPreferredConfig = Bitmap.Config.RGBA_F16
                } else {
                    options.inPreferredConfig = requestedConfig
                }

                val metadata = imageSource.a()
                val context = requestOptions.a
                val size = requestOptions.d
                // In this branch the sample size stays 1 and scaling goes from the density in
                // metadata.c to the display's density, with no comparison of sizes.
                if (metadata is v1.o_2 && size == F1.h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.c
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // Unknown or invalid bounds leave the image unsampled and unscaled.
                    if (outWidth <= 0 || outHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        // For 90 and 270 degree rotations, width and height are swapped, so the
                        // target is compared with the image's size after rotation.
                        val sourceWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val sourceHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth

                        val scale = requestOptions.e
                        val targetWidth = if (size == F1.h_2.c) sourceWidth else
                            I1.f_2.e(size.a, scale)
                        val targetHeight = if (size == F1.h_2.c) sourceHeight else
                            I1.f_2.e(size.b, scale)

                        // highestOneBit rounds each ratio down to a power of two. For example, a
                        // 4000x3000 source with a 1000x1000 target gives ratios 4 and 3, hence 4
                        // and 2.
                        val powerOfTwoForSampleWidth = Integer.highestOneBit(sourceWidth / targetWidth)
                        val powerOfTwoForSampleHeight = Integer.highestOneBit(sourceHeight / targetHeight)

                        // Scale ordinal 0 takes the smaller power, so neither side drops below the
                        // target, and ordinal 1 takes the larger. In the example, ordinal 0 gives
                        // 2.
                        var value = when (scale.ordinal) {
                            0 -> Math.min(powerOfTwoForSampleWidth, powerOfTwoForSampleHeight)
                            1 -> Math.max(powerOfTwoForSampleWidth, powerOfTwoForSampleHeight)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A target larger than the source makes the integer ratio 0, and
                        // highestOneBit(0) is 0, so the sample size is raised to 1.
                        if (value < 1) {
                            value = 1
                        }
                        options.inSampleSize = value

                        // This is the leftover scale after sampling. In the example, 1000/(4000/2)
                        // = 0.5 and 1000/(3000/2) ≈ 0.667, and ordinal 0 picks 0.667.
                        val widthScale = targetWidth / (sourceWidth / value.toDouble())
                        val heightScale = targetHeight / (sourceHeight / value.toDouble())
                        var densityMultiplier = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With requestOptions.f set, the multiplier is capped at 1.0, so the
                        // decode can shrink the image but never enlarge it.
                        if (requestOptions.f && densityMultiplier > 1.0) {
                            densityMultiplier = 1.0
                        }
                        options.inScaled = densityMultiplier != 1.0

                        // The multiplier is stored as the ratio inTargetDensity/inDensity, with
                        // one side fixed at Integer.MAX_VALUE. The value passed to Rb.H_2.U is
                        // MAX_VALUE divided by a multiplier above 1, or multiplied by one below 1,
                        // so it stays under MAX_VALUE.
                        if (options.inScaled) {
                            if (densityMultiplier > 1.0) {
                                options.inDensity = Rb.H_2.U(Integer.MAX_VALUE / densityMultiplier)
                                options.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                options.inDensity = Integer.MAX_VALUE
                                options.inTargetDensity = Rb.H_2.U(Integer.MAX_VALUE * densityMultiplier)
                            }
                        }
                    }
                }

                // use closes source once the full decode finishes, even if decodeStream throws.
                var decoded = source.use { bufferedSource ->
                    BitmapFactory.decodeStream(Ka.b_2(bufferedSource, 1), null, options)
                }
                catchingSource.c?.let { throw it }

                check(decoded != null) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode" +
                        " the image data read from the input source (e.g. network, disk, or memory)" +
                        " as it's not encoded as a valid image format."
                }

                // Setting the bitmap's density to the display's dpi makes the BitmapDrawable draw
                // it at its pixel size on this screen.
                decoded.density = context.resources.displayMetrics.densityDpi

                // The flip is applied before the rotation, and both pivot on the bitmap's centre,
                // which can move the image into negative coordinates.
                if (isFlipped || rotationDegrees > 0) {
                    val exifTransformationMatrix = Matrix()
                    val centerX = decoded.width / 2f
                    val centerY = decoded.height / 2f
                    if (isFlipped) {
                        exifTransformationMatrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        exifTransformationMatrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }

                    val newRect = RectF(
                        0.toFloat(),
                        0.toFloat(),
                        decoded.width.toFloat(),
                        decoded.height.toFloat(),
                    )
                    // mapRect gives the transformed bounds. For example, a 400x300 bitmap rotated
                    // 90 degrees about (200,150) maps to left 50 and top -50, and the translation
                    // by (-50, 50) moves it to the origin.
                    exifTransformationMatrix.mapRect(newRect)
                    if (newRect.left != 0f || newRect.top != 0f) {
                        exifTransformationMatrix.postTranslate(-newRect.left, -newRect.top)
                    }

                    // The new bitmap swaps width and height for quarter turns, so the translated
                    // image fills it exactly.
                    val transformed =
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            Bitmap.createBitmap(
                                /* width= */ decoded.height,
                                /* height= */ decoded.width,
                                decoded.config ?: Bitmap.Config.ARGB_8888,
                            )
                        } else {
                            Bitmap.createBitmap(
                                /* width= */ decoded.width,
                                /* height= */ decoded.height,
                                decoded.config ?: Bitmap.Config.ARGB_8888,
                            )
                        }
                    Canvas(transformed).drawBitmap(decoded, exifTransformationMatrix, v1.k.a)
                    // After drawing, the untransformed bitmap is recycled and replaced by the
                    // transformed one.
                    decoded.recycle()
                    decoded = transformed
                }

                val drawable = BitmapDrawable(context.resources, decoded)
                // The flag passed with the drawable is true when the bitmap was sampled down or
                // density-scaled during decoding.
                v1.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            3 -> (own as BaseOverviewFragment<*>).loadData(true)
            4 -> ViewModelFactories.create(own as ExchangeRateCalrolinFragment)
            // Handler 5 returns an iterator over an array and handler 6 over an Iterable. Both are
            // returned without being advanced.
            5 -> (own as Array<*>).iterator()
            6 -> (own as Iterable<*>).iterator()
            7 -> ViewModelFactories.create(own as CommodityNewsListFragment)
            else -> ViewModelFactories.create(own as InterestRateOverviewFragment)
        }
    }
}
