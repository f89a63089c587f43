/*
 * Exercises the editor's selection, clipboard, undo, mirror, rotate, ruler, text, view and
 * settings jobs through menus, shortcuts, toolbar buttons and dialogs of the shared fixture. Each
 * test draws a few cells, starts a job, then checks one of four things: graph cells, clipboard
 * text, view fields, or the files the settings write. Modal dialogs are opened through Modal,
 * filled on the event thread with Gui.run, and closed by a button label. Palette picks use
 * dispatched events here and a Robot in robotPickFromPalette. The settings tests read grpopt.stt
 * and mopt.ini back from the working directory.
 */
package com.a.a.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import testutil.Gui;

/** Selection, undo, mirror and rotate, move, resize, rulers, text, view, options. */
class EditViewJobsTest extends EditorFixture {

    /**
     * Modifier mask passed to shortcut for Ctrl combinations.
     */
    static final int CTRL = InputEvent.CTRL_DOWN_MASK;

    @Test
    void copyThenPasteFloatsMovesByDragAndCtrlArrowAndLandsOnAClickOutside() throws Exception {
        // Cells (1,1) and (2,2) are drawn, and the 3 by 3 block from (1,1) is copied.
        pen(1, 1, 2, 2);
        select(1, 1, 3, 3);
        item("Edit", "Copy").run();
        item("Edit", "Paste").run();
        // The floating paste is dragged from (1,1) through (6,6) to (11,11). While it floats
        // nothing is written, so (11,10) is still white after the Ctrl+Right move.
        stroke(1, 1, 6, 6, 11, 11);
        shortcut(KeyEvent.VK_RIGHT, CTRL);
        assertEquals(0xffffff, rgb(11, 10));
        // A click at (100,100), outside the float, lands it at (11,10). The original at (1,1) is
        // untouched because Copy does not clear.
        stroke(100, 100);
        assertEquals("#../.#./.../", cells(11, 10, 13, 12));
        assertEquals("#../.#./.../", cells(1, 1, 3, 3));
    }

    @Test
    void cutCopiesAndClearsTheSelectionDeleteOnlyClears() throws Exception {
        pen(1, 1, 2, 2, 11, 11);
        select(1, 1, 2, 2);
        item("Edit", "Cut").run();
        // Cut leaves the 2 by 2 diagonal on the clipboard and blanks it on the graph.
        assertEquals("#./.#/", clip());
        assertEquals("../../", cells(1, 1, 2, 2));
        select(10, 10, 12, 12);
        // Ctrl+D clears (11,11) inside the new selection, but the clipboard still holds the cut
        // block.
        shortcut(KeyEvent.VK_D, CTRL);
        assertEquals(".../.../.../", cells(10, 10, 12, 12));
        assertEquals("#./.#/", clip());
    }

    @Test
    void selectAreaTakesStartAndCountFromTheDialogForTheNextEdit() throws Exception {
        pen(4, 3, 6, 3, 4, 6);
        Modal d = new Modal(item("Edit", "Select Area"), "Select Dialog");
        assertTrue(usable(d.window, d.get("startRowField")) && usable(d.window, d.get("okButton")));
        // The fields named for rows sit beside the column labels, and the other way round.
        Gui.run(() -> {
            ((JTextField) d.get("startRowField")).setText("5");
            ((JTextField) d.get("startColumnField")).setText("4");
            ((JTextField) d.get("rowCountField")).setText("2");
            ((JTextField) d.get("columnCountField")).setText("3");
        });
        d.close("OK");
        // The selection becomes x 4, y 3, two columns wide and three rows tall. Delete then clears
        // (4,3) inside it, while (6,3) and (4,6) outside stay drawn.
        assertEquals(new Rectangle(4, 3, 2, 3), view.getSelectionRect());
        item("Edit", "Delete").run();
        assertEquals("..#/.../.../#../", cells(4, 3, 6, 6));
    }

