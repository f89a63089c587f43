/*
 * Turns on XOR drawing on the frame's graph view and swaps icons so the XOR button shows its sel
 * image and the TCP button its plain one, the reverse of DisableTcpIconsAction.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

final class EnableTcpIconsAction
    implements ActionListener
{
    private GraphEditor frame;

    EnableTcpIconsAction(GraphEditor editor)
    {
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        frame.graphView.xorDrawing = true;
        frame.tcpButton.setIcon(new ImageIcon(frame.getClass().getResource("/img/poptcp.jpg")));
        frame.xorSelectButton.setIcon(new ImageIcon(frame.getClass().getResource("/img/poptxorsel.jpg")));
    }
}
