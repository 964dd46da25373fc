/*
 * Runs the home screen: a toolbar with task and notification actions, an optional privacy banner,
 * and a tab row over a ViewPager2 whose pages are a dashboard, an optional getting-started page
 * and help. setupTabs builds the tab list from preferences and gives it to a
 * ContactDetailsPagerAdapter, and the createFragment override makes each page from its key. The
 * selected position is kept in HomeViewModel.selectedTab so that a rebuilt tab row scrolls back to
 * it, and icons and label fonts are restyled on every selection. replaceDashboardFragment rebuilds
 * the tabs when the dashboard page's class would change; it runs on resume, on the meta LiveData
 * and on meta flow updates while resumed. binding is set only between onCreateView and
 * onDestroyView, so every view access goes through a nullable call.
 */
package com.zoho.invoice.modules.home.presentation

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import analytics.ModuleNavigator
import announcement.AnnouncementFragment
import com.google.android.material.tabs.TabLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareTabLayout
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.home.viewmodel.HomeViewModel
import com.zoho.invoice.util.InsetsOnAttachListener
import com.zoho.invoice.util.ModuleDetailsHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.util.DemoModeState
import databinding.BannerBinding
import databinding.HomeFragmentBinding
import app.databinding.ListToolbarBinding
import app.ui.dialogs.HelpFragment
import insets.applyInsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import modules.dashboard.presentation.HomeSpinnerBaseFragment
import ui.menu.ContactDetailsPagerAdapter
import ui.menu.ContactDetailsViewModel
import tooltip.TooltipBalloon
import tracking.Tracked
import util.NavigationUtil
import kotlin.reflect.KClass

/**
 * setupTabs registers the fragment as the pager adapter's listener. As a tooltip listener, it only
 * records a dismissal.
 */
class HomeFragment : HomeFragmentHiltBase(), ContactDetailsPagerAdapter.PagerListener, TooltipBalloon.TooltipListener {

    /**
     * Null outside the view's lifetime; every use goes through ?. so calls made before
     * onCreateView or after onDestroyView change no view.
     */
    @JvmField var binding: HomeFragmentBinding? = null
    /**
     * Created by the first setupTabs and then reused, so it outlives a re-created view; code that
     * can run earlier checks ::viewPagerAdapter.isInitialized first.
     */
    lateinit var viewPagerAdapter: ContactDetailsPagerAdapter

    private val metaViewModel by viewModels<ContactDetailsViewModel>()
    val homeViewModel by viewModels<HomeViewModel>()

    /**
     * Swaps each tab's icon between its plain and selected drawable. Positions depend on the
     * getting-started setting: when it is hidden there are only two tabs and position 1 is help,
     * so getTabAt(TAB_THREE) returns null and those calls do nothing.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val tabIndex = binding?.tabLayout?.selectedTabPosition

            // Stored so that setupTabs can scroll back to this position after the tabs are
            // rebuilt.
            homeViewModel.selectedTab = tabIndex

            // Taken for position 2 (help when three tabs exist) and for a null position, which
            // occurs only when binding is null, when each call below is a no-op.
            if (tabIndex != TAB_ONE && tabIndex != TAB_TWO) {
                binding?.tabLayout?.getTabAt(TAB_ONE)?.setIcon(R.drawable.ic_zb_dashboard_tabicon)
                binding?.tabLayout?.getTabAt(TAB_TWO)?.setIcon(if (homeViewModel.preferences.isGettingStartedHidden()) R.drawable.ic_zb_annoucement_tabicon else R.drawable.ic_zb_getstarted_tabicon)
                binding?.tabLayout?.getTabAt(TAB_THREE)?.setIcon(R.drawable.ic_zb_help_tabicon_selected)
            } else if (tabIndex == TAB_TWO) {
                binding?.tabLayout?.getTabAt(TAB_ONE)?.setIcon(R.drawable.ic_zb_dashboard_tabicon)
                if (homeViewModel.preferences.isGettingStartedHidden()) {
                    binding?.tabLayout?.getTabAt(TAB_TWO)?.setIcon(R.drawable.ic_zb_help_tabicon_selected)
                } else {
                    binding?.tabLayout?.getTabAt(TAB_TWO)?.setIcon(R.drawable.ic_zb_getstarted_tabicon_selected)
                    binding?.tabLayout?.getTabAt(TAB_THREE)?.setIcon(R.drawable.ic_zb_help_tabicon)
                }
            } else {
                binding?.tabLayout?.getTabAt(TAB_ONE)?.setIcon(R.drawable.ic_zb_dashboard_tabicon_selected)
                if (homeViewModel.preferences.isGettingStartedHidden()) {
                    binding?.tabLayout?.getTabAt(TAB_TWO)?.setIcon(R.drawable.ic_zb_help_tabicon)
                } else {
                    binding?.tabLayout?.getTabAt(TAB_TWO)?.setIcon(R.drawable.ic_zb_getstarted_tabicon)
                    binding?.tabLayout?.getTabAt(TAB_THREE)?.setIcon(R.drawable.ic_zb_help_tabicon)
                }
            }

            // Label fonts follow the new selection.
            styleTabLabels()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Tab positions, in the order in which setupTabs adds the tabs.
     */
    companion object {
        private const val TAB_THREE = 2
        private const val TAB_TWO = 1
        private const val TAB_ONE = 0
    }

