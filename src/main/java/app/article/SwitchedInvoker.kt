/*
 * Holds a set of no-argument operations in one function class, picked by the integer kind given at
 * construction, each casting the captured target to the type it needs. Small kinds dispatch
 * view-model reducers, read list or scan state, compute progress fractions, launch an image
 * picker, or finish or background an activity. Kind 11 is a full BitmapFactory decode of a coil
 * image source. A bounds-only pass reads size and MIME type, EXIF orientation is resolved, and
 * sample size and density scaling are chosen for the requested size. The real decode then runs,
 * and any flip or rotation is drawn into a new bitmap. Kinds above 13 fall to the array branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.article

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import app.ble.RenleRiaBleManager
import app.devices.MyDevicesUiState
import app.prefs.SetupConfigurer as ScreenReducer
import app.update.AppUpdateUiState as ProgressInfo
import app.competition.CompetitionViewModel as ScreenViewModel
import app.viewmodel.BaseViewModel
import d4.*
import e3.*
import e4.*
import t3.*
import u3.*
import u.h
import d.I
import f.a
import g.a

/**
 * Function without arguments; [kind] selects which operation is run on the captured [target].
 */
class SwitchedInvoker(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as ArticleViewModel).updateState(ArticleReducer(0))
                return Unit
            }

            1 -> {
                return (target as androidx.compose.foundation.lazy.LazyListState).h()
            }

            2 -> {
                // Reads the scan state holder's current value at each call, so the phase is never
                // cached.
                return (target as RenleRiaBleManager).scanStateView.value.phase
            }

            3 -> {
                val progress = target as ProgressInfo
                val total = progress.totalBytes
                // A null or non-positive total yields 0, so division by zero cannot occur.
                // Otherwise, 250 of 1000 bytes gives 0.25, passed with the bounds 0 and 1 to a
                // helper.
                return if (total != null && total > 0L) {
                    io.ktor.util.t_2.J(progress.downloadedBytes.toFloat() / total, 0.0f, 1.0f)
                } else {
                    0.0f
                }
            }

            4 -> {
                val context = target as Context
                // Only an Activity is finished; any other Context makes this a no-op.
                val activity = context as? Activity
                activity?.finish()
                return Unit
            }

            // A null target is allowed and simply skipped.
            5 -> {
                (target as (() -> Any?)?)?.invoke()
                return Unit
            }

            6 -> {
                (target as ScreenViewModel).updateState(ScreenReducer(22))
                return Unit
            }

            7 -> {
                return x8.l_2.c((target as BaseViewModel).mutableState())
            }

            8 -> {
                // Returns the captured value unchanged.
                return target
            }

            9 -> {
                return (target as coil.compose.AsyncImagePainter).v.value as coil.request.ImageRequest
            }

            // moveTaskToBack(true) sends the whole task behind other apps without finishing it; a
            // null activity does nothing.
            10 -> {
                val activity = target as androidx.activity.ComponentActivity?
                activity?.moveTaskToBack(true)
                return Unit
            }

            11 -> {
                // Decodes the image with BitmapFactory, applying EXIF orientation and sampling/scaling to the requested size.
                val decoder = target as coil.decode.BitmapFactoryDecoder
                // One Options instance serves both passes: the bounds pass fills outWidth,
                // outHeight, outMimeType and outConfig, which the later steps read.
                val options = BitmapFactory.Options()
                val requestOptions = decoder.b
                val imageSource = decoder.a
                val exceptionCatchingSource = u3.c_2(imageSource.c())
                val source = a.a_2.F(exceptionCatchingSource)
                // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills the
                // out fields.
                options.inJustDecodeBounds = true
                val boundsSource = a.a_2.F(ea.b0_2(source))
                BitmapFactory.decodeStream(ea.d0(boundsSource), null, options)
                // decodeStream reports failures by returning null, so any exception captured by
                // the wrapping source is rethrown here instead of being lost.
                val boundsError = exceptionCatchingSource.g
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val ordinal = decoder.d.ordinal
                val orientation: coil.decode.ExifData
                // EXIF is skipped when the decoder's ordinal is 0, or when it is 1 and the MIME
                // type is null or not in the supported set. Ordinal 2 always reads EXIF, and any
                // other ordinal throws.
                if (ordinal == 0 || (ordinal == 1 && (outMimeType == null || !u3.n_2.a.contains(outMimeType)))) {
                    orientation = coil.decode.ExifData.c
                } else {
                    if (ordinal != 1 && ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // ExifInterface gets its own read of the source, separate from the bounds pass
                    // and the final decode.
                    val exif = androidx.exifinterface.media.ExifInterface(u3.k_2(ea.d0(a.a_2.F(ea.b0_2(source)))))
                    val flipAttribute = exif.c("Orientation")
                    val flipValue = if (flipAttribute != null) {
                        try {
                            flipAttribute.e(exif.e)
                        } catch (ignored: NumberFormatException) {
                            // A missing or unparsable tag counts as 1, the EXIF value for no
                            // transform.
                            1
                        }
                    } else {
                        1
                    }
                    // EXIF orientation values 2, 4, 5 and 7 include a mirror. Below, 3 and 4
                    // rotate 180, 5 and 8 rotate 270, and 6 and 7 rotate 90, so value 7 is both
                    // mirrored and rotated by 90.
                    val mirrored = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5
                    val rotationAttribute = exif.c("Orientation")
                    val rotationValue = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exif.e)
                        } catch (ignored: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val degrees = when (rotationValue) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    orientation = u3.j_2(degrees, mirrored)
                }
                val rotation = orientation.b
                val flipped = orientation.a
                // Checked again because the EXIF read may also have failed inside the wrapped
                // source.
                val orientationError = exceptionCatchingSource.g
                if (orientationError != null) {
                    throw orientationError
                }
                options.inMutable = false
                val colorSpace = requestOptions.c
                val context = requestOptions.a
                val size = requestOptions.d
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = requestOptions.h
                var config = requestOptions.b
                // The flip or rotation is drawn later onto a software Canvas, which cannot draw
                // HARDWARE bitmaps, so a null or HARDWARE config becomes ARGB_8888.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when requestOptions.g is set, ARGB_8888 drops to
                // RGB_565.
                if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source reported as RGBA_F16 keeps that config unless HARDWARE was asked for.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val metadata = imageSource.b()
                // A resource decoded at original size skips sampling; BitmapFactory scales it from
                // the resource density to the display density instead.
                if (metadata is coil.decode.ResourceMetadata && size == coil.size.Size.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.c
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // For 90 and 270 degrees, width and height swap, so the target size is
                            // compared with the image as it will be shown.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val scale = requestOptions.e
                            val dstWidth = if (size == coil.size.Size.c) srcWidth else h4.e_2.d(size.a, scale)
                            val dstHeight = if (size == coil.size.Size.c) srcHeight else h4.e_2.d(size.b, scale)
                            // For example, a 4000x3000 source with a 1000x1000 target gives ratios
                            // highestOneBit(4)=4 and highestOneBit(3)=2. Scale ordinal 0 takes the
                            // minimum (2) and ordinal 1 the maximum (4).
                            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (scale.ordinal) {
                                0 -> Math.min(widthRatio, heightRatio)
                                1 -> Math.max(widthRatio, heightRatio)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // Continuing with sample 2: the width scale is 1000/2000=0.5 and the
                            // height scale 1000/1500≈0.667. Ordinal 0 takes the larger (0.667), so
                            // the result still covers the target.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor = when (scale.ordinal) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // When requestOptions.f is set, factors above 1 are capped at 1, so
                            // the decode never enlarges.
                            if (requestOptions.f && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            val unscaled = scaleFactor == 1.0
                            options.inScaled = !unscaled
                            // BitmapFactory scales by inTargetDensity/inDensity, so Int.MAX_VALUE
                            // on one side gives the finest integer ratio. For 0.667 the ratio is
                            // roughly 0.667×MAX_VALUE over MAX_VALUE.
                            if (!unscaled) {
                                if (scaleFactor > 1.0) {
                                    options.inDensity = m8.a_2.M(Int.MAX_VALUE / scaleFactor)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = m8.a_2.M(Int.MAX_VALUE * scaleFactor)
                                }
                            }
                        } else {
                            // Unknown or zero bounds leave the decode unsampled and unscaled.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                val decoded: Bitmap? = try {
                    BitmapFactory.decodeStream(ea.d0(source), null, options)
                } catch (t: Throwable) {
                    ia.i_2.q(source, t)
                    throw t
                }
                source.close()
                // A third check, after the full decode, for errors swallowed inside decodeStream.
                val decodeError = exceptionCatchingSource.g
                if (decodeError != null) {
                    throw decodeError
                }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // With bitmap density equal to the display density, the BitmapDrawable below draws
                // it without further density scaling.
                decoded.density = context.resources.displayMetrics.densityDpi
                var bitmap: Bitmap = decoded
                if (flipped || rotation > 0) {
                    // postScale before postRotate means the mirror is applied first, then the
                    // rotation, both about the bitmap centre.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    // Rotating about the centre can move the image off the origin. A 100x50 bitmap
                    // rotated 90 degrees about (50,25) maps to x 25..75 and y -25..75, so it is
                    // shifted by (-25, 25) into a new 50x100 bitmap.
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    val transformed: Bitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, u3.m_2.a)
                    // The decoded bitmap is recycled once drawn, so only the transformed one is
                    // kept and returned.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // Reports whether the result was reduced or rescaled, from either sampling or
                // density scaling.
                val sampled = options.inSampleSize > 1 || options.inScaled
                return coil.decode.DecodeResult(drawable, sampled)
            }

            12 -> {
                val launcher = target as androidx.activity.result.ActivityResultLauncher<Any?>
                // Builds a picker request limited to images and passes it to the launcher.
                val request = androidx.activity.result.PickVisualMediaRequest()
                request.a = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.a
                launcher.I(request)
                return Unit
            }

            13 -> {
                // Reads the State at each call and turns a percentage into a fraction, so 45
                // becomes 0.45.
                return ((target as androidx.compose.runtime.State<*>).value as MyDevicesUiState).progressPercent / 100.0f
            }

            else -> {
                return kotlin.jvm.internal.l_2.h(target as Array<Any?>)
            }
        }
    }
}
