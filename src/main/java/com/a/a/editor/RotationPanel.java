/*
 * Toolbar row of eight 22-pixel buttons that rotate the editor's selection. Each of the first
 * seven carries its angle in degrees as its action command; actionPerformed parses it and calls
 * rotateSelection on the editor's graph view, except for "360", which opens the editor's rotate
 * dialog instead. Icons load from the classpath under /img.
 */
package com.a.a.editor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class RotationPanel extends JPanel implements ActionListener
{
    private FlowLayout layout = new FlowLayout();
    private JButton rotate45Button = new JButton();
    private JButton rotate90Button = new JButton();
    private JButton rotate135Button = new JButton();
    private JButton rotate180Button = new JButton();
    private JButton rotate225Button = new JButton();
    private JButton rotate270Button = new JButton();
    private JButton rotate315Button = new JButton();
    private JButton rotateDialogButton= new JButton();
    /**
     * Taken from editor.graphView in the constructor; if either field is still null when a button
     * is clicked, actionPerformed's call fails and the error is only printed.
     */
    private ImageEditorPanel canvas;
    private GraphEditor editor;
    public RotationPanel(GraphEditor editor)
    { 
	try {	
	    // Eight buttons of 22 pixels with zero horizontal gap make exactly 176, so the row fits on
	    // one line.
	    this.setPreferredSize( new Dimension( 176, 22) );
	    layout.setHgap( 0 );
	    layout.setAlignment( FlowLayout.LEFT );
	    layout.setVgap( 0 );
	    rotate45Button.setPreferredSize( new Dimension( 22, 22) );
	    rotate45Button.setMaximumSize( new Dimension( 22, 22) );
	    rotate45Button.setMinimumSize( new Dimension( 22, 22) );
	    // The command string is the angle passed to rotateSelection, so "45" rotates by 45.
	    rotate45Button.setActionCommand( "45" );
	    rotate90Button.setPreferredSize( new Dimension( 22, 22) );
	    rotate90Button.setMaximumSize( new Dimension( 22, 22) );
	    rotate135Button.setPreferredSize( new Dimension( 22, 22) );
	    rotate135Button.setMaximumSize( new Dimension( 22, 22) );
	    rotate180Button.setPreferredSize( new Dimension( 22, 22) );
	    rotate180Button.setMaximumSize( new Dimension( 22, 22) );
	    rotate225Button.setPreferredSize( new Dimension( 22, 22) );
	    rotate225Button.setMaximumSize( new Dimension( 22, 22) );
	    rotate270Button.setPreferredSize( new Dimension( 22, 22) );
	    rotate270Button.setMaximumSize( new Dimension( 22, 22) );
	    rotate315Button.setPreferredSize( new Dimension( 22, 22) );
	    rotate315Button.setMaximumSize( new Dimension( 22, 22) );
	    rotate315Button.setMinimumSize( new Dimension( 22, 22) );
	    rotate315Button.setActionCommand( "315" );
	    rotate270Button.setMinimumSize( new Dimension( 22, 22) );
	    rotate270Button.setActionCommand( "270" );
	    rotate225Button.setMinimumSize( new Dimension( 22, 22) );
	    rotate225Button.setActionCommand( "225" );
	    rotate180Button.setMinimumSize( new Dimension( 22, 22) );
	    rotate180Button.setActionCommand( "180" );
	    rotate135Button.setMinimumSize( new Dimension( 22, 22) );
	    rotate135Button.setActionCommand( "135" );
	    rotate90Button.setMinimumSize( new Dimension( 22, 22) );
	    rotate90Button.setActionCommand( "90" );
	    rotateDialogButton.setPreferredSize( new Dimension( 22, 22) );
	    rotateDialogButton.setMaximumSize( new Dimension( 22, 22) );
	    rotateDialogButton.setMinimumSize( new Dimension( 22, 22) );
	    // "360" marks the last button: actionPerformed sends it to showRotateDialog instead of
	    // rotating.
	    rotateDialogButton.setActionCommand( "360" );
	    this.setLayout( layout );
	    this.add( rotate45Button, null );
	    this.add( rotate90Button, null );
	    this.add( rotate135Button, null );
	    this.add( rotate180Button, null );
	    this.add( rotate225Button, null );
	    this.add( rotate270Button, null );
	    this.add( rotate315Button, null );
	    this.add( rotateDialogButton, null );
	    // getResource returns null when an image is missing and ImageIcon then throws; the catch
	    // below ends the constructor, so later icons, the listeners and the editor references are
	    // never set.
	    rotate45Button.setIcon(
		new ImageIcon( getClass().getResource( "/img/rt45.jpg" ) ) );
	    rotate90Button.setIcon(
		new ImageIcon( getClass().getResource( "/img/rt90.jpg" ) ) );
	    rotate135Button.setIcon( 
		new ImageIcon( getClass().getResource( "/img/rt135.jpg" ) ) );
	    rotate180Button.setIcon(
		new ImageIcon( getClass().getResource( "/img/rt180.jpg" ) ) );
	    rotate225Button.setIcon( 
		new ImageIcon( getClass().getResource( "/img/rt225.jpg" ) ) );
	    rotate270Button.setIcon( 
		new ImageIcon( getClass().getResource( "/img/rt270.jpg" ) ) );
	    rotate315Button.setIcon( 
		new ImageIcon( getClass().getResource( "/img/rt315.jpg" ) ) );
	    rotateDialogButton.setIcon(
		new ImageIcon( getClass().getResource( "/img/rotatedlg.jpg" ) ) );

	    rotate45Button.addActionListener( this );
	    rotate90Button.addActionListener( this );
	    rotate135Button.addActionListener( this );
	    rotate180Button.addActionListener( this );
	    rotate225Button.addActionListener( this );
	    rotate270Button.addActionListener( this );
	    rotate315Button.addActionListener( this );
	    rotateDialogButton.addActionListener( this );
	    // Set last in the try block; reading graphView here requires a non-null editor.
	    this.editor=editor;
	    canvas=editor.graphView;
	}catch(Exception e){
	     e.printStackTrace();
	}
    }

    /**
     * Parses the command as an int and dispatches; the dialog button is told apart only by the
     * value 360, so no rotate button may use 360.
     */
    public final void actionPerformed(ActionEvent e) {
        try {
            int i = Integer.parseInt(e.getActionCommand());
	    if(i!=360)canvas.rotateSelection(i);
	    else editor.showRotateDialog();
        } catch (Exception exp) {
            // Parse or rotation failures are printed to standard output and the click is otherwise
            // ignored.
            System.out.println(exp);
        }
    }
}
