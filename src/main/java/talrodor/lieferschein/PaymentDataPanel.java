/*
 * Builds a Swing form for the payment data of one record: paid or unpaid status with two dates, a
 * money account, a payment method and bank details. The constructor builds the components and then
 * loads defaults from three data tables, taking the first row marked "J" in column 4 of each. If a
 * row is passed, its stored values then overwrite those defaults, and last the inputs are
 * registered with the parent edit panel. The combo handlers and the pick-dialog listeners hand a
 * table row to the select methods, which set the combo by the row's column 5 and copy its other
 * fields into the form. The shared updating flag stops a select method's own combo change from
 * running the handlers again. checkInput validates the two dates, and writeToRow copies the form
 * back into a row.
 */
package talrodor.lieferschein;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import talrodor.app.settings.MoneyAccountSettingsPanel;
import talrodor.app.settings.bankdata.BankDataSettingsPanel;
import talrodor.app.settings.paymentmethod.PaymentMethodSettingsPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

/*
 *
 * Panel für Zahlungsdaten
 *
 */
public final class PaymentDataPanel extends JPanel {

	/**
	 * Package-visible so the listener classes can reach the data tables through it; it also
	 * supplies the translated texts and the date conversions.
	 */
	Controller c;

	/**
	 * Passed to TmListeners.initListener for each user input in initListeners.
	 */
	private InterfacePanel_Edit parentPanel;
	/**
	 * Row that applyTexts loads from; when it is null, the form keeps the table defaults.
	 */
	private DataboxZeile dataRow;

	// the combo item listeners only react while this is true
	boolean updating = false;

	private ButtonGroup paymentTypeGroup;
	private JButton geldkontoSelectButton;
	private JButton zahlungsmethodeSelectButton;
	private JButton bankdatenSelectButton;

	/**
	 * Package-visible, like the text fields below, because the listener classes read and set them
	 * directly.
	 */
	JComboBox geldkontoCombo;
	JComboBox zahlungsmethodeCombo;
	JComboBox bankdatenCombo;
	private JLabel bezeichnungLabel;
	private JLabel kontoinhaberLabel;
	private JLabel ibanLabel;
	private JLabel bicLabel;
	private JLabel banknameLabel;
	private JLabel verwendungszweckLabel;
	private JPanel geldkontoPanel;
	private JPanel zahlungsmethodePanel;
	private JPanel zahlungsstatusPanel;
	private JPanel bankdatenPanel;
	private JRadioButton bezahltAmRadio;
	private JRadioButton nichtBezahltRadio;
	JTextField kontoinhaberField;
	JTextField bezahltAmField;
	JTextField ibanField;
	JTextField zuZahlenBisField;
	JTextField bicField;
	JTextField banknameField;
	JTextField verwendungszweckField;
	JTextField geldkontoField;

	/**
	 * Static, so it holds the text from the most recently constructed panel; applyTexts sets it.
	 */
	public static String title;

	/**
	 * The order matters: components must exist and c must be set before applyTexts uses them.
	 * Inputs are registered with the parent panel only after loading, so the loaded values are
	 * already in place when that happens.
	 */
	public PaymentDataPanel(Controller controller,
			InterfacePanel_Edit panel, 
			DataboxZeile row, int width, String hinweisText) {
		initComponents();

		c = controller;
		parentPanel = panel;
		dataRow = row;

		applyTexts();

		initListeners();

		// From here on the combo handlers act on changes; the select methods also leave the flag
		// true when they return.
		updating = true;
	}

