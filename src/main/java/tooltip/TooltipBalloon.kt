/*
 * Shows a list of Balloon tooltips one at a time, each anchored to a view, with a tinted overlay,
 * a slide counter and Next/Skip buttons. show stores the list, its size and the overlay color,
 * then calls showCurrentTooltip, which builds and shows the balloon for currentIndex. The Next
 * button dismisses it, increments currentIndex and calls showCurrentTooltip again, so control
 * walks the list until the index passes its end. tooltipList is lateinit, so show must run before
 * showCurrentTooltip.
 */
package tooltip

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings

import cart.viewmodel.BalloonViewHelper

import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.overlay.BalloonOverlayShape
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.handler.common.BaseHandler
import com.zoho.invoice.util.StringUtils

import analytics.ModuleNavigator


@StabilityInferred(parameters = 0)
class TooltipBalloon(sGContext: Any?) : BaseHandler(sGContext) {
    /**
     * Holds the caller's own list rather than a copy, so the clear in dismiss also empties the
     * list that was passed to show.
     */
    private lateinit var tooltipList:ArrayList<TooltipItem>
    /**
     * Captured in show and never updated afterwards, so after dismiss clears the list the counter
     * and the Next/Done text still use the original size.
     */
    private var tooltipCount : Int = 0
    /**
     * Advanced only by the Next button and never reset by show, so a later show resumes from
     * wherever the previous run stopped.
     */
    var currentIndex : Int = 0
    lateinit var balloon: Balloon
    lateinit var tooltip : TooltipItem
    var listener: TooltipListener? = null
    /**
     * A color resource id, not a color value; it is resolved through ContextCompat.getColor when
     * the overlay is built.
     */
    private var backgroundColor : Int = 0

    /**
     * onTooltipsEmpty fires for an empty list, onMultiSelectShown when the run ends on the
     * multi-select tooltip, and onDismissed is not called by this class.
     */
    interface TooltipListener {
        fun onTooltipsEmpty()
        fun onMultiSelectShown() {}
        fun onDismissed()
    }

    /**
     * The count check makes this do nothing until show has received a non-empty list.
     */
    fun dismiss(){
        if(tooltipCount == 0) return
        balloon.dismiss()
        tooltipList.clear()
    }

    fun show(color: Int, items: ArrayList<TooltipItem>){
        tooltipList = items
        tooltipCount = items.size
        backgroundColor = color
        showCurrentTooltip()
    }

