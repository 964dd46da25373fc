package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.widget.Toast;

import com.finance.attachments.ui.AttachmentAction;
import com.finance.attachments.ui.AttachmentsState;
import com.zoho.erp.retail.R;
import com.zoho.finance.core.custommodules.model.CustomFieldValueHelper;
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState;
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState;
import com.zoho.finance.util.TrackingUtils;

import customtable.model.CustomField2;
import customtable.model.DependencyDetails;
import customtable.model.DependentColumn;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda bodies selected by a, each reading its captures from b and c.
public final class g1_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public g1_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke() {
        // Types above 3 run the default branch, which expects a Function0 and a String.
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names: NavigationDrawerKt,
            // SelectionManager_androidKt) only the libraries' own code could run; they were
            // dropped.
            case 2: {
                AttachmentsState state = (AttachmentsState) this.b;
                Context context = (Context) this.c;
                // At the limit only the toast shows; tracking and the attach action run only below
                // it.
                if (state.isAtLimit()) {
                    // Duration 0 is Toast.LENGTH_SHORT; maxCount fills the number in the message.
                    Toast.makeText(context, context.getString(R.string.zf_attach_maximum, Integer.valueOf(state.getMaxCount())), Toast.LENGTH_SHORT).show();
                } else {
                    TrackingUtils.trackEvent("add_attachment_click", "invoice_details");
                    state.onAction.invoke(AttachmentAction.ShowAttachClickOption.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // True only when some dependent column already holds a value.
                CustomField2 dependencyColumn = (CustomField2) this.b;
                // False is returned at once when details are missing, the list is null or empty,
                // or isEmptyLookupSearch is true.
                Function0 valuesState = (Function0) this.c;
                DependencyDetails dependencyDetails = dependencyColumn.getDependencyDetails();
                if (dependencyDetails != null) {
                    List<DependentColumn> dependentColumns = dependencyDetails.getDependentColumnList();
                    if (dependentColumns != null && !dependentColumns.isEmpty() && !dependencyDetails.isEmptyLookupSearch()) {
                        List<DependentColumn> columns = dependencyDetails.getDependentColumnList();
                        if (columns != null) {
                            for (DependentColumn column : columns) {
                                // valuesState is invoked per column, so each check reads the
                                // current values; the first non-empty value ends the loop.
                                if (!CustomFieldValueHelper.isValueEmpty(((CustomFieldValuesState) valuesState.invoke()).fieldValues.get(column.getDependentOn()))) {
                                    return Boolean.TRUE;
                                }
                            }
                        }
                    }
                }
                return Boolean.FALSE;
            }
            // Kind 4 (the e-way bill's document-type spinner) names an entity-type model, a state field and a
            // spinner helper that the e-way bill screens don't have, and nothing builds it; it is left out.
            default: {
                Function0 customFieldsValidator = (Function0) this.b;
                String key = (String) this.c;
                // The validator is invoked on each call, so the result reflects the latest errors
                // map.
                return ((CustomModuleFieldValidationState) customFieldsValidator.invoke()).errors.containsKey(key);
            }
        }
    }
}
