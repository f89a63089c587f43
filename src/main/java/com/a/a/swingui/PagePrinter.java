package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * One instance serves every page of the Book, and the page index picks the tile. Margins and scale
 * are read from the frame; each tile's offsets are worked out for its own page, as renderPage does.
 */
final class PagePrinter implements Printable{
    private BufferedImage image;
    private PageFormat pageFormat;
    private int rows, cols;
    private int pageWidth, pageHeight;
    private ImagePrintFrame adaptee;
	
    public PagePrinter(ImagePrintFrame adaptee, BufferedImage image, int rows,
			int cols,int pageWidth, int pageHeight){
    	this.adaptee=adaptee;
    	this.image=image;
    	this.rows=rows;
    	this.cols=cols;
    	this.pageWidth=pageWidth;
    	this.pageHeight=pageHeight;
    }

    /**
     * Always returns PAGE_EXISTS. The number of pages is bounded by the count given to the Book.
     */
    public int print(Graphics g, PageFormat pf, int pi) {
        pageFormat=pf;
        if (rows < 0) // single page: print the prepared image as is
        {
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                    RenderingHints.VALUE_COLOR_RENDER_QUALITY);
            g2d.drawImage(image, adaptee.marginX+adaptee.offsetX, adaptee.marginY+adaptee.offsetY, adaptee);
            g2d.dispose();
        } else {
            // Tiling matches renderPage, with the page index running down the rows first.
            int w = (int) (image.getWidth() * adaptee.scaleX);
            int h = (int) (image.getHeight() * adaptee.scaleY);
            int r = pi % rows;
            int c = pi / rows;
            // The tile size stays within the printer, so the preview keeps its own draw size.
            int drawWidth = pageWidth;
			int drawHeight = pageHeight;
    		if ((c * pageWidth + pageWidth) > w) {
    			drawWidth = (w - c * pageWidth);
    		}
    		if ((r * pageHeight + pageHeight) > h) {
    			drawHeight = (h - r * pageHeight);
    		}
            BufferedImage drawImage = new BufferedImage(drawWidth,
                    drawHeight, BufferedImage.TYPE_INT_RGB);
            Graphics2D graph = (Graphics2D) drawImage.getGraphics();
            graph.drawImage(image, new AffineTransform(adaptee.scaleX, 0, 0, adaptee.scaleY, -c * pageWidth,
                    -r * pageHeight), adaptee);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                    RenderingHints.VALUE_COLOR_RENDER_QUALITY);
            // The alignment of renderPage, for this tile: 2 centres, 1 moves to the right or bottom.
            int ha = adaptee.layoutOptions.getHorizontalAlignment(), va = adaptee.layoutOptions.getVerticalAlignment();
            int x = adaptee.marginX + (ha == 2 ? (pageWidth - drawWidth) / 2
                    : ha == 1 ? pageWidth - drawWidth : 0);
            int y = adaptee.marginY + (va == 2 ? (pageHeight - drawHeight) / 2
                    : va == 1 ? pageHeight - drawHeight : 0);
            g2d.drawImage(drawImage, x, y, adaptee);
            g2d.setColor(Color.lightGray);
			g2d.drawRect(x,y,drawImage.getWidth(),drawImage.getHeight());
            // Disposes the Graphics passed in by the print system for this page.
            g2d.dispose();
        }
        return PAGE_EXISTS;

    }

}
