package constants

/**
 * Intent extra keys shared by the list screens and the details screens they open.
 */
object IntentKeys {
    /** The id of the record a details screen shows (read back under "id" before "entity_id"). */
    const val idKey = "id"
}
