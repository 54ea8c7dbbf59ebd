package talrodor.lieferschein;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Receives the row chosen in the money account dialog and selects it in the panel.
 */
final class GeldkontoSelectListener implements IListener {

	private PaymentDataPanel panel;

	GeldkontoSelectListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void updateListener(Object obj) {
		// The chosen row arrives as an Object. Anything other than a DataboxZeile throws
		// ClassCastException.
		panel.selectGeldkonto((DataboxZeile) obj);
	}
}
