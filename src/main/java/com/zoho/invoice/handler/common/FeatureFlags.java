/*
 * Holds feature switches and default settings in static fields that are set once when the class
 * loads. featureMap starts with every listed key mapped to the string false, and isEnabled reads
 * it. Each of those keys therefore reports off until featureMap is replaced.
 */
package com.zoho.invoice.handler.common;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@StabilityInferred(parameters = 0)
public final class FeatureFlags {

    @NotNull
    public static String releaseDate = "31_May_2022";
    public static boolean enabled = false;
    /**
     * Public and non-final, so another class may swap in a new map; isEnabled reads whatever is
     * here at call time.
     */
    public static JSONObject featureMap;
    public static int maxCount;
    public static boolean debugEnabled;
    public static boolean trackingEnabled;
    public static int defaultLevel;

    @NotNull
    public static final JSONObject defaultSettings;

    static {
        try {
            featureMap = new JSONObject().put("0", "false").put("1", "false").put("140", "false").put("111", "false")
                    .put("1019", "false").put("7000", "false").put("4000", "false");
            maxCount = 25;
            debugEnabled = true;
            trackingEnabled = true;
            defaultLevel = 1;
            JSONObject put = new JSONObject().put("canAddTokenIOAccount", false).put("canAddYodleeAccount", false).put("canAddPlaidAccount", false);
            defaultSettings = put;
        } catch (JSONException e) {
            // A JSONException here fails class initialisation, so the first use of FeatureFlags
            // would throw.
            throw new RuntimeException(e);
        }
    }

    /** Whether [feature] is switched on in the feature map (its value is the string "true"). */
    public static boolean isEnabled(String feature) {
        // optString returns an empty string for a missing key, so unknown features are off.
        // Matching is exact and case-sensitive: for example, TRUE is read as off.
        return featureMap != null && "true".equals(featureMap.optString(feature));
    }
}
