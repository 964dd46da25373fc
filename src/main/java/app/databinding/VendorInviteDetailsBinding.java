/*
 * Binds a ContactDetails object to a vendor invite card. setContact, also reached through
 * setVariable with id 8, stores the contact, sets bit 1 in dirtyFlags and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the instance lock,
 * derives the name line, description, email, status line, avatar drawable and layout visibility
 * from the contact, and writes them to the views. One test, whether the portal status equals
 * onboarding_in_progress, picks the description, name suffix, drawable and visibility together.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.material.q1_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.model.contact.ContactDetails;

public final class VendorInviteDetailsBinding extends FooterBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final RobotoRegularTextView descriptionText;
    @NonNull
    public final RobotoRegularTextView emailText;
    @NonNull
    public final RobotoRegularTextView statusText;
    @NonNull
    public final RobotoMediumTextView nameText;
    public long dirtyFlags;

    public VendorInviteDetailsBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Ten slots are requested, covering indices 0 to 9 used by the private constructor and the
        // static id map.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    private VendorInviteDetailsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives slots 8 and 9 as buttons, slot 6 as an InsetAwareLinearLayout
        // and slot 1 as an ImageView.
        super(dataBindingComponent, view, (RobotoRegularButton) objArr[8], (RobotoRegularButton) objArr[9], (InsetAwareLinearLayout) objArr[6], (ImageView) objArr[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        // The root LinearLayout's tag is cleared, but the view is not kept in a field.
        linearLayout.setTag(null);
        this.nameText = (RobotoMediumTextView) objArr[2];
        this.nameText.setTag(null);
        this.descriptionText = (RobotoRegularTextView) objArr[3];
        this.descriptionText.setTag(null);
        this.emailText = (RobotoRegularTextView) objArr[4];
        this.emailText.setTag(null);
        RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) objArr[5];
        this.statusText = robotoRegularTextView;
        robotoRegularTextView.setTag(null);
        this.contactLayout.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setContact(@Nullable ContactDetails contactDetails) {
        this.contact = contactDetails;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies with id 8, the same id setVariable accepts for the contact.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        Drawable drawable;
        String str3;
        boolean z;
        String str4;
        String str5;
        String str6;
        boolean z2;
        int i;
        Context context;
        int i2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactDetails contactDetails = this.contact;
        // Mask 3 means the contact changed or a full refresh is pending. Otherwise every output
        // stays null, 0 or false, and the final mask check leaves the views untouched.
        if ((j & 3) != 0) {
            if (contactDetails != null) {
                String contact_name = contactDetails.getContact_name();
                String email = contactDetails.getEmail();
                String portalStatus = contactDetails.getPortalStatus();
                str3 = contactDetails.getCreatedByName();
                str2 = contactDetails.getCreatedDateFormatted();
                String str7 = contact_name;
                str = portalStatus;
                str6 = email;
                str5 = str7;
            } else {
                str2 = null;
                str3 = null;
                str6 = null;
                str5 = null;
                str = null;
            }
            // equalsIgnoreCase lets ONBOARDING_IN_PROGRESS match too. A null or different status
            // takes the invite branch.
            if (str != null) {
                z = str.equalsIgnoreCase("onboarding_in_progress");
            } else {
                z = false;
            }
            if ((j & 3) != 0) {
                if (z) {
                    j |= 2048;
                    j |= 128;
                    j |= 512;
                    j |= 32;
                } else {
                    j |= 1024;
                    j |= 64;
                    j |= 256;
                    j |= 16;
                }
            }
            // The created-by prefix is built here, before str3 is reused below for the name line.
            // With createdByName "Ann", q1_2.e receives "Ann" and " on ".
            String join = q1_2.e(str3, " on ");
            // Bit 8 is set when the formatted created date is null and bit 4 otherwise. Bit 8
            // later selects the raw date.
            if ((j & 3) != 0) {
                if (str2 == null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            } else {
                z2 = false;
            }
            if (z) {
                i = R.string.vendor_onboarding_details_description;
            } else {
                i = R.string.vendor_invite_details_description;
            }
            // The description comes from the onboarding resource when the status matched, and from
            // the invite resource otherwise.
            str4 = this.descriptionText.getResources().getString(i);
            String str8 = z ? " is being onboarded" : " is yet to accept your invite";
            // 8 and 0 are View.GONE and View.VISIBLE, so an onboarding contact hides contactLayout
            // and any other status shows it.
            int i3 = z ? 8 : 0;
            // A matching status uses the vendor_onboarded drawable; all other statuses use
            // vendor_onboarding.
            if (z) {
                context = this.avatarImage.getContext();
                i2 = R.drawable.vendor_onboarded;
            } else {
                context = this.avatarImage.getContext();
                i2 = R.drawable.vendor_onboarding;
            }
            drawable = AppCompatResources.getDrawable(context, i2);
            // str3 now becomes the name line: the contact name plus " is being onboarded" or " is
            // yet to accept your invite", passed to q1_2.e.
            str3 = q1_2.e(str5, str8);
            // From here i holds the visibility rather than a resource id, and str holds the
            // created-by prefix rather than the portal status.
            String str9 = join;
            i = i3;
            str = str9;
        } else {
            i = 0;
            str = null;
            str2 = null;
            drawable = null;
            str4 = null;
            str3 = null;
            str6 = null;
            z2 = false;
        }
        // Without a formatted created date, the raw created date is shown instead
        String str10 = ((j & 8) == 0 || contactDetails == null) ? null : contactDetails.getCreatedDate();
        // For a contact with no formatted date, bit 8 is set and z2 is true, so the prefix is
        // paired with getCreatedDate(). Otherwise it is paired with the formatted date.
        String join2 = (j & 3) != 0 ? q1_2.e(str, z2 ? str10 : str2) : null;
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str3);
            TextViewBindingAdapter.setText(this.descriptionText, str4);
            TextViewBindingAdapter.setText(this.emailText, str6);
            TextViewBindingAdapter.setText(this.statusText, join2);
            // Visibility is applied to contactLayout from the superclass, not to the root.
            this.contactLayout.setVisibility(i);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 rather than ORing, yet executeBindings still reads the
            // contact because its mask 3 includes bit 2.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 8 is handled; any other id returns false.
        if (8 == i) {
            setContact((ContactDetails) obj);
            return true;
        }
        return false;
    }

    static {
        // Slots 7, 8 and 9 are filled by id lookup: the root container and the cancel and resend
        // buttons. Slots 8 and 9 feed the first two superclass arguments.
        viewIdMap.put(R.id.vendor_invite_details_root_view, 7);
        viewIdMap.put(R.id.cancel_invite_btn, 8);
        viewIdMap.put(R.id.send_invite_again_btn, 9);
    }
}
