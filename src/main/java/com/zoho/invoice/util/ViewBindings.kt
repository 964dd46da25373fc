/*
 * Shared view helpers that build coloured and sized spans for SKU, quantity and label-value text,
 * compose a document URL, and read or migrate settings in the ServicePrefs and UserPrefs
 * preference files. Other helpers pad views by window insets, map statuses to colours, and load
 * images through Coil with placeholders. Several are data binding adapters, so layouts bind to the
 * attribute names in their annotations. Failures in colour parsing and image loading are caught
 * and recorded as non-fatal exceptions rather than thrown.
 */
package com.zoho.invoice.util

import android.content.Context
import android.graphics.Color
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter

import coil.transform.RoundedCornersTransformation
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.common.CustomTypefaceSpan
import com.zoho.finance.util.DensityUtils
import com.zoho.erp.retail.R.id as ViewIds
import app.entity.mapping.EntityConfig

/**
 * Returns an empty SpannedString when the sku is empty or SKU display is off. Otherwise it builds
 * the label resource plus ': ' in a lighter grey, then the sku in a darker grey. The result is
 * copied into an immutable SpannedString, so the span flags only describe the ranges.
 */
fun buildSkuText(context: Context, sku: String?): SpannedString {
    return if (StringUtils.isNotEmpty(sku) && AppUtils.isSkuEnabled(context)) {
        val sb = SpannableStringBuilder()

        val labelColor = ContextCompat.getColor(context, R.color.zb_grey_60)
        val labelSpan = ForegroundColorSpan(labelColor)
        var start = sb.length
        sb.append(context.getString(R.string.zf_sku) + ": ")
        sb.setSpan(labelSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val skuColor = ContextCompat.getColor(context, R.color.zb_grey_80)
        val skuSpan = ForegroundColorSpan(skuColor)
        start = sb.length
        sb.append(sku)
        sb.setSpan(skuSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        SpannedString(sb)
    } else {
        val sb = SpannableStringBuilder()
        SpannedString(sb)
    }
}

fun Context.buildDocumentUrl(documentId: String): String {
    val sharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val docUrl = StringBuilder("https://")
    val isDC = sharedPreferences.getBoolean("is_prefix", false)
    if (isDC) {
        docUrl.append(sharedPreferences.getString("dc_prefix", "eu")).append("-")
    }

    docUrl.append(DensityUtils.getServiceName(packageName))

    val basedomain = sharedPreferences.getString("dc_basedomain", "") ?: ""

    if (TextUtils.isEmpty(basedomain)) {
        docUrl.append("service.example/")
    } else {
        docUrl.append(basedomain).append("/")
    }
    val orgId = sharedPreferences.getString("org_id", "") ?: ""
    docUrl.append("api/v3/documents/").append(documentId).append("?inline=true&image_size=large&organization_id=").append(orgId)
    return docUrl.toString()
}

/**
 * Larger variant of buildSkuText: the label, followed by two spaces, is 13sp and the sku is 15sp,
 * with a size span and a colour span over the same bounds of each range.
 */
fun buildSkuTextLarge(context: Context, sku: String?): SpannedString {
    return if (StringUtils.isNotEmpty(sku) && AppUtils.isSkuEnabled(context)) {
        val sb = SpannableStringBuilder()

        val labelColor = ContextCompat.getColor(context, R.color.announcement_gray)
        val labelSpan = ForegroundColorSpan(labelColor)
        var start = sb.length
        var sizeSpan = AbsoluteSizeSpan(spToPx(context, 13f))
        sb.append(context.getString(R.string.zf_sku) + ":  ")
        sb.setSpan(sizeSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(labelSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val skuColor = ContextCompat.getColor(context, R.color.zf_grey_color)
        val skuSpan = ForegroundColorSpan(skuColor)
        start = sb.length
        sizeSpan = AbsoluteSizeSpan(spToPx(context, 15f))
        sb.append(sku)
        sb.setSpan(sizeSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(skuSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        SpannedString(sb)
    } else {
        val sb = SpannableStringBuilder()
        SpannedString(sb)
    }
}

/**
 * Converts using the display's scaled density, so the user's font scale applies; toInt truncates,
 * e.g. 13sp at a scaled density of 2.625 gives 34.125, returned as 34.
 */
fun spToPx(context: Context, sp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics
    ).toInt()
}

/**
 * Reads a string resource carrying annotation markup and finds the first annotation whose value
 * equals key; that range gets the clickable span and the link colour. The resource must be styled
 * so that getText returns a SpannedString. When no annotation matches, a plain copy of the text
 * comes back. The copy keeps the original offsets, so ranges read from the original apply to it.
 */
fun AppCompatActivity.setLinkSpan(span: ClickableSpan, phrase: Int, key: String): SpannableString {
    val spannedTopContent = getText(phrase) as SpannedString
    val spannableTOpContent = SpannableString(spannedTopContent)
    var clickableAnnotation: Annotation? = null
    val spans = spannedTopContent.getSpans(0, spannedTopContent.length, Annotation::class.java)
    for (annotation in spans) {
        if (annotation.value == key) {
            clickableAnnotation = annotation
            break
        }
    }
    if (clickableAnnotation != null) {
        spannableTOpContent.setSpan(span,
            spannedTopContent.getSpanStart(clickableAnnotation),
            spannedTopContent.getSpanEnd(clickableAnnotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableTOpContent.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.blue_option_text)),
            spannedTopContent.getSpanStart(clickableAnnotation),
            spannedTopContent.getSpanEnd(clickableAnnotation), 0)
    }
    return spannableTOpContent
}

fun getStartupScreen(activity: BaseActivity): String {
    // Migrates the old numeric startup module setting to the screen key
    if(activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).contains("Startupmodule")) {
        // Stored values 1 to 9 map to screen keys; 0, the read default, and any other number map
        // to open_default_screen.
        val startUpScreen = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getInt("Startupmodule", 0)
        val startUpScreenValue = when (startUpScreen) {
            1 -> "open_slide_menu"
            2 -> "open_customer_list"
            3 -> "open_invoice_list"
            4 -> "open_record_expense"
            5 -> "open_time_entry"
            6 -> "open_estimate_list"
            7 -> "open_expense_list"
            8 -> "open_record_mileage"
            9 -> "open_vendor_list"
            else -> "open_default_screen"
        }
        activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putString("custom_open_screen",startUpScreenValue)
            .remove("Startupmodule").apply()
    }
    // apply writes to disk in the background but updates the in-memory preferences at once, so
    // this read already sees a migrated value. With no key stored, it yields open_default_screen.
    val startUpScreen = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("custom_open_screen", "open_default_screen") as String
    return startUpScreen
}

/**
 * Pads the view by navigation bar and display cutout insets on top, left and right; the bottom
 * keeps its initial padding because applyBottom defaults to false.
 */
fun View.addSystemInsetsPadding() {
    applyWindowInsets(intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
        applyPadding = true, applyMargin = false)
}

// Captures the view's initial padding and margins and hands them to the insets listener
fun View.applyWindowInsets(
    types: IntArray,
    applyPadding: Boolean = false,
    applyTop: Boolean = true,
    applyMargin: Boolean = true,
    applyRight: Boolean = true,
    applyLeft: Boolean = true,
    applyBottom: Boolean = false
) {
    // Combines the requested inset types into one bit mask, so a single getInsets call returns
    // their union.
    val typeMask = types.fold(0) { acc, type -> acc or type }

    // Captured once, at call time, so padding or margin changes made elsewhere later are
    // overwritten on the next insets pass.
    val initialPadding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)

    // Layout params that are not margin params, or no params at all, give zero initial margins.
    val initialMargin = layoutParams?.let { params ->
        if (params is ViewGroup.MarginLayoutParams) {
            intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        } else null
    } ?: intArrayOf(0, 0, 0, 0)

    // Each pass adds the current insets of the chosen sides to the recorded initial values, so
    // repeated passes do not accumulate. Insets are passed on unconsumed.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(typeMask)
        // Unselected sides add 0. Example: initial left padding 16 and a 48-pixel left inset give
        // 64 on every pass, never 112.
        val left = if (applyLeft) insets.left else 0
        val top = if (applyTop) insets.top else 0
        val right = if (applyRight) insets.right else 0
        val bottom = if (applyBottom) insets.bottom else 0
        if (applyPadding) {
            view.setPadding(initialPadding[0] + left, initialPadding[1] + top, initialPadding[2] + right, initialPadding[3] + bottom)
        }
        if (applyMargin) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(initialMargin[0] + left, initialMargin[1] + top, initialMargin[2] + right, initialMargin[3] + bottom)
                // Reassigning the params makes the view request a layout with the changed margins.
                view.layoutParams = params
            }
        }
        windowInsets
    }
}

