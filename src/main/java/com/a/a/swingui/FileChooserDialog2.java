/*
 * A save-style file dialog with a drive combo, a path label, a list of directories and matching
 * files, a name field and a type combo, all placed with absolute bounds. The constructor lays out
 * the controls, calls loadDrives, and only then attaches a listener to each control; the listeners
 * work on the package-visible fields. loadDrives fills the drive combo, restores the last path
 * from "<title>.ini" and lists it through refreshFileList. showDialog returns selectedPath as soon
 * as setVisible(true) returns, which waits for the user only when the dialog was created modal.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public final class FileChooserDialog2 extends JDialog
{
  private JPanel mainPanel = new JPanel();
  private JLabel driveLabel = new JLabel();
  JComboBox driveCombo = new JComboBox();
  private JLabel selectedPathTitle = new JLabel();
  JLabel selectedPathLabel = new JLabel();
  private JButton upButton = new JButton();
  private JLabel fileNameTitle = new JLabel();
  private JLabel fileTypeTitle = new JLabel();
  JTextField fileNameField = new JTextField();
  JComboBox fileTypeCombo = new JComboBox();
  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  /**
   * Only its scrollPane is placed on the panel; the list itself is reached through it.
   */
  FileBrowserList fileList = new FileBrowserList();
  private JButton createDirButton = new JButton();
  /**
   * Indexes match fileTypeCombo: 0 is ".BMP" and 1 is ".JPG", and the other eight slots are null.
   * Extensions are upper case because names are upper-cased before matching.
   */
  String[] typeExtensions = new String[10];
  /**
   * The extension refreshFileList looks for in upper-cased names; it starts as ".BMP" to agree
   * with the first type entry.
   */
  String currentExtension = new String();
  /**
   * Returned as is by showDialog and getSelectedPath; null until assigned.
   */
  String selectedPath;
  /**
   * Returned by getFileTypeIndex; starts at 0, the "*.BMP" entry.
   */
  byte fileTypeIndex = 0;

  public FileChooserDialog2(JFrame frame, String title, boolean modal)
  {
    super(frame, title, modal);

    try
    {
      this.fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      fileList.setBorder(BorderFactory.createLoweredBevelBorder());
      // A missing image makes getResource return null and ImageIcon throw, which skips the rest of
      // the setup and ends in the catch below.
      upButton.setIcon(new ImageIcon(this.getClass().getResource("/img/updir.jpg")));
      createDirButton.setIcon(new ImageIcon(this.getClass().getResource("/img/createdir.jpg")));
      // The combo items and the typeExtensions slots share indexes, so a new type needs both an
      // addItem and a matching array entry.
      fileTypeCombo.addItem("*.BMP");
      fileTypeCombo.addItem("*.JPG");
      typeExtensions[0] = new String(".BMP");
      typeExtensions[1] = new String(".JPG");
      currentExtension = new String(".BMP");
      selectedPathLabel.setBorder(BorderFactory.createLineBorder(Color.black));
      createDirButton.setPreferredSize(new Dimension(20, 20));
      createDirButton.setMaximumSize(new Dimension(20, 20));
      createDirButton.setMinimumSize(new Dimension(20, 20));
      selectedPathTitle.setText("Selected Path");
      selectedPathTitle.setForeground(new Color(0, 0, 10));
      selectedPathLabel.setOpaque(true);
      selectedPathLabel.setBackground(Color.white);
      selectedPathLabel.setForeground(new Color(0, 0, 10));
      fileNameTitle.setText("File Name");
      fileNameTitle.setHorizontalAlignment(SwingConstants.RIGHT);
      fileNameTitle.setForeground(new Color(0, 0, 10));
      fileTypeTitle.setText("Save As Type");
      fileTypeTitle.setHorizontalAlignment(SwingConstants.RIGHT);
      fileTypeTitle.setForeground(new Color(0, 0, 10));
      upButton.setPreferredSize(new Dimension(20, 20));
      upButton.setMaximumSize(new Dimension(20, 20));
      upButton.setMinimumSize(new Dimension(20, 20));
      // With a null layout every control keeps exactly the bounds set below.
      mainPanel.setLayout(null);
      mainPanel.setSize(440, 350);
      driveLabel.setText("Select Drive");
      driveLabel.setForeground(new Color(0, 0, 10));
      getContentPane().add(mainPanel, null);
      driveLabel.setBounds(new Rectangle(64, 5, 72, 20));
      driveCombo.setBounds(new Rectangle(138, 5, 189, 30));
      selectedPathTitle.setBounds(new Rectangle(10, 34, 80, 20));
      selectedPathLabel.setBounds(new Rectangle(90, 34, 278, 20));
      upButton.setBounds(new Rectangle(371, 35, 22, 18));
      fileNameTitle.setBounds(new Rectangle(11, 289, 80, 20));
      fileTypeTitle.setBounds(new Rectangle(11, 317, 80, 20));
      fileNameField.setBounds(new Rectangle(96, 292, 241, 22));
      fileTypeCombo.setBounds(new Rectangle(96, 318, 242, 22));
      okButton.setBounds(new Rectangle(341, 290, 76, 24));
      cancelButton.setBounds(new Rectangle(341, 316, 76, 24));
      fileList.scrollPane.setBounds(new Rectangle(25, 63, 390, 222));
      createDirButton.setBounds(new Rectangle(398, 35, 22, 18));
      mainPanel.add(driveLabel, null);
      mainPanel.add(driveCombo, null);
      mainPanel.add(selectedPathTitle, null);
      mainPanel.add(selectedPathLabel, null);
      mainPanel.add(upButton, null);
      mainPanel.add(fileNameTitle, null);
      mainPanel.add(fileTypeTitle, null);
      mainPanel.add(fileNameField, null);
      mainPanel.add(fileTypeCombo, null);
      mainPanel.add(okButton, null);
      mainPanel.add(cancelButton, null);
      mainPanel.add(fileList.scrollPane, null);
      mainPanel.add(createDirButton, null);
      okButton.setText("OK");
      cancelButton.setText("Cancel");
      // loadDrives changes driveCombo's selection before any listener is attached, so
      // DriveSelectListener3, added after it, is not fired during construction.
      loadDrives();
      fileList.addMouseListener(new DirectoryOpenListener2(this));
      createDirButton.addActionListener(new NewFolderAction(this));
      driveCombo.addActionListener(new DriveSelectListener3(this));
      fileTypeCombo.addActionListener(new FilterChangeListener(this));
      okButton.addActionListener(new SaveFileAction(this));
      cancelButton.addActionListener(new CancelAction(this));
      upButton.addActionListener(new ParentDirAction(this));
      // The list now has two mouse listeners, this one and DirectoryOpenListener2, and both
      // receive each mouse event.
      fileList.addMouseListener(new FileSelectMouseListener(this));
      // pack then sizes the dialog to the 500x400 preferred size set just before it.
      setSize(500, 400);
      setPreferredSize(new Dimension(500, 400));
      pack();
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Non-modal, so showDialog on a dialog built this way returns without waiting for the user.
   */
  public FileChooserDialog2()
  {
    this(null, "", false);
  }

  private void loadDrives()
  {
    File[] roots = File.listRoots();
    int rootCount = roots.length;

    for(int index = 0; index < rootCount; ++index)
    {
      File driveRoot = roots[index];

      if(driveRoot.getAbsolutePath().startsWith("/"))
      {
        driveCombo.addItem(driveRoot.getAbsolutePath());
      }
      else
      {
        // Other roots are cut to their first two characters, so "C:\" is listed as "C:";
        // refreshFileList matches paths against these short forms.
        driveCombo.addItem(driveRoot.getAbsolutePath().substring(0, 2));
      }
    }

    // With no roots the combo is empty and index 0 throws; the constructor's catch then ends setup
    // before any listener is attached.
    driveCombo.setSelectedIndex(0);

    // the last used path is kept in "<title>.ini"
    try
    {
      // Only the first line of the file is read; a missing or unreadable file leaves the path
      // empty, and refreshFileList then falls back to the selected drive.
      String title = this.getTitle();
      String fileName = new StringBuilder(String.valueOf(title)).append(".ini").toString();
      BufferedReader in = new BufferedReader(new FileReader(fileName));
      this.selectedPathLabel.setText(in.readLine());
      in.close();
    }
    catch(Exception exception)
    {
      this.selectedPathLabel.setText("");
    }

    this.refreshFileList();
  }

  public final byte getFileTypeIndex()
  {
    return fileTypeIndex;
  }

  public final String showDialog()
  {
    this.setVisible(true);
    return selectedPath;
  }

  public final String getSelectedPath()
  {
    return selectedPath;
  }

  public final String getExtension()
  {
    return currentExtension;
  }

  /**
   * Lists the directories of the selected path first, then the files
   * whose name contains the current extension.
   */
  private void refreshFileList()
  {
    try
    {
      // An empty path falls back to the selected drive entry; "C:" is then listed as the working
      // directory of that drive.
      if(selectedPathLabel.getText().trim().length() <= 0)
      {
        selectedPathLabel.setText(new StringBuilder().append(driveCombo.getSelectedItem()).toString());
      }

      // The first two characters choose the drive: "C:\work" gives "C:". "/home" gives "/h", which
      // matches no entry, so the combo is left as it is. A one-character path such as "/" is
      // taken whole.
      String drivePrefix = selectedPathLabel.getText().substring(0, Math.min(2, selectedPathLabel.getText().length()));

      int fileIndex;

      // Every entry equal to the prefix is selected in turn, so the last match wins.
      for(int index = 0; index < driveCombo.getItemCount(); ++index)
      {
        if(drivePrefix.equals(driveCombo.getItemAt(index)))
        {
          driveCombo.setSelectedIndex(index);
        }
      }

      File dir;

      // A path that is not a directory leaves the list unchanged, though the drive combo may
      // already have moved.
      if((dir = new File(selectedPathLabel.getText())).isDirectory())
      {
        File[] files = dir.listFiles();
        fileList.removeAll();
        fileList.setBasePath(selectedPathLabel.getText());
        // Files sort by their abstract path names, so each of the two passes below adds names in
        // that order; a null array from listFiles throws here and ends in the catch.
        Arrays.sort(files);

        for(fileIndex = 0; fileIndex < files.length; ++fileIndex)
        {
          if(files[fileIndex].isDirectory())
          {
            fileList.addItem(files[fileIndex].getName());
          }
        }

        for(fileIndex = 0; fileIndex < files.length; ++fileIndex)
        {
          // Upper-casing the name makes ".jpg" match ".JPG". The test indexOf > 0 needs the
          // extension after the name's first character.
          if(files[fileIndex].isFile() && files[fileIndex].getName().toUpperCase().indexOf(this.currentExtension) > 0)
          {
            fileList.addItem(files[fileIndex].getName());
          }
        }
      }
    }
    catch(Exception exception)
    {
      // the list is left as it is
    }
  }

}
