/*
 * Lets the user pick a directory, decodes each file in it whose name ends in .BMP in any letter
 * case into an RGB image, and fills the frame's thumbnail list with them in sorted file order. The
 * directory's name becomes the library label, and the frame is marked unmodified even when the
 * dialog was cancelled.
 */
package com.lorberix.app.gui;

import com.sun.media.jai.codecimpl.BMPImageDecoder;
import com.a.a.swingui.LibraryChooserDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

final class LoadDirectoryListener implements ActionListener
{
	private WeaveEditorFrame frame;
	LoadDirectoryListener(WeaveEditorFrame frame)
	{
		super();
		this.frame = frame;
	}
	public final void actionPerformed(ActionEvent e)
	{
		LibraryChooserDialog lcd 
			= new LibraryChooserDialog(frame, (byte) 0, true);
		lcd.setVisible(true);
		// A null or empty path means nothing was chosen, and the current list stays.
		if(lcd.getSelectedPath() != null && lcd.getSelectedPath().length() > 0)
		{
			String path = lcd.getSelectedPath();
			try
			{
				File f = new File(path);
				File[] weaves = f.listFiles();
				Arrays.sort(weaves);
				frame.libraryNameLabel.setText(f.getName());
				frame.weaveList.removeAll();
				for(int i = 0; i < weaves.length; i++)
				{
					// A file that cannot be read or decoded is skipped, and the loop goes on to
					// the next one.
					try
					{
						String name = weaves[i].getName();
						if(name.toUpperCase().endsWith(".BMP"))
						{
							FileInputStream fis 
								= new FileInputStream(weaves[i].getAbsoluteFile());
							BMPImageDecoder ids
								= new BMPImageDecoder(fis, null);
							Raster r = ids.decodeAsRaster();
							BufferedImage image 
								= new BufferedImage(r.getWidth(),
										r.getHeight(), 
										BufferedImage
										.TYPE_INT_RGB);
							image.setData(r);
							frame.weaveList.addImage(image);
						}
					}
					catch(Exception e1){;}
				}
			}
			catch(Exception e2){;}
		}
		lcd.dispose();
		frame.modified = false;
	}
}
