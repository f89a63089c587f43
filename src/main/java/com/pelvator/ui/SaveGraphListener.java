package com.pelvator.ui;

import com.a.a.swingui.FileChooserDialog2;
import com.a.a.swingui.YesNoDialog;
import com.sun.media.jai.codecimpl.BMPImageEncoder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

/**
 * Listener for Save Graph menu item
 */
final class SaveGraphListener implements ActionListener {

    private TraceFrame frame;

    SaveGraphListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        //-------------START - Target Graph Save dialog-------------------------------------------------
        FileChooserDialog2 fd = new FileChooserDialog2(frame, "Save Graph", true);
        String file = fd.showDialog();

        // Null means no file was chosen, so the method returns before touching disk.
        if (file == null) {
            return;
        }

        String fileExt = fd.getExtension();

        // Only an exact ".BMP" extension passes. Any other one shows a message and the method
        // stops.
        if (!fileExt.equals(".BMP")) {
            YesNoDialog dlg = new YesNoDialog();
            dlg.setMessage("Image Format does not support");
            dlg.ask();
            return;
        }

        // The target file is the selected path, not the value showDialog returned.
        try (FileOutputStream out = new FileOutputStream(fd.getSelectedPath())) {
            BMPImageEncoder b = new BMPImageEncoder(out, null);
            // Writes the graphModel image, not the canvas. Any exception here is shown in a
            // message.
            b.encode(frame.graphModel.getImage().getRaster(), frame.graphModel.getImage().getColorModel());
        } catch (Exception we) {
            JOptionPane.showMessageDialog(frame, "ERROR: " + we.getMessage());
        }
        //-------------END - Target Graph Save dialog----------------------------------------------------

    }
}
