package com.zoho.finance.imageLoader

/** How an image load ended: its callbacks get [Loaded] or [Failed]. */
enum class ImageLoadState {
    Loaded,
    Failed,
}
