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
import javax.swing.ListSelectionModel;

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
      this.fileType = fileType;
      // file type 0 is bitmap, 1 is JPEG
      if(fileType == 0)
      {
        extensionFilter = new String(".BMP");
      }
      else if(fileType == 1)
      {
        extensionFilter = new String(".JPG");
      }
      fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      dirList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      fileList.setBorder(BorderFactory.createLoweredBevelBorder());
      dirList.setBorder(BorderFactory.createLoweredBevelBorder());
      driveLabel.setText("Select Drive");
      driveLabel.setForeground(new Color(0, 0, 10));
      driveCombo.setRenderer(new DriveCellRenderer());
      showPanelsButton.setText("...");
      showPanelsButton.setToolTipText("Type A Path");
      refreshButton.setText("Refresh");
      // The path field and refresh button stay hidden until the "..." button shows them.
      pathField.setVisible(false);
      refreshButton.setVisible(false);
      currentPathLabel.setBorder(BorderFactory.createLineBorder(Color.black));
      currentPathLabel.setOpaque(true);
      currentPathLabel.setBackground(Color.white);
      currentPathLabel.setForeground(new Color(0, 0, 10));
      okButton.setText("OK");
      cancelButton.setText("Cancel");
      mainPanel.setLayout(null);
      mainPanel.setSize(640, 390);
      getContentPane().add(mainPanel, null);
      driveLabel.setBounds(new Rectangle(10, 5, 88, 22));
      driveCombo.setBounds(new Rectangle(100, 5, 175, 22));
      showPanelsButton.setBounds(new Rectangle(280, 5, 30, 22));
      pathField.setBounds(new Rectangle(10, 32, 200, 22));
      refreshButton.setBounds(new Rectangle(213, 32, 97, 22));
      currentPathLabel.setBounds(new Rectangle(10, 60, 300, 20));
      // The lists are placed through their scroll panes, and the scroll panes are what mainPanel
      // holds.
      dirList.scrollPane.setBounds(new Rectangle(10, 85, 150, 250));
      fileList.scrollPane.setBounds(new Rectangle(165, 85, 145, 250));
      previewPanel.setBounds(new Rectangle(320, 5, 300, 330));
      okButton.setBounds(new Rectangle(420, 345, 90, 25));
      cancelButton.setBounds(new Rectangle(520, 345, 90, 25));
      mainPanel.add(driveLabel, null);
      mainPanel.add(driveCombo, null);
      mainPanel.add(showPanelsButton, null);
      mainPanel.add(pathField, null);
      mainPanel.add(refreshButton, null);
      mainPanel.add(currentPathLabel, null);
      mainPanel.add(dirList.scrollPane, null);
      mainPanel.add(fileList.scrollPane, null);
      mainPanel.add(previewPanel, null);
      mainPanel.add(okButton, null);
      mainPanel.add(cancelButton, null);
      okButton.addActionListener(new ApproveActionListener(this));
      cancelButton.addActionListener(new CancelActionListener(this));
      dirList.addMouseListener(new DirectoryClickListener(this));
      dirList.addKeyListener(new FileListKeyListener(this));
      fileList.addMouseListener(new DirectoryOpenListener(this));
      showPanelsButton.addActionListener(new ShowPanelsListener(this));
      refreshButton.addActionListener(new PathRefreshListener(this));
      // Fills the drive combo, adds its listener and selects the first root, which lists it.
      loadDrives();
      setSize(640, 420);
      setPreferredSize(new Dimension(640, 420));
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
