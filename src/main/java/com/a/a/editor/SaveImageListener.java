/*
 * Saves the current selection as a new BMP file in a folder picked through a library chooser;
 * without a selection, or when the chooser returns null, nothing happens. The file is named "wev"
 * plus a number, starting at the folder's entry count plus one and rising until a free name is
 * found. The pixels come from cropping the frame's graph model to the view's selection rectangle.
 */
package com.a.a.editor;

import com.a.a.swingui.LibraryChooserDialog;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.JOptionPane;

final class SaveImageListener implements ActionListener {
        private GraphEditor frame;

        SaveImageListener(GraphEditor frame) {
            this.frame = frame;
        }

        public final void actionPerformed(ActionEvent e) {
            if (frame.graphView.hasSelection) {
                LibraryChooserDialog chooser = new LibraryChooserDialog(frame, (byte) 0, true);
                String path = chooser.showDialog();

                if (path != null) {
                    // Any error is caught inside and reported, so the wait cursor is always
                    // switched back afterwards.
                    frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                    try {
                        File drawings = new File(path);
                        String[] bmps = drawings.list();
                        // list() returns null when the path is no readable folder; turning that
                        // into an exception sends it to the message dialog below.
                        if (bmps == null) throw new FileNotFoundException(path + " (not a readable folder)");

                        // Starting from the entry count skips likely used numbers; e.g. a folder
                        // with 4 entries tries wev5.bmp, then wev6.bmp and so on until one does
                        // not exist.
                        int index = bmps.length + 1;
                        String bmpPath = new StringBuilder(String.valueOf(path)).append("/wev").append(index).append(".bmp").toString();
                        File testBmp = new File(bmpPath);

                        // look for the first free file name
                        while (testBmp.exists()) {
                            index++;
                            bmpPath = new StringBuilder(String.valueOf(path)).append("/wev").append(index).append(".bmp").toString();
                            testBmp = new File(bmpPath);
                        }
                        
                        ImagePanel.writeBmp(frame.graphModel.cropToRectangle(frame.graphView.getSelectionRect()), bmpPath);
                    } catch (Exception ee) {
                        JOptionPane.showMessageDialog(frame, "ERROR: " + ee.getMessage());
                    }

                    frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                }
            }

        }

    }
