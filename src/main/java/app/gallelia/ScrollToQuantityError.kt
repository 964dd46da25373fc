package app.gallelia

/**
 * Brings the batch row at [index] into view and has its adapter mark the quantity as invalid
 * (payload "show_quantity_error").
 */
class ScrollToQuantityError(private val fragment: GalleLiaFragment, private val index: Int) : Runnable {
    override fun run() {
        fragment.binding?.batchList?.scrollToPosition(index)
        fragment.batchAdapter?.notifyItemChanged(index, "show_quantity_error")
    }
}
