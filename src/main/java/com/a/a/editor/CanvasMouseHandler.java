/*
 * Turns mouse presses on the image editor canvas into tool actions. A press is first mapped from
 * screen pixels to image coordinates, clamped to the image and shown in the coordinate label; then
 * the panel's current tool decides what happens. Several tools first bump the edit counter and
 * write three -1 ints to the undo stream, the marker that starts a new undo step, before any pixel
 * records. Presses are ignored while the view mode is 1, and releases go to the panel's own
 * handler.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CanvasMouseHandler extends MouseAdapter {
        private ImageEditorPanel canvas;

        CanvasMouseHandler(ImageEditorPanel canvas) {
            super();
            this.canvas = canvas;
        }

        public final void mousePressed(MouseEvent mouseEvent) {
            if (canvas.viewMode == 1) {
                return;
            }

            // Screen position divided by the zoom, plus the scroll offset, gives the image pixel;
            // e.g. x 45 at zoom 8 with viewX 10 gives 45/8+10 = 15, since the division is on ints.
            canvas.startX = (mouseEvent.getX() / canvas.zoom + canvas.viewX);
            canvas.startY = (mouseEvent.getY() / canvas.zoom + canvas.viewY);
            canvas.endX = canvas.startX;
            canvas.endY = canvas.startY;

            // Only the upper bound is clamped, then the clamped end point is copied back into the
            // start so both corners begin on the same pixel; e.g. a press at x 70 on a 64-wide
            // image becomes 63.
            if (canvas.endX >= canvas.imageWidth) canvas.endX = canvas.imageWidth - 1;

            if (canvas.endY >= canvas.imageHeight) canvas.endY = canvas.imageHeight - 1;

            canvas.startX = canvas.endX;
            canvas.startY = canvas.endY;

            // The label is one-based, so image pixel (0,0) shows as X:1 Y:1.
            canvas.coordinateLabel.setText("X:" + String.valueOf(canvas.endX + 1) + "  Y:" +
                String.valueOf(canvas.endY + 1));

            // The modifiers must equal the right-button mask exactly, so a right press with Shift
            // or Ctrl held falls through to the tool handling; no undo marker is written before
            // this erase, whatever the tool.
            if ((mouseEvent.getModifiers() == MouseEvent.BUTTON3_MASK)) {
                // right button erases the pixel to white

                canvas.bitmap.drawPixelRgb(canvas.endX, canvas.endY, Color.white.getRGB(),
                    canvas.undoFile);
                canvas.highlightPixelWith(canvas.endX, canvas.endY, Color.white);

                return;
            }

            // Every case returns except tool 19 when the press lands on the clipboard, and tool
            // 34, which simply leave the switch and end the handler.
            switch (canvas.tool) {
                case 10 : {
                    // Flood fill: opens an undo step, stores the colour under the press as the
                    // fill target before calling floodFill, then repaints the bitmap and refreshes
                    // the view at its current position.
                    try {
                        canvas.editCount++;
                        canvas.undoFile.writeInt(-1);
                        canvas.undoFile.writeInt(-1);
                        canvas.undoFile.writeInt(-1);
                    } catch (Exception e) { }

                    canvas.fillTargetColor = canvas.bitmap.getPixel(canvas.endX,
                            canvas.endY);
                    canvas.floodFill(canvas.endX, canvas.endY);
                    canvas.bitmap.repaint();
                    canvas.setViewPosition(canvas.viewX, canvas.viewY);

                    return;
                }

                case 21 :
                case 22 : { // scaling

                    return;
                }

                // Selection tool: a press only clears the selection flag, so the earlier selection
                // stops counting.
                case 4 : {
                    canvas.hasSelection = false;

                    return;
                }

                // pixel pen

                case 3 : {
                    // Pixel pen: opens an undo step, paints the pressed pixel in the current line
                    // colour through the undo stream and highlights it.
                    try {
                        canvas.editCount++;
                        canvas.undoFile.writeInt(-1);
                        canvas.undoFile.writeInt(-1);
                        canvas.undoFile.writeInt(-1);
                    } catch (Exception e) {
                    }

                    canvas.bitmap.drawPixelColor(canvas.endX, canvas.endY, canvas.lineColor, canvas.undoFile);

                    canvas.highlightPixel(canvas.endX, canvas.endY);

                    return;
                }

                // pixel picker

                case 28 : {
                    // The picked colour goes to the button first and is read back into lineColor,
                    // so the button and the pen colour always agree.
                    canvas.colorButton.setBackground(new Color(canvas.bitmap.getPixel(canvas.endX,
                                            canvas.endY)));
                    canvas.lineColor = canvas.colorButton.getBackground();
                    canvas.startX = -1;
                    canvas.startY = -1;

                    return;
                }

                // pixel--color replacer

                case 27 : {
                    canvas.replaceColor(canvas.endX, canvas.endY);
                    canvas.startX = -1;
                    canvas.startY = -1;

                    return;
                }

                case 29 : { // Bezier
                    // Stage 1 is reset to 0 first, so a press in stage 0 or 1 stores the first
                    // control point and leaves the stage at 1; e.g. two presses in a row both
                    // write slot 0. Only stage 2 stores slot 2, moves to stage 3 and draws a
                    // preview; a press in stage 3 does nothing.
                    if (canvas.bezierStage == 1) canvas.bezierStage = 0;

                    if (canvas.bezierStage == 0) {
                        canvas.controlPoints[canvas.bezierStage] = new Point(canvas.startX, canvas.startY);
                        canvas.bezierStage++;
                    } else if (canvas.bezierStage == 2){
                        canvas.controlPoints[2] = new Point(canvas.startX, canvas.startY);
                        canvas.bezierStage = 3;
                        canvas.previewBezier();
                    }

                    return;
                }

                case 19 : { // moving the floating clipboard

                    // The test excludes the clipboard's first row and column: with floatX 10 and
                    // width 5 only x 11 to 14 count as inside. Inside, the press becomes the drag
                    // anchor; outside, the previous tool is restored and the view refreshed.
                    if (canvas.endX > canvas.floatX &&
                            canvas.endX < canvas.floatX + canvas.clipboard.getWidth() &&
                            canvas.endY > canvas.floatY &&
                            canvas.endY < canvas.floatY + canvas.clipboard.getHeight()) {

                        canvas.lastDragX = canvas.endX;
                        canvas.lastDragY = canvas.endY;
                    } else {
                        canvas.setTool(canvas.previousTool);
                        canvas.setViewPosition(canvas.viewX,
                            canvas.viewY);
                        return;
                    }

                    break;
                }

                case 0 :
                case 1 :
                case 2 :
                case 5 :
                // These tools draw nothing on press; they only open the undo step.
                case 6 : { // shapes: start a new undo step
                    try {
                        canvas.editCount++;
                        canvas.undoFile.writeInt(-1);
                        canvas.undoFile.writeInt(-1);
                        canvas.undoFile.writeInt(-1);

                    } catch (Exception e) {
                    }

                    return;
                }

                case 34 : {
                    // Pattern fill needs a selection: the selected area is cropped into
                    // patternImage, then an undo step and a flood fill from the pressed pixel
                    // follow as with tool 10. Without a selection the press does nothing.
                    if (canvas.hasSelection) {
                        canvas.patternImage = canvas.bitmap.cropToRectangle(canvas.getSelectionRect());

                        try {
                            canvas.editCount++;
                            canvas.undoFile.writeInt(-1);
                            canvas.undoFile.writeInt(-1);
                            canvas.undoFile.writeInt(-1);
                        } catch (Exception ee) { }

                        canvas.fillTargetColor = canvas.bitmap.getPixel(canvas.endX, canvas.endY);
                        canvas.floodFill(canvas.endX, canvas.endY);
                        canvas.bitmap.repaint();
                        canvas.setViewPosition(canvas.viewX, canvas.viewY);
                    }

                }
            }

        }

        public final void mouseReleased(MouseEvent mouseEvent) {
            canvas.handleMouseRelease(mouseEvent);
        }

    }