// An unset limit (-1) also counts as out of range
fun BaseActivity.isContactPersonsOutOfRange(maxContactPersonLimit: Int): Boolean {
    val sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val contactPersonCount = sp.getInt("allowed_contact_persons", -1)
    // Out of range means the stored count is below 0 or above the limit. With a limit of 5, a
    // count of 3 gives false, 6 gives true, and the unset default -1 gives true.
    return !(contactPersonCount in 0..maxContactPersonLimit)
}

fun getStatusColor(context: Context, statusString: String?, customCodeColor: String?, screenParam: String?): Int {
    val entityConfig = EntityConfig

    // A custom hex colour takes precedence over the status mapping
    if (!customCodeColor.isNullOrBlank()) {
        return try {
            // The custom code is expected without a leading '#', e.g. 'FF5733' becomes '#FF5733'.
            // On a parse failure the exception is recorded, and the colour comes from the status
            // mapping with a null screen parameter rather than screenParam.
            val hexColor = "#$customCodeColor"
            Color.parseColor(hexColor)
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
            ContextCompat.getColor(context, entityConfig.getStatusColor(statusString, null))
        }
    }

    val colorRes = when {
        // Inventory counting statuses are mapped here; every other screen, including a null one,
        // goes through EntityConfig.
        screenParam == "inventory_counting" -> {
            when (statusString) {
                "submission_in_progress", "approval_in_progress", "start_in_progress", "submitted" -> R.color.zb_pending_status
                "completed" -> R.color.zb_paid_status
                "counting" -> R.color.zb_link_blue
                "cancelled" -> R.color.zb_rejected_overdue_status
                else -> R.color.zb_default_status_color
            }
        }
        else -> {
            entityConfig.getStatusColor(statusString, screenParam)
        }
    }

    return ContextCompat.getColor(context, colorRes)
}

