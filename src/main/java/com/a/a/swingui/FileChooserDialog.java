package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.sun.media.jai.codecimpl.BMPImageDecoder;

/**
 * Dialog for opening a .BMP or .JPG file with a preview. A click on a file loads it into
 * previewImage; OK keeps it, Cancel drops it. FileChooserDialog2 is the save dialog.
 */
public final class FileChooserDialog extends JDialog
{
  private JPanel mainPanel = new JPanel();
  private JLabel driveLabel = new JLabel();
  JComboBox driveCombo = new JComboBox();
  private JButton showPanelsButton = new JButton();
  JTextField pathField = new JTextField();
  JButton refreshButton = new JButton();
  JLabel currentPathLabel = new JLabel();
  ItemList dirList = new ItemList();
  FileBrowserList fileList = new FileBrowserList();
  ImagePanel4 previewPanel = new ImagePanel4(this);
  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  /**
   * 0 lists and loads .BMP files, 1 .JPG files. The extension is upper case because paths are
   * upper-cased before matching.
   */
  byte fileType = 0;
  String extensionFilter = new String();
  /**
   * Set by loadBmp or loadJpeg for the last file clicked; both are null when that load failed.
   */
  BufferedImage previewImage = null;
  String selectedPath = null;
  boolean confirmed = false;

