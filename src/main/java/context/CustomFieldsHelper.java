package context;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.util.DataType;
import com.zoho.finance.util.PermissionHelper;
import com.zoho.invoice.handler.common.BaseHandler;
import com.zoho.invoice.modules.common.details.DetailsActivity;
import com.zoho.invoice.modules.common.list.ActionClickListener2;
import com.zoho.invoice.util.APIUtil;
import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.util.AccessTokenUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows the custom fields of a record read-only on a details screen: one label/value row per
 * field. Links, e-mail addresses and phone numbers open their app, attachments open a preview with
 * a download button, and lookups open the related record.
 */
public class CustomFieldsHelper extends BaseHandler {

    /** The screen showing the fields; told when a download cannot be started. */
    public interface CustomFieldsListener {
        void handleNetworkError(int errorCode, String message);
    }

    /** Storage permission request type of PermissionHelper, also its request code. */
    private static final int STORAGE_PERMISSION = 0;

    private final List<CustomField> customFields;
    private final ViewGroup container;
    private CustomFieldsListener listener;
    /** Index of the attachment whose download waits for the storage permission, or -1. */
    private int pendingDownload = -1;

    public CustomFieldsHelper(List<CustomField> customFields, ViewGroup container, Object host) {
        super(host);
        this.customFields = customFields;
        this.container = container;
    }

    public CustomFieldsListener getListener() {
        return listener;
    }

    public void setListener(CustomFieldsListener listener) {
        this.listener = listener;
    }

    /** Adds a row for every field to the container, replacing what it showed. */
    public void render() {
        Context ctx = this.context;
        if (container == null || ctx == null || customFields == null) {
            return;
        }
        container.removeAllViews();
        for (int i = 0; i < customFields.size(); i++) {
            CustomField field = customFields.get(i);
            if (field != null) {
                container.addView(createRow(ctx, field, i));
            }
        }
    }

    public void populateCustomFields() {
        render();
    }

    public void initialize() {
        render();
    }

    public void showCustomFields() {
        render();
    }

    /** Shows the fields again, and starts a download that was waiting for the storage permission. */
    public void refresh() {
        render();
        handleRequestResult();
    }

    /** After a permission answer: starts the waiting download if storage access is now granted. */
    public void handleRequestResult() {
        Context ctx = this.context;
        if (pendingDownload >= 0 && ctx != null && PermissionHelper.hasStoragePermission(ctx)) {
            int position = pendingDownload;
            pendingDownload = -1;
            handleClick(position);
        }
    }

    private View createRow(Context ctx, CustomField field, int index) {
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * ctx.getResources().getDisplayMetrics().density);
        row.setPadding(padding * 2, padding, padding * 2, padding);

        TextView label = new TextView(ctx);
        label.setText(field.getLabel());
        label.setAlpha(0.7f);
        row.addView(label);

        TextView value = new TextView(ctx);
        String shown = !TextUtils.isEmpty(field.getValue_formatted()) ? field.getValue_formatted() : field.getValue();
        value.setText(TextUtils.isEmpty(shown) ? "-" : shown);
        row.addView(value);

        String dataType = field.getData_type();
        String rawValue = field.getValue();
        if (!TextUtils.isEmpty(rawValue)) {
            if (DataType.url.toString().equals(dataType) || DataType.email.toString().equals(dataType)
                    || DataType.phone.toString().equals(dataType)) {
                value.setOnClickListener(new ActionClickListener2(field, this, rawValue));
            } else if (DataType.attachment.toString().equals(dataType) || DataType.image.toString().equals(dataType)) {
                value.setOnClickListener(new AttachmentPreviewClickListener(this, field, index));
            } else if (!TextUtils.isEmpty(field.getRelated_entity())) {
                value.setOnClickListener(v -> onRelatedEntityClick(entityTypeOf(field.getRelated_entity()), rawValue));
            }
        }
        return row;
    }

    /**
     * Downloads the attachment of the field at [position] into the app's Downloads folder through
     * the system download manager, with the user's auth headers. Without storage access the
     * permission is asked first and the download waits for handleRequestResult.
     */
    public void handleClick(int position) {
        Context ctx = this.context;
        if (ctx == null || customFields == null || position < 0 || position >= customFields.size()) {
            return;
        }
        CustomField field = customFields.get(position);
        if (!PermissionHelper.hasStoragePermission(ctx)) {
            pendingDownload = position;
            if (getActivity() != null) {
                PermissionHelper.requestPermissions(STORAGE_PERMISSION, getActivity());
            }
            return;
        }
        String url = field.is_temp_file()
                ? APIUtil.buildApiUrlWithDefaults(120, "tempfiles", "", "&file_id=" + field.getValue(), null)
                : APIUtil.buildApiUrlWithDefaults(124, "documents", field.getValue(), null, null);
        DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            if (listener != null) {
                listener.handleNetworkError(0, null);
            }
            return;
        }
        String name = !TextUtils.isEmpty(field.getValue_formatted()) ? field.getValue_formatted() : field.getValue();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        for (Map.Entry<String, String> header : AccessTokenUtil.getAuthHeaders(ctx).entrySet()) {
            request.addRequestHeader(header.getKey(), header.getValue());
        }
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(ctx, Environment.DIRECTORY_DOWNLOADS, name);
        try {
            manager.enqueue(request);
        } catch (IllegalArgumentException | SecurityException e) {
            if (listener != null) {
                listener.handleNetworkError(0, e.getMessage());
            }
        }
    }

    /** Opens the details screen of the related record [entityId] of type [entityType]. */
    public void onRelatedEntityClick(String entityType, String entityId) {
        Context ctx = this.context;
        if (ctx == null || TextUtils.isEmpty(entityType) || TextUtils.isEmpty(entityId)) {
            return;
        }
        Intent intent = new Intent(ctx, DetailsActivity.class);
        intent.putExtra("entity", entityType);
        intent.putExtra("entity_id", entityId);
        if (getActivity() == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** The app's entity key for a lookup field's related entity ("customer" -> "customers"). */
    public static String entityTypeOf(String relatedEntity) {
        if (relatedEntity == null) {
            return "";
        }
        switch (relatedEntity.toLowerCase(Locale.ROOT)) {
            case "customer":
            case "customers":
            case "contact":
                return "customers";
            case "vendor":
            case "vendors":
                return "vendors";
            case "item":
            case "items":
                return "items";
            case "invoice":
            case "invoices":
                return "invoices";
            case "estimate":
            case "estimates":
                return "estimates";
            case "salesorder":
            case "sales_order":
                return "salesorder";
            case "purchaseorder":
            case "purchase_order":
                return "purchase_order";
            case "bill":
            case "bills":
                return "bills";
            case "project":
            case "projects":
                return "projects";
            default:
                return relatedEntity;
        }
    }
}
