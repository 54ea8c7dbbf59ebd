package talrodor.lieferschein;

import talrodor.VatGroupTotal;

/** The VAT sum of one VAT rate, as DeliveryNotePanel creates it. */
final class VatRateTotal extends VatGroupTotal {

	VatRateTotal(DeliveryNotePanel panel, byte kind) {
	}
}
