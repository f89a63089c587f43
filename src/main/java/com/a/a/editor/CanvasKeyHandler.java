/*
 * Sends arrow-key presses on the editor canvas to the panel's move methods for the floating
 * clipboard, one direction per key. The keys act only while the panel's tool is 19; with any other
 * tool, or any other key, the press is ignored.
 */
package com.a.a.editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CanvasKeyHandler extends KeyAdapter {
        private ImageEditorPanel canvas;

        CanvasKeyHandler(ImageEditorPanel canvas) {
            super();
            this.canvas = canvas;
        }

        public final void keyPressed(KeyEvent keyEvent) {

            // Tool 19 is the tool the mouse handler uses for moving the floating clipboard, so
            // arrows nudge only while that move is active.
            if (canvas.tool == 19)
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.VK_LEFT : {
                        canvas.moveFloatingLeft();
                        return;
                    }

                    case KeyEvent.VK_RIGHT : {
                        canvas.moveFloatingRight();
                        return;
                    }

                    case KeyEvent.VK_UP : {
                        canvas.moveFloatingUp();
                        return;
                    }

                    case KeyEvent.VK_DOWN : {
                        canvas.moveFloatingDown();
                        return;
                    }

                }

        }

    }
