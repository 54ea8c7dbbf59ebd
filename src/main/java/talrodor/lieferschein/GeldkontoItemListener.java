/*
 * Keeps the read-only money account field in step with the account combo by finding the chosen
 * value in column 5 of the account table.
 */
package talrodor.lieferschein;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;

final class GeldkontoItemListener implements ItemListener {

	private PaymentDataPanel panel;

	GeldkontoItemListener(PaymentDataPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		// Ignores combo changes made by the select methods, which turn updating off around their
		// own change.
		if (panel.updating) {
			// Cleared first, so a value that matches no row leaves the field empty.
			panel.geldkontoField.setText("");

			String value = TmUtils.getComboValue(panel.geldkontoCombo);

			for (DataboxZeile zeile : panel.c.getData().getTabelle(10012, 1).getZeilen()) {
				if (zeile.get(5).equals(value)) {
					panel.selectGeldkonto(zeile);
					break;
				}
			}
		}
	}
}
