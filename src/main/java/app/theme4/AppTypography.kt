/*
 * Builds the app's Material3 type scale from four Roboto faces loaded from assets. Each font
 * family property checks its own slot in the shared FontHolder, creates the Typeface from assets
 * only when that slot is empty, and wraps it in a single-face FontFamily. The Typography then
 * assigns these families to individual styles, and any style not set there keeps the Material
 * default. All of this runs when the object is first accessed, reading its context from
 * DensityUtils.getContext().
 */
package app.theme4

import android.graphics.Typeface
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.FontHolder
import com.zoho.finance.util.DensityUtils

/**
 * Kotlin initialises object properties in declaration order, so the font families must stay above
 * the Typography that reads them; moving it up would pass uninitialised families into the styles.
 */
object AppTypography {

    // ── Font Family ───────────────────────────────────────────────────────────────
    // Each typeface is loaded from assets once and cached in FontHolder
    val primaryFontFamily: FontFamily = run {
        val context = DensityUtils.getContext()
        // The null check lets a Typeface already stored in FontHolder be reused rather than read
        // from assets again.
        if (FontHolder.primaryTypeface  == null)
            FontHolder.primaryTypeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Light.ttf")
        // The slot is non-null here because it was either already set or has just been assigned.
        FontFamily(FontHolder.primaryTypeface!!)}

    /**
     * Roboto Medium, used by the titleMedium and labelMedium styles.
     */
    val titleFontFamily: FontFamily = run {
        val context = DensityUtils.getContext()
        if (FontHolder.titleTypeface == null)
            FontHolder.titleTypeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
        FontFamily(FontHolder.titleTypeface!!) }

    /**
     * Roboto Regular, used by the displayMedium, bodyLarge, bodyMedium, labelLarge and labelSmall
     * styles.
     */
    val captionFontFamily: FontFamily = run {
        val context = DensityUtils.getContext()
        if (FontHolder.captionTypeface  == null)
            FontHolder.captionTypeface  = Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
        FontFamily(FontHolder.captionTypeface!!) }

    /**
     * Roboto Bold, used only by titleLarge.
     */
    val secondaryFontFamily: FontFamily = run {
        val context = DensityUtils.getContext()
        if (FontHolder.secondaryTypeface  == null)
            FontHolder.secondaryTypeface  = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
        FontFamily(FontHolder.secondaryTypeface!!) }


    // ── Material3 Typography Scale ────────────────────────────────────────────────
    val AppTypography = Typography(
        displayMedium = TextStyle(
            fontFamily  = captionFontFamily,
            fontWeight  = FontWeight.Normal,
            fontSize    = 26.sp,
            letterSpacing   = 0.5.sp,
            lineHeight      = 24.sp
        ),
        titleMedium = TextStyle(
            fontFamily  = titleFontFamily,
            fontWeight  = FontWeight.Medium,
            fontSize    = 17.sp
        ),
        titleLarge = TextStyle(
            fontFamily  = secondaryFontFamily,
            fontWeight  = FontWeight.Bold,
            fontSize    = 17.sp
        ),
        bodyLarge = TextStyle(
            fontFamily  = captionFontFamily,
            fontWeight  = FontWeight.Normal,
            fontSize    = 16.sp,
            letterSpacing   = 0.5.sp,
            lineHeight      = 24.sp
        ),
        bodyMedium = TextStyle(
            fontFamily  = captionFontFamily,
            fontWeight  = FontWeight.Normal,
            fontSize    = 14.sp
        ),
        labelLarge = TextStyle(
            fontFamily  = captionFontFamily,
            fontWeight  = FontWeight.Normal,
            fontSize    = 15.sp
        ),
        labelMedium = TextStyle(
            fontFamily  = titleFontFamily,
            fontWeight  = FontWeight.Medium,
            fontSize    = 14.sp
        ),
        labelSmall = TextStyle(
            fontFamily  = captionFontFamily,
            fontWeight  = FontWeight.Normal,
            fontSize    = 13.sp
        )
    )

    /** 18sp text with a 24sp line height */
    val Typography.largeBodyStyle: TextStyle
        get() = TextStyle(fontSize = 18.sp, lineHeight = 24.sp)

}
