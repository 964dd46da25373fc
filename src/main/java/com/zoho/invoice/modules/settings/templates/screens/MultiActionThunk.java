package com.zoho.invoice.modules.settings.templates.screens;

import android.content.Context;

import androidx.compose.foundation.text.selection.b1_2;
import androidx.compose.runtime.State;

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState;
import com.zoho.invoice.util.InvoiceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialization.EnumDescriptorHolder;
import serialization.EnumSerialDescriptor;

/**
 * No-argument action whose slot types and return value depend on kind. Only kind 1 returns
 * something other than Unit.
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
                b1_2 dispatcher = (b1_2) this.first;
                // State is read when invoked, so the latest editor values are sent. A null id or
                // name becomes an empty string, so the dispatcher never receives null.
                String templateId = ((TemplateEditorState) ((State) this.second).getValue()).templateId;
                if (templateId == null) {
                    templateId = "";
                }
                String templateName = ((TemplateEditorState) ((State) this.second).getValue()).templateName;
                dispatcher.invoke(templateId, templateName != null ? templateName : "");
                return Unit.INSTANCE;
            case 1:
                EnumDescriptorHolder enumDescriptorHolder = (EnumDescriptorHolder) this.first;
                String serialName = (String) this.second;
                // A descriptor already on the holder is returned as is.
                PluginGeneratedSerialDescriptor descriptor = enumDescriptorHolder.descriptor;
                if (descriptor == null) {
                    // Builds a descriptor listing every enum constant by name.
                    Enum[] values = enumDescriptorHolder.values;
                    // The element count equals the number of constants, so an enum with none
                    // yields an empty descriptor.
                    descriptor = new EnumSerialDescriptor(serialName, values.length);
                    for (Enum value : values) {
                        // Names are added in declaration order, and none is marked optional.
                        descriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
            default:
                // Any kind other than 0 or 1: first must be a Context and second the URL string.
                Context context = (Context) this.first;
                InvoiceUtil.openUrlInBrowser(context, (String) this.second);
                return Unit.INSTANCE;
        }
    }
}
