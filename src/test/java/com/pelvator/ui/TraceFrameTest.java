/*
 * Drives a TraceFrame end to end through its toolbar buttons, first-menu items and modal dialogs.
 * Each test checks the scan in the right pane (f.graph.image) and the graph in the left pane
 * (f.graphModel). Helpers build two 40x20 test images, put them straight into the panes, and
 * replay mouse strokes and dialog clicks on the event thread through Gui. Actions that open a
 * modal dialog are started with Gui.later, so the test thread can answer the dialog and then await
 * the returned future.
 */
package com.pelvator.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.a.a.swingui.ColorPaletteWindow;
import com.a.a.swingui.FileBrowserList;
import com.a.a.swingui.FileChooserDialog;
import com.a.a.swingui.FileChooserDialog2;
import com.a.a.swingui.GridSizeDialog;

import testutil.Gui;

class TraceFrameTest {

    /**
     * Opaque ARGB values; getRGB on the TYPE_INT_RGB images used here reports alpha 0xff, so these
     * compare equal to pixels that are read back.
     */
    private static final int RED = 0xffff0000, BLUE = 0xff0000ff, WHITE = 0xffffffff, GREEN = 0xff00ff00;

    /**
     * A fresh folder for each test: the open and save tests write here, and the type-mismatch test
     * expects it to stay empty.
     */
    @TempDir
    File dir;

    @AfterEach
    void close() throws Exception {
        // closeAll traps System.exit before disposing, so if disposing the frame makes it exit,
        // the recorded status keeps the JVM and the later tests running.
        Gui.closeAll();
    }

    private static TraceFrame frame() throws Exception {
        // Built on the event thread, as Swing requires of its components.
        return Gui.edt(TraceFrame::new);
    }

