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

    /**
     * Copies the dialog's choices into the frame's print fields and saves them to a file.
     */
    public final void actionPerformed(ActionEvent event)
    {
        GraphEditor editor = this.frame;
        PrintOptionDialog dialog = new PrintOptionDialog();
        // The dialog opens with the current values, so saving without changes keeps them.
        dialog.setOptions(editor.headerOption, editor.headerText, editor.footerText, editor.pageNumOption, editor.printImageOption);
        dialog.setVisible(true);
        if(dialog.isConfirmed())
        {
            // File-name position is "head" or "foot"; "none" turns the file name off.
            if(dialog.isPrintGraphName())
            {
                if(dialog.isHeaderGraphSelected())
                    editor.headerOption = "head";
                else
                    editor.headerOption = "foot";
            } else
            {
                editor.headerOption = "none";
            }
            // A disabled text is stored as the literal "none", so entered text "none" cannot be
            // told apart from off.
            if(dialog.isPrintHeader())
                editor.headerText = dialog.getHeaderText();
            else
                editor.headerText = "none";
            if(dialog.isPrintFooter())
                editor.footerText = dialog.getFooterText();
            else
                editor.footerText = "none";
            if(dialog.isPrintPageNo())
            {
                if(dialog.isPageNumHeader())
                    editor.pageNumOption = "head";
                else
                    editor.pageNumOption = "foot";
            } else
            {
                editor.pageNumOption = "none";
            }
            // Stored as the strings "true" or "false", not as a boolean.
            if(dialog.isPrintImage())
                editor.printImageOption = "true";
            else
                editor.printImageOption = "false";
            // Relative path, so the file is placed in the working directory and is overwritten on
            // each save.
            File file = new File("printopt.txt");
            try
            {
                PrintWriter writer = new PrintWriter(new FileOutputStream(file));
                // One value per line in this fixed order: header, header text, footer text, page
                // number, print image; anything that reads the file depends on it.
                writer.println(editor.headerOption);
                writer.println(editor.headerText);
                writer.println(editor.footerText);
                writer.println(editor.pageNumOption);
                writer.println(editor.printImageOption);
                writer.close();
            }
            catch(Exception e)
            {
                // Two dialogs: the file path first, then the exception message.
                JOptionPane.showMessageDialog(editor, "Error Writing file: " + file.getAbsolutePath());
                JOptionPane.showMessageDialog(editor, "Error - " + e.getMessage());
            }
        }
    }
}
