package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Modal dialog that shows a graph at the editor's zoom and grid colours and lets a rectangle be
 * dragged over it; OK copies that rectangle. Dragging past an edge of the canvas scrolls it.
 *
 * @see ImagePanel
 */
public final class CopyGraphDialog extends JDialog {

	private JPanel mainPanel = new JPanel();
	private JPanel canvasHolder = new JPanel();
	private JPanel buttonPanel = new JPanel();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();

	BufferedImage sourceImage;
	/**
	 * Screen pixels per cell; the grid lines fall on its multiples.
	 */
	int zoom;
	Color majorColor;
	Color midColor;
	Color minorColor;
	/**
	 * Cell shown at the canvas's top-left corner.
	 */
	int offsetX = 0;
	int offsetY = 0;
	/**
	 * The selection in cells, inclusive on all four sides; selecting is set once a rectangle has
	 * been dragged.
	 */
	int selectX0;
	int selectX1;
	int selectY0;
	int selectY1;
	boolean selecting = false;
	/**
	 * Drag anchor and current point, written by the canvas listeners.
	 */
	int anchorX;
	int anchorY;
	int currentX;
	int currentY;
	ImagePanel panel = new ImagePanel(this);
	/**
	 * Set by OK; null until then and after Cancel.
	 */
	BufferedImage result = null;

	/**
	 * Creates the dialog for a graph.
	 *
	 * @param owner the main frame.
	 * @param source the graph to copy from.
	 * @param zoom screen pixels per cell, 1 or more.
	 * @param major colour of every tenth grid line.
	 * @param mid colour of every fifth grid line.
	 * @param minor colour of the other grid lines.
	 */
	public CopyGraphDialog(JFrame owner, BufferedImage source, int zoom, Color major, Color mid, Color minor) {
		super(owner, "Copy Graph", true);
		this.sourceImage = source;
		this.zoom = zoom;
		this.majorColor = major;
		this.midColor = mid;
		this.minorColor = minor;

		try {
			mainPanel.setLayout(new BorderLayout());
			canvasHolder.setLayout(new BorderLayout());
			canvasHolder.setBorder(BorderFactory.createLoweredBevelBorder());
			canvasHolder.add(panel, BorderLayout.CENTER);
			// The canvas asks for the whole graph, but no more than 800 by 600.
			panel.setPreferredSize(new Dimension(
					Math.min(source.getWidth() * zoom + 1, 800),
					Math.min(source.getHeight() * zoom + 1, 600)));
			okButton.setText("OK");
			okButton.addActionListener(new CopyOkListener(this));
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new CopyCancelListener(this));
			buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());
			buttonPanel.add(okButton, null);
			buttonPanel.add(cancelButton, null);
			mainPanel.add(canvasHolder, BorderLayout.CENTER);
			mainPanel.add(buttonPanel, BorderLayout.SOUTH);
			getContentPane().add(mainPanel);
			pack();
			setLocationRelativeTo(owner);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Scrolls so that cell (x, y) is at the canvas's top-left corner, kept between 0 and the last
	 * column and row of the graph.
	 */
	final void scrollTo(int x, int y) {
		offsetX = x < 0 ? 0 : (x >= sourceImage.getWidth() ? sourceImage.getWidth() - 1 : x);
		offsetY = y < 0 ? 0 : (y >= sourceImage.getHeight() ? sourceImage.getHeight() - 1 : y);
		panel.repaint();
	}

	/**
	 * @return a copy of the selected cells, or null on Cancel or when nothing was selected.
	 */
	public final BufferedImage getResult() {
		return result;
	}

}