	/**
	 * Apart from the texts, it resets every input and loads the values. Defaults from the tables
	 * come first and the stored row is applied on top, so a passed row wins over the defaults.
	 */
	private void applyTexts() {
		title = c.s("zahlungsdaten");

		geldkontoSelectButton.setText(c.s("auswaehlen..."));
		zahlungsmethodeSelectButton.setText(c.s("auswaehlen..."));
		bankdatenSelectButton.setText(c.s("auswaehlen..."));

		((TitledBorder) zahlungsstatusPanel.getBorder()).setTitle(c.s("zahlungsstatus"));
		bezahltAmRadio.setText(c.s("bezahlt_am") + ":");
		nichtBezahltRadio.setText(c.s("nicht_bezahlt,_zu_zahlen_bis") + ":");

		((TitledBorder) geldkontoPanel.getBorder()).setTitle(c.s("geldkonto"));
		((TitledBorder) zahlungsmethodePanel.getBorder()).setTitle(c.s("zahlungsmethode"));
		((TitledBorder) bankdatenPanel.getBorder()).setTitle(c.s("bankdaten"));
		bezeichnungLabel.setText(c.s("bezeichnung") + ":");
		kontoinhaberLabel.setText(c.s("kontoinhaber") + ":");
		ibanLabel.setText(c.s("iban") + ":");
		bicLabel.setText(c.s("bic") + ":");
		banknameLabel.setText(c.s("bankname") + ":");
		verwendungszweckLabel.setText(c.s("verwendungszweck") + ":");

		// Makes the read-only account field take the panel's background.
		geldkontoField.setBackground(this.getBackground());

		// Starting state is paid, with today's date and every other input empty.
		bezahltAmRadio.setSelected(true);
		zuZahlenBisField.setText("");
		kontoinhaberField.setText("");
		ibanField.setText("");
		bicField.setText("");
		banknameField.setText("");
		geldkontoField.setText("");
		// Today's date as the paid-on default; a passed row replaces it further down.
		bezahltAmField.setText(TmDatum.getCurDatum(c));

		// Fills the combo from the table; the lookups below and the select methods then set it by
		// a row's column 5.
		Databox_Combobox.fillComboAusDatabox(c, zahlungsmethodeCombo, 10009, 1, 5);

		// The first row with "J" in column 4 becomes the default; if no row has it, the combo
		// stays as it was filled.
		for (DataboxZeile zeile : c.getData().getTabelle(10009, 1).getZeilen()) {
			if (zeile.get(4).equals("J")) {
				selectPaymentMethod(zeile);
				break;
			}
		}

		Databox_Combobox.fillComboAusDatabox(c, bankdatenCombo, 10060, 1, 5);

		// Same default rule for bank data; selectBankData also fills the four bank fields from the
		// chosen row.
		for (DataboxZeile zeile : c.getData().getTabelle(10060, 1).getZeilen()) {
			if (zeile.get(4).equals("J")) {
				selectBankData(zeile);
				break;
			}
		}

		Databox_Combobox.fillComboAusDatabox(c, geldkontoCombo, 10012, 1, 5);

		// Same default rule for the money account; selectGeldkonto also puts column 7 into the
		// read-only account field.
		for (DataboxZeile zeile : c.getData().getTabelle(10012, 1).getZeilen()) {
			if (zeile.get(4).equals("J")) {
				selectGeldkonto(zeile);
				break;
			}
		}

		// selectBankData never touches the usage text, so it is reset here on its own.
		verwendungszweckField.setText("");

		// Stored values overwrite the defaults column by column, and writeToRow writes the same
		// columns back.
		if (dataRow != null) {
			// A status other than "J" or "N" leaves the paid radio selected from the reset above.
			if (dataRow.get(9).equals("J"))
				bezahltAmRadio.setSelected(true);
			if (dataRow.get(9).equals("N"))
				nichtBezahltRadio.setSelected(true);

			// Both dates are converted from the stored form to the display form.
			zuZahlenBisField.setText(TmDatum.dbToGui(c, dataRow.get(10)));
			bezahltAmField.setText(TmDatum.dbToGui(c, dataRow.get(11)));

			// Each combo is set before the fields that belong to it. updating is true here, so a
			// combo change that reaches the handlers clears and refills those fields, and the
			// stored texts written afterwards then win.
			TmUtils.setComboItem(dataRow.get(47), zahlungsmethodeCombo);
			TmUtils.setComboItem(dataRow.get(49), bankdatenCombo);
			kontoinhaberField.setText(dataRow.get(50));
			ibanField.setText(dataRow.get(51));
			bicField.setText(dataRow.get(52));
			banknameField.setText(dataRow.get(53));
			TmUtils.setComboItem(dataRow.get(62), geldkontoCombo);
			verwendungszweckField.setText(dataRow.get(65));

			// Written last, so a refill by GeldkontoItemListener after the account combo change
			// above cannot replace the stored account text.
			geldkontoField.setText(dataRow.get(61));
		}
	}

