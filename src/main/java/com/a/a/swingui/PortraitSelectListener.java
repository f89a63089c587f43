/*
 * Passes a click on the portrait radio to updateMarginFields, which reads the radio state, sets
 * the orientation and refills the inch fields.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PortraitSelectListener
    implements ActionListener
{

    PortraitSelectListener(PageSetupDialog psdialog)
    {
        dialog = psdialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        dialog.updateMarginFields();
    }

    private PageSetupDialog dialog;
}
