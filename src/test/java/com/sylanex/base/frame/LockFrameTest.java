/*
 * Checks LockFrame's Generate Lock, Save Lock and Close buttons through Gui, with the frame shown
 * on the event thread. Generate Lock fills lockArea with an encoded user name followed by the
 * addresses AppUtils reports. Save Lock writes that text through a JFileChooser, and Close exits
 * with status 0, which Gui.trapExit records.
 */
package com.sylanex.base.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lorberix.app.core.AppUtils;

import testutil.Gui;

class LockFrameTest {

    @AfterEach
    void close() throws Exception {
        Gui.closeAll();
    }

    private LockFrame showLock() throws Exception {
        return Gui.edt(() -> {
            LockFrame f = new LockFrame();
            f.setVisible(true);
            return f;
        });
    }

    @Test
    void generateLockWritesTheEncodedNameThenOneLinePerAddress() throws Exception {
        LockFrame lock = showLock();
        Gui.run(() -> lock.userNameField.setText("Ann"));
        Gui.click(lock.getContentPane(), "Generate Lock");
        Gui.flush();
        String[] lines = Gui.edt(() -> lock.lockArea.getText()).split("\n");
        // The first line encodes the typed name. Each following line is one address from AppUtils,
        // in the same order, so the counts must match.
        assertEquals("065110110", lines[0]);
        List<?> macs = AppUtils.getMacAddresses();
        assertEquals(macs.size(), lines.length - 1);
        for (int i = 0; i < macs.size(); i++) {
            assertEquals(macs.get(i), lines[i + 1]);
        }
    }

    @Test
    void generateLockWithoutNameAsksForOne() throws Exception {
        LockFrame lock = showLock();
        // A name of spaces only counts as absent: a message pane appears and lockArea stays empty.
        Gui.run(() -> lock.userNameField.setText("  "));
        Gui.click(lock.getContentPane(), "Generate Lock");
        assertEquals("Please enter User Name!!!", Gui.answer("OK"));
        assertEquals("", Gui.edt(() -> lock.lockArea.getText()));
    }

    @Test
    void saveLockWritesTheLockTextToTheChosenFileAndCloseEnds(@TempDir File dir) throws Exception {
        LockFrame lock = showLock();
        Gui.run(() -> lock.userNameField.setText("Ann"));
        Gui.click(lock.getContentPane(), "Generate Lock");
        // flush lets the queued Generate click finish, so there is text to save.
        Gui.flush();
        Gui.click(lock.getContentPane(), "Save Lock");
        File target = new File(dir, "my.lock");
        // The chooser sits in a modal dialog with no known title, so showing dialogs are searched
        // for it.
        JFileChooser chooser = Gui.waitFor(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w.isShowing() && w instanceof java.awt.Dialog) {
                    JFileChooser c = Gui.find((java.awt.Dialog) w, JFileChooser.class, x -> true);
                    if (c != null) {
                        return c;
                    }
                }
            }
            return null;
        });
        Gui.run(() -> {
            chooser.setSelectedFile(target);
            chooser.approveSelection();
        });
        // The file is written on the event thread after approval, so the test polls until it is
        // non-empty.
        Gui.waitFor(() -> target.length() > 0);
        assertEquals(Gui.edt(() -> lock.lockArea.getText()), Files.readString(target.toPath()));

        Gui.trapExit();
        Gui.click(lock.getContentPane(), "Close");
        // waitFor returns once exitStatus is non-null; the frame must also end up hidden.
        assertEquals(0, Gui.waitFor(() -> Gui.exitStatus));
        assertTrue(!lock.isVisible());
    }
}
