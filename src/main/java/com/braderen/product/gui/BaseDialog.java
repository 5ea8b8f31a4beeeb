/*
 * Gives each modal dialog one button listener that passes every click to the subclass's actions
 * method. Subclasses must call initializeComponents before adding buttons, because itsBtnListener
 * stays null until then.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Base of the modal dialogs. Button clicks reach actions through itsBtnListener.
 */
public abstract class BaseDialog extends JDialog
{
  protected MainWindow itsParentFrame;
  protected ActionListener itsBtnListener;

  public BaseDialog(MainWindow aParentFrame, String aTitle)
  {
    super(aParentFrame, aTitle, true);
    itsParentFrame = aParentFrame;
  }

  protected void initializeComponents()
  {
    itsBtnListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        actions(e);
      }
    };
  }

  protected abstract void closeDialog();

  public abstract void actions(ActionEvent e);
}
