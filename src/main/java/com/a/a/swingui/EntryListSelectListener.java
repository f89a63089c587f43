/*
 * On a click in the entry list, splits the selected "number > name" entry back into the board
 * number and name fields so it can be edited.
 */
package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EntryListSelectListener extends MouseAdapter {

    private BoardFrame window;

    EntryListSelectListener(BoardFrame window) {
        this.window = window;
    }

    public final void mouseClicked(MouseEvent me) {
        String s;
        int pos = window.entryList.getSelectedIndex();
        // getSelectedIndex gives -1 when nothing is selected, and in that case the fields are left
        // alone.
        if (pos >= 0) {
            s = window.entryList.getItem(pos);
            try {
                // Example: "12 > Elm Row" puts 12 and "Elm Row" in the fields. An entry without "
                // > ", or with a non-numeric prefix, throws before either field is set.
                int boardNum = Integer.parseInt(s.substring(0, s.indexOf(" > ", 0)));
                String name = s.substring(s.indexOf(" > ", 0) + 3).trim();
                window.boardNoField.setText(String.valueOf(boardNum));
                window.nameField.setText(name);
            } catch (Exception e) {
            }
        }
    }
}
