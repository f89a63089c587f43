/*
 * Shows nine image buttons in a 3 by 3 grid and tracks which one is selected as a byte index. The
 * constructor loads one icon per button, adds the buttons in grid order, gives the center button
 * the starting yellow border and wires each button to a listener that calls selectTile with that
 * button's fixed index. selectTile uses selectedIndex to find the button to clear, highlights the
 * new one and then stores the new index for getSelectedIndex. The index map is 0 center, 1 top, 2
 * bottom, 3 left, 4 right, 5 top-left, 6 bottom-left, 7 top-right and 8 bottom-right.
 */
package com.a.a.board;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class TilePanel extends JPanel {
    private GridLayout layout = new GridLayout();
    private JButton centerButton   = new JButton();
    private JButton topRightButton = new JButton();
    private JButton topButton      = new JButton();
    private JButton bottomLeftButton = new JButton();
    private JButton bottomRightButton = new JButton();
    private JButton bottomButton   = new JButton();
    private JButton topLeftButton  = new JButton();
    private JButton leftButton     = new JButton();
    private JButton rightButton    = new JButton();
    /**
     * Starts at 0 to match the yellow border the constructor puts on the center button; selectTile
     * reads it to find the button to clear, so the two must change together if the starting
     * selection changes.
     */
    private byte selectedIndex = 0;
    
    /**
     * Construct our tiling panel.
     */
    public TilePanel() {
        // Any exception thrown here stops the remaining steps and is only printed, and the panel
        // is still constructed, so it can appear without some icons, buttons or listeners.
        try {
            centerButton.setIcon(new ImageIcon(this.getClass().getResource("/img/cfull.jpg")));
            topButton.setIcon(new ImageIcon(this.getClass().getResource("/img/ctop.jpg")));
            bottomButton.setIcon(new ImageIcon(this.getClass().getResource("/img/cbottom.jpg")));
            leftButton.setIcon(new ImageIcon(this.getClass().getResource("/img/cleft.jpg")));
            rightButton.setIcon(new ImageIcon(this.getClass().getResource("/img/cright.jpg")));
            topLeftButton.setIcon(new ImageIcon(this.getClass().getResource("/img/clefttop.jpg")));
            bottomLeftButton.setIcon(new ImageIcon(this.getClass().getResource("/img/cleftbottom.jpg")));
            topRightButton.setIcon(new ImageIcon(this.getClass().getResource("/img/crighttop.jpg")));
            bottomRightButton.setIcon(new ImageIcon(this.getClass().getResource("/img/crightbottom.jpg")));
            // GridLayout splits the panel into nine equal cells and does not size them from the 80
            // by 80 hints below; with the panel held at 260 pixels and two 5-pixel gaps per
            // direction, each cell gets about (260 - 10) / 3, roughly 83 pixels, less the bevel
            // border's insets.
            layout.setHgap(5);
            this.setPreferredSize(new Dimension(260, 260));
            this.setMaximumSize(new Dimension(260, 260));
            this.setBackground(Color.white);
            layout.setColumns(3);
            layout.setRows(3);
            layout.setVgap(5);
            centerButton.setPreferredSize(new Dimension(80, 80));
            centerButton.setMaximumSize(new Dimension(80, 80));
            centerButton.setMinimumSize(new Dimension(80, 80));
            topRightButton.setPreferredSize(new Dimension(80, 80));
            topRightButton.setMaximumSize(new Dimension(80, 80));
            topRightButton.setMinimumSize(new Dimension(80, 80));
            topButton.setPreferredSize(new Dimension(80, 80));
            topButton.setMaximumSize(new Dimension(80, 80));
            topButton.setMinimumSize(new Dimension(80, 80));
            bottomLeftButton.setPreferredSize(new Dimension(80, 80));
            bottomLeftButton.setMaximumSize(new Dimension(80, 80));
            bottomLeftButton.setMinimumSize(new Dimension(80, 80));
            bottomRightButton.setPreferredSize(new Dimension(80, 80));
            bottomRightButton.setMaximumSize(new Dimension(80, 80));
            bottomRightButton.setMinimumSize(new Dimension(80, 80));
            bottomButton.setPreferredSize(new Dimension(80, 80));
            bottomButton.setMaximumSize(new Dimension(80, 80));
            bottomButton.setMinimumSize(new Dimension(80, 80));
            topLeftButton.setPreferredSize(new Dimension(80, 80));
            topLeftButton.setMaximumSize(new Dimension(80, 80));
            topLeftButton.setMinimumSize(new Dimension(80, 80));
            leftButton.setPreferredSize(new Dimension(80, 80));
            leftButton.setMaximumSize(new Dimension(80, 80));
            leftButton.setMinimumSize(new Dimension(80, 80));
            rightButton.setPreferredSize(new Dimension(80, 80));
            rightButton.setMaximumSize(new Dimension(80, 80));
            rightButton.setMinimumSize(new Dimension(80, 80));
            this.setLayout(layout);
            this.setBorder(BorderFactory.createLoweredBevelBorder());
            this.setMinimumSize(new Dimension(260, 260));
            // GridLayout fills cells row by row in the order components are added, so the buttons
            // are added top row first, each from left to right, to sit where their names say.
            this.add(topLeftButton, null);
            this.add(topButton, null);
            this.add(topRightButton, null);
            this.add(leftButton, null);
            this.add(centerButton, null);
            this.add(rightButton, null);
            this.add(bottomLeftButton, null);
            this.add(bottomButton, null);
            this.add(bottomRightButton, null);
            // The center button starts selected, so it gets the yellow border of the selected tile.
            centerButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));

            // The number in each listener's name is the index it passes to selectTile and must
            // agree with both switches there; the left button, for example, uses listener 3, which
            // is case 3.
            centerButton.addActionListener(new TileClickListener0(this));
            leftButton.addActionListener(new TileClickListener3(this));
            topButton.addActionListener(new TileClickListener1(this));
            bottomButton.addActionListener(new TileClickListener2(this));
            rightButton.addActionListener(new TileClickListener4(this));
            topLeftButton.addActionListener(new TileClickListener5(this));
            bottomLeftButton.addActionListener(new TileClickListener6(this));
            topRightButton.addActionListener(new TileClickListener7(this));
            bottomRightButton.addActionListener(new TileClickListener8(this));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is run when the user selects a specific tile. This method will
     * unselect the old tile and will select the new tile.
     * @param index the index of the new tile
     */
    public final void selectTile(byte index) {
        /* First we have to unselect the old tile. */
        switch(selectedIndex) {
            // Only the previously selected button is reset to a black 3-pixel border; a button
            // that has never been selected keeps the look-and-feel's default border rather than
            // black.
            case 0: centerButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            case 1: topButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            case 2: bottomButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            case 3: leftButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            case 4: rightButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            case 5:topLeftButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            case 6:bottomLeftButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            case 7:topRightButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            case 8:bottomRightButton.setBorder(BorderFactory.createLineBorder(Color.black, 3)); break;
            // Reached only when selectedIndex holds a value outside 0 to 8, which is possible
            // because selectTile stores its argument unchecked; all nine buttons are then reset to
            // black because the old selection cannot be identified.
            default:
            {
                bottomRightButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
                centerButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
                leftButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
                rightButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
                topButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
                bottomButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
                topLeftButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
                bottomLeftButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
                topRightButton.setBorder(BorderFactory.createLineBorder(Color.black, 3));
            }
        }
        /* Assign the new selection. */
        switch(index) {
            // An index outside 0 to 8 matches no case, so no button ends up highlighted. For
            // example, with selectedIndex 0, selectTile(5) turns the center border black and the
            // top-left border yellow.
            case 0: centerButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
            case 1: topButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
            case 2: bottomButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
            case 3: leftButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
            case 4: rightButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
            case 5:topLeftButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
            case 6:bottomLeftButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
            case 7:topRightButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
            case 8:bottomRightButton.setBorder(BorderFactory.createLineBorder(Color.yellow, 3)); break;
        }
        // Assigned last because the first switch needs the old value; moving this earlier would
        // black out and then re-highlight the new button, leaving the old one yellow.
        this.selectedIndex = index;
    }

    /**
     * This method will return the selected tile index.
     * @return the selected tile index
     */
    public final byte getSelectedIndex() {
        // When only the listeners above call selectTile, this is always a value from 0 to 8, read
        // through the map in the overview.
        return selectedIndex;
    }
}