    @Test
    void editSelectionMovesOneEdgeByMenuOrPad() throws Exception {
        select(10, 10, 20, 20);
        item("Edit", "Edit Selection", "Left").run();
        // The Left edge is dragged from column 10 to 5, so x becomes 5 and the width 20 - 5 + 1 =
        // 16.
        stroke(10, 15, 5, 15);
        click("editSelectionButton");
        // The pad's down button picks the bottom edge. Dragging it from row 20 to 30 makes the
        // height 30 - 10 + 1 = 21.
        click(ge.editSelectionPad, "downButton");
        stroke(15, 20, 15, 30);
        assertEquals(new Rectangle(5, 10, 16, 21), view.getSelectionRect());
        assertTrue(view.hasSelection);
    }

    @Test
    void xorPasteKeepsWhatLiesUnderWhiteClipboardCellsPlainPasteCoversIt() throws Exception {
        // Only (0,0) of the copied 2 by 2 block is drawn. The pastes are moved by (10,10) and
        // (20,10), so the white clipboard cell (1,0) falls on the drawn cells (11,10) and (21,10).
        pen(0, 0, 11, 10, 21, 10);
        select(0, 0, 1, 1);
        item("Edit", "Copy").run();
        item("Edit", "Paste").run();
        stroke(1, 1, 11, 11);
        stroke(100, 100);
        // The paste before the tcp button leaves (11,10) drawn, and the one after it whitens
        // (21,10), as the two expected blocks show.
        click("tcpButton");
        item("Edit", "Paste").run();
        stroke(1, 1, 21, 11);
        stroke(100, 100);
        assertEquals("##/../", cells(10, 10, 11, 11));
        assertEquals("#./../", cells(20, 10, 21, 11));
    }

    @Test
    void undoAndRedoStepBackAndForthByMenuShortcutAndToolbar() throws Exception {
        // Each cell of the pen stroke is its own undo step, as the steps below show: (1,1), then
        // (2,2), then (3,3).
        pen(1, 1, 2, 2, 3, 3);
        Object bar = field(ge, "editToolBar");
        // Menu Undo and Ctrl+Z remove (3,3) and (2,2), and the toolbar Undo then removes (1,1).
        item("Edit", "Undo").run();
        shortcut(KeyEvent.VK_Z, CTRL);
        assertEquals("#../.../.../", cells(1, 1, 3, 3));
        click(bar, "undoButton");
        assertEquals(".../.../.../", cells(1, 1, 3, 3));
        item("Edit", "Redo").run();
        assertEquals("#../.../.../", cells(1, 1, 3, 3));
        // Ctrl+Shift+Z and the toolbar Redo bring back (2,2) and (3,3).
        shortcut(KeyEvent.VK_Z, CTRL | InputEvent.SHIFT_DOWN_MASK);
        click(bar, "redoButton");
        assertEquals("#../.#./..#/", cells(1, 1, 3, 3));
        item("Edit", "Undo").run();
        assertEquals("#../.#./.../", cells(1, 1, 3, 3));
        // a step past either end changes nothing, and the next step back still replays
        click(bar, "redoButton");
        click(bar, "redoButton");
        assertEquals("#../.#./..#/", cells(1, 1, 3, 3));
        click(bar, "undoButton");
        assertEquals("#../.#./.../", cells(1, 1, 3, 3));
        // Three undos from two steps go one past the start, and a single redo afterwards still
        // restores (1,1) alone.
        for (int i = 0; i < 3; i++) {
            click(bar, "undoButton");
        }
        click(bar, "redoButton");
        assertEquals("#../.../.../", cells(1, 1, 3, 3));
    }

    @Test
    void mirrorPutsTheSelectionFlippedOnTheClipboardByMenuOrPanel() throws Exception {
        pen(1, 1, 2, 1, 1, 2);
        // The selection from (1,1) to (3,2) holds "##./#../".
        select(1, 1, 3, 2);
        // Vertical flips the columns, giving ".##/..#/"; Horizontal flips the rows, giving
        // "#../##./".
        item("Edit", "Mirror", "Vertical").run();
        assertEquals(".##/..#/", clip());
        item("Edit", "Mirror", "Horizontal").run();
        assertEquals("#../##./", clip());
        click("mirrorButton");
        click(ge.mirrorButtonsPanel, "verticalButton");
        assertEquals(".##/..#/", clip());
        click(ge.mirrorButtonsPanel, "horizontalButton");
        assertEquals("#../##./", clip());
    }

