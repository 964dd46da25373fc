/*
 * Read-only holder filled by Gson: it has getters and no setters, so its fields are set only when
 * an instance is deserialized. Each getter returns its field as stored.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A revenue recognition rule: how an item's revenue is deferred and allocated. */
public class RevenueRecognitionRule implements Serializable {

    @SerializedName("rule_id")
    private String rule_id;

    @SerializedName("name")
    private String name;

    /**
     * A primitive boolean, so a response without is_default reads as false.
     */
    @SerializedName("is_default")
    private boolean is_default;

    /**
     * The account id and its name come under separate keys; nothing here checks that they match.
     */
    @SerializedName("deferred_revenue_account_id")
    private String deferred_revenue_account_id;

    @SerializedName("deferred_revenue_account_name")
    private String deferred_revenue_account_name;

    @SerializedName("allocation_mode")
    private String allocation_mode;

    public String getRule_id() {
        return rule_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns is_default as stored, false when the JSON omitted the key.
     */
    public boolean is_default() {
        return is_default;
    }

    public String getDeferred_revenue_account_id() {
        return deferred_revenue_account_id;
    }

    public String getDeferred_revenue_account_name() {
        return deferred_revenue_account_name;
    }

    public String getAllocation_mode() {
        return allocation_mode;
    }
}
