package com.a.a.editor;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import testutil.Gui;

/** A Motif Creator with a new 200 x 200 graph, and the means to drive it as a user does. */
abstract class EditorFixture {

    GraphEditor ge;
    ImageEditorPanel view;

    @BeforeEach
    void open() throws Exception {
        forgetSettings();
        ge = Gui.edt(() -> new GraphEditor("t"));
        item("File", "New").run();
        view = ge.graphView;
    }

    @AfterEach
    void close() throws Exception {
        Gui.closeAll();
        forgetSettings();
    }

    /** The option files the editor writes in the working directory, read back by the next one. */
    static void forgetSettings() {
        new File("grpopt.stt").delete();
        new File("mopt.ini").delete();
    }

    /** A click on the menu item reached through the menu bar by its texts (run on the event thread). */
    Gui.ThrowingRunnable item(String... path) {
        return () -> {
            if (SwingUtilities.isEventDispatchThread()) {
                menuItem(path).doClick();
            } else {
                Gui.run(() -> menuItem(path).doClick());
            }
        };
    }

    private JMenuItem menuItem(String... path) {
        MenuElement e = ge.getJMenuBar();
        for (String text : path) {
            MenuElement parent = e instanceof JMenu ? ((JMenu) e).getPopupMenu() : e;
            e = null;
            for (MenuElement c : parent.getSubElements()) {
                if (text.equals(((JMenuItem) c).getText())) {
                    e = c;
                }
            }
        }
        return (JMenuItem) e;
    }

    /** A field of any object, private or inherited, as the program's listeners reach it. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** Clicks a button held in a field of the editor. */
    void click(String button) throws Exception {
        click(ge, button);
    }

    /** Clicks a button held in a field of the owner. */
    static void click(Object owner, String button) throws Exception {
        AbstractButton b = field(owner, button);
        Gui.run(b::doClick);
    }

    /** A modal dialog that a click opened; the click returns once the dialog is closed. */
    static final class Modal {
        final Window window;
        private final CompletableFuture<Void> click;

        Modal(Gui.ThrowingRunnable click, String title) throws Exception {
            this.click = Gui.later(click);
            this.window = Gui.window(title);
        }

        <T> T get(String name) throws Exception {
            return field(window, name);
        }

        void close(String button) throws Exception {
            Gui.click(window, button);
            Gui.await(click);
        }
    }

    /** Whether the component shows with a size, wholly inside its window. */
    static boolean usable(Window w, Component c) throws Exception {
        return Gui.edt(() -> {
            Rectangle r = SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), w);
            return c.isShowing() && !r.isEmpty() && new Rectangle(w.getSize()).contains(r);
        });
    }

    /** Presses shortcut keys in the editor window (the canvas itself never has the focus). */
    void shortcut(int code, int modifiers) throws Exception {
        Gui.run(() -> ge.getRootPane().dispatchEvent(new KeyEvent(ge.getRootPane(), KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), modifiers, code, KeyEvent.CHAR_UNDEFINED)));
    }

    MouseEvent at(int id, int x, int y) {
        return Gui.mouse(view, id, (x - view.viewX) * view.zoom + 1, (y - view.viewY) * view.zoom + 1, 1);
    }

    /** Presses on cell (x0, y0), drags through each following pair and releases on the last. */
    void stroke(int... xy) throws Exception {
        Gui.dispatch(view, at(MouseEvent.MOUSE_PRESSED, xy[0], xy[1]));
        for (int i = 2; i < xy.length; i += 2) {
            Gui.dispatch(view, at(MouseEvent.MOUSE_DRAGGED, xy[i], xy[i + 1]));
        }
        Gui.dispatch(view, at(MouseEvent.MOUSE_RELEASED, xy[xy.length - 2], xy[xy.length - 1]));
    }

    /** Clicks each given cell with the pen tool. */
    void pen(int... xy) throws Exception {
        click("penToggle");
        for (int i = 0; i < xy.length; i += 2) {
            stroke(xy[i], xy[i + 1]);
        }
    }

    /** Selects cells (x0, y0) to (x1, y1) with the select tool. */
    void select(int x0, int y0, int x1, int y1) throws Exception {
        click("selectToggle");
        stroke(x0, y0, x1, y1);
    }

    int rgb(int x, int y) {
        return view.bitmap.getPixel(x, y) & 0xffffff;
    }

    /** The graph's cells in a rectangle as rows of '#' (black) and '.' (white), others '?'. */
    String cells(int x0, int y0, int x1, int y1) {
        return rows(view.bitmap.image.getSubimage(x0, y0, x1 - x0 + 1, y1 - y0 + 1));
    }

    /** The clipboard, as cells() gives the graph. */
    String clip() {
        return rows(view.clipboard);
    }

    private static String rows(BufferedImage img) {
        StringBuilder s = new StringBuilder();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int c = img.getRGB(x, y) & 0xffffff;
                s.append(c == 0 ? '#' : c == 0xffffff ? '.' : '?');
            }
            s.append('/');
        }
        return s.toString();
    }

    /** What the component shows, painted as the screen paints it. */
    static BufferedImage shown(JComponent c) throws Exception {
        return Gui.edt(() -> {
            BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
            c.paint(img.getGraphics());
            return img;
        });
    }

    static int at(BufferedImage img, double x, double y) {
        return img.getRGB((int) x, (int) y) & 0xffffff;
    }

    /** The colour palette window on screen, once it shows. */
    static Window palette() throws Exception {
        return Gui.waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w.getClass().getSimpleName().equals("ColorPaletteWindow")) {
                    return w;
                }
            }
            return null;
        });
    }
}
