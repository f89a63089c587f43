/*
 * Drives the Code to Graph board window through its menus and dialogs using the testutil Gui
 * helpers. Before each test, open builds a GraphEditor and clicks its Code to Graph item to reach
 * a fresh BoardFrame. A test then makes a grid with newGraph, adds board entries with add, and
 * checks the painted image pixel by pixel with assertPainted or assertSameImage. The helpers that
 * answer dialogs (save, pickColour, newGraph) must follow the click that opens the dialog, because
 * menu only queues that click with Gui.later.
 */
package com.a.a.swingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.a.a.editor.GraphEditor;

import testutil.Gui;

/** The Code to Graph window, opened from the Motif Creator's File menu. */
class CodeToGraphTest {

    /**
     * JUnit gives each test a new temporary directory, and the save and open tests write their BMP
     * files into it.
     */
    @TempDir
    Path tmp;

    /**
     * Set again before each test to the board window that the editor's menu item opened.
     */
    BoardFrame board;

    @BeforeEach
    void open() throws Exception {
        GraphEditor ed = Gui.edt(() -> new GraphEditor("Holder"));
        Gui.run(item(ed, "Code to Graph")::doClick);
        board = Gui.window(BoardFrame.class);
    }

    @AfterEach
    void close() throws Exception {
        Gui.closeAll();
    }

