/*
 * Maps the signed-in user's consent flags to an Apptics tracking state, and sends events, screen
 * data and non-fatal exceptions through Apptics. The flags live in UserPrefs under keys suffixed
 * with the zuid held in ServicePrefs, so each user on a device has separate consent.
 * setAnonymousTracking writes a flag and then recomputes and pushes the state.
 * migrateAppticsDcIfNeeded pushes the state once per install. Sending is gated on the delegate's
 * enabled and initialized flags, and except in logNonFatal, send failures are caught and dropped.
 */
package com.zoho.finance.util

import android.content.Context
import android.text.TextUtils
import androidx.core.content.edit
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import org.json.JSONObject

object TrackingUtils {
    @JvmStatic
    fun setAnonymousTracking(context: Context, isAllowed: Boolean) {
        val preferences = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // If no zuid is stored, the key gets no suffix, while getTrackingState ignores stored
        // flags in that case.
        editor.putBoolean("user_send_anonymous_permission" + getZuid(context), isAllowed)
        editor.apply()
        // The state is recomputed from all three flags, so the other two stored choices are kept.
        val trackingState = getTrackingState(context)
        AppticsSettings.setTrackingState(trackingState)
    }

    /**
     * Any flag never stored counts as allowed. With no flags stored the result is
     * USAGE_AND_CRASH_TRACKING_WITHOUT_PII. With usage allowed, crash refused and anonymous
     * allowed, the first two branches fail and the third gives ONLY_USAGE_TRACKING_WITHOUT_PII.
     * With anonymous sending refused, the WITH_PII states are chosen instead.
     */
    @JvmStatic
    fun getTrackingState(context: Context): AppticsTrackingState {
        val preferences = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val zUID = getZuid(context)
        val trackingState = AppticsTrackingState.NO_TRACKING
        // With no zuid, stored flags are never read and the result is NO_TRACKING.
        if (!TextUtils.isEmpty(zUID)) {
            val isDiagAllowed = preferences.getBoolean("user_diagnostic_details_permission" + zUID, true)
            val isCrashAllowed = preferences.getBoolean("user_crash_details_permission" + zUID, true)
            // Anonymous sending is always on for this domain
            val isPIIAllowed = preferences.getBoolean("user_send_anonymous_permission" + zUID, true) || BaseAppDelegate.instance?.domain == "mideast.example"
            // If both usage and crash are refused, every branch fails and NO_TRACKING is returned,
            // whatever the anonymous flag says.
            return if (isDiagAllowed && isCrashAllowed && isPIIAllowed) AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            else if (!isDiagAllowed && isCrashAllowed && isPIIAllowed) AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
            else if (isDiagAllowed && !isCrashAllowed && isPIIAllowed) AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
            else if (isDiagAllowed && isCrashAllowed) AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
            else if (!isDiagAllowed && isCrashAllowed) AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
            else if (isDiagAllowed) AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
            else trackingState
        }
        return trackingState
    }

    @JvmStatic
    fun getZuid(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // If no zuid was stored, the empty default is returned, and the callers here take that to
        // mean no signed-in user.
        return sharedPreferences.getString("zuid", "")!!
    }

