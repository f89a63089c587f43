/*
 * Cancel handler for SelectDialog: it only hides the dialog, so selection keeps its earlier value,
 * or null if no OK click ever succeeded.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectCancelListener implements ActionListener {
    private SelectDialog dialog;

    SelectCancelListener(SelectDialog selectDialog) {
        dialog = selectDialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        dialog.hide();
    }
}
