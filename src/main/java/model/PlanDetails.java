/*
 * A subscription plan as the server describes it, read by Gson from snake_case keys. The store's
 * ProductDetails is attached afterwards through its setter, since it does not come from that JSON.
 * Feature and transaction-limit lists arrive as single strings and are not split here.
 */
package model;

import com.android.billingclient.api.ProductDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanDetails implements Serializable {

    /**
     * Public as well as having accessors, so code can read or set it either way.
     */
    @SerializedName("preferred_plan")
    public boolean preferredPlan;

    /**
     * Kept exactly as the server sends it; any parsing happens elsewhere.
     */
    @SerializedName("supported_feature_list")
    private String supportedFeatureList;

    @SerializedName("transaction_limit_list")
    private String transactionLimitList;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("price")
    private String price;

    /**
     * Stays 0 when the JSON has no index.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("title")
    private String title;

    @SerializedName("plan_code")
    private String planCode;

    /** The store's product for this plan, when it was found; not kept when the plan is serialized. */
    private transient ProductDetails productDetails;

    /**
     * Null until setProductDetails attaches the store's product, so callers need a null check.
     */
    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTransactionLimitList() {
        return transactionLimitList;
    }

    public void setTransactionLimitList(String transactionLimitList) {
        this.transactionLimitList = transactionLimitList;
    }

    public String getSupportedFeatureList() {
        return supportedFeatureList;
    }

    public void setSupportedFeatureList(String supportedFeatureList) {
        this.supportedFeatureList = supportedFeatureList;
    }

    /**
     * Returns the same value as the public preferredPlan field.
     */
    public boolean isPreferredPlan() {
        return preferredPlan;
    }

    public void setPreferredPlan(boolean preferredPlan) {
        this.preferredPlan = preferredPlan;
    }
}