  public FileChooserDialog(JFrame frame, String title, boolean modal, byte fileType)
  {
    super(frame, title, modal);

    try
    {
      FileChooserDialog dialog = this;
      dialog.fileType = fileType;
      // file type 0 is bitmap, 1 is JPEG
      if(fileType == 0)
      {
        dialog.extensionFilter = new String(".BMP");
      }
      else if(fileType == 1)
      {
        dialog.extensionFilter = new String(".JPG");
      }
      dialog.fileList.setSelectionMode(0);
      dialog.dirList.setSelectionMode(0);
      dialog.fileList.setBorder(BorderFactory.createLoweredBevelBorder());
      dialog.dirList.setBorder(BorderFactory.createLoweredBevelBorder());
      dialog.driveLabel.setText("Select Drive");
      dialog.driveLabel.setForeground(new Color(0, 0, 10));
      dialog.driveCombo.setRenderer(new DriveCellRenderer());
      dialog.showPanelsButton.setText("...");
      dialog.showPanelsButton.setToolTipText("Type A Path");
      dialog.refreshButton.setText("Refresh");
      // The path field and refresh button stay hidden until the "..." button shows them.
      dialog.pathField.setVisible(false);
      dialog.refreshButton.setVisible(false);
      dialog.currentPathLabel.setBorder(BorderFactory.createLineBorder(Color.black));
      dialog.currentPathLabel.setOpaque(true);
      dialog.currentPathLabel.setBackground(Color.white);
      dialog.currentPathLabel.setForeground(new Color(0, 0, 10));
      dialog.okButton.setText("OK");
      dialog.cancelButton.setText("Cancel");
      dialog.mainPanel.setLayout(null);
      dialog.mainPanel.setSize(640, 390);
      dialog.getContentPane().add(dialog.mainPanel, null);
      dialog.driveLabel.setBounds(new Rectangle(10, 5, 88, 22));
      dialog.driveCombo.setBounds(new Rectangle(100, 5, 175, 22));
      dialog.showPanelsButton.setBounds(new Rectangle(280, 5, 30, 22));
      dialog.pathField.setBounds(new Rectangle(10, 32, 200, 22));
      dialog.refreshButton.setBounds(new Rectangle(213, 32, 97, 22));
      dialog.currentPathLabel.setBounds(new Rectangle(10, 60, 300, 20));
      // The lists are placed through their scroll panes, and the scroll panes are what mainPanel
      // holds.
      dialog.dirList.scrollPane.setBounds(new Rectangle(10, 85, 150, 250));
      dialog.fileList.scrollPane.setBounds(new Rectangle(165, 85, 145, 250));
      dialog.previewPanel.setBounds(new Rectangle(320, 5, 300, 330));
      dialog.okButton.setBounds(new Rectangle(420, 345, 90, 25));
      dialog.cancelButton.setBounds(new Rectangle(520, 345, 90, 25));
      dialog.mainPanel.add(dialog.driveLabel, null);
      dialog.mainPanel.add(dialog.driveCombo, null);
      dialog.mainPanel.add(dialog.showPanelsButton, null);
      dialog.mainPanel.add(dialog.pathField, null);
      dialog.mainPanel.add(dialog.refreshButton, null);
      dialog.mainPanel.add(dialog.currentPathLabel, null);
      dialog.mainPanel.add(dialog.dirList.scrollPane, null);
      dialog.mainPanel.add(dialog.fileList.scrollPane, null);
      dialog.mainPanel.add(dialog.previewPanel, null);
      dialog.mainPanel.add(dialog.okButton, null);
      dialog.mainPanel.add(dialog.cancelButton, null);
      dialog.okButton.addActionListener(new ApproveActionListener(this));
      dialog.cancelButton.addActionListener(new CancelActionListener(this));
      dialog.dirList.addMouseListener(new DirectoryClickListener(this));
      dialog.dirList.addKeyListener(new FileListKeyListener(this));
      dialog.fileList.addMouseListener(new DirectoryOpenListener(this));
      dialog.showPanelsButton.addActionListener(new ShowPanelsListener(this));
      dialog.refreshButton.addActionListener(new PathRefreshListener(this));
      // Fills the drive combo, adds its listener and selects the first root, which lists it.
      dialog.loadDrives();
      dialog.setSize(640, 420);
      dialog.setPreferredSize(new Dimension(640, 420));
      pack();
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Fills the drive combo from File.listRoots the way FileChooserDialog2 does, then selects the
   * first root, which makes DriveSelectListener2 list it.
   */
  private void loadDrives()
  {
    File[] roots = File.listRoots();

    for(int index = 0; index < roots.length; ++index)
    {
      // Unix roots such as "/" are kept whole, Windows roots such as "C:\" are cut to "C:".
      if(roots[index].getAbsolutePath().startsWith("/"))
      {
        driveCombo.addItem(roots[index].getAbsolutePath());
      }
      else
      {
        driveCombo.addItem(roots[index].getAbsolutePath().substring(0, 2));
      }
    }

    // Added after the items, so only the selection below lists a drive.
    driveCombo.addActionListener(new DriveSelectListener2(this));
    driveCombo.setSelectedIndex(0);
  }

  /**
   * Blocks until OK or Cancel when the dialog is modal. True only when OK was pressed on a file
   * that loaded.
   */
  public final boolean showDialog()
  {
    this.setVisible(true);
    return confirmed && previewImage != null;
  }

  /**
   * Null unless OK was pressed.
   */
  public final BufferedImage getPreviewImage()
  {
    return confirmed ? previewImage : null;
  }

  public final String getSelectedPath()
  {
    return selectedPath;
  }

  public final byte getFileType()
  {
    return fileType;
  }

  /**
   * Decodes a bitmap into an RGB previewImage and remembers its path; on failure both are null.
   */
  final void loadBmp(String path)
  {
    try
    {
      BMPImageDecoder decoder = new BMPImageDecoder(new FileInputStream(path), null);
      Raster raster = decoder.decodeAsRaster();
      BufferedImage image = new BufferedImage(raster.getWidth(), raster.getHeight(), BufferedImage.TYPE_INT_RGB);
      image.setData(raster);
      previewImage = image;
      selectedPath = path;
    }
    catch(Exception exception)
    {
      previewImage = null;
      selectedPath = null;
    }

    previewPanel.reset();
    previewPanel.repaint();
  }

  /**
   * Reads a JPEG and draws it into an RGB previewImage, remembering its path; on failure both are
   * null.
   */
  final void loadJpeg(String path)
  {
    try
    {
      // ImageIO.read gives null for a file it cannot read, and getWidth then throws.
      BufferedImage read = ImageIO.read(new File(path));
      BufferedImage image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_RGB);
      image.getGraphics().drawImage(read, 0, 0, null);
      previewImage = image;
      selectedPath = path;
    }
    catch(Exception exception)
    {
      previewImage = null;
      selectedPath = null;
    }

    previewPanel.reset();
    previewPanel.repaint();
  }

}