    /** An item of the window's File menu. */
    static JMenuItem item(JFrame frame, String text) {
        // Only menu 0 of the bar is searched. The instanceof check skips separators, and get()
        // throws when no item has the text, so a misspelt name fails the test at once.
        return (JMenuItem) Arrays.stream(frame.getJMenuBar().getMenu(0).getMenuComponents())
                .filter(c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())).findFirst().get();
    }

    void menu(String text) {
        // Queues the click instead of waiting for it, so the test thread can go on to answer any
        // dialog the item opens.
        Gui.later(item(board, text)::doClick);
    }

    static MouseEvent event(Component c, int id, int x, int y, int clicks) {
        // The BUTTON1_MASK modifier and the BUTTON1 button together make this a plain left-button
        // event with no popup trigger.
        return new MouseEvent(c, id, 0, MouseEvent.BUTTON1_MASK, x, y, clicks, false, MouseEvent.BUTTON1);
    }

    static String[] folders(File dir) throws Exception {
        // Drops the leading "/" and splits on "/", so "/tmp/x" becomes ["tmp", "x"], one name per
        // folder below the root.
        return dir.getCanonicalPath().substring(1).split("/");
    }

    /** Picks a palette colour in the palette window the last click opened; returns it. */
    static int pickColour(int column, int row) throws Exception {
        ColorPaletteWindow palette = Gui.window(ColorPaletteWindow.class);
        PaletteCanvas canvas = palette.canvas;
        // Palette cells sit at a 20 pixel pitch, and the +5 lands inside a cell: column 2, row 0
        // gives (45, 5).
        int x = column * 20 + 5, y = row * 20 + 5;
        Gui.dispatch(canvas, new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false),
                event(canvas, MouseEvent.MOUSE_PRESSED, x, y, 1));
        // A single press both picks the colour and hides the palette.
        assertFalse(palette.isShowing());
        // The canvas image has one pixel per palette cell, so indexing it by column and row gives
        // the colour that was picked.
        return canvas.image.getRGB(column, row);
    }

    /** Answers the save dialog: root, down to dir, file name, OK. */
    static void save(File dir, String name) throws Exception {
        FileChooserDialog2 dlg = Gui.window(FileChooserDialog2.class);
        // Index 0 of the drive combo is the root, and each folder is then double-clicked (2
        // clicks) to go one level down.
        Gui.run(() -> dlg.driveCombo.setSelectedIndex(0));
        for (String f : folders(dir)) {
            Gui.pick(dlg.fileList, f, 2);
        }
        Gui.run(() -> dlg.fileNameField.setText(name));
        Gui.click(dlg, "OK");
        // The test waits for the dialog to hide and then flushes queued events, so the save has
        // finished before anything is asserted.
        Gui.waitFor(() -> !dlg.isShowing());
        Gui.flush();
    }

    void newGraph(int threads, int cards) throws Exception {
        menu("New Graph");
        GridSizeDialog size = Gui.window(GridSizeDialog.class);
        Gui.run(() -> {
            size.threadsField.setText(String.valueOf(threads));
            size.cardsField.setText(String.valueOf(cards));
        });
        Gui.click(size, "OK");
        Gui.waitFor(() -> board.graphImage != null);
    }

    void add(String board, String columns) throws Exception {
        Gui.run(() -> {
            // A null board keeps the field as it is, so the window's own next number is used;
            // after three adds it reads 4.
            if (board != null) {
                this.board.boardNoField.setText(board);
            }
            this.board.nameField.setText(columns);
        });
        Gui.click(this.board, "ADD");
        Gui.flush();
    }

    /** Asserts which pixels carry the colour; every other one is white. */
    void assertPainted(int colour, int[][] cells) {
        // Every pixel is checked. getRGB returns ARGB, so an unpainted pixel must be opaque white,
        // with alpha included.
        for (int x = 0; x < board.graphImage.getWidth(); x++) {
            for (int y = 0; y < board.graphImage.getHeight(); y++) {
                boolean set = false;
                for (int[] c : cells) {
                    // The result is or-ed over all cells, so a cell listed twice does no harm.
                    set |= c[0] == x && c[1] == y;
                }
                assertEquals(set ? colour : 0xffffffff, board.graphImage.getRGB(x, y), x + "," + y);
            }
        }
    }

    @Test
    void entriesAreAddedEditedAndPaintedIntoTheirBoardRowsInThePickedColour() throws Exception {
        // 30 threads by 20 boards gives an image 30 pixels wide and 20 tall.
        newGraph(30, 20);
        assertEquals("New Graph", board.getTitle());
        assertEquals("30x20", board.graphImage.getWidth() + "x" + board.graphImage.getHeight());
        menu("Set Color");
        int red = pickColour(2, 0);
        assertEquals(red, board.colorButton.getBackground().getRGB());
        // The colour button opens the palette again, and the second pick replaces the first.
        Gui.later(board.colorButton::doClick);
        int colour = pickColour(4, 0);
        assertNotEquals(red, colour);
        assertEquals(colour, board.colorButton.getBackground().getRGB());

        add("1", "2-4, 7");
        add(null, "1");
        add(null, "9,29-30");
        assertEquals("4", board.boardNoField.getText());
        Gui.pick(board.entryList, "1 > 2-4, 7", 1);
        assertEquals("1", board.boardNoField.getText());
        assertEquals("2-4, 7", board.nameField.getText());
        Gui.run(() -> board.nameField.setText("2-4, 8"));
        Gui.click(board, "Modify");
        Gui.flush();
        assertEquals("[1 > 2-4, 8, 2 > 1, 3 > 9,29-30]", board.entryList.listModel.toString());

        // threads count from 1, as boards do
        menu("Make Graph");
        Gui.flush();
        // Columns and boards both drop by one. Board 1 "2-4, 8" paints x 1, 2, 3 and 7 on y 0,
        // board 2 "1" paints (0, 1), and board 3 "9,29-30" paints x 8, 28 and 29 on y 2.
        assertPainted(colour, new int[][] {{1, 0}, {2, 0}, {3, 0}, {7, 0}, {0, 1}, {8, 2}, {28, 2}, {29, 2}});
    }

    @Test
    void blankNamesBadEntriesAndUnknownBoardsAreSkipped() throws Exception {
        newGraph(10, 5);
        // A name of spaces only adds no entry.
        add("1", "  ");
        assertEquals(0, board.entryList.listModel.size());
        add("1", "3");
        add(null, "x-y");
        add(null, "40");
        add(null, "5");
        Gui.run(() -> {
            board.boardNoField.setText("9");
            board.nameField.setText("1");
        });
        Gui.click(board, "Modify");
        Gui.flush();
        // Modify on a board with no entry adds one, which Make Graph skips: the graph has 5 boards.
        assertEquals("[1 > 3, 2 > x-y, 3 > 40, 4 > 5, 9 > 1]", board.entryList.listModel.toString());
        menu("Make Graph");
        Gui.flush();
        // The colour is black because no colour was picked. "3" on board 1 paints (2, 0) and "5"
        // on board 4 paints (4, 3). "x-y" does not parse, column 40 lies past the 10 threads, and
        // board 9 lies past the 5 boards, so all three paint nothing.
        assertPainted(0xff000000, new int[][] {{2, 0}, {4, 3}});
    }

    @Test
    void theGraphIsSavedSavedAsOpenedScrolledAndClosed() throws Exception {
        newGraph(30, 20);
        add("2", "3");
        menu("Make Graph");
        menu("Save Graph");
        save(tmp.toFile(), "board");
        // After a save the title is the saved path with ".BMP" added to the typed name.
        assertTrue(board.getTitle().endsWith("/board.BMP"), board.getTitle());
        assertSameImage(board.graphImage, ImageIO.read(new File(tmp.toFile(), "board.BMP")));
        menu("Save As Graph");
        save(tmp.toFile(), "copy");
        assertSameImage(board.graphImage, ImageIO.read(new File(tmp.toFile(), "copy.BMP")));

        BufferedImage other = new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB);
        other.setRGB(3, 4, 0x00ff00);
        ImageIO.write(other, "bmp", new File(tmp.toFile(), "other.bmp"));
        menu("Open Graph");
        FileChooserDialog dlg = Gui.window(FileChooserDialog.class);
        Gui.run(() -> {
            dlg.pathField.setText(tmp.toString());
            dlg.refreshButton.doClick();
        });
        Gui.pick(dlg.fileList, "other.bmp", 1);
        Gui.click(dlg, "OK");
        Gui.waitFor(() -> !dlg.isShowing());
        Gui.flush();
        assertSameImage(other, board.graphImage);
        // The horizontal bar's maximum follows the width of the opened image, which is 40.
        assertEquals(40, board.horizontalScrollBar.getMaximum());

        // both bars move the graph: pixel (3,4) is drawn at 11 + 3 - h, 11 + 4 - v
        Gui.run(() -> {
            board.horizontalScrollBar.setValue(2);
            board.verticalScrollBar.setValue(3);
        });
        BufferedImage shot = Gui.edt(() -> {
            BufferedImage s = new BufferedImage(board.graph.getWidth(), board.graph.getHeight(), BufferedImage.TYPE_INT_RGB);
            board.graph.paint(s.getGraphics());
            return s;
        });
        // With h = 2 and v = 3, pixel (3, 4) lands at 11 + 3 - 2 = 12 and 11 + 4 - 3 = 12.
        assertEquals(0x00ff00, shot.getRGB(12, 12) & 0xffffff);
        menu("Close");
        Gui.waitFor(() -> !board.isShowing());
    }

    @Test
    void aSaveOrSaveAsThatCannotWriteSaysSoAndKeepsTitleAndPath() throws Exception {
        newGraph(30, 20);
        menu("Save Graph");
        // The name points into a folder that does not exist, so writing the file fails.
        save(tmp.toFile(), "gone/board"); // there is no folder "gone" to write in
        // Gui.answer presses OK on the message dialog and returns its text.
        assertTrue(Gui.answer("OK").startsWith("ERROR: "));
        assertEquals("New Graph", board.getTitle());
        assertEquals("New Graph", board.graphPath); // so the next Save asks for a file again
        menu("Save Graph");
        save(tmp.toFile(), "board");
        // The path of the save that worked; a Save As that fails must leave it unchanged.
        String saved = board.graphPath;
        menu("Save As Graph");
        save(tmp.toFile(), "gone/copy");
        assertTrue(Gui.answer("OK").startsWith("ERROR: "));
        assertEquals(saved, board.getTitle());
        assertEquals(saved, board.graphPath);
    }

    static void assertSameImage(BufferedImage want, BufferedImage got) {
        // Sizes are compared first, so the loop's getRGB on got stays inside its bounds.
        assertEquals(want.getWidth(), got.getWidth());
        assertEquals(want.getHeight(), got.getHeight());
        for (int x = 0; x < want.getWidth(); x++) {
            for (int y = 0; y < want.getHeight(); y++) {
                assertEquals(want.getRGB(x, y), got.getRGB(x, y), x + "," + y);
            }
        }
    }
}
