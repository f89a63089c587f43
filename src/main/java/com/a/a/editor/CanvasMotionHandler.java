/*
 * Passes every mouse drag and every plain mouse move on the editor canvas straight to the panel's
 * own handlers, and keeps no state apart from the panel reference.
 */
package com.a.a.editor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class CanvasMotionHandler extends MouseMotionAdapter {
        private ImageEditorPanel canvas;

        CanvasMotionHandler(ImageEditorPanel canvas) {
            super();
            this.canvas = canvas;
        }

        public final void mouseDragged(MouseEvent mouseEvent) {
            canvas.handleMouseDrag(mouseEvent);
        }

        public final void mouseMoved(MouseEvent mouseEvent) {
            canvas.handleMouseMove(mouseEvent);
        }

    }
