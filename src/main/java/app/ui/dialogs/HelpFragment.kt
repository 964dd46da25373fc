/*
 * Builds a help screen fragment. onCreateView inflates one layout, checks every required child
 * view by ID, and assembles the nested view bindings into a single HelpLayoutBinding kept in
 * binding. onViewCreated then creates and attaches a HelpPresenter backed by the ServicePrefs
 * shared preferences, and chooses between a support card and a paged banner area. It fills the
 * pager with SupportBannerFragment pages through HelpPagerAdapter, wires the indicator dots to
 * DotsPageChangeListener and offsets page motion with DotsPageTransformer. The binding is valid
 * only between onCreateView and onDestroyView, which clears it, and the presenter is detached in
 * onDestroy.
 */
package app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.DoMoreOnWebBinding
import app.databinding.HelpAndSupportBinding
import app.databinding.HelpLayoutBinding
import app.databinding.ListToolbarBinding
import app.databinding.PromotionAndSupportBinding
import app.databinding.ScheduleDemoBinding
import app.databinding.SupportLayoutBinding
import app.defaults.DefaultValueSupplier
import app.defaults.HelpItem
import app.defaults.SupplierHolder
import app.listeners.ActionClickListener6
import app.support.SupportBannerFragment
import barcodeScan.ClickAction
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.AppUtil
import com.zoho.invoice.util.AppUtils

/**
 * Screen state lives in two nullable fields so both can be dropped on teardown; every use in this
 * class goes through safe calls, so a cleared binding turns later updates into no-ops instead of
 * crashes.
 */
class HelpFragment : BaseFragment() {
    var binding: HelpLayoutBinding? = null
    /**
     * Created and attached in onViewCreated and detached in onDestroy; it is null before the first
     * view exists.
     */
    var presenter: HelpPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached here; the fragment framework attaches the
        // returned root once this method returns.
        val root = layoutInflater.inflate(R.layout.help_fragment_layout, null, false)

