/*
 * Gson fills documents from the JSON "documents" array, and the list stays null when the key is
 * absent. The getter and setter hand out and keep the same list instance, so changes made through
 * either are shared.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;

import java.io.Serializable;
import java.util.ArrayList;

/** The "documents" list of an attachment response. */
public class AttachmentDetailsObj implements Serializable {

    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }
}
