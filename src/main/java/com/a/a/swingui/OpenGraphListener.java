/*
 * Forwards the preview button's action to openGraph on its dialog, which previews that dialog's
 * current image.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenGraphListener implements ActionListener {

    private GraphHistoryDialog dialog;


    OpenGraphListener(GraphHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.openGraph();
    }
}
