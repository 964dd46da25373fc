package com.finance.commentsandhistory.ui;

import com.zoho.finance.model.customfields.CustomField;
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;

import components.BottomSheetState2;
import components.SheetValue;

import app.dispatch.BoundDispatchFunction;

import serializers.SerialDescriptorHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

// ─────────────────────────────────────────────────────────────────────────────
// BannerDotUpdater : Function0
//
// kind=0 → hides the bottom sheet if it is showing, otherwise runs onSkip
// kind=1 → passes the custom field's api name ("" when missing) to a Function1
// kind=2 → passes the domain type to a Function1
// other  → builds the object SerialDescriptor named by primary (kotlinx.serialization's
//          buildSerialDescriptor, kind OBJECT, as SerialDescriptorHolder's own descriptor)
// ─────────────────────────────────────────────────────────────────────────────

public final class BannerDotUpdater implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public BannerDotUpdater(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                ((Function1<String, Unit>) primary).invoke(((CustomField) secondary).getApi_name() == null ? "" : ((CustomField) secondary).getApi_name());return Unit.INSTANCE;
            case 2:
                ((Function1<SenderEmailPreferenceDomainType, Unit>) primary).invoke((SenderEmailPreferenceDomainType) secondary);return Unit.INSTANCE;
            default:
                // Returns the built descriptor, not Unit. It has no element descriptors, and the
                // holder in secondary is bound into the last argument.
                return SerialDescriptorsKt.buildSerialDescriptor((String) primary, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], (Function1) new BoundDispatchFunction((SerialDescriptorHolder) secondary, 12));
            // Matched by value although it sits after default.
            case 0:
                BottomSheetState2 sheetState = (BottomSheetState2) primary;
                Function0 onSkip = (Function0) secondary;
                // Any value other than Hidden counts as showing, so onSkip runs only when the
                // sheet is already hidden.
                if (((SheetValue) sheetState.getSheetValue().getValue()) != SheetValue.Hidden) {
                    sheetState.hide();
                } else {
                    onSkip.invoke();
                }return Unit.INSTANCE;
        }
    }
}