    @Test
    void rotatePutsTheSelectionTurnedOnTheClipboardByMenuOrPanel() throws Exception {
        pen(1, 1, 2, 1, 1, 2);
        select(1, 1, 3, 2);
        // Rotate 90 and 270 turn the 3 by 2 block into 2 by 3, while 180 keeps its shape.
        item("Edit", "Rotate", "Rotate 90").run();
        assertEquals("../#./##/", clip());
        item("Edit", "Rotate", "Rotate 180").run();
        assertEquals("..#/.##/", clip());
        item("Edit", "Rotate", "Rotate 270").run();
        assertEquals("##/.#/../", clip());
        click("rotateButton");
        click(ge.rotationPanel, "rotate180Button");
        assertEquals("..#/.##/", clip());
        // Cells 10 to 14 on row 10 form a five-cell line. Turning it by 45 gives a 5 by 5
        // clipboard with a three-cell diagonal.
        pen(10, 10);
        stroke(11, 10, 12, 10, 13, 10, 14, 10);
        select(10, 10, 14, 10);
        click(ge.rotationPanel, "rotate45Button");
        assertEquals("...../...#./..#../.#.../...../", clip());
        // no cell falls outside the turned square, corners included
        pen(30, 30, 34, 30, 30, 33, 34, 33);
        select(30, 30, 34, 33);
        click(ge.rotationPanel, "rotate135Button");
        assertEquals(4, clip().chars().filter(c -> c == '#').count());
    }

    @Test
    void rotateDialogPutsTheSelectionTurnedByTheChosenAngleOnTheClipboard() throws Exception {
        pen(1, 1, 2, 1, 1, 2);
        // The selection is 2 by 2 with (2,2) blank. The dialog's 180 result is 3 by 3, with the
        // drawn cells in its lower right.
        select(1, 1, 2, 2);
        turnInDialog(item("Edit", "Rotate", "Rotate Dialog"), 180);
        assertEquals(".../..#/.##/", clip());
        click("rotateButton");
        turnInDialog(() -> ((JButton) field(ge.rotationPanel, "rotateDialogButton")).doClick(), 90);
        assertEquals(".../#../##./", clip());
        // The four drawn cells are the corners of a 9 by 7 box, and all four survive the 45 turn.
        pen(30, 30, 38, 30, 30, 36, 38, 36);
        select(30, 30, 38, 36);
        turnInDialog(item("Edit", "Rotate", "Rotate Dialog"), 45);
        assertEquals(4, clip().chars().filter(c -> c == '#').count());
    }

    private void turnInDialog(Gui.ThrowingRunnable open, int angle) throws Exception {
        Modal d = new Modal(open, "Rotate Dialog");
        // The scroll bar's value is the angle the caller passes: 180, 90 or 45.
        Gui.run(() -> ((JScrollBar) d.get("scrollBar")).setValue(angle));
        d.close("OK");
    }

    @Test
    void ctrlArrowScrollsTheViewWhenNothingFloats() throws Exception {
        // Each Ctrl+arrow moves the view by 5 cells: one right and two downs give (5,10), and the
        // horizontal scroll bar follows with 5.
        shortcut(KeyEvent.VK_RIGHT, CTRL);
        shortcut(KeyEvent.VK_DOWN, CTRL);
        shortcut(KeyEvent.VK_DOWN, CTRL);
        assertEquals(new Point(5, 10), new Point(view.viewX, view.viewY));
        assertEquals(5, ge.horizontalScrollBar.getValue());
        // Move Left and Up step back by 5 each, to (0,5).
        item("Move", "Left").run();
        item("Move", "Up").run();
        assertEquals(new Point(0, 5), new Point(view.viewX, view.viewY));
    }

    @Test
    void arrangeRepeatsTheSelectionInTheChosenDirectionsByMenuOrPanel() throws Exception {
        pen(0, 0);
        // Only (0,0) is drawn in the 2 by 2 selection. Together, Right, Down and buttons[6] of the
        // move panel leave drawn cells at (0,0), (2,0), (2,2) and (0,4).
        select(0, 0, 1, 1);
        item("Arrange", "Right").run();
        item("Arrange", "Down").run();
        click("moveButton");
        JButton[] buttons = field(ge.moveButtonsPanel, "buttons");
        Gui.run(buttons[6]::doClick);
        assertEquals("#.#./..../..#./..../#.../..../", cells(0, 0, 3, 5));
    }

