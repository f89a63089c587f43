/*
 * Drives a Motif Creator editor as a user would, through its menus, toolbar buttons and dialogs,
 * and checks the graph image, the window title and the files left on disk. Each test gets a fresh
 * editor and a JUnit temporary folder, and may make one library folder in the working directory,
 * which the teardown empties and removes. Clicks that open modal dialogs are started without
 * waiting, and the test then finds the dialog, fills it in and closes it. Buttons without text are
 * found by the simple class name of their listener or by their tooltip. The shared helpers turn
 * graph cells into mouse pixels and folders into names to double-click.
 */
package com.a.a.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.a.a.swingui.CopyGraphDialog;
import com.a.a.swingui.FileBrowserList;
import com.a.a.swingui.FileChooserDialog2;
import com.a.a.swingui.GraphHistoryDialog;
import com.a.a.swingui.GridSizeDialog;
import com.a.a.swingui.HistoryDialog;
import com.a.a.swingui.ImageToGraphDialog;
import com.a.a.swingui.ItemList;
import com.a.a.swingui.LibraryChooserDialog;
import com.a.a.swingui.PreviewDialog;
import com.a.a.swingui.SaveDialog;
import com.a.a.swingui.WeaveLibraryDialog;
import com.a.a.swingui.YesNoDialog;

import testutil.Gui;

/** Motif Creator file, library and image jobs, done through the editor's menus, toolbars and dialogs. */
class GraphFileJobsTest {

    /**
     * Holds the graph files each test writes and reads; its folder name also makes the library
     * folder names unique.
     */
    @TempDir
    Path tmp;
    /**
     * Built again before each test; tests that need a graph call newGraph or File > New first.
     */
    GraphEditor ed;
    /**
     * Set only by library(root), so close knows what to remove; a test that deletes the folder
     * itself sets it back to null, since listFiles on a missing folder returns null.
     */
    File library;

    @BeforeEach
    void open() throws Exception {
        // The holder name "Holder" is what the About dialog is expected to show.
        ed = Gui.edt(() -> new GraphEditor("Holder"));
    }

