/*
 * Moves the CodeViewer's page number field back by one and shows that page through goToPage.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviousPageListener
implements ActionListener {
    private CodeViewer frame;

    PreviousPageListener(CodeViewer window) {
        this.frame = window;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        int pn;
        try {
            pn = Integer.parseInt(this.frame.pageNumberField.getText());
            // On page 1 or below nothing changes and goToPage is not called.
            if (pn <= 1) {
                return;
            }
            this.frame.pageNumberField.setText(String.valueOf(pn - 1));
        }
        catch (Exception exception) {
            // A non-numeric field resets to page 1, which is then shown.
            this.frame.pageNumberField.setText("1");
        }
        this.frame.goToPage();
    }
}
