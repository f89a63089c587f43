package com.a.a.editor;

import com.a.a.swingui.ColorPaletteWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportListener implements ActionListener {
    private GraphEditor owner;

    ExportListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        // Opens a palette window bound to colorButton, with colorPickerDialog set as its source before
        // display.
        ColorPaletteWindow l = new ColorPaletteWindow(owner,owner.colorButton);
        l.setSource(owner.colorPickerDialog);
        l.display();
    }
}
