/*
 * Blends two packed ARGB colors. Each color channel goes into linear light through the sRGB
 * transfer curve, is interpolated there and then converted back, while alpha is interpolated
 * directly on its 0–1 value.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel;

public final class ColorMath {
    public static final int STABLE_FLAGS_FIRST = 0;
    public static final int STABLE_FLAGS_SECOND = 0;
    public static final int STABLE_FLAGS_THIRD = 0;

    /**
     * Blends two ARGB colors, interpolating the color channels in linear light.
     */
    public static int blendColors(float fraction, int startColor, int endColor) {
        // Equal colors, or a fraction at or below 0, return the start color untouched, and a
        // fraction at or above 1 returns the end color, so the math below only sees fractions
        // strictly between 0 and 1.
        if (startColor == endColor || fraction <= 0.0f) {
            return startColor;
        }
        if (fraction >= 1.0f) {
            return endColor;
        }
        // Each byte is shifted down and masked with 255, so the sign bit of a color with a high
        // alpha never leaks into a channel.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = ((startColor >> 16) & 255) / 255.0f;
        float startGreen = ((startColor >> 8) & 255) / 255.0f;
        float startBlue = (startColor & 255) / 255.0f;
        float linearStartRed = srgbToLinear(startRed);
        float linearStartGreen = srgbToLinear(startGreen);
        float linearStartBlue = srgbToLinear(startBlue);
        float alpha = (((endColor >> 24) & 255) / 255.0f - startAlpha) * fraction + startAlpha;
        float linearEndRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float green = (srgbToLinear(((endColor >> 8) & 255) / 255.0f) - linearStartGreen) * fraction + linearStartGreen;
        float blue = (srgbToLinear(((endColor >> 0) & 255) / 255.0f) - linearStartBlue) * fraction + linearStartBlue;
        float maxChannel = 255;
        float red = linearToSrgb((linearEndRed - linearStartRed) * fraction + linearStartRed) * maxChannel;
        float srgbGreen = linearToSrgb(green) * maxChannel;
        float srgbBlue = linearToSrgb(blue) * maxChannel;
        // Example: opaque black to opaque white at 0.5 gives linear 0.5 per channel, 0.7354 in
        // sRGB, 187.5 after scaling, rounded to 188, so the result is 0xFFBCBCBC rather than a
        // plain midpoint of 128.
        int alphaBits = Math.round(alpha * maxChannel) << 24;
        int color = alphaBits | (Math.round(red) << 16) | (Math.round(srgbGreen) << 8);
        return color | Math.round(srgbBlue);
    }

    public static float linearToSrgb(float f) {
        // This threshold matches the 0.04045 one in srgbToLinear (0.0031308 × 12.92 ≈ 0.04045), so
        // the two curves invert each other.
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) (Math.pow(f, 0.41666666f) * 1.055f - 0.055f);
    }

    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((0.055f + f) / 1.055f, 2.4000000953674316d);
    }
}
