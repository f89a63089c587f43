/*
 * Shows a borderless window of colour swatches read from palette folders under "colors", with a
 * close button, RGB and value labels, a palette chooser and a horizontal scroll bar. The
 * constructor fills the chooser from the subfolders first, then builds the canvas, which loads the
 * first palette through loadPalette; loadPalette reads the colour list into a one-pixel-per-swatch
 * image and sizes this window to match. The canvas draws each swatch 20 screen pixels square.
 * Choosing another palette reloads the canvas, and scrolling asks the canvas for an offset and
 * writes it back to the bar.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public final class ColorPaletteWindow extends JWindow {
     /**
      * Hold the swatch grid size in cells while loadPalette reads the file, then in screen pixels
      * once it ends; display uses the pixel values.
      */
     private int imageWidth;
     private int imageHeight;
     PaletteCanvas canvas;
     JScrollBar scrollBar = new JScrollBar();
     private JPanel toolbar = new JPanel();
     JLabel rgbLabel = new JLabel();
     JLabel valueLabel = new JLabel();
     private FlowLayout toolbarLayout = new FlowLayout();
     JComboBox paletteChooser = new JComboBox();
     JFrame ownerFrame;
     JButton colorButton;
     private JButton closeButton = new JButton();
     ColorPickerDialog source;
     /**
      * Name of the palette on show; null until loadPaletteNames runs and still null if no palette
      * folder exists.
      */
     String paletteName = null;


    public ColorPaletteWindow(JFrame owner, JButton button) {
        super(owner);
        try {

            ownerFrame = owner;
            colorButton = button;
            // build our gui

            paletteName = loadPaletteNames();

            // Built after the names are loaded because the canvas loads the named palette at once,
            // and that load also sets this window's size and scroll range.
            canvas = new PaletteCanvas(this, paletteName);

             // initialize

            toolbar.setBorder(BorderFactory.createLineBorder(Color.black));
            valueLabel.setBorder(BorderFactory.createLoweredBevelBorder());
            rgbLabel.setBorder(BorderFactory.createLoweredBevelBorder());
            canvas.setBackground(new Color(212, 255, 255));
            rgbLabel.setForeground(new Color(0, 0, 20));
            valueLabel.setOpaque(true);
            valueLabel.setBackground(new Color(212, 255, 255));
            toolbar.setPreferredSize(new Dimension(417, 25));
            toolbarLayout.setVgap(2);
            paletteChooser.setPreferredSize(new Dimension(100, 20));
            paletteChooser.setMaximumSize(new Dimension(120, 20));
            paletteChooser.setBackground(new Color(245, 255, 255));
            paletteChooser.setMinimumSize(new Dimension(120, 20));
            paletteChooser.setFont(new Font("SansSerif", Font.BOLD, 10));
            closeButton.setPreferredSize(new Dimension(60, 19));
            closeButton.setText("Close");
            closeButton.setFont(new Font("Serif", Font.PLAIN, 10));
            toolbarLayout.setAlignment(FlowLayout.LEFT);
            toolbar.setLayout(toolbarLayout);
            valueLabel.setPreferredSize(new Dimension(70, 20));
            valueLabel.setMaximumSize(new Dimension(100, 20));
            rgbLabel.setBackground(new Color(235, 235, 235));
            rgbLabel.setMinimumSize(new Dimension(26, 20));
            rgbLabel.setOpaque(true);
            rgbLabel.setHorizontalAlignment(SwingConstants.CENTER);
            rgbLabel.setPreferredSize(new Dimension(150, 20));
            rgbLabel.setMaximumSize(new Dimension(150, 17));
            rgbLabel.setText("RGB");
            getContentPane().add(canvas, BorderLayout.CENTER);
            scrollBar.setOrientation(JScrollBar.HORIZONTAL);
            getContentPane().add(scrollBar, BorderLayout.SOUTH);
            getContentPane().add(toolbar, BorderLayout.NORTH);
            toolbar.add(closeButton, null);
            toolbar.add(rgbLabel, null);
            toolbar.add(valueLabel, null);
            toolbar.add(paletteChooser, null);

             // add handlers

            closeButton.addActionListener(new CloseButtonListener(this));
            // Listeners are added after loadPaletteNames, so filling and selecting the chooser
            // during construction fires none of them.
            paletteChooser.addItemListener(new PaletteSelectListener(this));
            scrollBar.addAdjustmentListener(new PaletteScrollListener(this));

            pack();

        }catch(Exception e) {
            // A failure while building is only printed; the constructor still returns the window.
            e.printStackTrace();
        }
    }

    public final void setSource(ColorPickerDialog source) {
        this.source = source;

    }


    public final void display() {
        setVisible(true);

        // Size and place are set after showing: the window is the swatch area plus 42 pixels tall,
        // 10 pixels from the left, with its bottom 30 pixels above the screen's bottom edge.
        setSize(imageWidth, imageHeight + 42);
        setLocation(10, (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() -
                           (int)getSize().getHeight() - 30);
    }

    /**
     * Every subdirectory of "colors" becomes one palette name, and plain files are skipped.
     * Listing errors are swallowed, for example when the directory is absent. The first entry, if
     * any, is selected and returned; with none the result is null.
     */
    private String loadPaletteNames() {
        try {
            File[] colorSets = new File("colors").listFiles();
            File file;
            for (int i = 0, length = colorSets.length; i < length; i++) {
              file = colorSets[i];

              if (file.isDirectory()) {
                 paletteChooser.addItem(file.getName());
              }

            }
        }catch (Exception e){ }

        if (paletteChooser.getItemCount() > 0)
            paletteChooser.setSelectedIndex(0);
        return (String)paletteChooser.getItemAt(0);
    }

    final BufferedImage loadPalette(String name) {
        int cellCount;
        BufferedImage image = null;

        // The file holds an int count followed by one int colour per swatch; try-with-resources
        // closes it however the read ends, including the end-of-file exit below.
        try (DataInputStream reader = new DataInputStream(new FileInputStream("colors/" + name + "/color.lst"))) {

             // calculate the image size

            cellCount = reader.readInt();
            // The count plus 10 is laid out in 15 rows with one or two spare columns; e.g. 500
            // colours give 510 cells, 510 % 15 is 0, so 35 columns.
            cellCount += 10;
            imageHeight = 15;
            imageWidth  = (cellCount % imageHeight == 0)?(cellCount / imageHeight + 1):(cellCount / imageHeight + 2);

            // Narrow palettes switch to 31 columns instead; e.g. 50 colours give 60 cells, first 5
            // columns, then 31 columns and 60/30+1 = 3 rows.
            if (imageWidth < 30) {
                imageWidth = 31;
                imageHeight = cellCount / 30 + 1;
            }

             // turn the color list into a bitmap
             
            image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);

            Graphics g = image.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, imageWidth, imageHeight);

            int x = 0;
            int y = 0;

            try {

                // The loop ends only through an exception, normally end of file. Cells that were
                // never reached stay white.
                while (true) {
                    // Colours fill down each column: y advances on every read and wraps to 0 as x
                    // moves right, so the first imageHeight colours form column 0.
                    image.setRGB(x, y++, reader.readInt());

                    if (y >= imageHeight) {
                        y = 0;
                        x++;
                    }

                }

            }catch (Exception ee) { }

        } catch (Exception e) { e.printStackTrace(); }

        // Converts cells to pixels at 20 per cell, caps the width at the screen width minus 50,
        // then trims it to whole cells plus one pixel; e.g. 35 columns give 701, while on a
        // 1280-wide screen a wider palette caps at 1230 and becomes 1221.
        imageHeight *= 20;
        imageWidth = (imageWidth * 20 > (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 50.0))?
                       (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 50.0):(imageWidth * 20);
        imageWidth = imageWidth - (imageWidth % 20) + 1;

        // The bar runs from 0 to the pixel width and starts at 0 for each newly loaded palette.
        scrollBar.setMaximum(imageWidth);
        scrollBar.setMinimum(0);
        scrollBar.setValue(0);

        // Resizing and moving here on every load refits the window whenever another palette is
        // chosen.
        setSize(imageWidth, imageHeight + 42);
        setLocation(10, (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() -
                           (int)getSize().getHeight() - 30);

        return image;
    }


}
