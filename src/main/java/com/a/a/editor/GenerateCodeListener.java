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

  /**
   * Writes a text listing for each image row: 1-based column runs whose pixels exactly match the
   * selected colour's RGB.
   */
  public final void actionPerformed(ActionEvent actionevent) {
    Color color = editor.selectedColorButton.getBackground();
    // Cursor type 3 is the wait cursor, and type 0 below restores the default once writing ends.
    editor.setCursor(new Cursor(3));
    Object obj = new String();
    String s1 = new String();
    int j = color.getRGB();
    int k = editor.sourceImage.getWidth();
    int i1 = editor.sourceImage.getHeight();
    int l = -1;
    int i = -1;
    String s2 = new String();
    String name = "";
    String author = "";
    // An empty field is written as a single space so the name and author lines are never blank.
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
      for (int n = 0; n < i1; n++) {
        // Example: in a row of 7 pixels, matches at columns 2-4 and 7 give "1:> 2--4, 7||", and a
        // two-pixel run prints as "a, b".
        String s3 = new String(String.valueOf(n + 1) + ":" + "> ");
        l = -1;
        i = -1;
        for (int l1 = 0; l1 < k; l1++) {
          if (editor.sourceImage.getRGB(l1, n) == j) {
            i = l1 + 1;
            if (l == -1) {
              l = i;
            }
          } else if (l != -1) {
            if (i == l) {
              s3 += String.valueOf(l) + ", ";
            } else if (i == l + 1) {
              s3 += String.valueOf(l) + ", " + String.valueOf(i) + ", ";
            } else {
              s3 += String.valueOf(l) + "--" + String.valueOf(i) + ", ";
            }
            l = -1;
            i = -1;
          }
        }

        // A run reaching the last column is closed here with the row terminator.
        if (l != -1) {
          if (i == l) {
            s3 += String.valueOf(l) + "||";
          } else if (i == l + 1) {
            s3 += String.valueOf(l) + ", " + String.valueOf(i) + "||";
          } else {
            s3 += String.valueOf(l) + "--" + String.valueOf(i) + "||";
          }
        } else if (s3.length() > s3.indexOf(">") + 2) {
          s3 = s3.substring(0, s3.length() - 2) + "||";
        } else {
          s3 = null;
        }
        for (; s3 != null;) {
          int l2 = 0;
          // Finds the last space whose prefix stays under maxLineWidth, and the line breaks just
          // after it.
          for (int j2 = s3.indexOf(" ", 0); j2 > 0
                  && editor.fontMetrics
                          .stringWidth(s3.substring(0, j2 + 1)) < editor.maxLineWidth; j2 = s3
                  .indexOf(" ", l2 + 1)) {
            l2 = j2;
          }
          if (editor.fontMetrics.stringWidth(s3) > editor.maxLineWidth) {
            obj = s3.substring(0, l2 + 1);
            // Continuation lines start with six dots.
            s3 = "......" + s3.substring(l2 + 1);
          } else {
            obj = s3;
            s3 = null;
          }
          editor.printWriter.println(((String) (obj)));
          editor.codeLineCount++;
          editor.statusLabel.setText(String
                  .valueOf(editor.codeLineCount));
        }
        editor.printWriter.flush();
      }

    } catch (Exception exception1) {
      // Errors are only printed to standard output, and the dialog below still appears.
      System.out.println(((Object) (exception1)));
    }
    editor.setCursor(new Cursor(0));
    JOptionPane.showMessageDialog(editor, "Code generated!!");
  }
}