    @AfterEach
    void close() throws Exception {
        // Windows close first, so no dialog still holds the library folder while its files are
        // removed.
        Gui.closeAll();
        // File.delete fails on a folder that still has files, so each file goes first and the
        // folder last.
        if (library != null) {
            for (File f : library.listFiles()) {
                f.delete();
            }
            library.delete();
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The menu item reached by its texts, e.g. "File", "Open", "Open Graph". */
    JMenuItem item(String... path) {
        // The walk starts at the menu bar's top-level menus.
        Component[] items = ed.getJMenuBar().getComponents();
        JMenuItem m = null;
        for (String text : path) {
            // Takes the first item at this level with exactly that text; a missing text fails the
            // test and names the text.
            m = (JMenuItem) Arrays.stream(items).filter(c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
                    .findFirst().orElseThrow(() -> new AssertionError("no menu item " + text));
            // A menu opens its own items for the next text; any other item leaves null, so a path
            // must end at its first item that is not a menu.
            items = m instanceof JMenu ? ((JMenu) m).getMenuComponents() : null;
        }
        return m;
    }

    /** Clicks without waiting, since the listener may open a modal dialog. */
    static void start(AbstractButton b) {
        // The returned future is ignored; the test instead waits for the window the click opens.
        Gui.later(b::doClick);
    }

    /** The button under root with a listener of the class of that simple name. */
    static AbstractButton withListener(Container root, String type) throws Exception {
        // Matches any action listener whose class has that simple name, which finds buttons that
        // show only an icon.
        return Gui.edt(() -> Gui.find(root, AbstractButton.class, b -> Arrays.stream(b.getActionListeners())
                .anyMatch(l -> l.getClass().getSimpleName().equals(type))));
    }

    /**
     * Matches the tooltip exactly; a button with no tooltip never matches.
     */
    static AbstractButton tip(Container root, String tip) throws Exception {
        return Gui.edt(() -> Gui.find(root, AbstractButton.class, b -> tip.equals(b.getToolTipText())));
    }

    /** The n-th component under root whose class has that simple name. */
    static Component named(Container root, String type, int n) throws Exception {
        // n counts from zero in the order Gui.all gives; get() throws if fewer than n + 1 such
        // components exist.
        return Gui.edt(() -> Gui.all(root, Component.class).stream()
                .filter(c -> c.getClass().getSimpleName().equals(type)).skip(n).findFirst().get());
    }

    static String label(Container root, String prefix) throws Exception {
        // Labels with no text are skipped; the whole text is returned, e.g. prefix "Total Files"
        // gives "Total Files: 11".
        return Gui.edt(() -> Gui.find(root, JLabel.class, l -> l.getText() != null && l.getText().startsWith(prefix)).getText());
    }

    static MouseEvent event(Component c, int id, int x, int y, int clicks, int button) {
        // Button 3 sends a right-button press and any other number a left one; the time is zero
        // and the event is never a popup trigger.
        return new MouseEvent(c, id, 0, button == 3 ? InputEvent.BUTTON3_MASK : InputEvent.BUTTON1_MASK, x, y, clicks,
                false, button);
    }

    static void press(Component c, int x, int y) throws Exception {
        // Only a press, with no release, which the thumbnail panels and the graph view need to
        // act.
        Gui.dispatch(c, event(c, MouseEvent.MOUSE_PRESSED, x, y, 1, 1));
    }

    static void drag(Component c, int x0, int y0, int x1, int y1) throws Exception {
        // One drag step, straight from the start to the end, with the release on the end point.
        Gui.dispatch(c, event(c, MouseEvent.MOUSE_PRESSED, x0, y0, 1, 1), event(c, MouseEvent.MOUSE_DRAGGED, x1, y1, 1, 1),
                event(c, MouseEvent.MOUSE_RELEASED, x1, y1, 1, 1));
    }

    /** Selects an entry and releases a key on the list, as moving through it by keyboard does. */
    static void key(JList<?> list, String value) throws Exception {
        Gui.run(() -> {
            // false keeps the list from scrolling to the entry.
            list.setSelectedValue(value, false);
            // The key release is handed to the list's own key listeners directly, so nothing else
            // in the window sees it.
            KeyEvent e = new KeyEvent(list, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener l : list.getKeyListeners()) {
                l.keyReleased(e);
            }
        });
    }

    /**
     * Walks the dialog's folder list down to tmp, removes the folder gone there, then opens it by a
     * key and by a double-click: the path and the list stay as they were.
     */
    static void openingAGoneFolderChangesNothing(Window dlg, File gone) throws Exception {
        // The first ItemList found in the dialog is taken as its folder list.
        ItemList folders = Gui.find(dlg, ItemList.class, x -> true);
        // Double-clicks from the root down to gone's parent, so the list ends up showing "gone".
        for (String f : folders(gone.getParentFile())) {
            Gui.pick(folders, f, 2);
        }
        // The path label, found as the first label starting with "/", is read before the folder
        // disappears.
        String path = label(dlg, "/");
        // The folder is removed only after it is listed, so the list still offers it.
        assertTrue(gone.delete());
        key(folders, "gone");
        // Opens the gone folder again, now by a double-click, after the keyboard route.
        Gui.pick(folders, "gone", 2);
        // Neither way may move the dialog away from its folder.
        assertEquals(path, label(dlg, "/"));
        // "gone" is still the first entry, so the listing was not rebuilt or emptied.
        assertEquals("gone", Gui.edt(() -> folders.getModel().getElementAt(0)));
    }

    /** The folders from the root down to dir, e.g. "tmp", "junit1". */
    static String[] folders(File dir) throws Exception {
        // The canonical path resolves links; dropping the leading "/" and splitting on "/" turns
        // "/tmp/junit1" into "tmp", "junit1". This expects a path separated by "/".
        return dir.getCanonicalPath().substring(1).split("/");
    }

    /** In the open dialog: double-clicks down the folders (the last by keyboard), clicks the file, OK. */
    static void openIn(Window dlg, File file) throws Exception {
        ItemList dirs = Gui.find((Container) dlg, ItemList.class, x -> true);
        String[] names = folders(file.getParentFile());
        // Every folder but the last is entered by a double-click.
        for (int i = 0; i < names.length - 1; i++) {
            Gui.pick(dirs, names[i], 2);
        }
        // The last folder is entered through key(), the keyboard route, so its files fill the file
        // list.
        key(dirs, names[names.length - 1]);
        // A single click selects the file; OK then opens it.
        Gui.pick(Gui.find((Container) dlg, FileBrowserList.class, x -> true), file.getName(), 1);
        Gui.click((Container) dlg, "OK");
    }

    /** In the save dialog: picks the type, lists the root, double-clicks down to dir, types the name. */
    static void saveIn(FileChooserDialog2 dlg, File dir, String name, int type) throws Exception {
        Gui.run(() -> {
            // The first combo is set to its first entry before any folder is picked.
            Gui.all(dlg, JComboBox.class).get(0).setSelectedIndex(0);
            // The type index sets the extension: the tests save type 0 as first.BMP and type 1 as
            // second.JPG.
            Gui.all(dlg, JComboBox.class).get(1).setSelectedIndex(type);
        });
        // Unlike openIn, every folder down to dir itself is double-clicked, in the file list
        // rather than an ItemList.
        for (String f : folders(dir)) {
            Gui.pick(Gui.find(dlg, FileBrowserList.class, x -> true), f, 2);
        }
        // The name goes in without an extension; the dialog adds it from the type.
        Gui.run(() -> Gui.find(dlg, JTextField.class, x -> true).setText(name));
    }

    static void waitHidden(Window w) throws Exception {
        // Waits for the window to hide, then flushes so work queued by the closing click finishes
        // before the test reads state.
        Gui.waitFor(() -> !w.isShowing());
        Gui.flush();
    }

    /** A graph with a pattern that differs with w, h and seed. */
    static BufferedImage graph(int w, int h, int seed) {
        // TYPE_INT_RGB keeps the pixels exact for the BMP round trips.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // A cell is blue when 37x + 11y + seed is a multiple of 3, e.g. with seed 0 cell
                // (0,0) is blue and (1,0) gives 37, so white.
                img.setRGB(x, y, (x * 37 + y * 11 + seed) % 3 == 0 ? 0x0000ff : 0xffffff);
            }
        }
        return img;
    }

    static File bmp(File dir, String name, BufferedImage img) throws Exception {
        File f = new File(dir, name);
        // The BMP written here is read back through the editor's dialogs.
        ImageIO.write(img, "bmp", f);
        return f;
    }

    /**
     * Not JUnit's identity check: the sizes are compared first as "WxH", then every pixel without
     * alpha, with "x,y" naming the first cell that differs.
     */
    static void assertSame(BufferedImage want, BufferedImage got) {
        assertEquals(want.getWidth() + "x" + want.getHeight(), got.getWidth() + "x" + got.getHeight());
        for (int x = 0; x < want.getWidth(); x++) {
            for (int y = 0; y < want.getHeight(); y++) {
                assertEquals(want.getRGB(x, y) & 0xffffff, got.getRGB(x, y) & 0xffffff, x + "," + y);
            }
        }
    }

    static BufferedImage shot(Component c) throws Exception {
        return Gui.edt(() -> {
            // The image takes the component's current size; a zero size makes the BufferedImage
            // constructor throw.
            BufferedImage s = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
            // Painting into an off-screen image shows what the component draws, without a screen
            // capture.
            c.paint(s.getGraphics());
            return s;
        });
    }

    /** The pure colour nearest to a JPEG pixel. */
    static int pure(int rgb) {
        // Builds the result one channel at a time over the low 24 bits; alpha is dropped.
        int p = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            // Each channel over 128 becomes 255, others 0, e.g. JPEG pixel 0x0AF50C turns into
            // 0x00FF00.
            p |= ((rgb >> shift) & 255) > 128 ? 255 << shift : 0;
        }
        return p;
    }