    @Test
    void duplicateModeMirrorsWhatTheCurrentToolDrawsAroundThePickedAnchor() throws Exception {
        click("penToggle");
        click("lineToggle");
        click("duplicateButton");
        Gui.run(() -> ge.dupModeCombo.setSelectedItem("Vertical"));
        // The first click picks the anchor, and the label shows it counted from 1, as (51,51).
        stroke(50, 50);
        assertEquals("dup:Vertical (51,51)", ((JLabel) field(ge, "duplicateLabel")).getText());
        // The line from column 40 to 44 paints 40 to 43. The mirror across the anchor's column 50
        // puts them at 100 - x, 60 down to 57.
        stroke(40, 10, 44, 10);
        assertEquals("####.............####/", cells(40, 10, 60, 10));
    }

    @Test
    void undoStillStepsBackAfterAMirrorFellOutsideTheGraph() throws Exception {
        click("penToggle");
        Gui.run(() -> ge.dupModeCombo.setSelectedItem("Vertical"));
        // With the anchor at column 150, a pen click at 140 is mirrored to 160 and one at 40 to
        // 260.
        stroke(150, 50);
        stroke(140, 10);
        stroke(40, 10); // mirrored to column 260, outside the graph
        // Two undos take back both clicks, so the row from 135 to 161 is blank, both cells of the
        // first click included.
        item("Edit", "Undo").run();
        item("Edit", "Undo").run();
        assertEquals(".........................../", cells(135, 10, 161, 10));
    }

    @Test
    void symmetricDialogSetsTheDuplicateModeForThePen() throws Exception {
        click("penToggle");
        Modal d = new Modal(item("Settings", "Symmetric"), "Symmetric");
        Gui.click(d.window, "Symmetric");
        Gui.flush();
        click(d.window, "tile2Button");
        d.close("OK");
        // The anchor is (20,20). A pen click at (10,15) is also painted at (10,25), across row 20,
        // but not at (30,15), so this tile mirrors rows only.
        stroke(20, 20);
        stroke(10, 15);
        assertEquals("#/./././././././././#/", cells(10, 15, 10, 25));
        assertEquals(0xffffff, rgb(30, 15));
    }

    @Test
    void resizeScalesTheSelectionOntoTheClipboardAndClearsItByMenuOrToolbar() throws Exception {
        pen(10, 10, 11, 11);
        select(10, 10, 11, 11);
        // Threads set the width and cards the height. The 2 by 2 diagonal becomes 4 wide and 2
        // tall, each source cell spread over two columns, and the source is cleared.
        resize(item("Edit", "Resize"), "4", "2");
        assertEquals("##../..##/", clip());
        assertEquals("../../", cells(10, 10, 11, 11));
        pen(20, 20);
        select(20, 20, 21, 21);
        // With 2 threads and 4 cards, the single cell (20,20) doubles in height only.
        resize(() -> ((JButton) field(field(ge, "editToolBar"), "resizeButton")).doClick(), "2", "4");
        assertEquals("#./#./../../", clip());
        assertEquals(0xffffff, rgb(20, 20));
    }

    private void resize(Gui.ThrowingRunnable open, String threads, String cards) throws Exception {
        Modal d = new Modal(open, "New Size");
        Gui.run(() -> {
            ((JTextField) d.get("threadsField")).setText(threads);
            ((JTextField) d.get("cardsField")).setText(cards);
        });
        d.close("OK");
    }

    @Test
    void rulerPickThenInsertAsksForThreadsOrBoardsAndOpensTheGraph() throws Exception {
        pen(5, 5);
        pickOnRuler(ge.verticalRuler, 3, 3);
        // On the top ruler, Insert asks for threads. Two columns at column 3 take the width from
        // 200 to 202 and move (5,5) to (7,5).
        assertEquals("No of Thread", insert("2"));
        assertEquals(202, view.bitmap.getImageWidth());
        assertEquals(0, rgb(7, 5));
        pickOnRuler(ge.horizontalRuler, 1, 1);
        // On the left ruler, Insert asks for boards. Three rows at row 1 take the height to 203
        // and move the cell from row 5 to 8.
        assertEquals("No of Board", insert("3"));
        assertEquals(203, view.bitmap.getImageHeight());
        assertEquals(0, rgb(7, 8));
    }

