/*
 * Sends a tracking event when a contact-registration meta field changes, carrying the screen and
 * the field's category, key and type as properties.
 */
package com.zoho.invoice.modules.common.metafields;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.finance.util.TrackingUtils;

import java.util.HashMap;

@StabilityInferred(parameters = 1)
public final class MetaFieldAnalytics {

    /**
     * The three properties of metaFieldAnalyticsInfo are added to the map returned for the screen,
     * so a null info throws NullPointerException.
     */
    public static HashMap buildParams(String screen, MetaFieldAnalyticsInfo metaFieldAnalyticsInfo) {
        HashMap hashMap = androidx.constraintlayout.core.state.b_2.c("entity", screen);
        hashMap.put("category", metaFieldAnalyticsInfo.category);
        hashMap.put("field_key", metaFieldAnalyticsInfo.fieldKey);
        hashMap.put("field_type", metaFieldAnalyticsInfo.fieldType);
        return hashMap;
    }

    public static void trackFieldMetaChanged(String screen, MetaFieldAnalyticsInfo metaFieldAnalyticsInfo, String changeType, String previousType) {
        HashMap hashMapBuildParams = buildParams(screen, metaFieldAnalyticsInfo);
        hashMapBuildParams.put("change", changeType);
        // previous_type is sent only when known; change is always put, even when null.
        if (previousType != null) {
            hashMapBuildParams.put("previous_type", previousType);
        }
        // Logged under the "warning" category with the combined property map.
        TrackingUtils.trackEventWithProperties("contact_registration_field_meta_changed", "warning", hashMapBuildParams);
    }
}
