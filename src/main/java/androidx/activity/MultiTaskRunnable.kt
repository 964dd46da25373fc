package androidx.activity

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.imagecapture.TaskDispatchRunnable
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.R
import com.zoho.invoice.common.barcodeScan.ScanToggleController
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.rating.RatingActivity
import com.zoho.scanner.xcamera.CameraXManager
import ui.listeners.SearchFragment

/**
 * Runs one of several actions on [target], chosen by [opcode]. The opcodes missing from the list
 * below (0-2, 4, 5, 10 and the last, default one) were runnables of the libraries themselves
 * (ComponentDialog, CameraX's TakePictureManager and Recorder, Lottie's drawable, Sentry's shutdown
 * hook, connection-status provider and log batch processor) merged into this class; the libraries
 * keep their own, and nothing in the app builds this class with those opcodes.
 */
class MultiTaskRunnable(
    val target: Any,
    val opcode: Int
) : Runnable {
  override fun run() {
    // Opcodes not listed do nothing. The target type must match the opcode.
    when (this.opcode) {
      3 -> {
        val fragment = this.target as SearchFragment
        val state = fragment.advanceSearchBehavior.state
        // Only when the advanced search sheet is open
        if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
          // Each binding read is null-checked on its own, so a null binding skips only that step.
          val binding = fragment.binding
          if (binding != null) {
            binding.searchMask.root.visibility = View.VISIBLE
          }
          val binding1 = fragment.binding
          if (binding1 != null) {
            binding1.searchMask.root.setOnClickListener(fragment.overlayClickListener)
          }
          val advanceSearchManager = fragment.advanceSearchManager
          if (advanceSearchManager != null) {
            advanceSearchManager.onBottomSheetExpanded()
          }
        }
      }
      6 -> (this.target as ScanToggleController).setScanEnabled(false)
      7 -> {
        val fragment = this.target as BaseTransactionsFragment
        val lineItemsBinding = fragment.getLineItemsBinding()
        if (lineItemsBinding != null) {
          val container = lineItemsBinding.lineItemsLayout
          if (container != null) {
            val lineItemsBinding1 = fragment.getLineItemsBinding()
            // childCount falls back to 0, giving index -1. getChildAt then returns null, and no
            // scroll happens.
            val childCount = lineItemsBinding1?.lineItemsLayout?.childCount ?: 0
            val lastChild = container.getChildAt(childCount - 1)
            if (lastChild != null) {
              val binding = fragment.binding
              if (binding != null) {
                val scrollView = binding.scrollView
                if (scrollView != null) {
                  // Scroll so that the last line item comes into view
                  val childLocation = IntArray(2)
                  val scrollLocation = IntArray(2)
                  lastChild.getLocationOnScreen(childLocation)
                  scrollView.getLocationOnScreen(scrollLocation)
                  val scrollY = scrollView.scrollY
                  // The target is the child's offset below the scroll view plus the current
                  // scroll. For example, a child at 900, a view at 200 and scrollY 150 give 850.
                  scrollView.smoothScrollTo(0, childLocation[1] - scrollLocation[1] + scrollY)
                }
              }
            }
          }
        }
      }
      8 -> {
        val manager = this.target as CameraXManager
        // The texture view must be attached, since its display is read here.
        manager.mDisplayId = manager.autoFitTextureView.display.displayId
        val instance = ProcessCameraProvider.getInstance(manager.mContext)
        val listener = TaskDispatchRunnable(3, manager, instance)
        val context = manager.mContext
        // The listener runs on the main thread. mainExecutor needs API 28, so older versions wrap
        // the main looper in a Handler.
        instance.addListener(
          listener,
          if (Build.VERSION.SDK_INT >= 28) context.mainExecutor
          else CameraXManager.HandlerExecutor(Handler(context.mainLooper))
        )
      }
      9 -> {
        val activity = this.target as RatingActivity
        (activity.findCachedViewById(R.id.mask_layout) as LinearLayout).visibility = View.VISIBLE
        ObjectAnimator.ofFloat(activity.findCachedViewById(R.id.mask_layout) as LinearLayout, "alpha", 0.0f, 0.7f).start()
        // Shrinks the good label to half size and grows the bad label to 1.5x, on both axes.
        RatingActivity.animateProperty(activity.findCachedViewById(R.id.good_text_tv) as AppCompatTextView, "scaleX", 0.5f)
        RatingActivity.animateProperty(activity.findCachedViewById(R.id.good_text_tv) as AppCompatTextView, "scaleY", 0.5f)
        RatingActivity.animateProperty(activity.findCachedViewById(R.id.bad_text_tv) as AppCompatTextView, "scaleX", 1.5f)
        RatingActivity.animateProperty(activity.findCachedViewById(R.id.bad_text_tv) as AppCompatTextView, "scaleY", 1.5f)
      }
    }
  }
}
