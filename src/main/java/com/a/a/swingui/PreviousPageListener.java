/*
 * Moves the history dialog one page of nine back. It redraws the nine views from the new
 * pageOffset, updates the range label and clears the marked slot, in the same way as the next page
 * listener.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviousPageListener
    implements ActionListener {

    private GraphHistoryDialog dialog;

    PreviousPageListener(GraphHistoryDialog dl) {
        dialog = dl;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        // Moves only when a full page lies before the current one: from pageOffset 9 it goes to 0,
        // and at 0 the button does nothing.
        if (dialog.pageOffset - 9 >= 0) {
            dialog.pageOffset -= 9;
            // Views are filled in slot order starting at the new offset; a view whose position is
            // past the end of motifFiles is cleared with a null image and path.
            int i = dialog.pageOffset;
            if (i < dialog.motifFiles.size())
                dialog.thumbnailView1.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView1.showImage(null, null);

            if (i < dialog.motifFiles.size())
                dialog.thumbnailView2.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView2.showImage(null, null);

            if (i < dialog.motifFiles.size())
                dialog.thumbnailView3.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView3.showImage(null, null);

            if (i < dialog.motifFiles.size())
                dialog.thumbnailView4.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView4.showImage(null, null);

            if (i < dialog.motifFiles.size())
                dialog.thumbnailView5.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView5.showImage(null, null);

            if (i < dialog.motifFiles.size())
                dialog.thumbnailView6.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView6.showImage(null, null);

            if (i < dialog.motifFiles.size())
                dialog.thumbnailView7.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView7.showImage(null, null);

            if (i < dialog.motifFiles.size())
                dialog.thumbnailView8.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView8.showImage(null, null);

            if (i < dialog.motifFiles.size())
                dialog.thumbnailView9.showImage(GraphHistoryDialog.loadImage((String) dialog.motifFiles.elementAt(i++)), (String) dialog.motifFiles.elementAt(i - 1));
            else
                dialog.thumbnailView9.showImage(null, null);

            // End number capped at the list size, as in refreshThumbnails: pageOffset 0 with 20
            // files reads "Motif: 1 To 9".
            int limit = dialog.pageOffset + 9 <= dialog.motifFiles.size() ? dialog.pageOffset + 9 : dialog.motifFiles.size();
            dialog.motifRangeLabel.setText("Motif: " + (dialog.pageOffset + 1) + " To " + limit);
            // Raises the border of the previously marked slot and records -1, since that slot now
            // shows another file.
            dialog.selectSlot(dialog.selectedSlot, -1);
        }
    }
}
