package androidx.compose.runtime.composer.gapbuffer

/**
 * Walks data indices from current up to end, exclusive. Past end, next returns null and leaves
 * current unchanged.
 */
class `SlotWriter$groupSlots$1`(
    var current: Int,
    private val end: Int,
    private val slotWriter: SlotWriter,
) : Iterator<Any?> {

    override fun hasNext() = current < end

    override fun next() = if (hasNext()) {
        slotWriter.slots[ // The data is stored in an slot
            slotWriter.dataIndexToDataAddress( // Convert the data index to a slot index
                current++, // Don't forget to bump the index to the next data
            )
        ]
    } else {
        null
    }
}
