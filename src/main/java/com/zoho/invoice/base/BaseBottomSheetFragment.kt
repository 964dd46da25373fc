/*
 * Base for the app's bottom sheet dialogs: it picks the sheet theme from the saved "app_theme"
 * preference, opens the sheet expanded, applies system insets and resizes the sheet when a
 * subclass returns a width fraction. updateToolBarStyle stores its arguments and attaches a slide
 * callback that styles the toolbar card and fades the sheet background; onConfigurationChanged
 * recomputes the compact flag and replays that call with the stored arguments.
 */
package com.zoho.invoice.base

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.zoho.erp.retail.R
import app.insets.WindowInsetsHelper

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment {
    /**
     * Set only by the one-argument constructor; false makes onViewCreated zero the peek height and
     * dismiss the sheet on collapse.
     */
    private var mHasCollapsedState = true
    open val shouldApplyBottomSheetInsetsInRoot: Boolean = true
    lateinit var mActivity: BaseActivity
    /**
     * Copied from edgeToEdge.isCompact() in onStart and onConfigurationChanged, and read on every
     * slide, so the slide callback follows the latest configuration.
     */
    private var canUpdateToolBarStyle: Boolean = false
    /**
     * These four hold the last updateToolBarStyle arguments so onConfigurationChanged can replay
     * the call.
     */
    private var rootViewBinding: ViewBinding? = null
    private var toolBarCardView: MaterialCardView? = null
    private var isFullScreen: Boolean = false
    private var bgColorRsrc: Int? = null

    /**
     * Subclasses return a width fraction to widen the sheet; a value of exactly 1.0f also forces
     * the full-screen toolbar styling in updateToolBarStyle.
     */
    open fun getWideBottomSheetWidthFraction(): Float? = null

    /**
     * The controller gets a function reference, so it reads the subclass override each time rather
     * than a value fixed at construction.
     */
    private val edgeToEdge = BottomSheetController(
        fragment = this,
        wideWidthFraction = ::getWideBottomSheetWidthFraction
    ) {}

    fun hideKeyboard(view: View? = null) {
        if (::mActivity.isInitialized) {
            mActivity.hideKeyboard(view)
        }
    }

    private fun calculateCanUpdateToolBarStyle() {
        canUpdateToolBarStyle = edgeToEdge.isCompact()
    }

    /**
     * Falls back to requireActivity() when the host is not a BaseActivity, since mActivity is only
     * assigned in that case; a missing or unknown theme value gives the grey transparent style.
     */
    override fun getTheme(): Int {
        val activityContext =
            if (this::mActivity.isInitialized) mActivity else requireActivity()

        val sharedPref = activityContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val savedTheme = sharedPref.getString("app_theme", "grey_theme")

        return when (savedTheme) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
            "grey_theme" -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        edgeToEdge.getBottomSheet()?.let { bottomSheet ->
            // A null fraction keeps the standard width.
            edgeToEdge.wideWidthFraction()?.let { widthFraction ->
                WindowInsetsHelper.updateBottomSheetWidth(
                    edgeToEdge.fragment.requireContext(),
                    bottomSheet,
                    widthFraction
                )
            }
        }
        calculateCanUpdateToolBarStyle()
        rootViewBinding?.let {
            updateToolBarStyle(it, toolBarCardView, isFullScreen, bgColorRsrc ?: R.color.zb_filter_header_bg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? BaseActivity)?.let {
            mActivity = it
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                calculateCanUpdateToolBarStyle()

                // Pads the sheet's top by the status bar or cutout inset and returns the insets
                // unconsumed so child views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(sheet) { v, insets ->
                    val statusBar = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                or WindowInsetsCompat.Type.displayCutout()
                    ).top
                    // Keep the content below the status bar
                    v.updatePadding(top = statusBar)
                    insets
                }

                edgeToEdge.wideWidthFraction()?.let { widthFraction ->
                    WindowInsetsHelper.updateBottomSheetWidth(
                        edgeToEdge.fragment.requireContext(),
                        sheet,
                        widthFraction
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        edgeToEdge.configureSystemBars()

        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setUpEdgeToEdgeInsets(view)
        // For example, with peekHeight 0 a drag that would leave the sheet collapsed dismisses it
        // instead of showing an empty peek.
        if (!mHasCollapsedState) {
            val behavior = BottomSheetBehavior.from(view.parent as View).apply {
                peekHeight = 0
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    override fun onStateChanged(bottomSheet: View, i: Int) {
                        if (i == BottomSheetBehavior.STATE_COLLAPSED) dismiss()
                    }
                })
            }
        }
    }

    private fun setUpEdgeToEdgeInsets(compactMode: View) {
        if (shouldApplyBottomSheetInsetsInRoot) {
            WindowInsetsHelper.applySystemInsets(compactMode, 7, false)
        }
    }

    /**
     * Must be called after the view exists, because viewLifecycleOwner throws before that; the
     * callback is removed with the view, and nothing is registered if the dialog is not a
     * ComponentDialog.
     */
    fun registerDialogBackPressCallback(onBackPressed: () -> Unit) {
        (dialog as? ComponentDialog)?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner) {
                onBackPressed()
            }
    }

    /**
     * Call after the view is attached: when the view or its parent is missing, the arguments are
     * still stored but no styling or callback is applied.
     */
    fun updateToolBarStyle(binding: ViewBinding?, cardView: MaterialCardView?, isFullScreenView: Boolean = false, bgColorRes: Int = R.color.zb_filter_header_bg) {
        rootViewBinding = binding
        toolBarCardView = cardView
        isFullScreen = isFullScreenView
        bgColorRsrc = bgColorRes

        val color = ContextCompat.getColor(
            if (::mActivity.isInitialized) mActivity else requireActivity(),
            bgColorRes
        )
        val accInterpolator = AccelerateInterpolator()
        val argbEvaluator = ArgbEvaluator()

        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val bottomSheet = view?.parent as? View ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Full screen with a compact layout or a 1.0f fraction starts fully styled (offset 1),
        // with the root stretched to screen height and the sheet painted in the color; every other
        // case starts flat (offset 0) on a transparent background.
        if (isFullScreenView) {
            // Example: a non-compact screen with a null fraction passes this test, since null !=
            // 1.0f, and takes the flat branch.
            if (!canUpdateToolBarStyle && getWideBottomSheetWidthFraction() != 1.0f) {
                BottomSheetController.styleCard(cardView, color, slideOffset = 0f)
                bottomSheet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            } else {
                BottomSheetController.styleCard(cardView, color, slideOffset = 1f)
                binding?.root?.minimumHeight = requireContext().resources.displayMetrics.heightPixels
                bottomSheet.setBackgroundColor(color)
            }
        } else {
            BottomSheetController.styleCard(cardView, color, slideOffset = 0f)
            bottomSheet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (canUpdateToolBarStyle) {
                    // Negative offsets lie between hidden and collapsed, so card styling only
                    // follows the collapsed-to-expanded range.
                    if (slideOffset >= 0) {
                        binding?.root?.minimumHeight = requireContext().resources.displayMetrics.heightPixels
                        BottomSheetController.styleCard(cardView, color, slideOffset)
                    }

                    // Update background color transitions
                    if (slideOffset >= 0.99f) {
                        val interpolatedFactor = accInterpolator.getInterpolation(slideOffset)

                        val backgroundColor = argbEvaluator.evaluate(
                            interpolatedFactor,
                            Color.TRANSPARENT,
                            color
                        ) as Int

                        bottomSheet.setBackgroundColor(backgroundColor)
                    } else {
                        bottomSheet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, i: Int) {
            }
        })
    }

    constructor() : super()

    constructor(hasCollapsedState: Boolean) : this() {
        mHasCollapsedState = hasCollapsedState
    }
}
