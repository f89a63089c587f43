/*
 * Handles OK in the page setup dialog: copies the image option and both alignment choices into the
 * dialog's layout settings, turns the inch fields into a new Paper in points for the dialog's page
 * format, and then hides the dialog.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

final class ApplyListener2
    implements ActionListener
{

    ApplyListener2(PageSetupDialog psdialog)
    {
        dialog = psdialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        // Fit in page stores 0 and actual size stores 1, the same value jbInit reads back as
        // actual size.
        if(dialog.fitInPageButton.isSelected())
            dialog.settings.setImageOption((byte)0);
        else
            dialog.settings.setImageOption((byte)1);
        // The combo index becomes the stored byte, so the item order in jbInit fixes each value's
        // meaning; index -1, with nothing selected, leaves the setting unchanged.
        switch(dialog.verticalAlignCombo.getSelectedIndex())
        {
        case 0:
            dialog.settings.setVerticalAlignment((byte)0);
            break;

        case 1:
            dialog.settings.setVerticalAlignment((byte)1);
            break;

        case 2:
            dialog.settings.setVerticalAlignment((byte)2);
            break;
        }
        switch(dialog.horizontalAlignCombo.getSelectedIndex())
        {
        case 0:
            dialog.settings.setHorizontalAlignment((byte)0);
            break;

        case 1:
            dialog.settings.setHorizontalAlignment((byte)1);
            break;

        case 2:
            dialog.settings.setHorizontalAlignment((byte)2);
            break;
        }
        try
        {
            // Inches times 72 gives points: a width of 8.5 becomes 612 and a margin of 1 becomes
            // 72.
            double width = Double.parseDouble(dialog.widthField.getText()) * 72D;
            double height = Double.parseDouble(dialog.heightField.getText()) * 72D;
            double left = Double.parseDouble(dialog.leftField.getText()) * 72D;
            double right = Double.parseDouble(dialog.rightField.getText()) * 72D;
            double top = Double.parseDouble(dialog.topField.getText()) * 72D;
            double bottom = Double.parseDouble(dialog.bottomField.getText()) * 72D;
            Paper paper = new Paper();
            // Paper is kept in portrait terms, so in landscape the width and height fields are
            // swapped back. Landscape's left margin is the paper's bottom one, and its top margin
            // the paper's left one.
            if(dialog.pageFormat.getOrientation() == PageFormat.PORTRAIT)
            {
                paper.setSize(width, height);
                // The imageable size is what remains inside both margins, for example 612 - 72 -
                // 72 = 468 points wide.
                paper.setImageableArea(left, top, (width - left) - right, (height - top) - bottom);
            } else
            {
                paper.setSize(height, width);
                paper.setImageableArea(top, right, (height - top) - bottom, (width - left) - right);
            }
            dialog.pageFormat.setPaper(paper);
        }
        catch(Exception exception) { }
        // If any field fails to parse, the Paper update is skipped, but the image option and
        // alignments already stored stay and the dialog still closes.
        dialog.setVisible(false);
    }

    private PageSetupDialog dialog;
}
