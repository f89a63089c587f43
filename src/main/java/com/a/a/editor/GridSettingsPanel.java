/*
 * Swing panel for editing grid options: a point count typed as text, three grid-line colours and a
 * switch to hide the grid. The colour buttons open choosers through ColorOneAction, ColorTwoAction
 * and ColorThreeAction, which store each choice as the button's background, and
 * DefaultSettingsAction resets every control. Callers read the count through getPointCount,
 * visibility through isGridVisible and colours from the package-visible buttons' backgrounds.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class GridSettingsPanel extends JPanel
{
    private JLabel gridSizeLabel = new JLabel();
    /**
     * Package-visible so DefaultSettingsAction can write the default "4"; its text is parsed only
     * when getPointCount is called.
     */
    JTextField pointsField = new JTextField();
    private JLabel pointsLabel = new JLabel();
    private JPanel gridLinePanel = new JPanel();
    private JLabel colorOneLabel = new JLabel();
    /**
     * The background colour of this and the other two colour buttons is the stored setting, not
     * just decoration.
     */
    JButton colorOneButton = new JButton();
    private JLabel colorTwoLabel = new JLabel();
    JButton colorTwoButton = new JButton();
    private JLabel colorThreeLabel = new JLabel();
    JButton colorThreeButton = new JButton();
    /**
     * Checked means hide; isGridVisible returns the inverse.
     */
    JCheckBox noGridBox = new JCheckBox();
    private GridBagLayout gridLineLayout = new GridBagLayout();
    private JButton defaultButton = new JButton();
 
    public GridSettingsPanel()
    {
        try{
            setBackground(Color.white);
            // With no layout manager every child needs explicit bounds, which the setBounds calls
            // below supply within the fixed 400 by 320 size.
            this.setLayout( null );
            setSize( 400, 320 );this.setBorder( BorderFactory.createLoweredBevelBorder() );
            gridSizeLabel.setText( "Grid Size" );
            gridSizeLabel.setFont( new Font("Dialog", Font.BOLD, 14) );
            pointsLabel.setFont( new Font("Dialog", Font.BOLD, 14) );
            gridLinePanel.setOpaque( false );
            colorOneLabel.setText( "Color One" );
            colorOneLabel.setFont( new Font("Dialog", Font.BOLD, 14) );
            colorOneButton.setPreferredSize( new Dimension( 40, 40) );
            colorOneButton.setMaximumSize( new Dimension( 40, 40) );
            colorOneButton.setMinimumSize( new Dimension( 40, 40) );
            // Each colour button gets its own action that knows which button to repaint.
            colorOneButton.addActionListener( new ColorOneAction(this) );
            colorTwoButton.addActionListener( new ColorTwoAction(this) );
            colorThreeButton.addActionListener( new ColorThreeAction(this) );
            colorTwoLabel.setFont( new Font("Dialog", Font.BOLD, 14) );
            colorTwoButton.setPreferredSize( new Dimension( 40, 40) );
            colorTwoButton.setMaximumSize( new Dimension( 40, 40) );
            colorTwoButton.setMinimumSize( new Dimension( 40, 40) );
            colorThreeLabel.setFont( new Font("Dialog", Font.BOLD, 14) );
            colorThreeButton.setPreferredSize( new Dimension( 40, 40) );
            colorThreeButton.setMaximumSize( new Dimension( 40, 40) );
            colorThreeButton.setMinimumSize( new Dimension( 40, 40) );
            noGridBox.setOpaque( false );
            noGridBox.setText( "No Grid" );
            noGridBox.setFont( new Font("Dialog", Font.BOLD, 14) );
            defaultButton.setText( "Set Default" );
            defaultButton.addActionListener(new DefaultSettingsAction(this));
            colorThreeLabel.setText( "Color Three" );
            colorTwoLabel.setText( "Color Two" );
            pointsLabel.setText( "Points" );
            gridSizeLabel.setBounds( 32, 61, 67, 21 );
            pointsField.setBounds( 98, 60, 98, 21 );
            pointsLabel.setBounds( 198, 60, 67, 21 );
            gridLinePanel.setBounds( 14, 86, 359, 112 );
            noGridBox.setBounds( 59, 208, 147, 25 );
            defaultButton.setBounds( 215, 207, 98, 28 );
            this.add( gridSizeLabel );
            this.add( pointsField );
            this.add( pointsLabel );
            this.add( gridLinePanel );
            this.add( noGridBox );
            this.add( defaultButton );
            // Labels sit in column 0 and buttons in column 2, one row per colour, with column 1
            // left empty.
            gridLinePanel.add( colorOneLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 126, 0, 0), 0, 0));
            gridLinePanel.add( colorOneButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 0, 0, 105), 10, 13));
            gridLinePanel.add( colorTwoLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 10, 126, 0, 0), 0, 0));
            gridLinePanel.add( colorTwoButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 7, 0, 0, 104), 10, 13));
            gridLinePanel.add( colorThreeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 9, 126, 7, 0), 0, 0));
            gridLinePanel.add( colorThreeButton, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 6, 0, 6, 104), 10, 13));
            gridLinePanel.setBorder( BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.blue), "Grid Line Color" ));
            gridLinePanel.setLayout( gridLineLayout );
        }catch(Exception e){
            // Errors during construction are only printed, so the panel may come up with some
            // controls missing.
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the parsed point count, or 4 when the text is empty, non-numeric or beyond int
     * range; zero and negative numbers are returned as typed, so "-3" gives -3.
     */
    public final int getPointCount(){
        int i;
        try {
            i = Integer.parseInt(pointsField.getText());
        } catch (Exception ex) {
            i = 4;
        }
        return i;
    }
    /**
     * True unless the "No Grid" box is checked.
     */
    public final boolean isGridVisible(){
        if (noGridBox.isSelected()) return false;
        else return true;
    }
}