	/**
	 * Registers every user-editable input that writeToRow reads; the read-only account field and
	 * the buttons are not registered.
	 */
	private void initListeners() {
		TmListeners.initListener(parentPanel, bezahltAmRadio, 0);
		TmListeners.initListener(parentPanel, nichtBezahltRadio, 0);
		TmListeners.initListener(parentPanel, zuZahlenBisField, 0);
		TmListeners.initListener(parentPanel, bezahltAmField, 0);
		TmListeners.initListener(parentPanel, zahlungsmethodeCombo, 0);
		TmListeners.initListener(parentPanel, bankdatenCombo, 0);
		TmListeners.initListener(parentPanel, kontoinhaberField, 0);
		TmListeners.initListener(parentPanel, ibanField, 0);
		TmListeners.initListener(parentPanel, bicField, 0);
		TmListeners.initListener(parentPanel, banknameField, 0);
		TmListeners.initListener(parentPanel, geldkontoCombo, 0);
		TmListeners.initListener(parentPanel, verwendungszweckField, 0);
	}

	/**
	 * Creates and lays out the components and attaches this package's listeners. The placeholder
	 * texts and "Item" entries set here are all replaced in applyTexts.
	 */
	private void initComponents() {

		paymentTypeGroup = new ButtonGroup();
		zahlungsstatusPanel = new JPanel();
		bezahltAmRadio = new JRadioButton();
		nichtBezahltRadio = new JRadioButton();
		bezahltAmField = new JTextField();
		zuZahlenBisField = new JTextField();
		geldkontoPanel = new JPanel();
		geldkontoCombo = new JComboBox<String>();
		geldkontoSelectButton = new JButton();
		geldkontoField = new JTextField();
		zahlungsmethodePanel = new JPanel();
		zahlungsmethodeCombo = new JComboBox<String>();
		zahlungsmethodeSelectButton = new JButton();
		bankdatenPanel = new JPanel();
		bezeichnungLabel = new JLabel();
		bankdatenCombo = new JComboBox<String>();
		bankdatenSelectButton = new JButton();
		kontoinhaberLabel = new JLabel();
		kontoinhaberField = new JTextField();
		ibanLabel = new JLabel();
		ibanField = new JTextField();
		bicLabel = new JLabel();
		bicField = new JTextField();
		banknameLabel = new JLabel();
		banknameField = new JTextField();
		verwendungszweckLabel = new JLabel();
		verwendungszweckField = new JTextField();

		zahlungsstatusPanel.setBorder(BorderFactory.createTitledBorder("Zahlungsstatus"));

		// The button group makes the two status radios exclusive, so selecting one clears the
		// other.
		paymentTypeGroup.add(bezahltAmRadio);
		bezahltAmRadio.setSelected(true);
		bezahltAmRadio.setText("Bezahlt am:");
		// Choosing paid only moves focus to its date field.
		bezahltAmRadio.addActionListener(new BezahltAmListener(this));

		paymentTypeGroup.add(nichtBezahltRadio);
		nichtBezahltRadio.setText("Nicht bezahlt, zu zahlen bis:");
		// Choosing unpaid clears the paid date and moves focus to the due date field.
		nichtBezahltRadio.addActionListener(new NichtBezahltListener(this));

		bezahltAmField.setText("jTextField2");

		zuZahlenBisField.setText("jTextField4");

		GroupLayout zahlungsstatusPanelLayout = new GroupLayout(zahlungsstatusPanel);
		zahlungsstatusPanel.setLayout(zahlungsstatusPanelLayout);
		// Each radio shares a row with its date field, at a fixed width of 84 or 87. The 211 gap
		// on the right is a minimum and can grow.
		zahlungsstatusPanelLayout.setHorizontalGroup(zahlungsstatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(zahlungsstatusPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(zahlungsstatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(zahlungsstatusPanelLayout.createSequentialGroup()
						.addComponent(bezahltAmRadio)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(bezahltAmField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
					.addGroup(zahlungsstatusPanelLayout.createSequentialGroup()
						.addComponent(nichtBezahltRadio)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(zuZahlenBisField, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(211, Short.MAX_VALUE))
		);
		// The two radio rows are stacked, each aligned on the text baseline.
		zahlungsstatusPanelLayout.setVerticalGroup(zahlungsstatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(zahlungsstatusPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(zahlungsstatusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(bezahltAmRadio)
					.addComponent(bezahltAmField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(zahlungsstatusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(nichtBezahltRadio)
					.addComponent(zuZahlenBisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		geldkontoPanel.setBorder(BorderFactory.createTitledBorder("Geldkonto"));

		// Placeholder items; applyTexts refills this combo from the account table.
		geldkontoCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		// Reacts to a new account selection only while updating is true.
		geldkontoCombo.addItemListener(new GeldkontoItemListener(this));

		geldkontoSelectButton.setText("auswählen...");
		geldkontoSelectButton.addActionListener(new GeldkontoButtonListener(this));

		// Read-only; it is filled from column 7 of the chosen account row or from the loaded
		// record.
		geldkontoField.setEditable(false);
		geldkontoField.setText("jTextField8");

		GroupLayout geldkontoPanelLayout = new GroupLayout(geldkontoPanel);
		geldkontoPanel.setLayout(geldkontoPanelLayout);
		// Read-only field at width 89, then the combo taking all spare width, then the pick
		// button.
		geldkontoPanelLayout.setHorizontalGroup(geldkontoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(geldkontoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(geldkontoField, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(geldkontoCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(geldkontoSelectButton)
				.addContainerGap())
		);
		geldkontoPanelLayout.setVerticalGroup(geldkontoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(geldkontoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(geldkontoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(geldkontoCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(geldkontoSelectButton)
					.addComponent(geldkontoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		zahlungsmethodePanel.setBorder(BorderFactory.createTitledBorder("Zahlungsmethode"));

		// Placeholder items; applyTexts refills this combo from the payment method table.
		zahlungsmethodeCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		zahlungsmethodeCombo.addItemListener(new PaymentMethodItemListener(this));

		zahlungsmethodeSelectButton.setText("auswählen...");
		zahlungsmethodeSelectButton.addActionListener(new PaymentMethodButtonListener(this));

		GroupLayout zahlungsmethodePanelLayout = new GroupLayout(zahlungsmethodePanel);
		zahlungsmethodePanel.setLayout(zahlungsmethodePanelLayout);
		zahlungsmethodePanelLayout.setHorizontalGroup(zahlungsmethodePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(zahlungsmethodePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(zahlungsmethodeCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(zahlungsmethodeSelectButton)
				.addContainerGap())
		);
		zahlungsmethodePanelLayout.setVerticalGroup(zahlungsmethodePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(zahlungsmethodePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(zahlungsmethodePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(zahlungsmethodeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(zahlungsmethodeSelectButton))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		bankdatenPanel.setBorder(BorderFactory.createTitledBorder("Bankdaten"));

		bezeichnungLabel.setText("Bezeichnung:");

		// Placeholder items; applyTexts refills this combo from the bank data table.
		bankdatenCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		bankdatenCombo.addItemListener(new BankDataItemListener(this));

		bankdatenSelectButton.setText("auswählen...");
		bankdatenSelectButton.addActionListener(new BankDataButtonListener(this));

		kontoinhaberLabel.setText("Kontoinhaber:");

		kontoinhaberField.setText("jTextField1");

		ibanLabel.setText("IBAN:");

		ibanField.setText("jTextField3");

		bicLabel.setText("BIC:");

		bicField.setText("jTextField5");

		banknameLabel.setText("Bankname:");

		banknameField.setText("jTextField6");

		verwendungszweckLabel.setText("Verwendungszweck:");

		verwendungszweckField.setText("jTextField7");

		GroupLayout bankdatenPanelLayout = new GroupLayout(bankdatenPanel);
		bankdatenPanel.setLayout(bankdatenPanelLayout);
		// Labels form a right-aligned column. The field column starts with the combo and its
		// button side by side, followed by the five text fields at full width.
		bankdatenPanelLayout.setHorizontalGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(bankdatenPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(verwendungszweckLabel)
					.addComponent(banknameLabel)
					.addComponent(bicLabel)
					.addComponent(ibanLabel)
					.addComponent(kontoinhaberLabel)
					.addComponent(bezeichnungLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(bankdatenPanelLayout.createSequentialGroup()
						.addComponent(bankdatenCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(bankdatenSelectButton))
					.addComponent(kontoinhaberField)
					.addComponent(ibanField)
					.addComponent(bicField)
					.addComponent(banknameField)
					.addComponent(verwendungszweckField))
				.addContainerGap())
		);
		bankdatenPanelLayout.setVerticalGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(bankdatenPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(bezeichnungLabel)
					.addComponent(bankdatenCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(bankdatenSelectButton))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(kontoinhaberLabel)
					.addComponent(kontoinhaberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(ibanLabel)
					.addComponent(ibanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(bicLabel)
					.addComponent(bicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(banknameLabel)
					.addComponent(banknameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(bankdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(verwendungszweckLabel)
					.addComponent(verwendungszweckField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// With the group not resizable and each panel allowed to grow, all four sections take the
		// width of the widest one. The 331 gap is the minimum right margin.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(zahlungsstatusPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(geldkontoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(zahlungsmethodePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(bankdatenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap(331, Short.MAX_VALUE))
		);
		// Sections are stacked at preferred height: status, account, method, then bank data.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(zahlungsstatusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(geldkontoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(zahlungsmethodePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(bankdatenPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(31, Short.MAX_VALUE))
		);
	}

	/**
	 * Copies the form into the row using the same column indexes as the load in applyTexts. The row
	 * must not be null. Both dates are stored even when only one of them applies.
	 */
	public final void writeToRow(DataboxZeile z) {
		// Column 9 gets "J" or "N" from whichever radio is selected; if neither were, the column
		// would keep its old value.
		if (bezahltAmRadio.isSelected()) {
			z.set(9, "J");
		}
		if (nichtBezahltRadio.isSelected()) {
			z.set(9, "N");
		}

		// Dates go back through guiToDb_onheNull, the opposite direction of the dbToGui calls used
		// when loading.
		z.set(10, TmDatum.guiToDb_onheNull(c, zuZahlenBisField.getText()));
		z.set(11, TmDatum.guiToDb_onheNull(c, bezahltAmField.getText()));

		// Combos store their shown value, which is the column 5 text the select methods set them
		// by.
		z.set(47, TmUtils.getComboValue(zahlungsmethodeCombo));
		z.set(49, TmUtils.getComboValue(bankdatenCombo));
		z.set(50, kontoinhaberField.getText());
		z.set(51, ibanField.getText());
		z.set(52, bicField.getText());
		z.set(53, banknameField.getText());
		z.set(62, TmUtils.getComboValue(geldkontoCombo));
		z.set(65, verwendungszweckField.getText());

		// The read-only account text is stored next to the account combo value in column 62, and
		// applyTexts restores both.
		z.set(61, geldkontoField.getText());
	}

	/**
	 * Only the date checks in fmc decide the result. It returns false after showing the error
	 * dialog.
	 */
	public final boolean checkInput() {
		// A new controller on each call, so the result reflects only the two checks below.
		FehlerMeldungController fmc = new FehlerMeldungController(c);

		// Both dates are checked whichever status is selected, so a date the check rejects in the
		// unused field still fails the input.
		fmc.checkGuiDatum(bezahltAmField);
		fmc.checkGuiDatum(zuZahlenBisField);

		if (fmc.istFehlerhaft()) {
			fmc.showFehlermeldung();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Sets the combo with updating off so the change cannot enter the combo handlers again; the
	 * flag is true afterwards, whatever it was before.
	 */
	final void selectPaymentMethod(DataboxZeile z) {
		updating = false;
		TmUtils.setComboItem(z.get(5), zahlungsmethodeCombo);
		updating = true;
	}

	/**
	 * Called from the bank combo handler and from BankDataSelectListener. The combo is set by
	 * column 5, and then the holder, IBAN, BIC and bank name come from columns 6 to 9; the usage
	 * text is left untouched.
	 */
	final void selectBankData(DataboxZeile z) {
		updating = false;

		TmUtils.setComboItem(z.get(5), bankdatenCombo);

		updating = true;
		kontoinhaberField.setText(z.get(6));
		ibanField.setText(z.get(7));
		bicField.setText(z.get(8));
		banknameField.setText(z.get(9));
	}

	/**
	 * Sets the combo by column 5 with the handlers held off, then shows column 7 in the read-only
	 * account field.
	 */
	final void selectGeldkonto(DataboxZeile z) {
		updating = false;
		TmUtils.setComboItem(z.get(5), geldkontoCombo);
		updating = true;
		geldkontoField.setText(z.get(7));
	}

	/**
	 * Opens the money account settings list as a pick dialog with the detail panel hidden, table
	 * variant 1 and a size of 550 by 600. The dialog gets a GeldkontoSelectListener bound to this
	 * panel.
	 */
	void geldkontoSelectButtonActionPerformed(ActionEvent e) {
		MoneyAccountSettingsPanel settingsPanel = new MoneyAccountSettingsPanel(c);
		PanelEinstellungListeConfig config = settingsPanel.getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setDialogSize(new Dimension(550, 600));
		DialogEinstellungenDict dict = new DialogEinstellungenDict(c, new PE_TAB(c, settingsPanel, null), new GeldkontoSelectListener(this));
		dict.setVisible(true);
	}

	/**
	 * Finds the first payment method row whose column 5 equals the new combo value and passes it
	 * to selectPaymentMethod, which sets the combo again with updating off, so this method is not
	 * re-entered. For example, picking the value held by the third row selects that row, while a
	 * value no row holds changes nothing.
	 */
	void zahlungsmethodeComboItemStateChanged(ItemEvent e) {
		if (updating) {
			String value = TmUtils.getComboValue(zahlungsmethodeCombo);

			for (DataboxZeile zeile : c.getData().getTabelle(10009, 1).getZeilen()) {
				if (zeile.get(5).equals(value)) {
					selectPaymentMethod(zeile);
					return;
				}
			}
		}
	}

	/**
	 * Same pick dialog as for the account, but over the payment method settings;
	 * PaymentMethodSelectListener passes the chosen row to selectPaymentMethod.
	 */
	void zahlungsmethodeSelectButtonActionPerformed(ActionEvent e) {
		PaymentMethodSettingsPanel settingsPanel = new PaymentMethodSettingsPanel(c);
		PanelEinstellungListeConfig config = settingsPanel.getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setDialogSize(new Dimension(550, 600));
		DialogEinstellungenDict dict = new DialogEinstellungenDict(c, new PE_TAB(c, settingsPanel, null), new PaymentMethodSelectListener(this));
		dict.setVisible(true);
	}

	/**
	 * Clears the bank fields and the usage text before the lookup, so a value with no matching row
	 * leaves them all empty. On a match, selectBankData refills the four bank fields, but the
	 * usage text stays empty.
	 */
	void bankdatenComboItemStateChanged(ItemEvent e) {
		if (updating) {
			kontoinhaberField.setText("");
			ibanField.setText("");
			bicField.setText("");
			banknameField.setText("");
			verwendungszweckField.setText("");

			String value = TmUtils.getComboValue(bankdatenCombo);

			for (DataboxZeile zeile : c.getData().getTabelle(10060, 1).getZeilen()) {
				if (zeile.get(5).equals(value)) {
					selectBankData(zeile);
					return;
				}
			}
		}
	}

	/**
	 * Pick dialog over the bank data settings; BankDataSelectListener passes the chosen row to
	 * selectBankData, which fills the bank fields without first clearing the usage text.
	 */
	void bankdatenSelectButtonActionPerformed(ActionEvent e) {
		BankDataSettingsPanel settingsPanel = new BankDataSettingsPanel(c);
		PanelEinstellungListeConfig config = settingsPanel.getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setDialogSize(new Dimension(550, 600));
		DialogEinstellungenDict dict = new DialogEinstellungenDict(c, new PE_TAB(c, settingsPanel, null), new BankDataSelectListener(this));
		dict.setVisible(true);
	}
}
