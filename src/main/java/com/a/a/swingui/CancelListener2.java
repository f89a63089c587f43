/*
 * Handles Cancel by hiding the dialog, writing nothing from the form into the settings or the page
 * format.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener2
    implements ActionListener
{

    CancelListener2(PageSetupDialog psdialog)
    {
        dialog = psdialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        dialog.setVisible(false);
    }

    private PageSetupDialog dialog;
}
