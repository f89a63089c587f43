package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * An interactive preview of the graph.
 *
 * @see                 PreviewCanvas
 * @see                 DragStartListener
 * @see                 DragMotionListener
 */
public final class PreviewDialog extends JDialog {

	private BorderLayout borderLayout = new BorderLayout();
	private JPanel contentPanel = new JPanel();
	JPanel buttonBar = new JPanel();
	private JButton closeButton = new JButton();
	private JPanel canvasHolder = new JPanel();
	private PreviewCanvas previewCanvas;

	/**
	 * Constructs a dialog box with the specified parent to present a
	 * preview of an image.
	 *
	 * @param parent Dialog that owns this dialog box, so a modal owner does not block it.
	 * @param currImage Image whose preview is to be shown.
	 */
	public PreviewDialog(JDialog parent, BufferedImage currImage) {
		// The dialog is non-modal, so showDialog returns as soon as the dialog is shown.
		super(parent, "Preview", false);

		try {

			// The canvas is created first because it reads the image size. A null image throws
			// here, and the catch below handles it.
			previewCanvas = new PreviewCanvas(this, currImage);

			contentPanel.setLayout(borderLayout);
			closeButton.setText("Close");
			canvasHolder.setLayout(new BorderLayout());
			canvasHolder.add(previewCanvas, BorderLayout.CENTER);
			canvasHolder.setBorder(BorderFactory.createLoweredBevelBorder());
			contentPanel.add(canvasHolder, BorderLayout.CENTER);
			closeButton.addActionListener(new ClosePreviewListener(this));
			getContentPane().add(contentPanel);
			contentPanel.add(buttonBar, BorderLayout.SOUTH);
			buttonBar.add(closeButton, null);

			setModal(false);

			pack();

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Each side is at least 200 px, plus 2 px. With a 33 px button bar, desiredSize gives 610x453,
	 * so the dialog becomes 612 by 455.
	 */
	private void updateSize() {
		int width = (int) previewCanvas.desiredSize().getWidth();
		int height = (int) previewCanvas.desiredSize().getHeight();
		width = width < 200 ? 200 : width;
		height = height < 200 ? 200 : height;
		setSize(width + 2, height + 2);
	}

	/**
	 * Launches the dialog, and displays the preview of the image.
	 */
	public final void showDialog() {
		// The canvas is null when building it failed, e.g. on a null image: nothing to preview.
		if (previewCanvas == null)
			return;
		// The size is set before showing, so this size overrides the one pack() chose in the
		// constructor.
		updateSize();
		setVisible(true);
	}

}