    /**
     * Makes the page for a tab key. The module keys try NavigationUtil.createModuleFragment, then
     * ModuleDetailsHelper.createDetailsFragment, and fall back to a HomeSpinnerBaseFragment. Any
     * key not listed here, including the "getting_started_screen" key that setupTabs uses, yields
     * an AnnouncementFragment.
     */
    override fun createFragment(key: String): Fragment {
        return when (key) {
            "help_fragment" -> HelpFragment()
            "announcement_fragment" -> AnnouncementFragment()
            "quick_creation_fragment" -> {
                // The quick-creation lookups get null arguments, unlike the dashboard lookups
                // below.
                var fragment: BaseFragment? = NavigationUtil.createModuleFragment(
                    null,
                    "quick_creation"
                )
                if (fragment == null) {
                    fragment = ModuleDetailsHelper.createDetailsFragment(
                        null,
                        "quick_creation"
                    )
                }
                fragment ?: HomeSpinnerBaseFragment()
            }

            "dashboardFragment" -> {
                // Use uk_dashboard module for dashboard tab
                var fragment: BaseFragment? =
                    NavigationUtil.createModuleFragment(arguments, "uk_dashboard")
                if (fragment == null) {
                    fragment = ModuleDetailsHelper.createDetailsFragment(
                        arguments,
                        "uk_dashboard"
                    )
                }
                // The fallback dashboard is given this fragment's own arguments, the same ones the
                // two module lookups received.
                fragment ?: HomeSpinnerBaseFragment().apply {
                    arguments = this@HomeFragment.arguments
                }
            }

            else -> AnnouncementFragment()
        }
    }


    /**
     * Built on first use, such as the first back press on the first tab.
     */
    val drawerMenuHelper by lazy { DrawerMenuHelper(this) }

    /**
     * Opens the destination of a drawer item (its id names the destination in the navigation
     * graph) and closes the drawer; an item with no destination there only closes the drawer.
     */
    fun menuItemClicked(item: MenuItem) {
        val navController = findNavController()
        if (navController.graph.findNode(item.itemId) != null) {
            navController.navigate(item.itemId)
        }
        // The drawer is closed whether or not navigation happened.
        ModuleNavigator.closeNavigationDrawer(mActivity)
    }

    /**
     * Walks the TabLayout's view tree instead of using the tab API: child 0 is taken as the strip
     * with one view per tab. If that child is missing or is not a ViewGroup, the count is 0 and
     * nothing is styled.
     */
    fun styleTabLabels() {
        val tabStrip = binding?.tabLayout?.getChildAt(0) as? ViewGroup
        val tabCount = tabStrip?.childCount ?: 0
        for (i in 0 until tabCount) {
            val tabLayoutGroup = tabStrip?.getChildAt(i) as? ViewGroup
            val groupChildCount = tabLayoutGroup?.childCount ?: 0
            for (j in 0 until groupChildCount) {
                when (val view = tabLayoutGroup?.getChildAt(j)) {
                    is ImageView -> {
                        // Padding is in pixels. Every tab, selected or not, gets -20 end padding
                        // on its icon and 20 end padding on its label.
                        view.setPaddingRelative(0, 0, -20, 0)
                    }

                    is TextView -> {
                        view.setPaddingRelative(0, 0, 20, 0)
                        // The tab view's isSelected picks Roboto Medium for the selected label and
                        // Roboto Regular for the rest.
                        view.typeface = if (tabLayoutGroup?.isSelected == true) {
                            DensityUtils.getRobotoMedium(mActivity)
                        } else {
                            DensityUtils.getRobotoRegular(mActivity)
                        }
                    }
                }
            }
        }
    }


