/*
 * Opens a page setup dialog primed with the current orientation, margins and paper size in inches,
 * and both resolutions. Once setVisible returns, it reads the resolutions back, recomputes the
 * point scales and lays out the pages again.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;

final class PrintSettingListener implements ActionListener {
    private ImagePrintFrame adaptee;

    PrintSettingListener(ImagePrintFrame adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        PageSetupDialog dialog = new PageSetupDialog(adaptee, "Print Design Option", true, adaptee.layoutOptions);
        PageFormat format = adaptee.pageFormat;
        dialog.pageFormat = format;
        if (format.getOrientation() == PageFormat.PORTRAIT)
            dialog.portraitButton.setSelected(true);
        else
            dialog.landscapeButton.setSelected(true);
        // PageFormat sizes are in points, so dividing by 72 gives inches: a Letter page of 612 by
        // 792 points reads 8.5 by 11.
        double pw = format.getWidth() / 72.0D;
        double ph = format.getHeight() / 72.0D;
        double l = format.getImageableX() / 72.0D;
        double t = format.getImageableY() / 72.0D;
        double imageableWidth = format.getImageableWidth() / 72.0D;
        double imageableHeight = format.getImageableHeight() / 72.0D;
        // Right and bottom margins are what is left of the paper after the left or top margin and
        // the imageable size: 8.5 - 7.5 - 0.5 = 0.5.
        double r = pw - imageableWidth - l;
        double b = ph - imageableHeight - t;
        // PageFormat gives the margins in the orientation's own terms, as updatePageLayout uses them.
        dialog.leftField.setText(String.valueOf(l));
        dialog.rightField.setText(String.valueOf(r));
        dialog.topField.setText(String.valueOf(t));
        dialog.bottomField.setText(String.valueOf(b));
        dialog.widthField.setText(String.valueOf(pw));
        dialog.heightField.setText(String.valueOf(ph));
        dialog.threadField.setText(String.valueOf(adaptee.resolutionX));
        dialog.boardField.setText(String.valueOf(adaptee.resolutionY));
        dialog.setVisible(true);
        // The same rule as the constructor: a resolution of 0 keeps pixels as points, and 144
        // gives a scale of 0.5.
        adaptee.resolutionX = dialog.getThreadResolution();
        adaptee.resolutionY = dialog.getBoardResolution();
        adaptee.scaleX = adaptee.resolutionX == 0 ? 1.0D : (double) 72 / adaptee.resolutionX;
        adaptee.scaleY = adaptee.resolutionY == 0 ? 1.0D : (double) 72 / adaptee.resolutionY;
        dialog.dispose();
        // Laying out again after the new scales are set recounts the tiles and rebuilds page 1 of
        // the preview.
        adaptee.updatePageLayout();
        adaptee.previewPanel.repaint();
    }
}
