/*
 * Draws an on-screen preview of the CodeViewer's loaded page with the same layout PagePrinter uses
 * on paper: header and footer texts, the optional file name and page number, then the page lines.
 * Every item is shifted by one scroll origin built from columnOffset and lineOffset, so the whole
 * page moves together. All values are read from the frame on each paint, so a page must already be
 * loaded into pageLines and lineCount before a repaint.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

final class PreviewPanel
extends JPanel {
    private CodeViewer frame;

    PreviewPanel(CodeViewer cv) {
        this.frame = cv;
    }

    @Override
    public final void paint(Graphics g) {
        // Clears the whole panel each paint, so nothing from an earlier scroll position remains.
        g.setColor(Color.white);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(Color.black);
        // The page origin is (10 - columnOffset * charWidth, 10 - lineOffset * lineHeight), so
        // columnOffset scrolls by character columns and lineOffset by lines. With columnOffset 3
        // and charWidth 8, the page starts at x = -14.
        g.drawRect(10 - this.frame.columnOffset * this.frame.charWidth, 10 - this.frame.lineOffset * this.frame.lineHeight, this.frame.pageWidth, this.frame.pageHeight);
        g.setColor(Color.black);
        // Style 3 is Font.BOLD | Font.ITALIC.
        Font footer = new Font("arial", 3, 14);
        g.setFont(footer);
        // The text "none" hides the footer; its baseline sits 15 pixels below imageableY +
        // imageableHeight - topMargin, and the header's 30 pixels below imageableY.
        if (!this.frame.footerText.equals("none")) {
            g.drawString(this.frame.footerText, 10 - this.frame.columnOffset * this.frame.charWidth + this.frame.imageableX, 10 - this.frame.lineOffset * this.frame.lineHeight + this.frame.imageableY + this.frame.imageableHeight - this.frame.topMargin + 15);
        }
        if (!this.frame.headerText.equals("none")) {
            g.drawString(this.frame.headerText, 10 - this.frame.columnOffset * this.frame.charWidth + this.frame.imageableX, 10 - this.frame.lineOffset * this.frame.lineHeight + this.frame.imageableY + 30);
        }
        Font header = new Font("arial", Font.PLAIN, 12);
        g.setFont(header);
        // "head" puts the file name 40 pixels below the imageable top and "foot" 25 below the
        // footer reference; any other value omits it.
        if (this.frame.headerOption.equals("head")) {
            g.drawString(new StringBuilder("File: ").append(this.frame.graphTitle).toString(), 10 - this.frame.columnOffset * this.frame.charWidth + this.frame.imageableX, 10 - this.frame.lineOffset * this.frame.lineHeight + this.frame.imageableY + 40);
        } else if (this.frame.headerOption.equals("foot")) {
            g.drawString(new StringBuilder("File: ").append(this.frame.graphTitle).toString(), 10 - this.frame.columnOffset * this.frame.charWidth + this.frame.imageableX, 10 - this.frame.lineOffset * this.frame.lineHeight + this.frame.imageableHeight + this.frame.imageableY - this.frame.topMargin + 25);
        }
        // The page number goes 250 pixels right and 55 down for "head", or 100 right and 45 below
        // the footer reference for "foot".
        if (this.frame.pageNumOption.equals("head")) {
            g.drawString(new StringBuilder("Page No: ").append(this.frame.currentPage).toString(), 10 - this.frame.columnOffset * this.frame.charWidth + this.frame.imageableX + 250, 10 - this.frame.lineOffset * this.frame.lineHeight + this.frame.imageableY + 55);
        } else if (this.frame.pageNumOption.equals("foot")) {
            g.drawString(new StringBuilder("Page No: ").append(this.frame.currentPage).toString(), 10 - this.frame.columnOffset * this.frame.charWidth + this.frame.imageableX + 100, 10 - this.frame.lineOffset * this.frame.lineHeight + this.frame.imageableY - this.frame.topMargin + this.frame.imageableHeight + 45);
        }
        g.setFont(this.frame.font);
        // Baselines start topMargin + 10 below the imageable top and step by lineHeight; with
        // lineHeight 14 the third line sits 28 pixels below the first.
        int y = this.frame.topMargin + 10;
        g.setFont(this.frame.font);
        int k = 0;
        // Empty lines are skipped but still take their step, so later lines keep their rows;
        // pageLines needs at least lineCount non-null entries.
        while (k < this.frame.lineCount) {
            if (this.frame.pageLines[k].length() > 0) {
                g.drawString(this.frame.pageLines[k], 10 - this.frame.columnOffset * this.frame.charWidth + this.frame.imageableX, 10 - this.frame.lineOffset * this.frame.lineHeight + y + this.frame.imageableY);
            }
            y += this.frame.lineHeight;
            ++k;
        }
    }
}
