package com.a.a.swingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.a.a.editor.GraphEditor;
import com.a.a.editor.ImageEditorPanel;
import com.a.a.editor.ImagePanel;

import testutil.Gui;

/**
 * Motif Creator printing: Print Graph, Print Design and Print Selection, printed through the JDK's
 * PostScript stream service and read back.
 */
public class PrintJobsTest {

    public static final int BLUE = 0x0000ff;

    @AfterEach
    void close() throws Exception {
        Gui.closeAll();
    }

    public static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Clicks the menu item at the end of the path (menu texts) without waiting. */
    public static void menu(JFrame frame, String... path) throws Exception {
        MenuElement m = Gui.edt(() -> frame.getJMenuBar());
        for (String name : path) {
            MenuElement parent = m;
            m = null;
            for (MenuElement e : parent.getSubElements()) {
                for (MenuElement c : e instanceof JMenuItem ? new MenuElement[] {e} : e.getSubElements()) {
                    if (c instanceof JMenuItem && name.equals(((JMenuItem) c).getText())) {
                        m = c;
                    }
                }
            }
        }
        Gui.later(((JMenuItem) m)::doClick);
    }

    /** The button with that tool tip. */
    public static AbstractButton tip(Container root, String tip) throws Exception {
        return Gui.edt(() -> Gui.find(root, AbstractButton.class, x -> tip.equals(x.getToolTipText())));
    }

    public static void clickTip(Container root, String tip) throws Exception {
        Gui.run(tip(root, tip)::doClick);
    }

    /** A Motif Creator on a new 200 x 200 graph with cells (0..9, 0..4) and (199, 199) blue. */
    public static GraphEditor editor() throws Exception {
        GraphEditor ge = Gui.edt(() -> new GraphEditor("t"));
        menu(ge, "File", "New");
        Gui.flush();
        Gui.run(() -> {
            ImagePanel model = (ImagePanel) field(ge, "graphModel");
            for (int x = 0; x < 10; x++) {
                for (int y = 0; y < 5; y++) {
                    model.setPixel(x, y, BLUE);
                }
            }
            model.setPixel(199, 199, BLUE);
        });
        return ge;
    }

    static int rgb(java.awt.image.BufferedImage image, int x, int y) {
        return image.getRGB(x, y) & 0xffffff;
    }

    @Test
    void printGraphShowsPointPaperPagesAndPrintsThemWithGridColoursAndGuides() throws Exception {
        GraphEditor ge = editor();
        ImageEditorPanel view = (ImageEditorPanel) field(ge, "graphView");
        menu(ge, "File", "Print", "Print Graph");
        ExportDialog d = Gui.window(ExportDialog.class);
        // Letter paper at 4 points per cell holds 112 cells across and 157 down: 2 x 2 pages.
        assertEquals(4, (int) Gui.edt(() -> d.pageList.getItemCount()));
        assertEquals(112 * 4, d.previewImage.getWidth());
        assertEquals(BLUE, rgb(d.previewImage, 1, 1));
        Gui.run(() -> d.pageList.setSelectedIndex(3));
        assertEquals(88 * 4, d.previewImage.getWidth());
        assertEquals(43 * 4, d.previewImage.getHeight());
        assertEquals(BLUE, rgb(d.previewImage, 88 * 4 - 2, 43 * 4 - 2));
        Gui.run(() -> d.horizontalScrollBar.setValue(30));
        Gui.run(() -> d.verticalScrollBar.setValue(40));
        assertEquals(30, d.horizontalOffset);
        assertEquals(40, d.verticalOffset);

        PrintedPages out = new PrintedPages();
        d.printerJob.setPrintService(out.service);
        clickTip(d.getContentPane(), "Print");
        List<PrintedPages.Page> pages = out.pages();
        assertEquals(4, pages.size());
        PrintedPages.Picture first = pages.get(0).pictures.get(0);
        assertEquals(92, first.x, 0.5); // the grid starts on the first whole cell past margin and guide band
        assertEquals(112 * 4, first.image.getWidth());
        assertEquals(BLUE, rgb(first.image, 1, 1));
        assertEquals(((Color) field(view, "majorGridColor")).getRGB() & 0xffffff, rgb(first.image, 40, 30));
        assertEquals(((Color) field(view, "midGridColor")).getRGB() & 0xffffff, rgb(first.image, 20, 30));
        assertEquals(((Color) field(view, "minorGridColor")).getRGB() & 0xffffff, rgb(first.image, 4, 30));
        // Column numbers stand on the top pages, row numbers on the pages of the first page column.
        assertEquals(2, java.util.Collections.frequency(pages.get(0).texts, "10"));
        assertTrue(pages.get(1).shows("160") && !pages.get(1).shows("10"));
        assertTrue(pages.get(2).shows("120") && !pages.get(2).shows("10"));
        assertTrue(pages.get(3).texts.isEmpty());

        // Page Setup (the JDK's page dialog) lays the pages out anew: landscape holds 157 cells across.
        Gui.later(tip(d.getContentPane(), "Page Setup")::doClick);
        Window pageDialog = Gui.window("Page Setup");
        Gui.click((Container) pageDialog, "Landscape");
        Gui.flush();
        Gui.click((Container) pageDialog, "OK");
        Gui.waitFor(() -> !pageDialog.isShowing());
        Gui.flush();
        // Landscape: 157 cells across and 112 down.
        assertEquals(157 * 4, d.previewImage.getWidth());
    }