/**
 * Binding adapter for a frame that contains a child with id item_image. A blank URL shows the
 * empty-image drawable and clears the frame's background. Otherwise the image loads with the
 * loadImage defaults, and the child is redrawn once the load succeeds.
 */
@BindingAdapter("loadImageWithBorder")
fun FrameLayout.loadImageWithBorder(imageUrl: String?) {
    val itemImage: ImageView = findViewById(ViewIds.item_image)

    if (imageUrl.isNullOrBlank()) {
        itemImage.setImageResource(R.drawable.zb_empty_image)
        this.background = null
    } else {
        loadImage(itemImage, imageUrl) {
            itemImage.invalidate()
        }
    }
}

/**
 * Generates Java overloads for the default arguments. Returns without loading when the view is
 * null or the URL is empty.
 */
@JvmOverloads
fun loadImage(
    view: ImageView?,
    imageUrl: String?,
    cornerRadius: Float = 40f,
    ratio: Float = 10f,
    isColorFilterRemovable: Boolean = false,
    placeHolderImage: Int = R.drawable.zb_empty_image,
    imageResult: (res: Any?) -> Unit = { }
) {
    if (imageUrl.isNullOrEmpty() || view == null)
        return
    try {
        val imageType = if (BuildConfig.APPLICATION_ID == "com.zoho.commerce") "store" else ""
        val url = DensityUtils.getImageUrl(view.context, imageUrl, imageType)
        // cornerRadius sets the requested image size and ratio sets the corner rounding, both
        // converted from dp to pixels; with the default ratio of 10 the image is rounded.
        val sizePx = DensityUtils.dpToPx(cornerRadius)
        val radiusPx = DensityUtils.dpToPx(ratio).toFloat()
        val transformation = if (radiusPx > 0f) "rounded_corners" else ""

        CoilUtil.loadImage(view) {
            data(url)
            if (isColorFilterRemovable) view.clearColorFilter()
            placeholder(placeHolderImage)
            error(placeHolderImage)
            size(sizePx)
            // The suffix keeps rounded and unrounded results for the same URL under separate
            // memory cache keys.
            memoryCacheKey(url + transformation)
            if (radiusPx > 0f) transformations(RoundedCornersTransformation(radiusPx))
            // imageResult runs only on success; a failed load shows the placeholder through
            // error().
            listener(onSuccess = { _, result -> imageResult(result) })
        }
    } catch (e: Exception) {
        // Any exception while preparing the request falls back to loading the placeholder drawable
        // itself, and the exception is then recorded.
        CoilUtil.loadImage(view) {
            data(placeHolderImage)
            if (isColorFilterRemovable) view.clearColorFilter()
        }
        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            AppticsNonFatals.recordNonFatalException(e, null)
        }
    }
}

