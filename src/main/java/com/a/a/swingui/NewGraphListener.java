/*
 * Starts a blank graph. A modal size dialog supplies a width (threads) and a height (cards), and a
 * white RGB image of that size replaces the window's image. Both scroll bars are reset to span the
 * new size from zero. The path and title become "New Graph", which the save action treats as
 * having no file yet.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

final class NewGraphListener implements ActionListener {

    private BoardFrame window;

    NewGraphListener(BoardFrame window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent ae) {
        GridSizeDialog gridSizeDialog = new GridSizeDialog(window, "Graph Size", true);
        // Because the dialog is modal, this call returns only after it closes, so its size fields
        // are final when read below.
        gridSizeDialog.setVisible(true);
        // A zero or negative size (or Cancel) keeps the current image and graphWidth and graphHeight.
        if (gridSizeDialog.threads > 0 && gridSizeDialog.cards > 0) {
            window.graphHeight = gridSizeDialog.cards;
            window.graphWidth = gridSizeDialog.threads;
            // Example: 40 threads and 120 cards give an image 40 pixels wide and 120 pixels high.
            window.graphImage = new BufferedImage(window.graphWidth, window.graphHeight, BufferedImage.TYPE_INT_RGB);
            Graphics gr = window.graphImage.getGraphics();
            gr.setColor(Color.white);
            // A new TYPE_INT_RGB image starts with every pixel zero, which is black, so it is
            // painted white to give a blank background.
            gr.fillRect(0, 0, window.graphWidth, window.graphHeight);
            gr.dispose();
            window.graph.setImage(window.graphImage);
            // The bar ranges run from zero to the image's width and height, and the bar values are
            // the offsets the scroll listeners pass to the graph.
            window.horizontalScrollBar.setMinimum(0);
            window.horizontalScrollBar.setMaximum(window.graphWidth);
            window.horizontalScrollBar.setValue(0);
            window.verticalScrollBar.setMinimum(0);
            window.verticalScrollBar.setMaximum(window.graphHeight);
            window.verticalScrollBar.setValue(0);
            // SaveGraphListener compares the path with this exact text to decide whether to ask
            // for a file name.
            window.graphPath = "New Graph";
            window.setTitle(window.graphPath);
        }
    }
}
