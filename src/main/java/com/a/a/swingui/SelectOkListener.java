package com.a.a.swingui;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectOkListener implements ActionListener {
    private SelectDialog dialog;

    SelectOkListener(SelectDialog i) {
        dialog = i;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        SelectDialog selectdialog = dialog;
        // Empty or non-numeric input throws NumberFormatException, which is swallowed. The dialog
        // stays open and selection is unchanged.
        try
        {
            // Entered values are 1-based.
            int i = Integer.parseInt(selectdialog.startRowField.getText()) - 1;
            int j = Integer.parseInt(selectdialog.startColumnField.getText()) - 1;
            int k = Integer.parseInt(selectdialog.rowCountField.getText()) - 1;
            int l = Integer.parseInt(selectdialog.columnCountField.getText()) - 1;
            // Rows go to x and width, columns to y and height. Entries 3, 2, 5, 4 give
            // Rectangle(2, 1, 4, 3).
            selectdialog.selection = new Rectangle(i, j, k, l);
            // Hiding the modal dialog returns control to the code that showed it.
            selectdialog.hide();
        }
        catch(Exception _ex) { }
    }
}
