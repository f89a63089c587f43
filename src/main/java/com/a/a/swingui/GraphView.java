package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * The "Rotate Dialog": turns a graph by any angle from 0 to 360, chosen with the scroll bar or the
 * wheel over it. The wheel over the preview zooms it from 1 to 10.
 *
 * @see RotatePreviewPanel
 */
public final class GraphView extends JDialog {

	private JPanel mainPanel = new JPanel();
	private JPanel controlPanel = new JPanel();
	private JPanel anglePanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
	private JLabel angleCaption = new JLabel();
	private JLabel zoomCaption = new JLabel();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	private RotatePreviewPanel preview = new RotatePreviewPanel(this);

	private BufferedImage sourceImage;
	/**
	 * Set by OK, cleared by Cancel.
	 */
	boolean accepted = false;
	/**
	 * The angle in degrees, counterclockwise on screen.
	 */
	JScrollBar scrollBar = new JScrollBar(JScrollBar.HORIZONTAL, 0, 0, 0, 360);
	JLabel scrollValueLabel = new JLabel();
	/**
	 * Screen pixels per cell in the preview, 1 to 10.
	 */
	int zoomLevel = 1;
	JLabel zoomLabel = new JLabel();

	/**
	 * Creates the dialog for a graph.
	 *
	 * @param img the graph to rotate.
	 */
	public GraphView(BufferedImage img) {
		super((Frame) null, "Rotate Dialog", true);
		this.sourceImage = img;

		try {
			mainPanel.setLayout(new BorderLayout());
			controlPanel.setLayout(new BorderLayout());
			anglePanel.setLayout(new BorderLayout(5, 0));
			controlPanel.setBorder(BorderFactory.createRaisedBevelBorder());
			preview.setBorder(BorderFactory.createLoweredBevelBorder());
			preview.setPreferredSize(new Dimension(500, 400));
			preview.addMouseWheelListener(new ZoomWheelListener(this));

			angleCaption.setText("Angle");
			scrollValueLabel.setText(String.valueOf(scrollBar.getValue()));
			scrollValueLabel.setPreferredSize(new Dimension(30, 20));
			scrollValueLabel.setForeground(new Color(0, 0, 96));
			scrollBar.addAdjustmentListener(new ScrollValueListener(this));
			scrollBar.addMouseWheelListener(new ScrollWheelListener(this));
			zoomCaption.setText("Zoom");
			zoomLabel.setText(String.valueOf(zoomLevel));
			zoomLabel.setForeground(new Color(0, 0, 96));
			okButton.setText("OK");
			okButton.addActionListener(new RotateOkListener(this));
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new RotateCancelListener(this));
			addWindowListener(new RepaintOnOpenListener(this));

			anglePanel.add(angleCaption, BorderLayout.WEST);
			anglePanel.add(scrollBar, BorderLayout.CENTER);
			anglePanel.add(scrollValueLabel, BorderLayout.EAST);
			buttonPanel.add(zoomCaption, null);
			buttonPanel.add(zoomLabel, null);
			buttonPanel.add(okButton, null);
			buttonPanel.add(cancelButton, null);
			controlPanel.add(anglePanel, BorderLayout.NORTH);
			controlPanel.add(buttonPanel, BorderLayout.SOUTH);
			mainPanel.add(preview, BorderLayout.CENTER);
			mainPanel.add(controlPanel, BorderLayout.SOUTH);
			getContentPane().add(mainPanel);
			pack();
			setLocationRelativeTo(null);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * @return true when the dialog was closed with OK.
	 */
	public final boolean isAccepted() {
		return accepted;
	}

	/**
	 * Returns the graph turned counterclockwise by the scroll bar's angle, as the editor turns a
	 * selection by angles other than 90, 180 and 270: each cell is moved through cosine and sine
	 * into a white square around a middle cell, reaching the half-diagonal rounded on each side.
	 */
	public final BufferedImage getImage() {
		int angle = scrollBar.getValue();

		// Halves use integer division, and the limits add 1 for odd sizes so every column is
		// visited: width 5 gives x from -2 to 2.
		double halfWidth = sourceImage.getWidth() / 2;
		double halfHeight = sourceImage.getHeight() / 2;
		double limitX = sourceImage.getWidth() % 2 == 0 ? halfWidth : halfWidth + 1.0D;
		double limitY = sourceImage.getHeight() % 2 == 0 ? halfHeight : halfHeight + 1.0D;

		// A 40 by 30 graph gives halves 20 and 15, half-diagonal 25, side 51.
		int side = 2 * (int) Math.round(Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight)) + 1;
		double center = side / 2;
		double cos = Math.cos(-Math.toRadians(angle));
		double sin = Math.sin(-Math.toRadians(angle));

		BufferedImage rotated = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
		Graphics g = rotated.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, side, side);
		g.dispose();
		for (double x = -halfWidth; x < limitX; x += 1.0D) {
			for (double y = -halfHeight; y < limitY; y += 1.0D) {
				int targetX = (int) Math.round(center + x * cos - y * sin);
				int targetY = (int) Math.round(center + y * cos + x * sin);
				rotated.setRGB(targetX, targetY, sourceImage.getRGB((int) (x + halfWidth), (int) (y + halfHeight)));
			}
		}
		return rotated;
	}

}
