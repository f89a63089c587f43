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
        GraphEditor editor = this.frame;
        // Turns XOR drawing on; the "sel" image marks the XOR button as the active one, and the
        // TCP button gets the plain image.
        editor.graphView.xorDrawing = true;
        editor.tcpButton.setIcon(new ImageIcon(editor.getClass().getResource("/img/poptcp.jpg")));
        editor.xorSelectButton.setIcon(new ImageIcon(editor.getClass().getResource("/img/poptxorsel.jpg")));
    }
}
