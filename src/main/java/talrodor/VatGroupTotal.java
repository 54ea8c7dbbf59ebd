/*
 * Holds one VAT rate and the VAT summed for that rate, both as TmBetrag, through plain getters and
 * setters.
 */
package talrodor;

import tmtemplate.tmUtils.TmBetrag;

/** The VAT sum of one VAT rate. */
public class VatGroupTotal {

	private TmBetrag vatRate;
	private TmBetrag vatSum;

	public TmBetrag getVatRate() {
		return vatRate;
	}

	public void setVatRate(TmBetrag vatRate) {
		this.vatRate = vatRate;
	}

	public TmBetrag getVatSum() {
		return vatSum;
	}

	public void setVatSum(TmBetrag vatSum) {
		this.vatSum = vatSum;
	}
}
