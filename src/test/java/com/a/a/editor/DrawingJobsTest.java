/*
 * Drives each drawing tool of the editor through the shared fixture. A test picks a tool by its
 * toggle, sends a mouse stroke over graph cells, then reads back either a block of cells or single
 * colours. A block reading has one slash-ended segment per row, with '#' where a cell is drawn and
 * '.' where it is blank, as the expected values show. The colour tests also open the palette
 * window and the QuickColor dialog, and check that a pick becomes the colour later strokes use.
 */
package com.a.a.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import testutil.Gui;

/** The drawing tools on the canvas and the drawing colour. */
class DrawingJobsTest extends EditorFixture {

    /**
     * RGB values without alpha, compared against readings masked with 0xffffff.
     */
    static final int RED = 0xff0000;
    static final int BLUE = 0x0000ff;

    @Test
    void penDrawsTheCellsDraggedOverAndTheRightButtonErases() throws Exception {
        click("penToggle");
        // The stroke passes through cells (10,10), (11,10) and (12,11). The block from (10,10) to
        // (12,11) is three columns by two rows, so "##./..#/" holds those three cells and nothing
        // between them.
        stroke(10, 10, 11, 10, 12, 11);
        assertEquals("##./..#/", cells(10, 10, 12, 11));
        // A press at cell * zoom + 1 lands just inside cell (11,10). With button 3 it erases that
        // one cell, turning the first row from "##." to "#..".
        Gui.dispatch(view, Gui.mouse(view, MouseEvent.MOUSE_PRESSED, 11 * view.zoom + 1, 10 * view.zoom + 1, 3));
        assertEquals("#../..#/", cells(10, 10, 12, 11));
    }

    @Test
    void lineDrawsTheFourDashStylesUpToItsEndCell() throws Exception {
        click("lineToggle");
        Object styles = field(ge, "lineOptionPanel");
        // Each style draws on its own row, style 1 on row 11 through style 4 on row 14, so the
        // expected string holds the four dash patterns in order; column 20 stays blank in every
        // row.
        for (int style = 1; style <= 4; style++) {
            click(styles, "line" + style + "Button");
            stroke(10, 10 + style, 15, 10 + style, 20, 10 + style);
        }
        assertEquals("#.#.#.#.#../##.##.##.#./###.###.##./##########./", cells(10, 11, 20, 14));
    }

    @Test
    void bezierBendsTheLineTowardsTheThirdPointAndEndsOnTheSecond() throws Exception {
        click("bezierToggle");
        // Three points only set the straight stage, so the end cell (42,34) is not yet painted.
        stroke(37, 3, 40, 20, 42, 34);
        assertEquals(0xffffff, rgb(42, 34), "the straight stage is only shown");
        // The next click is the bending point. The curve then runs through (35,30) and keeps its
        // ends (37,3) and (42,34), while the earlier waypoint (40,20) stays white.
        stroke(32, 42);
        assertEquals(0, rgb(37, 3));
        assertEquals(0, rgb(35, 30));
        assertEquals(0, rgb(42, 34));
        assertEquals(0xffffff, rgb(40, 20));
    }

    @Test
    void rectangleDrawsTheOutlineOfTheDraggedBox() throws Exception {
        click("rectToggle");
        stroke(10, 10, 12, 12, 14, 13);
        assertEquals("#####/#...#/#...#/#####/", cells(10, 10, 14, 13));
    }

    @Test
    void filledRectangleLeavesOutEverySampleStepCellDiagonally() throws Exception {
        click("fillRectToggle");
        Object steps = field(ge, "rectFillPanel");
        StringBuilder got = new StringBuilder();
        // Step n draws a 4 by 4 box at column 10 * n, so the boxes sit apart. Step 1 is solid and
        // step 2 a checkerboard, matching the first two groups of the expected string.
        for (int step = 1; step <= 4; step++) {
            click(steps, "fill" + step + "Button");
            stroke(10 * step, 10, 10 * step + 3, 13);
            got.append(cells(10 * step, 10, 10 * step + 3, 13)).append(' ');
        }
        assertEquals("####/####/####/####/ #.#./.#.#/#.#./.#.#/ ##.#/#.##/.##./##.#/ ###./##.#/#.##/.###/ ",
                got.toString());
    }

    @Test
    void ellipseDrawsTheWholeOrThePartOfEachOfTheNineButtons() throws Exception {
        click("circleToggle");
        Object parts = field(ge, "circleOptionPanel");
        String[] expected = {".###./#...#/#...#/#...#/.###./", "..#../.#.#./#...#/#...#/#...#/",
            "#...#/#...#/#...#/.#.#./..#../", "..###/.#.../#..../.#.../..###/",
            "###../...#./....#/...#./###../", "...##/.##../.#.../#..../#..../",
            "#..../#..../.#.../.##../...##/", "##.../..##./...#./....#/....#/",
            "....#/....#/...#./..##./##.../"};
        for (int part = 0; part < 9; part++) {
            click(parts, "button" + part);
            // Boxes are 5 cells wide and 8 apart, so no part overlaps the next; each stroke spans
            // one box from (x,10) to (x+4,14).
            int x = 10 + part * 8;
            stroke(x, 10, x + 2, 12, x + 4, 14);
            assertEquals(expected[part], cells(x, 10, x + 4, 14), "part " + part);
        }
    }

