/*
 * Imports part of another image into the editor. A file chooser picks the source, then a copy
 * dialog opened with the chooser's preview image, the view's zoom and grid colours lets the user
 * cut out a piece, which becomes the editor view's clipboard. If the chooser returns false or the
 * dialog's result is null, the clipboard is left unchanged.
 */
package com.a.a.editor;

import com.a.a.swingui.CopyGraphDialog;
import com.a.a.swingui.FileChooserDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyFromActionListener implements ActionListener {
        private GraphEditor frame;

        CopyFromActionListener(GraphEditor frame) {
            this.frame = frame;
        }

        public final void actionPerformed(ActionEvent e) {
            FileChooserDialog fileChooserDialog =  new FileChooserDialog(frame, "Copy From", true, (byte) 0);

            // The copy dialog opens only when the file chooser returns true. It receives the
            // chosen image, the view's zoom and its three grid colours.
            if (fileChooserDialog.showDialog()) {

                CopyGraphDialog dialog = new CopyGraphDialog(frame,
                            fileChooserDialog.getPreviewImage(),
                            frame.graphView.zoom,
                            frame.graphView.majorGridColor,
                            frame.graphView.midGridColor,
                            frame.graphView.minorGridColor);

                dialog.setVisible(true);

                if (dialog.getResult() != null) {

                    // The clipboard is replaced only after the dialog has been shown and returned
                    // a non-null result.
                    frame.graphView.setClipboard(dialog.getResult());
                }
            }

        }

    }