    /** File > Print > Print Design on the editor() graph, printing into out. */
    static ImagePrintFrame printDesign(PrintedPages out) throws Exception {
        menu(editor(), "File", "Print", "Print Design");
        ImagePrintFrame f = Gui.window(ImagePrintFrame.class);
        f.printerJob.setPrintService(out.service);
        return f;
    }

    /** Opens Print Setting, lets the test fill the dialog, and presses OK. */
    static PageSetupDialog printSetting(ImagePrintFrame f, java.util.function.Consumer<PageSetupDialog> fill) throws Exception {
        Gui.later(tip(f.getContentPane(), "Print Setting")::doClick);
        PageSetupDialog dialog = (PageSetupDialog) Gui.window("Print Design Option");
        Gui.run(() -> fill.accept(dialog));
        Gui.click(dialog.getContentPane(), "OK");
        Gui.waitFor(() -> !dialog.isShowing());
        Gui.flush();
        return dialog;
    }

    @Test
    void printDesignFitsTheDesignOnAPageAndPrintSettingAlignsAndScalesIt() throws Exception {
        GraphEditor ge = editor();
        Gui.later(tip(ge.getContentPane(), "Print Design")::doClick); // the toolbar button
        ImagePrintFrame f = Gui.window(ImagePrintFrame.class);
        // 200 x 200 cells at 1:1 are 200 x 200 points and fit the page as they are.
        assertEquals(200, f.previewImage.getWidth());
        assertEquals(BLUE, rgb(f.previewImage, 1, 1));
        PrintedPages out = new PrintedPages();
        f.printerJob.setPrintService(out.service);
        PageSetupDialog setting = printSetting(f, d -> {
            d.horizontalAlignCombo.setSelectedIndex(2); // centre
            d.verticalAlignCombo.setSelectedIndex(1); // bottom
            d.threadField.setText("36"); // 2 points per thread
            d.boardField.setText("24"); // 3 points per board
            d.leftField.setText("1.5");
        });
        assertTrue(setting.leftField.getHeight() > 0); // the margins can be edited
        // 400 x 600 points on a 429 x 645 point area: centred across, at the bottom.
        assertEquals(400, f.drawWidth);
        assertEquals(600, f.drawHeight);
        assertEquals(109, f.marginX);
        assertEquals(14, f.offsetX);
        assertEquals(45, f.offsetY);
        clickTip(f.getContentPane(), "Print");
        List<PrintedPages.Page> pages = out.pages();
        assertEquals(1, pages.size());
        PrintedPages.Picture p = pages.get(0).pictures.get(0);
        assertEquals(123, p.x, 0.5);
        assertEquals(118, p.y, 0.5);
        assertEquals(400, p.width, 0.5);
        assertEquals(600, p.height, 0.5);
        assertEquals(BLUE, rgb(p.image, 1, 1));
    }

