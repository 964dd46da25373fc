/*
 * Decodes this TLV string through BBDeviceController and wraps the result in a TlvMap with
 * upper-cased keys.
 */
package com.stripe.stripeterminal.internal.models

import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.hardware.emv.TlvMap

public fun String.decodeTlvMap(): TlvMap? {
  return BBDeviceController.decodeTlv(this)
    .mapKeys {
      it.key.uppercase()
    }
    .let { TlvMap(it) }
}
