/*
 * Lets the user choose the dash interval used when the owner ImageEditorPanel draws lines. Each of
 * the four buttons carries an action command from "1" to "4". One shared listener, this panel,
 * parses the clicked button's command into the owner's dashInterval field. It then resets every
 * border to yellow and marks only the clicked button with a thicker blue border, so exactly one
 * button looks selected.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This provides a panel with buttons that are used to select the line style to be drawn
 */
public final class LineButtonPanel extends JPanel implements ActionListener{
  private ImageEditorPanel owner;
  private JButton line1Button = new JButton();
  private JButton line2Button = new JButton();
  private JButton line3Button = new JButton();
  private JButton line4Button = new JButton();
  private FlowLayout layout = new FlowLayout();

  /**
  * Create new Line buttons panel
  */
  public LineButtonPanel(ImageEditorPanel owner) {
    // Any exception during setup, such as a missing icon resource, is printed and ends
    // construction at that step, which can leave owner unset and no button highlighted.
    try  {
      // Set layout
      this.setLayout(layout);

      // Configure buttons
      line1Button.setPreferredSize(new Dimension(25, 25));
      line1Button.setMaximumSize(new Dimension(30, 30));
      line1Button.setMinimumSize(new Dimension(30, 30));
      line1Button.setActionCommand("1");
      line2Button.setPreferredSize(new Dimension(25, 25));
      line2Button.setMaximumSize(new Dimension(30, 30));
      line2Button.setMinimumSize(new Dimension(30, 30));
      line2Button.setActionCommand("2");
      line3Button.setPreferredSize(new Dimension(25, 25));
      line3Button.setMaximumSize(new Dimension(30, 30));
      line3Button.setMinimumSize(new Dimension(30, 30));
      line3Button.setActionCommand("3");
      line4Button.setPreferredSize(new Dimension(25, 25));
      line4Button.setMaximumSize(new Dimension(30, 30));
      line4Button.setMinimumSize(new Dimension(30, 30));
      line4Button.setActionCommand("4");
      layout.setVgap(0);
      layout.setHgap(0);

      // Add buttons in reverse order
      this.add(line4Button, null);
      this.add(line3Button, null);
      this.add(line2Button, null);
      this.add(line1Button, null);
      line1Button.addActionListener(this);
      line2Button.addActionListener(this);
      line3Button.addActionListener(this);
      line4Button.addActionListener(this);
      line1Button.setIcon(new ImageIcon(getClass().getResource("/img/line1.jpg")));
      line2Button.setIcon(new ImageIcon(getClass().getResource("/img/line2.jpg")));
      line3Button.setIcon(new ImageIcon(getClass().getResource("/img/line3.jpg")));
      line4Button.setIcon(new ImageIcon(getClass().getResource("/img/line4.jpg")));
      this.owner = owner;
      // Marks the "4" button as selected when the panel first appears; owner.dashInterval is not
      // changed here.
      highlightSelected(line4Button);
  }catch(Exception e) {
    e.printStackTrace();
  }
}
//-----------------------------------------------------------------------------
/**
* Carries out the event action
*/
@Override
public final void actionPerformed(ActionEvent evt) {
  int index;
  try{
    // Each command set in the constructor is a digit string, so the value is 1 to 4; a non-numeric
    // command falls back to 1.
    index = Integer.parseInt(evt.getActionCommand());
  }catch(Exception e) {
    index = 1;
  }
  owner.dashInterval = index;
  // The cast holds because only the four JButtons of this panel register this listener here;
  // highlighting comes after the owner update, so a click changes both.
  highlightSelected((JButton)evt.getSource());
}
//-----------------------------------------------------------------------------
/**
* Highlights the selected button
*/
private void highlightSelected(JButton selButton) {
  // Reset all buttons
  line1Button.setBorder(BorderFactory.createLineBorder(Color.yellow));
  line2Button.setBorder(BorderFactory.createLineBorder(Color.yellow));
  line3Button.setBorder(BorderFactory.createLineBorder(Color.yellow));
  line4Button.setBorder(BorderFactory.createLineBorder(Color.yellow));
  // Set the current button
  selButton.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
}
}
