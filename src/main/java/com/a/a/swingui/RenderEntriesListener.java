package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Paints every list entry onto the graph image. An entry "N > spec" colours row N-1 at the columns
 * listed in spec, each less one.
 */
final class RenderEntriesListener implements ActionListener {

    /* Parser states: a single column, or the end of a column range */
    private static final int column = ',';
    private static final int range = '-';

    private BoardFrame window;

    RenderEntriesListener(BoardFrame window) {
        this.window = window;
    }

	/**
	 * Example: "3 > 1,4-6,9" sets pixel (0,2), calls fillRow(3, 5, 2), then sets (8,2). Columns
	 * count from 1 as boards do, so both are shifted down by one.
	 */
	public final void actionPerformed(ActionEvent ae) {
        int row, tokenStart = 0, rangeStart = 0, size, len;
        int value = 0;
        String item, itemText;
        char nextChr = 'x';
  
  
        // Get the fill color and convert to pixel form
        window.drawColor = window.colorButton.getBackground().getRGB();
        // Render all the graph entries
        size = window.entryList.listModel.size();
        for (int i = 0; i < size; i++) {
        	try {
        		// Get the row for this item
        		item = window.entryList.getItem(i);
        		// If an entry has no " > ", indexOf returns -1 and substring throws, so the catch
        		// below skips that entry.
        		itemText = item.substring(0, item.indexOf(" > ", 0));
        		// Board numbers start at 1 and image rows start at 0.
        		row = Integer.parseInt(itemText) - 1;
        		// Remove the board number from the item text
        		itemText = item.substring(item.indexOf(" > ", 0) + 3).trim();
        		// After the space is appended, the last character is never ',', so the final-token
        		// block after the loop always runs.
        		itemText += " ";
        		len = itemText.length();
        		// Each token counts as a single column until a '-' turns it into a range.
        		int state = column;
        		tokenStart = 0;
        		// Draw the row specified in the entry
        		for (int idx = 0; idx < len; idx++) {
        			// Get the character
        			nextChr = itemText.charAt(idx);
        			// Do we have a single vertex to display or range of vertices?
        			if (nextChr == ',') {
        				// Fill a single vertex?
        				if (state == column) {
        					value = Integer.parseInt(itemText.substring(tokenStart, idx).trim());
        					// Get the pixel and update it
        					window.graphImage.setRGB(value - 1, row, window.drawColor);
        				} else {	// Fill a range of vertices
        					if (state == range) {
        						window.fillRow(rangeStart - 1, Integer.parseInt(itemText.substring(tokenStart, idx).trim()) - 1, row);
        					}
        				}
        				// Done so set state to column and get next token
        				state = column;
        				// The next token begins just after the comma.
        				tokenStart = idx + 1;
        			} else {	// Did we see a minus
        				if (nextChr == '-') {
        					// The number before '-' is kept as the range start. The range end is
        					// read at the next comma or at the end of the text.
        					rangeStart = Integer.parseInt(itemText.substring(tokenStart, idx).trim());
        					// Update the state
        					state = range;
        					// Get the next token
        					tokenStart = idx + 1;
        				}
        			}
        		}
        		// Handle the last token, which is not followed by a comma
        		if (nextChr != ',') {
        			// The trailing space is trimmed off before the number is parsed.
        			if (state == column) {
        				value = Integer.parseInt(itemText.substring(tokenStart).trim());
        				// Update the pixel
        				window.graphImage.setRGB(value - 1, row, window.drawColor);
        			} else if (state == range) {
           				window.fillRow(rangeStart - 1, Integer.parseInt(itemText.substring(tokenStart).trim()) - 1, row);
        			}
        		}
            } catch (Exception e) {
            	// A malformed entry or a column outside the image is printed and skipped, and the
            	// remaining entries are still drawn.
            	System.out.println(e);
            }
    	}
        // The graph is repainted once after all entries, not once per pixel.
        window.graph.repaint();
    }
}