    /**
     * Rebuilds the tab row only when a freshly made dashboard page would be of a different class
     * than the one the adapter holds.
     */
    fun replaceDashboardFragment() {
        if (!::viewPagerAdapter.isInitialized) return
        val adapter = viewPagerAdapter
        // Does nothing until the adapter has made a dashboard page.
        val currentDashboard = adapter.getFragment("dashboardFragment") ?: return

        val newDashboard = createFragment("dashboardFragment")

        // Only a change of class counts. For example, the current page is the
        // HomeSpinnerBaseFragment fallback and the module lookup now returns a module fragment.
        // Pages of the same class are kept as they are.
        if (newDashboard.javaClass != currentDashboard.javaClass) {
            // The key's version goes up by one, starting from 0 when none is stored: absent
            // becomes 1, and 1 becomes 2.
            adapter.fragmentVersions["dashboardFragment"] =
                (adapter.fragmentVersions["dashboardFragment"] ?: 0L) + 1L

            val index = adapter.tabKeys.indexOf("dashboardFragment")
            if (index >= 0) {
                // fragments and tabKeys are indexed together, so both entries are removed at the
                // same index to keep them aligned before setupTabs adds the tabs again.
                adapter.fragments.removeAt(index)
                adapter.tabKeys.removeAt(index)
            }

            setupTabs()
        }
    }

    /**
     * Moves the pager with smooth scrolling 100 ms later, so the change happens after the current
     * call, such as setTabs in setupTabs, has finished. The launch is tied to the fragment's
     * lifecycleScope.
     */
    fun scrollToTab(pager: ViewPager2, tabIndex: Int) {
        lifecycleScope.launch {
            delay(100)
            withContext(Dispatchers.Main) {
                pager.setCurrentItem(tabIndex, true)
            }
        }
    }

    /**
     * Builds the tab list (dashboard, optional getting started, help), hands it to the adapter,
     * shows the pager instead of fragmentContainer, and sets the starting icons and position. It
     * runs from onViewCreated, from replaceDashboardFragment and from the child fragment result
     * listener.
     */
    fun setupTabs() {

        val tabs = mutableListOf<Triple<String, String, Bundle>>()

        val dashboardPair = if ("com.zoho.erp.retail" == "com.zoho.inventory") {
            mActivity
            if ("quick_creation" == "dashboard") {
                "dashboardFragment" to getString(R.string.dashboard)
            } else {
                "quick_creation_fragment" to getString(R.string.zohoinvoice_android_nav_menu_home)
            }
        } else {
            "dashboardFragment" to getString(R.string.dashboard)
        }

        // Every tab gets the fragment's arguments, or an empty Bundle when there are none.
        tabs.add(Triple(dashboardPair.first, dashboardPair.second, arguments ?: bundleOf()))

        // This tab is present only while getting started is not hidden, and it moves help from
        // position 1 to position 2.
        if (!homeViewModel.preferences.isGettingStartedHidden()) {
            tabs.add(
                Triple(
                    "getting_started_screen",
                    getString(R.string.zb_getting_started),
                    arguments ?: bundleOf()
                )
            )
        }

        tabs.add(
            Triple(
                "help_fragment",
                getString(R.string.zb_help),
                arguments ?: bundleOf()
            )
        )

        // The adapter is made once and reused across rebuilds.
        if (!::viewPagerAdapter.isInitialized) {
            viewPagerAdapter = ContactDetailsPagerAdapter(this)
        }

        viewPagerAdapter.listener = this

        viewPagerAdapter.setTabs(
            tabs,
            binding?.tabLayout,
            binding?.viewPager,
            null
        )

        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.tabRippleColor = null

        binding?.viewPager?.apply {
            visibility = View.VISIBLE
            // User swiping on the pager is turned off.
            isUserInputEnabled = false
        }

        binding?.filtersHeaderShadow?.visibility = View.VISIBLE
        binding?.fragmentContainer?.visibility = View.GONE

        // With getting started hidden there are two tabs and the dashboard is highlighted.
        // Otherwise a dashboard tab count of 10 or less (for example 3) opens and highlights the
        // getting-started tab at position 1, and a count above 10 (for example 11) keeps the
        // dashboard highlighted.
        when {
            homeViewModel.preferences.isGettingStartedHidden() -> {
                binding?.tabLayout?.getTabAt(TAB_ONE)?.setIcon(R.drawable.ic_zb_dashboard_tabicon_selected)
                binding?.tabLayout?.getTabAt(TAB_TWO)?.setIcon(R.drawable.ic_zb_help_tabicon)
            }

            homeViewModel.preferences.getDashboardTabCount() <= 10 -> {
                binding?.viewPager.let { viewPager ->
                    if (viewPager != null) {
                        scrollToTab(viewPager, 1)
                    }
                }

                binding?.tabLayout?.getTabAt(TAB_ONE)?.setIcon(R.drawable.ic_zb_dashboard_tabicon)
                binding?.tabLayout?.getTabAt(TAB_TWO)?.setIcon(R.drawable.ic_zb_getstarted_tabicon_selected)
                binding?.tabLayout?.getTabAt(TAB_THREE)?.setIcon(R.drawable.ic_zb_help_tabicon)
            }

            else -> {
                binding?.tabLayout?.getTabAt(TAB_ONE)?.setIcon(R.drawable.ic_zb_dashboard_tabicon_selected)
                binding?.tabLayout?.getTabAt(TAB_TWO)?.setIcon(R.drawable.ic_zb_getstarted_tabicon)
                binding?.tabLayout?.getTabAt(TAB_THREE)?.setIcon(R.drawable.ic_zb_help_tabicon)
            }
        }


        // A previously selected tab is also scrolled to, with position 0 used if the value turns
        // null before the read.
        if (homeViewModel.selectedTab != null) {
            binding?.viewPager?.let { viewPager ->
                scrollToTab(viewPager, homeViewModel.selectedTab ?: 0)
            }
        }

        styleTabLabels()
    }

