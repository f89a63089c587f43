/*
 * Forwards any action event it receives to cancel on the ThreadCountDialog given to its
 * constructor, and ignores the event itself.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrowserActionListener
    implements ActionListener {

    private ThreadCountDialog browser;

    BrowserActionListener(ThreadCountDialog browser) {
        this.browser = browser;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        browser.cancel();
    }
}