    /**
     * Calls Apptics.init before any tracking state is pushed.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun migrateAppticsDcIfNeeded(baseAppDelegate: BaseAppDelegate) {
        Apptics.init(baseAppDelegate)

        val userPrefs = baseAppDelegate.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val zuid = getZuid(baseAppDelegate)
        // With no user, migration is marked done without pushing a state, so a later sign-in does
        // not rerun it.
        if (TextUtils.isEmpty(zuid)) {
            userPrefs.edit {
                putBoolean("is_apptics_dc_migration_completed", true)
            }
        } else {
            val isAppticsDcMigrationCompleted = userPrefs.getBoolean("is_apptics_dc_migration_completed", false)
            // With a user, the state is pushed only the first time, and the completion flag stops
            // further runs.
            if (!isAppticsDcMigrationCompleted) {
                val trackingState = getTrackingState(baseAppDelegate)
                AppticsSettings.setTrackingState(trackingState)
                userPrefs.edit {
                    putBoolean("is_apptics_dc_migration_completed", true)
                }
            }
        }
    }

    /**
     * Sends nothing when there is no delegate or Apptics is disabled.
     */
    @JvmStatic
    fun trackEvent(event: String, eventGroup: String) {
        val baseAppDelegate = BaseAppDelegate.instance
        if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
            try {
                BaseAppDelegate.isDebugBuild()
                AppticsEvents.sendEvent(event, eventGroup, null)
            } catch (e: Exception) {
                BaseAppDelegate.isDebugBuild()
            }
        }
    }

    /** An event with properties; no properties sends the plain event. */
    @JvmStatic
    fun trackEvent(event: String, eventGroup: String, properties: Map<*, *>?) {
        // Non-empty maps can still lose their properties if trackEventWithProperties falls back to
        // the plain event.
        if (properties.isNullOrEmpty()) trackEvent(event, eventGroup) else trackEventWithProperties(event, eventGroup, properties)
    }

    /** A label is sent as the "label" property. */
    @JvmStatic
    fun trackEvent(event: String, eventGroup: String, label: String?) {
        // A null label gives a null map, which sends the plain event.
        trackEvent(event, eventGroup, label?.let { mapOf("label" to it) })
    }

    @JvmStatic
    fun trackEventWithAttributes(event: String, eventGroup: String, attributes: Map<*, *>?) =
        trackEventWithProperties(event, eventGroup, attributes)

    /** Diagnostic events (API failures and the like) go out as ordinary events with their details. */
    @JvmStatic
    fun trackForDebugging(event: String, eventGroup: String, details: Map<*, *>?) =
        trackEventWithProperties(event, eventGroup, details)

    /** An event for opening [url], which is sent as the "url" property. */
    @JvmStatic
    fun trackOpenUrlEventWithLabel(event: String, eventGroup: String, url: String?) =
        trackEventWithProperties(event, eventGroup, mapOf("url" to url.orEmpty()))

    /** The signed-in user's zuid; permission keys are suffixed with it. */
    @JvmStatic
    fun getCurrentUserId(context: Context): String = getZuid(context)

    /**
     * If there is no delegate or Apptics is not initialized, the event is sent without its
     * properties, and even that is subject to the enabled check in trackEvent.
     */
    @JvmStatic
    fun trackEventWithProperties(event: String, eventGroup: String, properties: Map<*, *>?) {
        val baseAppDelegate = BaseAppDelegate.instance
        if (baseAppDelegate == null || !baseAppDelegate.isAppticsInitialized) {
            trackEvent(event, eventGroup)
        } else {
            try {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    BaseAppDelegate.isDebugBuild()
                    // The properties are copied into a HashMap, and null properties become an
                    // empty one.
                    AppticsEvents.trackWithProperties(event, eventGroup, HashMap<Any?, Any?>(properties ?: emptyMap<Any?, Any?>()))
                }
            } catch (e: Exception) {
                BaseAppDelegate.isDebugBuild()
            }
        }
    }

    @JvmStatic
    fun trackEventData(screenName: String, eventProperties: Map<*, *>) {
        val baseAppDelegate = BaseAppDelegate.instance
        // Before initialization, only the screen name is sent and eventProperties are dropped.
        if (baseAppDelegate == null || !baseAppDelegate.isAppticsInitialized) {
            try {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsEvents.trackCombined(null, screenName)
                }
            } catch (e: Exception) {
                BaseAppDelegate.isDebugBuild()
            }
        } else {
            try {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    val jsonObject = JSONObject()
                    for ((key, value) in eventProperties) {
                        // Keys are cast to String; any other key type throws, the catch below
                        // takes it, and nothing is sent.
                        jsonObject.put(key as String, value)
                    }
                    AppticsEvents.trackCombined(jsonObject, screenName)
                }
            } catch (e: Exception) {
                BaseAppDelegate.isDebugBuild()
            }
        }
    }

    @JvmStatic
    fun logNonFatal(ex: Throwable) {
        val baseAppDelegate = BaseAppDelegate.instance
        if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
            // Unlike the send methods, this call is not wrapped in a try block.
            AppticsNonFatals.recordNonFatalException(ex, null)
        }
    }
}