    fun showCurrentTooltip() {
        if (currentIndex < tooltipList.size) {
            tooltip = tooltipList[currentIndex]

            // Every call inflates a fresh layout for every item and replaces each rootView, but
            // only the current item's view is filled in below.
            for (item in tooltipList) {
                // Inflates the tooltip layout and makes sure all of its required child views are present
                val layout: LinearLayout? = getActivity()?.layoutInflater?.let { inflater ->
                    val view = inflater.inflate(R.layout.list_custom_tooltip_layout, null, false)
                    // The first missing child in this order is reported, and inflation fails with
                    // a NullPointerException that names its resource.
                    val missingId: Int? = when {
                        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.content) == null -> R.id.content
                        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.current_slide) == null -> R.id.current_slide
                        ViewBindings.findChildViewById<RobotoBoldTextView>(view, R.id.heading) == null -> R.id.heading
                        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.next_button) == null -> R.id.next_button
                        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.skip_button) == null -> R.id.skip_button
                        else -> null
                    }
                    if (missingId != null) {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                    view as LinearLayout
                }
                // With no activity the layout is null and this cast throws.
                item.rootView = layout as View
                // Items with these three tags get 15dp padding on every side.
                if (item.tag == "is_whatsapp_promotion_shown_invoice"
                    || item.tag == "is_whatsapp_promotion_shown_estimate"
                    || item.tag == "wb_promotion_shown_count"
                )
                    item.rootView.setPaddingRelative(
                        DensityUtils.dpToPx(15f),
                        DensityUtils.dpToPx(15f),
                        DensityUtils.dpToPx(15f),
                        DensityUtils.dpToPx(15f),
                    )
            }

            // An empty heading hides the heading view instead of leaving a blank line.
            tooltip.rootView.findViewById<TextView>(R.id.heading)?.apply {
                if (StringUtils.isNotEmpty(this@TooltipBalloon.tooltip.tooltipContent.heading)) {
                    this.text = this@TooltipBalloon.tooltip.tooltipContent.heading
                } else {
                    this.visibility = View.GONE
                }
            }
            tooltip.rootView.findViewById<TextView>(R.id.content)?.text = tooltip.tooltipContent.content
            // With three tooltips, indexes 0 and 1 show Next and index 2 shows Done.
            tooltip.rootView.findViewById<TextView>(R.id.next_button)?.text = if(currentIndex < tooltipCount - 1){
                context.getString(R.string.zohoinvoice_android_common_next)
            } else {
                context.getString(R.string.zohoinvoice_android_common_done)
            }

            // At index 1 of 3 this reads "2/3"; on the last tooltip it is hidden.
            tooltip.rootView.findViewById<TextView>(R.id.current_slide)?.apply {
                this.visibility = if (currentIndex < tooltipCount - 1){View.VISIBLE}else{View.GONE}
                this.text = "${currentIndex + 1}/$tooltipCount"
            }

            // On the last tooltip Skip is hidden, leaving only Done.
            if (currentIndex == tooltipCount - 1){
                tooltip.rootView.findViewById<TextView>(R.id.skip_button)?.visibility = View.GONE
            }

            // That tag gets a circle with half the 56dp dimension as its radius; other items use
            // shape, and any other value, including the default "rect", gives a plain rectangle.
            val conner: BalloonOverlayShape = when {
                tooltip.tag == "wb_promotion_shown_count" ->
                    BalloonOverlayCircle(context.resources.getDimension(R.dimen.zb_dimen_56dp)/2)
                tooltip.shape == "round_rect" -> BalloonOverlayRoundRect(tooltip.cornerRadius,tooltip.cornerRadius)
                tooltip.shape == "circle" -> BalloonOverlayCircle(tooltip.cornerRadius)
                else -> BalloonOverlayRect
            }

            balloon = Balloon.Builder(context).apply {
                setMinWidthRatio(if (tooltip.tag == "wb_promotion_shown_count") 0.8f else 0.7f)
                setHeight(BalloonSizeSpec.WRAP)
                setLayout(tooltip.rootView)
                setArrowColorResource(R.color.blue)
                setOverlayPaddingColorResource(R.color.white)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowSize(10)
                setArrowPosition(0.5f)
                setCornerRadius(8f)
                setBalloonAnimation(BalloonAnimation.ELASTIC)
                setIsVisibleOverlay(true)
                setOverlayColor(ContextCompat.getColor(this@TooltipBalloon.context, backgroundColor))
                setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                setOverlayShape(conner)
                // All touch-based dismissal is off, so the balloon closes only through the Next or
                // Skip handlers.
                setDismissWhenTouchOutside(false)
                setDismissWhenOverlayClicked(false)
                setFocusable(false)
                setDismissWhenClicked(false)
            }.build()

            // On the last tooltip the increment makes currentIndex equal the list size, so the
            // recursive call falls into the branches below.
            tooltip.rootView.findViewById<TextView>(R.id.next_button)?.setOnClickListener {
                balloon.dismiss()
                currentIndex++
                showCurrentTooltip()
            }

            // Skip neither advances currentIndex nor notifies the listener.
            tooltip.rootView.findViewById<TextView>(R.id.skip_button)?.setOnClickListener {
                balloon.dismiss()
            }

            // The balloon is not shown while the navigation drawer is open and visible
            if(tooltip.anchorView.visibility == View.VISIBLE &&
                (ModuleNavigator.findMainNavigationActivity(context)?.findViewById<DrawerLayout>(R.id.drawer_layout)?.isDrawerOpen(
                ModuleNavigator.findMainNavigationActivity(context)!!.findViewById(R.id.nav_view)) != true ||
                        ModuleNavigator.findMainNavigationActivity(context)?.findViewById<DrawerLayout>(R.id.drawer_layout)
                    ?.isDrawerVisible(ModuleNavigator.findMainNavigationActivity(context)!!.findViewById(R.id.nav_view)) != true)
            )
                // When no main navigation activity is found, the drawer checks give null and the
                // balloon is still shown; when it is not shown, nothing advances currentIndex.
                BalloonViewHelper.showBalloon(tooltip.anchorView, balloon)
        } else if(tooltipList.size == 0) {
            listener?.onTooltipsEmpty()
        } else {
            // tooltip still holds the last item shown, so only a run that ends on this tag reports
            // the multi-select callback.
            if (tooltip.tag == "is_multi_select_tooltip_shown") {
                listener?.onMultiSelectShown()
            }
        }
    }
}
