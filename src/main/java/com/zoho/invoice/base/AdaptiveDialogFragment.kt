package com.zoho.invoice.base

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import app.insets.WindowInsetsHelper
import kotlin.jvm.internal.Ref

/**
 * isTablet decides the whole path: tablets get a plain centred Dialog, and phones get a
 * BottomSheetDialog.
 */
abstract class AdaptiveDialogFragment : AppCompatDialogFragment() {

    lateinit var mActivity: BaseActivity
    var isTablet = false
    var toolBarStyleState: SlideOffsetListener? = null
    var layoutListener: KeyboardPaddingListener? = null
    var configChangedCallback: ToolBarStyleCallback? = null

    val fitsToScreen = true
    /**
     * fitsToScreen is always true, so subclasses change this getter instead.
     */
    open val isFitsToScreen: Boolean get() = fitsToScreen
    val maxWidthDp = 500f

    /**
     * Whether [onViewCreated] applies the navigation bar, display cutout and IME insets as
     * padding on the root view of a phone bottom sheet.
     */
    open val shouldApplyBottomSheetInsetsInRoot: Boolean get() = true

    /**
     * Delegate for the bottom-sheet chrome and inset wiring. [getWideBottomSheetWidthFraction]
     * and [updateSheetBackground] are passed as callbacks so they stay overridable from this class.
     */
    val edgeToEdge = BottomSheetController(
        fragment = this,
        wideWidthFraction = this::getWideBottomSheetWidthFraction,
        updateBackground = this::updateSheetBackground
    )

    /**
     * Width fraction handed to the bottom-sheet width adjustment on phones (on start and on
     * configuration changes), or `null` (default) to keep the standard width.
     */
    open fun getWideBottomSheetWidthFraction(): Float? = null

    /**
     * Controls how the bottom sheet responds to user interaction:
     *
     * - [BottomSheetMode.COLLAPSIBLE] (default) — the sheet can be dragged.
     *
     * - [BottomSheetMode.LOCK_EXPANDED] — the sheet cannot be dragged; on tablets the dialog
     *   gets a fixed height.
     */

    open val bottomSheetMode: BottomSheetMode get() = BottomSheetMode.COLLAPSIBLE

    /**
     * This reads mActivity, so it is valid only after onCreate has run.
     */
    open val sheetBackgroundColor: Int get() = ContextCompat.getColor(mActivity, R.color.zb_grey_25)

    fun updateSheetBackground() {
        // No shortcut when the card is absent: LOCK_EXPANDED still paints the grey canvas.
        val isLockExpanded = bottomSheetMode == BottomSheetMode.LOCK_EXPANDED
        // A collapsible sheet with no card colour keeps whatever background it already has.
        if (!isLockExpanded && edgeToEdge.cardColor == null) return
        edgeToEdge.getBottomSheet()?.let { sheet ->
            val compact = edgeToEdge.isCompact()
            // Only compact sheets paint the top padding. They use the toolbar card colour, or
            // sheetBackgroundColor if no card colour is set.
            val cardColor = if (compact) {
                edgeToEdge.cardColor ?: sheetBackgroundColor
            } else {
                Color.TRANSPARENT
            }
            val canvasColor = if (
                isLockExpanded && (compact || edgeToEdge.cardColor == null)
            ) {
                ContextCompat.getColor(mActivity, R.color.zb_grey_25)
            } else {
                Color.TRANSPARENT
            }

            // Layer 0 fills the top padding with the card colour; layer 1 fills the rest with the
            // canvas colour.
            val top = sheet.paddingTop
            sheet.background = LayerDrawable(
                arrayOf(ColorDrawable(cardColor), ColorDrawable(canvasColor))
            ).apply {
                setLayerGravity(0, Gravity.TOP)
                setLayerHeight(0, top)
                setLayerInsetTop(1, top)
            }
        }
    }

    /** Back press while the dialog shows; it asks to close, so the dialog closes unless a subclass decides otherwise. */
    open fun onBackPressed() {
        onCloseRequested()
    }

    /** A request to close the sheet (back press, a close button); by default it asks to dismiss. */
    open fun onCloseRequested() {
        onDismissRequested()
    }

    /** A request to dismiss the sheet; by default the dialog is dismissed. */
    open fun onDismissRequested() {
        dismiss()
    }

    /** The sheet's done action; by default the dialog is dismissed. */
    open fun onDoneClicked() {
        dismiss()
    }

    /** Whether a phone sheet fills the screen height. */
    open fun isFullscreenDialog(): Boolean = false

    // Whether the dialog is dismissed on an outside touch.
    open val isDismissibleOnTouchOutside: Boolean get() = false