    /**
     * Insets are requested again for each page's view after a configuration change. A view not yet
     * attached gets an InsetsOnAttachListener instead, since a detached view is not reached by
     * requestApplyInsets.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::viewPagerAdapter.isInitialized) {
            viewPagerAdapter.tabKeys.forEach { key ->
                viewPagerAdapter.getFragment(key)?.view?.let { view ->
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    } else {
                        view.addOnAttachStateChangeListener(InsetsOnAttachListener())
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout and checks each required view by id before building HomeFragmentBinding.
     * missingId tracks the id being checked, so the exception names the first view that is absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.home_fragment, container, false)
        // Id of the child view that is looked up, reported when it is missing
        var missingId = R.id.account_privacy_banner
        val bannerView = ViewBindings.findChildViewById<View>(view, R.id.account_privacy_banner)
        if (bannerView != null) {
            // The banner's own children are checked with a separate id, which is resolved through
            // bannerView's resources if one is missing.
            var missingBannerId = R.id.banner_button
            val bannerButton = ViewBindings.findChildViewById<RobotoRegularTextView>(bannerView, R.id.banner_button)
            if (bannerButton != null) {
                missingBannerId = R.id.banner_subtitle
                if (ViewBindings.findChildViewById<RobotoRegularTextView>(bannerView, R.id.banner_subtitle) != null) {
                    missingBannerId = R.id.banner_title
                    if (ViewBindings.findChildViewById<RobotoRegularTextView>(bannerView, R.id.banner_title) != null) {
                        // BannerBinding keeps only the root and the button; subtitle and title
                        // must exist but are not stored.
                        val banner = BannerBinding(bannerView as ConstraintLayout, bannerButton)
                        missingId = R.id.filters_header_shadow
                        val filtersHeaderShadow = ViewBindings.findChildViewById<View>(view, R.id.filters_header_shadow)
                        if (filtersHeaderShadow != null) {
                            missingId = R.id.fragment_container
                            val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container)
                            if (fragmentContainer != null) {
                                missingId = R.id.home_fragment_tablayout
                                // home_fragment_tablayout must exist but is not passed to the
                                // binding.
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.home_fragment_tablayout) != null) {
                                    missingId = R.id.root_dashboard_toolbar
                                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.root_dashboard_toolbar)
                                    if (toolbarView != null) {
                                        val toolbarBinding = ListToolbarBinding.bind(toolbarView)
                                        missingId = R.id.tablayout
                                        val tabLayout = ViewBindings.findChildViewById<InsetAwareTabLayout>(view, R.id.tablayout)
                                        if (tabLayout != null) {
                                            missingId = R.id.viewpager
                                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewpager)
                                            if (viewPager != null) {
                                                val root = view as ConstraintLayout
                                                binding = HomeFragmentBinding(
                                                    root,
                                                    banner,
                                                    filtersHeaderShadow,
                                                    fragmentContainer,
                                                    toolbarBinding,
                                                    tabLayout,
                                                    viewPager
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any check after the banner fails. For example, if only the
                        // pager is absent, missingId is R.id.viewpager.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + bannerView.resources.getResourceName(missingBannerId))
        }
        // Reached only when the banner itself is absent, so missingId still names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so that nothing keeps them after destruction; later binding?. calls
        // become no-ops.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A resume can bring a different dashboard class, which rebuilds the tab row.
        replaceDashboardFragment()
    }

    /**
     * Order matters here: the toolbar and the tabs are set up first, then the listeners and
     * observers, then the banner, and only after that do the view model loads start.
     */
    @Tracked
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.banner?.root?.applyInsets(
            WindowInsetsCompat.Type.navigationBars(),
            WindowInsetsCompat.Type.displayCutout(),
            consume = true,
            applyPadding = false
        )

