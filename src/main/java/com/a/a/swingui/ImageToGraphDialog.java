package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import com.a.a.board.ImageCanvas;

/**
 * Modal dialog that turns a picture into a graph. The picture is shown on the left, the graph of
 * the chosen size on the right; OK scales the picture into the graph.
 *
 * @see ImagePanel2
 */
public final class ImageToGraphDialog extends JDialog {

	private JPanel mainPanel = new JPanel();
	private JPanel viewPanel = new JPanel();
	private JPanel picturePanel = new JPanel();
	private JPanel previewPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
	private JButton graphSizeButton = new JButton();
	private JButton rotateButton = new JButton();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();

	/**
	 * The picture canvas; its scroll position follows widthScrollBar and heightScrollBar.
	 */
	ImageCanvas pictureCanvas;
	/**
	 * The graph; its image stays null until a graph size is chosen.
	 */
	ImagePanel2 preview = new ImagePanel2(this);
	JScrollBar panScrollX = new JScrollBar(JScrollBar.HORIZONTAL);
	JScrollBar panScrollY = new JScrollBar(JScrollBar.VERTICAL);
	JScrollBar widthScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
	JScrollBar heightScrollBar = new JScrollBar(JScrollBar.VERTICAL);

	/**
	 * Creates the dialog for a picture.
	 *
	 * @param picture the picture to convert.
	 * @param owner the main frame.
	 * @param colorButton button the picture canvas shows picked colours on.
	 */
	public ImageToGraphDialog(BufferedImage picture, JFrame owner, JButton colorButton) {
		super(owner, "Image To Graph", true);

		try {
			pictureCanvas = new ImageCanvas(picture, colorButton);

			mainPanel.setLayout(new BorderLayout());
			viewPanel.setLayout(new GridLayout(1, 2, 5, 5));
			picturePanel.setLayout(new BorderLayout());
			picturePanel.setBorder(BorderFactory.createLoweredBevelBorder());
			previewPanel.setLayout(new BorderLayout());
			previewPanel.setBorder(BorderFactory.createLoweredBevelBorder());
			buttonPanel.setBackground(new Color(190, 190, 190));
			buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());

			graphSizeButton.setText("Graph Size");
			graphSizeButton.addActionListener(new GraphSizeActionListener(this));
			rotateButton.setText("Rotate");
			rotateButton.addActionListener(new RotateActionListener(this));
			okButton.setText("OK");
			okButton.addActionListener(new HidePreviewListener(this));
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new ClearAndHideListener(this));

			// The ranges are set before the listeners are added, so no offset is applied while the
			// dialog is built.
			updateScrollBars();
			widthScrollBar.addAdjustmentListener(new PanScrollListener(this));
			heightScrollBar.addAdjustmentListener(new PanScrollBarListener(this));
			panScrollX.addAdjustmentListener(new OffsetScrollListener(this));
			panScrollY.addAdjustmentListener(new OffsetScrollListener(this));

			picturePanel.add(pictureCanvas, BorderLayout.CENTER);
			picturePanel.add(widthScrollBar, BorderLayout.SOUTH);
			picturePanel.add(heightScrollBar, BorderLayout.EAST);
			previewPanel.add(preview, BorderLayout.CENTER);
			previewPanel.add(panScrollX, BorderLayout.SOUTH);
			previewPanel.add(panScrollY, BorderLayout.EAST);
			viewPanel.add(picturePanel);
			viewPanel.add(previewPanel);
			buttonPanel.add(graphSizeButton, null);
			buttonPanel.add(rotateButton, null);
			buttonPanel.add(okButton, null);
			buttonPanel.add(cancelButton, null);
			mainPanel.add(viewPanel, BorderLayout.CENTER);
			mainPanel.add(buttonPanel, BorderLayout.SOUTH);
			getContentPane().add(mainPanel);

			viewPanel.setPreferredSize(new Dimension(800, 450));
			pack();
			setLocationRelativeTo(owner);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Sets the picture's scroll ranges to its current size and returns both bars to 0, so after a
	 * rotation the picture shows from its top-left corner.
	 */
	final void updateScrollBars() {
		widthScrollBar.setMinimum(0);
		widthScrollBar.setMaximum(pictureCanvas.getImageWidth());
		widthScrollBar.setValue(0);
		heightScrollBar.setMinimum(0);
		heightScrollBar.setMaximum(pictureCanvas.getImageHeight());
		heightScrollBar.setValue(0);
	}

	/**
	 * @return the graph image, or null when no size was chosen or the dialog was cancelled.
	 */
	public final BufferedImage getPreviewImage() {
		return preview.image;
	}

}
