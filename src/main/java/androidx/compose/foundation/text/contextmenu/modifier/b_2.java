/*
 * Adapts one of three calls to a one-argument Function1: the kind in a picks the call, b and c are
 * captured at construction, and invoke's argument fills the last parameter. Kind 0 uses a
 * TraversableNode with two Function1 values, and kind 1 uses a SQLiteConnection with a DAO and an
 * entity. Any other kind calls createGiftCard on the ResourceRepository argument.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import androidx.compose.ui.node.TraversableNode;
import androidx.sqlite.SQLiteConnection;

import com.stripe.giftcards.GiftCardBrand;
import com.stripe.offlinemode.storage.OfflineAccountConfigDao_Impl;
import com.stripe.offlinemode.storage.OfflineAccountConfigEntity;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository;
import com.stripe.stripeterminal.internal.models.PaymentMethodData;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * Casts happen only in invoke, so objects of the wrong type fail there with
     * ClassCastException, not here.
     */
    public b_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0:
                return TextContextMenuModifierKt.a((Function1) this.b, (Function1) this.c, (TraversableNode) value);
            case 1:
                return OfflineAccountConfigDao_Impl.b((OfflineAccountConfigDao_Impl) this.b, (OfflineAccountConfigEntity) this.c, (SQLiteConnection) value);
            default:
                return ((ResourceRepository) value).createGiftCard((PaymentMethodData) this.b, (GiftCardBrand) this.c);
        }
    }
}
