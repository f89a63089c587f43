/*
 * Turns off XOR drawing on the frame's graph view and swaps the two button icons: the TCP button
 * gets its sel image and the XOR button its plain one, the reverse of EnableTcpIconsAction.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

final class DisableTcpIconsAction
    implements ActionListener
{
    private GraphEditor frame;

    DisableTcpIconsAction(GraphEditor editor)
    {
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        frame.graphView.xorDrawing = false;
        frame.tcpButton.setIcon(new ImageIcon(frame.getClass().getResource("/img/poptcpsel.jpg")));
        frame.xorSelectButton.setIcon(new ImageIcon(frame.getClass().getResource("/img/poptxor.jpg")));
    }
}
