/*
 * Shows a settings panel of switches for crash tracking, usage tracking, sharing a user id and
 * console logs, and keeps it in step with a SettingAction. The first view lookup inflates the
 * layout into this widget, and bindState then sets each switch from the saved tracking state and
 * installs the listeners. persistTrackingState works the other way: it folds the three tracking
 * switches back into one AppticsTrackingState and saves it. The two cached module flags are read
 * only in bindState and decide whether the crash and logs rows are shown.
 */
package com.zoho.apptics.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import checkout.ui.ClickRouter
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.erp.retail.R
import app.ui.dialogs.ClickDispatcher
import app.ui.dialogs.DispatchClickListener
import app.listeners.ActionClickListener6
import app.listeners.MultiActionClickListener

class AppticsWidget(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    bindState()
  }

  /**
   * Read from settingAction in bindState; it decides whether the crash row is shown.
   */
  private var crashTrackingAllowed: Boolean = false

  /**
   * Read in bindState before updateConsoleLogsVisibility, which reads this flag to show or hide
   * the logs row.
   */
  private var consoleLogsEnabled: Boolean = false

  init {
    AppticsWidgetAction()
  }

  /**
   * Looks up the INSTANCE field of the named class by reflection and casts it. Any Exception, such
   * as a missing class, missing field or failed cast, falls back to a new SettingActionImpl.
   */
  val settingAction = try {
    val settingsActionClass = Class.forName("com.zoho.apptics.core.SettingActionFake")
    settingsActionClass.getDeclaredField("INSTANCE").get(null) as SettingAction
  } catch (e: Exception) {
    SettingActionImpl()
  }

  private val widgetView by lazy {
    // With this widget as root, View.inflate attaches the layout and returns the root, so every
    // lookup below searches this widget's own children. An Activity found up the wrapper chain is
    // used for inflation; otherwise the view's context is used.
    val inflater = View.inflate(getActivity() ?: context, R.layout.apptics_widget, this)
    inflater
  }

  private val userIdSwitch: CheckBox by lazy {
    widgetView.findViewById(R.id.share_email_switch)
  }

  private val crashTrackingSwitch: SwitchCompat by lazy {
    widgetView.findViewById(R.id.share_crash_switch)
  }

  private val usageTrackingSwitch: SwitchCompat by lazy {
    widgetView.findViewById(R.id.share_stats_switch)
  }

  private val crashTrackingTitle: TextView by lazy {
    widgetView.findViewById(R.id.share_crash_title)
  }

  private val crashTrackingDesc: TextView by lazy {
    widgetView.findViewById(R.id.share_crash_desc)
  }

  private val usageTrackingTitle: TextView by lazy {
    widgetView.findViewById(R.id.share_stats_title)
  }

  private val usageTrackingDesc: TextView by lazy {
    widgetView.findViewById(R.id.share_stats_desc)
  }

  private val anonTitle: TextView by lazy {
    widgetView.findViewById(R.id.share_email_title)
  }

  private val anonDesc: TextView by lazy {
    widgetView.findViewById(R.id.share_email_desc)
  }

  private val userUIGroup: Group by lazy {
    widgetView.findViewById(R.id.user_stats_group)
  }
  private val logsUIGroup: Group by lazy {
    widgetView.findViewById(R.id.logs_group)
  }

  private val crashUIGroup: Group by lazy {
    widgetView.findViewById(R.id.crash_group)
  }

  private val consoleLogsTitle: TextView by lazy {
    widgetView.findViewById(R.id.share_logs_title)
  }

  private val consoleLogsDesc: TextView by lazy {
    widgetView.findViewById(R.id.share_logs_desc)
  }

  private val consoleLogsSwitch: SwitchCompat by lazy {
    widgetView.findViewById(R.id.share_logs_switch)
  }

  /**
   * Unwraps ContextWrapper layers until one is an Activity. For example, a theme wrapper around an
   * Activity yields that Activity. A chain that ends in a non-wrapper context gives null.
   */
  private fun getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
      if (context is Activity) {
        return context
      }
      context = context.getBaseContext()
    }
    return null
  }

  private fun setUpUserIdSwitch(isChecked: Boolean) {
    // A version code of 0 hides the user-id row and leaves its switch as it is, whatever isChecked
    // says.
    if (settingAction.getModuleVersionCode() == 0) {
      userUIGroup.visibility = View.GONE
    } else {
      userUIGroup.visibility = View.VISIBLE
      userIdSwitch.isChecked = isChecked
    }
  }

  /**
   * This block must come after settingAction's initializer, because bindState reads settingAction.
   * Kotlin runs initializers and init blocks in the order they are written.
   */
  init {
    bindState()
  }

  fun bindState() {

    consoleLogsEnabled = settingAction.isLoggerModuleEnabled()

    crashTrackingAllowed = settingAction.isCrashTrackerEnabled()

    // NO_TRACKING and UNKNOWN turn both tracking switches off and hide the user row, but leave the
    // user-id switch unchanged. Every other state sets the two tracking switches and the user-id
    // switch from its name.
    when (settingAction.getTrackingState()) {

      AppticsTrackingState.NO_TRACKING, AppticsTrackingState.UNKNOWN -> {
        crashTrackingSwitch.isChecked = false
        usageTrackingSwitch.isChecked = false
        userUIGroup.visibility = View.GONE
      }

      AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
        crashTrackingSwitch.isChecked = true
        usageTrackingSwitch.isChecked = true
        setUpUserIdSwitch(true)
      }

      AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
        crashTrackingSwitch.isChecked = true
        usageTrackingSwitch.isChecked = true
        setUpUserIdSwitch(false)
      }

      AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII -> {
        crashTrackingSwitch.isChecked = true
        usageTrackingSwitch.isChecked = false
        setUpUserIdSwitch(true)
      }

      AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
        crashTrackingSwitch.isChecked = true
        usageTrackingSwitch.isChecked = false
        setUpUserIdSwitch(false)
      }

      AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII -> {
        crashTrackingSwitch.isChecked = false
        usageTrackingSwitch.isChecked = true
        setUpUserIdSwitch(true)
      }

      AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
        crashTrackingSwitch.isChecked = false
        usageTrackingSwitch.isChecked = true
        setUpUserIdSwitch(false)
      }
    }
    // Only the row is hidden. The crash switch keeps the value set above, and persistTrackingState
    // still reads it.
    crashUIGroup.visibility = if (crashTrackingAllowed) View.VISIBLE else View.GONE

    updateConsoleLogsVisibility()
    // The listeners are attached only after the switches have been set above, so those settings do
    // not reach the listeners created here.
    userIdSwitch.setOnCheckedChangeListener(SignatureToggleListener(this, 0))
    anonDesc.setOnClickListener(MultiActionClickListener(this, 4))
    anonTitle.setOnClickListener(ClickDispatcher(this, 3))
    crashTrackingSwitch.setOnCheckedChangeListener(ItemCheckBoxListener(this, 0))
    crashTrackingDesc.setOnClickListener(DispatchClickListener(this, 2))
    crashTrackingTitle.setOnClickListener(ClickRouter(this, 4))
    usageTrackingSwitch.setOnCheckedChangeListener(WidgetToggleListener(this))
    usageTrackingDesc.setOnClickListener(barcodeScan.MultiActionClickListener(this, 6))
    usageTrackingTitle.setOnClickListener(ActionClickListener6(this, 4))
    consoleLogsSwitch.setOnCheckedChangeListener(ManualJournalFlagListener(this, 0))
  }

  fun persistTrackingState() {
    // Crash and usage are checked first, then crash alone, then usage alone. In each branch the
    // user-id switch picks between WITH_PII and WITHOUT_PII. For example, crash on, usage off and
    // user id on gives ONLY_CRASH_TRACKING_WITH_PII. When both tracking switches are off, the
    // result is NO_TRACKING whatever the user-id switch shows.
    val state = if (crashTrackingSwitch.isChecked && usageTrackingSwitch.isChecked) {
      if (userIdSwitch.isChecked) {
        AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
      } else {
        AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
      }
    } else if (crashTrackingSwitch.isChecked) {
      if (userIdSwitch.isChecked) {
        AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
      } else {
        AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
      }
    } else if (usageTrackingSwitch.isChecked) {
      if (userIdSwitch.isChecked) {
        AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
      } else {
        AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
      }
    } else {
      AppticsTrackingState.NO_TRACKING
    }
    settingAction.setTrackingState(state)
    // Refreshes the logs row after saving, which reloads the switch from isRemoteLoggingEnabled.
    updateConsoleLogsVisibility()
    // Here the user row's visibility depends only on the saved state. The module version code
    // checked in setUpUserIdSwitch is not consulted.
    if (state == AppticsTrackingState.NO_TRACKING) {
      userUIGroup.visibility = View.GONE
    } else {
      userUIGroup.visibility = View.VISIBLE
    }
  }

  /**
   * A tap on a row's title or description toggles that row's switch; the switch's own listener
   * then saves the new state. Other views do nothing.
   */
  fun toggleRowSwitch(label: View?) {
    // Views are matched by equality against the eight label fields. The first lookup of these
    // fields inflates the layout if it has not happened yet.
    when (label) {
      anonTitle, anonDesc -> userIdSwitch.toggle()
      crashTrackingTitle, crashTrackingDesc -> crashTrackingSwitch.toggle()
      usageTrackingTitle, usageTrackingDesc -> usageTrackingSwitch.toggle()
      consoleLogsTitle, consoleLogsDesc -> consoleLogsSwitch.toggle()
    }
  }

  fun updateConsoleLogsVisibility() {
    // Uses the flag cached at the last bindState. The switch is synced with the remote-logging
    // setting only while the row is shown.
    if (consoleLogsEnabled) {
      logsUIGroup.visibility = View.VISIBLE
      consoleLogsSwitch.isChecked = settingAction.isRemoteLoggingEnabled()
    } else {
      logsUIGroup.visibility = View.GONE
    }
  }

  /**
   * Colours all four description views, including the logs row's, even while its group is hidden.
   */
  fun setHintTextColor(@ColorInt color: Int) {
    usageTrackingDesc.setTextColor(color)
    crashTrackingDesc.setTextColor(color)
    anonDesc.setTextColor(color)
    consoleLogsDesc.setTextColor(color)
  }

  /**
   * Colours the four title views; the description views keep their own colour.
   */
  fun setTitleTextColor(@ColorInt color: Int) {
    usageTrackingTitle.setTextColor(color)
    crashTrackingTitle.setTextColor(color)
    anonTitle.setTextColor(color)
    consoleLogsTitle.setTextColor(color)
  }

  /**
   * Applies one typeface to both the title and the description of all four rows.
   */
  fun setTypeFace(typeface: Typeface) {
    usageTrackingDesc.typeface = typeface
    usageTrackingTitle.typeface = typeface
    crashTrackingDesc.typeface = typeface
    crashTrackingTitle.typeface = typeface
    anonDesc.typeface = typeface
    anonTitle.typeface = typeface
    consoleLogsDesc.typeface = typeface
    consoleLogsTitle.typeface = typeface
  }

}
