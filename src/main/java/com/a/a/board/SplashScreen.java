package com.a.a.board;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Shown while the editor is being built. The constructor shows the window centred and paints it
 * at once: the event thread stays busy building the editor, so a normal repaint would not come.
 */
public class SplashScreen extends JWindow {

    public SplashScreen() {
        JLabel label = new JLabel("Loading...", new ImageIcon(getClass().getResource("/img/logogm.jpg")),
                SwingConstants.CENTER);
        label.setFont(new Font("Arial", Font.BOLD, 20));
        label.setForeground(new Color(255, 255, 0));
        label.setBackground(new Color(0, 0, 50));
        label.setOpaque(true);
        label.setBorder(BorderFactory.createRaisedBevelBorder());
        getContentPane().add(label);
        setSize(new Dimension(400, 150));
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
        setVisible(true);
        ((JComponent) getContentPane()).paintImmediately(0, 0, getWidth(), getHeight());
    }
}