    @Test
    void actualSizeTilesTheDesignByThreadsAndBoardsAndFitShrinksItBothWays() throws Exception {
        PrintedPages out = new PrintedPages();
        ImagePrintFrame f = printDesign(out);
        // 12 threads and 72 boards per inch: 1200 x 200 points, on landscape pages of 645 x 465.
        printSetting(f, d -> {
            Gui.find(d.getContentPane(), AbstractButton.class, x -> "Actual Size".equals(x.getText())).doClick();
            d.landscapeButton.doClick();
            d.threadField.setText("12");
            d.boardField.setText("72");
        });
        assertEquals(2, (int) Gui.edt(() -> f.pageSelector.getItemCount()));
        assertEquals(645, f.previewImage.getWidth());
        clickTip(f.getContentPane(), "Print");
        assertEquals(2, out.pages().size());
        assertEquals(645, f.drawWidth); // the preview keeps page 1's size, not the last tile's

        // Fit In The Page shrinks 1200 x 200 points to 645 x 107 and fills that with the design.
        printSetting(f, d -> d.fitInPageButton.doClick());
        assertEquals(645, f.previewImage.getWidth());
        assertEquals(107, f.previewImage.getHeight());
        assertTrue((rgb(f.previewImage, 640, 50) & 0xff) > 200);
    }

    @Test
    void actualSizePrintsEveryCellAtItsSizeAndPlacesEachPageWhereItsPreviewDoes() throws Exception {
        PrintedPages out = new PrintedPages();
        ImagePrintFrame f = printDesign(out);
        // 18 threads and 12 boards per inch: cells of 4 x 6 points, 800 x 1200 on 465 x 645 pages.
        printSetting(f, d -> {
            Gui.find(d.getContentPane(), AbstractButton.class, x -> "Actual Size".equals(x.getText())).doClick();
            d.horizontalAlignCombo.setSelectedIndex(2);
            d.verticalAlignCombo.setSelectedIndex(2);
            d.threadField.setText("18");
            d.boardField.setText("12");
        });
        Gui.run(() -> f.pageSelector.setSelectedIndex(3)); // the last page: 335 x 555, centred
        assertEquals(BLUE, rgb(f.previewImage, 334, 554)); // cell (199, 199) ends it
        clickTip(f.getContentPane(), "Print");
        List<PrintedPages.Page> pages = out.pages();
        assertEquals(4, pages.size());
        PrintedPages.Picture first = pages.get(0).pictures.get(0), last = pages.get(3).pictures.get(0);
        // Cells 0..9 and 0..4 fill 40 x 30 points; the full first page stands at the margin.
        assertEquals(BLUE, rgb(first.image, 39, 29));
        assertEquals(0xffffff, rgb(first.image, 40, 4));
        assertEquals(0xffffff, rgb(first.image, 4, 30));
        assertEquals(73, first.x, 0.5);
        assertEquals(73, first.y, 0.5);
        assertEquals(BLUE, rgb(last.image, 331, 549));
        assertEquals(0xffffff, rgb(last.image, 330, 548));
        assertEquals(73 + 65, last.x, 0.5);
        assertEquals(73 + 45, last.y, 0.5);
    }

    static void assertInsidePrintableArea(ImagePrintFrame f, PrintedPages.Picture p) {
        java.awt.print.Paper paper = f.pageFormat.getPaper(); // pages are read back in paper terms
        assertTrue(new java.awt.geom.Rectangle2D.Double(paper.getImageableX(), paper.getImageableY(),
                paper.getImageableWidth(), paper.getImageableHeight()).contains(p.x, p.y, p.width, p.height));
    }

