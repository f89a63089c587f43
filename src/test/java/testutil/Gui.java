package testutil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives Swing windows from a test: runs code on the event thread, finds components, answers the
 * modal dialogs a listener opens, and records System.exit instead of ending the JVM.
 */
public final class Gui {

    private Gui() {
    }

    /** Status of the last System.exit call, or null when none came since {@link #trapExit()}. */
    public static volatile Integer exitStatus;

    /**
     * Turns System.exit called on the event thread into a recorded status (needs
     * -Djava.security.manager=allow). Other threads, such as the test runner's, exit as usual.
     */
    @SuppressWarnings("removal")
    public static void trapExit() {
        exitStatus = null;
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    if (!SwingUtilities.isEventDispatchThread()) {
                        return;
                    }
                    for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                        if (e.getClassName().equals("java.lang.Runtime") && e.getMethodName().equals("exit")) {
                            exitStatus = status;
                            throw new SecurityException("exit " + status);
                        }
                    }
                }
            });
        }
    }

    /** Runs on the event thread and returns the result; rethrows what it throws. */
    public static <T> T edt(Callable<T> task) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    public static void run(ThrowingRunnable task) throws Exception {
        edt(() -> {
            task.run();
            return null;
        });
    }

    /** Starts work on the event thread without waiting: for listeners that open modal dialogs. */
    public static CompletableFuture<Void> later(ThrowingRunnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        SwingUtilities.invokeLater(() -> {
            try {
                task.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        return done;
    }

    public static void await(CompletableFuture<?> f) throws Exception {
        f.get(30, TimeUnit.SECONDS);
        flush();
    }

    /** Lets the event thread finish what is queued. */
    public static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** Waits for a showing window whose title (dialog or frame) is the given one. */
    public static Window window(String title) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && title.equals(titleOf(w))) {
                    return w;
                }
            }
            return null;
        });
    }

    /** Waits for a showing window of the given class. */
    public static <W extends Window> W window(Class<W> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && type.isInstance(w)) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /** Waits for a showing option pane and returns its message text. */
    public static JOptionPane optionPane() throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog) {
                    JOptionPane p = find((Dialog) w, JOptionPane.class, c -> true);
                    if (p != null) {
                        return p;
                    }
                }
            }
            return null;
        });
    }

    /** Answers the showing option pane with the button of that text, and returns its message. */
    public static String answer(String button) throws Exception {
        JOptionPane pane = optionPane();
        String message = String.valueOf(pane.getMessage());
        click(pane, button);
        return message;
    }

    private static String titleOf(Window w) {
        if (w instanceof Dialog) {
            return ((Dialog) w).getTitle();
        }
        if (w instanceof Frame) {
            return ((Frame) w).getTitle();
        }
        return null;
    }

    public static <T> T waitFor(Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            T t = edt(probe);
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** First component of the type, depth first, that the test accepts; null when none. */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (T c : all(root, type)) {
            if (test.test(c)) {
                return c;
            }
        }
        return null;
    }

    public static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends Component> void collect(Component c, Class<T> type, List<T> found) {
        if (type.isInstance(c)) {
            found.add(type.cast(c));
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, type, found);
            }
        }
    }

    /** Clicks the button with that text (on the event thread, without waiting for modal work). */
    public static void click(Container root, String text) throws Exception {
        AbstractButton b = edt(() -> find(root, AbstractButton.class, x -> text.equals(x.getText())));
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Fires an action listener's event straight, as a click on its component does. */
    public static void fire(ActionListener l, Object source, String command) {
        l.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command));
    }

    /** A mouse event of the given id on the component at x, y (button 1 or 3). */
    public static MouseEvent mouse(Component c, int id, int x, int y, int button) {
        int mods = button == 3 ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK;
        if (id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED) {
            mods = 0;
        }
        return new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false,
                button == 3 ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
    }

    /** Clicks a list entry as the mouse does (press, release, click) with the given click count. */
    public static void pick(JList<?> list, String value, int clicks) throws Exception {
        run(() -> {
            int i = 0;
            while (!value.equals(list.getModel().getElementAt(i))) {
                i++;
            }
            java.awt.Rectangle r = list.getCellBounds(i, i);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                list.dispatchEvent(new MouseEvent(list, id, 0, MouseEvent.BUTTON1_DOWN_MASK, r.x + 5,
                        r.y + r.height / 2, clicks, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** Dispatches mouse events through the component's own listeners. */
    public static void dispatch(Component c, MouseEvent... events) throws Exception {
        run(() -> {
            for (MouseEvent e : events) {
                c.dispatchEvent(e);
            }
        });
    }

    /** Hides and disposes every window, for the next test; an exit this brings is recorded. */
    public static void closeAll() throws Exception {
        trapExit();
        run(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