        binding?.toolbarBinding?.let { toolbarBinding ->

            toolbarBinding.title.text = homeViewModel.preferences.getOrganizationName()
            val homeToolbar = toolbarBinding.toolbar
            lockDrawer()
            val menu = homeToolbar.menu
            // After clearing, the menu holds only the items added below.
            menu.clear()

            val preferences = homeViewModel.preferences
            if ("com.zoho.erp.retail" == "com.zoho.books" || "com.zoho.erp.retail" == "com.zoho.inventory" || "com.zoho.erp.retail" == "com.zoho.zsm")
                if (preferences.getEnabledModules().contains("todo") && preferences.isModuleEnabled() && preferences.isUserAdmin() && preferences.isOnline()
                ) menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_project_tasks))
                    ?.setIcon(R.drawable.ic_task_home_screen)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

            menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.notifications))
                ?.setIcon(R.drawable.ic_dashboard_notification)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

            // Ids 0 and 1 match the items added above. Any other id returns false, leaving the
            // click unconsumed.
            homeToolbar.setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    0 -> {
                        findNavController().navigate(HomeFragmentDirections.actionLandingFragmentToTasksFrg())
                        true
                    }

                    1 -> {
                        findNavController().navigate(HomeFragmentDirections.actionLandingFragmentToNotificationFragment())
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            homeToolbar.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zb_home_header_bg
                )
            )
        }


        // Runs before tabSelectedListener is attached, so the icons for the first build come from
        // setupTabs itself.
        setupTabs()

        // A child fragment result under this key rebuilds the tabs; the requestKey check repeats
        // the key used to register.
        childFragmentManager.setFragmentResultListener(
            "tabFragmentsResultListener",
            this@HomeFragment
        ) { requestKey, _ ->
            if (requestKey == "tabFragmentsResultListener") {
                setupTabs()
            }
        }

        binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A failure while reading the position is treated as being on the first tab.
                val isCurrentTabHome = try {
                    binding?.tabLayout?.selectedTabPosition == 0
                } catch (e: Exception) {
                    true
                }
                // On the first tab, unless the activity reports isBackPressed, back reopens the
                // drawer's last item through menuItemClicked instead of leaving.
                if ((isCurrentTabHome && !mActivity.isBackPressed)) {
                    drawerMenuHelper.activateLastItem { this@HomeFragment.menuItemClicked(it) }
                } else {
                    // Turning the callback off for one dispatch lets the dispatcher pass back to
                    // the next handler instead of this one; it is turned on again right after.
                    isEnabled = false
                    mActivity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        // The privacy dialog observer is registered only while setup is incomplete.
        if (!homeViewModel.preferences.isSetupComplete()) {
            val organizationPrivacyDialogObserver =
                Observer<SettingsUIState?> { state ->

                    state ?: return@Observer

                    // A null state or a state without show arguments navigates nowhere.
                    val args = state.show ?: return@Observer

                    findNavController().navigate(
                        HomeFragmentDirections.actionLandingFragmentToOrganizationPrivacyDialogFragment(args)
                    )
                }

            homeViewModel.privacyDialogState.observe(
                viewLifecycleOwner,
                organizationPrivacyDialogObserver
            )
        }

        // Handle tab changes from ViewModel
        val tabChangeObserver = Observer<HomeTabs?> { tab ->
            tab?.let {
                // A HomeTabs value selects the tab at its ordinal, so the enum order must match
                // the tab positions.
                binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(it.ordinal))
            }
        }
        homeViewModel.tabChangeEvents.observe(viewLifecycleOwner, tabChangeObserver)

        // Handle banner events
        val bannerObserver = Observer<HomeBannerEvent> { event ->
            when (event) {
                is HomeBannerEvent.Visible -> {
                    // The view model decides banner visibility through shouldShow.
                    binding?.banner?.root?.isVisible = event.shouldShow
                }

            }
        }
        homeViewModel.bannerEvents.observe(viewLifecycleOwner, bannerObserver)

        // Each emission of the meta LiveData checks whether the dashboard class changed.
        metaViewModel.liveData.observe(viewLifecycleOwner, Observer {
            replaceDashboardFragment()
        })

        // Rebuild the dashboard tab whenever the dashboard meta changes while resumed
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and starts again when it resumes, so
            // updates that arrive while paused are not handled here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeViewModel.metaUpdates.collect {
                    replaceDashboardFragment()
                }
            }
        }

        val context = requireContext()

        // The flag is stored per user: the key is the fixed prefix plus the current user's key.
        val isPrivacyDialogShown: Boolean =
            PreferenceUtil.getSharedPreferences(context).run {
                val key = "is_privacy_dialog_shown" + PreferenceUtil.getCurrentUserKey(context)
                val defaultValue = false
                // Typed read chosen by the class of the stored value
                val valueClass: KClass<*> = Boolean::class

                // Since valueClass is Boolean::class, the read goes to getBoolean with false as
                // the fallback, so an absent key means the banner has not been shown.
                when (valueClass) {
                    String::class -> getString(key, "") as Boolean
                    Int::class -> getInt(key, -1) as Boolean
                    Boolean::class -> getBoolean(key, false)
                    Float::class -> getFloat(key, -1f) as Boolean
                    Long::class -> getLong(key, -1L) as Boolean
                    Set::class -> getStringSet(
                        key,
                        (defaultValue as? Set<String>) ?: emptySet()
                    ) as Boolean
                    else -> throw UnsupportedOperationException("Not yet implemented")
                }
            }

        if (!isPrivacyDialogShown) {
            // The demo flag is read from the "DemoPrefs" store only when DemoModeState has no
            // value yet, and is cached there afterwards.
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_demo_mode", false)
            }
            // The banner is shown only outside demo mode.
            if (!DemoModeState.isDemoMode!!) {
                binding?.banner?.root?.visibility = View.VISIBLE
                // A tap opens the privacy dialog, records the per-user flag and hides the banner,
                // so the banner does not come back on later views.
                binding?.banner?.bannerButton?.setOnClickListener {
                    val dialogFragment = PrivacyDialogFragment.newInstance("home")
                    dialogFragment?.show(parentFragmentManager, "privacy")
                    PreferenceUtil.getSharedPreferences(context).edit()
                        .putBoolean(
                            "is_privacy_dialog_shown" + PreferenceUtil.getCurrentUserKey(context),
                            true
                        ).apply()
                    binding?.banner?.root?.visibility = View.GONE
                }
            }
        }
        // The loads start only after every observer above has been registered.
        homeViewModel.loadMeta()
        homeViewModel.loadSettings()

        if ("com.zoho.erp.retail" == "com.zoho.books" && homeViewModel.preferences.getPlan() == Version.uk && homeViewModel.preferences.isSubscribed() && (!homeViewModel.preferences.isSetupComplete() || homeViewModel.preferences.getOrganizationId().length == 0)) {
            homeViewModel.loadAccountDetails()
        }
    }

    override fun onTooltipsEmpty() {
    }

    /**
     * Dismissing the tooltips records a skip event in the "tooltips" category.
     */
    override fun onDismissed() {
        TrackingUtils.trackEvent("homefragment_tooltip_skip", "tooltips")
    }
}
