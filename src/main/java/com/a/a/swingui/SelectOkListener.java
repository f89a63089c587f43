/*
 * OK handler for SelectDialog: it parses the four fields into a Rectangle, stores it as the
 * dialog's selection and hides the dialog.
 */
package com.a.a.swingui;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectOkListener implements ActionListener {
    private SelectDialog dialog;

    SelectOkListener(SelectDialog selectDialog) {
        dialog = selectDialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        try
        {
            // Entered values are 1-based.
            int x = Integer.parseInt(dialog.startRowField.getText()) - 1;
            int y = Integer.parseInt(dialog.startColumnField.getText()) - 1;
            int width = Integer.parseInt(dialog.rowCountField.getText()) - 1;
            int height = Integer.parseInt(dialog.columnCountField.getText()) - 1;
            // A blank or non-numeric field throws before this line, so the dialog stays open and
            // selection is unchanged.
            dialog.selection = new Rectangle(x, y, width, height);
            dialog.hide();
        }
        catch(Exception _ex) { }
    }
}
