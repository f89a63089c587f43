/*
 * Turns edit-toolbar events into calls on a GraphEditor and its graphView panel. Most handlers
 * forward directly, while copy-from-file runs two dialogs in sequence and copy-as-weave builds a
 * pattern image from the current selection.
 */
package com.a.a.editor;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import com.lorberix.app.core.EditActionListener;
import com.a.a.swingui.CopyGraphDialog;
import com.a.a.swingui.FileChooserDialog;

final class EditorCommands extends EditActionListener {
    private GraphEditor frame;

    EditorCommands(GraphEditor frame) {
	this.frame = frame;
    }

    @Override
    public final void onZoomIn() {
	frame.zoomIn();
    }

    @Override
    public final void onZoomOut() {
	frame.zoomOut();
    }

    @Override
    public final void onCut() {
	frame.graphView.clearSelection();
    }

    @Override
    public final void onCopy() {
	frame.graphView.copySelection();
    }

    @Override
    public final void onCopyFromFile() {
	// The preview is read as soon as setVisible returns, which relies on the dialog blocking until
	// it is closed; with no preview nothing else happens.
	FileChooserDialog dlg = new FileChooserDialog(frame,
		"Open Graph For Copy", true, (byte) 0);
	dlg.setVisible(true);

	if (dlg.getPreviewImage() != null) {

	    // The copy dialog is seeded with the view's zoom and three grid colours, and only a
	    // non-null result replaces the clipboard.
	    CopyGraphDialog cpDlg = new CopyGraphDialog(frame, dlg.getPreviewImage(),
		    frame.graphView.zoom, frame.graphView.majorGridColor,
		    frame.graphView.midGridColor,
		    frame.graphView.minorGridColor);
	    cpDlg.setVisible(true);
	    if (cpDlg.getResult() != null) {
		frame.graphView.setClipboard(cpDlg.getResult());
	    }
	    cpDlg.dispose();
	}
	dlg.dispose();
    }

    @Override
    public final void onCopyWeave() {
	ImageEditorPanel view = frame.graphView;
	// Selection bounds are inclusive, so the width is selRight - selLeft + 1; with selLeft 2 and
	// selRight 5 that gives 4 pixels. The guard requires at least two pixels in each direction.
	if (view.hasSelection && (view.selRight - view.selLeft) > 0
		&& (view.selBottom - view.selTop) > 0) {
	    // getSubimage shares its pixels with the bitmap, so drawing it into this fresh image makes
	    // patternImage an independent copy.
	    view.patternImage = new BufferedImage(view.selRight - view.selLeft
		    + 1, view.selBottom - view.selTop + 1,
		    BufferedImage.TYPE_INT_RGB);
	    Graphics g = view.patternImage.getGraphics();
	    g.drawImage(view.bitmap.image.getSubimage(view.selLeft, view.selTop,
		    view.selRight - view.selLeft + 1, view.selBottom
			    - view.selTop + 1), 0, 0, view.selRight
		    - view.selLeft + 1, view.selBottom - view.selTop + 1, view);
	}
    }

    @Override
    public final void onPaste() {
	frame.graphView.beginFloatingPaste();
    }

    @Override
    public final void onUndo() {
	frame.graphView.undo();
    }

    @Override
    public final void onRedo() {
	frame.graphView.redo();
    }

    @Override
    public final void onResize() {
	frame.resizeGraph();
    }

}
