package com.pelvator.ui;

import com.a.a.swingui.GridSizeDialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

/**
 * Listener for Graph Size button - opens the graph size dialog and replaces the graph
 * with a blank white image of the chosen size.
 */
final class GraphSizeListener implements ActionListener {

    private TraceFrame frame;

    GraphSizeListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        //----------- START - Graph Picture Size dialog -----------------------------------------
        GridSizeDialog sizeselect = new GridSizeDialog(frame, "Graph Size", true);
        // The dialog opens with the current canvas size and is modal. The lines below run only
        // after it closes.
        sizeselect.setBaseValues(frame.graph.getImageWidth(), frame.graph.getImageHeight());
        sizeselect.setVisible(true);
        // getThreads gives the width and getCards the height. Both are used without checks, and
        // BufferedImage rejects values of zero or below.
        int w = sizeselect.getThreads();
        int h = sizeselect.getCards();
        //----------- END - Graph Picture Size dialog -----------------------------------------

        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = bi.getGraphics();
        g.setColor(Color.white);
        // A new TYPE_INT_RGB image starts black, so it is filled white first.
        g.fillRect(0, 0, w, h);

        // The image scroll bars are reset to the new size before graphModel gets the image.
        frame.imageHScrollBar.setMinimum(0);
        frame.imageHScrollBar.setMaximum(bi.getWidth());
        frame.imageHScrollBar.setValue(0);

        frame.imageVScrollBar.setMaximum(bi.getHeight());
        frame.imageVScrollBar.setMinimum(0);
        frame.imageVScrollBar.setValue(0);

        frame.graphModel.setImage(bi);
        // The canvas is pointed at graphModel again only after the new image is set.
        frame.graph.setPreview(frame.graphModel);

        frame.repaint();
    }
}
