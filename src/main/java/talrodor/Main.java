package talrodor;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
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
 * The program's start: one window for one document, with its payment data and its delivery note
 * preview. Arguments: data folder, table (10050 or 10000), row id.
 */
public class Main extends JFrame implements InterfacePanel_Edit, DeliveryNoteHost {

	private final DataboxZeile row;
	final PaymentDataPanel paymentDataPanel;
	final JPanel previewPanel;
	private boolean initialised;

	public Main(Controller controller, int table, int rowId) {
		DataboxZeile zeile = new DataboxZeile();
		for (DataboxZeile x : controller.getData().getTabelle(table, 0).getZeilen()) {
			if (x.getId() == rowId) {
				zeile = x;
				break;
			}
		}
		row = zeile;
		setTitle(controller.s("lieferschein") + " " + row.get(8));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		paymentDataPanel = new PaymentDataPanel(controller, this, row, 0, "");
		if (table == 10050) {
			previewPanel = new DeliveryNotePanel(controller, rowId, this);
		}
		else {
			previewPanel = new DeliveryNoteForm(controller, rowId, this);
		}
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(controller.s("lieferschein"), previewPanel);
		tabs.addTab(PaymentDataPanel.title, paymentDataPanel);
		add(tabs);
		pack();
		initialised = true;
	}

	public boolean isFormInitialisiert() {
		return initialised;
	}

	/** An edit in the payment data marks the window as changed. */
	public void feldeGeaendert(int id) {
		if (!getTitle().endsWith(" *")) {
			setTitle(getTitle() + " *");
		}
	}

	/** Copies valid payment data into the row, so the preview and the PDF show it. */
	public void onPreviewRefresh() {
		if (paymentDataPanel.checkInput()) {
			paymentDataPanel.writeToRow(row);
		}
	}

	public static void main(String[] args) {
		// absolute, so the image paths built from it make valid file URLs
		TmTemplate.DATA_PFAD = new File(args[0]).getAbsolutePath();
		int table = Integer.parseInt(args[1]);
		int rowId = Integer.parseInt(args[2]);
		SwingUtilities.invokeLater(() -> new Main(new Controller(), table, rowId).setVisible(true));
	}
}
