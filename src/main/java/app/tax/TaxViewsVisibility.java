/*
 * Holds an immutable set of 36 boolean flags for tax-related views and compares instances on every
 * one of them. Four constructors build it: the no-argument one yields all false, the 15-flag one
 * clears any flag whose mask bit is set, the 23-flag one fills the first block and leaves the
 * expense block false, and the full one sets all 36. Bit i of either mask stands for the i-th
 * parameter of the 23-flag constructor, counting from 0. Because every field is final, the static
 * copy method derives a changed instance from an existing one.
 */
package app.tax;

import androidx.camera.camera2.internal.p0_2;
import androidx.compose.animation.k;
import androidx.compose.foundation.gestures.x0_2;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class TaxViewsVisibility {

    /**
     * Bit 20 (1048576) in copy's mask; declared first but placed 21st in the 23-flag constructor,
     * and the mask constructor always leaves it false.
     */
    public final boolean shouldSetReferenceNumberAsMandatory;

    /**
     * Bit 21 (2097152) in copy's mask; the mask constructor always leaves it false.
     */
    public final boolean shouldRetainSameSupplyStates;

    /**
     * Bit 22 (4194304), the highest bit either mask reads; the mask constructor always leaves it
     * false.
     */
    public final boolean shouldValidateTaxRegNo;

    /**
     * Bit 0 (1) in both masks, and the first parameter of every constructor that takes flags.
     */
    public final boolean canShowReverseCharge;

    /**
     * Bit 1 (2) in both masks.
     */
    public final boolean canShowTaxInclusiveExclusive;

    /**
     * Bit 2 (4) in both masks.
     */
    public final boolean canShowTax;

    /**
     * Bit 3 (8) in both masks.
     */
    public final boolean canShowTaxRegistrationNumber;

    /**
     * Bit 4 (16) in both masks.
     */
    public final boolean canShowTaxCategory;

    /**
     * Bit 5 (32) in both masks.
     */
    public final boolean canShowTaxExemptions;

    /**
     * Bit 6 (64) in both masks.
     */
    public final boolean canShowTaxTreatment;

    /**
     * Bit 7 (128) in both masks.
     */
    public final boolean canShowExpenseType;

    /**
     * Bit 8 (256) in both masks; the last of the nine flags the mask constructor takes in unbroken
     * order.
     */
    public final boolean canShowCapitalAsset;

    /**
     * Bit 9 (512) in copy's mask only; the mask constructor has no parameter for it and sets it
     * false, so bit 512 has no effect there.
     */
    public final boolean canDisableTaxTreatment;

    /**
     * Bit 10 (1024) in both masks; the mask constructor's tenth boolean lands here, skipping
     * canDisableTaxTreatment.
     */
    public final boolean canDisableTax;

    /**
     * Bit 11 (2048) in copy's mask only; the mask constructor sets it false and never reads bit
     * 2048.
     */
    public final boolean canApplyDRC;

    /**
     * Bit 12 (4096) in both masks.
     */
    public final boolean canShowReverseChargeInfo;

    /**
     * Bit 13 (8192) in both masks.
     */
    public final boolean canShowPlaceOfSupply;

    /**
     * Bit 14 (16384) in copy's mask only; the mask constructor sets it false and never reads bit
     * 16384.
     */
    public final boolean canDisablePlaceOfSupply;

    /**
     * Bit 15 (32768) in both masks.
     */
    public final boolean canShowSourceOfSupply;

    /**
     * Bit 16 (65536) in both masks.
     */
    public final boolean canShowDestinationOfSupply;

    /**
     * Bit 17 (131072) in both masks, and the last flag the mask constructor takes.
     */
    public final boolean canShowHsnOrSac;

    /**
     * Bit 18 (262144) in copy's mask; the mask constructor always leaves it false.
     */
    public final boolean shouldSetTaxAsMandatory;

    /**
     * Bit 19 (524288) in copy's mask; the mask constructor always leaves it false.
     */
    public final boolean canChangeToHsnCodeLabel;

    /*
     * The expense line item's own flags (TDS/TCS sections, ITC eligibility, exemption code, report
     * tax, labour tax treatment, product type, exemption status, tax label, cess, end of life,
     * mileage menu). Only the 35-flag constructor and the Kotlin builders beside this class set
     * them; the 23-flag forms leave them false.
     */
    public final boolean canShowTDSLayout;

    /**
     * No mask bit reaches the expense flags or isGoodsProductType; copy always takes them
     * unchanged from the original.
     */
    public final boolean canShowTCSLayout;

    public final boolean canShowItcEligibility;

    public final boolean canShowTaxExemptionCode;

    public final boolean canShowReportTax;

    public final boolean canShowLabourTaxTreatment;

    public final boolean canShowProductType;

    public final boolean canShowTaxExemptionStatus;

    public final boolean canShowTaxLabel;

    public final boolean canShowCess;

    public final boolean canShowEndOfLife;

    public final boolean canShowMileage;

    /** The expense form's flag: the expense's product type is goods (or capital goods). */
    public final boolean isGoodsProductType;


    /**
     * Mask 8388607 is 2^23 - 1, so all 23 bits are set and every passed false is overridden
     * anyway; the result has all 36 flags false.
     */
    public TaxViewsVisibility() {
        this(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 8388607);
    }

    // Each flag whose bit is set in mask falls back to false; the flags not taken here are always false.
    public TaxViewsVisibility(boolean canShowReverseCharge, boolean canShowTaxInclusiveExclusive, boolean canShowTax, boolean canShowTaxRegistrationNumber, boolean canShowTaxCategory, boolean canShowTaxExemptions, boolean canShowTaxTreatment, boolean canShowExpenseType, boolean canShowCapitalAsset, boolean canDisableTax, boolean canShowReverseChargeInfo, boolean canShowPlaceOfSupply, boolean canShowSourceOfSupply, boolean canShowDestinationOfSupply, boolean canShowHsnOrSac, int mask) {
        // The 15 booleans fill the 23 positions in order; the three gaps (positions 9, 11 and 14)
        // and the last five positions get a literal false. Example: mask 4 with canShowTax true
        // gives canShowTax false while the other given values pass through, and mask 0 keeps every
        // given value.
        this((mask & 1) != 0 ? false : canShowReverseCharge, (mask & 2) != 0 ? false : canShowTaxInclusiveExclusive, (mask & 4) != 0 ? false : canShowTax, (mask & 8) != 0 ? false : canShowTaxRegistrationNumber, (mask & 16) != 0 ? false : canShowTaxCategory, (mask & 32) != 0 ? false : canShowTaxExemptions, (mask & 64) != 0 ? false : canShowTaxTreatment, (mask & 128) != 0 ? false : canShowExpenseType, (mask & 256) != 0 ? false : canShowCapitalAsset, false, (mask & 1024) != 0 ? false : canDisableTax, false, (mask & 4096) != 0 ? false : canShowReverseChargeInfo, (mask & 8192) != 0 ? false : canShowPlaceOfSupply, false, (32768 & mask) != 0 ? false : canShowSourceOfSupply, (65536 & mask) != 0 ? false : canShowDestinationOfSupply, (mask & 131072) != 0 ? false : canShowHsnOrSac, false, false, false, false, false);
    }

    /**
     * This parameter order fixes the bit numbering both masks use, so reordering the parameters
     * would silently shift which flag each mask bit affects.
     */
    public TaxViewsVisibility(boolean canShowReverseCharge, boolean canShowTaxInclusiveExclusive, boolean canShowTax, boolean canShowTaxRegistrationNumber, boolean canShowTaxCategory, boolean canShowTaxExemptions, boolean canShowTaxTreatment, boolean canShowExpenseType, boolean canShowCapitalAsset, boolean canDisableTaxTreatment, boolean canDisableTax, boolean canApplyDRC, boolean canShowReverseChargeInfo, boolean canShowPlaceOfSupply, boolean canDisablePlaceOfSupply, boolean canShowSourceOfSupply, boolean canShowDestinationOfSupply, boolean canShowHsnOrSac, boolean shouldSetTaxAsMandatory, boolean canChangeToHsnCodeLabel, boolean shouldSetReferenceNumberAsMandatory, boolean shouldRetainSameSupplyStates, boolean shouldValidateTaxRegNo) {
        this.canShowReverseCharge = canShowReverseCharge;
        this.canShowTaxInclusiveExclusive = canShowTaxInclusiveExclusive;
        this.canShowTax = canShowTax;
        this.canShowTaxRegistrationNumber = canShowTaxRegistrationNumber;
        this.canShowTaxCategory = canShowTaxCategory;
        this.canShowTaxExemptions = canShowTaxExemptions;
        this.canShowTaxTreatment = canShowTaxTreatment;
        this.canShowExpenseType = canShowExpenseType;
        this.canShowCapitalAsset = canShowCapitalAsset;
        this.canDisableTaxTreatment = canDisableTaxTreatment;
        this.canDisableTax = canDisableTax;
        this.canApplyDRC = canApplyDRC;
        this.canShowReverseChargeInfo = canShowReverseChargeInfo;
        this.canShowPlaceOfSupply = canShowPlaceOfSupply;
        this.canDisablePlaceOfSupply = canDisablePlaceOfSupply;
        this.canShowSourceOfSupply = canShowSourceOfSupply;
        this.canShowDestinationOfSupply = canShowDestinationOfSupply;
        this.canShowHsnOrSac = canShowHsnOrSac;
        this.shouldSetTaxAsMandatory = shouldSetTaxAsMandatory;
        this.canChangeToHsnCodeLabel = canChangeToHsnCodeLabel;
        this.shouldSetReferenceNumberAsMandatory = shouldSetReferenceNumberAsMandatory;
        this.shouldRetainSameSupplyStates = shouldRetainSameSupplyStates;
        this.shouldValidateTaxRegNo = shouldValidateTaxRegNo;
        // The expense block is assigned explicitly because a final field must be definitely
        // assigned in every constructor.
        this.canShowTDSLayout = false;
        this.canShowTCSLayout = false;
        this.canShowItcEligibility = false;
        this.canShowTaxExemptionCode = false;
        this.canShowReportTax = false;
        this.canShowLabourTaxTreatment = false;
        this.canShowProductType = false;
        this.canShowTaxExemptionStatus = false;
        this.canShowTaxLabel = false;
        this.canShowCess = false;
        this.canShowEndOfLife = false;
        this.canShowMileage = false;
        this.isGoodsProductType = false;
    }

    /** All 23 flags followed by the expense line item's 12 and the expense form's product type flag, assigned as given. */
    public TaxViewsVisibility(boolean canShowReverseCharge, boolean canShowTaxInclusiveExclusive, boolean canShowTax, boolean canShowTaxRegistrationNumber, boolean canShowTaxCategory, boolean canShowTaxExemptions, boolean canShowTaxTreatment, boolean canShowExpenseType, boolean canShowCapitalAsset, boolean canDisableTaxTreatment, boolean canDisableTax, boolean canApplyDRC, boolean canShowReverseChargeInfo, boolean canShowPlaceOfSupply, boolean canDisablePlaceOfSupply, boolean canShowSourceOfSupply, boolean canShowDestinationOfSupply, boolean canShowHsnOrSac, boolean shouldSetTaxAsMandatory, boolean canChangeToHsnCodeLabel, boolean shouldSetReferenceNumberAsMandatory, boolean shouldRetainSameSupplyStates, boolean shouldValidateTaxRegNo, boolean canShowTDSLayout, boolean canShowTCSLayout, boolean canShowItcEligibility, boolean canShowTaxExemptionCode, boolean canShowReportTax, boolean canShowLabourTaxTreatment, boolean canShowProductType, boolean canShowTaxExemptionStatus, boolean canShowTaxLabel, boolean canShowCess, boolean canShowEndOfLife, boolean canShowMileage, boolean isGoodsProductType) {
        this.canShowReverseCharge = canShowReverseCharge;
        this.canShowTaxInclusiveExclusive = canShowTaxInclusiveExclusive;
        this.canShowTax = canShowTax;
        this.canShowTaxRegistrationNumber = canShowTaxRegistrationNumber;
        this.canShowTaxCategory = canShowTaxCategory;
        this.canShowTaxExemptions = canShowTaxExemptions;
        this.canShowTaxTreatment = canShowTaxTreatment;
        this.canShowExpenseType = canShowExpenseType;
        this.canShowCapitalAsset = canShowCapitalAsset;
        this.canDisableTaxTreatment = canDisableTaxTreatment;
        this.canDisableTax = canDisableTax;
        this.canApplyDRC = canApplyDRC;
        this.canShowReverseChargeInfo = canShowReverseChargeInfo;
        this.canShowPlaceOfSupply = canShowPlaceOfSupply;
        this.canDisablePlaceOfSupply = canDisablePlaceOfSupply;
        this.canShowSourceOfSupply = canShowSourceOfSupply;
        this.canShowDestinationOfSupply = canShowDestinationOfSupply;
        this.canShowHsnOrSac = canShowHsnOrSac;
        this.shouldSetTaxAsMandatory = shouldSetTaxAsMandatory;
        this.canChangeToHsnCodeLabel = canChangeToHsnCodeLabel;
        this.shouldSetReferenceNumberAsMandatory = shouldSetReferenceNumberAsMandatory;
        this.shouldRetainSameSupplyStates = shouldRetainSameSupplyStates;
        this.shouldValidateTaxRegNo = shouldValidateTaxRegNo;
        this.canShowTDSLayout = canShowTDSLayout;
        this.canShowTCSLayout = canShowTCSLayout;
        this.canShowItcEligibility = canShowItcEligibility;
        this.canShowTaxExemptionCode = canShowTaxExemptionCode;
        this.canShowReportTax = canShowReportTax;
        this.canShowLabourTaxTreatment = canShowLabourTaxTreatment;
        this.canShowProductType = canShowProductType;
        this.canShowTaxExemptionStatus = canShowTaxExemptionStatus;
        this.canShowTaxLabel = canShowTaxLabel;
        this.canShowCess = canShowCess;
        this.canShowEndOfLife = canShowEndOfLife;
        this.canShowMileage = canShowMileage;
        this.isGoodsProductType = isGoodsProductType;
    }

    // Copies the given instance; each flag whose bit is set in mask is taken from the original.
    public static TaxViewsVisibility copy(TaxViewsVisibility taxViewsVisibility, boolean canShowReverseCharge, boolean canShowTaxInclusiveExclusive, boolean canShowTax, boolean canShowTaxRegistrationNumber, boolean canShowTaxCategory, boolean canShowTaxExemptions, boolean canShowTaxTreatment, boolean canShowExpenseType, boolean canShowCapitalAsset, boolean canDisableTaxTreatment, boolean canDisableTax, boolean canApplyDRC, boolean canShowReverseChargeInfo, boolean canShowPlaceOfSupply, boolean canDisablePlaceOfSupply, boolean canShowSourceOfSupply, boolean canShowDestinationOfSupply, boolean canShowHsnOrSac, boolean shouldSetTaxAsMandatory, boolean canChangeToHsnCodeLabel, boolean shouldSetReferenceNumberAsMandatory, boolean shouldRetainSameSupplyStates, boolean shouldValidateTaxRegNo, int mask) {
        // The mask works opposite to the constructor's: a set bit keeps the original's value
        // instead of forcing false, and a clear bit takes the argument. Example: mask 8388603 (all
        // 23 bits except 4) with canShowTax true yields the original with only canShowTax set to
        // true, and mask 0 uses every argument. Bits above 4194304 are never read. Since the
        // expense fields are read unconditionally, a null original always throws
        // NullPointerException.
        return new TaxViewsVisibility((mask & 1) != 0 ? taxViewsVisibility.canShowReverseCharge : canShowReverseCharge, (mask & 2) != 0 ? taxViewsVisibility.canShowTaxInclusiveExclusive : canShowTaxInclusiveExclusive, (mask & 4) != 0 ? taxViewsVisibility.canShowTax : canShowTax, (mask & 8) != 0 ? taxViewsVisibility.canShowTaxRegistrationNumber : canShowTaxRegistrationNumber, (mask & 16) != 0 ? taxViewsVisibility.canShowTaxCategory : canShowTaxCategory, (mask & 32) != 0 ? taxViewsVisibility.canShowTaxExemptions : canShowTaxExemptions, (mask & 64) != 0 ? taxViewsVisibility.canShowTaxTreatment : canShowTaxTreatment, (mask & 128) != 0 ? taxViewsVisibility.canShowExpenseType : canShowExpenseType, (mask & 256) != 0 ? taxViewsVisibility.canShowCapitalAsset : canShowCapitalAsset, (mask & 512) != 0 ? taxViewsVisibility.canDisableTaxTreatment : canDisableTaxTreatment, (mask & 1024) != 0 ? taxViewsVisibility.canDisableTax : canDisableTax, (mask & 2048) != 0 ? taxViewsVisibility.canApplyDRC : canApplyDRC, (mask & 4096) != 0 ? taxViewsVisibility.canShowReverseChargeInfo : canShowReverseChargeInfo, (mask & 8192) != 0 ? taxViewsVisibility.canShowPlaceOfSupply : canShowPlaceOfSupply, (mask & 16384) != 0 ? taxViewsVisibility.canDisablePlaceOfSupply : canDisablePlaceOfSupply, (32768 & mask) != 0 ? taxViewsVisibility.canShowSourceOfSupply : canShowSourceOfSupply, (65536 & mask) != 0 ? taxViewsVisibility.canShowDestinationOfSupply : canShowDestinationOfSupply, (131072 & mask) != 0 ? taxViewsVisibility.canShowHsnOrSac : canShowHsnOrSac, (262144 & mask) != 0 ? taxViewsVisibility.shouldSetTaxAsMandatory : shouldSetTaxAsMandatory, (524288 & mask) != 0 ? taxViewsVisibility.canChangeToHsnCodeLabel : canChangeToHsnCodeLabel, (1048576 & mask) != 0 ? taxViewsVisibility.shouldSetReferenceNumberAsMandatory : shouldSetReferenceNumberAsMandatory, (2097152 & mask) != 0 ? taxViewsVisibility.shouldRetainSameSupplyStates : shouldRetainSameSupplyStates, (mask & 4194304) != 0 ? taxViewsVisibility.shouldValidateTaxRegNo : shouldValidateTaxRegNo, taxViewsVisibility.canShowTDSLayout, taxViewsVisibility.canShowTCSLayout, taxViewsVisibility.canShowItcEligibility, taxViewsVisibility.canShowTaxExemptionCode, taxViewsVisibility.canShowReportTax, taxViewsVisibility.canShowLabourTaxTreatment, taxViewsVisibility.canShowProductType, taxViewsVisibility.canShowTaxExemptionStatus, taxViewsVisibility.canShowTaxLabel, taxViewsVisibility.canShowCess, taxViewsVisibility.canShowEndOfLife, taxViewsVisibility.canShowMileage, taxViewsVisibility.isGoodsProductType);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Identity shortcut; instanceof then rejects null and any other type, so equals(null) is
        // false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaxViewsVisibility)) {
            return false;
        }
        TaxViewsVisibility taxViewsVisibility = (TaxViewsVisibility) other;
        // All 36 fields must match and none is skipped, so two instances that differ only in
        // isGoodsProductType are unequal.
        return this.canShowReverseCharge == taxViewsVisibility.canShowReverseCharge && this.canShowTaxInclusiveExclusive == taxViewsVisibility.canShowTaxInclusiveExclusive && this.canShowTax == taxViewsVisibility.canShowTax && this.canShowTaxRegistrationNumber == taxViewsVisibility.canShowTaxRegistrationNumber && this.canShowTaxCategory == taxViewsVisibility.canShowTaxCategory && this.canShowTaxExemptions == taxViewsVisibility.canShowTaxExemptions && this.canShowTaxTreatment == taxViewsVisibility.canShowTaxTreatment && this.canShowExpenseType == taxViewsVisibility.canShowExpenseType && this.canShowCapitalAsset == taxViewsVisibility.canShowCapitalAsset && this.canDisableTaxTreatment == taxViewsVisibility.canDisableTaxTreatment && this.canDisableTax == taxViewsVisibility.canDisableTax && this.canApplyDRC == taxViewsVisibility.canApplyDRC && this.canShowReverseChargeInfo == taxViewsVisibility.canShowReverseChargeInfo && this.canShowPlaceOfSupply == taxViewsVisibility.canShowPlaceOfSupply && this.canDisablePlaceOfSupply == taxViewsVisibility.canDisablePlaceOfSupply && this.canShowSourceOfSupply == taxViewsVisibility.canShowSourceOfSupply && this.canShowDestinationOfSupply == taxViewsVisibility.canShowDestinationOfSupply && this.canShowHsnOrSac == taxViewsVisibility.canShowHsnOrSac && this.shouldSetTaxAsMandatory == taxViewsVisibility.shouldSetTaxAsMandatory && this.canChangeToHsnCodeLabel == taxViewsVisibility.canChangeToHsnCodeLabel && this.shouldSetReferenceNumberAsMandatory == taxViewsVisibility.shouldSetReferenceNumberAsMandatory && this.shouldRetainSameSupplyStates == taxViewsVisibility.shouldRetainSameSupplyStates && this.shouldValidateTaxRegNo == taxViewsVisibility.shouldValidateTaxRegNo
                // The expense line item's flags count too.
                && this.canShowTDSLayout == taxViewsVisibility.canShowTDSLayout && this.canShowTCSLayout == taxViewsVisibility.canShowTCSLayout && this.canShowItcEligibility == taxViewsVisibility.canShowItcEligibility && this.canShowTaxExemptionCode == taxViewsVisibility.canShowTaxExemptionCode && this.canShowReportTax == taxViewsVisibility.canShowReportTax && this.canShowLabourTaxTreatment == taxViewsVisibility.canShowLabourTaxTreatment && this.canShowProductType == taxViewsVisibility.canShowProductType && this.canShowTaxExemptionStatus == taxViewsVisibility.canShowTaxExemptionStatus && this.canShowTaxLabel == taxViewsVisibility.canShowTaxLabel && this.canShowCess == taxViewsVisibility.canShowCess && this.canShowEndOfLife == taxViewsVisibility.canShowEndOfLife && this.canShowMileage == taxViewsVisibility.canShowMileage && this.isGoodsProductType == taxViewsVisibility.isGoodsProductType;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode starts at 1 and, for each of the 13 expense flags in turn, computes 31 *
        // result + (flag ? 1231 : 1237), wrapping on int overflow; a single false would give 31 +
        // 1237 = 1268.
        int expenseFlags = java.util.Arrays.hashCode(new boolean[]{this.canShowTDSLayout, this.canShowTCSLayout, this.canShowItcEligibility, this.canShowTaxExemptionCode, this.canShowReportTax, this.canShowLabourTaxTreatment, this.canShowProductType, this.canShowTaxExemptionStatus, this.canShowTaxLabel, this.canShowCess, this.canShowEndOfLife, this.canShowMileage, this.isGoodsProductType});
        // The expense hash is multiplied by 31 and added to a value built from the first 23 flags,
        // which starts at Boolean.hashCode(canShowReverseCharge) * 31 and passes the other flags
        // through nested k.b calls with 31, while shouldValidateTaxRegNo is added outside them.
        // hashCode reads only fields that equals compares, so a new field must go into both
        // methods to keep equal instances at equal hashes.
        return 31 * expenseFlags + Boolean.hashCode(this.shouldValidateTaxRegNo) + k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(k.b(Boolean.hashCode(this.canShowReverseCharge) * 31, 31, this.canShowTaxInclusiveExclusive), 31, this.canShowTax), 31, this.canShowTaxRegistrationNumber), 31, this.canShowTaxCategory), 31, this.canShowTaxExemptions), 31, this.canShowTaxTreatment), 31, this.canShowExpenseType), 31, this.canShowCapitalAsset), 31, this.canDisableTaxTreatment), 31, this.canDisableTax), 31, this.canApplyDRC), 31, this.canShowReverseChargeInfo), 31, this.canShowPlaceOfSupply), 31, this.canDisablePlaceOfSupply), 31, this.canShowSourceOfSupply), 31, this.canShowDestinationOfSupply), 31, this.canShowHsnOrSac), 31, this.shouldSetTaxAsMandatory), 31, this.canChangeToHsnCodeLabel), 31, this.shouldSetReferenceNumberAsMandatory), 31, this.shouldRetainSameSupplyStates);
    }

    @Override
    @NotNull
    public final String toString() {
        // Labels and values are passed only for the first 23 flags, in constructor order; none of
        // the 13 expense fields is passed, so instances that differ only there produce the same
        // text.
        StringBuilder sb = p0_2.b("TaxViewsVisibility(canShowReverseCharge=", ", canShowTaxInclusiveExclusive=", ", canShowTax=", this.canShowReverseCharge, this.canShowTaxInclusiveExclusive);
        x0_2.e(sb, this.canShowTax, ", canShowTaxRegistrationNumber=", this.canShowTaxRegistrationNumber, ", canShowTaxCategory=");
        x0_2.e(sb, this.canShowTaxCategory, ", canShowTaxExemptions=", this.canShowTaxExemptions, ", canShowTaxTreatment=");
        x0_2.e(sb, this.canShowTaxTreatment, ", canShowExpenseType=", this.canShowExpenseType, ", canShowCapitalAsset=");
        x0_2.e(sb, this.canShowCapitalAsset, ", canDisableTaxTreatment=", this.canDisableTaxTreatment, ", canDisableTax=");
        x0_2.e(sb, this.canDisableTax, ", canApplyDRC=", this.canApplyDRC, ", canShowReverseChargeInfo=");
        x0_2.e(sb, this.canShowReverseChargeInfo, ", canShowPlaceOfSupply=", this.canShowPlaceOfSupply, ", canDisablePlaceOfSupply=");
        x0_2.e(sb, this.canDisablePlaceOfSupply, ", canShowSourceOfSupply=", this.canShowSourceOfSupply, ", canShowDestinationOfSupply=");
        x0_2.e(sb, this.canShowDestinationOfSupply, ", canShowHsnOrSac=", this.canShowHsnOrSac, ", shouldSetTaxAsMandatory=");
        x0_2.e(sb, this.shouldSetTaxAsMandatory, ", canChangeToHsnCodeLabel=", this.canChangeToHsnCodeLabel, ", shouldSetReferenceNumberAsMandatory=");
        x0_2.e(sb, this.shouldSetReferenceNumberAsMandatory, ", shouldRetainSameSupplyStates=", this.shouldRetainSameSupplyStates, ", shouldValidateTaxRegNo=");
        sb.append(this.shouldValidateTaxRegNo);
        sb.append(")");
        return sb.toString();
    }
}
