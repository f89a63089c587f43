package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * Dialog for picking one library folder: kind 0 lists the sub-folders of "weaves", kind 1 those of
 * "motif", both in the working directory. OK gives the folder's path, Cancel or closing gives null.
 */
public final class LibraryChooserDialog extends JDialog
{
  private JPanel mainPanel = new JPanel();
  private JLabel libraryLabel = new JLabel();
  ItemList libraryList = new ItemList();
  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  String libraryRoot = null;
  /**
   * Only OK sets it, so it stays null when the dialog is cancelled or closed.
   */
  String selectedPath = null;

  public LibraryChooserDialog(JFrame frame, byte kind, boolean modal)
  {
    super(frame, kind == 0 ? "Weave Library" : "Motif Library", modal);

    try
    {
      libraryRoot = kind == 0 ? "weaves" : "motif";
      loadFolders();
      libraryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      libraryList.setBorder(BorderFactory.createLoweredBevelBorder());
      libraryLabel.setText(kind == 0 ? "Select Weave Library" : "Select Motif Library");
      libraryLabel.setForeground(new Color(0, 0, 10));
      okButton.setText("OK");
      cancelButton.setText("Cancel");
      mainPanel.setLayout(null);
      mainPanel.setSize(250, 280);
      getContentPane().add(mainPanel, null);
      libraryLabel.setBounds(new Rectangle(10, 5, 220, 20));
      // The list is placed through its scroll pane, and the scroll pane is what mainPanel holds.
      libraryList.scrollPane.setBounds(new Rectangle(10, 28, 220, 200));
      okButton.setBounds(new Rectangle(20, 236, 90, 25));
      cancelButton.setBounds(new Rectangle(130, 236, 90, 25));
      mainPanel.add(libraryLabel, null);
      mainPanel.add(libraryList.scrollPane, null);
      mainPanel.add(okButton, null);
      mainPanel.add(cancelButton, null);
      okButton.addActionListener(new LibraryOkListener(this));
      cancelButton.addActionListener(new LibraryCancelListener(this));
      setSize(255, 305);
      setPreferredSize(new Dimension(255, 305));
      pack();
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Lists the sub-folders of libraryRoot, as GraphHistoryDialog.loadFolders does.
   */
  private void loadFolders()
  {
    File[] children = new File(libraryRoot).listFiles();
    libraryList.removeAll();
    // listFiles returns null when the folder is missing; the list is then left empty.
    if(children == null)
    {
      return;
    }
    for(int i = 0; i < children.length; i++)
    {
      if(children[i].isDirectory())
      {
        libraryList.addItem(children[i].getName());
      }
    }
  }

  /**
   * Blocks until OK or Cancel when the dialog is modal, then returns the chosen folder or null.
   */
  public final String showDialog()
  {
    this.setVisible(true);
    return selectedPath;
  }

  public final String getSelectedPath()
  {
    return selectedPath;
  }

}
