/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.tmUtils;

public interface TmListenersInterface {

	boolean isFormInitialisiert();

	void feldeGeaendert(int id);
}
