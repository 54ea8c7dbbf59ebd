package talrodor;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import talrodor.delivery.DeliveryNoteForm;
import talrodor.lieferschein.DeliveryNoteHost;
import talrodor.lieferschein.DeliveryNotePanel;
import talrodor.lieferschein.PaymentDataPanel;
import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * The program's start: one window for one document, with its delivery note preview and its
 * payment data as two tabs. Arguments: data folder, table (10050 or 10000), row id.
 */
public class Main extends JTabbedPane implements InterfacePanel_Edit, DeliveryNoteHost {

	/**
	 * The row the payment data is written into. For an unknown id it is a new row that no table
	 * holds.
	 */
	private final DataboxZeile row;
	private final PaymentDataPanel paymentDataPanel;
	private boolean initialised;

	public Main(Controller controller, int table, int rowId) {
		DataboxZeile zeile = null;
		for (DataboxZeile x : controller.getData().getTabelle(table, 0).getZeilen()) {
			if (x.getId() == rowId) {
				zeile = x;
				break;
			}
		}
		// an id not in the table is a new document: the panel shows its default payment data
		row = zeile != null ? zeile : new DataboxZeile();
		// Gets zeile, which is null for an unknown id, and not the fallback row.
		paymentDataPanel = new PaymentDataPanel(controller, this, zeile, 0, "");
		// Only table 10050 gets the panel. Every other table, 10000 included, gets the form.
		if (table == 10050) {
			addTab(controller.s("lieferschein"), new DeliveryNotePanel(controller, rowId, this));
		}
		else {
			addTab(controller.s("lieferschein"), new DeliveryNoteForm(controller, rowId, this));
		}
		addTab(PaymentDataPanel.title, paymentDataPanel);
		// Stays false while the tabs are built, and true from here on.
		initialised = true;
	}

	public boolean isFormInitialisiert() {
		return initialised;
	}

	/** An edit in the payment data marks the window title as changed. */
	public void feldeGeaendert(int id) {
		// Null while the panel sits in no window, as in tests. Then nothing is marked.
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(this);
		// The check keeps repeated edits from adding the mark more than once.
		if (frame != null && !frame.getTitle().endsWith(" *")) {
			frame.setTitle(frame.getTitle() + " *");
		}
	}

	/** Copies valid payment data into the row, so the preview and the PDF show it. */
	public void onPreviewRefresh() {
		// Invalid input leaves the row as it was, so the preview keeps the last valid values.
		if (paymentDataPanel.checkInput()) {
			paymentDataPanel.writeToRow(row);
		}
	}

	public static void main(String[] args) {
		// absolute, so the image paths built from it make valid file URLs
		TmTemplate.DATA_PFAD = new File(args[0]).getAbsolutePath();
		// The arguments are not checked. A missing one or a non-number stops the start with an
		// exception.
		int table = Integer.parseInt(args[1]);
		int rowId = Integer.parseInt(args[2]);
		// The Swing components are built on the event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			Controller controller = new Controller();
			JFrame frame = new JFrame(controller.s("lieferschein") + " " + rowId);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new Main(controller, table, rowId));
			frame.pack();
			frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
			frame.setVisible(true);
		});
	}
}
