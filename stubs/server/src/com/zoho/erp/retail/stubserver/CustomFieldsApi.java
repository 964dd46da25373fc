// Stand-in for the business API server's custom-field documents: a file uploaded to an image or attachment field
// (customfields/{customfield_id}/adddocument) is kept as a document of the organization, whose id the record's field
// value then names; a record's value naming such a document is formatted as its file name.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonObject;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.zoho.erp.retail.stubserver.Store.str;

final class CustomFieldsApi {
    private final Store store;
    /** The fields' documents by organization, then document id. */
    private final Map<Store.Org, Map<String, JsonObject>> documents = new IdentityHashMap<>();

    CustomFieldsApi(Store store) {
        this.store = store;
    }

    private Map<String, JsonObject> of(Store.Org o) {
        return documents.computeIfAbsent(o, x -> new LinkedHashMap<>());
    }

    /** customfields/{customfield_id}/adddocument: the uploaded file (its {@code attachment} part) kept as a document. */
    JsonObject addDocument(Store.Org o, Http r, String customFieldId) {
        JsonObject doc = Api.uploadedDocument(r, store.newId());
        doc.addProperty("customfield_id", customFieldId);
        of(o).put(str(doc, "document_id"), doc);
        JsonObject ans = Http.ok("The document has been uploaded.");
        ans.add("document", doc.deepCopy());
        return ans;
    }

    /** The file name of the field document [documentId] names, or null when it names none. */
    String fileName(Store.Org o, String documentId) {
        JsonObject doc = documentId == null ? null : of(o).get(documentId);
        return doc == null ? null : str(doc, "file_name");
    }
}