    @Test
    void landscapePrintsInsideTheMarginsThatPreviewAndPrintSettingShow() throws Exception {
        PrintedPages out = new PrintedPages();
        ImagePrintFrame f = printDesign(out);
        // A 2 inch left margin set in portrait is the top margin in landscape.
        printSetting(f, d -> d.leftField.setText("2.0"));
        PageSetupDialog shown = printSetting(f, d -> d.landscapeButton.doClick());
        assertEquals("2.0", shown.topField.getText());
        assertEquals("1.0", shown.bottomField.getText());
        assertEquals(145, f.marginY);
        clickTip(f.getContentPane(), "Print");
        assertInsidePrintableArea(f, out.pages().get(0).pictures.get(0));

        // Margins typed in landscape, the design at the right and bottom.
        printSetting(f, d -> {
            d.leftField.setText("2.0");
            d.rightField.setText("0.5");
            d.topField.setText("0.5");
            d.bottomField.setText("0.5");
            d.horizontalAlignCombo.setSelectedIndex(1);
            d.verticalAlignCombo.setSelectedIndex(1);
        });
        assertEquals(145, f.marginX);
        clickTip(f.getContentPane(), "Print");
        PrintedPages.Picture p = out.pages().get(1).pictures.get(0);
        assertInsidePrintableArea(f, p);
        assertEquals(792 - (f.marginX + f.offsetX + 200), p.y, 0.5); // landscape x runs up the paper
        assertEquals("2.0", printSetting(f, d -> { }).leftField.getText()); // shown again as typed
    }

    @Test
    void printSelectionPrintsOnlyTheSelectedCellsAsGraphAndAsDesign() throws Exception {
        GraphEditor ge = editor();
        ImageEditorPanel view = (ImageEditorPanel) field(ge, "graphView");
        // The select tool, dragged at 4 points per cell from cell (5, 3) to cell (24, 12).
        Gui.run(((AbstractButton) field(ge, "selectToggle"))::doClick);
        Gui.dispatch(view, Gui.mouse(view, MouseEvent.MOUSE_PRESSED, 21, 13, 1),
                Gui.mouse(view, MouseEvent.MOUSE_DRAGGED, 97, 49, 1),
                Gui.mouse(view, MouseEvent.MOUSE_RELEASED, 97, 49, 1));

        menu(ge, "File", "Print Selection", "Graph");
        ExportDialog graph = Gui.window(ExportDialog.class);
        assertEquals(1, (int) Gui.edt(() -> graph.pageList.getItemCount()));
        PrintedPages out = new PrintedPages();
        graph.printerJob.setPrintService(out.service);
        clickTip(graph.getContentPane(), "Print");
        PrintedPages.Picture g = out.pages().get(0).pictures.get(0);
        assertEquals(20 * 4, g.image.getWidth());
        assertEquals(10 * 4, g.image.getHeight());
        assertEquals(BLUE, rgb(g.image, 4 * 4 + 1, 1 * 4 + 1));
        assertEquals(0xffffff, rgb(g.image, 5 * 4 + 1, 1 * 4 + 1));
        assertEquals(0xffffff, rgb(g.image, 4 * 4 + 1, 2 * 4 + 1));

        menu(ge, "File", "Print Selection", "Design");
        ImagePrintFrame design = Gui.window(ImagePrintFrame.class);
        PrintedPages out2 = new PrintedPages();
        design.printerJob.setPrintService(out2.service);
        clickTip(design.getContentPane(), "Print");
        PrintedPages.Picture p = out2.pages().get(0).pictures.get(0);
        assertEquals(20, p.image.getWidth());
        assertEquals(10, p.image.getHeight());
        assertEquals(BLUE, rgb(p.image, 4, 1));
        assertEquals(0xffffff, rgb(p.image, 5, 1));
    }
}
