/*
 * Cuts the selected band of rows or columns out of the graph view's bitmap and joins the parts on
 * either side into a canvas that is smaller by the band's size. The selection bounds live on the
 * frame and are normalized in place before use; the scroll offset of the view turns them into
 * image coordinates; the scroll bars are then set to the new size.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JOptionPane;

final class ImageSliceAction
    implements ActionListener
{
    private GraphEditor frame;

    ImageSliceAction(GraphEditor editor)
    {
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        // A selection dragged backwards has start above end; swapping makes the range ascending so
        // count stays positive, e.g. start 7 and end 4 become 4 to 7, count 4.
        if(this.frame.selectionStart > this.frame.selectionEnd)
        {
            int i = this.frame.selectionStart;
            this.frame.selectionStart = this.frame.selectionEnd;
            this.frame.selectionEnd = i;
        }
        // A negative start is raised to 0 and written back to the frame, so later reads see the
        // clamped value.
        if(this.frame.selectionStart < 0)
            this.frame.selectionStart = 0;
        ImageEditorPanel panel = this.frame.graphView;
        int start = this.frame.selectionStart;
        // Inclusive range: selectionStart 3 and selectionEnd 5 give count 3.
        int count = (this.frame.selectionEnd - this.frame.selectionStart) + 1;
        BufferedImage before = null;
        BufferedImage after = null;
        try
        {
            // Remove the selected rows (or columns) and join the parts before and after them
            if(panel.tool == 23)
            {
                // Adding the scroll offset turns the start into image coordinates. With height
                // 100, viewY 10, start 3 and count 3, before keeps rows 0-12 and after keeps
                // rows 16-99 (84 rows).
                int cut = panel.viewY + start;
                if(cut > 0)
                {
                    before = new BufferedImage(panel.bitmap.image.getWidth(), cut, BufferedImage.TYPE_INT_RGB);
                    before.getGraphics().drawImage(panel.bitmap.cropSubImage(0, 0, panel.bitmap.image.getWidth(), cut), 0, 0, panel);
                }
                if(panel.bitmap.image.getHeight() - cut - count > 0)
                {
                    after = new BufferedImage(panel.bitmap.image.getWidth(), panel.bitmap.image.getHeight() - cut - count, BufferedImage.TYPE_INT_RGB);
                    after.getGraphics().drawImage(panel.bitmap.cropSubImage(0, cut + count, panel.bitmap.image.getWidth(), panel.bitmap.image.getHeight() - cut - count), 0, 0, panel);
                }
                // The band may run past the bottom edge; count is cut back so the canvas loses
                // only rows that exist. With height 100, cut 98 and count 5, count becomes 2,
                // after is null and the new canvas is 98 rows, all from before.
                if(cut + count > panel.imageHeight - 1)
                    count = panel.imageHeight - cut;
                panel.createBlankCanvas(panel.imageWidth, panel.imageHeight - count);
                panel.bitmap.placeVertically(before, after, 0);
                // The scroll bar value is kept no larger than panel.imageHeight, read after the
                // canvas is rebuilt, before the maximum is set to it.
                if(panel.verticalScrollBar.getValue() > panel.imageHeight)
                    panel.verticalScrollBar.setValue(panel.imageHeight);
                panel.verticalScrollBar.setMaximum(panel.imageHeight);
                panel.setViewPosition(panel.viewX, panel.viewY);
                return;
            }
            // Same steps on columns: with width 200, viewX 20, start 5 and count 10, cut is 25,
            // before keeps columns 0-24, after keeps columns 35-199, and the new canvas is 190
            // wide.
            int cut = panel.viewX + start;
            if(cut > 0)
            {
                before = new BufferedImage(cut, panel.bitmap.image.getHeight(), BufferedImage.TYPE_INT_RGB);
                before.getGraphics().drawImage(panel.bitmap.cropSubImage(0, 0, cut, panel.bitmap.image.getHeight()), 0, 0, panel);
            }
            if(panel.bitmap.image.getWidth() - cut - count > 0)
            {
                after = new BufferedImage(panel.bitmap.image.getWidth() - cut - count, panel.bitmap.image.getHeight(), BufferedImage.TYPE_INT_RGB);
                after.getGraphics().drawImage(panel.bitmap.cropSubImage(cut + count, 0, panel.bitmap.image.getWidth() - cut - count, panel.bitmap.image.getHeight()), 0, 0, panel);
            }
            if(cut + count > panel.imageWidth - 1)
                count = panel.imageWidth - cut;
            panel.createBlankCanvas(panel.imageWidth - count, panel.imageHeight);
            panel.bitmap.placeHorizontally(before, after, 0);
            if(panel.horizontalScrollBar.getValue() > panel.imageWidth)
                panel.horizontalScrollBar.setValue(panel.imageWidth);
            panel.horizontalScrollBar.setMaximum(panel.imageWidth);
            panel.setViewPosition(panel.viewX, panel.viewY);
        }
        catch(Exception e)
        {
            // Any exception during the cut, such as from cropSubImage, is shown in a dialog over
            // the panel instead of leaving the event handler.
            JOptionPane.showMessageDialog(panel, "ERROR: " + e.getMessage());
        }
    }
}
