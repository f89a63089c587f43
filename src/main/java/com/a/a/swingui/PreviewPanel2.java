/*
 * Paints the preview: a white background, the paper outline, the lightGray printable frame and
 * previewImage, all shifted by the frame's scroll position and a 10 pixel inset.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

final class PreviewPanel2 extends JPanel {
    private ImagePrintFrame adaptee;

    PreviewPanel2(ImagePrintFrame adaptee) {
        this.adaptee = adaptee;
    }

    public final void paint(Graphics g) {
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Color.black);
        g.drawRect(-adaptee.scrollX + 10, -adaptee.scrollY + 10, adaptee.paperWidth, adaptee.paperHeight);
        g.setColor(Color.lightGray);
        g.drawRect(-adaptee.scrollX + adaptee.marginX + 10, -adaptee.scrollY + adaptee.marginY + 10,
                adaptee.pageWidth + 2, adaptee.pageHeight + 2);
        // The image sits one pixel inside the lightGray frame, plus the alignment offsets, scaled
        // to drawWidth by drawHeight.
        g.drawImage(adaptee.previewImage, -adaptee.scrollX + adaptee.marginX + adaptee.offsetX + 11, -adaptee.scrollY + adaptee.marginY + adaptee.offsetY + 11,
                adaptee.drawWidth, adaptee.drawHeight, this);
    }
}
