package androidx.camera.core.impl.utils;

import android.animation.ValueAnimator;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.invoice.util.AppUtils;
import com.zoho.invoice.util.InvoiceUtil;

import java.util.ArrayList;

import app.dialog.ButtonClickListener;

/**
 * Moves the view vertically to the animator's current value on each update.
 */
public final class a_2 {
    // Same update as Material's MultiViewUpdateListener translationY listener (its Listener type
    // is package-private there, so this is a plain method).
    public void b(ValueAnimator valueAnimator, View view) {
        // The animated value must be a Float, or this cast throws ClassCastException.
        view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * The invoiceUtil argument is never read; the result depends only on the app-context settings.
     */
    public static Boolean c(InvoiceUtil invoiceUtil) {
        return AppUtils.isFlagEnabled(AppUtils.getAppPreferences(InvoiceUtil.getAppContext()));
    }

    /**
     * Appends to the caller's builder, so sb keeps text and suffix afterwards, and the result is the
     * whole builder, not just the two parts.
     */
    public static String e(StringBuilder sb, String text, char suffix) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }

    public static String d(String text, char suffix) {
        return text + suffix;
    }

    /**
     * Adds one parceled item to arrayList and returns i + i2, e.g. 3 and 1 give 4.
     */
    public static int a(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int i, int i2) {
        arrayList.add(creator.createFromParcel(parcel));
        return i + i2;
    }

    public static void f(AlertDialog alertDialog, int whichButton, String text) {
        alertDialog.setButton(whichButton, text, new ButtonClickListener());
    }
}
