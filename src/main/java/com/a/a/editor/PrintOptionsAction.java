/*
 * Opens a print-options dialog filled from the frame's five print settings, and when the user
 * confirms, writes the chosen values back to those frame fields as strings and saves them, one per
 * line, to a text file. Cancelling leaves the frame fields and the file untouched.
 */
package com.a.a.editor;

import com.a.a.swingui.PrintOptionDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

final class PrintOptionsAction
    implements ActionListener
{
    private GraphEditor frame;

    PrintOptionsAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        PrintOptionDialog dialog = new PrintOptionDialog();
        // The dialog starts from the frame's current values, so confirming without changes writes
        // back the same settings.
        dialog.setOptions(this.frame.headerOption, this.frame.headerText, this.frame.footerText, this.frame.pageNumOption, this.frame.printImageOption);
        dialog.setVisible(true);
        // Everything below runs only on confirm; otherwise neither the frame nor the file changes.
        if(dialog.isConfirmed())
        {
            // File-name position is "head" or "foot"; "none" turns the file name off.
            if(dialog.isPrintGraphName())
            {
                if(dialog.isHeaderGraphSelected())
                    this.frame.headerOption = "head";
                else
                    this.frame.headerOption = "foot";
            } else
            {
                this.frame.headerOption = "none";
            }
            // Header and footer text hold either the user's text or the literal "none" when that
            // line is switched off.
            if(dialog.isPrintHeader())
                this.frame.headerText = dialog.getHeaderText();
            else
                this.frame.headerText = "none";
            if(dialog.isPrintFooter())
                this.frame.footerText = dialog.getFooterText();
            else
                this.frame.footerText = "none";
            if(dialog.isPrintPageNo())
            {
                if(dialog.isPageNumHeader())
                    this.frame.pageNumOption = "head";
                else
                    this.frame.pageNumOption = "foot";
            } else
            {
                this.frame.pageNumOption = "none";
            }
            // The image option is kept as the string "true" or "false", like the other settings,
            // so all five can be written as text lines.
            if(dialog.isPrintImage())
                this.frame.printImageOption = "true";
            else
                this.frame.printImageOption = "false";
            // A relative name, so the file lands in the process's working directory.
            File file = new File("printopt.txt");
            try
            {
                // Values are written in the fixed order headerOption, headerText, footerText,
                // pageNumOption, printImageOption; each println call puts one value on its own
                // line.
                PrintWriter writer = new PrintWriter(new FileOutputStream(file));
                writer.println(this.frame.headerOption);
                writer.println(this.frame.headerText);
                writer.println(this.frame.footerText);
                writer.println(this.frame.pageNumOption);
                writer.println(this.frame.printImageOption);
                writer.close();
            }
            catch(Exception e)
            {
                // The catch is reached mainly when the file cannot be opened, since PrintWriter
                // reports write errors through checkError rather than throwing; two dialogs show
                // the full path and then the message.
                JOptionPane.showMessageDialog(this.frame, "Error Writing file: " + file.getAbsolutePath());
                JOptionPane.showMessageDialog(this.frame, "Error - " + e.getMessage());
            }
        }
    }
}
