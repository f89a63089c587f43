/*
 * Moves the CodeViewer's page number field on by one and shows that page through goToPage.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextPageListener
implements ActionListener {
    private CodeViewer frame;

    NextPageListener(CodeViewer window) {
        this.frame = window;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        int pn;
        try {
            pn = Integer.parseInt(this.frame.pageNumberField.getText());
            // At or past pageCount nothing changes and goToPage is not called.
            if (pn >= this.frame.pageCount) {
                return;
            }
            this.frame.pageNumberField.setText(String.valueOf(pn + 1));
        }
        catch (Exception exception) {
            // Text that is not a number jumps to the last page, which is then shown.
            this.frame.pageNumberField.setText(String.valueOf(this.frame.pageCount));
        }
        this.frame.goToPage();
    }
}
