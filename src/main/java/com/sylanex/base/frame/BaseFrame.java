package com.sylanex.base.frame;

import javax.swing.JFrame;

/**
 * The common base of the program's top-level frames.
 */
public class BaseFrame extends JFrame
{
}
