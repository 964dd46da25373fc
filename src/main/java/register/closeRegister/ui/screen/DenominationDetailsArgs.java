package register.closeRegister.ui.screen;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reads the denomination details list from a bundle.
 */
public final class DenominationDetailsArgs {

    public static Serializable getDenominationDetails(Bundle bundle) {
        // The typed lookup needs API 33 or later. A missing key returns null.
        return bundle.getSerializable("denomination_details", ArrayList.class);
    }
}
