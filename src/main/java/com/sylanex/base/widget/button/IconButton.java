/*
 * Borderless JButton showing an image loaded from the classpath; if the resource is missing it
 * simply has no icon. Its action command is always 1 and its preferred size 20x20, so callers
 * resize it as GM does. While painting with the pointer off it, a red line border marks the
 * pressed state.
 */
package com.sylanex.base.widget.button;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public final class IconButton extends JButton
{
	public IconButton(int x, ActionListener actionListener, String imageUrl, String title)
	{
		this.setActionCommand("1");
		this.addActionListener(actionListener);
		
		try
		{
			URL url = getClass().getResource(imageUrl);
			if (url != null)
			{
				ImageIcon imageIcon = new ImageIcon(url);   
				this.setIcon(imageIcon);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	
		this.setPreferredSize(new Dimension(20, 20));		
		this.setBorder(BorderFactory.createEmptyBorder());
	}
	
	protected void paintComponent(Graphics g) 
    {
		if (!getModel().isRollover()) 
		{
			if (getModel().isPressed())
			{
				this.setBorder(BorderFactory.createLineBorder(Color.RED));
			}
			else
				this.setBorder(BorderFactory.createEmptyBorder());
		}
		
	    super.paintComponent(g);
	  }
}
