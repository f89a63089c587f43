/*
 * A zoomable pixel editor view. It shows the image held by an ImagePanel as enlarged cells over a
 * grid, and applies the drawing, selection, clipboard, fill and guide tools chosen by integer
 * codes in setTool. handleMouseDrag, handleMouseRelease and handleMouseMove take mouse events,
 * turn panel pixels into image cells, preview a shape on the panel's Graphics during a drag and
 * write it into the ImagePanel on release. Image changes are logged in temp/undo.txt as x, y,
 * previous-colour int triples, with -1 triples separating edits, and undo and redo replay these
 * logs backwards against each other. setViewPosition rebuilds the view by drawing the zoomed image
 * and grid into a screen-sized buffer, which paint and repaintCanvas copy to the panel.
 * createCanvas or setImage (which loadImage calls) must run first, because they set up the
 * ImagePanel, that buffer and the log files the other methods use.
 */
package com.a.a.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Stack;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import com.sun.media.jai.codecimpl.BMPImageDecoder;

/**
 * Image cell (x, y) appears on the panel as a handleSize square at ((x - viewX) * zoom + 1, (y -
 * viewY) * zoom + 1). Previews, guides and the buffer offsets all keep that mapping, and mouse
 * pixels map back to cells as pixel / zoom + viewX.
 */
public final class ImageEditorPanel extends JPanel
{
  /**
   * The colour used by every shape tool, the pen, replaceColor and the solid flood fill. It starts
   * as black, since new Color(0) has all RGB components at zero.
   */
  Color lineColor = new Color(0);
  /**
   * Screen-sized buffer that holds the zoomed image and the grid. While it is null, paint shows
   * only the "No Graph" text, and setViewPosition and the guide methods return without drawing.
   */
  BufferedImage canvasImage = null;
  /**
   * Working image for copy, flip, rotate, scale and the floating paste. Each writer replaces it
   * with a new TYPE_INT_RGB image rather than editing it in place.
   */
  BufferedImage clipboard = null;
  /**
   * When non-null, floodFill tiles this image over the filled area instead of using lineColor.
   */
  BufferedImage patternImage = null;
  /**
   * When true, setTool shows the default arrow cursor for every tool. loadMouseOptions sets it
   * from mopt.ini.
   */
  boolean useDefaultCursor = true;
  JPanel colorPanel;
  Image cursorImage;
  /**
   * Holds the image being edited. All pixel reads and writes, and the second preview surface, go
   * through it.
   */
  ImagePanel bitmap = null;
  /**
   * Image cell shown at the panel's top-left corner. setViewPosition clamps it to 0 through the
   * image size.
   */
  int viewX;
  int viewY;
  /**
   * Number of blank cells setViewPosition adds when fewer image cells remain past the view origin
   * than the buffer can show. paint shifts the buffer back by the same amount.
   */
  private int padY;
  private int padX;
  /**
   * Active tool code. In the code shown: 0 dashed line, 1 rectangle, 2 ellipse, 3 pen, 4 select, 6
   * filled rectangle, 18 duplication anchor, 19 floating paste, 21 and 22 guides, 23 and 24 insert
   * rows or columns, 27 and 28 colour sampling, 29 curve, 30 to 33 selection edges.
   */
  int tool;
  /**
   * Tool that was active before the last change. The tool-18 release returns to it once the
   * duplication anchor is placed.
   */
  int previousTool;
  /**
   * Mirror mode for pen previews. 0 is none, 1 mirrors left-right about the anchor column, 2
   * mirrors up-down about the anchor row and 3 does both. It stays -1 until setDupMode runs.
   */
  private int dupMode;
  /**
   * Drag start and end in image cells. A negative startX means no drag is in progress, and the
   * drag and release handlers then return at once. paint and setSelection also copy the selection
   * bounds into these fields.
   */
  int startX;
  int startY;
  int endX;
  int endY;
  /**
   * Set to the screen size in pixels, so the buffer covers the panel at any zoom or scroll.
   */
  private int canvasWidth;
  private int canvasHeight;
  /**
   * Inclusive selection bounds in image cells. They are -1 until a selection is made.
   */
  int selLeft = -1;
  int selTop = -1;
  int selRight = -1;
  int selBottom = -1;
  boolean hasSelection = false;
  /**
   * True once the clipboard holds content. pasteClipboard does nothing until then.
   */
  private boolean clipReady = false;
  private boolean dirty = false;
  /**
   * Screen pixels per image cell. setZoom keeps it at 1 or more.
   */
  int zoom;
  /**
   * Side of the square painted for one cell. At zoom above 2 it is zoom - 1, which leaves one
   * pixel free for the grid line.
   */
  int handleSize;
  private JLabel positionLabel;
  JLabel coordinateLabel;
  /**
   * Relative directory that holds undo.txt and redo.txt. It is resolved against the process
   * working directory.
   */
  private File tempDir = new File("temp");
  /**
   * Raised when an edit separator is written or an edit is redone, and lowered by undo. It is
   * reset to 1 when a canvas is created.
   */
  int editCount;
  /**
   * Log of 12-byte records (x, y, previous RGB). undo reads it backwards from the current file
   * pointer, so the pointer, not the file length, marks the end of the history.
   */
  RandomAccessFile undoFile;
  private RandomAccessFile redoFile;
  /**
   * Image size in cells. It bounds mouse conversion, padding and guide clamping.
   */
  int imageWidth;
  int imageHeight;
  /**
   * Duplication anchor cell, shown 1-based by updateDupLabel.
   */
  private int dupAnchorX;
  private int dupAnchorY;
  /**
   * Grid line colours: the major colour marks every tenth cell boundary, the mid colour every
   * fifth and the minor colour the rest.
   */
  Color majorGridColor = new Color(255, 0, 0);
  Color midGridColor = new Color(0, 255, 0);
  Color minorGridColor = new Color(100, 150, 100);
  private boolean dupAnchorSet = false;
  boolean gridVisible = true;
  /**
   * Image cell of the floating clipboard's top-left corner while tool 19 is active. pasteClipboard
   * commits it there.
   */
  int floatX;
  int floatY;
  /**
   * Cell reached by the previous tool-19 drag event. Each new event moves the floating image by
   * the difference from it.
   */
  int lastDragX;
  int lastDragY;
  /**
   * Dash spacing for the line tool: the period is dashInterval + 1 cells, and one of them is a
   * gap.
   */
  int dashInterval = 4;
  /**
   * Gap spacing for the filled rectangle. At 1 every cell is filled.
   */
  int sampleStep = 1;
  /**
   * Colour the flood fill spreads through. Only 4-connected cells of exactly this RGB are filled.
   */
  int fillTargetColor;
  JScrollBar horizontalScrollBar;
  JScrollBar verticalScrollBar;
  /**
   * Ellipse shape, 0 to 8: 0 is the full ellipse, 1 to 4 are halves and 5 to 8 are quarters. Each
   * mode places the centre on a side or corner of the dragged box.
   */
  byte ellipseMode = 0;
  /**
   * When true, the floating paste and committed pastes draw in XOR mode against white.
   */
  boolean xorDrawing = true;
  private JLabel dupInfoLabel;
  JLabel guideInfoLabel;
  Cursor currentCursor;
  /**
   * Whether moveSelection has already copied the current selection. setTool and the
   * selection-changing releases reset it, so the next move copies again.
   */
  private boolean snapshotTaken = false;
  /**
   * Where moveSelection places its next copy, in image cells.
   */
  private int pasteX;
  private int pasteY;
  /**
   * Scale factors used only by paint in view mode 1.
   */
  double scaleX = 1.0D; double scaleY = 1.0D;
  JButton colorButton;
  /**
   * Curve points: index 0 is the start, 1 the end and 2 the control point.
   */
  Point[] controlPoints = new Point[3];
  /**
   * Curve progress. At 2 there is a straight line from point 0 to point 1. At 3 point 2 bends it,
   * and a release commits it.
   */
  int bezierStage = 0;
  /**
   * Top-left cell and length of the ruler drawn by the guide tools.
   */
  private int guideX;
  private int guideY;
  private int guideLength;
  /**
   * 0 shows the zoomed, editable view. Any other value makes paint draw a scaled picture; at 1 the
   * mouse handlers ignore events.
   */
  byte viewMode = 0;

