package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.speech.SpeechRecognizer

import androidx.compose.foundation.text.modifiers.SelectionController
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.exifinterface.media.ExifInterface
import androidx.navigation.NavHostController

import bufferio.BufferedInput
import bufferio.Buffers

import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel

import coil.decode.ExifOrientationPolicy
import coil.size.Scale

import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.paymentsheet.injection.PaymentSheetCommonModule
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import com.stripe.android.view.CardInputWidget
import com.stripe.offlinemode.storage.DefaultOfflineRepository
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapter
import com.zoho.finance.module.custommodule.details.commentrepo.CommentRepository
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.util.AppUtils

import common.ui.BaseItemSelectionFragment

import components.ClickAction

import dimension.PixelSize

import exchangerate.ExchangeRateEvent

import java.util.ArrayList

import javax.inject.Provider

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import analytics.ModuleNavigator

import numeric.Rounding

import register.openRegister.ui.screen.OpenRegisterFragment

import vellaTor.viewmodel.VellaTorViewModel

import serialutil.DescriptorArrays

import app.speech.VoiceRecognizer

import dorneLio.repo.DorneLioDiscovery

/**
 * Runs one of several small actions on [target], chosen by [id].
 */
class TaskDispatcher(@JvmField val target: Any?, @JvmField val id: Int) : Function0<Any?> {

