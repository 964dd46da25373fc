package app.gallelia

/**
 * Brings the batch row at [index] into view and has its adapter mark the missing batch reference
 * number (payload "show_batch_ref_number_error").
 */
class ScrollToBatchNumberError(private val fragment: GalleLiaFragment, private val index: Int) : Runnable {
    override fun run() {
        fragment.binding?.batchList?.scrollToPosition(index)
        fragment.batchAdapter?.notifyItemChanged(index, "show_batch_ref_number_error")
    }
}
