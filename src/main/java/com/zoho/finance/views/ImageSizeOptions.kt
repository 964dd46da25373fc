package com.zoho.finance.views

/**
 * The size an image is loaded at (its target view's width and height in pixels) and whether it
 * is cropped to a circle.
 */
data class ImageSizeOptions(
    val width: Int,
    val height: Int,
    val isCircleCrop: Boolean
)