    /**
     * Returns the action's result, or Unit for actions with no value. Any id not matched,
     * including negatives and values above 23, falls to the last branch. A target of the wrong
     * type for its id throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> DorneLioDiscovery(target as BaseActivity)
            1 -> androidx.compose.foundation.lazy.grid.a(target as State<*>)
            2 -> SelectionController.c(target as SelectionController)
            3 -> androidx.compose.foundation.text.selection.b(target as TextFieldSelectionManager)
            4 -> {
                val model = target as LoyaltyOtpVerificationViewModel
                model.clearOtp()
                model.stopTimer()
                Unit
            }
            5 -> {
                // Decodes the image with BitmapFactory, applying EXIF orientation and the requested size.
                val decoder = target as coil.decode.b_2
                val options = BitmapFactory.Options()
                val request = decoder.b
                val imageSource = decoder.a
                val source = imageSource.source()
                // After each read pass below, exceptionSource.a is checked and anything it holds
                // is rethrown. This makes a read failure surface as that error rather than as a
                // null or partial result.
                val exceptionSource = coil.decode.b_2.a_2(source)
                val bufferedSource = Buffers.buffer(exceptionSource)

                // Read only the bounds first, from a peeked copy of the source.
                options.inJustDecodeBounds = true
                // The bounds pass reads through a peek, so the final decode still starts at the
                // first byte of bufferedSource.
                val boundsSource = bufferedSource.peek()
                BitmapFactory.decodeStream(BufferedInput.InputStreamAdapter(boundsSource), null, options)
                val boundsException = exceptionSource.a
                if (boundsException != null) {
                    throw boundsException
                }
                // This must be reset before the real decode. While it is true, decodeStream
                // returns only dimensions and no bitmap.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                val policy = decoder.d
                // RESPECT_PERFORMANCE reads EXIF only for MIME types in the listed set, and never
                // when outMimeType is null. IGNORE never reads it, and RESPECT_ALL always does.
                val readExif = when (policy) {
                    ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                        outMimeType != null && coil.decode.j_2.a.contains(outMimeType)
                    ExifOrientationPolicy.IGNORE -> false
                    ExifOrientationPolicy.RESPECT_ALL -> true
                }
                val exifData = if (readExif) {
                    val exifSource = bufferedSource.peek()
                    val exifStream = BufferedInput.InputStreamAdapter(exifSource)
                    val exifInterface = ExifInterface(coil.decode.h(exifStream))
                    val flipped = exifInterface.isFlipped
                    val rotationDegrees = exifInterface.rotationDegrees
                    coil.decode.g_2(flipped, rotationDegrees)
                } else {
                    coil.decode.g_2.c
                }
                val rotation = exifData.b
                val isFlipped = exifData.a
                val exifException = exceptionSource.a
                if (exifException != null) {
                    throw exifException
                }

                options.inMutable = false
                val colorSpace = request.c
                val context = request.a
                val size = request.d
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = request.h
                var config = request.b
                // The flip or rotation below draws the bitmap through a Canvas on a new bitmap,
                // which a HARDWARE bitmap does not allow. A null config also needs a concrete
                // value here.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha, so RGB_565 loses none of it and takes 2 bytes per pixel
                // instead of 4.
                if (request.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // An RGBA_F16 source keeps its wide format unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val metadata = imageSource.a()
                // At original size, scaling comes only from density: bitmap pixels are scaled by
                // densityDpi / metadata.a. For example, 160 to 480 gives 3x.
                if (metadata is coil.decode.m && size == PixelSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // The target size is in displayed orientation, so a 90 or 270 degree rotation
                    // swaps the source sides before comparing.
                    val isSideways = rotation == 90 || rotation == 270
                    val srcWidth = if (isSideways) outHeight else outWidth
                    val srcHeight = if (isSideways) outWidth else outHeight
                    val scale = request.e
                    val dstWidth = if (size == PixelSize.ORIGINAL) srcWidth else coil.util.h.e(size.width, scale)
                    val dstHeight = if (size == PixelSize.ORIGINAL) srcHeight else coil.util.h.e(size.height, scale)
                    // highestOneBit rounds each ratio down to a power of two. For a 4000x3000
                    // source and a 1000x1000 target, this gives 4 and 2. FILL takes 2 and FIT
                    // takes 4. A source smaller than the target gives 0, which is raised to 1
                    // below.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    val sampleRatio = when (scale) {
                        Scale.FILL -> Math.min(widthRatio, heightRatio)
                        Scale.FIT -> Math.max(widthRatio, heightRatio)
                    }
                    options.inSampleSize = sampleRatio.coerceAtLeast(1)
                    val sampleSize = options.inSampleSize.toDouble()
                    // This is the scale left after sampling. In the FILL example, sample 2 gives
                    // 2000x1500, and the scales are 0.5 and 0.667, so FILL uses 0.667. In the FIT
                    // example, sample 4 gives 1000x750, min(1.0, 1.333) is 1.0, and no scaling is
                    // applied.
                    val widthScale = dstWidth / (srcWidth / sampleSize)
                    val heightScale = dstHeight / (srcHeight / sampleSize)
                    var scaleFactor = when (scale) {
                        Scale.FILL -> Math.max(widthScale, heightScale)
                        Scale.FIT -> Math.min(widthScale, heightScale)
                    }
                    // When request.f is set, the image is never enlarged beyond its sampled size.
                    if (request.f && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val unscaled = scaleFactor == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Pinning one
                            // side at Int.MAX_VALUE keeps the ratio precise. The larger side stays
                            // at the maximum so neither value overflows Int. For example, 0.667
                            // gives a target of about 0.667 × Int.MAX_VALUE.
                            options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // This pass reads the source directly instead of a peek, and use closes the source
                // afterwards, even on failure.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(BufferedInput.InputStreamAdapter(it), null, options)
                }
                val decodeException = exceptionSource.a
                if (decodeException != null) {
                    throw decodeException
                }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // Matching the screen density keeps the BitmapDrawable from rescaling the pixels
                // again when drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation to a new bitmap.
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    // Flip and rotation pivot on the center, which can move the image off the
                    // origin. For example, rotating 400x300 by 90° moves the bounds to left 50,
                    // top -50, and the translate below moves them back to 0,0.
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // A 90 or 270 degree rotation swaps the output width and height.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, coil.decode.i.a)
                    // The decoded bitmap is released once drawn, since only the transformed one is
                    // kept.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // This is true if the image was downsampled or density-scaled at all.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                coil.decode.d(drawable, isSampled)
            }
            6 -> AutocompleteActivity.M(target as AutocompleteActivity)
            7 -> com.stripe.android.paymentsheet.ui.b(target as Function0<*>)
            8 -> ChallengeFragment.S5(target as ChallengeFragment)
            9 -> StripeBottomSheetState.a(target as StripeBottomSheetState)
            10 -> CardInputWidget.m(target as CardInputWidget)
            11 -> DefaultOfflineRepository.c(target as DefaultOfflineRepository)
            12 -> BbposAdapter.UpdateOperation.b(target as BbposAdapter.UpdateOperation)
            13 -> (target as CommentRepository).dataSource.fetchComments()
            // A null country list is returned as an empty list.
            14 -> (target as ContactPersonFragment).mPresenter.countries ?: emptyList<Any>()
            15 -> {
                (target as CurrencyExchangeRateViewModel).event.value = ExchangeRateEvent.Refresh
                Unit
            }
            16 -> {
                val mSharedPreference = (target as CreateTransactionPresenter).mSharedPreference
                // All three checks must hold. They short-circuit from left to right.
                mSharedPreference.getBoolean("is_einvoice_shipping_registration_supported", false) &&
                    AppUtils.isEInvoiceEnabled(mSharedPreference) &&
                    AppUtils.getVersion(mSharedPreference) == Version.india
            }
            17 -> {
                (target as NavHostController).popBackStack()
                Unit
            }
            18 -> ((target as com.airbnb.lottie.compose.b_2).value as Number).toFloat()
            19 -> {
                val fragment = target as BaseItemSelectionFragment
                fragment.getSelectionViewModel().resetSelection()
                // Flags of 0 pop back to home_fragment and keep it. Without that entry, the
                // activity is finished instead.
                if (fragment.parentFragmentManager.findFragmentByTag("home_fragment") != null) {
                    fragment.parentFragmentManager.popBackStack("home_fragment", 0)
                } else {
                    fragment.mActivity.finish()
                }
                Unit
            }
            20 -> {
                (target as ClickAction).perform()
                Unit
            }
            21 -> {
                // The list stays null when there is no serializer or it reports no type-parameter
                // serializers.
                var list: ArrayList<SerialDescriptor>? = null
                val serializer = (target as PluginGeneratedSerialDescriptor).b
                if (serializer != null) {
                    val serializers = serializer.typeParametersSerializers()
                    if (serializers != null) {
                        list = ArrayList(serializers.size)
                        for (element in serializers) {
                            list.add(element.descriptor)
                        }
                    }
                }
                DescriptorArrays.toArray(list)
            }
            22 -> {
                val recognizer = target as VoiceRecognizer
                recognizer.isListening = true
                // Pending callbacks are cleared before listening starts again.
                recognizer.mainHandler.removeCallbacksAndMessages(null)
                // The recognizer is created once and then reused. The VoiceRecognizer itself
                // receives its events.
                if (recognizer.recognizer == null) {
                    val created = SpeechRecognizer.createSpeechRecognizer(recognizer.context)
                    created.setRecognitionListener(recognizer)
                    recognizer.recognizer = created
                }
                recognizer.recognizer?.startListening(recognizer.createRecognizerIntent())
                Unit
            }
            23 -> PaymentSheetCommonModule.Companion.a(target as Provider<*>)
            else -> {
                val fragment = target as OpenRegisterFragment
                val viewModel = fragment.vellaTorViewModelLazy
                viewModel.refreshRegisterFlags()
                // The closure id is read after refreshRegister and written to both detail objects.
                // A null currentDetails is skipped.
                val closureId = viewModel.registerRepo.prefs.getSalesRegisterSessionId()
                viewModel.defaultDetails.closure_id = closureId
                viewModel.transactionDetails?.closure_id = closureId
                ModuleNavigator.navigateToModule(null, "sales", fragment.mActivity)
                Unit
            }
        }
    }
}
