/*
 * Base dialog that gives every instance the same window title and an icon loaded from a classpath
 * image.
 */
package com.a.a.swingui;

import javax.imageio.ImageIO;
import javax.swing.JDialog;

public class AppDialog extends JDialog {

	public AppDialog() {
		super();
		
		this.setTitle(new String("DigiTextileMan"));
		// If the image is missing or can't be read, the error is swallowed and the default icon
		// stays.
		try{
			this.setIconImage(ImageIO.read(getClass().getResource(new String("/img/mc-logo.jpg"))));
		}catch (Exception re) {
			
		}
	}
}