  /**
   * Sets the default tool 9, zoom 4 and an empty drag. It creates the temp directory and registers
   * the input handlers. Any exception during registration is printed and the panel is still built.
   */
  public ImageEditorPanel(JLabel positionLabel, JLabel coordinateLabel, JScrollBar horizontalScrollBar, JScrollBar verticalScrollBar, JLabel dupInfoLabel) { this.positionLabel = positionLabel;
    this.coordinateLabel = coordinateLabel;
    this.horizontalScrollBar = horizontalScrollBar;
    this.verticalScrollBar = verticalScrollBar;
    this.dupInfoLabel = dupInfoLabel;
    this.tool = 9;
    this.viewX = (this.viewY = 0);
    this.endY = (this.endX = this.startY = this.startX = -1);
    this.dupMode = -1;
    this.zoom = 4;
    this.handleSize = 3;
    this.padX = (this.padY = 0);

    // The result of mkdir is not checked. If the directory cannot be made, opening the undo files
    // later throws, and the canvas creators catch that.
    if (!this.tempDir.isDirectory()) {
      this.tempDir.mkdir();
    }
    try
    {
      addKeyListener(new CanvasKeyHandler(this));
      // Runs before the mouse listeners are added, so useDefaultCursor is already set when tools
      // change.
      loadMouseOptions();
      addMouseListener(new CanvasMouseHandler(this));
      addMouseMotionListener(new CanvasMotionHandler(this));

      setCursor(this.currentCursor);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts a new 200 by 200 image on the given ImagePanel. It resets duplication, opens the undo
   * logs and applies saved settings.
   */
  public final void createCanvas(int width, int height, ImagePanel panel) {
    try {
      // Assigned before setDupMode, which returns without doing anything while bitmap is null.
      this.bitmap = panel;
      this.canvasWidth = (200 * this.zoom);
      this.canvasHeight = (200 * this.zoom);
      setDupMode(0);
      getToolkit().getScreenSize().getWidth();
      // The buffer ends up the size of the screen, not the zoomed image. padX and padY then cover
      // any view that reaches past the image.
      this.canvasWidth = ((int)getToolkit().getScreenSize().getWidth());
      getToolkit().getScreenSize().getHeight();
      this.canvasHeight = ((int)getToolkit().getScreenSize().getHeight());

      this.imageWidth = 200;
      this.imageHeight = 200;
      // TYPE_INT_RGB has no alpha.
      this.canvasImage = new BufferedImage(this.canvasWidth, this.canvasHeight, BufferedImage.TYPE_INT_RGB);

      this.canvasImage.getGraphics().setColor(Color.white);
      this.canvasImage.getGraphics().fillRect(0, 0, this.canvasWidth, this.canvasHeight);

      // The ImagePanel gets its own 200 by 200 image. imageWidth and imageHeight above must match
      // it, because mouse clamping uses them.
      this.bitmap.newImage(200, 200);

      setViewPosition(0, 0);
      this.positionLabel.setText("X:0  Y:0");
      this.editCount = 1;
      // May change zoom, grid colours and grid visibility, and redraws the view at the new zoom.
      loadSettings();

      // RandomAccessFile in "rw" mode opens with the pointer at 0 and does not truncate. New
      // records overwrite from the start, and older bytes beyond the pointer are never read by
      // undo.
      this.undoFile = new RandomAccessFile(new File(this.tempDir, "undo.txt"), "rw");
      this.redoFile = new RandomAccessFile(new File(this.tempDir, "redo.txt"), "rw");
    }
    catch (Exception e) {
      System.out.println(e); } 
  }

  /**
   * Rebuilds the buffer for a width by height image on the current ImagePanel. insertCanvasSpace
   * uses it. Unlike createCanvas it does not move the view, so only the grid is drawn until
   * setViewPosition runs.
   */
  public final void createBlankCanvas(int width, int height) {
    try {
      this.canvasWidth = (width * this.zoom);
      this.canvasHeight = (height * this.zoom);
      setDupMode(0);
      getToolkit().getScreenSize().getWidth();
      this.canvasWidth = ((int)getToolkit().getScreenSize().getWidth());
      getToolkit().getScreenSize().getHeight();
      this.canvasHeight = ((int)getToolkit().getScreenSize().getHeight());

      this.imageWidth = width;
      this.imageHeight = height;

      this.canvasImage = new BufferedImage(this.canvasWidth, this.canvasHeight, BufferedImage.TYPE_INT_RGB);

      this.canvasImage.getGraphics().setColor(Color.white);
      this.canvasImage.getGraphics().fillRect(0, 0, this.canvasWidth, this.canvasHeight);

      this.bitmap.newImage(width, height);

      drawGrid();
      this.positionLabel.setText("X:0  Y:0");
      this.editCount = 1;
      // Reopening both logs puts their pointers back at 0, so edits made before this call can no
      // longer be undone.
      this.undoFile = new RandomAccessFile(new File(this.tempDir, "undo.txt"), "rw");
      this.redoFile = new RandomAccessFile(new File(this.tempDir, "redo.txt"), "rw");
    }
    catch (Exception e) {
      System.out.println(e); } 
  }

  /**
   * Draws the border and, if enabled, the grid lines onto the buffer at every zoom step. It also
   * resets currentCursor to the default cursor, though it does not apply it to the panel.
   */
  private void drawGrid() {  this.currentCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    Graphics g = this.canvasImage.getGraphics();
    g.setColor(Color.black);
    g.drawRect(0, 0, this.canvasWidth - 1, this.canvasHeight - 1);
    if (!this.gridVisible) {
      return;
    }

    // every tenth line uses the major colour, every fifth the mid colour
    int cell = this.viewX - this.padX;
    // The line at buffer x = k * zoom is the left edge of cell viewX - padX + k. With viewX 8,
    // padX 0 and zoom 4, x = 8 is cell 10 and gets the major colour, and x = 28 is cell 15 and
    // gets the mid colour.
    for (int x = this.zoom; x < this.canvasWidth; x += this.zoom) {
      cell++;

      if (cell % 10 == 0) {
        g.setColor(this.majorGridColor);
      }
      else if (cell % 10 == 5) {
        g.setColor(this.midGridColor);
      }
      else
      {
        g.setColor(this.minorGridColor);
      }

      g.drawLine(x, 0, x, this.canvasHeight);
    }

    cell = this.viewY - this.padY;
    for (int y = this.zoom; y < this.canvasHeight; y += this.zoom)
    {
      cell++;

      if (cell % 10 == 0) {
        g.setColor(this.majorGridColor);
      }
      else if (cell % 10 == 5) {
        g.setColor(this.midGridColor);
      }
      else
      {
        g.setColor(this.minorGridColor);
      }

      g.drawLine(0, y, this.canvasWidth, y);
    }
  }

  /**
   * Draws the buffer and the tool overlays in view mode 0, or a scaled image in other modes. It is
   * also where the floating clipboard, selection outline and guides reappear after Swing repaints.
   */
  @Override
  public final void paint(Graphics g)
  {
    g.setColor(Color.white);
    g.fillRect(0, 0, getWidth(), getHeight());

    if (this.canvasImage != null) {
      if (this.viewMode == 0) {
        g.drawImage(this.canvasImage, -this.padX * this.zoom, -this.padY * this.zoom, this);
        if (this.hasSelection)
        {
          // drawSelectionRect reads startX..endY, so the selection bounds are copied there. This
          // replaces any drag coordinates held in those fields.
          this.startX = this.selLeft;
          this.endX = this.selRight;
          this.startY = this.selTop;
          this.endY = this.selBottom;
          this.hasSelection = true;
          drawSelectionRect(g);
        }

        // The floating clipboard is drawn in XOR against white at its cell position scaled by
        // zoom, so it shows above the image without having been written to it.
        if (this.tool == 19) {
          g.setXORMode(Color.white);
          g.drawImage(this.clipboard, (this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom, this);
        }
        else if (this.tool == 21) {
          drawHorizontalGuide(g);
        }
        else if (this.tool == 22) {
          drawVerticalGuide(g);
        }

        if (this.dupMode > 0)
          drawDupGuides(g);
      }
      else
      {
        // Draws the ImagePanel's image at its own pixel scale, shifted by the view origin in
        // cells, then scaled by scaleX and scaleY. The grid and overlays are not drawn here.
        Graphics2D g2 = (Graphics2D)g;
        g2.scale(this.scaleX, this.scaleY);
        g2.drawImage(this.bitmap.image, -this.viewX, -this.viewY, this);
        g2.dispose();
      }
    }
    else {
      g.setColor(Color.blue);
      g.setFont(new Font("arial", Font.BOLD, 24));
      g.drawString("No Graph", 150, 100);
    }

    // A curve in stage 2 has only its end point, so it is shown as a straight line from point 0 to
    // point 1.
    if ((this.tool == 29) && (this.bezierStage == 2))
    {
      strokeLine(g, this.controlPoints[0].x, this.controlPoints[0].y, this.controlPoints[1].x, this.controlPoints[1].y);
    }
  }

  /**
   * Copies the buffer straight onto the panel outside paint. Previews call it first to wipe the
   * previous preview, then draw on top. The offset matches paint.
   */
  public final void repaintCanvas()
  {
    Graphics g = getGraphics();
    g.drawImage(this.canvasImage, -this.padX * this.zoom, -this.padY * this.zoom, this);
  }

  /**
   * Shows the rectangle outline on the panel only, through drawPenAt, so duplication mirroring
   * applies. Nothing is written to the image.
   */
  private void drawRectPreview() {
    int left = this.startX < this.endX ? this.startX : this.endX;
    int right = this.startX < this.endX ? this.endX : this.startX;
    int top = this.startY < this.endY ? this.startY : this.endY;
    int bottom = this.startY < this.endY ? this.endY : this.startY;

    repaintCanvas();
    Graphics g = getGraphics();
    g.setColor(this.lineColor);

    for (int x = left; x <= right; x++) {
      drawPenAt(g, x, top);
      drawPenAt(g, x, bottom);
    }
    for (int y = top; y <= bottom; y++) {
      drawPenAt(g, this.startX, y);
      drawPenAt(g, this.endX, y);
    }
  }

  /**
   * Writes the rectangle outline into the image with undo logging, then redraws the view. Corner
   * cells are written by both the row loops and the column loops.
   */
  private void applyRectangle() {
    int left = this.startX < this.endX ? this.startX : this.endX;
    int right = this.startX < this.endX ? this.endX : this.startX;
    int top = this.startY < this.endY ? this.startY : this.endY;
    int bottom = this.startY < this.endY ? this.endY : this.startY;

    for (int x = left; x <= right; x++) {
      this.bitmap.drawPixelColor(x, top, this.lineColor, this.undoFile);
      this.bitmap.drawPixelColor(x, bottom, this.lineColor, this.undoFile);
    }
    for (int y = top; y <= bottom; y++) {
      this.bitmap.drawPixelColor(this.startX, y, this.lineColor, this.undoFile);
      this.bitmap.drawPixelColor(this.endX, y, this.lineColor, this.undoFile);
    }
    setViewPosition(this.viewX, this.viewY);
  }

  /**
   * Fills the dragged box into the image, leaving gaps when sampleStep is above 1, then redraws
   * both views. A failing pixel write is skipped and the rest continue.
   */
  private void fillRectangle() {
    int left = this.startX < this.endX ? this.startX : this.endX;
    int right = this.startX < this.endX ? this.endX : this.startX;
    int top = this.startY < this.endY ? this.startY : this.endY;
    int bottom = this.startY < this.endY ? this.endY : this.startY;

    // The inner loop starts from startY, so it is set to the top row first. The field keeps that
    // value after the fill.
    this.startY = top;
    int column = 1;

    // The counter starts at the column number and rises by one per row. With sampleStep 3, column
    // 1 skips rows 3 and 6, column 2 skips rows 2 and 5, and so on, so the gaps form diagonals.
    for (int x = left; x <= right; x++) {
      int step = column;
      for (int y = this.startY; y <= bottom; y++) {
        try {
          // with a sample step above one, every step-th pixel is left out
          if ((step % this.sampleStep != 0) || (this.sampleStep == 1)) {
            this.bitmap.drawPixelColor(x, y, this.lineColor, this.undoFile);
          }
        } catch (Exception e) {
        }
        step++;
      }
      column++;
    }
    setViewPosition(this.viewX, this.viewY);
    this.bitmap.repaint();
  }

  /**
   * Previews the ellipse on the panel through drawPenAt and, in mode 0 only, on the ImagePanel's
   * Graphics offset by its offsetX and offsetY. Nothing is written to the image.
   */
  private void previewEllipse()
  {
    int offsetX = this.bitmap.offsetX;
    int offsetY = this.bitmap.offsetY;

    int left;
    int right;
    int top;
    int bottom;
    if (this.startX < this.endX) { left = this.startX; right = this.endX; }
    else {
      left = this.endX; right = this.startX;
    }
    if (this.startY < this.endY) { top = this.startY; bottom = this.endY; }
    else {
      top = this.endY; bottom = this.startY;
    }
    // These values apply only when ellipseMode is outside 0 to 8. Every case of the switch below
    // replaces them.
    double radiusX = (this.endX - this.startX) / 2 + 0.5D;
    double radiusY = (this.endY - this.startY) / 2 + 0.5D;
    double centerX = this.startX + radiusX;
    double centerY = this.startY + radiusY;

    repaintCanvas();
    Graphics g = getGraphics();
    g.setColor(this.lineColor);
    // The ImagePanel is redrawn first, so the previous preview on it is cleared before the new
    // points go on.
    this.bitmap.redrawImage();
    Graphics panelGraphics = this.bitmap.getGraphics();
    panelGraphics.setColor(this.lineColor);

    // The radii come from integer division of the box size. For a box from x 2 to 10, radiusX is 4
    // and centerX is 6, so the curve spans 2 to 10. Half and quarter modes use the full box size
    // as radius, with the centre on an edge or corner.
    switch (this.ellipseMode) {
    case 0:
      radiusX = (right - left) / 2; radiusY = (bottom - top) / 2;
      centerX = left + radiusX; centerY = top + radiusY;
      break;
    case 1:
      radiusX = (right - left) / 2; radiusY = bottom - top;
      centerX = left + radiusX; centerY = bottom;
      break;
    case 2:
      radiusX = (right - left) / 2; radiusY = bottom - top;
      centerX = left + radiusX; centerY = top;
      break;
    case 3:
      radiusX = right - left; radiusY = (bottom - top) / 2;
      centerX = right; centerY = top + radiusY;
      break;
    case 4:
      radiusX = right - left; radiusY = (bottom - top) / 2;
      centerX = left; centerY = top + radiusY;
      break;
    case 5:
      radiusX = right - left; radiusY = bottom - top;
      centerX = right; centerY = bottom;
      break;
    case 6:
      radiusX = right - left; radiusY = bottom - top;
      centerX = right; centerY = top;
      break;
    case 7:
      radiusX = right - left; radiusY = bottom - top;
      centerX = left; centerY = bottom;
      break;
    case 8:
      radiusX = right - left; radiusY = bottom - top;
      centerX = left; centerY = top;
    }

    // Stepping along x and then along y avoids gaps where the curve is steep. For radii 2 and 10,
    // the x loop gives dy 10, 9 and 0 at dx 0, 1 and 2, and the y loop fills rows 1 to 8.
    for (double dx = 0.0D; dx <= radiusX + 0.5D; dx += 1.0D) {
      // With radiusX 0, the first loop computes 0/0, which is NaN, and Math.round turns it into 0.
      // The y loop then draws the vertical line.
      double dy = (int)Math.round(radiusY * Math.sqrt(1.0D - dx * dx / (radiusX * radiusX)));

      switch (this.ellipseMode) {
      case 0:
        drawPenAt(g, (int)Math.round(centerX + dx), (int)Math.round(centerY - dy));
        drawPenAt(g, (int)Math.round(centerX - dx), (int)Math.round(centerY + dy));
        drawPenAt(g, (int)Math.round(centerX - dx), (int)Math.round(centerY - dy));
        drawPenAt(g, (int)Math.round(centerX + dx), (int)Math.round(centerY + dy));
        panelGraphics.fillRect((int)Math.round(centerX + dx - offsetX), (int)Math.round(centerY - dy - offsetY), 1, 1);
        panelGraphics.fillRect((int)Math.round(centerX - dx - offsetX), (int)Math.round(centerY + dy - offsetY), 1, 1);
        panelGraphics.fillRect((int)Math.round(centerX - dx - offsetX), (int)Math.round(centerY - dy - offsetY), 1, 1);
        panelGraphics.fillRect((int)Math.round(centerX + dx - offsetX), (int)Math.round(centerY + dy - offsetY), 1, 1);
        break;
      case 1:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY - dy));
        drawPenAt(g, (int)(centerX - dx), (int)(centerY - dy));
        break;
      case 2:
        drawPenAt(g, (int)(centerX - dx), (int)(centerY + dy));
        // falls through
      case 8:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY + dy));
        break;
      case 3:
        drawPenAt(g, (int)(centerX - dx), (int)(centerY + dy));
        drawPenAt(g, (int)(centerX - dx), (int)(centerY - dy));
        break;
      case 4:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY + dy));
        drawPenAt(g, (int)(centerX + dx), (int)(centerY - dy));
        break;
      case 5:
        drawPenAt(g, (int)(centerX - dx), (int)(centerY - dy));
        break;
      case 6:
        drawPenAt(g, (int)(centerX - dx), (int)(centerY + dy));
        break;
      case 7:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY - dy));
      }

    }

    for (double dy = 0.0D; dy <= radiusY + 0.5D; dy += 1.0D) {
      double dx = (int)Math.round(radiusX * Math.sqrt(1.0D - dy * dy / (radiusY * radiusY)));

      switch (this.ellipseMode)
      {
      case 0:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY - dy));
        drawPenAt(g, (int)(centerX - dx), (int)(centerY + dy));
        drawPenAt(g, (int)(centerX - dx), (int)(centerY - dy));
        drawPenAt(g, (int)(centerX + dx), (int)(centerY + dy));
        panelGraphics.fillRect((int)(centerX + dx - offsetX), (int)(centerY - dy - offsetY), 1, 1);
        panelGraphics.fillRect((int)(centerX - dx - offsetX), (int)(centerY + dy - offsetY), 1, 1);
        panelGraphics.fillRect((int)(centerX - dx - offsetX), (int)(centerY - dy - offsetY), 1, 1);
        panelGraphics.fillRect((int)(centerX + dx - offsetX), (int)(centerY + dy - offsetY), 1, 1);
        break;
      case 1:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY - dy));
        drawPenAt(g, (int)(centerX - dx), (int)(centerY - dy));
        break;
      case 2:
        drawPenAt(g, (int)(centerX - dx), (int)(centerY + dy));
        // falls through
      case 8:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY + dy));
        break;
      case 3:
        drawPenAt(g, (int)(centerX - dx), (int)(centerY + dy));
        drawPenAt(g, (int)(centerX - dx), (int)(centerY - dy));
        break;
      case 4:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY + dy));
        drawPenAt(g, (int)(centerX + dx), (int)(centerY - dy));
        break;
      case 5:
        drawPenAt(g, (int)(centerX - dx), (int)(centerY - dy));
        break;
      case 6:
        drawPenAt(g, (int)(centerX - dx), (int)(centerY + dy));
        break;
      case 7:
        drawPenAt(g, (int)(centerX + dx), (int)(centerY - dy));
      }

    }
  }

  /**
   * Writes the ellipse into the image with undo logging, using the same mode table as
   * previewEllipse. It then redraws both views. startX is not reset here, unlike after the line
   * and rectangle tools.
   */
  private void applyEllipse()
  {
    int left;
    int right;
    int top;
    int bottom;
    if (this.startX < this.endX) { left = this.startX; right = this.endX; }
    else {
      left = this.endX; right = this.startX;
    }
    if (this.startY < this.endY) { top = this.startY; bottom = this.endY; }
    else {
      top = this.endY; bottom = this.startY;
    }
    double radiusX = (this.endX - this.startX) / 2;
    double radiusY = (this.endY - this.startY) / 2;
    double centerX = this.startX + radiusX;
    double centerY = this.startY + radiusY;
    repaintCanvas();

    Graphics g = getGraphics();
    g.setColor(this.lineColor);

    switch (this.ellipseMode) {
    case 0:
      radiusX = (right - left) / 2; radiusY = (bottom - top) / 2;
      centerX = left + radiusX; centerY = top + radiusY;
      break;
    case 1:
      radiusX = (right - left) / 2; radiusY = bottom - top;
      centerX = left + radiusX; centerY = bottom;
      break;
    case 2:
      radiusX = (right - left) / 2; radiusY = bottom - top;
      centerX = left + radiusX; centerY = top;
      break;
    case 3:
      radiusX = right - left; radiusY = (bottom - top) / 2;
      centerX = right; centerY = top + radiusY;
      break;
    case 4:
      radiusX = right - left; radiusY = (bottom - top) / 2;
      centerX = left; centerY = top + radiusY;
      break;
    case 5:
      radiusX = right - left; radiusY = bottom - top;
      centerX = right; centerY = bottom;
      break;
    case 6:
      radiusX = right - left; radiusY = bottom - top;
      centerX = right; centerY = top;
      break;
    case 7:
      radiusX = right - left; radiusY = bottom - top;
      centerX = left; centerY = bottom;
      break;
    case 8:
      radiusX = right - left; radiusY = bottom - top;
      centerX = left; centerY = top;
    }

    // Each of the four conditions plots one quadrant. A mode lists the quadrants its shape covers;
    // for example, mode 1 plots (+dx, -dy) and (-dx, -dy), which together make the upper half.
    for (int dx = 0; dx <= radiusX; dx++) {
      int dy = (int)Math.round(radiusY * Math.sqrt(1.0D - (double)dx * dx / (radiusX * radiusX)));

      if ((this.ellipseMode == 0) || (this.ellipseMode == 4) || (this.ellipseMode == 8) || (this.ellipseMode == 2))
      {
        this.bitmap.drawPixelColor((int)(centerX + dx), (int)(centerY + dy), this.lineColor, this.undoFile);
      }
      if ((this.ellipseMode == 0) || (this.ellipseMode == 7) || (this.ellipseMode == 1) || (this.ellipseMode == 4))
      {
        this.bitmap.drawPixelColor((int)(centerX + dx), (int)(centerY - dy), this.lineColor, this.undoFile);
      }
      if ((this.ellipseMode == 0) || (this.ellipseMode == 3) || (this.ellipseMode == 6) || (this.ellipseMode == 2))
      {
        this.bitmap.drawPixelColor((int)(centerX - dx), (int)(centerY + dy), this.lineColor, this.undoFile);
      }
      if ((this.ellipseMode == 0) || (this.ellipseMode == 5) || (this.ellipseMode == 1) || (this.ellipseMode == 3))
      {
        this.bitmap.drawPixelColor((int)(centerX - dx), (int)(centerY - dy), this.lineColor, this.undoFile);
      }

    }

    // The second pass steps along y, filling the steep parts that the x pass skips.
    for (int dy = 0; dy <= radiusY; dy++) {
      int dx = (int)Math.round(radiusX * Math.sqrt(1.0D - (double)dy * dy / (radiusY * radiusY)));

      if ((this.ellipseMode == 0) || (this.ellipseMode == 4) || (this.ellipseMode == 8) || (this.ellipseMode == 2))
      {
        this.bitmap.drawPixelColor((int)(centerX + dx), (int)(centerY + dy), this.lineColor, this.undoFile);
      }
      if ((this.ellipseMode == 0) || (this.ellipseMode == 7) || (this.ellipseMode == 1) || (this.ellipseMode == 4))
      {
        this.bitmap.drawPixelColor((int)(centerX + dx), (int)(centerY - dy), this.lineColor, this.undoFile);
      }
      if ((this.ellipseMode == 0) || (this.ellipseMode == 3) || (this.ellipseMode == 6) || (this.ellipseMode == 2))
      {
        this.bitmap.drawPixelColor((int)(centerX - dx), (int)(centerY + dy), this.lineColor, this.undoFile);
      }
      if ((this.ellipseMode == 0) || (this.ellipseMode == 5) || (this.ellipseMode == 1) || (this.ellipseMode == 3))
      {
        this.bitmap.drawPixelColor((int)(centerX - dx), (int)(centerY - dy), this.lineColor, this.undoFile);
      }
    }
    setViewPosition(this.viewX, this.viewY);
    this.bitmap.repaint();
  }

  /**
   * Draws a yellow ruler strip along the guide row, 20 pixels tall and length cells wide, and
   * shows its 1-based span.
   */
  private void drawHorizontalGuide(Graphics g) {
    repaintCanvas();

    int length = Math.abs(this.startX - this.endX) + 1;

    if (length <= 0)
      return;
    BufferedImage tile = new BufferedImage(25, 20, BufferedImage.TYPE_INT_RGB);
    Graphics tileGraphics = tile.getGraphics();
    tileGraphics.setColor(Color.yellow);
    tileGraphics.fillRect(0, 0, 25, 20);

    tileGraphics.setColor(Color.black);

    tileGraphics.drawLine(0, 0, 0, 20);

    for (int x = 5; x < 25; x += 5) {
      tileGraphics.drawLine(x, 0, x, 10);
    }
    // The paint is anchored at the panel origin, so the tick marks line up with the panel rather
    // than with the guide's start.
    TexturePaint rulerPaint = new TexturePaint(tile, new Rectangle(tile.getWidth(), tile.getHeight()));

    Graphics2D g2 = (Graphics2D)g;
    g2.setPaint(rulerPaint);
    g2.fillRect((this.guideX - this.viewX) * this.zoom, (this.guideY - this.viewY) * this.zoom, length * this.zoom, 20);
    g2.setColor(Color.black);

    g2.drawRect((this.guideX - this.viewX) * this.zoom, (this.guideY - this.viewY) * this.zoom, length * this.zoom, 20);

    // For startX 4 and endX 9, guideX is 4 and the length is 6, so the label reads "5--10  Length:
    // 6".
    this.guideInfoLabel.setText(this.guideX + 1 + "--" + (this.guideX + length) + "  Length: " + length);
  }

  /**
   * Vertical counterpart of drawHorizontalGuide: a 20-pixel-wide ruler down guideLength cells from
   * the guide position.
   */
  private void drawVerticalGuide(Graphics g)
  {
    repaintCanvas();
    // guideLength is set as a distance plus one by the drag handler, so it is at least 1 after a
    // drag.
    if (this.guideLength < 0) {
      return;
    }
    BufferedImage tile = new BufferedImage(20, 25, BufferedImage.TYPE_INT_RGB);
    Graphics tileGraphics = tile.getGraphics();
    tileGraphics.setColor(Color.yellow);
    tileGraphics.fillRect(0, 0, 20, 25);

    tileGraphics.setColor(Color.black);

    tileGraphics.drawLine(0, 0, 20, 0);

    for (int y = 5; y < 25; y += 5) {
      tileGraphics.drawLine(0, y, 10, y);
    }
    TexturePaint rulerPaint = new TexturePaint(tile, new Rectangle(tile.getWidth(), tile.getHeight()));

    Graphics2D g2 = (Graphics2D)g;
    g2.setPaint(rulerPaint);
    g2.fillRect((this.guideX - this.viewX) * this.zoom, (this.guideY - this.viewY) * this.zoom, 20, this.guideLength * this.zoom);
    g2.setColor(Color.black);

    g2.drawRect((this.guideX - this.viewX) * this.zoom, (this.guideY - this.viewY) * this.zoom, 20, this.guideLength * this.zoom);

    this.guideInfoLabel.setText(this.guideY + 1 + " -- " + (this.guideY + this.guideLength) + " Length: " + this.guideLength);
  }

  /**
   * Moves the view to the given top-left cell, updates the scroll bars and the position label,
   * redraws the zoomed image and grid into the buffer, and schedules a repaint. Most edits end by
   * calling it with the current position to refresh the view.
   */
  public final void setViewPosition(int left, int top)
  {
    if (this.canvasImage == null)
      return;
    if (left < 0)
      left = 0;
    if (top < 0)
      top = 0;
    // The upper clamp allows the view to start exactly at the image size, which shows no image
    // cells in that direction.
    if (left > this.bitmap.getImageWidth())
      left = this.bitmap.getImageWidth();
    if (top > this.bitmap.getImageHeight()) {
      top = this.bitmap.getImageHeight();
    }

    this.viewX = left;
    this.viewY = top;

    this.horizontalScrollBar.setValue(this.viewX);
    this.verticalScrollBar.setValue(this.viewY);

    this.positionLabel.setText(new StringBuilder().append("Left:").append(String.valueOf(this.viewX)).append("  Top:").append(String.valueOf(this.viewY)).toString());

    // With imageWidth 200, viewX 150, a 1600-pixel buffer and zoom 4, 400 cells fit but only 50
    // remain, so padX is 350. The image is drawn 800 pixels right in the buffer, and paint's
    // 1400-pixel left shift puts cell 150 at screen x 0.
    this.padX = ((this.imageWidth - this.viewX < this.canvasWidth / this.zoom) ? this.canvasWidth / this.zoom - (this.imageWidth - this.viewX) : 0);

    this.padY = ((this.imageHeight - this.viewY < this.canvasHeight / this.zoom) ? this.canvasHeight / this.zoom - (this.imageHeight - this.viewY) : 0);

    // Draws the whole image scaled by zoom. The part outside the buffer is clipped, and what lands
    // inside overwrites the old grid.
    this.canvasImage.getGraphics().drawImage(this.bitmap.image, -(this.viewX - this.padX) * this.zoom, -(this.viewY - this.padY) * this.zoom, this.bitmap.image.getWidth() * this.zoom, this.bitmap.image.getHeight() * this.zoom, this);

    drawGrid();
    repaint(0L);
  }

  /**
   * Shows the mirror mode and the 1-based anchor. Mode 4 and any other value leave the label
   * unchanged.
   */
  public final void updateDupLabel()
  {
    switch (this.dupMode) {
    case 0:
      this.dupInfoLabel.setText("dup:None");
      break;
    case 1:
      this.dupInfoLabel.setText(new StringBuilder().append("dup:Vertical (").append(this.dupAnchorX + 1).append(",").append(this.dupAnchorY + 1).append(")").toString());

      break;
    case 2:
      this.dupInfoLabel.setText(new StringBuilder().append("dup:Horizontal (").append(this.dupAnchorX + 1).append(",").append(this.dupAnchorY + 1).append(")").toString());

      break;
    case 3:
      this.dupInfoLabel.setText(new StringBuilder().append("dup:All (").append(this.dupAnchorX + 1).append(",").append(this.dupAnchorY + 1).append(")").toString());
    }
  }

  /**
   * Previews the dashed line on the panel and on the ImagePanel. It walks one cell per step along
   * the longer axis and accumulates the shorter axis as a float that is truncated to an int.
   */
  private void drawLinePreview() { int x = this.startX; int y = this.startY;
    int offsetX = this.bitmap.offsetX;
    int offsetY = this.bitmap.offsetY;
    Graphics g = getGraphics();
    Graphics panelGraphics = this.bitmap.getGraphics();
    panelGraphics.setColor(this.lineColor);
    g.setColor(this.lineColor);
    // Both surfaces are cleared before drawing, so only the latest preview remains while dragging.
    this.bitmap.redrawImage();
    int dx = this.endX > this.startX ? this.endX - this.startX : this.startX - this.endX;
    int dy = this.endY > this.startY ? this.endY - this.startY : this.startY - this.endY;

    repaintCanvas();

    int count = 1;
    int period = this.dashInterval + 1;

    // every period-th pixel is a gap, unless the period is 5
    if (dx > dy) {
      // Here the slope is at most 1, and its sign follows the y direction. For a line from (0,0)
      // to (4,2), y goes 0, 0, 1, 1.
      float slope = (float)dy / dx;
      float yPos = this.startY;
      int stepX = this.startX < this.endX ? 1 : -1;
      slope = this.startY < this.endY ? slope : -slope;

      while (x != this.endX) {
        // With dashInterval 2 the period is 3: counts 1 and 2 draw, count 3 is a gap and rises to
        // 4, which wraps back to 1, giving draw, draw, gap.
        if ((count % period == 0) && (period != 5))
          count++;
        else {
          drawPenAt(g, x, y);
          panelGraphics.fillRect(x - offsetX, y - offsetY, 1, 1);
          count++;
        }
        x += stepX;
        y = (int)(yPos += slope);
        if (count > period)
          count = 1;
      }
    }
    else {
      // When start and end are the same cell, dx and dy are 0, the loop condition is false at once
      // and nothing is drawn.
      float slope = (float)dx / dy;
      float xPos = this.startX;
      int stepY = this.startY < this.endY ? 1 : -1;
      slope = this.startX < this.endX ? slope : -slope;

      while (y != this.endY) {
        if ((count % period == 0) && (period != 5))
          count++;
        else {
          drawPenAt(g, x, y);
          panelGraphics.fillRect(x - offsetX, y - offsetY, 1, 1);
          count++;
        }
        y += stepY;
        x = (int)(xPos += slope);
        if (count > period)
          count = 1;
      }
    }
  }

  /**
   * Draws a solid line on the panel with a DDA walk that includes both endpoints. From (0,0) to
   * (4,2) there are 4 steps of 0.5 in y, and rounding gives (0,0), (1,1), (2,1), (3,2), (4,2).
   */
  private void strokeLine(Graphics g, int fromX, int fromY, int toX, int toY) {
    g.setColor(this.lineColor);
    int dx = toX - fromX;
    int dy = toY - fromY;

    int steps = 0;

    if (Math.abs(dx) > Math.abs(dy))
      steps = Math.abs(dx);
    else {
      steps = Math.abs(dy);
    }
    double x = fromX;
    double y = fromY;
    double stepX = (double)dx / steps;
    double stepY = (double)dy / steps;

    drawPenAt(g, (int)Math.round(x), (int)Math.round(y));

    for (int step = 0; step < steps; step++) {
      x += stepX;
      y += stepY;
      drawPenAt(g, (int)Math.round(x), (int)Math.round(y));
    }
  }

  /**
   * Writes the same DDA line into the image with undo logging, then redraws both views. With equal
   * endpoints the loop does not run and one cell is written.
   */
  private void applyLine(int fromX, int fromY, int toX, int toY)
  {
    Graphics g = getGraphics();
    Graphics panelGraphics = this.bitmap.getGraphics();
    g.setColor(this.lineColor);
    panelGraphics.setColor(this.lineColor);

    int dx = toX - fromX;
    int dy = toY - fromY;

    int steps = 0;

    if (Math.abs(dx) > Math.abs(dy))
      steps = Math.abs(dx);
    else {
      steps = Math.abs(dy);
    }
    double x = fromX;
    double y = fromY;
    double stepX = (double)dx / steps;
    double stepY = (double)dy / steps;

    this.bitmap.drawPixelColor((int)Math.round(x), (int)Math.round(y), this.lineColor, this.undoFile);

    for (int step = 0; step < steps; step++) {
      x += stepX;
      y += stepY;
      this.bitmap.drawPixelColor((int)Math.round(x), (int)Math.round(y), this.lineColor, this.undoFile);
    }

    setViewPosition(this.viewX, this.viewY);
    this.bitmap.repaint();
  }

  /**
   * Preview version of the DDA line. Every cell goes to the panel, and every cell after the first
   * also goes to the ImagePanel.
   */
  private void previewLine(int fromX, int fromY, int toX, int toY) {
    int offsetX = this.bitmap.offsetX;
    int offsetY = this.bitmap.offsetY;

    Graphics g = getGraphics();
    Graphics panelGraphics = this.bitmap.getGraphics();
    g.setColor(this.lineColor);
    panelGraphics.setColor(this.lineColor);

    int dx = toX - fromX;
    int dy = toY - fromY;

    int steps = 0;

    if (Math.abs(dx) > Math.abs(dy))
      steps = Math.abs(dx);
    else {
      steps = Math.abs(dy);
    }
    double x = fromX;
    double y = fromY;
    double stepX = (double)dx / steps;
    double stepY = (double)dy / steps;

    drawPenAt(g, (int)Math.round(x), (int)Math.round(y));

    for (int step = 0; step < steps; step++) {
      x += stepX;
      y += stepY;
      drawPenAt(g, (int)Math.round(x), (int)Math.round(y));
      panelGraphics.fillRect((int)Math.round(x - offsetX), (int)Math.round(y - offsetY), 1, 1);
    }
  }

  /**
   * Clears both surfaces and previews the curve. In stage 3 it joins points of the quadratic curve
   * B(t) = (1-t)²P0 + 2t(1-t)P2 + t²P1, taken every 0.025, with straight segments.
   */
  public final void previewBezier()
  {
    repaintCanvas();
    this.bitmap.redrawImage();
    if (this.bezierStage == 2) {
      previewLine(this.controlPoints[0].x, this.controlPoints[0].y, this.controlPoints[1].x, this.controlPoints[1].y);
    }
    else if (this.bezierStage == 3)
    {
      int prevX = this.controlPoints[0].x;
      int prevY = this.controlPoints[0].y;

      // quadratic curve from point 0 to point 1 with point 2 as control point
      for (double t = 0.025D; t <= 1.025D; t += 0.025D) {
        int nextX = (int)(this.controlPoints[0].x * (1.0D - t) * (1.0D - t) + (this.controlPoints[2].x << 1) * t * (1.0D - t) + this.controlPoints[1].x * t * t);

        int nextY = (int)(this.controlPoints[0].y * (1.0D - t) * (1.0D - t) + (this.controlPoints[2].y << 1) * t * (1.0D - t) + this.controlPoints[1].y * t * t);

        previewLine(prevX, prevY, nextX, nextY);
        prevX = nextX;
        prevY = nextY;
      }
      // A closing segment to point 1 makes the curve end exactly on it, whatever t the float loop
      // stopped at.
      previewLine(prevX, prevY, this.controlPoints[1].x, this.controlPoints[1].y);
    }
  }

  /**
   * Commits the curve to the image with the same segments as previewBezier. Each segment redraws
   * the view.
   */
  private void applyBezier()
  {
    if (this.bezierStage == 2) {
      applyLine(this.controlPoints[0].x, this.controlPoints[0].y, this.controlPoints[1].x, this.controlPoints[1].y);
    }
    else
      if (this.bezierStage == 3)
      {
        int prevX = this.controlPoints[0].x;
        int prevY = this.controlPoints[0].y;
        try {
          // The separator is written before the first segment, so the whole curve, logged through
          // applyLine, is undone as one edit.
          this.undoFile.writeInt(-1);
          this.undoFile.writeInt(-1);
          this.undoFile.writeInt(-1);
        } catch (Exception e) {
        }
        for (double t = 0.025D; t <= 1.025D; t += 0.025D) {
          int nextX = (int)(this.controlPoints[0].x * (1.0D - t) * (1.0D - t) + (this.controlPoints[2].x << 1) * t * (1.0D - t) + this.controlPoints[1].x * t * t);

          int nextY = (int)(this.controlPoints[0].y * (1.0D - t) * (1.0D - t) + (this.controlPoints[2].y << 1) * t * (1.0D - t) + this.controlPoints[1].y * t * t);

          applyLine(prevX, prevY, nextX, nextY);
          prevX = nextX;
          prevY = nextY;
        }
        applyLine(prevX, prevY, this.controlPoints[1].x, this.controlPoints[1].y);
      }
  }

  /**
   * Writes the dashed line into the image with undo logging, using the same walk and gap rule as
   * drawLinePreview, then redraws both views.
   */
  private void applyDashedLine()
  {
    int x = this.startX;
    int lastX = this.endX;
    int y = this.startY; int lastY = this.endY;
    int dx = lastX > x ? lastX - x : x - lastX;
    int dy = lastY > y ? lastY - y : y - lastY;

    int count = 1;
    int period = this.dashInterval + 1;

    if (dx > dy) {
      float slope = (float)dy / dx;
      float yPos = y;
      int stepX = x < lastX ? 1 : -1;
      slope = y < lastY ? slope : -slope;

      while (x != lastX) {
        // A failing pixel read or write is skipped, and the counter still advances, so the dash
        // pattern stays in step.
        try {
          if ((count % period != 0) || (period == 5)) {
            this.bitmap.getPixel(x, y);
            this.bitmap.drawPixelColor(x, y, this.lineColor, this.undoFile);
          }
        }
        catch (Exception e) {
        }
        count++;
        x += stepX;
        y = (int)(yPos += slope);
        if (count > period)
          count = 1;
      }
    }
    else {
      float slope = (float)dx / dy;
      float xPos = x;
      int stepY = y < lastY ? 1 : -1;
      slope = x < lastX ? slope : -slope;

      while (y != lastY) {
        try {
          if ((count % period != 0) || (period == 5)) {
            this.bitmap.getPixel(x, y);
            this.bitmap.drawPixelColor(x, y, this.lineColor, this.undoFile);
          }
        }
        catch (Exception e) {
        }
        count++;
        y += stepY;
        x = (int)(xPos += slope);
        if (count > period)
          count = 1;
      }
    }
    setViewPosition(this.viewX, this.viewY);
    this.bitmap.repaint();
  }

  /**
   * Sets the mirror mode here and on the ImagePanel. A mode from 1 to 4 switches to tool 18, so
   * the next click places the anchor. Mode 0 keeps the current tool.
   */
  public final void setDupMode(int mode) {
    setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));

    if (this.bitmap == null) return;

    this.dupMode = mode;
    this.bitmap.dupMode = mode;

    if ((mode > 0) && (mode <= 4)) {
      setTool(18);
      setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
    }
  }

  /**
   * Changes the tool and the cursor. It also clears the moveSelection snapshot and commits any
   * floating paste when leaving tool 19.
   */
  public final void setTool(int newTool)
  {
    this.snapshotTaken = false;

    // Leaving the floating paste writes the clipboard into the image at its current position, so
    // switching tools never discards it.
    if ((this.tool == 19) && (newTool != 19)) {
      pasteClipboard(this.floatX, this.floatY);
      setViewPosition(this.viewX, this.viewY);
    }

    // previousTool changes only on a real switch, so calling setTool with the current tool, as
    // undo and redo do, keeps the tool to return to.
    if (newTool != this.tool) {
      this.previousTool = this.tool;
      this.tool = newTool;
    }

    int cursorTool;
    // With useDefaultCursor set, the switch below always takes case 9.
    if (this.useDefaultCursor)
      cursorTool = 9;
    else {
      cursorTool = this.tool;
    }

    switch (cursorTool) {
    case 27:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/replclpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 28:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/pickclpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 10:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/fillpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 0:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/linepointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 9:
      this.currentCursor = new Cursor(Cursor.DEFAULT_CURSOR);
      break;
    case 1:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/rectpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 2:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/circlepointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 3:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/penpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 4:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/selectpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 6:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/rectfillpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 21:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/scalehpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 22:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/scalevpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      break;
    case 19:
      this.currentCursor = new Cursor(Cursor.MOVE_CURSOR);
      break;
    case 29:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/bezpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");

      // This reset sits in the cursor switch, so it runs only when cursorTool is 29, that is when
      // useDefaultCursor is false.
      this.bezierStage = 0;
      break;
    case 5:
      this.currentCursor = new Cursor(Cursor.MOVE_CURSOR);
      break;
    case 34:
      this.cursorImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/fillselpointer.gif"));

      this.currentCursor = getToolkit().createCustomCursor(this.cursorImage, new Point(0, 0), "fill");
      break;
    default:
      this.currentCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    }

    setCursor(this.currentCursor);
  }

  /**
   * Sets the zoom and the cell square size and rebuilds an empty buffer with only the grid.
   * Callers must then call setViewPosition to draw the image again.
   */
  public final void setZoom(int newZoom) {
    if (newZoom <= 0) newZoom = 1;

    this.zoom = newZoom;
    this.gridVisible = true;

    // Zoom 4 gives 3-pixel squares with a 1-pixel grid gap. Zoom 2 or 1 fills the whole cell and
    // turns the grid off.
    if (this.zoom > 2)
      this.handleSize = (this.zoom - 1);
    else {
      this.handleSize = this.zoom;
      this.gridVisible = false;
    }
    this.canvasWidth = (this.imageWidth * this.zoom);
    this.canvasHeight = (this.imageHeight * this.zoom);

    getToolkit().getScreenSize().getWidth();
    this.canvasWidth = ((int)getToolkit().getScreenSize().getWidth());
    getToolkit().getScreenSize().getHeight();
    this.canvasHeight = ((int)getToolkit().getScreenSize().getHeight());
    // The new buffer holds no image until setViewPosition draws into it.
    this.canvasImage = null;
    this.canvasImage = new BufferedImage(this.canvasWidth, this.canvasHeight, BufferedImage.TYPE_INT_RGB);

    this.canvasImage.getGraphics().setColor(Color.white);
    this.canvasImage.getGraphics().fillRect(0, 0, this.canvasWidth, this.canvasHeight);

    drawGrid();
  }

  /**
   * Marks two view-relative columns with green squares down the visible image rows, straight on
   * the panel. The next repaint removes them.
   */
  public final void drawVerticalGuides(int fromColumn, int toColumn) {
    if (this.canvasImage == null) return;
    if (fromColumn > toColumn) {
      int swap = fromColumn;
      fromColumn = toColumn;
      toColumn = swap;
    }
    // The second column is clamped to the last image column in view. With imageWidth 50 and viewX
    // 40, it cannot pass 9.
    if (this.imageWidth - this.viewX - 1 < toColumn) toColumn = this.imageWidth - this.viewX - 1;
    Graphics g = getGraphics();
    g.setColor(Color.green);

    for (int y = 0; y < (this.imageHeight - this.viewY) * this.zoom; y += this.zoom) {
      g.fillRect(fromColumn * this.zoom + 1, y + 1, this.handleSize, this.handleSize);
      g.fillRect(toColumn * this.zoom + 1, y + 1, this.handleSize, this.handleSize);
    }
  }

  /**
   * Row counterpart of drawVerticalGuides: two view-relative rows marked across the visible image
   * columns.
   */
  public final void drawHorizontalGuides(int fromRow, int toRow)
  {
    if (this.canvasImage == null) return;
    if (fromRow > toRow) {
      int swap = fromRow;
      fromRow = toRow;
      toRow = swap;
    }
    Graphics g = getGraphics();
    g.setColor(Color.green);

    if (this.imageHeight - this.viewY - 1 < toRow) toRow = this.imageHeight - this.viewY - 1;

    for (int x = 0; x < (this.imageWidth - this.viewX) * this.zoom; x += this.zoom) {
      g.fillRect(x + 1, fromRow * this.zoom + 1, this.handleSize, this.handleSize);
      g.fillRect(x + 1, toRow * this.zoom + 1, this.handleSize, this.handleSize);
    }
  }

  /**
   * Cuts the selection: it copies it to the clipboard, logs each cell's colour and paints it
   * white, all as one edit. A selection one cell wide or tall is ignored.
   */
  public final void clearSelection() {
    if ((!this.hasSelection) || (this.selRight - this.selLeft <= 0) || (this.selBottom - this.selTop <= 0)) {
      return;
    }
    try
    {
      this.editCount += 1;
      this.undoFile.writeInt(-1);
      this.undoFile.writeInt(-1);
      this.undoFile.writeInt(-1);
    }
    catch (Exception e) {
    }
    // The copy is taken before the cells are whitened, and its size sets the loop bounds. A
    // selection from 3 to 5 gives width 3.
    copySelection();
    int width = this.clipboard.getWidth();
    int height = this.clipboard.getHeight();
    int white = Color.white.getRGB();

    for (int x = this.selLeft; x < this.selLeft + width; x++) {
      for (int y = this.selTop; y < this.selTop + height; y++) {
        try {
          this.undoFile.writeInt(x);
          this.undoFile.writeInt(y);
          this.undoFile.writeInt(this.bitmap.getPixel(x, y));

          this.bitmap.setPixel(x, y, white);
        }
        catch (Exception e) {
        }
      }
    }
    setViewPosition(this.viewX, this.viewY);
  }

  /**
   * Bounds are inclusive, so a selection from 3 to 5 gives a width of 3.
   */
  public final Rectangle getSelectionRect()
  {
    return new Rectangle(this.selLeft, this.selTop, this.selRight - this.selLeft + 1, this.selBottom - this.selTop + 1);
  }

  /**
   * Puts a left-right mirror copy of the selection in the clipboard and leaves the image
   * unchanged. Width 4: source column selLeft has column 1 and lands at 3, and the last column
   * lands at 0.
   */
  public final void flipSelectionLeftToRight() {
    int width = this.selRight - this.selLeft + 1;
    int height = this.selBottom - this.selTop + 1;
    this.clipboard = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    int column = 1;
    for (int x = this.selLeft; x < this.selLeft + width; column++) {
      int row = 0;
      for (int y = this.selTop; y < this.selTop + height; row++) {
        this.clipboard.setRGB(width - column, row, this.bitmap.image.getRGB(x, y));

        y++;
      }
      x++;
    }
    this.clipReady = true;
  }

  /**
   * Top-bottom counterpart: the clipboard receives the selection with its rows reversed, the first
   * source row landing at height - 1.
   */
  public final void flipSelectionTopToBottom() {
    int width = this.selRight - this.selLeft + 1;
    int height = this.selBottom - this.selTop + 1;
    this.clipboard = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    int column = 0;
    for (int x = this.selLeft; x < this.selLeft + width; column++) {
      int row = 1;
      for (int y = this.selTop; y < this.selTop + height; row++) {
        this.clipboard.setRGB(column, height - row, this.bitmap.image.getRGB(x, y));

        y++;
      }
      x++;
    }
    this.clipReady = true;
  }

  /**
   * Inserts amount blank rows (tool 23) or columns (tool 24) after view-relative line offset. It
   * splits the image into parts before and after, rebuilds a larger blank canvas and hands both
   * parts to the ImagePanel.
   */
  public final void insertCanvasSpace(int offset, int amount)
  {
    if ((this.tool != 23) && (this.tool != 24)) {
      JOptionPane.showMessageDialog(this, "Invalid pen selection!!");
      return;
    }

    BufferedImage before = null;
    BufferedImage after = null;
    try
    {
      if (this.tool == 23)
      {
        int row;
        // With viewY 10, offset 5 and height 100, the row is 15: rows 0 to 15 go before the gap
        // and the other 84 rows after it. A negative row leaves before null.
        if ((row = this.viewY + offset) + 1 > 0) {
          before = new BufferedImage(this.bitmap.image.getWidth(), row + 1, BufferedImage.TYPE_INT_RGB);

          before.getGraphics().drawImage(this.bitmap.cropSubImage(0, 0, this.bitmap.image.getWidth(), row + 1), 0, 0, this);
        }

        if (this.bitmap.image.getHeight() - row - 1 > 0) {
          after = new BufferedImage(this.bitmap.image.getWidth(), this.bitmap.image.getHeight() - row - 1, BufferedImage.TYPE_INT_RGB);

          after.getGraphics().drawImage(this.bitmap.cropSubImage(0, row + 1, this.bitmap.image.getWidth(), this.bitmap.image.getHeight() - row - 1), 0, 0, this);
        }

        // createBlankCanvas also reopens the undo logs, so the insertion and everything before it
        // cannot be undone.
        createBlankCanvas(this.imageWidth, this.imageHeight + amount);
        this.bitmap.placeVertically(before, after, amount);

        this.verticalScrollBar.setMaximum(this.imageHeight);
      }
      else {
        int column;
        if ((column = this.viewX + offset) + 1 > 0) {
          before = new BufferedImage(column + 1, this.bitmap.image.getHeight(), BufferedImage.TYPE_INT_RGB);

          before.getGraphics().drawImage(this.bitmap.cropSubImage(0, 0, column + 1, this.bitmap.image.getHeight()), 0, 0, this);
        }

        if (this.bitmap.image.getWidth() - column - 1 > 0) {
          after = new BufferedImage(this.bitmap.image.getWidth() - column - 1, this.bitmap.image.getHeight(), BufferedImage.TYPE_INT_RGB);

          after.getGraphics().drawImage(this.bitmap.cropSubImage(column + 1, 0, this.bitmap.image.getWidth() - column - 1, this.bitmap.image.getHeight()), 0, 0, this);
        }

        createBlankCanvas(this.imageWidth + amount, this.imageHeight);
        this.bitmap.placeHorizontally(before, after, amount);

        this.horizontalScrollBar.setMaximum(this.imageWidth);
      }
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(this, new StringBuilder().append("ERROR: ").append(e.getMessage()).toString());
    }

    setViewPosition(this.viewX, this.viewY);
  }

  /**
   * Replays the newest edit backwards from the file pointer. When there is a record to replay, a
   * separator goes to the redo file first, then each pixel's current colour, and the logged colour
   * is restored, until a separator is reached. The pointer is left at that separator, so the next
   * write overwrites it. The loop needs more than one record before the pointer.
   */
  public final void undo()
  {
    // setTool at the end restores the tool's cursor.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    if (this.undoFile == null) {
      return;
    }
    try
    {
      int x;
      int y;
      int rgb;
      if (this.undoFile.getFilePointer() > 12L) {
        this.redoFile.writeInt(-1);
        this.redoFile.writeInt(-1);
        this.redoFile.writeInt(-1);
      }
      // records are x, y, rgb; a record of three -1 separates edits
      while (this.undoFile.getFilePointer() > 12L) {
        // Steps back to the start of the previous record.
        this.undoFile.seek(this.undoFile.getFilePointer() - 12L);

        x = this.undoFile.readInt();
        y = this.undoFile.readInt();
        rgb = this.undoFile.readInt();

        // Stepping back again leaves the pointer at this record's start, so the next pass reads
        // the record before it.
        this.undoFile.seek(this.undoFile.getFilePointer() - 12L);

        if ((x == -1) && (y == -1) && (rgb == -1)) {
          break;
        }
        // A logged cell outside the image is skipped, and the replay continues.
        try {
          this.redoFile.writeInt(x);
          this.redoFile.writeInt(y);
          this.redoFile.writeInt(this.bitmap.getPixel(x, y));
          this.bitmap.setPixel(x, y, rgb);
        }
        catch (ArrayIndexOutOfBoundsException e) {
        }
      }
    }
    catch (Exception e) {
    }
    setViewPosition(this.viewX, this.viewY);
    this.bitmap.repaint();
    // The count drops on every call, even when nothing was replayed.
    this.editCount -= 1;
    setTool(this.tool);
  }

  /**
   * Walks the redo file backwards the same way, drawing each colour through the bitmap with
   * undoFile, after a separator written to the undo file when there is a record to replay; it
   * stops at a separator in the redo file.
   */
  public final void redo()
  {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    if (this.redoFile == null) {
      return;
    }
    try
    {
      int x;
      int y;
      int rgb;
      if (this.redoFile.getFilePointer() > 12L) {
        this.undoFile.writeInt(-1);
        this.undoFile.writeInt(-1);
        this.undoFile.writeInt(-1);
      }
      while (this.redoFile.getFilePointer() > 12L) {
        this.redoFile.seek(this.redoFile.getFilePointer() - 12L);

        x = this.redoFile.readInt();
        y = this.redoFile.readInt();
        rgb = this.redoFile.readInt();

        // Same two-step seek as undo: the pointer ends at the record just read, so the next pass
        // reads the one before it.
        this.redoFile.seek(this.redoFile.getFilePointer() - 12L);

        if ((x == -1) && (y == -1) && (rgb == -1)) {
          break;
        }
        try {
          this.bitmap.drawPixelRgb(x, y, rgb, this.undoFile);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
        }
      }
    }
    catch (Exception e) {
    }
    setViewPosition(this.viewX, this.viewY);
    this.bitmap.repaint();
    this.editCount += 1;
    setTool(this.tool);
  }

  /**
   * setZoom empties the buffer, so setViewPosition redraws the image at the new size.
   */
  public final void zoomIn() {
    setZoom(this.zoom + 1);
    setViewPosition(this.viewX, this.viewY);
  }

  /**
   * At zoom 1, setZoom turns the requested 0 back into 1, so zooming out stops there.
   */
  public final void zoomOut() {
    setZoom(this.zoom - 1);
    setViewPosition(this.viewX, this.viewY);
  }

  /**
   * Starts moving the clipboard as a floating image at the view's top-left corner. Any float
   * already active is committed first. The separator written at the end starts a new edit for the
   * next commit.
   */
  public final void beginFloatingPaste()
  {
    if (this.tool == 19) {
      pasteClipboard(this.floatX, this.floatY);
      setViewPosition(this.viewX, this.viewY);
    }

    // The float starts at the view origin, which is why the outline and image below are drawn at
    // panel position 0,0.
    this.floatX = this.viewX; this.floatY = this.viewY;
    Graphics g = getGraphics();
    Graphics panelGraphics = this.bitmap.getGraphics();
    this.bitmap.redrawImage();

    if (this.xorDrawing) {
      g.setXORMode(Color.white);
      panelGraphics.setXORMode(Color.white);
    }
    g.setColor(Color.blue);
    g.drawRect(0, 0, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom);

    g.drawImage(this.clipboard, 0, 0, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom, this);

    // The ImagePanel is drawn at its own scale, so the clipboard goes there at the cell position
    // rather than the zoomed one.
    panelGraphics.drawImage(this.clipboard, this.viewX, this.viewY, this);

    setTool(19);
    try {
      this.editCount += 1;
      this.undoFile.writeInt(-1);
      this.undoFile.writeInt(-1);
      this.undoFile.writeInt(-1);
    }
    catch (Exception e) {
    }
  }

  /**
   * Moves the float up one cell. It clears both surfaces and draws the outline and clipboard at
   * the new place. The image is not changed until the float is committed.
   */
  public final void moveFloatingUp() {
    this.floatY -= 1;
    repaintCanvas();
    Graphics g = getGraphics();
    Graphics panelGraphics = this.bitmap.getGraphics();
    this.bitmap.redrawImage();

    if (this.xorDrawing) {
      g.setXORMode(Color.white);
      panelGraphics.setXORMode(Color.white);
    }
    g.setColor(Color.blue);
    g.drawRect((this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom);

    g.drawImage(this.clipboard, (this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom, this);

    panelGraphics.drawImage(this.clipboard, this.floatX, this.floatY, this);
  }

  /**
   * Moves the float down one cell, redrawing both surfaces the same way as moveFloatingUp.
   */
  public final void moveFloatingDown() {
    this.floatY += 1;
    repaintCanvas();
    Graphics g = getGraphics();
    Graphics panelGraphics = this.bitmap.getGraphics();
    this.bitmap.redrawImage();

    if (this.xorDrawing) {
      g.setXORMode(Color.white);
      panelGraphics.setXORMode(Color.white);
    }
    g.setColor(Color.blue);
    g.drawRect((this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom);

    g.drawImage(this.clipboard, (this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom, this);

    panelGraphics.drawImage(this.clipboard, this.floatX, this.floatY, this);
  }

  /**
   * Moves the float left one cell, redrawing both surfaces the same way as moveFloatingUp.
   */
  public final void moveFloatingLeft() {
    this.floatX -= 1;
    repaintCanvas();
    Graphics g = getGraphics();
    Graphics panelGraphics = this.bitmap.getGraphics();
    this.bitmap.redrawImage();

    if (this.xorDrawing) {
      g.setXORMode(Color.white);
      panelGraphics.setXORMode(Color.white);
    }
    g.setColor(Color.blue);
    g.drawRect((this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom);

    g.drawImage(this.clipboard, (this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom, this);

    panelGraphics.drawImage(this.clipboard, this.floatX, this.floatY, this);
  }

  /**
   * Moves the float right one cell, redrawing both surfaces the same way as moveFloatingUp.
   */
  public final void moveFloatingRight() {
    this.floatX += 1;
    repaintCanvas();
    Graphics g = getGraphics();
    Graphics panelGraphics = this.bitmap.getGraphics();
    this.bitmap.redrawImage();

    if (this.xorDrawing) {
      g.setXORMode(Color.white);
      panelGraphics.setXORMode(Color.white);
    }
    g.setColor(Color.blue);

    g.drawRect((this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom);

    g.drawImage(this.clipboard, (this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom, this);

    panelGraphics.drawImage(this.clipboard, this.floatX, this.floatY, this);
  }

  /**
   * Draws a dashed 2-pixel outline around the cells from startX..endX by startY..endY. The +1
   * makes the outline enclose the last cell.
   */
  private void drawSelectionRect(Graphics g)
  {
    int left;
    int right;
    int top;
    int bottom;
    if (this.startX < this.endX) { left = this.startX; right = this.endX; }
    else {
      left = this.endX; right = this.startX;
    }
    if (this.startY < this.endY) { top = this.startY; bottom = this.endY; }
    else {
      top = this.endY; bottom = this.startY;
    }

    Graphics2D g2 = (Graphics2D)g;
    // XOR mode keeps the outline visible over both dark and light pixels.
    g2.setXORMode(Color.white);
    float[] dash = { 2.5F };
    g2.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0F, dash, 10.0F));

    g2.setColor(Color.black);
    g2.drawRect((left - this.viewX) * this.zoom, (top - this.viewY) * this.zoom, (right - left + 1) * this.zoom, (bottom - top + 1) * this.zoom);

    g2.dispose();
  }

  /**
   * Writes the clipboard into the image at the given cell, logging each cell's old colour first.
   * Cells outside the image throw and are skipped without a record. Callers write the edit
   * separator.
   */
  private void pasteClipboard(int left, int top) {
    if (!this.clipReady) return;
    this.startY = (this.startX = -1);
    Graphics g = this.bitmap.image.getGraphics();
    int width = this.clipboard.getWidth();
    int height = this.clipboard.getHeight();
    // In XOR mode the result is clipboard ^ white ^ existing. A white clipboard pixel leaves the
    // image unchanged, and a black one over white gives black.
    if (this.xorDrawing)
      g.setXORMode(Color.white);
    for (int x = 0; x < width; x++)
      for (int y = 0; y < height; y++)
        try {
          int oldRgb = this.bitmap.image.getRGB(left + x, top + y);

          this.undoFile.writeInt(left + x);
          this.undoFile.writeInt(top + y);
          this.undoFile.writeInt(oldRgb);

          g.setColor(new Color(this.clipboard.getRGB(x, y)));
          g.fillRect(left + x, top + y, 1, 1);
        }
        catch (Exception e) {
        }
  }

  /**
   * Copies the selection into a new clipboard image and returns it, or returns null when there is
   * no selection of at least 2 by 2 cells. Drawing into a new buffer means later image edits do
   * not alter the clipboard.
   */
  public final BufferedImage copySelection()
  {
    if ((!this.hasSelection) || (this.selRight - this.selLeft <= 0) || (this.selBottom - this.selTop <= 0)) {
      return null;
    }
    this.clipboard = new BufferedImage(this.selRight - this.selLeft + 1, this.selBottom - this.selTop + 1, BufferedImage.TYPE_INT_RGB);

    Graphics g = this.clipboard.getGraphics();
    g.drawImage(this.bitmap.image.getSubimage(this.selLeft, this.selTop, this.selRight - this.selLeft + 1, this.selBottom - this.selTop + 1), 0, 0, this.selRight - this.selLeft + 1, this.selBottom - this.selTop + 1, this);

    g.setColor(Color.white);
    this.clipReady = true;
    return this.clipboard;
  }

  /**
   * Stamps copies of the selection one clipboard size apart. The first call after a selection
   * change copies it and starts at its top-left corner, and each call is a separate edit.
   */
  public final void moveSelection(byte direction)
  {
    if (!this.snapshotTaken) {
      copySelection();
      this.pasteX = this.selLeft;
      this.pasteY = this.selTop;
      this.snapshotTaken = true;
    }
    if (!this.clipReady) return;
    // 0 left, 1 right, 2 up, 3 down, 4 to 7 the diagonals. A 10 by 6 selection at (20,30) moved
    // right twice pastes at (30,30) and (40,30). Any other value pastes again in place.
    switch (direction) {
    case 0:
      this.pasteX -= this.clipboard.getWidth();
      break;
    case 1:
      this.pasteX += this.clipboard.getWidth();
      break;
    case 2:
      this.pasteY -= this.clipboard.getHeight();
      break;
    case 3:
      this.pasteY += this.clipboard.getHeight();
      break;
    case 4:
      this.pasteX -= this.clipboard.getWidth();
      this.pasteY -= this.clipboard.getHeight();
      break;
    case 5:
      this.pasteX += this.clipboard.getWidth();
      this.pasteY -= this.clipboard.getHeight();
      break;
    case 6:
      this.pasteX -= this.clipboard.getWidth();
      this.pasteY += this.clipboard.getHeight();
      break;
    case 7:
      this.pasteX += this.clipboard.getWidth();
      this.pasteY += this.clipboard.getHeight();
    }

    try
    {
      this.editCount += 1;
      this.undoFile.writeInt(-1);
      this.undoFile.writeInt(-1);
      this.undoFile.writeInt(-1);
    }
    catch (Exception e) {
    }
    pasteClipboard(this.pasteX, this.pasteY);
    setViewPosition(this.viewX, this.viewY);
  }

  /**
   * Sets the selection bounds and draws their outline at once. hasSelection is not changed here;
   * the release of tools 30 to 33 sets it.
   */
  public final void setSelection(int left, int top, int right, int bottom)
  {
    this.selLeft = left;
    this.selRight = right;
    this.selTop = top;
    this.selBottom = bottom;
    this.startX = this.selLeft;
    this.endX = this.selRight;
    this.startY = this.selTop;
    this.endY = this.selBottom;
    repaintCanvas();
    drawSelectionRect(getGraphics());
  }

  /**
   * Copies the given image into a new TYPE_INT_RGB clipboard and marks it ready. A null image
   * leaves the clipboard as it was.
   */
  public final void setClipboard(BufferedImage image)
  {
    if (image == null) return;
    this.clipboard = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);

    Graphics g = this.clipboard.getGraphics();
    g.drawImage(image, 0, 0, this);
    g.setColor(Color.white);
    this.clipReady = true;
  }

  /**
   * Cuts the selection, as clearSelection does, then stretches the clipboard to width by height.
   * Since it overrides Component.resize(int, int) without calling the superclass, the panel's own
   * size is not changed here.
   */
  @Override
  public final void resize(int width, int height) {
    clearSelection();

    BufferedImage copy = new BufferedImage(this.clipboard.getWidth(), this.clipboard.getHeight(), BufferedImage.TYPE_INT_RGB);

    copy.getGraphics().drawImage(this.clipboard, 0, 0, this);
    this.clipboard = null;

    this.clipboard = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

    this.clipboard.getGraphics().drawImage(copy, 0, 0, width, height, this);
  }

  /**
   * Decodes a BMP file with the JAI codec into an RGB image and opens it with setImage. Any
   * failure leaves the current image as it is, with no message.
   */
  public final void loadImage(String path, ImagePanel panel)
  {
    try
    {
      BMPImageDecoder decoder = new BMPImageDecoder(new FileInputStream(path), null);

      Raster raster = decoder.decodeAsRaster();
      BufferedImage image = new BufferedImage(raster.getWidth(), raster.getHeight(), BufferedImage.TYPE_INT_RGB);

      image.setData(raster);
      setImage(image, panel);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Opens the given image in the given ImagePanel at the current zoom. It resets the view, applies
   * saved settings and restarts both undo logs. Exceptions are swallowed.
   */
  public final void setImage(BufferedImage image, ImagePanel panel) {
    try {
      setDupMode(0);
      this.bitmap = panel;
      this.canvasWidth = (image.getWidth() * this.zoom);
      this.canvasHeight = (image.getHeight() * this.zoom);
      getToolkit().getScreenSize().getWidth();
      this.canvasWidth = ((int)getToolkit().getScreenSize().getWidth());
      getToolkit().getScreenSize().getHeight();
      this.canvasHeight = ((int)getToolkit().getScreenSize().getHeight());

      this.imageWidth = image.getWidth();
      this.imageHeight = image.getHeight();
      this.canvasImage = new BufferedImage(this.canvasWidth, this.canvasHeight, BufferedImage.TYPE_INT_RGB);

      this.canvasImage.getGraphics().setColor(Color.white);
      this.canvasImage.getGraphics().fillRect(0, 0, this.canvasWidth, this.canvasHeight);

      this.bitmap.setImage(image);

      setViewPosition(0, 0);
      this.positionLabel.setText("X:0  Y:0");
      loadSettings();

      this.undoFile = new RandomAccessFile(new File(this.tempDir, "undo.txt"), "rw");
      this.redoFile = new RandomAccessFile(new File(this.tempDir, "redo.txt"), "rw");
      this.editCount = 1;
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Puts a rotated copy of the selection in the clipboard and leaves the image unchanged.
   * Multiples of 90 remap pixels exactly; any other angle plots each source pixel at its rotated
   * position in a white square.
   */
  public final void rotateSelection(int angle) {
    if ((angle != 90) && (angle != 180) && (angle != 270)) {
      BufferedImage source = this.bitmap.cropToRectangle(getSelectionRect());

      double halfWidth = source.getWidth() / 2;
      double halfHeight = source.getHeight() / 2;
      double limitX = source.getWidth() % 2 == 0 ? halfWidth : halfWidth + 1.0D;
      double limitY = source.getHeight() % 2 == 0 ? halfHeight : halfHeight + 1.0D;

      int height;
      // The output is a square around a middle cell, reaching the half-diagonal rounded on each
      // side, so any angle fits. A 40 by 30 selection gives halves 20 and 15, half-diagonal 25,
      // side 51.
      int width = height = 2 * (int)Math.round(Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight)) + 1;
      // The loops cover each source pixel once. A width of 40 gives x from -20 to 19, and a width
      // of 41 gives halfWidth 20 with x from -20 to 20, indexing source columns 0 to 40.
      double center = width / 2;

      this.clipboard = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      Graphics g = this.clipboard.getGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, width, height);
      for (double x = -halfWidth; x < limitX; x += 1.0D)
        for (double y = -halfHeight; y < limitY; y += 1.0D) {
          // The negated angle in y-down coordinates turns the content counter-clockwise, as in the
          // 90 case. For 90, the point (1,0) maps to (0,-1).
          double rotatedX = x * Math.cos(-Math.toRadians(angle)) - y * Math.sin(-Math.toRadians(angle));
          double rotatedY = y * Math.cos(-Math.toRadians(angle)) + x * Math.sin(-Math.toRadians(angle));
          try {
            this.clipboard.setRGB((int)Math.round(center + rotatedX), (int)Math.round(center + rotatedY), source.getRGB((int)(x + halfWidth), (int)(y + halfHeight)));
          }
          catch (Exception e)
          {
            // A rotated point that falls outside the square is printed and skipped.
            System.out.println(new StringBuilder().append(rotatedX).append("  :  ").append(rotatedY).toString());
          }
        }
    }
    else {
      BufferedImage source = this.bitmap.cropToRectangle(getSelectionRect());

      int width = source.getWidth();
      int height = source.getHeight();
      switch (angle) {
      // Width 4, height 2: source (0,0) goes to (0,3), so the top row becomes the left column read
      // upward. That is a counter-clockwise turn; 270 turns the other way.
      case 90:
        this.clipboard = new BufferedImage(height, width, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
          for (int y = 0; y < height; y++) {
            this.clipboard.setRGB(y, width - x - 1, source.getRGB(x, y));
          }
        }

        break;
      case 180:
        this.clipboard = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
          for (int y = 0; y < height; y++) {
            this.clipboard.setRGB(width - x - 1, height - y - 1, source.getRGB(x, y));
          }
        }

        break;
      case 270:
        this.clipboard = new BufferedImage(height, width, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
          for (int y = 0; y < height; y++) {
            this.clipboard.setRGB(height - y - 1, x, source.getRGB(x, y));
          }
        }

        break;
      }
    }

    this.clipReady = true;
  }

  /**
   * Paints one cell on the panel only, mirrored about the anchor in duplication modes. A positive
   * mode other than 1 to 3 paints nothing.
   */
  private void drawPenAt(Graphics g, int x, int y)
  {
    if (this.dupMode > 0) {
      int distX = Math.abs(this.dupAnchorX - x);
      int distY = Math.abs(this.dupAnchorY - y);
      // mirror the point around the duplication anchor
      switch (this.dupMode) {
      // With the anchor column at 10, a cell at x 7 is 3 away, so columns 13 and 7 are painted.
      case 1:
        g.fillRect((this.dupAnchorX + distX - this.viewX) * this.zoom + 1, (y - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);

        g.fillRect((this.dupAnchorX - distX - this.viewX) * this.zoom + 1, (y - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);

        break;
      case 2:
        g.fillRect((x - this.viewX) * this.zoom + 1, (this.dupAnchorY + distY - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);

        g.fillRect((x - this.viewX) * this.zoom + 1, (this.dupAnchorY - distY - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);

        break;
      case 3:
        g.fillRect((this.dupAnchorX + distX - this.viewX) * this.zoom + 1, (this.dupAnchorY + distY - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);

        g.fillRect((this.dupAnchorX - distX - this.viewX) * this.zoom + 1, (this.dupAnchorY + distY - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);

        g.fillRect((this.dupAnchorX - distX - this.viewX) * this.zoom + 1, (this.dupAnchorY - distY - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);

        g.fillRect((this.dupAnchorX + distX - this.viewX) * this.zoom + 1, (this.dupAnchorY - distY - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);
      }

    }
    else
      g.fillRect((x - this.viewX) * this.zoom + 1, (y - this.viewY) * this.zoom + 1, this.handleSize, this.handleSize);
  }

  /**
   * Paints one cell on the panel in the given colour. The right-button drag uses it to show white.
   */
  final void highlightPixelWith(int x, int y, Color color)
  {
    Graphics g = getGraphics();
    g.setColor(color);
    drawPenAt(g, x, y);
  }

  /**
   * Same as highlightPixelWith but uses lineColor. The pen drag uses it.
   */
  final void highlightPixel(int x, int y) {
    Graphics g = getGraphics();
    g.setColor(this.lineColor);
    drawPenAt(g, x, y);
  }

  /**
   * The new colours take effect the next time drawGrid runs.
   */
  public final void setGridColors(Color major, Color mid, Color minor)
  {
    this.majorGridColor = major;
    this.midGridColor = mid;
    this.minorGridColor = minor;
  }

  /**
   * Redraws the grid over the buffer. Turning it off leaves lines already drawn until
   * setViewPosition paints the image over them.
   */
  public final void setGridVisible(boolean visible) {
    this.gridVisible = visible;
    drawGrid();
  }

  /**
   * Switches between the zoomed editing view and the scaled picture. Mouse tools are ignored in
   * mode 1.
   */
  public final void setViewMode(byte mode)
  {
    this.viewMode = mode;
    repaint();
  }

  /**
   * Replaces every pixel that has the clicked cell's colour with lineColor, as one edit. The scope
   * is the selection when the click falls inside it, and the whole image otherwise.
   */
  final void replaceColor(int x, int y)
  {
    int oldColor = this.bitmap.getPixel(x, y);

    int newColor = this.lineColor.getRGB();
    int fromY;
    int fromX;
    int toX;
    int toY;
    // The upper bounds are exclusive, so a selection from 3 to 5 scans columns 3, 4 and 5.
    if ((this.hasSelection) && (x >= this.selLeft) && (x <= this.selRight) && (y >= this.selTop) && (y <= this.selBottom))
    {
      fromX = this.selLeft;
      toX = this.selRight + 1;
      fromY = this.selTop;
      toY = this.selBottom + 1;
    }
    else
    {
      fromX = 0;
      toX = this.bitmap.getImageWidth();
      fromY = 0;
      toY = this.bitmap.getImageHeight();
    }
    try {
      this.editCount += 1;
      this.undoFile.writeInt(-1);
      this.undoFile.writeInt(-1);
      this.undoFile.writeInt(-1);

      for (int px = fromX; px < toX; px++) {
        for (int py = fromY; py < toY; py++) {
          if (this.bitmap.getPixel(px, py) == oldColor) {
            this.bitmap.setPixelRgb(px, py, newColor);
            this.undoFile.writeInt(px);
            this.undoFile.writeInt(py);
            this.undoFile.writeInt(oldColor);
          }
        }
      }
    } catch (Exception e) {
    }
    setViewPosition(this.viewX, this.viewY);
  }

  /**
   * Flood-fills from the seed through 4-connected cells equal to fillTargetColor, logging each
   * filled cell's old colour. It uses the tiled pattern when one is set and lineColor otherwise.
   */
  public final void floodFill(int seedX, int seedY)
  {
    if (this.patternImage != null) {
      int seedColor = this.bitmap.getPixel(seedX, seedY);
      boolean patternHasSeedColor = false;
      // Parallel stacks hold the coordinates as strings. A cell may be pushed more than once; the
      // check when it is popped skips it once it has been filled.
      Stack xStack = new Stack(); Stack yStack = new Stack();
      xStack.push(String.valueOf(seedX));
      yStack.push(String.valueOf(seedY));
      int patternWidth = this.patternImage.getWidth(); int patternHeight = this.patternImage.getHeight();
      for (int px = 0; px < patternWidth; px++) {
        for (int py = 0; py < patternHeight; py++) {
          if (this.patternImage.getRGB(px, py) == seedColor) {
            patternHasSeedColor = true;
            px = patternWidth;
            break;
          }
        }
      }
      // When no pattern pixel has the seed's colour, a filled cell never matches the seed colour
      // again, so it cannot be visited twice.
      if (!patternHasSeedColor) {
        while (!xStack.empty()) {
          try {
            int x = Integer.parseInt((String)xStack.pop());

            int y = Integer.parseInt((String)yStack.pop());
            if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y) == this.fillTargetColor))
            {
              this.undoFile.writeInt(x);
              this.undoFile.writeInt(y);
              this.undoFile.writeInt(this.bitmap.getPixel(x, y));
              // The tile is anchored at the seed. For a 4-wide pattern, seed x 10 and cell x 7, (7
              // - 10) % 4 is -3, which is adjusted to 1.
              int px = (x - seedX) % patternWidth;
              int py = (y - seedY) % patternHeight;
              if (px < 0) {
                px = patternWidth + px;
              }
              if (py < 0) {
                py = patternHeight + py;
              }
              this.bitmap.image.setRGB(x, y, this.patternImage.getRGB(px, py));

              if ((x - 1 >= 0) && (x - 1 < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x - 1, y) == this.fillTargetColor))
              {
                xStack.push(String.valueOf(x - 1));
                yStack.push(String.valueOf(y));
              }

              if ((x + 1 >= 0) && (x + 1 < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x + 1, y) == this.fillTargetColor))
              {
                xStack.push(String.valueOf(x + 1));
                yStack.push(String.valueOf(y));
              }

              if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y - 1 >= 0) && (y - 1 < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y - 1) == this.fillTargetColor))
              {
                xStack.push(String.valueOf(x));
                yStack.push(String.valueOf(y - 1));
              }

              if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y + 1 >= 0) && (y + 1 < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y + 1) == this.fillTargetColor))
              {
                xStack.push(String.valueOf(x));
                yStack.push(String.valueOf(y + 1));
              }
            }
          }
          catch (Exception e) {
            System.out.println(e);
          }
        }
        return;
      }
      // When the pattern contains the seed's colour, writing that colour would leave the cell
      // still matching. Such cells get the colour plus 10 and are recorded in fillundo.inf, then
      // set back to the seed colour after the flood.
      try
      {
        DataOutputStream markedOut = new DataOutputStream(new FileOutputStream("fillundo.inf"));

        while (!xStack.empty()) {
          try {
            int x = Integer.parseInt((String)xStack.pop());

            int y = Integer.parseInt((String)yStack.pop());

            if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y) == this.fillTargetColor))
            {
              int px = (x - seedX) % patternWidth;
              int py = (y - seedY) % patternHeight;
              if (px < 0) {
                px = patternWidth + px;
              }
              if (py < 0) {
                py = patternHeight + py;
              }
              int rgb = this.patternImage.getRGB(px, py);

              if (rgb != seedColor)
              {
                this.undoFile.writeInt(x);
                this.undoFile.writeInt(y);
                this.undoFile.writeInt(this.bitmap.getPixel(x, y));

                this.bitmap.image.setRGB(x, y, rgb);
              }
              else {
                // offset the colour so the pixel is not visited again; restored to the seed colour below
                this.bitmap.image.setRGB(x, y, rgb + 10);
                markedOut.writeInt(x);
                markedOut.writeInt(y);
              }

              if ((x - 1 >= 0) && (x - 1 < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x - 1, y) == this.fillTargetColor))
              {
                xStack.push(String.valueOf(x - 1));
                yStack.push(String.valueOf(y));
              }

              if ((x + 1 >= 0) && (x + 1 < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x + 1, y) == this.fillTargetColor))
              {
                xStack.push(String.valueOf(x + 1));
                yStack.push(String.valueOf(y));
              }

              if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y - 1 >= 0) && (y - 1 < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y - 1) == this.fillTargetColor))
              {
                xStack.push(String.valueOf(x));
                yStack.push(String.valueOf(y - 1));
              }

              if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y + 1 >= 0) && (y + 1 < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y + 1) == this.fillTargetColor))
              {
                xStack.push(String.valueOf(x));
                yStack.push(String.valueOf(y + 1));
              }
            }
          }
          catch (Exception e) {
            System.out.println(e);
          }

        }

        markedOut.close();
        // The end-of-file exception from the loop below reaches the outer catch, which returns, so
        // the pattern path never falls through to the solid fill.
        try (DataInputStream markedIn = new DataInputStream(new FileInputStream("fillundo.inf"))) {
          // reads until the end of the file ends the loop with an exception
          while (true) {
            int x = markedIn.readInt();

            int y = markedIn.readInt();
            this.bitmap.setPixelRgb(x, y, seedColor);
          }
        }
      } catch (Exception e) {
        return;
      }
    }
    // If the seed already has lineColor and that is also the target colour, each written cell
    // would still match and the flood would never end.
    if (this.bitmap.getPixel(seedX, seedY) == this.lineColor.getRGB()) {
      return;
    }
    Stack xStack = new Stack(); Stack yStack = new Stack();
    xStack.push(String.valueOf(seedX));
    yStack.push(String.valueOf(seedY));

    while (!xStack.empty()) {
      try {
        int x = Integer.parseInt((String)xStack.pop());

        int y = Integer.parseInt((String)yStack.pop());
        // Bounds and colour are checked again when a cell is popped, so stale or repeated entries
        // are skipped.
        if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y) == this.fillTargetColor))
        {
          this.undoFile.writeInt(x);
          this.undoFile.writeInt(y);
          this.undoFile.writeInt(this.bitmap.getPixel(x, y));

          this.bitmap.image.setRGB(x, y, this.lineColor.getRGB());

          if ((x - 1 >= 0) && (x - 1 < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x - 1, y) == this.fillTargetColor))
          {
            xStack.push(String.valueOf(x - 1));
            yStack.push(String.valueOf(y));
          }

          if ((x + 1 >= 0) && (x + 1 < this.bitmap.getImageWidth()) && (y >= 0) && (y < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x + 1, y) == this.fillTargetColor))
          {
            xStack.push(String.valueOf(x + 1));
            yStack.push(String.valueOf(y));
          }

          if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y - 1 >= 0) && (y - 1 < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y - 1) == this.fillTargetColor))
          {
            xStack.push(String.valueOf(x));
            yStack.push(String.valueOf(y - 1));
          }

          if ((x >= 0) && (x < this.bitmap.getImageWidth()) && (y + 1 >= 0) && (y + 1 < this.bitmap.getImageHeight()) && (this.bitmap.getPixel(x, y + 1) == this.fillTargetColor))
          {
            xStack.push(String.valueOf(x));
            yStack.push(String.valueOf(y + 1));
          }
        }
      }
      catch (Exception e)
      {
        System.out.println(e);
      }
    }
  }

  /**
   * Reads grpopt.stt from the working directory: three grid colours (major, mid, minor), the zoom,
   * and 1 for a visible grid. A short or missing file keeps the values already applied and skips
   * the rest.
   */
  private void loadSettings() {
    try (DataInputStream in = new DataInputStream(new FileInputStream("grpopt.stt"))) {

      setGridColors(new Color(in.readInt()), new Color(in.readInt()), new Color(in.readInt()));

      // setZoom forces the grid on above zoom 2, so the saved grid flag is applied after it.
      setZoom(in.readInt());

      if (in.readInt() == 1) {
        setGridVisible(true);
      }
      else
        setGridVisible(false); 
      // setZoom leaves the view blank, so it is drawn again at the new zoom.
      setViewPosition(this.viewX, this.viewY);
    }
    catch (Exception e) {
    }
  }

  /**
   * Reads the cursor option from mopt.ini. A first int of 1, a missing file or a read error
   * selects the default cursor, and any other value selects the per-tool cursors.
   */
  private void loadMouseOptions() {
    try (DataInputStream in = new DataInputStream(new FileInputStream("mopt.ini"))) {

      if (in.readInt() == 1)
        this.useDefaultCursor = true;
      else
        this.useDefaultCursor = false; 
    }
    catch (Exception e) {
      this.useDefaultCursor = true;
    }
  }

  /**
   * Handles one drag event. It converts the pointer to a clamped cell, scrolls at the panel edges
   * and updates the label, then previews or applies the current tool.
   */
  final void handleMouseDrag(MouseEvent event)
  {
    if (this.viewMode == 1) {
      return;
    }
    if (this.startX < 0) return;
    this.endX = event.getX();
    this.endY = event.getY();

    // scroll when dragging at the panel edges
    if (this.endX >= getWidth() - 4) {
      setViewPosition(this.viewX + 5, this.viewY);
    }
    else if (this.endX < 0) {
      setViewPosition(this.viewX - 5, this.viewY);
    }
    if (this.endY >= getHeight() - 4) {
      setViewPosition(this.viewX, this.viewY + 5);
    }
    else if (this.endY < 0) {
      setViewPosition(this.viewX, this.viewY - 5);
    }

    // With zoom 4 and viewX 10, pixel 37 maps to 9 + 10 = 19. Pixel -3 maps to viewX, because Java
    // integer division truncates toward zero.
    this.endX = (this.endX / this.zoom + this.viewX);
    this.endY = (this.endY / this.zoom + this.viewY);

    if (this.endX >= this.imageWidth) {
      this.endX = (this.imageWidth - 1);
    }
    else if (this.endX < 0) {
      this.endX = 0;
    }
    if (this.endY >= this.imageHeight) {
      this.endY = (this.imageHeight - 1);
    }
    else if (this.endY < 0) {
      this.endY = 0;
    }
    this.coordinateLabel.setText(new StringBuilder().append("X:").append(String.valueOf(this.endX + 1)).append("  Y:").append(String.valueOf(this.endY + 1)).toString());

    // BUTTON3_MASK equals META_MASK. The exact match means a right drag with nothing else held
    // paints white in any tool.
    if (event.getModifiers() == InputEvent.BUTTON3_MASK)
    {
      this.bitmap.drawPixelRgb(this.endX, this.endY, Color.white.getRGB(), this.undoFile);

      highlightPixelWith(this.endX, this.endY, Color.white);
      return;
    }
    // Most tools only preview here and write on release. The pen and the right-button drag write
    // to the image on every event.
    switch (this.tool) {
    case 0:
      drawLinePreview();
      break;
    case 1:
    case 6:
      drawRectPreview();
      break;
    case 2:
      previewEllipse();
      break;
    // Only cells reported by drag events are written, each logged through drawPixelColor.
    case 3:
      this.bitmap.drawPixelColor(this.endX, this.endY, this.lineColor, this.undoFile);

      highlightPixel(this.endX, this.endY);
      break;
    case 4:
      repaintCanvas();
      drawSelectionRect(getGraphics());

      break;
    // Tools 30 to 33 drag the left, right, top or bottom edge of the selection. A move that would
    // reach or cross the opposite edge is ignored.
    case 31:
      if (this.endX <= this.selLeft) return;
      setSelection(this.selLeft, this.selTop, this.endX, this.selBottom);

      break;
    case 30:
      if (this.endX >= this.selRight) return;
      setSelection(this.endX, this.selTop, this.selRight, this.selBottom);

      break;
    case 32:
      if (this.endY >= this.selBottom) return;
      setSelection(this.selLeft, this.endY, this.selRight, this.selBottom);

      break;
    case 33:
      if (this.endY <= this.selTop) return;
      setSelection(this.selLeft, this.selTop, this.selRight, this.endY);

      break;
    // The float moves by the cell change since the last event, and both surfaces are redrawn with
    // it at its new place.
    case 19:
      this.floatX += this.endX - this.lastDragX;
      this.floatY += this.endY - this.lastDragY;

      this.lastDragX = this.endX; this.lastDragY = this.endY;
      repaintCanvas();
      Graphics g = getGraphics();
      Graphics panelGraphics = this.bitmap.getGraphics();
      this.bitmap.redrawImage();

      if (this.xorDrawing) {
        g.setXORMode(Color.white);
        panelGraphics.setXORMode(Color.white);
      }
      g.setColor(Color.blue);
      g.drawRect((this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom);

      g.drawImage(this.clipboard, (this.floatX - this.viewX) * this.zoom, (this.floatY - this.viewY) * this.zoom, this.clipboard.getWidth() * this.zoom, this.clipboard.getHeight() * this.zoom, this);

      panelGraphics.drawImage(this.clipboard, this.floatX, this.floatY, this);

      break;
    // The guide starts at the smaller drag coordinate and follows the current row (21) or column
    // (22). Its length counts both end cells.
    case 21:
      this.guideX = (this.startX < this.endX ? this.startX : this.endX);
      this.guideY = this.endY;
      this.guideLength = (Math.abs(this.startX - this.endX) + 1);

      drawHorizontalGuide(getGraphics());
      break;
    case 22:
      this.guideX = this.endX;
      this.guideY = (this.startY < this.endY ? this.startY : this.endY);
      this.guideLength = (Math.abs(this.startY - this.endY) + 1);

      drawVerticalGuide(getGraphics());
      break;
    // Stage 2 or below: the drag moves the end point. Stage 3: it moves the control point.
    case 29:
      if (this.bezierStage <= 2) {
        this.controlPoints[1] = new Point(this.endX, this.endY);
        this.bezierStage = 2;
      }
      else if (this.bezierStage == 3) {
        this.controlPoints[2] = new Point(this.endX, this.endY);
      }
      previewBezier();
      break;
    }
  }

  /**
   * Handles the end of a drag: converts the pointer to a clamped cell, then commits the current
   * tool's shape or selection. Most shape tools then clear startX, ending the drag.
   */
  final void handleMouseRelease(MouseEvent event)
  {
    if (this.viewMode == 1) {
      return;
    }
    if (this.startX < 0) return;
    this.endX = (event.getX() / this.zoom + this.viewX);
    this.endY = (event.getY() / this.zoom + this.viewY);

    if (this.endX >= this.imageWidth) {
      this.endX = (this.imageWidth - 1);
    }
    else if (this.endX < 0) {
      this.endX = 0;
    }
    if (this.endY >= this.imageHeight) {
      this.endY = (this.imageHeight - 1);
    }
    else if (this.endY < 0) {
      this.endY = 0;
    }

    this.coordinateLabel.setText(new StringBuilder().append("X:").append(String.valueOf(this.endX + 1)).append("  Y:").append(String.valueOf(this.endY + 1)).toString());

    // Any release drops the selection. Only the select and edge tools set it again below.
    this.hasSelection = false;

    // A right-button release ends here, before any tool commits its shape.
    if (event.getModifiers() == InputEvent.BUTTON3_MASK) { return;
    }
    switch (this.tool) {
    case 0:
      applyDashedLine();
      this.startY = (this.startX = -1);
      break;
    case 1:
      applyRectangle();
      this.startY = (this.startX = -1);
      break;
    case 2:
      applyEllipse();
      break;
    case 3:
      setViewPosition(this.viewX, this.viewY);
      break;
    // The two corners are put in order, so the selection bounds hold left <= right and top <=
    // bottom whatever the drag direction.
    case 4:
      if (this.startX < 0) return;
      if (this.startX < this.endX) {
        this.selLeft = this.startX;
        this.selRight = this.endX;
      }
      else {
        this.selLeft = this.endX;
        this.selRight = this.startX;
      }

      if (this.startY < this.endY) {
        this.selTop = this.startY;
        this.selBottom = this.endY;
      }
      else {
        this.selTop = this.endY;
        this.selBottom = this.startY;
      }

      this.hasSelection = true;

      this.snapshotTaken = false;
      this.pasteX = (this.pasteY = 0);
      break;
    case 6:
      fillRectangle();
      this.startY = (this.startX = -1);
      break;
    // Fixes the anchor at the released cell, returns to the tool used before, and shows the mirror
    // guides and label.
    case 18:
      this.dupAnchorX = this.endX;
      this.dupAnchorY = this.endY;
      this.bitmap.setAnchor(this.endX, this.endY);
      setTool(this.previousTool);
      this.dupAnchorSet = true;
      updateDupLabel();
      drawDupGuides(getGraphics());

      break;
    // Only a stage-3 curve is committed on release; a stage-2 line stays as a preview.
    case 29:
      if (this.bezierStage == 3) {
        applyBezier();
        this.bezierStage = 0;
      }
      break;
    case 31:
    case 30:
    case 32:
    case 33:
      this.hasSelection = true;

      this.snapshotTaken = false;
      this.pasteX = (this.pasteY = 0);
      break;
    }
  }

  /**
   * Tracks the pointer without a drag. It updates the coordinate label, moves the duplication
   * anchor under tool 18, and samples the pixel colour under tools 27 and 28.
   */
  final void handleMouseMove(MouseEvent event)
  {
    if (this.viewMode == 1) {
      return;
    }
    int x = event.getX() / this.zoom + this.viewX;
    int y = event.getY() / this.zoom + this.viewY;

    // Only the upper bounds are clamped, since move events come from inside the panel.
    if (x >= this.imageWidth) x = this.imageWidth - 1;
    if (y >= this.imageHeight) y = this.imageHeight - 1;
    this.coordinateLabel.setText(new StringBuilder().append("X:").append(String.valueOf(x + 1)).append("  Y:").append(String.valueOf(y + 1)).toString());

    if (this.tool == 18) {
      this.endX = (this.dupAnchorX = x);
      this.endY = (this.dupAnchorY = y);
      this.bitmap.setAnchor(this.endX, this.endY);
      repaintCanvas();
      drawDupGuides(getGraphics());
    } else if ((this.tool == 27) || (this.tool == 28)) {
      int rgb = this.bitmap.image.getRGB(x, y);
      Color color = new Color(rgb);
      this.colorPanel.setBackground(color);
      this.coordinateLabel.setText(new StringBuilder().append("RGB(").append(color.getRed()).append(", ").append(color.getGreen()).append(", ").append(color.getBlue()).append(")").toString());
    }
  }

  /**
   * Draws a dotted row of squares through the anchor row (mode 2), the anchor column (mode 1) or
   * both (mode 3) across the buffer area.
   */
  private void drawDupGuides(Graphics g)
  {
    int limitX = this.canvasImage.getWidth() - this.padX; int limitY = this.canvasImage.getHeight() - this.padY;
    int anchorColumn = this.dupAnchorX - this.viewX; int anchorRow = this.dupAnchorY - this.viewY;
    // XOR against gray means drawing the same guides twice removes them.
    g.setXORMode(Color.gray);
    g.setColor(Color.lightGray);

    if (this.dupMode == 2) {
      for (int x = 1; x < limitX; x += this.zoom) {
        g.fillRect(x, anchorRow * this.zoom + 1, this.handleSize, this.handleSize);
      }

    }
    else if (this.dupMode == 1) {
      for (int y = 1; y < limitY; y += this.zoom) {
        g.fillRect(anchorColumn * this.zoom + 1, y, this.handleSize, this.handleSize);
      }

    }
    else if (this.dupMode == 3) {
      for (int x = 1; x < limitX; x += this.zoom) {
        g.fillRect(x, anchorRow * this.zoom + 1, this.handleSize, this.handleSize);
      }

      for (int y = 1; y < limitY; y += this.zoom)
        g.fillRect(anchorColumn * this.zoom + 1, y, this.handleSize, this.handleSize);
    }
  }
}
