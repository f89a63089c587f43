package com.a.a.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Renders CodeViewer text pages. While printing it changes the viewer's loaded page and
 * currentPage.
 */
final class PagePrinter
implements Printable {
    int pageMode;
    byte pageParity;
    int firstPage;
    int lastPage;
    private CodeViewer frame;

    PagePrinter(CodeViewer viewer) {
        this.frame = viewer;
        // Defaults: pageMode -1 renders by page index, parity 0 prints every page, and firstPage
        // -1 disables the page range.
        this.pageMode = -1;
        this.pageParity = 0;
        this.firstPage = -1;
        this.lastPage = 1;
    }

    @Override
    public final int print(Graphics g, PageFormat pageFormat, int page) {
        if (this.pageMode > 0) {
            this.drawPage(g);
        } else {
            int p = -1;
            // Sheet number page prints the (page + 1)-th page that lies in the range and has the
            // parity; past the last such page the job ends, so no blank sheets come out. The range
            // is 1-based and inclusive: with firstPage 3 and lastPage 5, indices 2 to 4 qualify.
            for (int n = -1; n < page; ) {
                if (++p >= this.frame.pageCount) {
                    return NO_SUCH_PAGE;
                }
                if ((this.firstPage == -1 || p + 1 >= this.firstPage && p + 1 <= this.lastPage) && (this.pageParity == 0 || (p + 1) % 2 == this.pageParity % 2)) {
                    n++;
                }
            }
            // 0 = all pages, 1 = odd pages only, 2 = even pages only
            switch (this.pageParity) {
                case 0: {
                    // loadPage takes the first line index. Index 2 with 50 lines per page starts
                    // at line 100 and shows as page 3.
                    this.frame.loadPage(p * this.frame.linesPerPage);
                    this.frame.currentPage = p + 1;
                    this.drawPage(g);
                    break;
                }
                case 1: {
                    // Parity is tested on the 1-based page number, so index 0 counts as odd.
                    if ((p + 1) % 2 != 1) break;
                    this.frame.loadPage(p * this.frame.linesPerPage);
                    this.frame.currentPage = p + 1;
                    this.drawPage(g);
                    break;
                }
                case 2: {
                    if ((p + 1) % 2 != 0) break;
                    this.frame.loadPage(p * this.frame.linesPerPage);
                    this.frame.currentPage = p + 1;
                    this.drawPage(g);
                }
            }
        }
        return 0;
    }

    /**
     * This layout must stay in step with PreviewPanel.paint, which draws the same items shifted by
     * its scroll origin.
     */
    private void drawPage(Graphics g) {
        g.setColor(Color.black);
        // Style 3 is bold italic. footerText goes near the page bottom and headerText near the
        // top; the value "none" hides either one.
        Font footer = new Font("arial", 3, 14);
        g.setFont(footer);
        if (!this.frame.footerText.equals("none")) {
            g.drawString(this.frame.footerText, this.frame.imageableX, this.frame.imageableY + this.frame.imageableHeight - this.frame.topMargin + 15);
        }
        if (!this.frame.headerText.equals("none")) {
            g.drawString(this.frame.headerText, this.frame.imageableX, this.frame.imageableY + 30);
        }
        Font header = new Font("arial", Font.PLAIN, 12);
        g.setFont(header);
        // headerOption and pageNumOption pick "head" or "foot" placement for the file name and the
        // page number. Any other value omits the item.
        if (this.frame.headerOption.equals("head")) {
            g.drawString(new StringBuilder("File: ").append(this.frame.graphTitle).toString(), this.frame.imageableX, this.frame.imageableY + 40);
        } else if (this.frame.headerOption.equals("foot")) {
            g.drawString(new StringBuilder("File: ").append(this.frame.graphTitle).toString(), this.frame.imageableX, this.frame.imageableHeight + this.frame.imageableY - this.frame.topMargin + 25);
        }
        if (this.frame.pageNumOption.equals("head")) {
            g.drawString(new StringBuilder("Page No: ").append(this.frame.currentPage).toString(), this.frame.imageableX + 250, this.frame.imageableY + 55);
        } else if (this.frame.pageNumOption.equals("foot")) {
            g.drawString(new StringBuilder("Page No: ").append(this.frame.currentPage).toString(), this.frame.imageableX + 100, this.frame.imageableY - this.frame.topMargin + this.frame.imageableHeight + 45);
        }
        g.setFont(this.frame.font);
        int y = this.frame.topMargin + 10;
        g.setFont(this.frame.font);
        int k = 0;
        // Lines start at topMargin + 10 and advance by lineHeight, so empty lines still take up
        // space. lineCount must not exceed pageLines.length.
        while (k < this.frame.lineCount) {
            if (this.frame.pageLines[k].length() > 0) {
                g.drawString(this.frame.pageLines[k], this.frame.imageableX, y + this.frame.imageableY);
            }
            y += this.frame.lineHeight;
            ++k;
        }
    }
}