    void newGraph() throws Exception {
        // Gui.run waits for the click, so this is used only where no save question follows.
        Gui.run(ed.toolbarPanel.newButton::doClick);
    }

    /** Drags a selection over the graph cells (x0,y0)-(x1,y1) with the select tool. */
    void select(int x0, int y0, int x1, int y1) throws Exception {
        // The select tool is found by its listener class, as it shows no text.
        Gui.run(withListener(ed.toolBar, "SelectTool4Listener")::doClick);
        int z = ed.graphView.zoom;
        // Cell c maps to pixel c * zoom + 1, one pixel inside the cell, e.g. at zoom 4 cell 2 is
        // pixel 9.
        drag(ed.graphView, x0 * z + 1, y0 * z + 1, x1 * z + 1, y1 * z + 1);
    }

    /** A fresh library folder in the working directory's motif/ or weaves/, removed after the test. */
    File library(String root) {
        // A relative path, so the folder lands under root in the working directory; the "i5-"
        // prefix and tmp's name keep it apart from real libraries.
        library = new File(root, "i5-" + tmp.getFileName());
        // mkdir fails if root is missing or the name is taken, which stops the test early.
        assertTrue(library.mkdir());
        return library;
    }

    /** Chooses the library in the library chooser that the running listener opened. */
    void chooseLibrary() throws Exception {
        LibraryChooserDialog dlg = Gui.window(LibraryChooserDialog.class);
        // One click selects the library by its folder name; OK lets the waiting menu listener go
        // on.
        Gui.pick(Gui.find(dlg, ItemList.class, x -> true), library.getName(), 1);
        Gui.click(dlg, "OK");
        // Waiting for the chooser to hide gives the listener time to write its file before the
        // test reads it.
        waitHidden(dlg);
    }

