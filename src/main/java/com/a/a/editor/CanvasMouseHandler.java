package com.a.a.editor;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Handles a press on the editor canvas according to the tool code. Releases are passed straight to
 * the panel.
 */
final class CanvasMouseHandler extends MouseAdapter {
        private ImageEditorPanel canvas;

        CanvasMouseHandler(ImageEditorPanel canvas) {
            super();
            this.canvas = canvas;
        }

        public final void mousePressed(MouseEvent mouseEvent) {
            ImageEditorPanel t = canvas;

            // In view mode 1, presses are ignored entirely.
            if (t.viewMode == 1) {
                return;
            }

            // Screen to image coordinates: divide by zoom, then add the view origin. At zoom 4
            // with view x 10, a click at x 37 maps to 37/4 + 10 = 19.
            t.startX = (mouseEvent.getX() / t.zoom + t.viewX);
            t.startY = (mouseEvent.getY() / t.zoom + t.viewY);
            t.endX = t.startX;
            t.endY = t.startY;

            // Only the upper edge is clamped. The start point is then reset to the clamped end, so
            // start and end agree.
            if (t.endX >= t.imageWidth) t.endX = t.imageWidth - 1;

            if (t.endY >= t.imageHeight) t.endY = t.imageHeight - 1;

            t.startX = t.endX;
            t.startY = t.endY;

            // The label shows 1-based coordinates.
            t.coordinateLabel.setText("X:" + String.valueOf(t.endX + 1) + "  Y:" +
                String.valueOf(t.endY + 1));

            // The whole modifier mask must equal 4 (the right button alone). A right click with
            // Shift or Ctrl held falls through to the tool.
            if ((mouseEvent.getModifiers() == 4)) {
                // right button erases the pixel to white

                t.bitmap.drawPixelRgb(t.endX, t.endY, Color.white.getRGB(),
                    t.undoFile);
                t.highlightPixelWith(t.endX, t.endY, Color.white);

                return;
            }

            switch (t.tool) {
                case 10 : {
                    try {
                        t.editCount++;
                        // Three -1 values open a new undo step. The pixel records after them are
                        // x, y, old-colour triples. Write failures are ignored.
                        t.undoFile.writeInt(-1);
                        t.undoFile.writeInt(-1);
                        t.undoFile.writeInt(-1);
                    } catch (Exception e) { }

                    t.fillTargetColor = t.bitmap.getPixel(t.endX,
                            t.endY);
                    t.floodFill(t.endX, t.endY);
                    // The canvas is repainted and the view position reapplied so the filled area
                    // shows.
                    t.bitmap.repaint();
                    t.setViewPosition(t.viewX, t.viewY);

                    return;
                }

                case 21 :
                case 22 : { // scaling

                    return;
                }

                case 4 : {
                    t.hasSelection = false;

                    return;
                }

                // pixel pen

                case 3 : {
                    try {
                        t.editCount++;
                        t.undoFile.writeInt(-1);
                        t.undoFile.writeInt(-1);
                        t.undoFile.writeInt(-1);
                    } catch (Exception e) {
                    }

                    t.bitmap.drawPixelColor(t.endX, t.endY, t.lineColor, t.undoFile);

                    t.highlightPixel(t.endX, t.endY);

                    return;
                }

                // pixel picker

                case 28 : {
                    t.colorButton.setBackground(new Color(t.bitmap.getPixel(t.endX,
                                            t.endY)));
                    t.lineColor = t.colorButton.getBackground();
                    t.startX = -1;
                    t.startY = -1;

                    return;
                }

                // pixel--color replacer

                case 27 : {
                    t.replaceColor(t.endX, t.endY);
                    t.startX = -1;
                    t.startY = -1;

                    return;
                }

                case 29 : { // Bezier
                    // A press at stage 1 restarts the curve. Stage 0 stores the first control
                    // point, stage 2 stores the third and shows a preview, and stage 3 does
                    // nothing here.
                    if (t.bezierStage == 1) t.bezierStage = 0;

                    if (t.bezierStage == 0) {
                        t.controlPoints[t.bezierStage] = new Point(t.startX, t.startY);
                        t.bezierStage++;
                    } else if (t.bezierStage == 2){
                        t.controlPoints[2] = new Point(t.startX, t.startY);
                        t.bezierStage = 3;
                        t.previewBezier();
                    }

                    return;
                }

                case 19 : { // moving the floating clipboard

                    // The comparisons are strict, so a press on the clipboard's first row or
                    // column counts as outside. That ends the move and restores the previous tool.
                    if (t.endX > t.floatX &&
                            t.endX < t.floatX + t.clipboard.getWidth() &&
                            t.endY > t.floatY &&
                            t.endY < t.floatY + t.clipboard.getHeight()) {

                        // The press point is kept as the reference for dragging the clipboard.
                        t.lastDragX = t.endX;
                        t.lastDragY = t.endY;
                    } else {
                        t.setTool(t.previousTool);
                        t.setViewPosition(t.viewX,
                            t.viewY);
                        return;
                    }

                    break;
                }

                case 0 :
                case 1 :
                case 2 :
                case 5 :
                // Shape tools only open an undo step on press; nothing is drawn yet.
                case 6 : { // shapes: start a new undo step
                    try {
                        t.editCount++;
                        t.undoFile.writeInt(-1);
                        t.undoFile.writeInt(-1);
                        t.undoFile.writeInt(-1);

                    } catch (Exception e) {
                    }

                    return;
                }

                case 34 : {
                    // With no selection this tool does nothing. Otherwise the selection is cropped
                    // as the pattern before the fill starts.
                    if (t.hasSelection) {
                        t.patternImage = t.bitmap.cropToRectangle(t.getSelectionRect());

                        try {
                            t.editCount++;
                            t.undoFile.writeInt(-1);
                            t.undoFile.writeInt(-1);
                            t.undoFile.writeInt(-1);
                        } catch (Exception ee) { }

                        t.fillTargetColor = t.bitmap.getPixel(t.endX, t.endY);
                        t.floodFill(t.endX, t.endY);
                        t.bitmap.repaint();
                        t.setViewPosition(t.viewX, t.viewY);
                    }

                }
            }

        }

        public final void mouseReleased(MouseEvent mouseEvent) {
            canvas.handleMouseRelease(mouseEvent);
        }

    }
