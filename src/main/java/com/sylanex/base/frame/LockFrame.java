/*
 * Lock window with a user-name field, a read-only lock pane and Generate, Save and Close buttons
 * at fixed pixel positions. The package-private action classes read lockArea and userNameField
 * directly, so those fields stay non-private; closing the window, like Close, ends the process.
 */
package com.sylanex.base.frame;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;

public final class LockFrame extends BaseFrame
{
	/**
	 * Create the frame.
	 */
	public LockFrame()
	{
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 594, 380);
		contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPanel);
		// With a null layout each child needs setBounds or it stays zero-sized and unseen.
		contentPanel.setLayout(null);
		
		lockArea = new JTextPane();
		lockArea.setPreferredSize(new Dimension(200, 100));
		{
			JScrollPane scrollPane = new JScrollPane(lockArea);
			scrollPane.setBounds(10, 78, 558, 194);
			contentPanel.add(scrollPane);
		}
		
		JButton generateButton = new JButton("Generate Lock");
		generateButton.setBounds(213, 11, 117, 23);
		contentPanel.add(generateButton);
		
		JButton saveButton = new JButton("Save Lock");
		saveButton.setBounds(333, 11, 117, 23);
		contentPanel.add(saveButton);
		
		JLabel lblUserName = new JLabel("User Name");
		lblUserName.setBounds(20, 37, 100, 23);
		
		// The field initializer has already created userNameField before this body runs, so it is
		// not null here.
		userNameField.setBounds(122, 37, 400, 23);
		
		contentPanel.add(lblUserName);
		contentPanel.add(userNameField);
		
		JLabel lblLock = new JLabel("Lock");
		lblLock.setBounds(20, 55, 322, 23);
		contentPanel.add(lblLock);
		
		JButton closeButton = new JButton("Close");
		closeButton.setBounds(451, 11, 117, 23);
		contentPanel.add(closeButton);
		
		// Read-only, so the pane only ever shows what Generate Lock writes.
		lockArea.setEditable(false);
		
		saveButton.addActionListener(new SaveLockAction(this));
		generateButton.addActionListener(new GenerateLockAction(this));
		closeButton.addActionListener(new CloseLockAction(this));
	}
	
	JTextPane lockArea;
	JTextField userNameField = new JTextField();
	
	//------------------------------------------------------------------

	private JPanel contentPanel;
}
