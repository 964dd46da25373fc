/*
 * Builds the retail home screen from the inflated layout, fills in organisation and register
 * details, and decides through loadPrefetchData whether to open a custom module, check
 * prerequisites, run sync migrations, start a full sync or show register details.
 * refreshBarcodeState switches between the progress layouts and the details layout. It chooses by
 * whether a scanning preference has been stored, then hands off to updateRegisterStatus or
 * updateOpenButton to paint the register state. The session timer's state lives in homeViewModel:
 * updateRegisterStatus starts or stops it, onPause cancels its job, and onResume restarts it while
 * timerActive is still true. binding exists only between onCreateView and onDestroyView, so every
 * view access goes through a safe call.
 */
package common.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import analytics.ModuleNavigator
import app.constants.FeatureFlags
import app.listeners.ClickDispatcher4
import cart.ui.ClickDispatcher as CartClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.finance.views.insets.InsetAwareToolbar
import com.zoho.invoice.launcher.OrganizationErrorMessageActivity
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import common.data.sync.migration.RetailSyncMigration
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoadingProgressBinding
import app.databinding.RetailHomeBinding
import app.entity.mapping.EntityConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.listeners.ActionClickListener
import ui.listeners.ClickDispatcher
import ui.listeners.ViewClickListener
import payments.gateway.util.PendingPaymentHandler
import retail.sync.RetailSyncMigrations
import unnamed.PrinterManger
import unnamed.ServiceLocator
import util.InvoiceFeatureAccess

