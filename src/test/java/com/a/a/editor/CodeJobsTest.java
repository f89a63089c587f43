/*
 * Exercises the code window (GraphEditorFrame) and the CodeViewer through real Swing events: each
 * test builds an editor with PrintJobsTest.editor, opens windows by menu or by tool-tip buttons,
 * and answers dialogs through Gui. Results are checked in the files written: temp/code.txt for
 * generated code, printopt.txt for print options, and the .grp and .txt files saved through the
 * AWT save dialog. Clicks that open a modal dialog go through Gui.later rather than Gui.run, so
 * the test thread stays free to answer that dialog. Printing goes to a PrintedPages service, so
 * the printed sheets can be inspected.
 */
package com.a.a.editor;

import static com.a.a.swingui.PrintJobsTest.BLUE;
import static com.a.a.swingui.PrintJobsTest.editor;
import static com.a.a.swingui.PrintJobsTest.menu;
import static com.a.a.swingui.PrintJobsTest.tip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.a.a.swingui.ColorPaletteWindow;
import com.a.a.swingui.PrintDialog;
import com.a.a.swingui.PrintedPages;

import testutil.Gui;

/** Motif Creator code jobs: Coding > Create, the code window, Coding > View and the code viewer. */
class CodeJobsTest {

    @AfterEach
    void close() throws Exception {
        Gui.closeAll();
        // Deleted after each test so that options written by one test are not read back by the
        // next editor.
        Files.deleteIfExists(Paths.get("printopt.txt"));
    }

    /** Coding > Create, answered "Yes" (new code file) and OK to the JDK's no-printer notice. */
    static GraphEditorFrame create(GraphEditor ge) throws Exception {
        menu(ge, "Coding", "Create");
        Gui.click((Container) Gui.window("Code Create"), "Yes");
        Gui.answer("OK");
        return Gui.window(GraphEditorFrame.class);
    }

    @Test
    void createOpensTheCodeWindowAndCreateCodeWritesTheRunsOfTheChosenColourUnderTheTitles() throws Exception {
        GraphEditor ge = editor();
        Gui.run(() -> {
            // Every other cell of row 9 (x 0, 2, ..., 198) turns blue, so the 1-based row 10 lists
            // 100 single cells, enough to wrap.
            for (int x = 0; x < 200; x += 2) {
                ge.graphModel.setPixel(x, 9, BLUE);
            }
        });
        GraphEditorFrame code = create(ge);
        // The colour chooser: the palette's fifth colour is blue.
        Gui.later(code.selectedColorButton::doClick);
        ColorPaletteWindow palette = Gui.window(ColorPaletteWindow.class);
        JPanel colours = Gui.edt(() -> Gui.find(palette.getContentPane(), JPanel.class,
                p -> p.getClass().getSimpleName().equals("PaletteCanvas")));
        // Both events go to the same point, the move before the press.
        Gui.dispatch(colours, Gui.mouse(colours, MouseEvent.MOUSE_MOVED, 90, 10, 1),
                Gui.mouse(colours, MouseEvent.MOUSE_PRESSED, 90, 10, 1));
        // Masking with 0xffffff drops the alpha byte that Color.getRGB includes.
        assertEquals(BLUE, code.selectedColorButton.getBackground().getRGB() & 0xffffff);
        Gui.run(() -> {
            code.nameField.setText("Rose border");
            code.descriptionField.setText("Ann");
            code.columnScrollBar.setValue(5); // redraws the view
        });
        Gui.later(tip(code.getContentPane(), "Create Code")::doClick);
        // The confirmation's message is returned after OK is pressed on it.
        assertEquals("Code generated!!", Gui.answer("OK"));

        List<String> lines = Files.readAllLines(Paths.get("temp/code.txt"));
        // Each row is written as its 1-based number, ":> ", its runs and a closing "||"; the last
        // row, 200, holds the single cell 200.
        assertEquals(List.of("", "Rose border", "Ann", "", "1:> 1--10||", "2:> 1--10||"), lines.subList(0, 6));
        assertEquals("200:> 200||", lines.get(lines.size() - 1));
        // Row 10 (every other cell) is wrapped to the page width; continuation lines start with dots.
        int row10 = lines.indexOf(lines.stream().filter(l -> l.startsWith("10:> 1, 3, 5,")).findFirst().get());
        StringBuilder joined = new StringBuilder(lines.get(row10));
        // Each continuation line must fit maxLineWidth in the window's font and is joined without
        // its six-dot prefix; the loop stops before the last line, which is row 200.
        for (int i = row10 + 1; i < lines.size() - 1; i++) {
            assertTrue(lines.get(i).startsWith("......"));
            assertTrue(code.fontMetrics.stringWidth(lines.get(i)) <= code.maxLineWidth);
            joined.append(lines.get(i).substring(6));
        }
        // More than one continuation line proves the row really wrapped.
        assertTrue(lines.size() - 1 - row10 > 1);
        StringBuilder expected = new StringBuilder("10:> ");
        // Expected: the odd numbers 1 to 197, each followed by ", ", then 199 closed by "||".
        for (int x = 1; x < 199; x += 2) {
            expected.append(x).append(", ");
        }
        assertEquals(expected.append("199||").toString(), joined.toString());
        // The editor's counter must equal the number of lines in the file.
        assertEquals(String.valueOf(lines.size()), ge.codeLineCountLabel.getText());
    }

