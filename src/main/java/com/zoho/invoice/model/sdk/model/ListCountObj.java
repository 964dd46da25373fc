package com.zoho.invoice.model.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A list request asked only for its count: the page context's total. */
public class ListCountObj implements Serializable {

    @SerializedName("page_context")
    private PageContext page_context;

    public PageContext getPageContext() {
        return page_context;
    }

    public static class PageContext implements Serializable {
        @SerializedName("total")
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
