/*
 * Non-modal "Micro View" dialog showing the given ImagePanel in its centre area at 300 by 300
 * pixels.
 */
package com.a.a.editor;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

public final class MicroViewDialog
extends JDialog {
    private BorderLayout layout1 = new BorderLayout();
    private JPanel panel;
    private ImagePanel imagePanel;

    public MicroViewDialog(Frame parent, ImagePanel ip) {
        super(parent, "Micro View", false);
        this.panel = new JPanel();
        this.imagePanel = ip;
        try {
            this.panel.setLayout(this.layout1);
            this.getContentPane().add(this.panel);
            // A Swing component has one parent, so adding the panel here takes it out of any
            // container it was in.
            this.panel.add(this.imagePanel, "Center");
            this.pack();
            // Replaces the size pack computed.
            this.setSize(300, 300);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
