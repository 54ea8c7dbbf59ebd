/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.databox;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import tmtemplate.Controller;

public class Databox_Combobox {

	/** An empty entry, then the given column of every row of the table. */
	public static void fillComboAusDatabox(Controller c, JComboBox combo, int tabelle, int variante, int spalte) {
		Vector<String> eintraege = new Vector<>();
		eintraege.add("");
		for (DataboxZeile zeile : c.getData().getTabelle(tabelle, variante).getZeilen()) {
			eintraege.add(zeile.get(spalte));
		}
		combo.setModel(new DefaultComboBoxModel<String>(eintraege));
	}
}
