package model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanDetails implements Serializable {

    @SerializedName("product_details")
    private String productDetails;

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }
}