@AndroidEntryPoint
class RetailHomeFragment : HiltBaseActivityFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView; each use is a safe call, so posted or
   * listener callbacks that arrive after the view is gone change nothing.
   */
  var binding: RetailHomeBinding? = null

  /**
   * Injected by Hilt; used once per created view in onViewCreated to resume a pending payment with
   * the view lifecycle's scope.
   */
  @Inject
  lateinit var pendingPaymentHandler: PendingPaymentHandler
  /**
   * Scoped to the activity, so this instance outlives the fragment's view and is also added as an
   * observer of the activity lifecycle in onViewCreated.
   */
  val prefetchViewModel by activityViewModels<RetailPrefetchViewModel>()
  /**
   * Scoped to this fragment; holds timerActive, timerJob and elapsedSeconds, which the register
   * status and pause/resume code read and write.
   */
  val homeViewModel by viewModels<RetailHomeViewModel>()
  /**
   * Added in onViewCreated and removed in onDestroyView, so each created view registers it once.
   */
  val backStackListener = HomeBackStackListener(this)

  /**
   * Maps every state, drops a result equal to the previous one, then drops nulls. For example,
   * mapped values "a", "a", null, "b" reach collector as "a" then "b". Collection of a StateFlow
   * never completes, so this suspends until its coroutine is cancelled.
   */
  suspend fun <T, R> observeState(
    flow: StateFlow<T>, mapState: (T) -> R?, collector: (R) -> Unit
  ) {
    flow.map(mapState).distinctUntilChanged().filterNotNull().collectLatest { collector(it) }
  }

  /**
   * Only the presence of the stored key matters, not its value. When present, the details are
   * shown with the status spinner hidden or the open button updated. When absent, progress is
   * shown and the scanning preference screen is requested.
   */
  fun refreshBarcodeState() {
    if (mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).contains("barcode_scan_preference")) {
      binding?.primaryProgressLayout?.isGone = true
      binding?.secondaryProgressLayout?.root?.isGone = true
      binding?.detailsLayout?.isVisible = true
      if (prefetchViewModel.prefetchRepo.registerRepo.isSessionTrackingEnabled()) {
        updateRegisterStatus(false)
      } else {
        binding?.registerNameValue?.text = prefetchViewModel.registerRepo.getSalesRegisterName()
        updateOpenButton()
      }
    }
    else {
      // The branch runs in a later main-thread message, so the fragment may already be detached;
      // isAdded guards parentFragmentManager, which would throw otherwise, and binding may by then
      // be null.
      Handler(Looper.getMainLooper()).post {
        val hasError = prefetchViewModel.uiState.value.errorMessage != null
        binding?.primaryProgressLayout?.isVisible = hasError
        binding?.secondaryProgressLayout?.root?.isVisible = !hasError
        binding?.detailsLayout?.isGone = true
        updateRegisterStatus(true)
        // No scanning mode chosen yet: the user picks one first; that screen answers with
        // "scanning_preference_saved", which brings this method back with the details.
        if (isAdded && parentFragmentManager.findFragmentByTag("scanning_preference_fragment") == null) {
          ModuleNavigator.navigateToModule(null, "scanning_preference", this)
        }
      }
    }
  }

  /**
   * Acts only while autoSyncEnabled is false and then sets it to true, so a second call does
   * nothing. The error activity is started in a new task before finishAffinity closes this task's
   * activities.
   */
  fun showOrganizationError(errorMessage: String?) {
    if (!FeatureFlags.autoSyncEnabled) {
      startActivity(Intent(context, OrganizationErrorMessageActivity::class.java).apply {
        putExtra("errormessage", errorMessage)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      })
      FeatureFlags.autoSyncEnabled = true
      (context as? Activity)?.finishAffinity()
    }
  }

  /**
   * With a preference set, only the progress or error layout is shown and the details stay hidden
   * (an error shows the primary layout, otherwise the secondary). Without one, the whole
   * refreshBarcodeState flow runs, including navigation to the preference screen.
   */
  fun updateScanVisibility(isScanningPreferenceSet: Boolean, hasError: Boolean) {
    if (isScanningPreferenceSet) {
      binding?.primaryProgressLayout?.isVisible = hasError
      binding?.secondaryProgressLayout?.root?.isVisible = !hasError
      binding?.detailsLayout?.isGone = true
    }
    else {
      refreshBarcodeState()
    }
  }

  /**
   * Applies only without session tracking; with tracking enabled the button is left as it was. An
   * open register gets the close label in the delete colour, and a closed one gets the open label
   * in the link colour.
   */
  fun updateOpenButton() {
    if (!prefetchViewModel.prefetchRepo.registerRepo.isSessionTrackingEnabled()) {
      binding?.openRegisterProgress?.isGone = true
      binding?.openRegisterButton?.isVisible = true
      if (prefetchViewModel.prefetchRepo.registerRepo.isRegisterOpen()) {
        binding?.openRegisterButton?.text = getString(R.string.common_close)
        binding?.openRegisterButton?.setTextColor(ContextCompat.getColor(mActivity, R.color.zb_dialog_delete_text_color))
        updateButtonBackground(R.color.zb_base_currency_text_bg)
      }
      else {
        binding?.openRegisterButton?.text = getString(R.string.invoice_open)
        binding?.openRegisterButton?.setTextColor(ContextCompat.getColor(mActivity, R.color.zb_new_link_color))
        updateButtonBackground(R.color.zr_card_bg)
      }
    }
  }

  /**
   * mutate() gives this view its own drawable state, so recolouring does not spread to other views
   * sharing the drawable. The fill becomes a gradient from the given colour to white; a
   * non-gradient background is left unchanged.
   */
  fun updateButtonBackground(colorRes: Int) {
    (binding?.registerNameLayout?.background?.mutate() as? GradientDrawable)?.setColors(
      intArrayOf(
        ContextCompat.getColor(mActivity, colorRes),
        ContextCompat.getColor(mActivity, R.color.white)
      )
    )
  }

  /**
   * The argument only controls the status spinner. The text and colours come from the stored
   * session status. The status chip is hidden when that status is empty, and the rejected note
   * shows only for "rejected". When binding is null, nothing past the spinner line runs.
   */
  fun updateRegisterStatus(isScanningPrferenceSet: Boolean) {
    binding?.registerStatusProgress?.isVisible = isScanningPrferenceSet
    binding?.run {
      registerStatus.text = prefetchViewModel.prefetchRepo.registerRepo.preferences
        .getString("sales_register_session_status_formatted", "") as String
      val status = prefetchViewModel.prefetchRepo.registerRepo.getSalesRegisterSessionStatus()
      val retailStatusColor = EntityConfig.getStatusColor(status, "registers")
      val statusColor = EntityConfig.getRegisterStatusColor(status)
      registerStatus.setTextColor(ContextCompat.getColor(mActivity, retailStatusColor))
      registerStatusLayout.isVisible = StringUtils.isNotEmpty(status)
      registerStatusLayout.backgroundTintList = ContextCompat.getColorStateList(mActivity, statusColor)
      val devicename = prefetchViewModel.registerRepo.getSalesRegisterName()
      registerInfo.isVisible = devicename.isNotBlank()
      registerNameText.text = devicename
      val colorRes = EntityConfig.getRegisterStatusColor(status)
      (registerInfo.background?.mutate() as? GradientDrawable)?.setColors(
      intArrayOf(
        ContextCompat.getColor(mActivity, colorRes),
        ContextCompat.getColor(mActivity, R.color.white)
      ))
      // The timer runs only for an "open" session that has an opening time. Any other status stops
      // it, so leaving the open state stops the count.
      if (status == "open" && homeViewModel.registerRepo.getSessionOpenedTimeUnformatted().isNotEmpty()) {
        sessionActiveLayout.isVisible = true
        homeViewModel.run {
          // timerActive is what onResume reads to restart the timer after onPause cancelled its
          // job.
          timerActive = true
          startTimer()
        }
      } else {
        sessionActiveLayout.isVisible = false
        homeViewModel.run {
          // Setting timerActive false keeps onResume from restarting the timer; elapsedSeconds is
          // cleared to null as well as the job being cancelled.
          timerActive = false
          timerJob?.cancel()
          timerJob = null
          elapsedSeconds.value = null
        }
      }
      rejectedNote.isVisible = status == "rejected" }
    }

  /**
   * Trace: an empty preference or "sales", with advanced_pos_billing and registers enabled and no
   * register id saved, goes to hasPrerequisites. Any other non-empty preference either emits
   * open_retail_custom_module, when both template keys are non-empty, or fetches the template on
   * IO. Otherwise a finished prefetch goes to the migration check.
   */
  @SuppressLint("HardwareIds")
  fun loadPrefetchData() {
    // orgId is set to the device's ANDROID_ID only when the registers feature is on; otherwise it
    // keeps its current value.
    if (InvoiceFeatureAccess.isFeatureEnabled("registers")) {
      prefetchViewModel.orgId = Settings.Secure
        .getString(mActivity.contentResolver, Settings.Secure.ANDROID_ID)
    }
    prefetchViewModel.run {
      val scanningPreference = prefetchRepo.appPreferences.getString("retail_preference_screen")
      val sharedPreferences = prefetchRepo.preferences
      if (StringUtils.isNotEmpty(scanningPreference) && scanningPreference != "sales") {
        if (StringUtils.isNotEmpty(sharedPreferences.getString("retail_template_html", "") as String) &&
          StringUtils.isNotEmpty(sharedPreferences.getString("retail_template_style", "") as String)
        ) { mutableState.update { it.copy(event = "open_retail_custom_module") }  } else {
          viewModelScope.launch(Dispatchers.IO) {
            getCustomModuleTemplateDetails()
          }
        }
      } else {
        // All three conditions must hold, so a saved register id skips the prerequisite check and
        // goes on to the prefetch and migration checks.
        if (InvoiceFeatureAccess.enabledFeatures.contains("advanced_pos_billing") &&
          InvoiceFeatureAccess.isFeatureEnabled("registers") && prefetchRepo.registerRepo
            .getSalesRegisterId().isEmpty()
        ) {
          viewModelScope.launch {
            hasPrerequisites(this@run, scanningPreference)
          }
        } else {
          if (prefetchRepo.appPreferences.getString("bulk_fetch_api_last_fetched_time").isNotBlank() &&
            prefetchRepo.isPrefetchDone()
          ) {
            val migrations = prefetchRepo.prefetchStateStore
            // Every sync migration leaves a marker key once it has run
            val allMigrationsDone = RetailSyncMigration.entries.all { migration ->
              val syncPreferences = migrations.mSyncPrefs
              val key = RetailSyncMigrations.buildMigrationKey(migration)
              syncPreferences.contains(key)
            }
            if (!allMigrationsDone) {
              // A null or finished job lets a new one start, so repeated calls during a running
              // check do not launch a second one.
              if (trackingJob?.isActive != true) {
                trackingJob =
                  viewModelScope.launch {
                    refreshOrgMetaThenCheckMigrations()
                  }
              }
            }
            else { refreshBarcodeState() }
          } else { startSync() }
        }
      }
    }
  }

  /**
   * Each view is looked up by id and any missing one throws at once, naming the resource. Lookups
   * whose results are discarded only check that the view exists. The arguments must stay in the
   * order of RetailHomeBinding's constructor.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.retail_home_layout, container, false)

    // Looks up a child the layout must contain and reports the missing id otherwise
    fun <T : View> findRequiredView(parent: View, id: Int): T =
      ViewBindings.findChildViewById<T>(parent, id)
        ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    val cash = findRequiredView<LinearLayout>(view, R.id.cash)
    val detailsLayout = findRequiredView<InsetAwareScrollView>(view, R.id.details_layout)
    findRequiredView<ImageView>(view, R.id.empty_message_image)
    val errorMessage = findRequiredView<RobotoRegularTextView>(view, R.id.error_message)
    val errorView = findRequiredView<LinearLayout>(view, R.id.error_view)
    val openRegisterButton = findRequiredView<RobotoMediumTextView>(view, R.id.open_register_button)
    findRequiredView<LinearLayout>(view, R.id.open_register_layout)
    val openRegisterProgress = findRequiredView<ProgressBar>(view, R.id.open_register_progress)
    val orgLogo = findRequiredView<AppCompatImageView>(view, R.id.org_logo)
    val orgName = findRequiredView<RobotoMediumTextView>(view, R.id.org_name)
    val primaryProgressLayout = findRequiredView<LinearLayout>(view, R.id.primary_progress_layout)
    val register = findRequiredView<RelativeLayout>(view, R.id.register)
    val registerButtonLayout = findRequiredView<LinearLayout>(view, R.id.register_button_layout)
    findRequiredView<AppCompatImageView>(view, R.id.register_icon)
    val registerInfo = findRequiredView<LinearLayout>(view, R.id.register_info)
    val registerLocation = findRequiredView<RobotoRegularTextView>(view, R.id.register_location)
    val registerNameLayout = findRequiredView<LinearLayout>(view, R.id.register_name_layout)
    val registerNameText = findRequiredView<RobotoRegularTextView>(view, R.id.register_name_text)
    findRequiredView<LinearLayout>(view, R.id.register_name_text_layout)
    val registerNameValue = findRequiredView<RobotoRegularTextView>(view, R.id.register_name_value)
    val registerStatus = findRequiredView<RobotoRegularTextView>(view, R.id.register_status)
    val registerStatusLayout = findRequiredView<LinearLayout>(view, R.id.register_status_layout)
    val registerStatusProgress = findRequiredView<ProgressBar>(view, R.id.register_status_progress)
    findRequiredView<RobotoRegularTextView>(view, R.id.rejected_message)
    val rejectedNote = findRequiredView<LinearLayout>(view, R.id.rejected_note)
    val sales = findRequiredView<LinearLayout>(view, R.id.sales)
    val salesHistory = findRequiredView<LinearLayout>(view, R.id.sales_history)
    val secondaryProgressLayout = findRequiredView<View>(view, R.id.secondary_progress_layout)
    // These two children are looked up inside the included progress layout rather than the root,
    // then wrapped in their own binding; the cast requires that layout's root to be a
    // LinearLayout.
    val loadingText = findRequiredView<RobotoRegularTextView>(secondaryProgressLayout, R.id.loading_text)
    val progress = findRequiredView<ProgressBar>(secondaryProgressLayout, R.id.progress)
    val secondaryProgressBinding =
      LoadingProgressBinding(secondaryProgressLayout as LinearLayout, loadingText, progress)
    val sessionActiveLayout = findRequiredView<LinearLayout>(view, R.id.session_active_layout)
    val sessionHoursSwitcher = findRequiredView<TextSwitcher>(view, R.id.session_hours_switcher)
    val sessionMinutesSwitcher = findRequiredView<TextSwitcher>(view, R.id.session_minutes_switcher)
    val sessionSecondsSwitcher = findRequiredView<TextSwitcher>(view, R.id.session_seconds_switcher)
    findRequiredView<RobotoRegularTextView>(view, R.id.session_static_text)
    val settings = findRequiredView<AppCompatImageView>(view, R.id.settings)
    findRequiredView<InsetAwareToolbar>(view, R.id.toolbar)

    // The cast throws if the layout root is not a LinearLayout.
    val root = view as LinearLayout
    binding = RetailHomeBinding(
      root, cash, detailsLayout, errorMessage, errorView, openRegisterButton,
      openRegisterProgress, orgLogo, orgName, primaryProgressLayout, register,
      registerButtonLayout, registerInfo, registerLocation, registerNameLayout, registerNameText,
      registerNameValue, registerStatus, registerStatusLayout, registerStatusProgress, rejectedNote,
      sales, salesHistory, secondaryProgressBinding, sessionActiveLayout,
      sessionHoursSwitcher, sessionMinutesSwitcher, sessionSecondsSwitcher, settings
    )
    return root
  }

  override fun onDestroyView() {
    // Clearing binding first makes later safe-call updates, including posted ones, do nothing.
    // Removing the listener balances the add in onViewCreated, which runs again for the next view.
    binding = null
    parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    super.onDestroyView()
  }

  /**
   * Only the job is cancelled; timerActive stays as it was, so onResume knows whether to restart
   * the count.
   */
  override fun onPause() {
    super.onPause()
    homeViewModel.run {
      timerJob?.cancel()
      timerJob = null
    }
  }

  override fun onResume() {
    super.onResume()
    homeViewModel.run {
      if (timerActive) {
        startTimer()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lockDrawer()
    // Registered disabled with an empty body and tied to this fragment's lifecycle, so back
    // presses go to other handlers while it stays disabled.
    requireActivity().onBackPressedDispatcher.addCallback(this, false) {}
    binding?.sales?.setOnClickListener(ActionClickListener(this, 10))
    binding?.register?.setOnClickListener(ClickDispatcher4(this, 12))
    binding?.cash?.setOnClickListener(ClickDispatcher(this, 13))
    binding?.registerButtonLayout?.setOnClickListener(RetailOpenRegisterListener(this))
    binding?.settings?.setOnClickListener(CartClickDispatcher(this, 11))
    binding?.salesHistory?.setOnClickListener(ViewClickListener(this, 10))
    parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    // Both listeners are bound to the view lifecycle. A saved scanning preference reruns only the
    // visibility and register refresh, while a retail module result reruns the whole
    // loadPrefetchData decision.
    parentFragmentManager.setFragmentResultListener("scanning_preference_saved", viewLifecycleOwner) {_, _ ->
      refreshBarcodeState()}
    parentFragmentManager.setFragmentResultListener("retail_module_result", viewLifecycleOwner) { _, _ ->
      loadPrefetchData()
    }
    // The three switchers share one pair of animation objects and one factory, which makes a new
    // TextView each time a switcher asks for a view.
    val timerTextFactory: () -> View = { TextView(mActivity) }
    val slideIn = AnimationUtils.loadAnimation(mActivity, R.anim.zr_timer_slide_in)
    val slideOut = AnimationUtils.loadAnimation(mActivity, R.anim.zr_timer_slide_out)

    listOfNotNull(binding?.sessionHoursSwitcher, binding?.sessionMinutesSwitcher, binding?.sessionSecondsSwitcher).forEach { switcher ->
      switcher.inAnimation = slideIn
      switcher.outAnimation = slideOut
      switcher.setFactory(timerTextFactory::invoke)
    }

    binding?.orgName?.text = AppUtils.getOrganizationName(mActivity)
    binding?.registerLocation?.text = prefetchViewModel.prefetchRepo.registerRepo.getSalesRegisterLocationName()
    binding?.registerLocation?.isVisible = prefetchViewModel.prefetchRepo.registerRepo.getSalesRegisterLocationName().isNotEmpty()
    binding?.salesHistory?.isVisible = InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")
    // Session tracking shows the register card and cash entry and hides the register name row. It
    // also sets 25dp vertical padding on sales history instead of 40dp.
    val isRegisterEnabled = prefetchViewModel.prefetchRepo.registerRepo.isSessionTrackingEnabled()
    binding?.register?.isVisible = isRegisterEnabled
    binding?.registerNameLayout?.isVisible = !isRegisterEnabled
    binding?.cash?.isGone = !isRegisterEnabled
    val verticalPadding = DensityUtils.dpToPx(if (isRegisterEnabled) 25f else 40f)
    binding?.salesHistory?.setPaddingRelative(DensityUtils.dpToPx(7f), verticalPadding, DensityUtils.dpToPx(7f), verticalPadding)
    // Without an uploaded logo, the placeholder gets 10dp padding on every side and a grey tint.
    if (prefetchViewModel.isOrgLogoUploaded()) {
      binding?.orgLogo?.let { CoilUtil.loadImage(it) {} }
    } else {
      binding?.orgLogo?.let {
        val padding = DensityUtils.dpToPx(10f)
        it.setPadding(padding, padding, padding, padding)
      }
      binding?.orgLogo?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.zb_grey_60))
    }
    // Runs after the static views are filled, since its branches may immediately switch layouts or
    // repaint register status.
    loadPrefetchData()
    pendingPaymentHandler.checkAndResumePendingPayment(
      parentFragmentManager,
      viewLifecycleOwner.lifecycleScope
    )
    // The view model observes the activity's lifecycle, not this fragment's view lifecycle.
    mActivity.lifecycle.addObserver(prefetchViewModel)
    PrinterManger.printerMainModule = ServiceLocator(mActivity)
    // The prefetch events, the loading progress and the session timer are collected while the
    // view is started.
    viewLifecycleOwner.lifecycleScope.launch {
      observeUiStateRepeatedly(prefetchViewModel.uiState)
    }
  }
}
