/*
 * Asks for text, font and colours in a modal dialog, renders the text onto a new image sized to
 * fit it exactly, and places that image on the graph view's clipboard. Nothing happens if the
 * dialog is cancelled.
 */
package com.a.a.editor;

import com.a.a.swingui.TextDialog;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

final class TextStampAction
    implements ActionListener
{
    private GraphEditor frame;

    TextStampAction(GraphEditor editor)
    {
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        TextDialog dialog = new TextDialog(this.frame, "Text", true);
        if(dialog.showDialog())
        {
            Font font = dialog.getSampleFont();
            String s = dialog.getSampleText();
            // The frame's Graphics is borrowed only to measure the text in the chosen font, then
            // disposed before the image is drawn.
            Graphics g = this.frame.getGraphics();
            g.setFont(font);
            FontMetrics fm = g.getFontMetrics();
            int fw = fm.stringWidth(s);
            int fh = fm.getHeight();
            g.dispose();
            // Empty text is zero wide, which no image can be, so the clipboard stays as it was.
            if (fw == 0) return;
            BufferedImage image = new BufferedImage(fw, fh, BufferedImage.TYPE_INT_RGB);
            Graphics ig = image.getGraphics();
            ig.setColor(dialog.getBackgroundColor());
            ig.fillRect(0, 0, fw, fh);
            ig.setColor(dialog.getTextColor());
            ig.setFont(font);
            // The baseline sits one descent above the bottom so descenders fit; with height 15 and
            // descent 3 the text is drawn at y 12.
            ig.drawString(s, 0, fh - fm.getDescent());
            ig.dispose();
            this.frame.graphView.setClipboard(image);
        }
    }
}