    @Test
    void createSaysSoAndOpensNoCodeWindowWhenTheCodeFileCannotBeOpened() throws Exception {
        Path file = Paths.get("temp/code.txt");
        Files.deleteIfExists(file);
        // A folder at the code file's path makes opening that file for writing fail.
        Files.createDirectory(file);
        try {
            menu(editor(), "Coding", "Create");
            Gui.click((Container) Gui.window("Code Create"), "Yes");
            // The first option pane is the no-printer notice; it must close before the error
            // message is answered.
            JOptionPane notice = Gui.optionPane();
            Gui.click(notice, "OK");
            Gui.waitFor(() -> !notice.isShowing());
            assertTrue(Gui.answer("OK").startsWith("ERROR: "));
            Gui.flush();
            // No code window may be showing after the failure.
            assertFalse(Gui.edt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof GraphEditorFrame && w.isShowing())));
        } finally {
            // Removes the folder so that later tests can write the code file.
            Files.delete(file);
        }
    }

    static void mouse(GraphEditorFrame code, int id, int x, int y, int button) throws Exception {
        // Sends one mouse event with the given id, point and button to the code window's canvas.
        Gui.dispatch(code.canvas, Gui.mouse(code.canvas, id, x, y, button));
    }

    @Test
    void theCodeWindowEditsItsCopyOfTheGraphAndSavesItAsGrp(@TempDir File dir) throws Exception {
        GraphEditor ge = editor();
        GraphEditorFrame code = create(ge);
        // Pick Color takes the colour under the pointer (cell (0, 0), 4 pixels a cell); Pencil
        // paints with it, and the right button paints white.
        Gui.run(tip(code.getContentPane(), "Pick Color")::doClick);
        mouse(code, MouseEvent.MOUSE_MOVED, 1, 1, 1);
        mouse(code, MouseEvent.MOUSE_PRESSED, 1, 1, 1);
        Gui.run(tip(code.getContentPane(), "Pencil")::doClick);
        mouse(code, MouseEvent.MOUSE_PRESSED, 81, 41, 1);
        mouse(code, MouseEvent.MOUSE_PRESSED, 5, 5, 3);
        // At 4 pixels a cell, the pencil press at (81, 41) is cell (20, 10); the right-button
        // press at (5, 5) whites cell (1, 1).
        assertEquals(BLUE, code.sourceImage.getRGB(20, 10) & 0xffffff);
        assertEquals(0xffffff, code.sourceImage.getRGB(1, 1) & 0xffffff);
        // The scroll bars move the view: the pencil then paints from column 50, row 60.
        Gui.run(() -> {
            code.columnScrollBar.setValue(50);
            code.rowScrollBar.setValue(60);
        });
        mouse(code, MouseEvent.MOUSE_PRESSED, 1, 1, 1);
        // With the view at column 50, row 60, point (1, 1) is cell (50, 60).
        assertEquals(BLUE, code.sourceImage.getRGB(50, 60) & 0xffffff);
        // Rotate 90 turns (199, 199) to (199, 0); Mirror Vertical then swaps the columns.
        Gui.run(tip(code.getContentPane(), "90")::doClick);
        assertEquals(BLUE, code.sourceImage.getRGB(199, 0) & 0xffffff);
        Gui.run(tip(code.getContentPane(), "Mirror Vertical")::doClick);
        assertEquals(BLUE, code.sourceImage.getRGB(0, 0) & 0xffffff);
        // The pencil's (20, 10), now at (189, 179): 180, then 270, then Mirror Horizontal.
        Gui.run(tip(code.getContentPane(), "180")::doClick);
        // In a 200-cell square, 180 turns (189, 179) to (199 - 189, 199 - 179) = (10, 20).
        assertEquals(BLUE, code.sourceImage.getRGB(10, 20) & 0xffffff);
        Gui.run(tip(code.getContentPane(), "270")::doClick);
        // 270 then takes (10, 20) to (199 - 20, 10) = (179, 10).
        assertEquals(BLUE, code.sourceImage.getRGB(179, 10) & 0xffffff);
        Gui.run(tip(code.getContentPane(), "Mirror Horizontal")::doClick);
        // The horizontal mirror flips the row: 199 - 10 = 189.
        assertEquals(BLUE, code.sourceImage.getRGB(179, 189) & 0xffffff);
        // Replace Color: the colour under the pointer becomes the selected colour (white) everywhere.
        Gui.run(tip(code.getContentPane(), "Pick Color")::doClick);
        mouse(code, MouseEvent.MOUSE_MOVED, 401, 401, 1);
        mouse(code, MouseEvent.MOUSE_PRESSED, 401, 401, 1);
        Gui.run(tip(code.getContentPane(), "Replace Color")::doClick);
        mouse(code, MouseEvent.MOUSE_MOVED, 1, 1, 1); // cell (0, 0), blue since the turns
        mouse(code, MouseEvent.MOUSE_PRESSED, 1, 1, 1);
        // All 40,000 cells must be white after the replace.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                assertEquals(0xffffff, code.sourceImage.getRGB(x, y) & 0xffffff);
            }
        }
        // Set directly on the image, so the saved file holds one known blue cell.
        code.sourceImage.setRGB(3, 1, BLUE);

        Gui.later(tip(code.getContentPane(), "Save Graph")::doClick);
        saveIn(dir, "motif");
        File grp = new File(dir, "motif.grp");
        // A .grp file holds two ints for width and height, then one int per cell: 8 + 4 * 200 *
        // 200 = 160008 bytes; the wait ends once writing is complete.
        Gui.waitFor(() -> grp.length() == 8 + 4 * 200 * 200);
        try (DataInputStream in = new DataInputStream(new FileInputStream(grp))) {
            assertEquals(200, in.readInt());
            assertEquals(200, in.readInt());
            // Row-major order puts (3, 1) at index 1 * 200 + 3 = 203.
            for (int i = 0; i <= 203; i++) { // row by row: (3, 1) is the 204th
                assertEquals(i == 203 ? BLUE : 0xffffff, in.readInt() & 0xffffff);
            }
        }
    }

    @Test
    void saveGraphIntoAMissingFolderSaysSoAndKeepsTheTitle(@TempDir File dir) throws Exception {
        GraphEditorFrame code = create(editor());
        Gui.later(tip(code.getContentPane(), "Save Graph")::doClick);
        saveIn(new File(dir, "gone"), "motif");
        assertTrue(Gui.answer("OK").startsWith("ERROR: "));
        // Once the error is dismissed, the title must still read "Code Generation".
        Gui.waitFor(() -> "Code Generation".equals(code.getTitle()));
    }

    @Test
    void thePencilShowsItsCellsInAViewScrolledToTheEnd() throws Exception {
        GraphEditorFrame code = create(editor());
        Gui.run(tip(code.getContentPane(), "Pick Color")::doClick);
        mouse(code, MouseEvent.MOUSE_MOVED, 1, 1, 1); // blue
        mouse(code, MouseEvent.MOUSE_PRESSED, 1, 1, 1);
        Gui.run(() -> {
            code.columnScrollBar.setValue(50);
            code.rowScrollBar.setValue(60);
        });
        Gui.run(tip(code.getContentPane(), "Pencil")::doClick);
        mouse(code, MouseEvent.MOUSE_PRESSED, 1, 1, 1);
        // The drag from (1, 1) to (5, 1) covers cells (50, 60) and (51, 60).
        mouse(code, MouseEvent.MOUSE_DRAGGED, 5, 1, 1);
        assertEquals(BLUE, code.sourceImage.getRGB(51, 60) & 0xffffff);
        // The canvas's drawn image is read back; view pixels (2, 1) and (6, 1) fall in the first
        // two view cells.
        BufferedImage shown = EditorFixture.shown(code.canvas);
        assertEquals(BLUE, EditorFixture.at(shown, 2, 1));
        assertEquals(BLUE, EditorFixture.at(shown, 6, 1));
    }

    @Test
    void printOptionKeepsTheChoicesInPrintoptTxtAndTheNextStartReadsThemBack() throws Exception {
        GraphEditor ge = Gui.edt(() -> new GraphEditor("t"));
        menu(ge, "Settings", "Print Option");
        Container dialog = (Container) Gui.window("Print Option");
        List<JRadioButton> radios = Gui.all(dialog, JRadioButton.class); // file name, then page number
        Gui.click(dialog, "Print Graph File Name and Path");
        Gui.run(radios.get(1)::doClick); // the file name in the footer
        Gui.click(dialog, "Print Footer");
        Gui.run(() -> Gui.all(dialog, JTextField.class).get(1).setText("Ann"));
        Gui.click(dialog, "Print Page No");
        Gui.run(radios.get(2)::doClick); // the page number in the header
        Gui.click(dialog, "OK");
        Gui.waitFor(() -> !dialog.isShowing());
        Path options = Paths.get("printopt.txt");
        // The lines hold the file name's place, the header text, the footer text, the page
        // number's place and a last flag, in the order codeMade writes them; the header, never
        // checked here, is saved as "none".
        List<String> saved = List.of("foot", "none", "Ann", "head", "false");
        assertEquals(saved, Files.readAllLines(options));

        GraphEditor next = Gui.edt(() -> new GraphEditor("t"));
        menu(next, "Settings", "Print Option");
        Container again = (Container) Gui.window("Print Option");
        List<JCheckBox> checks = Gui.all(again, JCheckBox.class); // file name, header, footer, image, page number
        List<JRadioButton> shown = Gui.all(again, JRadioButton.class);
        // A new editor must read the file back into the checkboxes, radio buttons and footer text.
        assertEquals(List.of(true, false, true, false, true), checks.stream().map(JCheckBox::isSelected).collect(Collectors.toList()));
        assertEquals(List.of(false, true, true, false), shown.stream().map(JRadioButton::isSelected).collect(Collectors.toList()));
        assertEquals("Ann", Gui.all(again, JTextField.class).get(1).getText());
        Gui.click(again, "OK");
        Gui.waitFor(() -> !again.isShowing());
        // OK without changes writes the same five lines again.
        assertEquals(saved, Files.readAllLines(options));
    }

    static void createCode(GraphEditorFrame code) throws Exception {
        Gui.run(tip(code.getContentPane(), "Pick Color")::doClick);
        mouse(code, MouseEvent.MOUSE_MOVED, 9, 9, 1); // blue
        // Create Code ends with a modal message, so the click is posted and the message is
        // answered with OK.
        Gui.later(tip(code.getContentPane(), "Create Code")::doClick);
        Gui.answer("OK");
    }

    /**
     * Print options file name at the head, header "Rose border", footer "Ann", page number at the
     * foot; the code window after Create Code on rows 1 to 120 and 200 (125 lines with the titles).
     */
    static GraphEditorFrame codeMade() throws Exception {
        // Written before the editor is built, so the new editor starts with these options.
        Files.write(Paths.get("printopt.txt"), List.of("head", "Rose border", "Ann", "foot", "false"));
        GraphEditor ge = editor();
        Gui.run(() -> {
            for (int y = 0; y < 120; y++) {
                ge.graphModel.setPixel(0, y, BLUE);
            }
        });
        GraphEditorFrame code = create(ge);
        createCode(code);
        return code;
    }

    /** Answers the AWT save dialog that a click opened with the folder and file name. */
    static void saveIn(File dir, String name) throws Exception {
        FileDialog save = Gui.window(FileDialog.class);
        Gui.run(() -> {
            // The trailing separator marks a folder path; hiding the modal FileDialog releases the
            // click that opened it, which then reads the folder and name set here.
            save.setDirectory(dir.getPath() + File.separator);
            save.setFile(name);
            save.setVisible(false);
        });
    }

    static AbstractButton button(Container root, String text) {
        return Gui.find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    static String label(Container root, String start) throws Exception {
        return Gui.edt(() -> Gui.find(root, JLabel.class, l -> l.getText().startsWith(start)).getText());
    }

    /** Print Code with the print dialog set by the test; returns the sheets printed. */
    static List<PrintedPages.Page> print(CodeViewer cv, java.util.function.Consumer<Container> choose) throws Exception {
        // The job's print service is set before the click, so Print Code sends its sheets to
        // PrintedPages.
        PrintedPages out = new PrintedPages();
        cv.printJob.setPrintService(out.service);
        Gui.later(tip(cv.getContentPane(), "Print Code")::doClick);
        PrintDialog dialog = (PrintDialog) Gui.window("Print");
        // Lets the dialog finish building before choose edits its fields.
        Gui.flush();
        Gui.run(() -> choose.accept(dialog.getContentPane()));
        Gui.click(dialog.getContentPane(), "OK");
        Gui.waitFor(() -> !dialog.isShowing());
        // Lets printing finish before the pages are read.
        Gui.flush();
        return out.pages();
    }

    @Test
    void viewPagesThroughTheCodeAndPrintsAndSavesIt(@TempDir File dir) throws Exception {
        codeMade();
        menu(Gui.window(GraphEditor.class), "Coding", "View");
        CodeViewer cv = Gui.window(CodeViewer.class);
        List<String> code = Files.readAllLines(Paths.get("temp/code.txt"));
        assertEquals(125, code.size());
        // Ceiling division: with, say, 40 lines a page, (125 + 39) / 40 = 4 pages.
        int pages = (125 + cv.linesPerPage - 1) / cv.linesPerPage;
        assertTrue(pages >= 3);
        assertEquals("No Page: " + pages, label(cv.getContentPane(), "No Page"));
        Gui.click(cv.getContentPane(), "Next");
        Gui.flush();
        assertEquals("Current Page: 2", label(cv.getContentPane(), "Current Page"));
        // Page 2 begins at zero-based line linesPerPage.
        assertEquals(code.get(cv.linesPerPage), cv.pageLines[0]);
        Gui.click(cv.getContentPane(), "Prev");
        Gui.flush();
        assertEquals(code.get(0), cv.pageLines[0]);
        assertEquals("1", cv.pageNumberField.getText());

        List<PrintedPages.Page> sheets = print(cv, d -> button(d, "All Page").doClick());
        assertEquals(pages, sheets.size());
        for (int i = 0; i < pages; i++) {
            PrintedPages.Page p = sheets.get(i);
            assertTrue(p.shows("File: New Graph") && p.shows("Rose border") && p.shows("Ann") && p.shows("Page No: " + (i + 1)));
            // Each sheet must show the line four below its page's first code line.
            assertTrue(p.shows(code.get(i * cv.linesPerPage + 4)));
        }

        Gui.later(tip(cv.getContentPane(), "Save Code")::doClick);
        saveIn(dir, "rose");
        Gui.waitFor(() -> new File(dir, "rose.txt").length() > 0);
        // The saved file must equal temp/code.txt line for line.
        assertEquals(code, Files.readAllLines(new File(dir, "rose.txt").toPath()));
        Gui.run(tip(cv.getContentPane(), "Close")::doClick);
        assertFalse(cv.isShowing());
    }

    @Test
    void saveCodeIntoAMissingFolderSaysSo(@TempDir File dir) throws Exception {
        codeMade();
        menu(Gui.window(GraphEditor.class), "Coding", "View");
        CodeViewer cv = Gui.window(CodeViewer.class);
        Gui.later(tip(cv.getContentPane(), "Save Code")::doClick);
        saveIn(new File(dir, "gone"), "rose");
        assertTrue(Gui.answer("OK").startsWith("ERROR: "));
    }

    @Test
    void viewCodePrintsTheCurrentPageOrOnlyThePagesInTheRangeAndOfTheParity() throws Exception {
        GraphEditorFrame window = codeMade();
        Gui.later(tip(window.getContentPane(), "View Code")::doClick);
        CodeViewer cv = Gui.window(CodeViewer.class);
        List<String> code = Files.readAllLines(Paths.get("temp/code.txt"));
        assertEquals(4, cv.pageCount);
        // Page 3 is typed and Refresh shows it, so Current Page prints that page alone.
        Gui.run(() -> cv.pageNumberField.setText("3"));
        Gui.run(tip(cv.getContentPane(), "Refresh")::doClick);
        List<PrintedPages.Page> sheets = print(cv, d -> button(d, "Current Page").doClick());
        assertEquals(1, sheets.size());
        assertTrue(sheets.get(0).shows("Page No: 3") && sheets.get(0).shows(code.get(2 * cv.linesPerPage)));

        sheets = print(cv, d -> {
            Gui.all(d, JTextField.class).get(0).setText("2");
            Gui.all(d, JTextField.class).get(1).setText("3");
            Gui.find(d, JComboBox.class, c -> true).setSelectedIndex(1); // odd pages
        });
        // The range 2 to 3 with odd pages only leaves page 3.
        assertEquals(1, sheets.size());
        assertTrue(sheets.get(0).shows("Page No: 3"));

        sheets = print(cv, d -> {
            button(d, "All Page").doClick();
            Gui.find(d, JComboBox.class, c -> true).setSelectedIndex(2); // even pages
        });
        // All pages with even pages only leaves pages 2 and 4.
        assertEquals(2, sheets.size());
        assertTrue(sheets.get(0).shows("Page No: 2") && sheets.get(0).shows(code.get(cv.linesPerPage + 4)));
        assertTrue(sheets.get(1).shows("Page No: 4"));
    }

    @Test
    void createAgainAnsweredNoAppendsToTheCodeFileAndCountsOn() throws Exception {
        GraphEditor ge = editor();
        GraphEditorFrame first = create(ge);
        createCode(first);
        List<String> once = Files.readAllLines(Paths.get("temp/code.txt"));
        Gui.run(tip(first.getContentPane(), "Close")::doClick);
        menu(ge, "Coding", "Create");
        // No keeps the existing code file, so the second Create Code appends to it.
        Gui.click((Container) Gui.window("Code Create"), "No");
        GraphEditorFrame second = Gui.window(GraphEditorFrame.class);
        createCode(second);
        List<String> twice = Files.readAllLines(Paths.get("temp/code.txt"));
        assertEquals(once, twice.subList(0, once.size()));
        // The file must hold the first run's lines twice over.
        assertEquals(once, twice.subList(once.size(), twice.size()));
        // The counter counts the lines of both runs.
        assertEquals(String.valueOf(twice.size()), ge.codeLineCountLabel.getText());
    }
}
