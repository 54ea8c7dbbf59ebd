/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

/** Which table and columns a settings list shows, and how. */
public class PanelEinstellungListeConfig {

	private final int tabelle;
	private final int[] spalten;
	private int tabellenVariante;
	private Dimension dialogSize = new Dimension(500, 500);

	public PanelEinstellungListeConfig(int tabelle, int... spalten) {
		this.tabelle = tabelle;
		this.spalten = spalten;
	}

	/** The stand-in's list has no detail pane, so there is nothing to hide. */
	public void setPanelDetailHide(boolean hide) {
	}

	public void setTabellenVariante(int variante) {
		tabellenVariante = variante;
	}

	public void setDialogSize(Dimension size) {
		dialogSize = size;
	}

	int getTabelle() {
		return tabelle;
	}

	int[] getSpalten() {
		return spalten;
	}

	int getTabellenVariante() {
		return tabellenVariante;
	}

	Dimension getDialogSize() {
		return dialogSize;
	}
}
