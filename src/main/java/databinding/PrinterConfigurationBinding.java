/*
 * Binds the printer configuration layout. It holds a close button, a fetch-devices text, three
 * connection rows and a paper size card with three size rows, each row a LinearLayout with a
 * matching ImageView field. inflate builds the view tree and passes it to bind, which finds all
 * sixteen children in a fixed order before building the binding. The class only holds references
 * and links nothing, so which row image looks selected and what each row does on click are set by
 * the caller through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/printer_configuration.xml.
 */
public final class PrinterConfigurationBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts its argument to LinearLayout, so the tree passed in must have
     * a LinearLayout at its top.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The connection rows pair with their images by name only: bluetoothLayout with
     * bluetoothRadioBtn, usbLayout with usbRadioBtn, wifiLayout with wifiRadioBtn. No code here
     * ties a row to its image.
     */
    @NonNull
    public final LinearLayout bluetoothLayout;

    @NonNull
    public final ImageView bluetoothRadioBtn;

    /**
     * An ImageView rather than a Button, so a close action is attached as a click listener on the
     * image.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RobotoMediumTextView fetchDevices;

    /**
     * The paper size rows pair the same way: twoInchLayout with twoInchRadio, threeInchLayout with
     * threeInchRadio, fourInchLayout with fourInchRadio.
     */
    @NonNull
    public final LinearLayout fourInchLayout;

    @NonNull
    public final ImageView fourInchRadio;

    /**
     * An androidx CardView, so calls on it go through the CardView API, such as its radius or
     * elevation setters.
     */
    @NonNull
    public final CardView paperSizeCard;

    @NonNull
    public final RobotoMediumTextView paperSizeTitle;

    @NonNull
    public final LinearLayout threeInchLayout;

    @NonNull
    public final ImageView threeInchRadio;

    @NonNull
    public final LinearLayout twoInchLayout;

    @NonNull
    public final ImageView twoInchRadio;

    @NonNull
    public final LinearLayout usbLayout;

    @NonNull
    public final ImageView usbRadioBtn;

    @NonNull
    public final LinearLayout wifiLayout;

    @NonNull
    public final ImageView wifiRadioBtn;

    public PrinterConfigurationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bluetoothLayout, @NonNull ImageView bluetoothRadioBtn, @NonNull ImageView closeButton, @NonNull RobotoMediumTextView fetchDevices, @NonNull LinearLayout fourInchLayout, @NonNull ImageView fourInchRadio, @NonNull CardView paperSizeCard, @NonNull RobotoMediumTextView paperSizeTitle, @NonNull LinearLayout threeInchLayout, @NonNull ImageView threeInchRadio, @NonNull LinearLayout twoInchLayout, @NonNull ImageView twoInchRadio, @NonNull LinearLayout usbLayout, @NonNull ImageView usbRadioBtn, @NonNull LinearLayout wifiLayout, @NonNull ImageView wifiRadioBtn) {
        this.rootView = rootView;
        this.bluetoothLayout = bluetoothLayout;
        this.bluetoothRadioBtn = bluetoothRadioBtn;
        this.closeButton = closeButton;
        this.fetchDevices = fetchDevices;
        this.fourInchLayout = fourInchLayout;
        this.fourInchRadio = fourInchRadio;
        this.paperSizeCard = paperSizeCard;
        this.paperSizeTitle = paperSizeTitle;
        this.threeInchLayout = threeInchLayout;
        this.threeInchRadio = threeInchRadio;
        this.twoInchLayout = twoInchLayout;
        this.twoInchRadio = twoInchRadio;
        this.usbLayout = usbLayout;
        this.usbRadioBtn = usbRadioBtn;
        this.wifiLayout = wifiLayout;
        this.wifiRadioBtn = wifiRadioBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrinterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrinterConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. attachToParent true with a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.printer_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PrinterConfigurationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can read the id of the
        // lookup that failed.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the ids, and the first one missing stops the
            // rest. For example, if both close_button and wifi_layout are absent, the error names
            // close_button and wifi_layout is never tried.
            id = R.id.bluetooth_layout;
            LinearLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothLayout == null) {
                break missingId;
            }
            id = R.id.bluetooth_radio_btn;
            ImageView bluetoothRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothRadioBtn == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.fetch_devices;
            RobotoMediumTextView fetchDevices = ViewBindings.findChildViewById(rootView, id);
            if (fetchDevices == null) {
                break missingId;
            }
            id = R.id.four_inch_layout;
            LinearLayout fourInchLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourInchLayout == null) {
                break missingId;
            }
            id = R.id.four_inch_radio;
            ImageView fourInchRadio = ViewBindings.findChildViewById(rootView, id);
            if (fourInchRadio == null) {
                break missingId;
            }
            id = R.id.paper_size_card;
            CardView paperSizeCard = ViewBindings.findChildViewById(rootView, id);
            if (paperSizeCard == null) {
                break missingId;
            }
            id = R.id.paper_size_title;
            RobotoMediumTextView paperSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (paperSizeTitle == null) {
                break missingId;
            }
            id = R.id.three_inch_layout;
            LinearLayout threeInchLayout = ViewBindings.findChildViewById(rootView, id);
            if (threeInchLayout == null) {
                break missingId;
            }
            id = R.id.three_inch_radio;
            ImageView threeInchRadio = ViewBindings.findChildViewById(rootView, id);
            if (threeInchRadio == null) {
                break missingId;
            }
            id = R.id.two_inch_layout;
            LinearLayout twoInchLayout = ViewBindings.findChildViewById(rootView, id);
            if (twoInchLayout == null) {
                break missingId;
            }
            id = R.id.two_inch_radio;
            ImageView twoInchRadio = ViewBindings.findChildViewById(rootView, id);
            if (twoInchRadio == null) {
                break missingId;
            }
            id = R.id.usb_layout;
            LinearLayout usbLayout = ViewBindings.findChildViewById(rootView, id);
            if (usbLayout == null) {
                break missingId;
            }
            id = R.id.usb_radio_btn;
            ImageView usbRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (usbRadioBtn == null) {
                break missingId;
            }
            id = R.id.wifi_layout;
            LinearLayout wifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiLayout == null) {
                break missingId;
            }
            id = R.id.wifi_radio_btn;
            ImageView wifiRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (wifiRadioBtn == null) {
                break missingId;
            }
            // All sixteen lookups succeeded. The arguments must follow the constructor's parameter
            // order exactly: seven are ImageViews and six are LinearLayouts, so two swapped
            // arguments of the same type would still compile but bind the wrong views.
            return new PrinterConfigurationBinding((LinearLayout) rootView, bluetoothLayout, bluetoothRadioBtn, closeButton, fetchDevices, fourInchLayout, fourInchRadio, paperSizeCard, paperSizeTitle, threeInchLayout, threeInchRadio, twoInchLayout, twoInchRadio, usbLayout, usbRadioBtn, wifiLayout, wifiRadioBtn);
        }
        // The message ends with the failing id's full resource name in package:id/entry form, for
        // example ending in id/usb_layout when that row is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