    /** 40x20: red top-left quarter, blue bottom-right quarter, white elsewhere. */
    private static BufferedImage quarters() {
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                // Worked example: (19,9) is red, (20,9) and (19,10) are white, and (20,10) is
                // blue; the pane tests probe points well inside a quarter, so scaling or JPEG loss
                // at the borders does not matter.
                img.setRGB(x, y, x < 20 && y < 10 ? RED : x >= 20 && y >= 10 ? BLUE : WHITE);
            }
        }
        return img;
    }

    /** 40x20 with a different colour in every pixel. */
    private static BufferedImage distinct() {
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                // Multiplication binds tighter than <<, and << tighter than |, so red is x*5 (0 to
                // 195), green is y*10 (0 to 190) and blue is 0; for example (1,2) gives red 5,
                // green 20. Every pixel differs, so crops and rotations can be checked pixel by
                // pixel.
                img.setRGB(x, y, x * 5 << 16 | y * 10 << 8);
            }
        }
        return img;
    }

    /** Puts a scan in the right pane, as Open Source leaves it. */
    private static void scan(TraceFrame f, BufferedImage img) throws Exception {
        Gui.run(() -> {
            // The image is set directly, so updateScrollBars must follow to make the scroll maxima
            // match the new size, as the open and rotate tests check.
            f.graph.image = img;
            f.updateScrollBars();
        });
    }

    /** Puts a blank white graph in the left pane, as Graph Size leaves it. */
    private static void graph(TraceFrame f, int w, int h) throws Exception {
        Gui.run(() -> {
            BufferedImage g = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            g.getGraphics().fillRect(0, 0, w, h);
            f.graphModel.setImage(g);
            // After setPreview, the drawing and trace tests expect what is done on the scan to
            // reach graphModel's image, scaled to its size.
            f.graph.setPreview(f.graphModel);
        });
    }

    /** The toolbar button showing the image of that name. */
    private static AbstractButton button(TraceFrame f, String icon) throws Exception {
        // A button is found by the file its icon came from: the ImageIcon description must end in
        // "/" plus that name. String.valueOf turns a null description into "null" instead of
        // throwing. With no match this returns null, and press then fails with a
        // NullPointerException.
        return Gui.edt(() -> Gui.find(f.getContentPane(), AbstractButton.class, b -> b.getIcon() instanceof ImageIcon
                && String.valueOf(((ImageIcon) b.getIcon()).getDescription()).endsWith("/" + icon)));
    }

    private static void press(TraceFrame f, String icon) throws Exception {
        AbstractButton b = button(f, icon);
        // doClick runs the action synchronously inside Gui.run, so results can be asserted as soon
        // as press returns; only actions that open no modal dialog may use it.
        Gui.run(b::doClick);
    }

    private static CompletableFuture<Void> menu(TraceFrame f, String text) throws Exception {
        JMenuItem item = Gui.edt(() -> {
            // Only the first menu is searched; getItem returns null for separators, hence the null
            // check.
            for (int i = 0; i < f.getJMenuBar().getMenu(0).getItemCount(); i++) {
                JMenuItem m = f.getJMenuBar().getMenu(0).getItem(i);
                if (m != null && text.equals(m.getText())) {
                    return m;
                }
            }
            return null;
        });
        // This is not awaited because the item opens a modal dialog. If no item matched, item is
        // null and the method reference throws a NullPointerException here at once rather than
        // timing out.
        return Gui.later(item::doClick);
    }

    /** Press at the first point, drag through the others, release at the last. */
    private static void stroke(TraceFrame f, int... xy) throws Exception {
        // Events go straight to the canvas, using button 1. At zoom 1, the tests treat these
        // coordinates as scan pixels. A single point, as in stroke(f, 4, 3), gives a press and a
        // release at the same spot with no drag.
        ImageCanvas c = f.graph;
        Gui.dispatch(c, Gui.mouse(c, MouseEvent.MOUSE_PRESSED, xy[0], xy[1], 1));
        for (int i = 2; i < xy.length; i += 2) {
            Gui.dispatch(c, Gui.mouse(c, MouseEvent.MOUSE_DRAGGED, xy[i], xy[i + 1], 1));
        }
        Gui.dispatch(c, Gui.mouse(c, MouseEvent.MOUSE_RELEASED, xy[xy.length - 2], xy[xy.length - 1], 1));
    }

    private static void assertImage(BufferedImage expected, BufferedImage actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        for (int x = 0; x < expected.getWidth(); x++) {
            for (int y = 0; y < expected.getHeight(); y++) {
                assertEquals(expected.getRGB(x, y), actual.getRGB(x, y), x + "," + y);
            }
        }
    }

    /** In the open dialog: "..." then the folder typed and Refresh, a click on the file, OK. */
    private static void open(String title, File file) throws Exception {
        FileChooserDialog d = Gui.window(FileChooserDialog.class);
        assertEquals(title, d.getTitle());
        // Gui.click only queues the click, so each flush lets the "..." and Refresh handlers
        // finish before the next lookup. The folder goes into the first visible text field.
        Gui.click(d, "...");
        Gui.flush();
        Gui.run(() -> Gui.find(d, JTextField.class, JTextField::isVisible).setText(file.getParent()));
        Gui.click(d, "Refresh");
        Gui.flush();
        FileBrowserList files = Gui.edt(() -> Gui.find(d, FileBrowserList.class, x -> true));
        Gui.pick(files, file.getName(), 1);
        Gui.click(d, "OK");
    }

    /** In the save dialog: choose the drive, double-click down to the folder, type the name, OK. */
    private static FileChooserDialog2 save(String title, File folder, String name, int type) throws Exception {
        FileChooserDialog2 d = Gui.window(FileChooserDialog2.class);
        assertEquals(title, d.getTitle());
        List<JComboBox> combos = Gui.edt(() -> Gui.all(d, JComboBox.class));
        // The first combo is the drive and is set to the root "/"; this suits a Unix-style temp
        // path.
        Gui.run(() -> combos.get(0).setSelectedItem("/"));
        FileBrowserList list = Gui.edt(() -> Gui.find(d, FileBrowserList.class, x -> true));
        // Iterating a Path yields its name elements without the root; for example /tmp/junit1
        // gives "tmp" then "junit1". Each is double-clicked to go down one level.
        for (Path part : folder.toPath()) {
            Gui.pick(list, part.toString(), 2);
        }
        Gui.run(() -> {
            // The second combo is the file type: index 0 gives the BMP the save tests read back,
            // and index 1 brings up the unsupported-format prompt.
            combos.get(1).setSelectedIndex(type);
            Gui.find(d, JTextField.class, x -> true).setText(name);
        });
        Gui.click(d, "OK");
        return d;
    }

    @Test
    void openSourceLoadsTheChosenJpegIntoTheRightPane() throws Exception {
        TraceFrame f = frame();
        File jpg = new File(dir, "scan.jpg");
        // JPEG is lossy, so the red quarter is checked with thresholds rather than against RED.
        ImageIO.write(quarters(), "jpg", jpg);
        CompletableFuture<Void> done = menu(f, "Open Source");
        open("Open Source", jpg);
        Gui.await(done);
        assertEquals(40, f.graph.getImageWidth());
        assertEquals(20, f.graph.getImageHeight());
        Color c = new Color(f.graph.image.getRGB(5, 5));
        assertTrue(c.getRed() > 200 && c.getGreen() < 60 && c.getBlue() < 60, c.toString());
        // The horizontal scroll maximum equals the scan width, 40.
        assertEquals(40, f.hScrollBar.getMaximum());
        // Cancel, with a graph open, drops the scan and throws nothing.
        graph(f, 20, 10);
        done = menu(f, "Open Source");
        Gui.click(Gui.window(FileChooserDialog.class), "Cancel");
        Gui.await(done);
        assertEquals(0, f.hScrollBar.getMaximum());
    }

    @Test
    void graphSizeMakesAWhiteGraphWhoseCardsFollowTheScan() throws Exception {
        TraceFrame f = frame();
        scan(f, quarters());
        // Graph Size is found by its text, not its icon; its dialog is modal, so the click goes
        // through Gui.later.
        CompletableFuture<Void> done = Gui.later(() -> Gui.find(f.getContentPane(), AbstractButton.class,
                b -> "Graph Size".equals(b.getText())).doClick());
        GridSizeDialog d = Gui.window(GridSizeDialog.class);
        List<JTextField> fields = Gui.edt(() -> Gui.all(d, JTextField.class));
        // The width field starts at the scan width, 40.
        assertEquals("40", Gui.edt(() -> fields.get(0).getText()));
        Gui.run(() -> {
            fields.get(0).setText("10");
            // setText alone does not update the height, because the dialog reacts when the field
            // loses focus, so its focus listeners are called by hand. Worked example: a width of
            // 10 at the scan's 40:20 ratio gives a height of 5.
            for (FocusListener l : fields.get(0).getFocusListeners()) {
                l.focusLost(new FocusEvent(fields.get(0), FocusEvent.FOCUS_LOST));
            }
        });
        assertEquals("5", Gui.edt(() -> fields.get(1).getText()));
        Gui.click(d, "OK");
        Gui.await(done);
        BufferedImage blank = new BufferedImage(10, 5, BufferedImage.TYPE_INT_RGB);
        blank.getGraphics().fillRect(0, 0, 10, 5);
        assertImage(blank, f.graphModel.getImage());
        // scaleX is the graph width over the scan width: 10/40 = 0.25.
        assertEquals(0.25, f.graph.scaleX);
    }

    @Test
    void openTargetLoadsTheGraphAndScalesTheScanToIt() throws Exception {
        TraceFrame f = frame();
        scan(f, quarters());
        // BMP reads back exactly; at 20x10 the graph is half the scan.
        BufferedImage bmp = distinct().getSubimage(0, 0, 20, 10);
        File file = new File(dir, "graph.bmp");
        ImageIO.write(bmp, "bmp", file);
        CompletableFuture<Void> done = menu(f, "Open Target");
        open("Open Target", file);
        Gui.await(done);
        assertImage(bmp, f.graphModel.getImage());
        assertEquals(20, f.graph.getImageWidth());
        assertEquals(10, f.graph.getImageHeight());
        // The scan is scaled down to the graph's 20x10, so (2,2) comes from about scan (4,4), in
        // the red quarter, and (17,8) from about (34,16), in the blue one. scaleX becomes 20/20 =
        // 1.0.
        assertEquals(RED, f.graph.image.getRGB(2, 2));
        assertEquals(BLUE, f.graph.image.getRGB(17, 8));
        assertEquals(1.0, f.graph.scaleX);
    }

    @Test
    void reduceColorPosterizesCoarserAtEachClick() throws Exception {
        TraceFrame f = frame();
        BufferedImage img = new BufferedImage(3, 3, BufferedImage.TYPE_INT_RGB);
        img.setRGB(1, 1, new Color(137, 80, 220).getRGB());
        scan(f, img);
        press(f, "reducecl.jpg");
        // The expected values are the first colour rounded down to multiples of 50 (137 to 100, 80
        // to 50, 220 to 200). The second values are that result rounded down to multiples of 75
        // (100 to 75, 50 to 0, 200 to 150).
        assertEquals(new Color(100, 50, 200).getRGB(), f.graph.image.getRGB(1, 1));
        press(f, "reducecl.jpg");
        assertEquals(new Color(75, 0, 150).getRGB(), f.graph.image.getRGB(1, 1));
    }

    @Test
    void undoBringsBackTheScanBeforeTheLastReduceColor() throws Exception {
        TraceFrame f = frame();
        scan(f, distinct());
        press(f, "reducecl.jpg");
        press(f, "undo.jpg");
        // Undo must give back every pixel, compared with a freshly built distinct() image.
        assertImage(distinct(), f.graph.image);
    }

    @Test
    void pickColorTakesTheScanColourUnderThePointerUntilClicked() throws Exception {
        TraceFrame f = frame();
        scan(f, quarters());
        press(f, "pickcolor.jpg");
        ImageCanvas c = f.graph;
        // Moving over (30,15), which is in the blue quarter at zoom 1, updates colorPanel while
        // the pointer moves.
        Gui.dispatch(c, Gui.mouse(c, MouseEvent.MOUSE_MOVED, 30, 15, 0));
        assertEquals(BLUE, f.colorPanel.getBackground().getRGB());
        // The press fixes the colour, so the later move over the red quarter at (5,5) leaves it
        // blue.
        Gui.dispatch(c, Gui.mouse(c, MouseEvent.MOUSE_PRESSED, 30, 15, 1),
                Gui.mouse(c, MouseEvent.MOUSE_MOVED, 5, 5, 0));
        assertEquals(BLUE, f.colorPanel.getBackground().getRGB());
    }

    @Test
    void outputColorButtonOpensThePaletteWhoseClickSetsThePaintColour() throws Exception {
        TraceFrame f = frame();
        Gui.run(f.outputColorButton::doClick);
        ColorPaletteWindow p = Gui.window(ColorPaletteWindow.class);
        JPanel cells = Gui.edt(() -> Gui.find(p.getContentPane(), JPanel.class,
                x -> x.getClass().getSimpleName().equals("PaletteCanvas")));
        // the starter palette is black, white, red, ... in one row of 20-pixel cells
        Gui.dispatch(cells, Gui.mouse(cells, MouseEvent.MOUSE_MOVED, 45, 10, 0),
                Gui.mouse(cells, MouseEvent.MOUSE_PRESSED, 45, 10, 1));
        // x 45 falls in the third 20-pixel cell (40 to 59), which is red. The choice sets both the
        // button background and the canvas drawColor, and closes the palette.
        assertEquals(RED, f.outputColorButton.getBackground().getRGB());
        assertEquals(RED, f.graph.drawColor.getRGB());
        assertFalse(p.isShowing());
    }

    @Test
    void traceColorPaintsTheGraphCellsWhoseScanPixelsHoldThePickedColour() throws Exception {
        TraceFrame f = frame();
        scan(f, quarters());
        graph(f, 20, 10);
        Gui.run(() -> {
            // Trace colour is set up by writing colorPanel, the colour to find, and the output
            // button's background, the colour to paint, directly.
            f.colorPanel.setBackground(new Color(BLUE));
            f.outputColorButton.setBackground(new Color(GREEN));
        });
        press(f, "tracecolor.jpg");
        BufferedImage g = f.graphModel.getImage();
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                // The graph is half the scan, so graph cell (x,y) covers scan (2x,2y); only cells
                // with x >= 10 and y >= 5 fall in the blue quarter and turn green.
                assertEquals(x >= 10 && y >= 5 ? GREEN : WHITE, g.getRGB(x, y), x + "," + y);
            }
        }
    }

    @Test
    void penLineAndRectangleDrawOnTheScanAndScaledOnTheGraph() throws Exception {
        TraceFrame f = frame();
        BufferedImage white = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        white.getGraphics().fillRect(0, 0, 40, 20);
        scan(f, white);
        graph(f, 20, 10);
        Gui.run(() -> f.outputColorButton.setBackground(new Color(RED)));
        // These are captured before drawing: the asserts show that the tools paint into these same
        // image objects.
        BufferedImage s = f.graph.image, g = f.graphModel.getImage();
        press(f, "pen.jpg");
        stroke(f, 10, 6, 14, 6);
        assertEquals(RED, s.getRGB(10, 6));
        assertEquals(RED, s.getRGB(14, 6));
        // Pen points (10,6) and (14,6) land at half coordinates on the graph, (5,3) and (7,3).
        assertEquals(RED, g.getRGB(5, 3));
        assertEquals(RED, g.getRGB(7, 3));
        press(f, "line.jpg");
        stroke(f, 0, 0, 30, 0);
        assertEquals(RED, s.getRGB(30, 0));
        assertEquals(RED, g.getRGB(15, 0));
        // The line ends at scan x 30, which is graph x 15, so graph x 16 stays white.
        assertEquals(WHITE, g.getRGB(16, 0));
        press(f, "trcrect.jpg");
        stroke(f, 2, 4, 22, 14);
        assertEquals(RED, s.getRGB(22, 14));
        // The rectangle is an outline, so its centre stays white. Corners (2,4) and (22,14) map to
        // graph (1,2) and (11,7), and the graph's inner (6,4) stays white.
        assertEquals(WHITE, s.getRGB(12, 9));
        assertEquals(RED, g.getRGB(1, 2));
        assertEquals(RED, g.getRGB(11, 7));
        assertEquals(WHITE, g.getRGB(6, 4));
    }

    @Test
    void selectThenEdgeButtonsThenFilterCropsTheScanToTheSelection() throws Exception {
        TraceFrame f = frame();
        scan(f, distinct());
        press(f, "igsel.jpg");
        stroke(f, 5, 2, 30, 15);
        // Each edge button moves one side of the selection to the coordinate where the drag ends;
        // the drag start is always 0 here.
        press(f, "editselleft.jpg");
        stroke(f, 0, 0, 8, 0);
        press(f, "editselright.jpg");
        stroke(f, 0, 0, 25, 0);
        press(f, "editselup.jpg");
        stroke(f, 0, 0, 0, 4);
        press(f, "editseldown.jpg");
        stroke(f, 0, 0, 0, 12);
        press(f, "cut.jpg");
        // Edges are inclusive: left 8 to right 25 is 18 wide, and top 4 to bottom 12 is 9 high.
        // The cut replaces the scan with that region.
        assertImage(distinct().getSubimage(8, 4, 18, 9), f.graph.image);
    }

    @Test
    void afterFilterAPenDotLandsOnTheGraphAtTheCroppedScanScale() throws Exception {
        TraceFrame f = frame();
        scan(f, quarters());
        graph(f, 20, 10);
        press(f, "igsel.jpg");
        // The selection (5,2) to (14,6) crops the scan to 10x5, so the 20x10 graph becomes twice
        // its scale.
        stroke(f, 5, 2, 14, 6);
        press(f, "cut.jpg");
        press(f, "pen.jpg");
        stroke(f, 4, 3);
        // No output colour was set, so the pen paints black; scan (4,3) times 2 gives graph (8,6).
        assertEquals(Color.black.getRGB(), f.graphModel.getImage().getRGB(8, 6));
    }

    @Test
    void anEdgeIsNotDraggedOverTheOppositeEdge() throws Exception {
        TraceFrame f = frame();
        scan(f, distinct());
        press(f, "igsel.jpg");
        stroke(f, 5, 2, 30, 15);
        press(f, "editselleft.jpg");
        stroke(f, 0, 0, 35, 0);
        press(f, "editseldown.jpg");
        stroke(f, 0, 0, 0, 1);
        press(f, "cut.jpg");
        // 35 lies past the right edge at 30, and 1 lies above the top edge at 2, so both moves are
        // refused. The cut keeps the first selection: x 5 to 30 and y 2 to 15, 26x14.
        assertImage(distinct().getSubimage(5, 2, 26, 14), f.graph.image);
    }

    @Test
    void zoomInAndOutScaleTheScanOnScreenWithinOneToTen() throws Exception {
        TraceFrame f = frame();
        scan(f, quarters());
        BufferedImage shot = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        press(f, "z2.jpg");
        Gui.run(() -> f.graph.paint(shot.getGraphics()));
        // At zoom 2, screen (30,5) shows scan (15,2), which is red; back at zoom 1 it shows scan
        // (30,5), which is white.
        assertEquals(RED, shot.getRGB(30, 5));
        press(f, "z1.jpg");
        Gui.run(() -> f.graph.paint(shot.getGraphics()));
        assertEquals(WHITE, shot.getRGB(30, 5));
        press(f, "z1.jpg");
        // Zooming out again at 1 stays at 1, and twelve zoom-ins stop at 10.
        assertEquals(1, f.graph.zoom);
        for (int i = 0; i < 12; i++) {
            press(f, "z2.jpg");
        }
        assertEquals(10, f.graph.zoom);
    }

    @Test
    void rotateTurnsTheScanBy90By180AndBy270() throws Exception {
        TraceFrame f = frame();
        BufferedImage d = distinct();
        scan(f, d);
        press(f, "rt_90.jpg");
        assertEquals(20, f.graph.getImageWidth());
        assertEquals(20, f.hScrollBar.getMaximum());
        // 90 maps (x,y) to (y, 39-x): (1,2) goes to (2,38), and the top-right corner (39,0) goes
        // to (0,0). The width and horizontal range become the old height, 20.
        assertEquals(d.getRGB(1, 2), f.graph.image.getRGB(2, 38));
        assertEquals(d.getRGB(39, 0), f.graph.image.getRGB(0, 0));
        scan(f, d);
        press(f, "rt_180.jpg");
        // Each rotation starts again from the unrotated scan; 180 maps (x,y) to (39-x, 19-y), so
        // (1,2) goes to (38,17).
        assertEquals(d.getRGB(1, 2), f.graph.image.getRGB(38, 17));
        scan(f, d);
        press(f, "rt_270.jpg");
        assertEquals(40, f.vScrollBar.getMaximum());
        // 270 maps (x,y) to (19-y, x), so (1,2) goes to (17,1), and the vertical range becomes the
        // old width, 40.
        assertEquals(d.getRGB(1, 2), f.graph.image.getRGB(17, 1));
    }

    @Test
    void saveSourceWritesTheScanAsABmpThatReadsBackEqual() throws Exception {
        TraceFrame f = frame();
        scan(f, distinct());
        CompletableFuture<Void> done = menu(f, "Save Source");
        save("Save Source", dir, "scan", 0);
        Gui.await(done);
        // The save appends an upper-case .BMP extension to the typed name.
        assertImage(distinct(), ImageIO.read(new File(dir, "scan.BMP")));
    }

    @Test
    void saveTargetWritesTheGraphAsABmpThatReadsBackEqual() throws Exception {
        TraceFrame f = frame();
        scan(f, quarters());
        Gui.run(() -> f.graphModel.setImage(distinct()));
        CompletableFuture<Void> done = menu(f, "Save Target");
        // The Save Target item opens a dialog titled Save Graph.
        save("Save Graph", dir, "graph", 0);
        Gui.await(done);
        assertImage(distinct(), ImageIO.read(new File(dir, "graph.BMP")));
    }

    @Test
    void saveSourceAndSaveTargetIntoAMissingFolderShowTheError() throws Exception {
        TraceFrame f = frame();
        scan(f, distinct());
        Gui.run(() -> f.graphModel.setImage(distinct()));
        for (String[] job : new String[][] {{"Save Source", "Save Source"}, {"Save Target", "Save Graph"}}) {
            CompletableFuture<Void> done = menu(f, job[0]);
            // "gone" does not exist in the temp folder, so the write fails. The error pane must be
            // answered before the menu action can complete.
            save(job[1], dir, "gone/scan", 0);
            assertTrue(Gui.answer("OK").startsWith("ERROR: "), job[0]);
            Gui.await(done);
        }
    }

    @Test
    void savingAsAnotherTypeShowsTheMessageAndWritesNothing() throws Exception {
        TraceFrame f = frame();
        scan(f, distinct());
        CompletableFuture<Void> done = menu(f, "Save Source");
        FileChooserDialog2 d = save("Save Source", dir, "scan", 1);
        JComboBox<?> type = Gui.edt(() -> Gui.all(d, JComboBox.class).get(1));
        // A positive height shows the type combo was laid out.
        assertTrue(type.getHeight() > 0);
        Window yesNo = Gui.window("Yes No");
        assertTrue(Gui.edt(() -> Gui.find(yesNo, JLabel.class,
                l -> "Image Format does not support".equals(l.getText())) != null));
        Gui.click((Container) yesNo, "Yes");
        Gui.await(done);
        assertEquals(0, dir.list().length);
    }

    @Test
    void exitEndsTheProgram() throws Exception {
        TraceFrame f = frame();
        // Exit calls System.exit on the event thread, and trapExit records the status. The future
        // completes either normally or with the trap's SecurityException, so the test waits only
        // for isDone.
        Gui.trapExit();
        CompletableFuture<Void> done = menu(f, "Exit");
        Gui.waitFor(() -> done.isDone());
        assertEquals(0, Gui.exitStatus);
    }
}
