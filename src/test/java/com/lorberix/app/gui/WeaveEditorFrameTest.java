/*
 * Drives a real WeaveEditorFrame the way a user would and checks the result in its canvas image,
 * its thumbnail list, its painted screen and the files on disk. Before each test, a 4 x 3 weave
 * with a distinct colour per cell is written as wv000.bmp into the i3lib library folder, and a
 * fresh frame is built through Gui. After each test every window is closed, and the i3lib and
 * i3gone folders are emptied and deleted. Helpers click items of the frame's first menu, toolbar
 * buttons, canvas cells and thumbnails, and frame state is read back through Gui.edt. Some tests
 * also read the basic weave and colour libraries from the working directory and expect them to
 * exist.
 */
package com.lorberix.app.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.a.a.swingui.ColorPaletteWindow;

import testutil.Gui;

class WeaveEditorFrameTest {

    /**
     * Made again by setUp for every test and removed in close, even when a test has already
     * deleted it.
     */
    private static final File LIB = new File("weaves/i3lib");
    /**
     * Only the remove-library test fills this folder.
     */
    private static final File GONE = new File("weaves/i3gone");
    private static final int BLACK = Color.black.getRGB();
    private static final int WHITE = Color.white.getRGB();
    /** The 4 x 3 weave of the test library: every cell its own colour. */
    private BufferedImage weave;
    private WeaveEditorFrame f;

