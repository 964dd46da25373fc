package payments.ui

import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.base.BottomSheetMode

/**
 * Base for bottom sheets that stay locked fully expanded via [getBottomSheetMode];
 * [isFullscreenDialog] is always `false`.
 */
abstract class LockedBottomSheetFragment : AdaptiveDialogFragment() {

    @JvmField
    val lockedBottomSheetMode: BottomSheetMode = BottomSheetMode.LOCK_EXPANDED

    /**
     * These overrides are final, so subclasses cannot make the sheet fullscreen or unlock it from
     * the expanded state.
     */
    final override fun isFullscreenDialog(): Boolean = false

    final override val bottomSheetMode: BottomSheetMode
        get() = lockedBottomSheetMode

    /**
     * A fraction of 1.0 gives the wide sheet the whole width.
     */
    final override fun getWideBottomSheetWidthFraction(): Float? = 1.0f
}
