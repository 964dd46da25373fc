package androidx.compose.foundation.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.core.text.util.c_2
import androidx.exifinterface.media.ExifInterface
import androidx.room.RoomDatabase
import coil3.decode.b_2
import coil3.l
import coil3.request.m
import coil3.size.Precision
import coil3.size.Scale
import com.stripe.android.payments.bankaccount.di.CollectBankAccountModule
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import common.data.model.paymentTender.PaymentTender
import details.DetailsPresenter
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import okio.BufferedSource
import payments.ui.RetailManualPaymentConfirmationFragment
import pt.a_2
import ui.BaseTransactionsViewModel
import ui.DetailsLayout
import ww.r
import ww.`y$a`

/**
 * Runs one of several no-argument actions picked by caseIndex. Each case casts target to the type
 * it needs, so a target of any other type throws ClassCastException. Any index outside 0 to 6
 * falls to the last branch.
 */
public class BottomSheetShowListener(@JvmField val target: Any?, @JvmField val caseIndex: Int) :
    () -> Any? {
    public override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return FlowColumnOverflowScopeImpl.a(target as FlowColumnOverflowScopeImpl)
            }

            1 -> {
                return RoomDatabase.d(target as Runnable)
            }

            2 -> {
                val decoder: b_2 = target as b_2
                val options: BitmapFactory.Options = BitmapFactory.Options()
                val requestOptions: m = decoder.b
                val stream: BufferedSource = decoder.a.source()
                val exceptionCatchingSource = b_2.a_2(stream)
                val bufferedSource = r.b(exceptionCatchingSource)
                // First pass only reads the bounds and MIME type.
                options.inJustDecodeBounds = true
                // Reads through a peek, so the full decode below still starts at byte 0. Failures
                // recorded by the source are rethrown after each decode.
                BitmapFactory.decodeStream(`y$a`(bufferedSource.peek()), null, options)
                val exception: Exception? = exceptionCatchingSource.a
                if (exception != null) {
                    throw exception
                }
                options.inJustDecodeBounds = false
                val outMimeType: String? = options.outMimeType
                val obj: coil3.decode.h
                // EXIF orientation is read only when decoder.d accepts this MIME type. The EXIF
                // reader works on another peek of the same buffer.
                if (decoder.d.a(outMimeType)) {
                    val exifInterface: ExifInterface =
                        ExifInterface(coil3.decode.i(`y$a`(bufferedSource.peek())))
                    val flipped: Boolean = exifInterface.isFlipped()
                    val rotationDegrees: Int = exifInterface.getRotationDegrees()
                    obj = coil3.decode.h(flipped, rotationDegrees)
                } else {
                    obj = coil3.decode.h.c
                }
                val rotationDegrees1: Int = obj.b
                val flipped1: Boolean = obj.a
                val exception1: Exception? = exceptionCatchingSource.a
                if (exception1 != null) {
                    throw exception1
                }
                options.inMutable = false
                val preferredColorSpace: ColorSpace? =
                    coil3.f.b(requestOptions, coil3.request.h.d_3)
                val context: Context = requestOptions.a
                if (preferredColorSpace != null) {
                    options.inPreferredColorSpace = coil3.f.b(requestOptions, coil3.request.h.d_3)
                }
                options.inPremultiplied = coil3.f.b(requestOptions, coil3.request.h.e)
                var config: Bitmap.Config? = coil3.f.b(requestOptions, coil3.request.h.c)
                // Flipping or rotating needs a config that can be drawn onto a canvas.
                if ((flipped1 || rotationDegrees1 > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // The swap to RGB_565 applies only to JPEG, which has no alpha channel. It uses 2
                // bytes per pixel instead of 4.
                if (coil3.f.b(requestOptions, coil3.request.h.i)
                    && config == Bitmap.Config.ARGB_8888
                    && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A source that reports RGBA_F16 keeps that config unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val outWidth: Int = options.outWidth
                // A bound of zero or less means no usable size was read. The image is then decoded
                // at full size with no scaling.
                if (outWidth > 0 && options.outHeight > 0) {
                    val outHeight: Int = options.outHeight
                    // A 90 or 270 degree turn swaps the sides, so sizing uses the displayed
                    // orientation. For example, 3000x4000 turned 90 degrees is treated as
                    // 4000x3000.
                    val width: Int = if (rotationDegrees1 != 90 && rotationDegrees1 != 270) outWidth else outHeight
                    val height: Int = if (rotationDegrees1 != 90 && rotationDegrees1 != 270) outHeight else outWidth
                    val scale: Scale = requestOptions.c
                    // Target size packed as width in the high and height in the low 32 bits.
                    val dstSize: Long = coil3.decode.f.a(
                        width,
                        height,
                        requestOptions.b,
                        scale,
                        coil3.f.b(requestOptions, coil3.request.f.a)
                    )
                    // Unpacks the packed size. For example, (300 shl 32) or 200 gives dstWidth 300
                    // and dstHeight 200.
                    val dstWidth: Int = (dstSize shr 32).toInt()
                    val dstHeight: Int = (dstSize and 0xffffffffL).toInt()
                    // Rounds the ratio down to a power of two. For example, width 4000 with
                    // dstWidth 300 gives 13, which becomes 8. When the target is larger than the
                    // source the quotient is 0, and highestOneBit(0) is 0.
                    val widthSampleSize: Int = Integer.highestOneBit(width / dstWidth)
                    val heightSampleSize: Int = Integer.highestOneBit(height / dstHeight)
                    // FILL takes the smaller sample, so neither side drops below its target. FIT
                    // takes the larger, so both sides fit inside it.
                    val sampleSize: Int = when (scale) {
                        Scale.FILL -> Math.min(widthSampleSize, heightSampleSize)
                        Scale.FIT -> Math.max(widthSampleSize, heightSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Keeps a 0 sample from an upscaling target valid.
                    options.inSampleSize = sampleSize.coerceAtLeast(1)
                    val inSampleSize: Double = options.inSampleSize.toDouble()
                    // This is the scale still needed after sampling. For example, 4000 / 8 = 500
                    // pixels decoded, and 300 / 500 gives 0.6.
                    val widthScale: Double = dstWidth / (width / inSampleSize)
                    val heightScale: Double = dstHeight / (height / inSampleSize)
                    var scaleFactor: Double = when (scale) {
                        Scale.FILL -> Math.max(widthScale, heightScale)
                        Scale.FIT -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // An INEXACT request never upscales past the sampled size.
                    if (requestOptions.d == Precision.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isUnscaled: Boolean = scaleFactor == 1.0
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        if (scaleFactor > 1.0) {
                            // The decoder scales by inTargetDensity / inDensity. Pinning one side
                            // at Int.MAX_VALUE keeps the ratio close to scaleFactor. For example,
                            // 0.6 gives a target of about 0.6 × Int.MAX_VALUE.
                            options.inDensity = a_2.a(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = a_2.a(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // The buffered source is closed once this decode returns.
                val decodedBitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(`y$a`(it), null, options)
                }
                val exception2: Exception? = exceptionCatchingSource.a
                if (exception2 != null) {
                    throw exception2
                }
                var bitmap: Bitmap = decodedBitmap
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // Tags the bitmap with the display density so the drawable does not rescale it.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped1 || rotationDegrees1 > 0) {
                    val matrix: Matrix = Matrix()
                    val centerX: Float = bitmap.width / 2.0f
                    val centerY: Float = bitmap.height / 2.0f
                    if (flipped1) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees1 > 0) {
                        matrix.postRotate(rotationDegrees1.toFloat(), centerX, centerY)
                    }
                    val rectF: RectF =
                        RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Rotating about the centre can push the bounds off the origin. For example,
                    // 400x300 turned 90 degrees spans left 50 and top -50, so it is shifted by
                    // (-50, 50).
                    matrix.mapRect(rectF)
                    val left: Float = rectF.left
                    if (left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-left, -rectF.top)
                    }
                    // The canvas takes swapped sides for 90 and 270 degrees to match the mapped
                    // bounds.
                    val createBitmap: Bitmap = if (rotationDegrees1 != 90 && rotationDegrees1 != 270) {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(createBitmap).drawBitmap(bitmap, matrix, coil3.decode.m.a)
                    // The source bitmap is recycled after drawing and must not be used again.
                    bitmap.recycle()
                    bitmap = createBitmap
                }
                val image = l.b(BitmapDrawable(context.resources, bitmap))
                // This is true when the image was subsampled or density-scaled.
                val inScaled: Boolean = options.inSampleSize > 1 || options.inScaled
                return coil3.decode.e_2(image, inScaled)
            }

            3 -> {
                val baseTransactionsViewModel: BaseTransactionsViewModel? =
                    (target as BaseTransactionsFragment).viewModel
                return if (baseTransactionsViewModel != null) {
                    baseTransactionsViewModel.headerLayout?.content
                } else null as Any?
            }

            4 -> {
                (target as MutableState<Boolean?>).value = true
                return Unit
            }

            5 -> {
                return CollectBankAccountModule.a(target as CollectBankAccountContract.Args)
            }

            6 -> {
                // Below API 33 the tender is read from "payment_tender". A value of any other type
                // yields null.
                val arguments: Bundle? = (target as RetailManualPaymentConfirmationFragment).getArguments()
                return if (arguments != null) {
                    (if (Build.VERSION.SDK_INT >= 33) c_2.c(
                        arguments
                    ) else arguments.getSerializable("payment_tender") as? PaymentTender) as PaymentTender?
                } else null as Any?
            }

            else -> {
                // Returns null when the presenter has no layout.
                val detailsLayout: DetailsLayout? = (target as DetailsPresenter).layout
                return if (detailsLayout != null) detailsLayout.content else null as Any?
            }
        }
    }
}
