/*
 * Saves the generated code by asking for a name in a save dialog and copying temp/code.txt to it.
 * Cancelling does nothing; any error, including a missing temp/code.txt, shows its message in a
 * dialog over the frame.
 */
package com.a.a.editor;

import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

final class SaveActionListener
implements ActionListener {
    private CodeViewer frame;

    SaveActionListener(CodeViewer cv) {
        this.frame = cv;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        try {
            // Becomes the directory plus the chosen name; the upper-cased check needs ".TXT" after
            // the first character, so "notes.TXT" and "a.txt.bak" are kept but ".txt" becomes
            // ".txt.txt".
            String fileName = "";
            FileDialog d = new FileDialog(this.frame, "Save Code", FileDialog.SAVE);
            // Only an initial suggestion shown in the dialog.
            d.setFile("*.txt");
            d.setVisible(true);
            // getFile is null when the dialog is cancelled.
            if (d.getFile() == null) {
                return;
            }
            // append ".txt" unless the chosen name already contains it
            fileName = d.getFile().toUpperCase().indexOf(".TXT") > 0 ? new StringBuilder(String.valueOf(d.getDirectory())).append(d.getFile()).toString() : new StringBuilder(String.valueOf(d.getDirectory())).append(d.getFile()).append(".txt").toString();
            // Copies temp/code.txt line by line, with println writing the platform line separator.
            // A failure to open either file is reported.
            try (BufferedReader in = new BufferedReader(new FileReader("temp/code.txt"));
                    PrintWriter writer = new PrintWriter(new FileOutputStream(fileName))) {
                String line = "";
                // Copies line by line; FileOutputStream truncates an existing file at the chosen
                // path, so its old content is replaced.
                while ((line = in.readLine()) != null) {
                    writer.println(line);
                }
            }
        }
        catch (Exception exception) {
            JOptionPane.showMessageDialog(this.frame, "ERROR: " + exception.getMessage());
        }
    }
}
