/*
 * Writes a text listing of where the selected color occurs in sourceImage to the editor's
 * printWriter. A header holds the name and description fields. Each row that contains the color
 * then gets one line listing its 1-based columns as runs, wrapped to maxLineWidth as measured by
 * fontMetrics. Every line written bumps codeLineCount and shows the count in statusLabel, and a
 * dialog reports completion.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class GenerateCodeListener implements ActionListener {
  private GraphEditorFrame editor;

  GenerateCodeListener(GraphEditorFrame editorframe) {
    editor = editorframe;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    Color color = editor.selectedColorButton.getBackground();
    // The wait cursor shows until writing ends, and the default one is restored below.
    editor.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    Object outputLine = new String();
    // Matching compares full ARGB ints, so a pixel that differs only in alpha does not count.
    int rgb = color.getRGB();
    int width = editor.sourceImage.getWidth();
    int height = editor.sourceImage.getHeight();
    int runStart = -1;
    int runEnd = -1;
    String name = "";
    String author = "";
    // Empty fields become a single space, so the two header lines are never blank.
    if (editor.nameField.getText().length() > 0) {
      name = editor.nameField.getText();
    } else {
      name = " ";
    }
    if (editor.descriptionField.getText().length() > 0) {
      author = editor.descriptionField.getText();
    } else {
      author = " ";
    }
    editor.printWriter.println("");
    editor.printWriter.println(name);
    editor.printWriter.println(author);
    editor.printWriter.println("");
    // codeLineCount counts lines written, starting with the four header lines above.
    editor.codeLineCount += 4;
    try {
      // Example: if row 3 matches at 0-based columns 0 to 2 and 5, it becomes "3:> 1--3, 6||".
      for (int row = 0; row < height; row++) {
        String line = new String(String.valueOf(row + 1) + ":" + "> ");
        runStart = -1;
        runEnd = -1;
        // runStart and runEnd hold the open run's 1-based columns, or -1 when no run is open; a
        // run closes at the first column that does not match.
        for (int column = 0; column < width; column++) {
          if (editor.sourceImage.getRGB(column, row) == rgb) {
            runEnd = column + 1;
            if (runStart == -1) {
              runStart = runEnd;
            }
          } else if (runStart != -1) {
            // A run of one column prints alone, two print as a pair, and three or more as a dash
            // range, each followed by ", ".
            if (runEnd == runStart) {
              line += String.valueOf(runStart) + ", ";
            } else if (runEnd == runStart + 1) {
              line += String.valueOf(runStart) + ", " + String.valueOf(runEnd) + ", ";
            } else {
              line += String.valueOf(runStart) + "--" + String.valueOf(runEnd) + ", ";
            }
            runStart = -1;
            runEnd = -1;
          }
        }

        // A run still open at the row's end gets "||" instead of the separator.
        if (runStart != -1) {
          if (runEnd == runStart) {
            line += String.valueOf(runStart) + "||";
          } else if (runEnd == runStart + 1) {
            line += String.valueOf(runStart) + ", " + String.valueOf(runEnd) + "||";
          } else {
            line += String.valueOf(runStart) + "--" + String.valueOf(runEnd) + "||";
          }
        } else if (line.length() > line.indexOf(">") + 2) {
          line = line.substring(0, line.length() - 2) + "||";
        } else {
          line = null;
        }
        for (; line != null;) {
          int breakAt = 0;
          // Finds the last space whose prefix, space included, is narrower than maxLineWidth,
          // searching forward from the previous hit.
          for (int space = line.indexOf(" ", 0); space > 0
                  && editor.fontMetrics
                          .stringWidth(line.substring(0, space + 1)) < editor.maxLineWidth; space = line
                  .indexOf(" ", breakAt + 1)) {
            breakAt = space;
          }
          // A line that is too wide is cut after that space, and the rest loops again with a
          // "......" prefix until a piece fits.
          if (editor.fontMetrics.stringWidth(line) > editor.maxLineWidth) {
            outputLine = line.substring(0, breakAt + 1);
            line = "......" + line.substring(breakAt + 1);
          } else {
            outputLine = line;
            line = null;
          }
          editor.printWriter.println(((String) (outputLine)));
          editor.codeLineCount++;
          editor.statusLabel.setText(String
                  .valueOf(editor.codeLineCount));
        }
        editor.printWriter.flush();
      }

    } catch (Exception exception1) {
      // An exception stops the remaining rows but is only printed, so the cursor reset and the
      // message below still run.
      System.out.println(exception1);
    }
    editor.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    JOptionPane.showMessageDialog(editor, "Code generated!!");
  }
}
