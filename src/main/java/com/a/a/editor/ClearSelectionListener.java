/*
 * Clears the editor's selection to white as one undo step. After checking that the selection spans
 * more than one pixel each way, it writes the three -1 step marker, then for each pixel of the
 * rectangle, edges included, logs x, y and the old colour before setting it white, and finally
 * refreshes the view.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearSelectionListener implements ActionListener {
        private GraphEditor frame;

        ClearSelectionListener(GraphEditor frame) {
            this.frame = frame;
        }

        public final void actionPerformed(ActionEvent e) {
            ImageEditorPanel t = frame.graphView;

            // Zero width or height is rejected; e.g. selLeft 3 and selRight 3 give 0, so a
            // one-column selection is left alone.
            if (!(t.hasSelection && (t.selRight - t.selLeft > 0) &&
                    (t.selBottom - t.selTop > 0))) return;

            try {
                t.editCount++;
                t.undoFile.writeInt(-1);
                t.undoFile.writeInt(-1);
                t.undoFile.writeInt(-1);
            } catch (Exception ee) { }

            int pixelValue = Color.white.getRGB();

            for (int x = t.selLeft; x <= t.selRight; x++) {
                for (int y = t.selTop; y <= t.selBottom; y++) {

                    // The old colour is logged before the pixel changes, so if any write fails
                    // that pixel is skipped and keeps its colour.
                    try {
                        t.undoFile.writeInt(x);
                        t.undoFile.writeInt(y);
                        t.undoFile.writeInt(t.bitmap.getPixel(x, y));

                        t.bitmap.setPixel(x, y, pixelValue);
                    } catch (Exception eee) {
                    }

                }
            }

            t.setViewPosition(t.viewX, t.viewY);

        }

    }
