/*
 * Maps file-toolbar events onto GraphEditor operations, forwarding each to a single frame method
 * except close, which clears the open graph itself.
 */
package com.a.a.editor;

import com.lorberix.app.core.FileActionListener;

public final class GraphCommands extends FileActionListener {
    private GraphEditor frame;

    public GraphCommands(GraphEditor frame) {
	this.frame = frame;
    }

    @Override
    public final void onNew() {
	frame.newGraph();
    }

    @Override
    public final void onOpen() {
	frame.openGraph();
    }

    @Override
    public final void onOpenImage() {
	frame.openImage();
    }

    @Override
    public final void onSave() {
	frame.saveGraph();
    }

    @Override
    public final void onClose() {
	// Temporary files are cleared before the save prompt, so they are removed even when the close
	// is then cancelled.
	GraphEditor.clearTempFiles();
	if (!frame.saveIfNeeded()) {
		return;
	}
	ImageEditorPanel view = frame.graphView;
	// After a confirmed close, the clipboard, canvas and bitmap image are dropped and both views
	// repainted, and graphTitle becomes the literal string NULL.
	view.clipboard = null;
	view.canvasImage = null;
	view.bitmap.image = null;
	view.bitmap.repaint();
	view.repaint();
	frame.graphTitle = "NULL";
	frame.setTitle("Graph Master");
    }

    @Override
    public final void onPrint() {
	frame.printGraph();
    }

    @Override
    public final void onPrintDesign() {
	frame.printDesign();
    }

    @Override
    public final void onAddMotif() {
	frame.saveMotif();
    }

    @Override
    public final void onLoadMotif() {
	frame.loadMotif();
    }
}
