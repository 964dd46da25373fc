package androidx.compose.foundation.text.contextmenu.internal;

import android.content.Context;

import androidx.compose.foundation.border.BorderLogic;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.sqlite.SQLiteConnection;

import com.stripe.android.link.injection.NativeLinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.oauth.OAuthConsentViewModel;
import com.stripe.offlinemode.storage.OfflineReaderDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of four functions to three captured objects plus the invocation argument. The kind
 * sits third in the constructor, between the second and third objects, so argument order at call
 * sites must follow that layout.
 */
public final class t implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public t(Object first, Object second, int kind, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return DefaultTextContextMenuDropdownProvider_androidKt.j((TextContextMenuData) this.b, (Context) this.c, (TextContextMenuSession) this.d, (ContextMenuScope) obj);
            case 1:
                return ((OAuthConsentViewModel.Companion) null).a((NativeLinkComponent) this.b, (LinkAccount) this.c, (Function1) this.d, (CreationExtras) obj);
            case 2:
                // The two captured strings are passed in stored order ahead of the DAO. Swapping
                // them at construction changes which value the query sees.
                return OfflineReaderDao_Impl.e((String) this.b, (String) this.c, (OfflineReaderDao_Impl) this.d, (SQLiteConnection) obj);
            default:
                return BorderLogic.e((BorderLogic) this.b, (RoundRect) this.c, (Brush) this.d, (DrawScope) obj);
        }
    }
}
