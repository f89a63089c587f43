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
        TraceFrame frameCopy = frame;

        FileChooserDialog2 fd = new FileChooserDialog2(frameCopy, "Save Graph", true);
        FileChooserDialog2 fg = fd;
        String file = fg.showDialog();

        // Null means no file was chosen, so the method returns before touching disk.
        if (file == null) {
            return;
        }

        String fileExt = fg.getExtension();

        // Only an exact ".BMP" extension passes. Any other one shows a message and the method
        // stops.
        if (!fileExt.equals(".BMP")) {
            YesNoDialog dlg = new YesNoDialog();
            dlg.setMessage("Image Format does not support");
            dlg.ask();
            return;
        }

        // The target file is the selected path, not the value showDialog returned.
        try (FileOutputStream out = new FileOutputStream(fg.getSelectedPath())) {
            BMPImageEncoder b = new BMPImageEncoder(out, null);
            // Writes the graphModel image, not the canvas. Any exception here is shown in a
            // message.
            b.encode(frameCopy.graphModel.getImage().getRaster(), frameCopy.graphModel.getImage().getColorModel());
        } catch (Exception we) {
            JOptionPane.showMessageDialog(frameCopy, "ERROR: " + we.getMessage());
        }
        //-------------END - Target Graph Save dialog----------------------------------------------------

    }
}
