package com.zoho.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One attachment of an entity: the server document (id, name, type) or a file picked on the
 * device (local path and content uri, kept as text so the object stays Serializable).
 */
public class AttachmentDetails implements Serializable {

    @SerializedName("document_id")
    private String documentID;

    @SerializedName("file_name")
    private String documentName;

    @SerializedName("file_type")
    private String fileType;

    @SerializedName("can_show_in_portal")
    private boolean can_show_in_portal;

    private String fileLocalPath;

    private String uri;

    private boolean attachmentFromDocuments;

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isCan_show_in_portal() {
        return can_show_in_portal;
    }

    public void setCan_show_in_portal(boolean can_show_in_portal) {
        this.can_show_in_portal = can_show_in_portal;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /** True for a document attached from the Documents module rather than uploaded. */
    public boolean isAttachmentFromDocuments() {
        return attachmentFromDocuments;
    }

    public void setAttachmentFromDocuments(boolean attachmentFromDocuments) {
        this.attachmentFromDocuments = attachmentFromDocuments;
    }

}
