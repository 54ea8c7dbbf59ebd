/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/** The list of a settings panel's table: one line a row, the configured columns. */
public class PE_TAB extends JPanel {

	final PanelEinstellungListeConfig config;
	final JTable table;
	private final List<DataboxZeile> zeilen;

	public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail panel, InterfacePanel_Edit parent) {
		super(new BorderLayout());
		config = panel.getConfig();
		zeilen = c.getData().getTabelle(config.getTabelle(), config.getTabellenVariante()).getZeilen();
		DefaultTableModel model = new DefaultTableModel(0, config.getSpalten().length) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		for (DataboxZeile zeile : zeilen) {
			Object[] werte = new Object[config.getSpalten().length];
			for (int i = 0; i < werte.length; i++) {
				werte[i] = zeile.get(config.getSpalten()[i]);
			}
			model.addRow(werte);
		}
		table = new JTable(model);
		table.setTableHeader(null);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		add(new JScrollPane(table));
	}

	/** The selected row, null for none. */
	DataboxZeile getSelectedZeile() {
		int i = table.getSelectedRow();
		return i < 0 ? null : zeilen.get(i);
	}
}
