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
            GraphEditor g = frame;
            FileChooserDialog fileChooserDialog =  new FileChooserDialog(g, "Copy From", true, (byte) 0);

            // The copy dialog opens only when the file chooser returns true. It receives the
            // chosen image, the view's zoom and its three grid colours.
            if (fileChooserDialog.showDialog()) {

                CopyGraphDialog dialog = new CopyGraphDialog(g,
                            fileChooserDialog.getPreviewImage(),
                            g.graphView.zoom,
                            g.graphView.majorGridColor,
                            g.graphView.midGridColor,
                            g.graphView.minorGridColor);

                dialog.setVisible(true);

                // A null result means nothing was taken; otherwise the result becomes the view's
                // clipboard.
                if (dialog.getResult() != null) {

                    g.graphView.setClipboard(dialog.getResult());
                }
            }

        }

    }