    static boolean inScrollPane(JList<?> list) throws Exception {
        // A list inside a scroll pane sits in its viewport, whose parent is the JScrollPane.
        return Gui.edt(() -> list.getParent().getParent() instanceof JScrollPane && list.isShowing());
    }

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    void newGraphAsksToSaveTheOpenOneThenGivesABlank200x200Graph() throws Exception {
        // File > New first gives a graph titled "New Graph".
        Gui.run(item("File", "New")::doClick);
        assertEquals("New Graph", ed.getTitle());
        // One red cell, after which the New button asks to save.
        Gui.run(() -> ed.graphModel.image.setRGB(5, 5, 0xff0000));
        start(ed.toolbarPanel.newButton);
        SaveDialog ask = Gui.window(SaveDialog.class);
        // The question label starts with the graph's name.
        assertEquals("New Graph ?", label(ask, "New Graph"));
        // No discards the changed graph without writing anything.
        Gui.click(ask, "No");
        waitHidden(ask);
        assertEquals("New Graph", ed.getTitle());
        // The expected graph is 200 x 200 and all white, compared cell by cell.
        BufferedImage white = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = white.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 200, 200);
        assertSame(white, ed.graphModel.image);
    }

    @Test
    void openGraphLoadsTheChosenBmpAndTheViewFollowsIt() throws Exception {
        // A 30 x 20 graph, so both sizes show in the scroll bars.
        BufferedImage want = graph(30, 20, 0);
        File f = bmp(tmp.toFile(), "g.bmp", want);
        start(item("File", "Open", "Open Graph"));
        Window dlg = Gui.window("Open Graph");
        openIn(dlg, f);
        waitHidden(dlg);
        assertSame(want, ed.graphModel.image);
        // The title holds a path; only its file name is compared.
        assertEquals(f.getName(), new File(ed.getTitle()).getName());
        // Each scroll bar's maximum equals the graph's size in cells: 30 across and 20 down.
        assertEquals(30, ed.horizontalScrollBar.getMaximum());
        assertEquals(20, ed.verticalScrollBar.getMaximum());
    }

    @Test
    void openDialogKeepsItsFolderWhenTheChosenFolderIsGone() throws Exception {
        File gone = new File(tmp.toFile(), "gone");
        // The folder exists when the dialog lists tmp and is removed by the helper.
        assertTrue(gone.mkdir());
        start(item("File", "Open", "Open Graph"));
        Window dlg = Gui.window("Open Graph");
        openingAGoneFolderChangesNothing(dlg, gone);
        Gui.click(dlg, "Cancel");
        waitHidden(dlg);
    }

    @Test
    void saveWritesABmpThatReadsBackEqualAndSaveAsJpegWarnsFirst() throws Exception {
        // A green cell makes the saved file distinct from a blank graph.
        newGraph();
        Gui.run(() -> ed.graphModel.image.setRGB(7, 9, 0x00ff00));
        start(ed.toolbarPanel.saveButton);
        FileChooserDialog2 dlg = Gui.window(FileChooserDialog2.class);
        // A height above zero shows the type combo was laid out and visible.
        assertTrue(Gui.edt(() -> Gui.all(dlg, JComboBox.class).get(1).getHeight() > 0), "type combo shown");
        // Type 0 writes a BMP.
        saveIn(dlg, tmp.toFile(), "first", 0);
        // The new folder "sub" is made in tmp, and the save goes into it, so making a folder also
        // enters it.
        start(withListener(dlg, "NewFolderAction"));
        Window folder = Gui.window("New Folder");
        Gui.run(() -> Gui.find((Container) folder, JTextField.class, x -> true).setText("sub"));
        Gui.click((Container) folder, "OK");
        waitHidden(folder);
        Gui.click(dlg, "OK");
        waitHidden(dlg);
        // The extension comes from type 0, in upper case.
        File bmp = new File(tmp.toFile(), "sub/first.BMP");
        // The file read back must match the graph in memory cell for cell.
        assertSame(ed.graphModel.image, ImageIO.read(bmp));
        assertTrue(ed.getTitle().endsWith("/sub/first.BMP"), ed.getTitle());

        start(item("File", "Save As"));
        FileChooserDialog2 as = Gui.window(FileChooserDialog2.class);
        // Type 1 writes a JPEG, which brings up a warning before saving.
        saveIn(as, tmp.toFile(), "second", 1);
        Gui.click(as, "OK");
        YesNoDialog warn = Gui.window(YesNoDialog.class);
        // The warning's Yes is pressed with the system mouse through realClick.
        realClick(Gui.edt(() -> Gui.find(warn, AbstractButton.class, b -> "Yes".equals(b.getText()))));
        waitHidden(warn);
        File jpg = new File(tmp.toFile(), "second.JPG");
        // A JPEG begins with bytes 0xFF 0xD8, and 0xD8 read as a signed byte is -40.
        assertEquals(-40, Files.readAllBytes(jpg.toPath())[1], "JPEG start marker");
        // JPEG is lossy, so only the width is checked, not the cells.
        assertEquals(200, ImageIO.read(jpg).getWidth());
        assertTrue(ed.getTitle().endsWith("/second.JPG"), ed.getTitle());
    }

    @Test
    void saveDialogWithNoRememberedFolderListsTheDrive() throws Exception {
        // Save.ini in the working directory is removed, so the dialog has no folder to remember.
        new File("Save.ini").delete();
        newGraph();
        start(ed.toolbarPanel.saveButton);
        FileChooserDialog2 dlg = Gui.window(FileChooserDialog2.class);
        ListModel<?> shown = Gui.edt(() -> Gui.find(dlg, FileBrowserList.class, x -> true).getModel());
        // The first folder below the root, e.g. "tmp", must appear in the list.
        String top = folders(tmp.toFile())[0];
        assertTrue(Gui.edt(() -> IntStream.range(0, shown.getSize()).anyMatch(i -> top.equals(shown.getElementAt(i)))));
        Gui.click(dlg, "Cancel");
        waitHidden(dlg);
    }

    @Test
    void saveFirstOrSaveAsIntoAFolderThatIsGoneSaysSoAndKeepsTheTitleAndGraph() throws Exception {
        newGraph();
        // Kept to check later that it is the very same image object.
        BufferedImage graph = ed.graphModel.image;
        File gone = new File(tmp.toFile(), "gone");
        // Three rounds: 0 answers Yes to New's save question, 1 is Save As a BMP, 2 is Save As a
        // JPEG; type / 2 gives types 0, 0, 1.
        for (int type = 0; type < 3; type++) {
            // Made afresh each round, since each round deletes it.
            assertTrue(gone.mkdir());
            if (type == 0) {
                start(item("File", "New"));
                Gui.click(Gui.window(SaveDialog.class), "Yes");
            } else {
                start(item("File", "Save As"));
            }
            FileChooserDialog2 as = Gui.window(FileChooserDialog2.class);
            saveIn(as, gone, "lost", type / 2);
            // The folder goes after it is chosen and before OK, so writing into it fails.
            assertTrue(gone.delete());
            Gui.click(as, "OK");
            if (type == 2) {
                // Only the JPEG round shows the lossy-format warning first.
                YesNoDialog warn = Gui.window(YesNoDialog.class);
                realClick(Gui.edt(() -> Gui.find(warn, AbstractButton.class, b -> "Yes".equals(b.getText()))));
            }
            // The message box answered with OK must begin "ERROR: ".
            assertTrue(Gui.answer("OK").startsWith("ERROR: "));
            waitHidden(as);
            // A failed save leaves the title as it was.
            assertEquals("New Graph", ed.getTitle());
        }
        // Compared by ==: after the failed save, New did not replace the graph with a blank one.
        assertTrue(graph == ed.graphModel.image, "the graph a failed save first was asked for is kept");
    }

    @Test
    void closeAsksThenShowsNoGraph() throws Exception {
        newGraph();
        start(item("File", "Close"));
        Gui.click(Gui.window(SaveDialog.class), "No");
        // Waits until the view has no canvas image, i.e. no graph is open.
        Gui.waitFor(() -> ed.graphView.canvasImage == null);
        BufferedImage s = shot(ed.graphView);
        // Reads a 120 x 25 block from (150, 80), 120 pixels per row, and looks for a blue pixel of
        // the "No Graph" text.
        assertTrue(Arrays.stream(s.getRGB(150, 80, 120, 25, null, 0, 120)).anyMatch(p -> (p & 0xffffff) == 0x0000ff),
                "blue No Graph text");
        // With no graph the title is "Graph Master".
        assertEquals("Graph Master", ed.getTitle());
    }

    @Test
    void exitAsksFirstThenEndsTheProgram() throws Exception {
        // From here Gui.exitStatus stays null until the program exits and then holds its status.
        Gui.trapExit();
        start(item("File", "Exit"));
        // The question reads "Sure to exit!!"; No keeps the program running.
        assertEquals("Sure to exit!!", Gui.answer("No"));
        // Closing the window asks again; Gui.later is used because the question blocks.
        Gui.later(() -> ed.dispatchEvent(new WindowEvent(ed, WindowEvent.WINDOW_CLOSING)));
        Gui.answer("Cancel");
        Gui.flush();
        // Neither No nor Cancel ends the program.
        assertNull(Gui.exitStatus);
        assertTrue(ed.isShowing());
        // The top panel button with this listener also asks to exit; Yes ends with status 0.
        start(withListener(ed.topPanel, "ScrollRefreshAction"));
        Gui.answer("Yes");
        Gui.waitFor(() -> Gui.exitStatus != null);
        assertEquals(0, Gui.exitStatus);
    }

    @Test
    void aboutShowsTheHolderAndOkClosesIt() throws Exception {
        start(item("Help", "About"));
        Window about = Gui.window("About");
        // The About dialog shows the holder name given to the editor.
        assertEquals("Service Holder: Holder", label((Container) about, "Service Holder"));
        Gui.click((Container) about, "OK");
        waitHidden(about);
        // Not displayable means OK disposed the dialog rather than only hiding it.
        assertFalse(about.isDisplayable());
    }

    @Test
    void openImageScalesThePictureToTheChosenSizeAndPastePlacesIt() throws Exception {
        // A 40 x 20 picture: red top half, blue bottom half, and a green 10 x 10 square at the top
        // right.
        BufferedImage pic = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = pic.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 40, 10);
        g.setColor(Color.blue);
        g.fillRect(0, 10, 40, 10);
        g.setColor(Color.green);
        g.fillRect(30, 0, 10, 10);
        File jpg = new File(tmp.toFile(), "pic.jpg");
        // JPEG shifts colours a little, so the checks below round them with pure().
        ImageIO.write(pic, "jpg", jpg);
        newGraph();

        start(item("File", "Open", "Open Image"));
        openIn(Gui.window("Open Image"), jpg);
        ImageToGraphDialog dlg = Gui.window(ImageToGraphDialog.class);
        List<JScrollBar> bars = Gui.edt(() -> Gui.all(dlg, JScrollBar.class));
        // Scrolling the first bar to 30 puts x 30, where green starts, at the canvas's left edge.
        Gui.run(() -> bars.get(0).setValue(30));
        assertEquals(0x00ff00, pure(shot(named(dlg, "ImageCanvas", 0)).getRGB(2, 2)), "picture panned");
        // Back to 0, so the pan does not affect what is converted.
        Gui.run(() -> bars.get(0).setValue(0));
        Gui.click(dlg, "Graph Size");
        GridSizeDialog size = Gui.window(GridSizeDialog.class);
        Gui.run(() -> {
            // The first field takes 16 and the second 32, matching the 16 x 32 clipboard checked
            // below.
            Gui.all(size, JTextField.class).get(0).setText("16");
            Gui.all(size, JTextField.class).get(1).setText("32");
        });
        Gui.click(size, "OK");
        waitHidden(size);
        Component graph = named(dlg, "ImagePanel2", 0);
        // A light grey pixel at (10, 12) of the graph preview.
        assertEquals(0xc0c0c0, shot(graph).getRGB(10, 12) & 0xffffff);
        Gui.run(() -> bars.get(2).setValue(3));
        // After scrolling the third bar by 3, the same grey shows 3 pixels further left, at (7,
        // 12).
        assertEquals(0xc0c0c0, shot(graph).getRGB(7, 12) & 0xffffff, "graph panned");
        Gui.click(dlg, "Rotate");
        // Lets the rotation finish before OK takes the result.
        Gui.flush();
        Gui.click(dlg, "OK");
        waitHidden(dlg);
        // turned counterclockwise to 20 x 40, scaled to 16 x 32: green top left, red left, blue right
        BufferedImage clip = ed.graphView.clipboard;
        assertEquals("16x32", clip.getWidth() + "x" + clip.getHeight());
        assertEquals(0x00ff00, pure(clip.getRGB(0, 0)));
        assertEquals(0xff0000, pure(clip.getRGB(0, 31)));
        assertEquals(0x0000ff, pure(clip.getRGB(15, 31)));

        Gui.run(item("Edit", "Paste")::doClick);
        // The press places the paste; the checks below expect its top-left corner at cell (0, 0).
        press(ed.graphView, 50 * ed.graphView.zoom, 50 * ed.graphView.zoom);
        assertSame(clip, ed.graphModel.image.getSubimage(0, 0, 16, 32));
        // Cell (16, 0), just right of the 16-wide paste, stays white.
        assertEquals(0xffffff, ed.graphModel.image.getRGB(16, 0) & 0xffffff);
    }

    @Test
    void mosaicBrowsesFoldersAndPagesAndOpensTheClickedThumbnail() throws Exception {
        File dir = tmp.toFile();
        // Eleven BMPs, "ma" to "mk", each 12 + i wide with seed i, so "mk" is 22 x 10 with seed
        // 10.
        for (int i = 0; i < 11; i++) {
            bmp(dir, "m" + (char) ('a' + i) + ".bmp", graph(12 + i, 10, i));
        }
        assertTrue(new File(dir, "sub").mkdir());
        start(item("File", "Mosaic"));
        HistoryDialog dlg = Gui.window(HistoryDialog.class);
        // The first entry of the dialog's combo is selected before the folders are browsed.
        Gui.run(() -> Gui.find(dlg, JComboBox.class, x -> true).setSelectedIndex(0));
        ItemList folders = Gui.find(dlg, ItemList.class, x -> true);
        AbstractButton up = withListener(dlg, "UpDirectoryListener");
        // Up at the top leaves the path at "/".
        Gui.run(up::doClick);
        assertEquals("/", label(dlg, "/"), "up stops at the drive");
        String[] names = folders(dir);
        for (int i = 0; i < names.length - 1; i++) {
            Gui.pick(folders, names[i], 2);
        }
        key(folders, names[names.length - 1]);
        assertEquals("Total Files: 11", label(dlg, "Total Files"));
        // A page holds nine files, so the first shows 1 to 9.
        assertEquals("File: 1 To 9", label(dlg, "File:"));
        // The empty "sub" folder shows no files; Up returns to tmp and its 11.
        Gui.pick(folders, "sub", 2);
        assertEquals("Total Files: 0", label(dlg, "Total Files"));
        Gui.run(up::doClick);
        assertEquals("Total Files: 11", label(dlg, "Total Files"));
        assertTrue(Gui.edt(() -> Gui.find(dlg, JLabel.class, l -> l.getText().endsWith(dir.getName())).getHeight() > 0),
                "folder label shown");

        AbstractButton next = withListener(dlg, "NextPageListener2");
        AbstractButton prev = withListener(dlg, "PrevPageListener");
        // Previous on the first page stays there.
        Gui.run(prev::doClick);
        assertEquals("File: 1 To 9", label(dlg, "File:"));
        Gui.run(next::doClick);
        // The second Next stays on the last page, files 10 and 11.
        Gui.run(next::doClick);
        assertEquals("File: 10 To 11", label(dlg, "File:"));
        Gui.run(prev::doClick);
        assertEquals("File: 1 To 9", label(dlg, "File:"));
        Gui.run(next::doClick);
        // The second thumbnail on page two is file 11, "mk.bmp".
        press(named(dlg, "ImagePanel3", 1), 5, 5);
        start(withListener(dlg, "HideWindowListener"));
        waitHidden(dlg);
        // The clicked thumbnail's file, mk.bmp, becomes the graph.
        assertSame(graph(22, 10, 10), ed.graphModel.image);
        assertEquals("mk.bmp", new File(ed.getTitle()).getName());
    }

    @Test
    void mosaicKeepsItsFolderWhenTheChosenFolderIsGone() throws Exception {
        File gone = new File(tmp.toFile(), "gone");
        assertTrue(gone.mkdir());
        start(item("File", "Mosaic"));
        HistoryDialog dlg = Gui.window(HistoryDialog.class);
        Gui.run(() -> Gui.find(dlg, JComboBox.class, x -> true).setSelectedIndex(0));
        openingAGoneFolderChangesNothing(dlg, gone);
        // Closes the mosaic dialog, which hides it.
        start(withListener(dlg, "ClearAndHideListener2"));
        waitHidden(dlg);
    }

    @Test
    void motifsAreAddedToTheChosenLibraryAndLoadedThroughTheBrowser() throws Exception {
        newGraph();
        // A magenta cell inside the selection, so the motif is not all white.
        Gui.run(() -> ed.graphModel.image.setRGB(3, 4, 0xff00ff));
        File lib = library("motif");
        select(2, 3, 6, 8);
        // The selection (2,3)-(6,8) includes both corners: 5 wide, 6 high.
        BufferedImage want = ed.graphModel.image.getSubimage(2, 3, 5, 6);
        start(item("File", "Add To Motif Library"));
        chooseLibrary();
        // The first motif in an empty library is motif1.bmp.
        assertSame(want, ImageIO.read(new File(lib, "motif1.bmp")));
        select(0, 0, 3, 2);
        start(ed.toolbarPanel.sampleButton);
        chooseLibrary();
        // The sample button saves the next motif, 4 x 3, as motif2.bmp.
        assertSame(ed.graphModel.image.getSubimage(0, 0, 4, 3), ImageIO.read(new File(lib, "motif2.bmp")));

        // Nine more files make 11, so the browser needs two pages.
        for (int i = 0; i < 9; i++) {
            bmp(lib, "x" + i + ".bmp", graph(4, 4, i));
        }
        start(ed.toolbarPanel.importButton);
        GraphHistoryDialog dlg = Gui.window(GraphHistoryDialog.class);
        ItemList libs = Gui.find(dlg, ItemList.class, x -> true);
        assertTrue(inScrollPane(libs), "library list in its scroll pane");
        Gui.pick(libs, lib.getName(), 1);
        // Picking the library lists the two motifs and the nine added files.
        assertEquals("Total Motif: 11", label(dlg, "Total Motif"));
        Gui.run(withListener(dlg, "NextPageListener")::doClick);
        assertEquals("Motif: 10 To 11", label(dlg, "Motif:"));
        Gui.run(withListener(dlg, "PreviousPageListener")::doClick);
        assertEquals("Motif: 1 To 9", label(dlg, "Motif:"));
        // Picks the first thumbnail, which the final check shows to be motif1.
        press(named(dlg, "ImagePanel5", 0), 5, 5);
        start(withListener(dlg, "OpenGraphListener"));
        PreviewDialog preview = Gui.window(PreviewDialog.class);
        // The preview is closed with the system mouse through realClick.
        realClick(Gui.edt(() -> Gui.find(preview, AbstractButton.class, b -> "Close".equals(b.getText()))));
        Gui.waitFor(() -> !preview.isShowing());
        start(withListener(dlg, "CloseDialogListener2"));
        waitHidden(dlg);
        // The picked motif ends on the clipboard.
        assertSame(want, ed.graphView.clipboard);
    }

    /**
     * A click through the system's mouse, which a modal dialog blocking the target would stop. The window is
     * moved a pixel and back first, so that an X server with no window manager shows it where Java holds it.
     */
    static void realClick(Component c) throws Exception {
        // Robot moves the real pointer, so a modal window blocking the target would take the
        // click.
        Robot robot = new Robot();
        Gui.run(() -> {
            Window w = SwingUtilities.getWindowAncestor(c);
            Point at = w.getLocation();
            // Moved one pixel right and then back to where Java holds it.
            w.setLocation(at.x + 1, at.y);
            w.setLocation(at);
        });
        // Waits for the move to settle before reading the position on screen.
        robot.waitForIdle();
        Point p = Gui.edt(() -> c.getLocationOnScreen());
        // Aims at the component's centre.
        robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // Waits for the click to be handled before the test goes on.
        robot.waitForIdle();
    }

    @Test
    void weavesAreAddedChosenByRightClickOnTheFillToolAndTiledByAFill() throws Exception {
        newGraph();
        Gui.run(() -> {
            // Fills the 2 x 2 corner: i 0 and 3 give red at (0,0) and (1,1), i 1 and 2 give blue,
            // a checkerboard with red where x + y is even.
            for (int i = 0; i < 4; i++) {
                ed.graphModel.image.setRGB(i % 2, i / 2, i % 3 == 0 ? 0xff0000 : 0x0000ff);
            }
        });
        File lib = library("weaves");
        select(0, 0, 1, 1);
        start(item("File", "Add To Weave Library"));
        chooseLibrary();
        // The first weave in the library is wev1.bmp.
        BufferedImage weave = ImageIO.read(new File(lib, "wev1.bmp"));
        assertSame(ed.graphModel.image.getSubimage(0, 0, 2, 2), weave);

        // The fill tool is found by its listener class.
        AbstractButton fill = withListener(ed.toolBar, "SelectTool10Listener");
        // A right press on the fill tool opens the weave library; Gui.later because that dialog is
        // modal.
        Gui.later(() -> fill.dispatchEvent(event(fill, MouseEvent.MOUSE_PRESSED, 3, 3, 1, 3)));
        WeaveLibraryDialog dlg = Gui.window(WeaveLibraryDialog.class);
        ItemList libs = Gui.find(dlg, ItemList.class, x -> true);
        assertTrue(inScrollPane(libs), "library list in its scroll pane");
        Gui.pick(libs, lib.getName(), 1);
        // Picks the first weave preview in the chosen library.
        press(named(dlg, "WeavePreviewPanel", 0), 5, 5);
        start(withListener(dlg, "OkActionListener"));
        waitHidden(dlg);
        // The chosen weave becomes the pattern image.
        assertSame(weave, ed.graphView.patternImage);
        Gui.run(fill::doClick);
        // Fills from cell (10, 10), one pixel inside it.
        press(ed.graphView, 10 * ed.graphView.zoom + 1, 10 * ed.graphView.zoom + 1);
        for (int x = 8; x < 14; x++) {
            for (int y = 8; y < 14; y++) {
                // The tiles follow the graph's own cells, e.g. (8, 8) sums to 16 and is red, (9,
                // 8) sums to 17 and is blue.
                assertEquals((x + y) % 2 == 0 ? 0xff0000 : 0x0000ff, ed.graphModel.image.getRGB(x, y) & 0xffffff);
            }
        }

        Gui.later(() -> fill.dispatchEvent(event(fill, MouseEvent.MOUSE_PRESSED, 3, 3, 1, 3)));
        WeaveLibraryDialog none = Gui.window(WeaveLibraryDialog.class);
        // No Weave then OK clears the pattern.
        Gui.click(none, "No Weave");
        start(withListener(none, "OkActionListener"));
        waitHidden(none);
        assertNull(ed.graphView.patternImage);
        select(12, 12, 14, 13);
        // The top panel button with this tooltip turns the selection into the pattern.
        Gui.run(tip(ed.topPanel, "Copy As Weave")::doClick);
        // The selection (12,12)-(14,13) gives a 3 x 2 pattern.
        assertSame(ed.graphModel.image.getSubimage(12, 12, 3, 2), ed.graphView.patternImage);
    }

    @Test
    void addingToAWeaveLibraryThatIsGoneSaysSo() throws Exception {
        newGraph();
        File lib = library("weaves");
        select(0, 0, 1, 1);
        start(item("File", "Add To Weave Library"));
        LibraryChooserDialog dlg = Gui.window(LibraryChooserDialog.class);
        Gui.pick(Gui.find(dlg, ItemList.class, x -> true), lib.getName(), 1);
        // The chosen library is removed before OK, so writing into it fails.
        assertTrue(lib.delete());
        // Cleared so close does not list a folder that no longer exists.
        library = null;
        Gui.click(dlg, "OK");
        // The message box answered with OK must begin "ERROR: ".
        assertTrue(Gui.answer("OK").startsWith("ERROR: "));
    }

    @Test
    void copyFromFilePutsTheDraggedPartOfAnotherGraphOnTheClipboard() throws Exception {
        BufferedImage src = graph(30, 25, 2);
        File f = bmp(tmp.toFile(), "src.bmp", src);
        // The editor's zoom is also used to turn cells into pixels in the copy dialog.
        int z = ed.graphView.zoom;
        start(item("Edit", "Copy From File"));
        openIn(Gui.window("Copy From"), f);
        CopyGraphDialog dlg = Gui.window(CopyGraphDialog.class);
        // Dragging cells (3,2) to (7,9) copies 5 x 8 cells.
        drag(named(dlg, "ImagePanel", 0), 3 * z + 1, 2 * z + 1, 7 * z + 1, 9 * z + 1);
        Gui.click(dlg, "OK");
        waitHidden(dlg);
        assertSame(src.getSubimage(3, 2, 5, 8), ed.graphView.clipboard);

        // A second route: the top panel button opens a dialog with its own path field.
        start(tip(ed.topPanel, "Copy From File"));
        Container open = (Container) Gui.window("Open Graph For Copy");
        Gui.run(Gui.find(open, AbstractButton.class, b -> "...".equals(b.getText()))::doClick);
        // Types tmp's path into the visible text field, then Refresh lists its files.
        Gui.run(() -> Gui.find(open, JTextField.class, JTextField::isShowing).setText(tmp.toString()));
        Gui.click(open, "Refresh");
        Gui.pick(Gui.find(open, FileBrowserList.class, x -> true), "src.bmp", 1);
        Gui.click(open, "OK");
        CopyGraphDialog again = Gui.window(CopyGraphDialog.class);
        // Pixel 1 to 2 * z + 1 spans cells 0 to 2, so 3 x 3 cells.
        drag(named(again, "ImagePanel", 0), 1, 1, 2 * z + 1, 2 * z + 1);
        Gui.click(again, "OK");
        waitHidden(again);
        assertSame(src.getSubimage(0, 0, 3, 3), ed.graphView.clipboard);

        // a drag past the top-left edge stops at the first column and row
        start(item("Edit", "Copy From File"));
        openIn(Gui.window("Copy From"), f);
        CopyGraphDialog edge = Gui.window(CopyGraphDialog.class);
        // Ends the drag at negative pixels; the corner stops at (0, 0), so cells 0 to 4 by 0 to 3,
        // 5 x 4.
        drag(named(edge, "ImagePanel", 0), 4 * z + 1, 3 * z + 1, -3 * z, -2 * z);
        Gui.click(edge, "OK");
        waitHidden(edge);
        assertSame(src.getSubimage(0, 0, 5, 4), ed.graphView.clipboard);
    }

    @Test
    void cancelledDialogsAndUnreadableFilesLeaveGraphAndFilesAsTheyWere() throws Exception {
        newGraph();
        // A red cell that must survive every step below.
        Gui.run(() -> ed.graphModel.image.setRGB(1, 1, 0xff0000));
        File bad = new File(tmp.toFile(), "bad.bmp");
        // Text in a .bmp file, so reading it as an image fails.
        Files.write(bad.toPath(), "not a bitmap".getBytes());
        start(ed.toolbarPanel.openButton);
        // No to the save question, then the Open dialog follows.
        Gui.click(Gui.window(SaveDialog.class), "No");
        Window open = Gui.window("Open Graph");
        openIn(open, bad);
        waitHidden(open);
        start(ed.toolbarPanel.saveButton);
        FileChooserDialog2 save = Gui.window(FileChooserDialog2.class);
        saveIn(save, tmp.toFile(), "never", 0);
        // Cancel after typing a name must write nothing.
        Gui.click(save, "Cancel");
        waitHidden(save);
        File lib = library("motif");
        select(0, 0, 2, 2);
        start(item("File", "Add To Motif Library"));
        LibraryChooserDialog chooser = Gui.window(LibraryChooserDialog.class);
        // Cancel here must add nothing to the library.
        Gui.click(chooser, "Cancel");
        waitHidden(chooser);

        assertEquals("New Graph", ed.getTitle());
        assertEquals(0xff0000, ed.graphModel.image.getRGB(1, 1) & 0xffffff);
        // tmp still holds only the bad file, so no save reached it.
        assertEquals(List.of("bad.bmp"), Arrays.asList(tmp.toFile().list()));
        // The library folder is still empty.
        assertEquals(0, lib.list().length);
    }

    @Test
    void motifNumbersClimbPastNamesInUse() throws Exception {
        newGraph();
        File lib = library("motif");
        BufferedImage old = graph(3, 3, 1);
        // motif2.bmp exists before the first motif is added.
        bmp(lib, "motif2.bmp", old);
        select(4, 4, 6, 7);
        start(ed.toolbarPanel.sampleButton);
        chooseLibrary();
        // The existing motif2.bmp is left untouched.
        assertSame(old, ImageIO.read(new File(lib, "motif2.bmp")));
        // The new motif, 3 x 4 from (4,4)-(6,7), goes to motif3.bmp, past the number in use.
        assertSame(ed.graphModel.image.getSubimage(4, 4, 3, 4), ImageIO.read(new File(lib, "motif3.bmp")));
        // Two files: the old motif2 and the new motif3.
        assertEquals(2, lib.list().length);
    }
}
