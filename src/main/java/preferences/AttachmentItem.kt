package preferences

import java.io.Serializable

/**
 * The address placeholders of the general preferences answer ("placeholders_address_format").
 * Read into the response only; nothing in the app reads its fields yet.
 */
class AttachmentItem : Serializable