    @Test
    void floodFillPaintsTheClosedRegionOnly() throws Exception {
        // The outline from (10,10) to (14,14) closes a region. Filling from (12,12) paints all of
        // its inside, while (15,12) just outside stays white.
        click("rectToggle");
        stroke(10, 10, 14, 14);
        click("fillToggle");
        stroke(12, 12);
        assertEquals("#####/#####/#####/#####/#####/", cells(10, 10, 14, 14));
        assertEquals(0xffffff, rgb(15, 12));
    }

    @Test
    void replaceColourTurnsEveryCellOfTheClickedColourIntoTheDrawingColour() throws Exception {
        // The two drawn cells lie far apart, so replacing must reach every cell of the clicked
        // colour, not only a connected region, while a white neighbour is left alone.
        pen(5, 5, 150, 160);
        Gui.run(() -> ge.colorButton.setBackground(Color.red));
        click("replaceColorToggle");
        stroke(5, 5);
        assertEquals(RED, rgb(5, 5));
        assertEquals(RED, rgb(150, 160));
        assertEquals(0xffffff, rgb(6, 5));
    }

    @Test
    void pickColourTakesTheClickedCellsColourForDrawing() throws Exception {
        Gui.run(() -> view.bitmap.setPixel(7, 7, RED));
        click("pickColorButton");
        stroke(7, 7);
        // getRGB carries alpha, so the mask leaves the plain red value.
        assertEquals(RED, ge.colorButton.getBackground().getRGB() & 0xffffff);
        pen(20, 20);
        assertEquals(RED, rgb(20, 20));
    }

    @Test
    void measureShowsTheSpanDraggedAcrossOrDown() throws Exception {
        JLabel label = field(ge, "topLeftLabel");
        click("scaleHButton");
        stroke(9, 5, 11, 5, 13, 5);
        // The label counts from 1: cells 9 to 13 read as 10 to 14, and the length is 13 - 9 + 1 =
        // 5.
        assertEquals("10--14  Length: 5", label.getText());
        click("scaleVButton");
        stroke(5, 19, 5, 12);
        // Dragging upward still gives the low end first: rows 19 to 12 read as 13 to 20, with
        // length 8.
        assertEquals("13 -- 20 Length: 8", label.getText());
    }

    @Test
    void paletteCellBecomesTheDrawingColourAndQuickColorGivesItBack() throws Exception {
        pickFromPalette(2);
        pen(3, 3);
        assertEquals(RED, rgb(3, 3));
        pickFromPalette(4);
        assertEquals(BLUE, view.lineColor.getRGB() & 0xffffff);
        // The palette gave red in column 2 and blue in column 4. The QuickColor swatches then hold
        // red at x 5 and blue at x 25, and a press on either sets the line colour back to it.
        item("View", "QuickColor").run();
        assertTrue(ge.colorPickerDialog.isShowing());
        JPanel swatches = field(ge.colorPickerDialog, "swatchPanel");
        Gui.dispatch(swatches, Gui.mouse(swatches, MouseEvent.MOUSE_PRESSED, 5, 5, 1));
        assertEquals(RED, view.lineColor.getRGB() & 0xffffff);
        Gui.dispatch(swatches, Gui.mouse(swatches, MouseEvent.MOUSE_PRESSED, 25, 5, 1));
        assertEquals(BLUE, view.lineColor.getRGB() & 0xffffff);
    }

    @Test
    void paletteWithNoPaletteFoldersStillHasItsToolbarAndCloses() throws Exception {
        File colors = new File("colors");
        File away = new File("colors-away");
        // The palette folder is renamed in the working directory and renamed back in finally, so
        // later tests still find it.
        assertTrue(colors.renameTo(away));
        try {
            click("colorButton");
            Window palette = palette();
            Gui.click(palette, "Close");
            Gui.waitFor(() -> !palette.isShowing());
        } finally {
            away.renameTo(colors);
        }
    }

    /** Opens the palette with the colour button and clicks its cell in column n. */
    private void pickFromPalette(int n) throws Exception {
        click("colorButton");
        Window palette = palette();
        JPanel canvas = field(palette, "canvas");
        // Column n is hit at n * 20 + 5, so for n = 2 the press lands at x 45. The palette must
        // close after the press.
        Gui.dispatch(canvas, Gui.mouse(canvas, MouseEvent.MOUSE_MOVED, n * 20 + 5, 5, 1),
                Gui.mouse(canvas, MouseEvent.MOUSE_PRESSED, n * 20 + 5, 5, 1));
        assertFalse(palette.isShowing());
    }
}
