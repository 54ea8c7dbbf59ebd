/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.einstellungen.miListe;

/** A settings panel whose table the list dialog shows. */
public interface InterfacePanelEinstellungen_Detail {

	PanelEinstellungListeConfig getConfig();
}
