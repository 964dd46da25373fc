// Stand-in for the analytics SDK's analytics module: engagements (events, screens) are kept in
// memory for the session and logged; nothing is sent anywhere.
package com.zoho.apptics.analytics

import android.content.Context
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.AppticsEngagement
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object AppticsAnalytics {
    class AnalyticsModule {
        /** Custom properties go out as given; values are turned into their JSON form. */
        class CustomPropertiesProcessor {
            fun process(properties: JSONObject): JSONObject = JSONObject(properties.toString())
        }

        private val processor = CustomPropertiesProcessor()

        fun getCustomPropertiesProcessor(): CustomPropertiesProcessor = processor

        /** The application analytics was started with. */
        fun getContext(): Context = AppticsCoreGraph.getContext()

        /** Sends what is pending: here nothing leaves the device, the engagements stay in memory. */
        suspend fun flush() {
            DebugLogger.log("flush: ${engagements.size} engagements kept in memory")
        }
    }

    @JvmStatic
    val analyticsModule: AnalyticsModule = AnalyticsModule()

    /** Engagements tracked in this session, oldest first. */
    @JvmStatic
    val engagements = CopyOnWriteArrayList<AppticsEngagement>()

    @JvmStatic
    fun addEngagement(engagement: AppticsEngagement) {
        engagements.add(engagement)
        DebugLogger.log("${engagement.type()} ${engagement.toJson()}")
    }
}
