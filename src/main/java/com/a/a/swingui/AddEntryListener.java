/*
 * Handles the add action of the board window. It reads a board number and a name from two text
 * fields and appends "number > name" to the end of the entry list. It then moves the number field
 * on by one and clears the name field.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddEntryListener implements ActionListener {

    private BoardFrame window;

    AddEntryListener(BoardFrame window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent ae) {
        try {
            // Get the board number and name
            String name = window.nameField.getText().trim();
            // A blank or spaces-only name adds nothing, because trim has already removed the outer
            // spaces.
            if (name == null || name.length() <= 0) {
                return;
            }
            // If the number field holds no integer, parsing throws and the empty catch drops the
            // add, leaving both fields as they were.
            int nextBoard = Integer.parseInt(window.boardNoField.getText());
            
            // Format the text
            String s = nextBoard + " > " + name;
            // Append it to the end of the list
            window.entryList.listModel.add(window.entryList.listModel.size(), s);
            // Example: board 7 with name "Oak" adds "7 > Oak" and leaves 8 in the number field,
            // ready for the next entry.
            window.boardNoField.setText(String.valueOf(nextBoard + 1));
            window.nameField.setText("");
        } catch (Exception e) {
        }
    }
}
