/*
 * Builds and shows the start window: a title label on top, an image button on the left, three
 * large menu buttons in the centre and an empty bevelled bar at the bottom. Each menu button's
 * action command is 0, 1 or 2; actionPerformed parses it, hides the window, reads a license key
 * through AppUtils and, only when a key exists, opens the matching tool. Escape anywhere in the
 * window runs ExitAction, which ends the process.
 */
package app.menu;

import com.lorberix.app.core.AppUtils;
import com.sylanex.base.frame.BaseFrame;
import com.sylanex.base.widget.button.IconButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class GM extends BaseFrame implements ActionListener
{
	public GM()
	{
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setLayout(new BorderLayout(0, 0));
		
		JLabel label = new JLabel("Graph Master - Computer Aided Textile Design System");
		label.setForeground(new Color(255, 255, 0));
		label.setOpaque(true);
		label.setBackground(new Color(0, 0, 50));
		label.setFont(new Font("Arial", Font.BOLD, 32));
		add(label, BorderLayout.NORTH);
		
		IconButton iconButton = new IconButton(1, null, "/img/start-img.jpg", null);
		iconButton.setPreferredSize(new Dimension(200, 480));
		this.add(iconButton, BorderLayout.WEST);
		
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panel.setBorder(BorderFactory.createRaisedSoftBevelBorder());
		panel.setBackground(new Color(0, 0, 50));
		panel.setOpaque(true);
		add(panel, BorderLayout.SOUTH);
		
		JPanel buttonPanel = new JPanel(new GridLayout(3, 1));
		buttonPanel.setBackground(new Color(0, 0, 50));
		buttonPanel.setOpaque(true);
		
		JButton btnMotifCreator = new JButton("Motif Creator");
		btnMotifCreator.setFont(new Font("Arial", Font.BOLD, 28));
		btnMotifCreator.setForeground(new Color(255, 255, 0));
		btnMotifCreator.setBackground(new Color(0, 0, 50));
		// actionPerformed parses this command with Integer.parseInt to pick the tool, so each
		// command must stay a plain integer string.
		btnMotifCreator.setActionCommand("0");
		btnMotifCreator.setOpaque(false);
		btnMotifCreator.addActionListener(this);
		buttonPanel.add(btnMotifCreator);
		
		JButton btnPatternCreator = new JButton("Pattern Creator");
		btnPatternCreator.setFont(new Font("Arial", Font.BOLD, 28));
		btnPatternCreator.setForeground(new Color(255, 255, 0));
		btnPatternCreator.setBackground(new Color(0, 0, 50));
		btnPatternCreator.setActionCommand("1");
		btnPatternCreator.addActionListener(this);
		buttonPanel.add(btnPatternCreator);
		
		JButton btnProcessScannedImage = new JButton("Process scanned image");
		btnProcessScannedImage.setFont(new Font("Arial", Font.BOLD, 28));
		btnProcessScannedImage.setForeground(new Color(255, 255, 0));
		btnProcessScannedImage.setBackground(new Color(0, 0, 50));
		btnProcessScannedImage.setActionCommand("2");
		btnProcessScannedImage.addActionListener(this);
		buttonPanel.add(btnProcessScannedImage);
		
		KeyStroke escKs = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false);
	    // WHEN_IN_FOCUSED_WINDOW lets Escape fire whichever child has focus.
	    InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
	    inputMap.put(escKs,"cancel");
	    Action escAction = new ExitAction(this);
	    getRootPane().getActionMap().put("cancel", escAction);
	    
		add(buttonPanel, BorderLayout.CENTER);

		// pack below sizes the frame from its preferred size, so the 900x570 set here is the size
		// that remains.
		this.setPreferredSize(new Dimension(900, 570));
		this.setSize(new Dimension(900, 570));

		//Center the window
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int screenWidth = (int) dim.getWidth();
        int screenHeight = (int) dim.getHeight();		
        int frameWidth = 900;
        int frameHeight = 570;		

        // Centres the fixed 900x570 frame; e.g. on a 1920x1080 screen the corner lands at (510,
        // 255).
        this.setLocation((screenWidth - frameWidth) / 2, (screenHeight - frameHeight) / 2);
		
		this.setResizable(false);
		
		this.pack();
		this.setVisible(true);
	}
	
	/**
	 * Runs once at class load, before any constructor, so every component built here gets the
	 * cross-platform look and feel; a failure is only printed.
	 */
	static
	{
		try
        {
        	UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        } 
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		int actionid = Integer.parseInt(e.getActionCommand());
		
		// Hidden before the key check, so with no key nothing opens and the menu stays hidden.
		this.setVisible(false);
		
		String key = AppUtils.getLicenseKey();
		
		if (key != null)
		{
			// The key is a sequence of three-digit byte values
			String keyText = key;
			// Integer division drops a trailing one or two characters, e.g. a 10-character key
			// gives 3 bytes; Byte.valueOf throws NumberFormatException for a group outside -128 to
			// 127.
			byte[] bkey = new byte[keyText.length() / 3];
			for (int i=0; i<bkey.length; i++)
				bkey[i] = Byte.valueOf(keyText.substring(i * 3, i*3 + 3));
		
			// Decoded with the platform default charset.
			String weekDays = new String(bkey);
			
			switch (actionid)
			{
				case 0:
				{
					new AppUtils(weekDays);
					break;
				}
				
				case 1:
				{
					new com.lorberix.app.gui.WeaveEditorFrame();
					break;
				}
				
				case 2:
				{
					new com.pelvator.ui.TraceFrame();
					break;
				}
				
				default:
					break;
			}
		}		
	}
	
	/**
	 * Entry point; the constructor itself makes the frame visible.
	 */
	public static void main(String args[])
	{
		new GM();
	}
}
