/*
 * Moves the history dialog one page of nine forward. It advances pageOffset, loads up to nine
 * files into the views in slot order, clears the views past the end of motifFiles, updates the
 * range label and clears the marked slot.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextPageListener implements ActionListener {

    private GraphHistoryDialog dialog;


    NextPageListener(GraphHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Moves only when a file exists past the current page. With 18 files, pageOffset 0 becomes
        // 9, but from 9 the test 18 < 18 fails and nothing changes; with 9 or fewer files it never
        // moves.
        if (dialog.pageOffset + 9 < dialog.motifFiles.size()) {
            dialog.pageOffset += 9;

            // i walks forward through motifFiles; each loaded view increments it once, and the
            // path passed is elementAt(i - 1), the same file just loaded.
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

            // Same capped end number as refreshThumbnails: 13 files at pageOffset 9 read "Motif:
            // 10 To 13".
            int limit = dialog.pageOffset + 9 <= dialog.motifFiles.size() ? dialog.pageOffset + 9 : dialog.motifFiles.size();
            dialog.motifRangeLabel.setText("Motif: " + (dialog.pageOffset + 1) + " To " + limit);
            // The slot numbers now refer to other files, so the old mark is raised and no slot
            // stays marked.
            dialog.selectSlot(dialog.selectedSlot, -1);

        }
    }
}
