/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.einstellungen.miListe;

import tmtemplate.tmUtils.TmListenersInterface;

/** The edit window a panel reports its field changes to through TmListeners. */
public interface InterfacePanel_Edit extends TmListenersInterface {
}
