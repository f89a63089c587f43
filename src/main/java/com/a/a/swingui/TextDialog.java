/*
 * A dialog for entering a line of text with a chosen font, text colour and background colour,
 * previewed live in a sample field. The family, style and size boxes each call applyFont, which
 * builds a Font from the three selections and sets it on the sample field. The two colour buttons'
 * property listeners copy each button's background into the sample's background or text colour.
 * Callers run showDialog, which blocks while the modal dialog is open and then returns accepted,
 * and read the results from the sample field through the getters.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class TextDialog extends JDialog {

	/**
	 * Starts false; showDialog returns its value once the dialog is hidden.
	 */
	boolean accepted = false;
	private Font font;
	private BorderLayout rootLayout = new BorderLayout();
	private JPanel contentPanel = new JPanel();
	private JPanel fontPanel = new JPanel();
	private JComboBox familyBox = new JComboBox();
	private JComboBox styleBox = new JComboBox();
	private JComboBox sizeBox = new JComboBox();
	private JPanel buttonPanel = new JPanel();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	JTextField sampleField = new JTextField();
	private FlowLayout flowLayout = new FlowLayout();
	JButton foregroundButton = new JButton();
	JButton backgroundButton = new JButton();

	public TextDialog(JFrame parent, String title, boolean modal) {
		// The dialog is always modal because the modal argument is not used, and that is what lets
		// showDialog block until the dialog closes.
		super(parent, title, true);
		try {
			buildUi();
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public TextDialog() {
		this(null, "Text Dialog", true);
	}

	private void buildUi() {
		// The colour buttons show fixed icons, while their background colours, set at the end of
		// this method, carry the chosen colours.
		this.backgroundButton.setIcon(new ImageIcon(this.getClass().getResource("/img/textbackclr.jpg")));
		this.foregroundButton.setIcon(new ImageIcon(this.getClass().getResource("/img/texttextclr.jpg")));
		this.contentPanel.setLayout(this.rootLayout);
		this.contentPanel.setPreferredSize(new Dimension(400, 100));
		this.setPreferredSize(new Dimension(400, 100));
		this.okButton.setText("OK");
		this.cancelButton.setText("Cancel");
		this.familyBox.setPreferredSize(new Dimension(100, 25));
		this.flowLayout.setHgap(0);

		this.getContentPane().add(contentPanel);
		this.contentPanel.add(fontPanel, BorderLayout.NORTH);
		this.fontPanel.add(familyBox, null);
		this.fontPanel.add(styleBox, null);
		this.fontPanel.add(sizeBox, null);
		this.fontPanel.add(backgroundButton, null);
		this.fontPanel.add(foregroundButton, null);
		this.contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		this.buttonPanel.add(okButton, null);
		this.buttonPanel.add(cancelButton, null);
		this.contentPanel.add(sampleField, BorderLayout.CENTER);

		this.styleBox.addItem("NORMAL");
		this.styleBox.addItem("BOLD");
		this.styleBox.addItem("ITALIC");
		this.styleBox.addItem("BOLD ITALIC");
		// Sizes run 10, 12, up to 98, which is 45 entries, so index i stands for size 10 + 2i, as
		// applyFont assumes.
		for (int i = 10; i < 100; i += 2)
			this.sizeBox.addItem(String.valueOf(i));

		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// The family list holds the font families installed on the local graphics environment.
		String[] fontNames = environment.getAvailableFontFamilyNames();
		this.foregroundButton.setPreferredSize(new Dimension(25, 25));
		this.backgroundButton.setPreferredSize(new Dimension(25, 25));
		// These property listeners are attached before the final setBackground calls, so those
		// calls already push white and black into the sample field.
		this.backgroundButton.addPropertyChangeListener(new SampleBackgroundListener(this));
		this.foregroundButton.addPropertyChangeListener(new SampleForegroundListener(this));
		this.backgroundButton.addActionListener(new BackgroundPickListener(this));
		this.foregroundButton.addActionListener(new OpenFileListener(this));
		this.flowLayout.setAlignment(FlowLayout.LEFT);
		this.flowLayout.setVgap(0);
		this.fontPanel.setLayout(this.flowLayout);
		this.sizeBox.setPreferredSize(new Dimension(70, 25));
		this.styleBox.setPreferredSize(new Dimension(90, 25));
		this.familyBox.setMinimumSize(new Dimension(90, 25));
		this.cancelButton.addActionListener(new CancelResultListener(this));
		this.okButton.addActionListener(new OkResultListener(this));

		// The boxes are filled before their listeners are attached, so selecting the first item
		// during filling does not run applyFont, and the sample keeps the text field's default
		// font until a box fires.
		for (int i = 0; i < fontNames.length; i++)
			this.familyBox.addItem(fontNames[i]);
		this.familyBox.addItemListener(new RefreshListener(this));
		this.styleBox.addItemListener(new FilterRefreshListener(this));
		this.sizeBox.addItemListener(new PreviewRefreshListener(this));
		this.familyBox.addActionListener(new FontFamilyListener(this));
		this.styleBox.addActionListener(new FontStyleListener(this));
		this.sizeBox.addActionListener(new FontSizeListener(this));
		this.backgroundButton.setBackground(Color.white);
		this.foregroundButton.setBackground(Color.black);
	}
	/**
	 * Maps style index 0 to 3 onto PLAIN, BOLD, ITALIC and BOLD plus ITALIC, and any other index,
	 * such as -1 with nothing selected, falls back to PLAIN. Size index 5 gives 10 + (5 << 1) =
	 * 20.
	 */
	final void applyFont() {
		int style;
		switch (styleBox.getSelectedIndex()) {
			case 0 :
				style = Font.PLAIN;
				break;
			case 1 :
				style = Font.BOLD;
				break;
			case 2 :
				style = Font.ITALIC;
				break;
			case 3 :
				style = Font.BOLD + Font.ITALIC;
				break;
			default :
				style = Font.PLAIN;
				break;
		}
		// Size entries start at 10 and step by 2
		this.font = new Font((String)this.familyBox.getSelectedItem(), style, 10 + (sizeBox.getSelectedIndex() << 1));
		sampleField.setFont(this.font);
	}
	/**
	 * Before any box has fired, this is the text field's default font, not one built by applyFont.
	 */
	public final Font getSampleFont() {
		return this.sampleField.getFont();
	}
	public final String getSampleText() {
		// Leading and trailing spaces are dropped, so text made only of spaces comes back empty.
		return this.sampleField.getText().trim();
	}
	public final boolean showDialog() {
		// The fixed 400x300 size replaces the 400x100 preferred size that pack used.
		setSize(400, 300);
		setLocation(100, 100);
		// This call blocks until the modal dialog is hidden, so accepted is read only after the
		// user has closed it.
		this.setVisible(true);
		return this.accepted;
	}
	public final Color getTextColor() {
		// The text colour comes from the sample field, which the foreground button's listener
		// keeps equal to that button's background.
		return this.sampleField.getForeground();
	}
	public final Color getBackgroundColor() {
		return this.sampleField.getBackground();
	}
}
