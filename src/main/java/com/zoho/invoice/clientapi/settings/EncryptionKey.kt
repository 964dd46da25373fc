package com.zoho.invoice.clientapi.settings

import java.io.Serializable

/**
 * A payment gateway's public key as the gateway settings answer carries it ("public_key"): an
 * object, not a plain string. Nothing reads its parts yet.
 */
class EncryptionKey : Serializable
