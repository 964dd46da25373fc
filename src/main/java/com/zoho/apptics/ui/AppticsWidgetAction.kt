// Stand-in for the analytics SDK's widget action hook (the analytics service can't be had here).
package com.zoho.apptics.ui

/**
 * Made once by every [AppticsWidget] as it is built. The analytics SDK hooks its settings actions
 * in here; with the analytics stand-in there is nothing to hook, and the widget reads and writes
 * its settings through [SettingAction].
 */
class AppticsWidgetAction