    @Test
    void rulerRangeRemoveAndRightClickInsert() throws Exception {
        pen(5, 5, 9, 9);
        pickOnRuler(ge.verticalRuler, 2, 4);
        // Columns 2 to 4 are removed, so the width drops by 3 to 197 and both drawn cells move 3
        // to the left.
        click("removeCellButton");
        assertEquals(197, view.bitmap.getImageWidth());
        assertEquals(0, rgb(2, 5));
        assertEquals(0, rgb(6, 9));
        // A right press on the left ruler at row 6 inserts one row there. The height becomes 201;
        // (2,5) above it stays, and (6,9) moves to (6,10).
        Gui.dispatch(ge.horizontalRuler, new MouseEvent(ge.horizontalRuler, MouseEvent.MOUSE_PRESSED, 0,
                InputEvent.BUTTON3_DOWN_MASK, 5, 6 * view.zoom + 1, 1, false, MouseEvent.BUTTON3));
        assertEquals(201, view.bitmap.getImageHeight());
        assertEquals(0, rgb(2, 5));
        assertEquals(0, rgb(6, 10));
    }

    /** Presses on a ruler at cell from and drags to cell to (columns on the top ruler, rows on the left). */
    private void pickOnRuler(GridPanel ruler, int from, int to) throws Exception {
        boolean top = ruler == ge.verticalRuler;
        // Positions on the top ruler are counted past the left ruler's width, and the +1 puts the
        // point inside a cell.
        int shift = top ? ge.horizontalRuler.getWidth() : 0;
        int a = shift + from * view.zoom + 1;
        int b = shift + to * view.zoom + 1;
        // The other axis is fixed at pixel 5, inside the ruler's band.
        Gui.dispatch(ruler, Gui.mouse(ruler, MouseEvent.MOUSE_PRESSED, top ? a : 5, top ? 5 : a, 1),
                Gui.mouse(ruler, MouseEvent.MOUSE_DRAGGED, top ? b : 5, top ? 5 : b, 1),
                Gui.mouse(ruler, MouseEvent.MOUSE_RELEASED, top ? b : 5, top ? 5 : b, 1));
    }

    /** Clicks Insert Row or Column, enters the count and returns the dialog's prompt. */
    private String insert(String count) throws Exception {
        Modal d = new Modal(() -> ((JButton) field(ge, "insertCellButton")).doClick(), "Insert Option");
        // The prompt is read on the event thread before the count is typed.
        String prompt = Gui.edt(() -> ((JLabel) d.get("promptLabel")).getText());
        Gui.run(() -> ((JTextField) d.get("countField")).setText(count));
        d.close("OK");
        return prompt;
    }

