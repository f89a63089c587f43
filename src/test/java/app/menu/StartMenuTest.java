/*
 * Drives the start window and the editors through the Gui helper on the event thread. The first
 * test checks that the window built by GM::new shows its three buttons, and that its cancel action
 * ends the program with status 0. The next checks that, without a lock file, an editor button
 * shows a LockFrame, hides the menu and opens no GraphEditor. The last two check that an
 * IconButton passes its id to its listener as the action command, and that each editor frame is
 * built and shown with nothing printed to standard error. Gui.closeAll runs after each test, so no
 * test sees windows left by another.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.a.a.editor.GraphEditor;
import com.lorberix.app.core.AppUtils;
import com.lorberix.app.gui.WeaveEditorFrame;
import com.pelvator.ui.TraceFrame;
import com.sylanex.base.frame.LockFrame;
import com.sylanex.base.widget.button.IconButton;

import testutil.Gui;

class StartMenuTest {

    @AfterEach
    void close() throws Exception {
        Gui.closeAll();
    }

    @Test
    void startMenuShowsThreeButtonsAndEscapeEndsTheProgram() throws Exception {
        GM menu = Gui.edt(GM::new);
        assertTrue(menu.isShowing());
        for (String text : new String[] {"Motif Creator", "Pattern Creator", "Process scanned image"}) {
            assertNotNull(Gui.find(menu.getContentPane(), JButton.class, b -> text.equals(b.getText())), text);
        }
        // With exit trapped, the cancel action's exit call can surface as a SecurityException,
        // which is caught; the status is then read from Gui.exitStatus.
        Gui.trapExit();
        Gui.run(() -> {
            try {
                menu.getRootPane().getActionMap().get("cancel")
                        .actionPerformed(new ActionEvent(menu, ActionEvent.ACTION_PERFORMED, "cancel"));
            } catch (SecurityException expected) {
            }
        });
        assertEquals(0, Gui.exitStatus);
    }

    @Test
    void withoutKeyAnEditorButtonLeadsToTheLockWindow() throws Exception {
        GM menu = Gui.edt(GM::new);
        Gui.click(menu.getContentPane(), "Motif Creator");
        // Gui.answer presses the named button on the showing option pane and returns its message:
        // No to the lock-file question, then OK to the notice that follows.
        assertEquals("Do you have Lock File?", Gui.answer("No"));
        Gui.answer("OK");
        LockFrame lock = Gui.window(LockFrame.class);
        assertTrue(lock.isShowing());
        assertFalse(menu.isVisible());
        // Scans every window on the event thread; any showing GraphEditor makes the result false
        // and fails the test.
        assertTrue(Gui.edt(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w.isShowing() && (w instanceof GraphEditor)) {
                    return false;
                }
            }
            return true;
        }));
    }

    @Test
    void anIconButtonClickReachesTheListenerItWasMadeWith() throws Exception {
        List<String> heard = new ArrayList<>();
        // The button is built with id 1 and a recording listener, so doClick must deliver "1" as
        // the action command.
        Gui.run(() -> new IconButton(1, e -> heard.add(e.getActionCommand()), "/img/start-img.jpg", null).doClick());
        assertEquals(List.of("1"), heard);
    }

    /** Each editor, built behind the licence check, shows its window with no exception printed. */
    @Test
    void eachEditorWindowIsBuiltAndShown() throws Exception {
        // Standard error is captured so that any exception printed while the editors are built
        // fails the final assertion; finally restores it even when a step throws.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            // The test expects this constructor to open the GraphEditor that Gui.window then waits
            // for.
            Gui.run(() -> new AppUtils("name"));
            JFrame motif = Gui.window(GraphEditor.class);
            JFrame pattern = Gui.edt(WeaveEditorFrame::new);
            JFrame trace = Gui.edt(TraceFrame::new);
            // Lets pending event-thread work finish before the showing states are read.
            Gui.flush();
            assertTrue(motif.isShowing());
            assertTrue(pattern.isShowing());
            assertTrue(trace.isShowing());
        } finally {
            System.setErr(err);
        }
        assertEquals("", printed.toString());
    }
}
