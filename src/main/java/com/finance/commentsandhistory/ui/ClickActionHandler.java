/*
 * Packs four unrelated click reactions into one Function0 class. The two untyped slots change
 * meaning with kind: a string callback plus a CommentDetails or an OrganizationEmail, an activity
 * plus a view, or two MutableStates. Each branch breaks out of the switch to the same Unit return.
 */
package com.finance.commentsandhistory.ui;

import android.view.View;

import androidx.compose.runtime.MutableState;

import com.zoho.erp.retail.R;
import com.zoho.invoice.ui.CreateProjectActivity;
import com.zoho.invoice.ui.DialogClickListener;
import com.zoho.invoice.util.DialogHelper;

import com.zoho.finance.model.comments.CommentDetails;

import email.OrganizationEmail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// ─────────────────────────────────────────────────────────────────────────────
// ClickActionHandler — zero-arg click handlers dispatched by kind.
//
// kind=0 → Function1<String>.invoke(commentItem.value, or "" when missing)
//             (primary = Function1, secondary = CommentItem)
// kind=1 → shows the delete confirmation dialog for a project user
//             (primary = CreateProjectActivity, secondary = View)
// kind=2 → MutableState<Boolean>.set(false) + MutableState<String>.set("")
// other  → Function1<String>.invoke(contact id, or "" when missing)
//             (primary = Function1, secondary = OrganizationEmail)
// ─────────────────────────────────────────────────────────────────────────────

public final class ClickActionHandler implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ClickActionHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A null comment and a comment whose value is null are handled alike: both send an
                // empty string, so the callback never receives null.
                String value = ((CommentDetails) secondary) != null ? ((CommentDetails) secondary).value : null;
                ((Function1<String, Unit>) primary).invoke(value != null ? value : "");
                break;
            case 1:
                CreateProjectActivity activity = (CreateProjectActivity) primary;
                View view = (View) secondary;
                int initFlag = CreateProjectActivity.INIT_FLAG;
                // Builds a message dialog with the project-user delete text and delete/cancel
                // labels and shows it immediately. The activity and the clicked view are handed to
                // the DialogClickListener that handles the buttons.
                DialogHelper.createMessageDialog(activity, R.string.zb_project_user_delete, R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, new DialogClickListener(activity, view, 0)).show();
                break;
            // primary is written before secondary. primary gets false and secondary gets an empty
            // string, so primary must hold a Boolean state and secondary a String state.
            case 2:
                ((MutableState) primary).setValue(false);
                ((MutableState) secondary).setValue("");
                break;
            default:
                // Handles nulls the same way as kind 0: a missing email or contact id becomes an
                // empty string. This branch also runs for any kind outside 0 to 2.
                String contactId = ((OrganizationEmail) secondary) != null ? ((OrganizationEmail) secondary).getOrganizationContactId() : null;
                ((Function1<String, Unit>) primary).invoke(contactId != null ? contactId : "");
                break;
        }
        return Unit.INSTANCE;
    }
}
