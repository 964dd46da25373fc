package com.zoho.invoice.genai

/**
 * Whether the on-device model behind the voice features can be used on this device.
 */
enum class ModelStatus {
    /** Not checked yet. */
    Unknown,

    /** Present on the device and ready. */
    Available,

    /** Supported, but must be downloaded first. */
    Downloadable,

    /** Being downloaded. */
    Downloading,
}
