/*
 * Nine fixed-size icon buttons pick the ellipse mode of a shared ImageEditorPanel. The constructor
 * gives each button a digit action command and adds them in digit order to a gapless FlowLayout.
 * It then loads each icon from the classpath, registers the panel as the single listener of all
 * nine, and only after that stores the view. A click parses the command into view.ellipseMode and
 * calls highlightButton, which paints all nine borders yellow and then the clicked one blue, so
 * one button stands out at a time.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Row of nine icon buttons choosing view.ellipseMode; each button's action command is its own
 * digit, parsed back into the mode when clicked.
 */
public final class ButtonPanel extends JPanel implements ActionListener {
    /**
     * Declaration order does not matter: the add calls in the constructor place the buttons on
     * screen from 0 to 8.
     */
    private JButton button0 = new JButton();
    private JButton button1 = new JButton();
    private JButton button6 = new JButton();
    private JButton button2 = new JButton();
    private JButton button7 = new JButton();
    private JButton button5 = new JButton();
    private JButton button3 = new JButton();
    private JButton button8 = new JButton();
    private JButton button4 = new JButton();
    private FlowLayout layout = new FlowLayout();

    /**
     * Target panel whose ellipseMode each click overwrites.
     */
    private ImageEditorPanel view;

    public ButtonPanel(ImageEditorPanel p) {
        // Any exception is printed and the rest of setup is skipped, so a failure part way leaves
        // later buttons without icons or listeners and view unset.
        try {
            // Preferred and minimum size are 22x22 with a 25x25 maximum; FlowLayout lays each
            // button out at its preferred size, so every button shows 22 pixels square.
            button0.setPreferredSize(new Dimension(22, 22));
            button0.setMaximumSize(new Dimension(25, 25));
            button0.setMinimumSize(new Dimension(22, 22));
            // This digit is what actionPerformed parses, so button N sets mode N; a button added
            // later needs its own digit string.
            button0.setActionCommand("0");
            button1.setPreferredSize(new Dimension(22, 22));
            button1.setMaximumSize(new Dimension(25, 25));
            button1.setMinimumSize(new Dimension(22, 22));
            button1.setActionCommand("1");
            button6.setPreferredSize(new Dimension(22, 22));
            button6.setMaximumSize(new Dimension(25, 25));
            button6.setMinimumSize(new Dimension(22, 22));
            button6.setActionCommand("6");
            button2.setPreferredSize(new Dimension(22, 22));
            button2.setMaximumSize(new Dimension(25, 25));
            button2.setMinimumSize(new Dimension(22, 22));
            button2.setActionCommand("2");
            button7.setPreferredSize(new Dimension(22, 22));
            button7.setMaximumSize(new Dimension(25, 25));
            button7.setMinimumSize(new Dimension(22, 22));
            button7.setActionCommand("7");
            button5.setPreferredSize(new Dimension(22, 22));
            button5.setMaximumSize(new Dimension(25, 25));
            button5.setMinimumSize(new Dimension(22, 22));
            button5.setActionCommand("5");
            button3.setPreferredSize(new Dimension(22, 22));
            button3.setMaximumSize(new Dimension(25, 25));
            button3.setMinimumSize(new Dimension(22, 22));
            button3.setActionCommand("3");
            button8.setPreferredSize(new Dimension(22, 22));
            button8.setMaximumSize(new Dimension(25, 25));
            button8.setMinimumSize(new Dimension(22, 22));
            button8.setActionCommand("8");
            button4.setPreferredSize(new Dimension(22, 22));
            button4.setMaximumSize(new Dimension(25, 25));
            button4.setMinimumSize(new Dimension(22, 22));
            button4.setActionCommand("4");
            // Zero gaps pack the buttons tightly, in one row when the width allows.
            layout.setVgap(0);
            layout.setHgap(0);


            this.setLayout(layout);
            this.add(button0, null);
            this.add(button1, null);
            this.add(button2, null);
            this.add(button3, null);
            this.add(button4, null);
            this.add(button5, null);
            this.add(button6, null);
            this.add(button7, null);
            this.add(button8, null);
            // Icons come from /img on the classpath; a missing file gives a null URL that
            // ImageIcon rejects, so the catch skips the remaining icons, the listeners and the
            // view.
            button0.setIcon(new ImageIcon(this.getClass().getResource("/img/c0.jpg")));
            button1.setIcon(new ImageIcon(this.getClass().getResource("/img/c1.jpg")));

            button2.setIcon(new ImageIcon(this.getClass().getResource("/img/c2.jpg")));
            button3.setIcon(new ImageIcon(this.getClass().getResource("/img/c3.jpg")));

            button4.setIcon(new ImageIcon(this.getClass().getResource("/img/c4.jpg")));
            button5.setIcon(new ImageIcon(this.getClass().getResource("/img/c5.jpg")));

            button6.setIcon(new ImageIcon(this.getClass().getResource("/img/c6.jpg")));
            button7.setIcon(new ImageIcon(this.getClass().getResource("/img/c7.jpg")));
            button8.setIcon(new ImageIcon(this.getClass().getResource("/img/c8.jpg")));
            // One listener serves all nine buttons; the action command, not the source button,
            // decides the mode.
            button0.addActionListener(this);
            button1.addActionListener(this);
            button2.addActionListener(this);
            button3.addActionListener(this);
            button4.addActionListener(this);
            button5.addActionListener(this);
            button6.addActionListener(this);
            button7.addActionListener(this);
            button8.addActionListener(this);
            view = p;
            // Highlighting button 0 does not write view.ellipseMode; the highlight only matches
            // if the view already holds 0.
            highlightButton(button0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the clicked button's command into a mode byte, e.g. "7" becomes 7 while an unparsable
     * command falls back to 0, then highlights the event source, which must be a JButton for the
     * cast to succeed.
     */
    public final void actionPerformed(ActionEvent e) {
        byte mode;
        try {
            mode = Byte.parseByte(e.getActionCommand());
        } catch (Exception w) {
            mode = 0;
        }
        // Only the field is written; nothing here repaints the view.
        view.ellipseMode = mode;
        highlightButton((JButton) e.getSource());
    }

    /**
     * Every button is first reset to a thin yellow border and b then gets a 2-pixel blue one, so
     * the previous selection is cleared without being tracked.
     */
    private void highlightButton(JButton b) {
        button0.setBorder(BorderFactory.createLineBorder(Color.yellow));
        button1.setBorder(BorderFactory.createLineBorder(Color.yellow));
        button2.setBorder(BorderFactory.createLineBorder(Color.yellow));
        button3.setBorder(BorderFactory.createLineBorder(Color.yellow));
        button4.setBorder(BorderFactory.createLineBorder(Color.yellow));
        button5.setBorder(BorderFactory.createLineBorder(Color.yellow));
        button6.setBorder(BorderFactory.createLineBorder(Color.yellow));
        button7.setBorder(BorderFactory.createLineBorder(Color.yellow));
        button8.setBorder(BorderFactory.createLineBorder(Color.yellow));
        b.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
    }
}