/**
 * A blank text removes the click listener, so a rebound view does not keep showing an earlier
 * tooltip.
 */
@BindingAdapter("balloonTooltip")
fun setBalloonTooltip(view: View, tooltipText: String?) {
    if (!tooltipText.isNullOrBlank()) {
        view.setOnClickListener {
            AppUtils.showBalloonTooltip(it, tooltipText)
        }
    } else {
        view.setOnClickListener(null)
    }
}

/**
 * With requireAll false, any unbound attribute arrives as null. The quantity is shown at 15sp in
 * the primary colour, then, when a unit is given, a space and the unit at 14sp in the secondary
 * colour; e.g. '3' and 'kg' give '3 kg'. The text is forced onto one line, with an ellipsis at the
 * end.
 */
@BindingAdapter(value = ["quantity", "unit", "primaryColorAttr", "secondaryColorAttr"], requireAll = false)
fun TextView.setQuantityUnit(quantity: String?, unit: String?, @ColorInt primaryColor: Int?, @ColorInt secondaryColor: Int?) {
    val ctx = context
    val primary = primaryColor!!
    val secondary = secondaryColor!!

    val sb = SpannableStringBuilder()

    val qtyLabel = ""
    if (qtyLabel.isNotBlank()) {
        val labelColor = ContextCompat.getColor(ctx, R.color.zf_grey_color)
        val labelSpan = ForegroundColorSpan(labelColor)
        var start = sb.length
        val sizeSpan = AbsoluteSizeSpan(spToPx(ctx, 14f))
        start = sb.length
        sb.append(ctx.getString(R.string.colon_placeholder, qtyLabel))
        sb.setSpan(sizeSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(labelSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append(" ")
    }

    val quantitySpan = ForegroundColorSpan(primary)
    var start = sb.length
    val sizeSpan = AbsoluteSizeSpan(spToPx(ctx, 15f))
    start = sb.length
    sb.append(quantity ?: "")
    sb.setSpan(sizeSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    sb.setSpan(quantitySpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    if (StringUtils.isNotEmpty(unit)) {
        sb.append(" ")
        val unitSpan = ForegroundColorSpan(secondary)
        var st2 = sb.length
        val unitSize = AbsoluteSizeSpan(spToPx(ctx, 14f))
        st2 = sb.length
        sb.append(unit)
        sb.setSpan(unitSize, st2, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(unitSpan, st2, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    this.text = SpannedString(sb)
    this.maxLines = 1
    this.ellipsize = TextUtils.TruncateAt.END
}

/**
 * Joins label and value with no separator, so any spacing must be part of the label; e.g. 'Total:
 * ' and '10' give 'Total: 10' with the value in bold. When both are empty the text is cleared, and
 * either one may be empty alone.
 */
@BindingAdapter(value = ["labelText", "valueText"], requireAll = false)
fun TextView.setLabelValueText(label: String?, value: String?) {
    val labelStr = label ?: ""
    val valueStr = value ?: ""

    if (labelStr.isEmpty() && valueStr.isEmpty()) {
        text = ""
        return
    }

    val labelColor = ContextCompat.getColor(context, R.color.zb_receipt_label_text)
    val valueColor = ContextCompat.getColor(context, R.color.zb_receipt_value_text)

    val spannable = SpannableStringBuilder()

    if (labelStr.isNotEmpty()) {
        val start = spannable.length
        spannable.append(labelStr)
        spannable.setSpan(ForegroundColorSpan(labelColor), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    if (valueStr.isNotEmpty()) {
        val start = spannable.length
        spannable.append(valueStr)
        spannable.setSpan(ForegroundColorSpan(valueColor), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val boldTypeface = DensityUtils.getBoldTypeface(context)
        spannable.setSpan(CustomTypefaceSpan(boldTypeface), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spannable
}
