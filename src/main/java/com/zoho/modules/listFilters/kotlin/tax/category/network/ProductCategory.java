package com.zoho.modules.listFilters.kotlin.tax.category.network;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product tax category as the tax category list returns it: its code, name, description and
 * the category it sits under. Passed between screens in bundles and sent back on items and line
 * items.
 */
public class ProductCategory implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("parent_product_category_name")
    private String parentProductCategoryName;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getParentProductCategoryName() {
        return parentProductCategoryName;
    }

    /**
     * The text shown for a chosen category: its name, or its code when it has no name. The list is
     * fetched in the organization's tax category language, so the name is already in it; the
     * language is sent back with the category (see constructJsonForProductCategory).
     */
    public String getDisplayValue(String language) {
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return code != null ? code : "";
    }

    /** The category as an item or line item sends it: its code and name, in the given language. */
    public JSONObject constructJsonForProductCategory(String language) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("name", name);
            if (language != null && !language.isEmpty()) {
                json.put("language", language);
            }
        } catch (JSONException e) {
            // put only fails on a null key or a non-finite number, neither of which occurs here.
        }
        return json;
    }
}
