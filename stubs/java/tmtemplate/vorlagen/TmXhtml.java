/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.vorlagen;

import java.awt.Color;

import org.xhtmlrenderer.simple.XHTMLPanel;

public class TmXhtml {

	/** The preview's look: a white page. */
	public static void setStyle(XHTMLPanel panel) {
		panel.setBackground(Color.WHITE);
	}
}