        // Each lookup below throws NullPointerException naming the missing resource if its ID is
        // absent, so a layout lacking any of these views fails here rather than later through a
        // null binding field; lookups whose result is not kept serve only as this check.
        val webLayout = ViewBindings.findChildViewById<View>(root, R.id.do_more_on_web_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.do_more_on_web_layout))
        ViewBindings.findChildViewById<AppCompatImageView>(webLayout, R.id.arrow_icon)
            ?: throw NullPointerException("Missing required view with ID: " + webLayout.resources.getResourceName(R.id.arrow_icon))
        ViewBindings.findChildViewById<RobotoBoldTextView>(webLayout, R.id.do_more_heading)
            ?: throw NullPointerException("Missing required view with ID: " + webLayout.resources.getResourceName(R.id.do_more_heading))
        ViewBindings.findChildViewById<AppCompatImageView>(webLayout, R.id.do_more_icon)
            ?: throw NullPointerException("Missing required view with ID: " + webLayout.resources.getResourceName(R.id.do_more_icon))
        ViewBindings.findChildViewById<RelativeLayout>(webLayout, R.id.do_more_layout)
            ?: throw NullPointerException("Missing required view with ID: " + webLayout.resources.getResourceName(R.id.do_more_layout))
        ViewBindings.findChildViewById<RobotoRegularTextView>(webLayout, R.id.do_more_text)
            ?: throw NullPointerException("Missing required view with ID: " + webLayout.resources.getResourceName(R.id.do_more_text))
        // The cast throws ClassCastException if the section root is not a MaterialCardView; the
        // LinearLayout and MaterialCardView casts of the later sections behave the same way.
        val doMoreOnWebBinding = DoMoreOnWebBinding(webLayout as MaterialCardView)

        val helpSupportLayout = ViewBindings.findChildViewById<View>(root, R.id.help_and_support_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.help_and_support_layout))
        val helpResourceLayout = ViewBindings.findChildViewById<LinearLayout>(helpSupportLayout, R.id.help_resource_layout)
            ?: throw NullPointerException("Missing required view with ID: " + helpSupportLayout.resources.getResourceName(R.id.help_resource_layout))
        val helpAndSupportBinding = HelpAndSupportBinding(helpSupportLayout as LinearLayout, helpResourceLayout)

        val toolbarView = ViewBindings.findChildViewById<View>(root, R.id.list_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.list_toolbar))
        val listToolbarBinding = ListToolbarBinding.bind(toolbarView)

        val bannerViewGroup = ViewBindings.findChildViewById<View>(root, R.id.promotion_and_contact_support_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.promotion_and_contact_support_layout))
        val countDots = ViewBindings.findChildViewById<LinearLayout>(bannerViewGroup, R.id.viewPagerCountDots)
            ?: throw NullPointerException("Missing required view with ID: " + bannerViewGroup.resources.getResourceName(R.id.viewPagerCountDots))
        val viewpager = ViewBindings.findChildViewById<ViewPager2>(bannerViewGroup, R.id.viewpager)
            ?: throw NullPointerException("Missing required view with ID: " + bannerViewGroup.resources.getResourceName(R.id.viewpager))
        // Keeps the dots container and the ViewPager2 that onViewCreated later fills with banner
        // pages and indicators.
        val promotionBinding = PromotionAndSupportBinding(bannerViewGroup as LinearLayout, countDots, viewpager)

        val scheduleDemoLayout = ViewBindings.findChildViewById<View>(root, R.id.schedule_demo_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.schedule_demo_layout))
        val demoMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(scheduleDemoLayout, R.id.demo_message)
            ?: throw NullPointerException("Missing required view with ID: " + scheduleDemoLayout.resources.getResourceName(R.id.demo_message))
        val demoTitle = ViewBindings.findChildViewById<RobotoMediumTextView>(scheduleDemoLayout, R.id.demo_title)
            ?: throw NullPointerException("Missing required view with ID: " + scheduleDemoLayout.resources.getResourceName(R.id.demo_title))
        val scheduleDemo = ViewBindings.findChildViewById<RobotoMediumTextView>(scheduleDemoLayout, R.id.schedule_demo)
            ?: throw NullPointerException("Missing required view with ID: " + scheduleDemoLayout.resources.getResourceName(R.id.schedule_demo))
        val scheduleDemoBinding = ScheduleDemoBinding(scheduleDemoLayout as MaterialCardView, demoMessage, demoTitle, scheduleDemo)

        val supportLayout = ViewBindings.findChildViewById<View>(root, R.id.support_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.support_layout))
        val callTiming = ViewBindings.findChildViewById<RobotoRegularTextView>(supportLayout, R.id.call_timing)
            ?: throw NullPointerException("Missing required view with ID: " + supportLayout.resources.getResourceName(R.id.call_timing))
        val callUs = ViewBindings.findChildViewById<LinearLayout>(supportLayout, R.id.call_us)
            ?: throw NullPointerException("Missing required view with ID: " + supportLayout.resources.getResourceName(R.id.call_us))
        ViewBindings.findChildViewById<RobotoRegularTextView>(supportLayout, R.id.message)
            ?: throw NullPointerException("Missing required view with ID: " + supportLayout.resources.getResourceName(R.id.message))
        ViewBindings.findChildViewById<RobotoMediumTextView>(supportLayout, R.id.need_assistance)
            ?: throw NullPointerException("Missing required view with ID: " + supportLayout.resources.getResourceName(R.id.need_assistance))
        ViewBindings.findChildViewById<RelativeLayout>(supportLayout, R.id.support_layout)
            ?: throw NullPointerException("Missing required view with ID: " + supportLayout.resources.getResourceName(R.id.support_layout))
        ViewBindings.findChildViewById<RobotoRegularTextView>(supportLayout, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + supportLayout.resources.getResourceName(R.id.title))
        val writeToUs = ViewBindings.findChildViewById<RobotoMediumTextView>(supportLayout, R.id.write_to_us)
            ?: throw NullPointerException("Missing required view with ID: " + supportLayout.resources.getResourceName(R.id.write_to_us))
        val supportLayoutBinding = SupportLayoutBinding(supportLayout as MaterialCardView, callTiming, callUs, writeToUs)

        // Combines the section views into the one binding that every later step reads;
        // onViewCreated runs only after this returns, so binding is already set when it is used
        // there.
        binding = HelpLayoutBinding(
            root as LinearLayout, doMoreOnWebBinding.root, helpAndSupportBinding.root, listToolbarBinding, promotionBinding.root,
            scheduleDemoBinding.root, supportLayoutBinding.root
        )

        return root
    }

    /**
     * The presenter is detached before super so it no longer refers to this fragment; clearing
     * binding again is harmless when onDestroyView has already cleared it.
     */
    override fun onDestroy() {
        presenter?.detachView()
        binding = null
        super.onDestroy()
    }

    /**
     * Drops view references when the view is destroyed while the fragment instance may remain, so
     * the old hierarchy is not held; a later onCreateView builds a fresh binding.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 0 is Context.MODE_PRIVATE; the same preferences object feeds the presenter and the
        // plan_code read below.
        val sharedPreference = mActivity.getSharedPreferences("ServicePrefs", 0)
        // The preferences are set inside apply, before attachView, so the presenter already holds
        // them when it is attached.
        presenter = HelpPresenter().apply { mSharedPreference = sharedPreference }
        presenter?.attachView(this)
        // The layout differs per product, told apart by the application id
        if ("com.example.erp.retail" == "com.example.inventory") {
            binding?.promotionAndContactSupportLayout?.root?.visibility = View.GONE
            binding?.supportLayout?.root?.visibility = View.VISIBLE
            binding?.supportLayout?.writeToUs?.setOnClickListener(ActionClickListener6(this,1))
            AppUtil.share(AppUtil.updateCompanyTransactionNumbers(mActivity))
            // Only the write-to-us action stays visible on this card; the call option and its
            // timing text are hidden.
            binding?.supportLayout?.callUs?.visibility = View.GONE
            binding?.supportLayout?.callTiming?.visibility = View.GONE
        } else {
            binding?.supportLayout?.root?.visibility = View.GONE
            val pagerFragments = ArrayList<Fragment>()
            // A missing plan_code yields -1, which matches neither 0 nor 2, so no contact-support
            // page is added without a stored plan.
            val plan_code = sharedPreference.getInt("plan_code", -1)
            if (plan_code == 0 || plan_code == 2) {

                if ("com.example.erp.retail" != "com.example.servicedesk") {
                    val bundle = bundleOf()
                    // This flag is true for this page and false for the page added below; it is
                    // the only difference between the two SupportBannerFragment instances.
                    bundle.putBoolean("can_show_contact_support_banner",true)
                    val fragment = SupportBannerFragment()
                    fragment.arguments = bundle
                    pagerFragments.add(fragment)
                }

            }
            // A southafrica version skips this page whatever the plan_code is.
            if ("com.example.erp.retail" != "com.example.inventory" && "com.example.erp.retail" != "com.example.procurement" &&
                AppUtils.getVersion(mActivity) != Version.southafrica
            ) {
                val bundle = bundleOf()
                bundle.putBoolean("can_show_contact_support_banner",false)
                val fragment = SupportBannerFragment()
                fragment.arguments = bundle
                pagerFragments.add(fragment)
            }
            // With no pages the pager gets no adapter, no dots are built and the banner section's
            // visibility is left as it is.
            if (pagerFragments.size > 0) {
                // One dot slot per page, so dots[position] in the listener is always in range. The
                // listener holds this same array, so the ImageViews stored in the loop after
                // registration are the ones it updates.
                val dotsCount = arrayOfNulls<ImageView>(pagerFragments.size)
                val adapter = HelpPagerAdapter(pagerFragments)
                binding?.promotionAndContactSupportLayout?.viewpager?.adapter = adapter
                binding?.promotionAndContactSupportLayout?.viewpager?.registerOnPageChangeCallback(DotsPageChangeListener(pagerFragments, dotsCount, this))
                // Clears any existing dots so the row holds exactly one dot per page.
                binding?.promotionAndContactSupportLayout?.viewPagerCountDots?.removeAllViews()

                for (i in pagerFragments.indices) {
                    dotsCount[i] = ImageView(mActivity)
                    // Every dot starts unselected; DotsPageChangeListener marks the current one
                    // once ViewPager2 reports a selected page.
                    dotsCount[i]?.background = ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_nonselected_dot)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Margins are in pixels, giving each dot 10 px on its left and right and none
                    // above or below.
                    params.setMargins(10, 0, 10, 0)
                    binding?.promotionAndContactSupportLayout?.viewPagerCountDots?.addView(dotsCount[i], params)
                }
                binding?.promotionAndContactSupportLayout?.viewpager?.setPageTransformer(DotsPageTransformer())
                // The dots row appears only with two or more pages; for example, a single
                // contact-support page shows the banner with no indicator.
                binding?.promotionAndContactSupportLayout?.viewPagerCountDots?.visibility =
                    if (pagerFragments.size > 1) View.VISIBLE else View.GONE
                binding?.promotionAndContactSupportLayout?.root?.visibility = View.VISIBLE
            }
        }
        binding?.helpAndSupportLayout?.helpResourceLayout?.removeAllViews()
        val helpItems = ArrayList<HelpItem>()
        for (helpItem in helpItems) {
            // Inflated against the container to get its layout params, but not attached, because
            // the card is added explicitly at the end of the iteration.
            val view: View = LayoutInflater.from(mActivity).inflate(R.layout.help_card_layout, binding?.helpAndSupportLayout?.helpResourceLayout, false)
            val helpIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.help_icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.help_icon))
            val helpText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.help_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.help_text))
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.help_text_desc)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.help_text_desc))
            ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.new_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.new_text))
            val newTextLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.new_text_layout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.new_text_layout))
            val helpCard = view as MaterialCardView
            helpText.text = ""
            helpIcon.setImageResource(R.drawable.ic_zb_help_doc)
            newTextLayout.visibility = View.GONE
            helpCard.visibility = View.VISIBLE
            helpCard.setOnClickListener(HelpCardClickListener())
            binding?.helpAndSupportLayout?.helpResourceLayout?.addView(helpCard)
        }
        val viewInfl = SupplierHolder()
        viewInfl.supplier = DefaultValueSupplier(0)
        binding?.scheduleDemoLayout?.root?.visibility = View.VISIBLE
        // The label is a format string whose argument is the app_name string.
        binding?.scheduleDemoLayout?.demoTitle?.text = getString(R.string.zb_schedule_demo_label, getString(R.string.app_name))
        binding?.scheduleDemoLayout?.demoMessage?.text = ""
        binding?.scheduleDemoLayout?.scheduleDemo?.text = ""
        binding?.scheduleDemoLayout?.scheduleDemo?.setOnClickListener(ClickAction(this, viewInfl, 1))
        // The do-more-on-web card is hidden unconditionally at the end of every onViewCreated.
        binding?.doMoreOnWebLayout?.root?.visibility = View.GONE
    }

    /**
     * An inner class so it can pass the enclosing fragment to FragmentStateAdapter, which then
     * hosts pages in that fragment's child fragment manager and lifecycle. The item count is the
     * list size, and createFragment returns the prebuilt instance at that index.
     */
    inner class HelpPagerAdapter(val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(this@HelpFragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * ViewPager2 passes position as the page's offset from the centre (0 current, 1 one page
     * right, -1 one page left). The page is shifted by 5% of that offset in pixels, in the same
     * direction, on top of its normal placement. For example, a 1000 px wide page at position 1
     * moves 1000 * 1 * 0.05 = 50 px further right, and at position -0.5 it moves 25 px further
     * left.
     */
    class DotsPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            val translationX = pageWidth * position
            val translationFactor = 0.05f
            page.translationX = translationX * translationFactor
        }
    }

}
