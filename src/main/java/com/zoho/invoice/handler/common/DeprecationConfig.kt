package com.zoho.invoice.handler.common

/** Android versions whose support is ending: devices at or below this level are warned. */
object DeprecationConfig {
    /** API 25 (Android 7.1): the app supports API 24 and up, and 24-25 are the versions being dropped. */
    const val lastDeprecatedSdkVersion: Int = 25
}
