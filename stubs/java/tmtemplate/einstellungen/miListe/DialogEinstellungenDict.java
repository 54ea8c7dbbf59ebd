/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * A modal dialog listing the rows of a settings panel's table. The row the user picks (double
 * click or OK) is handed to the listener and the dialog closes.
 */
public class DialogEinstellungenDict extends JDialog {

	private final PE_TAB tab;
	private final IListener listener;

	public DialogEinstellungenDict(Controller c, PE_TAB tab, IListener listener) {
		this.tab = tab;
		this.listener = listener;
		setModal(true);
		setTitle(c.s("auswaehlen..."));
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> auswaehlen());
		tab.table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					auswaehlen();
				}
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		add(tab, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		setSize(tab.config.getDialogSize());
		setLocationRelativeTo(null);
	}

	private void auswaehlen() {
		DataboxZeile zeile = tab.getSelectedZeile();
		if (zeile != null) {
			listener.updateListener(zeile);
			dispose();
		}
	}
}
