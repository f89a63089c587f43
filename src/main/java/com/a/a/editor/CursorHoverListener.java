/*
 * Picks and installs a cursor for the current tool whenever the mouse enters the editor panel,
 * unless the panel is set to use the default cursor. Most drawing tools get a custom cursor built
 * from a GIF under /img on the classpath with its hot spot at the top-left corner; tools 5 and 19
 * get the system move cursor, and tool 9 and unlisted tools the default arrow. The loaded image
 * and the cursor are kept in the panel's cursorImage and currentCursor fields. Entering with the
 * Bezier tool also restarts the curve.
 */
package com.a.a.editor;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CursorHoverListener extends MouseAdapter {
        private GraphEditor frame;

        CursorHoverListener(GraphEditor frame) {
            super();
            this.frame = frame;
        }

        public final void mouseEntered(MouseEvent mouseEvent) {
            ImageEditorPanel t = frame.graphView;

            // Returning here leaves whatever cursor the panel already shows.
            if (t.useDefaultCursor) return;

            switch (t.tool) {
                case 0: {
                    // The leading slash makes getResource search from the classpath root instead
                    // of the panel's package; the hot spot (0,0) means the click point is the
                    // image's top-left pixel.
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/linepointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 1: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/rectpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 2: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/circlepointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 3: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/penpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 4: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/selectpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 5: {
                    // No image is loaded for the move cursor, so cursorImage keeps the image of
                    // the last custom cursor.
                    t.currentCursor = new Cursor(Cursor.MOVE_CURSOR);

                    break;
                }

                case 6: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/rectfillpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                // Tool 9 gets the same default cursor as the default branch, only named
                // explicitly.
                case 9: {
                    t.currentCursor = new Cursor(Cursor.DEFAULT_CURSOR);

                    break;
                }

                case 10: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/fillpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");
                             
                    break;
                }

                case 19: {
                    t.currentCursor = new Cursor(Cursor.MOVE_CURSOR);

                    break;
                }

                case 21: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/scalehpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 22: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/scalevpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 27: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/replclpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 28: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/pickclpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");

                    break;
                }

                case 29: {
                    t.cursorImage = Toolkit.getDefaultToolkit().getImage(t.getClass().getResource("/img/bezpointer.gif"));
                    t.currentCursor = t.getToolkit().createCustomCursor(t.cursorImage, new Point(0, 0), "fill");
                    // Resetting the stage means the next press stores a fresh first control point,
                    // so a curve begun before the pointer left the panel must be started again.
                    t.bezierStage = 0;

                    break;
                }

                // Any tool not listed, such as the pattern fill tool 34, falls back to the default
                // arrow.
                default: {
                    t.currentCursor = new Cursor(Cursor.DEFAULT_CURSOR);

                    break;
                }

            }

            // Installed once after the switch, so each branch only has to set currentCursor.
            t.setCursor(t.currentCursor);

        }

    }
