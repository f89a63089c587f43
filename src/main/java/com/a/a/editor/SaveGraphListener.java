/*
 * Writes the edited image to a .grp file chosen in a save dialog: two big-endian ints, height then
 * width, then one packed RGB int per pixel, row by row from the top. Afterwards the window title
 * shows the saved path, or goes back to its old text on failure.
 */
package com.a.a.editor;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

final class SaveGraphListener implements ActionListener 
{

	private GraphEditorFrame editor;

	SaveGraphListener(GraphEditorFrame _editor) 
	{
		this.editor = _editor;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) 
	{
		FileDialog filedialog = new FileDialog(editor, "Save as Graph", FileDialog.SAVE);
		filedialog.setFile("*.grp");
		filedialog.setVisible(true);
		if(filedialog.getFile() != null) 
		{
			// .grp is appended to whatever name the dialog returns.
			String path = filedialog.getDirectory() + filedialog.getFile() + ".grp";
			String title = editor.getTitle();
			editor.setTitle(path);
			editor.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			editor.setTitle("File Saving");
			try(DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(path)))
			{
				int width = editor.sourceImage.getWidth();
				int height = editor.sourceImage.getHeight();
				// Example: a 3-by-2 image gives 8 header bytes plus 6 * 4 pixel bytes, 32 in all.
				dataoutputstream.writeInt(height);
				dataoutputstream.writeInt(width);
				for(int y = 0; y < height; y++) 
				{
					for(int x = 0; x < width; x++)
						dataoutputstream.writeInt(editor.sourceImage.getRGB(x, y));

				}
			}
			catch(Exception exception)
			{
				// The title goes back to what it was, as nothing was saved.
				JOptionPane.showMessageDialog(editor, "ERROR: " + exception.getMessage());
				path = title;
			}
			editor.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			editor.setTitle(path);
		}
	}
}