    @BeforeEach
    void setUp() throws Exception {
        weave = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 3; y++) {
                // Red runs 40, 100, 160, 220 across and green 30, 120, 210 down, so every cell
                // differs and any misplaced cell after a shift or crop fails the comparison.
                weave.setRGB(x, y, new Color(40 + x * 60, 30 + y * 90, 200).getRGB());
            }
        }
        LIB.mkdirs();
        ImageIO.write(weave, "bmp", new File(LIB, "wv000.bmp"));
        f = Gui.edt(WeaveEditorFrame::new);
        Gui.run(() -> f.setSize(800, 600));
    }

    @AfterEach
    void close() throws Exception {
        Gui.closeAll();
        // Files go first because a folder that still holds files is not deleted; listFiles gives
        // null for a folder a test already removed, which the loop condition skips.
        for (File dir : new File[] {LIB, GONE}) {
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
            dir.delete();
        }
    }

    // ---- helpers: the frame's own menu items, buttons and canvas ----

    private void menu(String text) throws Exception {
        Gui.run(() -> item(text).doClick());
    }

    private AbstractButton item(String text) {
        // Only the first menu of the bar is searched; getItem returns null for separators, hence
        // the null check.
        JMenu file = f.getJMenuBar().getMenu(0);
        for (int i = 0; i < file.getItemCount(); i++) {
            if (file.getItem(i) != null && text.equals(file.getItem(i).getText())) {
                return file.getItem(i);
            }
        }
        // Fails the test when the text matches no item, for example on a misspelt label.
        throw new AssertionError("no item " + text);
    }

    /** Clicks the toolbar button with that tool tip, or the button with that text. */
    private void press(String name) throws Exception {
        // The first button whose tool tip or text equals name is clicked inside Gui.run.
        Gui.run(() -> Gui.find(f.getContentPane(), AbstractButton.class,
                b -> name.equals(b.getToolTipText()) || name.equals(b.getText())).doClick());
    }

    /** Chooses a library in the chooser that the menu item opens. */
    private List<String> chooseLibrary(String itemText, String name) throws Exception {
        // The click starts through Gui.later and is awaited only after OK is pressed, because the
        // chooser window has to be found and answered while the click has not yet returned.
        CompletableFuture<Void> done = Gui.later(() -> item(itemText).doClick());
        Window w = Gui.window("Weave Library");
        JList<?> list = Gui.find((java.awt.Container) w, JList.class, x -> true);
        // The names are read before the selection changes, so the caller can check which libraries
        // were offered.
        List<String> shown = Gui.edt(() -> {
            String[] names = new String[list.getModel().getSize()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(list.getModel().getElementAt(i));
            }
            list.setSelectedValue(name, false);
            return Arrays.asList(names);
        });
        Gui.click((java.awt.Container) w, "OK");
        Gui.await(done);
        return shown;
    }

    /** A mouse press and release of that button on a cell of the canvas. */
    private void clickCell(int col, int row, int button) throws Exception {
        // Aims inside the cell, past its left and top edge: at zoom 5, column 2 gives x = 10 + 2 +
        // 1 = 13, within pixels 10 to 14.
        int x = col * f.zoom + f.zoom / 2 + 1;
        int y = row * f.zoom + f.zoom / 2 + 1;
        Gui.dispatch(f.canvas, Gui.mouse(f.canvas, MouseEvent.MOUSE_PRESSED, x, y, button),
                Gui.mouse(f.canvas, MouseEvent.MOUSE_RELEASED, x, y, button));
    }

    private void clickThumbnail(int index) throws Exception {
        // Presses and releases button 1 at the middle of the list cell, as found by getCellBounds.
        Rectangle r = Gui.edt(() -> f.weaveList.getCellBounds(index, index));
        int x = r.x + r.width / 2;
        int y = r.y + r.height / 2;
        Gui.dispatch(f.weaveList, Gui.mouse(f.weaveList, MouseEvent.MOUSE_PRESSED, x, y, 1),
                Gui.mouse(f.weaveList, MouseEvent.MOUSE_RELEASED, x, y, 1));
    }

    private static int[] pixels(BufferedImage img) {
        // Row by row, one ARGB int per pixel, so cell (x, y) of a w-wide image is at index y * w +
        // x.
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    private int[] canvasPixels() throws Exception {
        // canvas.image holds one pixel per weave cell at every zoom, as the tests after zoom
        // changes show.
        return Gui.edt(() -> pixels(f.canvas.image));
    }

    private BufferedImage screen() throws Exception {
        return Gui.edt(() -> {
            // Painting the canvas into an image of its own size gives what is on screen, with zoom
            // and grid, unlike canvasPixels.
            BufferedImage b = new BufferedImage(f.canvas.getWidth(), f.canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
            f.canvas.paint(b.createGraphics());
            return b;
        });
    }

    private static int[] white(int w, int h, int... blackCells) {
        int[] p = new int[w * h];
        Arrays.fill(p, WHITE);
        // The varargs come in column, row pairs: white(2, 2, 1, 1) makes index 1 * 2 + 1 = 3
        // black.
        for (int i = 0; i < blackCells.length; i += 2) {
            p[blackCells[i + 1] * w + blackCells[i]] = BLACK;
        }
        return p;
    }

    // ---- one test per job ----

    @Test
    void openWeaveLibraryListsTheLibrariesAndShowsTheChosenOnesWeaves() throws Exception {
        List<String> shown = chooseLibrary("Open Weav Library", "basic");
        // Needs weaves/basic, holding the single weave wv001.bmp, beside the i3lib folder made by
        // setUp.
        assertTrue(shown.containsAll(List.of("basic", "i3lib")), shown.toString());
        assertEquals("basic", Gui.edt(() -> f.libraryNameLabel.getText()));
        assertEquals(1, Gui.edt(() -> f.weaveList.getImageCount()));
        BufferedImage file = ImageIO.read(new File("weaves/basic/wv001.bmp"));
        assertArrayEquals(pixels(file), Gui.edt(() -> pixels(f.weaveList.getImageAt(0))));
    }

    @Test
    void newWeaveIsABlankTwoByTwoAtTheCurrentZoom() throws Exception {
        menu("New Weav");
        // After two Zoom In steps clickCell aims with the larger zoom, so the black lands in cell
        // (1,1) only if the new weave is drawn at that zoom.
        press("Zoom In");
        press("Zoom In");
        menu("New Weav");
        press("Pen");
        clickCell(1, 1, 1);
        assertArrayEquals(white(2, 2, 1, 1), canvasPixels());
    }

    @Test
    void clickingAThumbnailPutsThatWeaveOnTheCanvas() throws Exception {
        chooseLibrary("Open Weav Library", "i3lib");
        clickThumbnail(0);
        assertArrayEquals(pixels(weave), canvasPixels());
        // At zoom 5, screen pixel (12, 7) lies inside cell (2, 1).
        assertEquals(weave.getRGB(2, 1), screen().getRGB(2 * 5 + 2, 5 + 2));
    }

    @Test
    void penPaintsThePenColourWithTheLeftButtonAndWhiteWithTheRight() throws Exception {
        menu("New Weav");
        press("Pen");
        clickCell(0, 1, 1);
        clickCell(1, 0, 1);
        assertArrayEquals(white(2, 2, 0, 1, 1, 0), canvasPixels());
        // Button 3 paints white, undoing the black of cell (1, 0) and leaving (0, 1).
        clickCell(1, 0, 3);
        assertArrayEquals(white(2, 2, 0, 1), canvasPixels());
    }

    @Test
    void pickColorShowsTheColourWhileMovingAndTakesItOnRelease() throws Exception {
        chooseLibrary("Open Weav Library", "i3lib");
        clickThumbnail(0);
        press("Pick Color");
        // A move with no press over (17, 12), inside cell (3, 2), already shows that cell's colour
        // on the colour button.
        Gui.dispatch(f.canvas, Gui.mouse(f.canvas, MouseEvent.MOUSE_MOVED, 3 * 5 + 2, 2 * 5 + 2, 1));
        assertEquals(weave.getRGB(3, 2), Gui.edt(() -> f.colorButton.getBackground().getRGB()));
        clickCell(2, 1, 1);
        assertEquals(weave.getRGB(2, 1), Gui.edt(() -> f.colorButton.getBackground().getRGB()));
        press("Pen");
        clickCell(0, 0, 1);
        assertEquals(weave.getRGB(2, 1), canvasPixels()[0]);
    }

    @Test
    void colourSwatchOpensThePaletteAndAClickedCellBecomesThePenColour() throws Exception {
        int first;
        try (DataInputStream in = new DataInputStream(new FileInputStream("colors/basic/color.lst"))) {
            // The first int is skipped; the second is read as the RGB of the palette cell under
            // (10, 10).
            in.readInt();
            first = new Color(in.readInt()).getRGB();
        }
        menu("New Weav");
        press("Choose Color");
        ColorPaletteWindow palette = Gui.window(ColorPaletteWindow.class);
        JPanel cells = Gui.edt(() -> Gui.find(palette.getContentPane(), JPanel.class,
                p -> p.getClass().getSimpleName().equals("PaletteCanvas")));
        // A move and then a press on the palette's cell panel pick the colour and close the
        // palette, as the next assertion expects.
        Gui.dispatch(cells, Gui.mouse(cells, MouseEvent.MOUSE_MOVED, 10, 10, 1),
                Gui.mouse(cells, MouseEvent.MOUSE_PRESSED, 10, 10, 1));
        assertFalse(Gui.edt(palette::isShowing));
        assertEquals(first, Gui.edt(() -> f.colorButton.getBackground().getRGB()));
        press("Pen");
        clickCell(0, 0, 1);
        assertEquals(first, canvasPixels()[0]);
    }

    @Test
    void addAndRemoveColumnsAndRowsKeepTheCells() throws Exception {
        menu("New Weav");
        press("Pen");
        clickCell(0, 0, 1);
        // Add Column gives 3 x 2 with the new column at the right, where (2,1) is painted; Add Row
        // gives 3 x 3 with the new row at the bottom; each remove then drops the last column or
        // row.
        press("Add Column");
        clickCell(2, 1, 1);
        press("Add Row");
        clickCell(2, 2, 1);
        assertArrayEquals(white(3, 3, 0, 0, 2, 1, 2, 2), canvasPixels());
        press("Remove Column");
        assertArrayEquals(white(2, 3, 0, 0), canvasPixels());
        press("Remove Row");
        assertArrayEquals(white(2, 2, 0, 0), canvasPixels());
    }

    @Test
    void theEightShiftButtonsMoveTheWeaveCyclically() throws Exception {
        chooseLibrary("Open Weav Library", "i3lib");
        clickThumbnail(0);
        int[] start = canvasPixels();
        // the cell that came from (0,0) after each button, on the 4 x 3 weave
        Object[][] steps = {{"Shift Left", 3, 0}, {"Shift Up", 3, 2}, {"Shift Right", 0, 2}, {"Shift Down", 0, 0},
            {"Shift Left Up", 3, 2}, {"Shift Right Down", 0, 0}, {"Shift Right Up", 1, 2}, {"Shift Left Down", 0, 0}};
        // dx and dy are the total offsets after all presses so far, written mod 4 and mod 3: Shift
        // Left takes (0,0) to (3,0), and Shift Up then takes it to (3,2); the eight moves cancel
        // out, so the last assertion expects the starting pixels.
        for (Object[] step : steps) {
            press((String) step[0]);
            int dx = (Integer) step[1];
            int dy = (Integer) step[2];
            BufferedImage now = Gui.edt(() -> f.canvas.image);
            for (int x = 0; x < 4; x++) {
                for (int y = 0; y < 3; y++) {
                    assertEquals(weave.getRGB(x, y), now.getRGB((x + dx) % 4, (y + dy) % 3), step[0] + " " + x + "," + y);
                }
            }
        }
        assertArrayEquals(start, canvasPixels());
    }

    @Test
    void zoomInAndOutChangeTheCellSizeOnScreen() throws Exception {
        menu("New Weav");
        press("Zoom In");
        int gray = Color.gray.getRGB();
        BufferedImage s = screen();
        // At zoom 6, pixel column 6 is gray and 5 is white; after two Zoom Out steps, at zoom 4,
        // column 8 is gray and 6 is white, so the gray line moves with the cell size.
        assertEquals(gray, s.getRGB(6, 20));
        assertEquals(WHITE, s.getRGB(5, 20));
        press("Zoom Out");
        press("Zoom Out");
        s = screen();
        assertEquals(gray, s.getRGB(8, 21));
        assertEquals(WHITE, s.getRGB(6, 21));
    }

    @Test
    void saveWeaveAndAddPutTheCanvasWeaveIntoTheList() throws Exception {
        menu("New Weav");
        press("Pen");
        clickCell(0, 0, 1);
        // The weave saved here holds only cell (0,0); painting (1,1) afterwards and pressing Add
        // gives the second, so Save Weav keeps the canvas as it was.
        menu("Save Weav");
        clickCell(1, 1, 1);
        press("Add");
        assertEquals(2, Gui.edt(() -> f.weaveList.getImageCount()));
        assertArrayEquals(white(2, 2, 0, 0), Gui.edt(() -> pixels(f.weaveList.getImageAt(0))));
        assertArrayEquals(white(2, 2, 0, 0, 1, 1), Gui.edt(() -> pixels(f.weaveList.getImageAt(1))));
    }

    @Test
    void removeWeavAndRemoveTakeTheSelectedWeaveAndRemoveAllEmptiesTheList() throws Exception {
        menu("New Weav");
        press("Pen");
        for (int i = 0; i < 3; i++) {
            // i runs 0, 1, 2 over cells (0,0), (1,0), (0,1); each Add stores the canvas so far, so
            // the three weaves hold one, two and three black cells.
            clickCell(i % 2, i / 2, 1);
            press("Add");
        }
        clickThumbnail(1);
        menu("Remove Weav");
        clickThumbnail(0);
        // Remove Weav takes the second weave and Remove the first, leaving the three-cell weave.
        press("Remove");
        assertEquals(1, Gui.edt(() -> f.weaveList.getImageCount()));
        assertArrayEquals(white(2, 2, 0, 0, 1, 0, 0, 1), Gui.edt(() -> pixels(f.weaveList.getImageAt(0))));
        press("Remove All");
        assertEquals(0, Gui.edt(() -> f.weaveList.getImageCount()));
    }

    @Test
    void saveLibraryAndClosingWriteTheListThatOpensAgainUnchanged() throws Exception {
        chooseLibrary("Open Weav Library", "i3lib");
        menu("New Weav");
        press("Pen");
        clickCell(1, 0, 1);
        press("Add");
        menu("Save Library");
        // Save Library writes the list as wv000.bmp, wv001.bmp, and so on in list order, as
        // reopening shows.
        assertEquals(List.of("wv000.bmp", "wv001.bmp"), Arrays.asList(LIB.list()).stream().sorted().toList());
        chooseLibrary("Open Weav Library", "i3lib");
        assertEquals(2, Gui.edt(() -> f.weaveList.getImageCount()));
        assertArrayEquals(pixels(weave), Gui.edt(() -> pixels(f.weaveList.getImageAt(0))));
        assertArrayEquals(white(2, 2, 1, 0), Gui.edt(() -> pixels(f.weaveList.getImageAt(1))));

        press("Add");
        // trapExit captures the exit status that closing the frame reports; status 0 with
        // wv002.bmp on disk shows that closing saved the list with its third weave.
        Gui.trapExit();
        Gui.later(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
        Gui.flush();
        assertEquals(0, Gui.exitStatus);
        assertArrayEquals(white(2, 2, 1, 0), pixels(ImageIO.read(new File(LIB, "wv002.bmp"))));
    }

    @Test
    void saveLibraryIntoAFolderThatIsGoneSaysSoAndKeepsTheListToSaveAgain() throws Exception {
        chooseLibrary("Open Weav Library", "i3lib");
        // Removing the folder after opening makes the save fail; the error dialog's text starts
        // with ERROR: and is answered with OK.
        new File(LIB, "wv000.bmp").delete();
        LIB.delete();
        menu("New Weav");
        press("Add");
        CompletableFuture<Void> done = Gui.later(() -> item("Save Library").doClick());
        assertTrue(Gui.answer("OK").startsWith("ERROR: "));
        Gui.await(done);
        LIB.mkdirs();
        menu("Save Library");
        // The list kept in memory is saved in full once the folder exists again: the loaded weave
        // and the new one.
        assertEquals(List.of("wv000.bmp", "wv001.bmp"), Arrays.asList(LIB.list()).stream().sorted().toList());
    }

    @Test
    void removeLibraryDeletesTheFolderAndClearsItWhenItIsTheOpenOne() throws Exception {
        GONE.mkdirs();
        ImageIO.write(weave, "bmp", new File(GONE, "wv000.bmp"));
        chooseLibrary("Open Weav Library", "i3lib");
        // Removing a library that is not open deletes its folder but leaves the open library, its
        // name and its list.
        chooseLibrary("Remove Library", "i3gone");
        assertFalse(GONE.exists());
        assertEquals("i3lib", Gui.edt(() -> f.libraryNameLabel.getText()));
        assertEquals(1, Gui.edt(() -> f.weaveList.getImageCount()));

        // Removing the open library clears the name label and empties the list; close then finds
        // LIB gone.
        chooseLibrary("Remove Library", "i3lib");
        assertFalse(LIB.exists());
        assertEquals("", Gui.edt(() -> f.libraryNameLabel.getText()));
        assertEquals(0, Gui.edt(() -> f.weaveList.getImageCount()));
    }

    @Test
    void exitEndsTheProgram() throws Exception {
        Gui.trapExit();
        Gui.later(() -> item("Exit").doClick());
        Gui.flush();
        // Any status counts, and the frame must also be disposed.
        assertNotNull(Gui.exitStatus);
        assertFalse(Gui.edt(f::isDisplayable));
    }

    // ---- rules the jobs rest on ----

    @Test
    void removeColumnAndRowStopAtOneCellAtAnyZoom() throws Exception {
        chooseLibrary("Open Weav Library", "i3lib");
        clickThumbnail(0);
        // zoom 2: the 4 x 3 weave is 8 x 6 screen pixels, and still loses a column and a row
        for (int i = 0; i < 3; i++) {
            // The remove buttons work on weave cells whatever the screen size: the 3 x 2 top-left
            // part is left.
            press("Zoom Out");
        }
        press("Remove Column");
        press("Remove Row");
        assertArrayEquals(pixels(weave.getSubimage(0, 0, 3, 2)), canvasPixels());
        // zoom 12: one column and one row stay
        for (int i = 0; i < 10; i++) {
            press("Zoom In");
        }
        // Three rounds starting from 3 x 2 would go past one cell, but the removes stop at 1 x 1,
        // leaving cell (0,0).
        for (int i = 0; i < 3; i++) {
            press("Remove Column");
            press("Remove Row");
        }
        assertArrayEquals(new int[] {weave.getRGB(0, 0)}, canvasPixels());
    }
}
