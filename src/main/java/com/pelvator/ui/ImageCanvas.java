/*
 * Zoomable, scrollable Swing view of a BufferedImage that the mouse listeners draw into and select
 * on. Its package fields hold the shared state: mode, zoom and offset map view pixels to image
 * pixels, the press and drag points and the rect and sel boxes carry the current gesture, and
 * scaleX/scaleY map image pixels onto an optional preview thumbnail. paint draws the image, a
 * pixel grid at high zoom and the XOR selection box, while rotateImage and posterizeImage replace
 * or rewrite the image and repaint. image must be set before setPreview, drawing or the edits run.
 */
package com.pelvator.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import com.a.a.board.GraphPanel;

public final class ImageCanvas extends JPanel
{
  /**
   * Mode codes that setMode, updateCursor and both mouse listeners switch on; the canvas starts in
   * MOVE.
   */
  static final int LINES = 0;
  static final int RECTANGLE = 1;
  static final int ELLIPSE = 2;
  static final int PEN = 3;
  static final int SELECT = 4;
  static final int HAND = 5;
  static final int RECT_FILLED = 6;
  static final int MOVE = 9;
  static final int FILL = 10;
  static final int SELECT2 = 19;
  static final int STRETCHH = 21;
  static final int STRETCHV = 22;
  static final int REPLCOL = 27;
  static final int PICKCOL = 28;
  static final int MOVELEFT = 30;
  static final int MOVERIGHT = 31;
  static final int MOVEUP = 32;
  static final int MOVEDOWN = 33;

  // Imatges
  BufferedImage image = null;
  /**
   * Copy of image taken by posterizeImage before it rewrites the pixels.
   */
  BufferedImage originalImage = null;
  GraphPanel preview;
  JPanel colorPreview;

  // Cursor
  private Cursor cursor = new Cursor(Cursor.DEFAULT_CURSOR);
  
  // Variables globals
  int mode;
  /**
   * Offsets are the image pixel shown at the view's top-left, and zoom is whole view pixels per
   * image pixel, so view x = (imageX - offsetX) * zoom.
   */
  int offsetX = 0;
  int offsetY = 0;
  int zoom = 1;
  Color drawColor = Color.black;
  /**
   * Gesture points in image coordinates: the press start and the latest clamped drag position.
   */
  int pressX;
  int pressY;
  int dragX;
  int dragY;

  /**
   * Normalized box of the shape being dragged; for selections rectW and rectH are the inclusive
   * sizes.
   */
  int rectX;
  int rectY;
  int rectW;
  int rectH;

  int selMinX;
  int selMinY;
  int selMaxX;
  int selMaxY;

  /**
   * Posterize step, grown by 25 after each call; strokeWidth is the pen dot size in image pixels.
   */
  private int quantStep = 50;
  private int strokeWidth = 1;

  boolean selectionActive = false;

  // Escales
  double scaleX;
  double scaleY;

  public ImageCanvas()
  {
    try
    {
      setBackground(new Color(0x3060ff));
      
      mode = MOVE;

      addMouseListener(new CanvasMouseListener(this));
      
      addMouseMotionListener(new CanvasMouseMotionListener(this));
    }
    catch(Exception e)
    {
    }
  }
  
  @Override
  public final void paint(Graphics g)
  {
    g.setColor(Color.black);
    g.fillRect(0, 0, getWidth(), getHeight());

    if(image != null)
    {
      // Drawing at minus the scaled offset scrolls the image; e.g. offsetX 10 at zoom 3 puts the
      // image's left edge at x -30.
      g.drawImage(image, -offsetX * zoom, -offsetY * zoom, image.getWidth() *
               zoom, image.getHeight() * zoom, this);

      // At zoom 3 or more a gray grid outlines each image pixel up to the image's visible right
      // and bottom edges, clamped to the component; width 100, offsetX 10, zoom 3 gives xx 270.
      if(zoom>=3)
      {
        int xx, yy;
        g.setColor(Color.gray);

        xx = (image.getWidth()-offsetX) * zoom;
        yy = (image.getHeight()-offsetY) * zoom;

        if(xx>getWidth())
          xx = getWidth();
        if(yy>getHeight())
          yy = getHeight();

        for(int i=0; i<xx; i+=zoom)
          g.drawLine(i, 0, i, yy);

        for(int j=0 ; j<yy ; j+=zoom)
          g.drawLine(0, j, xx, j);

      }

      
      if(selectionActive)
        drawSelectionRect(g);

    }
  }
  
  private void updateCursor()
  {
    Image img;

    // Each drawing mode loads a pointer image from the classpath with its hotspot at the top-left;
    // HAND and SELECT2 use the move cursor, and the edge modes fall to the default cursor.
    switch(this.mode)
    {
      case LINES:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/linepointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case RECTANGLE:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/rectpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case HAND:
        cursor = new Cursor(Cursor.MOVE_CURSOR);
        break;
      case RECT_FILLED:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/rectfillpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case MOVE:
        cursor = new Cursor(Cursor.DEFAULT_CURSOR);
        break;
      case FILL:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/fillpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case SELECT2:
        cursor = new Cursor(Cursor.MOVE_CURSOR);
        break;
      case SELECT:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/selectpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case ELLIPSE:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/circlepointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case PEN:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/penpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case REPLCOL:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/replclpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case STRETCHH:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/scalehpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case STRETCHV:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/scalevpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      case PICKCOL:
        img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/pickclpointer.gif"));
        cursor = getToolkit().createCustomCursor (img , new Point(0, 0), "fill");
        break;
      default:
        cursor = new Cursor(Cursor.DEFAULT_CURSOR);
        break;
    }
    
    setCursor(cursor);
  }
  
