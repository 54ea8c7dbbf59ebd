/*
 * Stand-in for the maker's tmtemplate framework (not served by any registry): only the members
 * this project calls.
 */
package tmtemplate.tmUtils;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class TmListeners {

	/**
	 * Text edits, button and combo selections of the component call feldeGeaendert(id) while the
	 * form is initialised. A component is registered once.
	 */
	public static void initListener(TmListenersInterface form, JComponent komponente, int id) {
		if (komponente.getClientProperty(TmListeners.class) != null) {
			return;
		}
		komponente.putClientProperty(TmListeners.class, id);
		Runnable geaendert = () -> {
			if (form.isFormInitialisiert()) {
				form.feldeGeaendert(id);
			}
		};
		if (komponente instanceof JTextComponent) {
			((JTextComponent) komponente).getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					geaendert.run();
				}

				public void removeUpdate(DocumentEvent e) {
					geaendert.run();
				}

				public void changedUpdate(DocumentEvent e) {
					geaendert.run();
				}
			});
		}
		if (komponente instanceof ItemSelectable) {
			// buttons and combos: a selection
			((ItemSelectable) komponente).addItemListener(e -> {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					geaendert.run();
				}
			});
		}
	}
}
