/*
 * Holds the dialog for key events on the folder list but overrides none of KeyAdapter's empty
 * handlers, so keys do nothing here.
 */
package com.a.a.swingui;

import java.awt.event.KeyAdapter;

final class WeaveListKeyListener extends KeyAdapter {
    private WeaveLibraryDialog dialog;
    
    WeaveListKeyListener(WeaveLibraryDialog dialog) {
    	super();
    	this.dialog = dialog;
    }
}