  /**
   * Use this rather than assigning mode so the cursor changes with it.
   */
  public final void setMode(int mode)
  {
    this.mode = mode;

    updateCursor();
  }

  public final void setZoom(int value)
  {
    zoom = value;

    repaint();
  }

  /**
   * Paints a strokeWidth square at (x,y) in the image, then a same-sized square at the scaled spot
   * in the preview when one is set.
   */
  final void drawPoint(int x, int y)
  {
    Graphics g;

    // Imatge original
    g = image.getGraphics();
    g.setColor(drawColor);
    g.fillRect(x, y, strokeWidth, strokeWidth);

    repaint();

    // Imatge preview
    if(preview != null)
    {
      g = preview.getImage().getGraphics();
      g.setColor(drawColor);
      g.fillRect((int) (x * scaleX), (int) (y * scaleY), strokeWidth, strokeWidth);
      g.dispose();

      preview.repaint();
    }
  }

  public final void setOffset(int x, int y)
  {
    // Negative offsets become 0; no upper limit is applied here.
    offsetX = x < 0 ? 0 : x;
    offsetY = y < 0 ? 0 : y;

    repaint();
  }

  public final int getImageWidth()
  {
    return (image == null ? 0 : image.getWidth());
  }
  
  public final int getImageHeight()
  {
    return (image == null ? 0 : image.getHeight());
  }

  /**
   * Builds a new TYPE_INT_RGB image, swapping width and height for 90 and 270. With w 4, pixel
   * (3,0) goes to (0,0) at 90, turning the image counterclockwise, while 270 turns it clockwise.
   * Any other angle leaves newImg null, so image becomes null.
   */
  final void rotateImage(int degrees)
  {
     BufferedImage newImg = null;
     int w = image.getWidth();
     int h = image.getHeight();
     int x, y;

     switch(degrees)
     {
        case 90:
        {
          newImg = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);

          for(x=0 ; x<w ; x++)
            for(y=0 ; y<h ; y++)
              newImg.setRGB(y, w-x-1, image.getRGB(x, y));

          break;
        }
        case 180:
        {
          newImg = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
          for(x=0 ; x<w ; x++)
            for(y=0 ; y<h ; y++)
              newImg.setRGB(w-x-1, h-y-1, image.getRGB(x, y));
          break;
        }
        case 270:
        {
          newImg = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);

          for(x=0 ; x<w ; x++)
            for(y=0 ; y<h ; y++)
              newImg.setRGB(h-y-1, x, image.getRGB(x, y));
   
          break;
        }
     }

     image = null;
     image = newImg;

     repaint();
  }

  public final void posterizeImage()
  {
    int w = image.getWidth();
    int h = image.getHeight();
    int x, y;
    Color c, c2;
    int red, green, blue;

    originalImage = null;
    originalImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    originalImage.getGraphics().drawImage(image, 0, 0, this);

    for(x=0 ; x<w ; x++)
    {
      for(y=0 ; y<h ; y++)
      {
        c = new Color(image.getRGB(x, y));
        // Integer division then multiplication floors each channel to a multiple of the step: red
        // 137 at step 50 becomes 100, and the next call at step 75 turns that 100 into 75.
        red = (c.getRed()/quantStep);
        green = (c.getGreen()/quantStep);
        blue = (c.getBlue()/quantStep);

        red = red*quantStep;
        green = green*quantStep;
        blue = blue*quantStep;
        c2 = new Color(red, green, blue);
        image.setRGB(x, y, c2.getRGB());
      }
    }

    repaint();

    // Each call posterizes more coarsely; after nine calls the step is 275, so the next call turns
    // every channel to 0.
    quantStep += 25;
  }

  /**
   * Ratios are preview size over image size, e.g. image width 400 and preview width 100 give
   * scaleX 0.25; image must already be set.
   */
  public final void setPreview(GraphPanel preview)
  {
    this.preview = preview;

    // Calculem les escales
    scaleX = (double) preview.getImage().getWidth()/image.getWidth();
    scaleY = (double) preview.getImage().getHeight()/image.getHeight();

  }

  /**
   * Paints onto the component's current Graphics outside the paint cycle for immediate feedback
   * during drags; the next paint draws the same box again because selectionActive is set.
   */
  public final void redrawWithSelection()
  {
    Graphics g = getGraphics();

    g.drawImage(image, -offsetX * zoom, -offsetY * zoom, image.getWidth() *
               zoom, image.getHeight() * zoom, this);

    drawSelectionRect(g);
  }

  private void drawSelectionRect(Graphics g)
  {
    Graphics2D g2d;
    BasicStroke bs;
    float[] dash;

    g2d = (Graphics2D) g;
    // XOR with white keeps the dashed box visible over any pixel color, and drawing it twice in
    // the same place restores the pixels.
    g2d.setXORMode(Color.white);

    // Definim el traç
    dash = new float[1];
    dash[0] = (float) 2.5;
    bs = new BasicStroke(1.0F,
               BasicStroke.CAP_BUTT,
               BasicStroke.JOIN_MITER,
               3.0F,
               dash,
               1.0F);
    g2d.setStroke(bs);
    g2d.setColor(Color.black);

    // Dibuixem el selector
    g2d.drawRect((selMinX-offsetX) * zoom, (selMinY-offsetY) * zoom, 
           rectW * zoom, rectH * zoom);

    g2d.dispose();

    selectionActive = true;
  }
}
