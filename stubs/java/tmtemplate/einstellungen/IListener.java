/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.einstellungen;

public interface IListener {

	void updateListener(Object obj);
}