    // Whether back/cancel may close the dialog; the same flag as the outside touch unless a subclass decides otherwise.
    open val cancelable: Boolean get() = isDismissibleOnTouchOutside

    // Whether a phone sheet's expanded height wraps its content (the bottom-sheet behaviour's own default).
    open val fitToContents: Boolean get() = true

    // When true, phone bottom sheets show without window animations; a LOCK_EXPANDED sheet is
    // also made non-hideable and sized to the screen height.
    open val isWindowAnimationDisabled: Boolean get() = false

    open val bottomSheetWidth: Int
        get() = mActivity.resources.run {
            val dpWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, bottomSheetMaxWidth, DensityUtils.getAppContext().resources.displayMetrics
            ).toInt()
            // The width is capped at 90% of the screen. At density 2, 500dp is 1000px, and on a
            // 1080px-wide screen 90% is 972px, so the result is 972px.
            minOf(dpWidth, (displayMetrics.widthPixels * 0.9f).toInt())
        }

    open val bottomSheetMaxWidth: Float get() = maxWidthDp

    /**
     * Height of the tablet dialog: 85% of the screen height.
     */
    open val bottomSheetHeight: Int get() = (mActivity.resources.displayMetrics.heightPixels * 0.85f).toInt()

    fun updateToolBarStyle(binding: ViewBinding?, toolBarCardView: MaterialCardView?, isFullScreen: Boolean = false, bgColorRes: Int = R.color.zb_filter_header_bg) {
        // On tablets nothing is styled, and no configuration callback is stored.
        if (isTablet) return
        
        // The arguments are kept so onConfigurationChanged can reapply the same style.
        configChangedCallback = ToolBarStyleCallback(this, binding, toolBarCardView, isFullScreen, bgColorRes)

        val bgColor = ContextCompat.getColor(mActivity, bgColorRes)
        val compact = edgeToEdge.isCompact()
        if (isFullScreen) {
            edgeToEdge.cardColor = bgColor
            edgeToEdge.card = toolBarCardView
            edgeToEdge.lastFraction = null
            BottomSheetController.styleCard(
                toolBarCardView, bgColor, if (compact) 1f else 0f
            )
            // The background is repainted after cardColor is stored, because updateSheetBackground
            // reads it.
            updateSheetBackground()
        } else {
            BottomSheetController.styleCard(toolBarCardView, bgColor, 0f)
        }

        toolBarStyleState = SlideOffsetListener(
            compact, binding, this, isFullScreen, toolBarCardView, bgColorRes
        )
    }

    /**
     * getTheme reads mActivity and isTablet, so it must not run before onCreate. An unknown
     * app_theme falls back to the grey transparent theme.
     */
    final override fun getTheme(): Int {
        if (!isTablet) {
            val appTheme = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
            return when (appTheme) {
                "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
                "grey_theme" -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
            }
        }
        return R.style.Grey_Dialog_Theme
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet) return
        
        // Order matters on phones: the width is adjusted first, then the toolbar is restyled, then
        // the background is repainted for the new compactness.
        edgeToEdge.getBottomSheet()?.let { sheet ->
            // A null fraction keeps the standard width.
            edgeToEdge.wideWidthFraction()?.let { WindowInsetsHelper.adjustBottomSheetWidth(edgeToEdge.fragment.requireContext(), sheet, it) }
        }
        configChangedCallback?.invoke()
        updateSheetBackground()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be a BaseActivity, or this cast throws. It must also run before
        // any getter that reads mActivity.
        mActivity = activity as BaseActivity
        isTablet = resources.getBoolean(R.bool.isTablet)
        // Back/cancel dismissal; by default the same flag as outside-touch dismissal.
        isCancelable = cancelable
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme depends on isTablet, which onCreate sets before the dialog is created.
        if (isTablet) return ComponentDialog(mActivity, theme)

        return BottomSheetDialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(isDismissibleOnTouchOutside)
            behavior.apply {
                skipCollapsed = true
                isFitToContents = fitToContents
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = bottomSheetMode == BottomSheetMode.COLLAPSIBLE ||
                    bottomSheetMode == BottomSheetMode.SWIPE_TO_DISMISS
                if (isWindowAnimationDisabled && bottomSheetMode == BottomSheetMode.LOCK_EXPANDED) {
                    isHideable = false
                    maxHeight = mActivity.resources.displayMetrics.heightPixels
                }
                // Runs for every mode except COLLAPSIBLE, which today means LOCK_EXPANDED.
                if (bottomSheetMode != BottomSheetMode.COLLAPSIBLE) {
                    peekHeight = 0
                }
            }
            // Remaining setup happens once the dialog is shown.
            setOnShowListener(AdaptiveDialogShowListener(this@AdaptiveDialogFragment))
        }
    }

    /**
     * The layout listener is removed while the view still exists. The card references are dropped
     * so the destroyed view is not kept.
     */
    override fun onDestroyView() {
        layoutListener?.let {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        configChangedCallback = null
        toolBarStyleState = null
        edgeToEdge.cardColor = null
        edgeToEdge.card = null
        edgeToEdge.lastFraction = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (isTablet) {
            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                setDimAmount(0.5f)

                // Both sizes are read once and shared by the two branches.
                val targetWidth = bottomSheetWidth
                val targetHeight = bottomSheetHeight

                if (bottomSheetMode == BottomSheetMode.LOCK_EXPANDED) {
                    setLayout(targetWidth, targetHeight)
                    decorView.post { applyRoundedContentOutline(decorView) }
                } else {
                    setLayout(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    
                    // Posted so it runs after the window has been laid out with the wrapped height.
                    decorView.post(WindowLayoutTask(this, targetHeight, targetWidth, this@AdaptiveDialogFragment))
                }
            }
            // Tablet dialogs are plain Dialogs, so outside-touch dismissal is set here. Phone
            // sheets set it in onCreateDialog.
            dialog?.setCanceledOnTouchOutside(isDismissibleOnTouchOutside)
        } else {
            // getBottomSheet may return null, in which case the insets listener and the width step
            // are skipped.
            edgeToEdge.getBottomSheet()?.let { bottomSheet ->
                ViewCompat.setOnApplyWindowInsetsListener(bottomSheet) { view, windowInsets ->
                    // The top inset of system bars and display cutout becomes the slide offset
                    // limit, and the slide position is re-applied; insets pass on unconsumed.
                    edgeToEdge.maxOffset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
                    edgeToEdge.onSlide(view)
                    windowInsets
                }
            }
            edgeToEdge.getBottomSheet()?.let { sheet ->
                edgeToEdge.wideWidthFraction()?.let { WindowInsetsHelper.adjustBottomSheetWidth(edgeToEdge.fragment.requireContext(), sheet, it) }
                if (isFullscreenDialog()) sheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (isWindowAnimationDisabled) {
                // A value of 0 removes the window animations for this dialog only.
                dialog?.window?.setWindowAnimations(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let { dialog ->
            // Back presses go through the dialog's dispatcher while the view lifecycle is alive.
            (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                // The back press is handled only when the dialog fits to screen.
                onBackPressed = { if (isFitsToScreen) this@AdaptiveDialogFragment.onBackPressed() }
            )
        }

        // Tablets return here, so system bar setup and inset padding apply only to phone sheets.
        if (isTablet) {
            // Tablet dialogs listen for global layout changes of the root view.
            layoutListener = KeyboardPaddingListener(this, Ref.IntRef(), view)
            // The listener is kept in layoutListener so onDestroyView can remove it.
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            return
        }

        edgeToEdge.configureSystemBars()

        // Subclasses that pad their own root for insets turn this off.
        if (!shouldApplyBottomSheetInsetsInRoot) return
        // Pads the root for navigation bars, display cutout and IME.
        val compact = edgeToEdge.isCompact()
        WindowInsetsHelper.applyInsetsPadding(
            view,
            intArrayOf(
                WindowInsetsCompat.Type.navigationBars(),
                WindowInsetsCompat.Type.displayCutout(),
                WindowInsetsCompat.Type.ime()
            ),
            false, compact, false, compact, false
        )
    }

    companion object {
        /** Clips the view's android.R.id.content child to a rectangle with 16dp rounded corners. */
        @JvmStatic
        fun applyRoundedContentOutline(view: View) {
            // If there is no android.R.id.content child, the view is left unclipped.
            val content = view.findViewById<View>(android.R.id.content) ?: return
            // The radius is converted once, at call time. At density 3, 16dp is 48px.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, DensityUtils.getAppContext().resources.displayMetrics
            )
            content.clipToOutline = true
            content.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline uses the view's current size each time it is queried, so
                    // resizing keeps the corners.
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
        }
    }
}

/**
 * How an adaptive bottom sheet responds to dragging: COLLAPSIBLE sheets can be dragged; the
 * LOCK_EXPANDED modes are pushed back to expanded; SWIPE_TO_DISMISS closes the dialog once the
 * sheet is collapsed.
 */
enum class BottomSheetMode { COLLAPSIBLE, LOCK_EXPANDED, LOCK_EXPANDED_FIT_CONTENT, SWIPE_TO_DISMISS }