    @Test
    void textStampPutsTheTextInTheChosenFontAndColoursOnTheClipboard() throws Exception {
        Modal d = new Modal(() -> ((JButton) field(ge, "textStampButton")).doClick(), "Text");
        JTextField sample = d.get("sampleField");
        Gui.run(() -> {
            // Style index 1 and size index 5 give a bold 20-point font, as asserted below.
            sample.setText("IT");
            ((JComboBox<?>) d.get("styleBox")).setSelectedIndex(1);
            ((JComboBox<?>) d.get("sizeBox")).setSelectedIndex(5);
        });
        // Columns 2 and 4 are the palette cells that give red and blue in DrawingJobsTest.
        robotPickFromPalette(d.get("backgroundButton"), 2);
        robotPickFromPalette(d.get("foregroundButton"), 4);
        d.close("OK");
        Font font = sample.getFont();
        assertEquals(Font.BOLD, font.getStyle());
        assertEquals(20, font.getSize());
        FontMetrics fm = ge.getFontMetrics(font);
        // The clipboard is sized to the text's advance width and line height in that font.
        assertEquals(new Point(fm.stringWidth("IT"), fm.getHeight()),
                new Point(view.clipboard.getWidth(), view.clipboard.getHeight()));
        // Every pixel's colour is collected, so both colours need only appear somewhere in the
        // stamped image.
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < view.clipboard.getWidth(); x++) {
            for (int y = 0; y < view.clipboard.getHeight(); y++) {
                colours.add(view.clipboard.getRGB(x, y) & 0xffffff);
            }
        }
        assertTrue(colours.contains(0xff0000), "background");
        assertTrue(colours.contains(0x0000ff), "text");
    }

    /** Opens a palette and clicks its cell in column n with the real mouse, through the window system. */
    private void robotPickFromPalette(JButton opener, int n) throws Exception {
        Gui.run(opener::doClick);
        Window palette = palette();
        Robot robot = new Robot();
        // The palette must be idle before its screen position is read; otherwise the location may
        // not match where it is drawn.
        robot.waitForIdle();
        Point p = Gui.edt(() -> ((JPanel) field(palette, "canvas")).getLocationOnScreen());
        robot.setAutoDelay(50);
        // A move to the cell, then a second move inside it, so the window system sees the pointer
        // over the cell before the press.
        robot.mouseMove(p.x + n * 20 + 5, p.y + 5);
        robot.mouseMove(p.x + n * 20 + 8, p.y + 8);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Gui.waitFor(() -> !palette.isShowing());
    }

    @Test
    void zoomChangesTheCellSizeByMenuShortcutAndToolbar() throws Exception {
        pen(5, 5);
        Object bar = field(ge, "editToolBar");
        item("Edit", "Zoom In").run();
        shortcut(KeyEvent.VK_J, CTRL);
        // Three zoom-ins reach 7 from 4, one unit each. At zoom 7 cell 5 spans pixels 35 to 41, so
        // 5 * 7 + 4 samples its middle.
        click(bar, "zoomInButton");
        assertEquals(7, view.zoom);
        assertEquals(0, at(shown(view), 5 * 7 + 4, 5 * 7 + 4));
        assertEquals(0xffffff, at(shown(view), 6 * 7 + 4, 5 * 7 + 4));
        pen(8, 8);
        assertEquals(0, rgb(8, 8));
        item("Edit", "Zoom Out").run();
        shortcut(KeyEvent.VK_K, CTRL);
        click(bar, "zoomOutButton");
        // Three zoom-outs return to 4, where cell 8 covers pixels 32 to 35.
        assertEquals(4, view.zoom);
        assertEquals(0, at(shown(view), 8 * 4 + 2, 8 * 4 + 2));
    }

    @Test
    void designViewShowsTheGraphAtTheStatusBarResolution() throws Exception {
        pen(3, 3);
        item("View", "Design").run();
        // At first Design shows one pixel per cell, so (3,3) is black and (4,3) white.
        assertEquals(0, at(shown(view), 3, 3));
        assertEquals(0xffffff, at(shown(view), 4, 3));
        Gui.run(() -> {
            ((JTextField) field(ge.zoomControl, "threadField")).setText("50");
            ((JTextField) field(ge.zoomControl, "boardField")).setText("25");
            ((JTextField) field(ge.zoomControl, "boardField")).postActionEvent();
        });
        // With 50 threads a cell is screen dpi / 50 pixels wide, and with 25 boards twice that
        // tall; 3.5 samples the middle of cell 3.
        double sx = Toolkit.getDefaultToolkit().getScreenResolution() / 50.0;
        double sy = sx * 2;
        assertEquals(0, at(shown(view), 3.5 * sx, 3.5 * sy));
        assertEquals(0xffffff, at(shown(view), 4.5 * sx, 3.5 * sy));
        assertEquals(0xffffff, at(shown(view), 3.5 * sx, 4.5 * sy));
        item("View", "Graph").run();
        // Back in Graph at zoom 4, cell 3 covers pixels 12 to 15.
        assertEquals(0, at(shown(view), 3 * 4 + 2, 3 * 4 + 2));
    }

    @Test
    void microViewShowsTheGraphAndScrollsByDrag() throws Exception {
        pen(1, 1);
        item("View", "Micro View").run();
        ImagePanel micro = ge.graphModel;
        assertTrue(micro.isShowing());
        // The micro view shows one pixel per cell, with cell (1,1) at pixel (1,1).
        assertEquals(0xffffff, at(shown(micro), 0, 0));
        assertEquals(0, at(shown(micro), 1, 1));
        Gui.dispatch(micro, Gui.mouse(micro, MouseEvent.MOUSE_PRESSED, 50, 50, 1),
                Gui.mouse(micro, MouseEvent.MOUSE_DRAGGED, 40, 40, 1));
        // Dragging from (50,50) to (40,40) scrolls it so cell (1,1) sits at the corner.
        assertEquals(0, at(shown(micro), 0, 0));
    }

    @Test
    void duplicateDrawingLandsOnTheMirroredCellsAfterTheMicroViewWasScrolled() throws Exception {
        item("View", "Micro View").run();
        ImagePanel micro = ge.graphModel;
        Gui.dispatch(micro, Gui.mouse(micro, MouseEvent.MOUSE_PRESSED, 50, 50, 1),
                Gui.mouse(micro, MouseEvent.MOUSE_DRAGGED, 40, 40, 1),
                Gui.mouse(micro, MouseEvent.MOUSE_DRAGGED, 30, 30, 1));
        click("penToggle");
        Gui.run(() -> ge.dupModeCombo.setSelectedItem("All"));
        stroke(50, 50);
        stroke(45, 40);
        // In All mode with anchor (50,50), (45,40) is also painted at (55,40), (45,60) and
        // (55,60), each coordinate mirrored as 100 - c.
        assertEquals("#.........#/", cells(45, 40, 55, 40));
        assertEquals("#.........#/", cells(45, 60, 55, 60));
    }

    @Test
    void viewItemsHideAndShowTheirParts() throws Exception {
        String[] items = {"Tool Box", "File Manu Item", "Tool Bar", "Status Bar", "Ruler"};
        // Five items control six parts, the Ruler item covering both rulers; each item toggles, so
        // a second pass shows everything again.
        JComponent[] parts = {ge.toolBar, ge.toolbarPanel, ge.topPanel, ge.statusPanel, ge.verticalRuler,
            ge.horizontalRuler};
        for (String it : items) {
            item("View", it).run();
        }
        for (JComponent part : parts) {
            assertFalse(part.isShowing());
        }
        for (String it : items) {
            item("View", it).run();
        }
        for (JComponent part : parts) {
            assertTrue(part.isShowing());
        }
    }

    @Test
    void scrollBarsMoveTheView() throws Exception {
        Gui.run(() -> {
            ge.horizontalScrollBar.setValue(30);
            ge.verticalScrollBar.setValue(20);
        });
        // The scroll bar values become the view origin in cells.
        assertEquals(new Point(30, 20), new Point(view.viewX, view.viewY));
        click("penToggle");
        // A press at pixel (2,2) lies in the view's first cell, which is graph cell (30,20).
        Gui.dispatch(view, Gui.mouse(view, MouseEvent.MOUSE_PRESSED, 2, 2, 1));
        assertEquals(0, rgb(30, 20));
    }

    /** Opens Settings > Option, lets the test fill the dialog, then clicks OK. */
    private void options(Gui.ThrowingRunnable fill) throws Exception {
        Modal d = new Modal(item("Settings", "Option"), "Set Option");
        // fill runs while the dialog is open, before OK.
        fill.run();
        d.close("OK");
    }

    @Test
    void optionDialogSetsGridColoursPointsAndTheLineFillAndCircleStyles() throws Exception {
        options(() -> {
            OptionDialog d = Gui.window(OptionDialog.class);
            assertTrue(usable(d, d.gridTab.pointsField) && usable(d, d.gridTab.noGridBox));
            Modal chooser = new Modal(d.gridTab.colorOneButton::doClick, "Select Color");
            Gui.run(() -> ((JColorChooser) chooser.get("colorChooser")).setColor(Color.blue));
            chooser.close("OK");
            Gui.run(() -> d.gridTab.pointsField.setText("6"));
            click(d.lineTab, "toolButton2");
            click(d.fillTab, "fillButton3");
            click(d.circleTab, "topButton");
        });
        assertEquals(6, view.zoom);
        BufferedImage shown = shown(view);
        // At zoom 6, pixels 60, 30 and 36 lie on the grid lines after 10, 5 and 6 cells and show
        // the chosen blue, green and 0x649664; pixel 37 is inside a cell.
        assertEquals(0x0000ff, at(shown, 60, 20));
        assertEquals(0x00ff00, at(shown, 30, 20));
        assertEquals(0x649664, at(shown, 36, 20));
        assertEquals(0xffffff, at(shown, 37, 20));
        pickOnRuler(ge.verticalRuler, 3, 3);
        // The ruler pick now converts with zoom 6 and still yields column 3.
        assertEquals(3, ge.selectionStart);
        click("lineToggle");
        stroke(0, 1, 9, 1);
        click("fillRectToggle");
        stroke(0, 3, 3, 6);
        click("circleToggle");
        stroke(10, 3, 14, 7);
        // Line style 2, fill step 3 and the top tile give the same patterns as in DrawingJobsTest.
        assertEquals("##.##.##../", cells(0, 1, 9, 1));
        assertEquals("##.#/#.##/.##./##.#/", cells(0, 3, 3, 6));
        assertEquals("..#../.#.#./#...#/#...#/#...#/", cells(10, 3, 14, 7));
    }

    @Test
    void circleTabShowsEachTileWhereItsNameSays() throws Exception {
        options(() -> {
            OptionDialog d = Gui.window(OptionDialog.class);
            Gui.run(() -> ((JTabbedPane) d.circleTab.getParent()).setSelectedComponent(d.circleTab));
            Gui.flush();
            String[] tiles = {"topLeftButton", "topButton", "topRightButton", "leftButton", "centerButton",
                "rightButton", "bottomLeftButton", "bottomButton", "bottomRightButton"};
            for (int i = 0; i < tiles.length; i++) {
                JButton b = field(d.circleTab, tiles[i]);
                // Each tile's centre is mapped into the tab and scaled to a 3 by 3 grid. Index i
                // must land at column i % 3 and row i / 3, so topRightButton, i = 2, belongs in
                // column 2 of row 0.
                Point p = Gui.edt(() -> SwingUtilities.convertPoint(b, b.getWidth() / 2, b.getHeight() / 2, d.circleTab));
                assertEquals(new Point(i % 3, i / 3), new Point(p.x * 3 / d.circleTab.getWidth(),
                        p.y * 3 / d.circleTab.getHeight()), tiles[i]);
            }
        });
    }

    @Test
    void gridOptionsAreStoredAndComeBackOnTheNextGraph() throws Exception {
        options(() -> {
            OptionDialog d = Gui.window(OptionDialog.class);
            Gui.run(() -> d.gridTab.pointsField.setText("5"));
            Gui.click(d, "No Grid");
        });
        try (DataInputStream in = new DataInputStream(new FileInputStream("grpopt.stt"))) {
            // grpopt.stt holds five ints; the fourth is the 5 typed for points.
            int[] stored = {in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt()};
            assertEquals("[-65536, -16711936, -10185116, 5, 0]", java.util.Arrays.toString(stored));
        }
        // New asks to save first. No discards the graph and opens the next one, which takes zoom 5
        // from the stored options.
        new Modal(item("File", "New"), "Save").close("No");
        assertEquals(5, view.zoom);
        BufferedImage shown = shown(view);
        // With No Grid, every pixel along row 20 from x 1 to 59 is background white.
        for (int x = 1; x < 60; x++) {
            assertEquals(0xffffff, at(shown, x, 20), "no grid at " + x);
        }
    }

    @Test
    void mousePointerSwitchesToolCursorsAndIsKeptForTheNextStart() throws Exception {
        pointer("Customised Pointer");
        click("penToggle");
        assertEquals(java.awt.Cursor.CUSTOM_CURSOR, view.getCursor().getType());
        // A fresh GraphEditor reads the stored choice, so it starts without the default cursor.
        assertFalse(Gui.edt(() -> new GraphEditor("t")).graphView.useDefaultCursor);
        pointer("Default Pointer");
        click("lineToggle");
        assertEquals(java.awt.Cursor.DEFAULT_CURSOR, view.getCursor().getType());
        // After Default Pointer, mopt.ini starts with 1.
        try (DataInputStream in = new DataInputStream(new FileInputStream("mopt.ini"))) {
            assertEquals(1, in.readInt());
        }
    }

    private void pointer(String choice) throws Exception {
        Modal d = new Modal(item("Settings", "Mouse Pointer"), "Mouse Pointer");
        Gui.click(d.window, choice);
        d.close("OK");
    }
}
