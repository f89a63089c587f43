package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectCancelListener implements ActionListener {
    private SelectDialog dialog;

    SelectCancelListener(SelectDialog i) {
        dialog = i;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        SelectDialog selectdialog;
        (selectdialog = dialog).hide();
    }
}
