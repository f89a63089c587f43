package com.a.a.board;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Status-bar control for the view resolution: threads per inch and boards per inch, 0 (the start
 * value) meaning 1:1. Enter in either field applies both and tells every registered ViewBase.
 */
public final class ViewContainer
    extends JPanel
{
    private FlowLayout layout = new FlowLayout(FlowLayout.LEFT, 2, 0);
    private JLabel threadLabel = new JLabel();
    JTextField threadField = new JTextField();
    private JLabel boardLabel = new JLabel();
    JTextField boardField = new JTextField();
    private int threadsPerInch = 0;
    private int boardsPerInch = 0;
    private Vector listeners = new Vector();

    public ViewContainer()
    {
        setLayout(layout);
        threadLabel.setText("Thread/Inch");
        threadLabel.setFont(new Font("Serif", Font.PLAIN, 10));
        threadLabel.setForeground(new Color(0, 0, 16));
        boardLabel.setText("Board/Inch");
        boardLabel.setFont(new Font("Serif", Font.PLAIN, 10));
        boardLabel.setForeground(new Color(0, 0, 16));
        threadField.setText("0");
        threadField.setFont(new Font("Serif", Font.PLAIN, 10));
        threadField.setPreferredSize(new Dimension(35, 17));
        boardField.setText("0");
        boardField.setFont(new Font("Serif", Font.PLAIN, 10));
        boardField.setPreferredSize(new Dimension(35, 17));
        add(threadLabel, null);
        add(threadField, null);
        add(boardLabel, null);
        add(boardField, null);
        threadField.addActionListener(new ResolutionEnterListener(this));
        boardField.addActionListener(new ResolutionEnterListener(this));
    }

    public final void addScaleListener(ViewBase listener)
    {
        listeners.add(listener);
    }

    /**
     * Threads per inch; 0 means 1:1.
     */
    public final int getThreadsPerInch()
    {
        return threadsPerInch;
    }

    /**
     * Boards per inch; 0 means 1:1.
     */
    public final int getBoardsPerInch()
    {
        return boardsPerInch;
    }

    /**
     * Reads both fields, a field that is not a whole number counting as 0, shows the values taken
     * and passes them to every listener.
     */
    final void applyFields()
    {
        try {
            threadsPerInch = Integer.parseInt(threadField.getText().trim());
        }
        catch (Exception e) {
            threadsPerInch = 0;
        }
        try {
            boardsPerInch = Integer.parseInt(boardField.getText().trim());
        }
        catch (Exception e) {
            boardsPerInch = 0;
        }
        threadField.setText(String.valueOf(threadsPerInch));
        boardField.setText(String.valueOf(boardsPerInch));
        for (int i = 0; i < listeners.size(); i++)
            ((ViewBase) listeners.get(i)).resolutionChanged(threadsPerInch, boardsPerInch);
    }
}
