package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateEntryListener implements ActionListener {

	private BoardFrame window;

    UpdateEntryListener(BoardFrame window) {
        this.window = window;
    }

    /**
     * Replaces the first entry whose text starts with "N >" with "N > name", keeping its place in
     * the list. With no such entry, "N > name" is added at the end.
     */
    public final void actionPerformed(ActionEvent ae) {
        String name;
        try {
        // Get the board number and name
            name = window.nameField.getText().trim();
            if (name == null || name.length() <= 0) {
                return;
            }
            // Both fields advance before the search, so they move on whether or not an entry
            // matches.
            int nextBoard = Integer.parseInt(window.boardNoField.getText());
            String s = nextBoard + " > " + name;
            window.boardNoField.setText(String.valueOf(nextBoard + 1));
            window.nameField.setText("");
            int pos = 0;
            int size = window.entryList.listModel.size();
            // Matching on "N >" with the space means board 1 does not match board 12.
            while (pos < size && window.entryList.getItem(pos).indexOf(nextBoard + " >") != 0) {
            	pos++;
            }
            // With no match pos is the list's size, so the entry is added at the end.
            if (pos < size)
                window.entryList.listModel.removeElementAt(pos);
            window.entryList.listModel.add(pos , s);
        } catch (Exception e) {
        	System.out.println(e);
        }
    }
}
