package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JOptionPane;

/**
 * Cuts the selected rows or columns out of the view's bitmap and joins what is left.
 */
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
        // Put the range in ascending order; the swap is written back to the frame, so the
        // selection stays ordered afterwards.
        if(this.frame.selTop > this.frame.selRight)
        {
            int i = this.frame.selTop;
            this.frame.selTop = this.frame.selRight;
            this.frame.selRight = i;
        }
        // A negative start is clamped to 0.
        if(this.frame.selTop < 0)
            this.frame.selTop = 0;
        ImageEditorPanel panel = this.frame.graphView;
        int start = this.frame.selTop;
        // Inclusive range: selTop 3 and selRight 5 give count 3.
        int count = (this.frame.selRight - this.frame.selTop) + 1;
        BufferedImage before = null;
        BufferedImage after = null;
        try
        {
            // Remove the selected rows (or columns) and join the parts before and after them
            if(panel.orientation == 23)
            {
                // Adding the scroll offset turns the start into image coordinates. With height
                // 100, offsetY 10, start 3 and count 3, before keeps rows 0-12 and after keeps
                // rows 16-99 (84 rows).
                int cut = panel.offsetY + start;
                // A part with no rows stays null and is passed to the join as null.
                if(cut > 0)
                {
                    before = new BufferedImage(panel.bitmap.image.getWidth(), cut, BufferedImage.TYPE_INT_RGB);
                    before.getGraphics().drawImage(panel.bitmap.getRegion(0, 0, panel.bitmap.image.getWidth(), cut), 0, 0, panel);
                }
                if(panel.bitmap.image.getHeight() - cut - count > 0)
                {
                    after = new BufferedImage(panel.bitmap.image.getWidth(), panel.bitmap.image.getHeight() - cut - count, BufferedImage.TYPE_INT_RGB);
                    after.getGraphics().drawImage(panel.bitmap.getRegion(0, cut + count, panel.bitmap.image.getWidth(), panel.bitmap.image.getHeight() - cut - count), 0, 0, panel);
                }
                // Count is clamped only after both parts are copied, so the clamp limits how far
                // the canvas shrinks, not what is copied.
                if(cut + count > panel.canvasHeight - 1)
                    count = panel.canvasHeight - cut;
                panel.setCanvasSize(panel.canvasWidth, panel.canvasHeight - count);
                panel.bitmap.joinVertically(before, after, 0);
                // Lower the value before the maximum so the value never exceeds the new maximum.
                if(panel.verticalScrollBar.getValue() > panel.canvasHeight)
                    panel.verticalScrollBar.setValue(panel.canvasHeight);
                panel.verticalScrollBar.setMaximum(panel.canvasHeight);
                panel.scrollTo(panel.offsetX, panel.offsetY);
                return;
            }
            // Same steps as the row branch, on the x axis.
            int cut = panel.offsetX + start;
            if(cut > 0)
            {
                before = new BufferedImage(cut, panel.bitmap.image.getHeight(), BufferedImage.TYPE_INT_RGB);
                before.getGraphics().drawImage(panel.bitmap.getRegion(0, 0, cut, panel.bitmap.image.getHeight()), 0, 0, panel);
            }
            if(panel.bitmap.image.getWidth() - cut - count > 0)
            {
                after = new BufferedImage(panel.bitmap.image.getWidth() - cut - count, panel.bitmap.image.getHeight(), BufferedImage.TYPE_INT_RGB);
                after.getGraphics().drawImage(panel.bitmap.getRegion(cut + count, 0, panel.bitmap.image.getWidth() - cut - count, panel.bitmap.image.getHeight()), 0, 0, panel);
            }
            if(cut + count > panel.canvasWidth - 1)
                count = panel.canvasWidth - cut;
            panel.setCanvasSize(panel.canvasWidth - count, panel.canvasHeight);
            panel.bitmap.joinHorizontally(before, after, 0);
            if(panel.horizontalScrollBar.getValue() > panel.canvasWidth)
                panel.horizontalScrollBar.setValue(panel.canvasWidth);
            panel.horizontalScrollBar.setMaximum(panel.canvasWidth);
            panel.scrollTo(panel.offsetX, panel.offsetY);
        }
        catch(Exception e)
        {
            // Any failure is only reported, and changes made before it stay in place.
            JOptionPane.showMessageDialog(panel, "ERROR: " + e.getMessage());
        }
    }
}
