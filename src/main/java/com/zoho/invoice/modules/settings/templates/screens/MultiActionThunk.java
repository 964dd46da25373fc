package com.zoho.invoice.modules.settings.templates.screens;

import android.content.Context;

import androidx.compose.runtime.State;

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState;
import com.zoho.invoice.util.InvoiceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * No-argument action whose slot types depend on kind; it returns Unit.
 */
public final class MultiActionThunk implements Function0 {
    // Selects which action this thunk runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function2 dispatcher = (Function2) this.first;
                // State is read when invoked, so the latest editor values are sent. A null id or
                // name becomes an empty string, so the dispatcher never receives null.
                String templateId = ((TemplateEditorState) ((State) this.second).getValue()).templateId;
                if (templateId == null) {
                    templateId = "";
                }
                String templateName = ((TemplateEditorState) ((State) this.second).getValue()).templateName;
                dispatcher.invoke(templateId, templateName != null ? templateName : "");
                return Unit.INSTANCE;
            default:
                // Any kind other than 0: first must be a Context and second the URL string.
                Context context = (Context) this.first;
                InvoiceUtil.openUrlInBrowser(context, (String) this.second);
                return Unit.INSTANCE;
        }
    }
}
