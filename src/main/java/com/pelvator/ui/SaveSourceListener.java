package com.pelvator.ui;

import com.a.a.swingui.FileChooserDialog2;
import com.a.a.swingui.YesNoDialog;
import com.sun.media.jai.codecimpl.BMPImageEncoder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

/**
 * Listener for Save Source menu item - saves current drawing/source image to file.
 */
final class SaveSourceListener implements ActionListener {

    private TraceFrame frame;

    SaveSourceListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        //---------START - Source Save dialog--------------------------------------------------------------
        FileChooserDialog2 fg = new FileChooserDialog2(frame, "Save Source", true);
        String file = fg.showDialog();

        // A null result means the dialog was closed without choosing a file, so nothing is
        // written.
        if (file == null) {
            return;
        }

        String fileExt = fg.getExtension();

        // The extension must equal ".BMP" exactly, case included. Any other value shows a message
        // and stops here.
        if (!fileExt.equals(".BMP")) {
            YesNoDialog dlg = new YesNoDialog();
            dlg.setMessage("Image Format does not support");
            dlg.ask();
            return;
        }

        // The file written is the dialog's selected path, not the string showDialog returned.
        try (FileOutputStream out = new FileOutputStream(fg.getSelectedPath())) {
            BMPImageEncoder b = new BMPImageEncoder(out, null);
            // Writes the canvas image. Any exception from opening or writing the file is shown in
            // a message.
            b.encode(frame.graph.image.getRaster(), frame.graph.image.getColorModel());
        } catch (Exception we) {
            JOptionPane.showMessageDialog(frame, "ERROR: " + we.getMessage());
        }
        //---------END - Source Save dialog--------------------------------------------------------------

    }
}
