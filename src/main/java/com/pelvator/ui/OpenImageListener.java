/*
 * Opens an image chosen in a file dialog, sets the frame's scroll bars to its size, hands it to
 * the graph model, and rescales the graph canvas's current image to that same size before
 * refreshing the preview, scroll bars and display.
 */
package com.pelvator.ui;

import com.a.a.swingui.FileChooserDialog;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

final class OpenImageListener implements ActionListener
{
	private TraceFrame frame;
	OpenImageListener(TraceFrame frame)
	{
		super();
		this.frame = frame;
	}
	public final void actionPerformed(ActionEvent e)
	{
		FileChooserDialog fcd = new FileChooserDialog(frame, "Open Target", true, (byte) 0);
		fcd.setVisible(true);
		BufferedImage image = fcd.getPreviewImage();
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		// Both scroll bars span from 0 to the image's size and start at the top left.
		frame.imageHScrollBar.setMinimum(0);
		frame.imageHScrollBar.setMaximum(image.getWidth());
		frame.imageHScrollBar.setValue(0);
		frame.imageVScrollBar.setMaximum(image.getHeight());
		frame.imageVScrollBar.setMinimum(0);
		frame.imageVScrollBar.setValue(0);
		frame.graphModel.setImage(image);
		// scale the canvas image to the size of the opened image
		ImageCanvas canvas = frame.graph;
		int canvasWidth = canvas.image.getWidth();
		int canvasHeight = canvas.image.getHeight();
		// For a 400 by 300 image and a 200 by 100 canvas image, scaleX is 2.0 and scaleY is 3.0,
		// so the new canvas image is 400 by 300.
		double scaleX = (double) imageWidth / canvasWidth;
		double scaleY = (double) imageHeight / canvasHeight;
		AffineTransform transform = new AffineTransform();
		transform.scale(scaleX, scaleY);
		// The old canvas image is kept in originalImage because it is the source drawn into the
		// new one.
		canvas.originalImage = canvas.image;
		canvas.image = null;
		canvas.image = new BufferedImage((int) (canvasWidth * scaleX),
			(int) (canvasHeight * scaleY),
			BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = (Graphics2D) canvas.image.getGraphics();
		g2.drawImage(canvas.originalImage, transform, canvas);
		frame.graph.setPreview(frame.graphModel);
		frame.updateScrollBars();
		frame.repaint();
	}
}
