/*
 * Pops up a modal information box with the application title and no owner window, blocking the
 * caller until it is dismissed.
 */
package com.braderen.product.gui;

import com.braderen.product.app.PApplication;

import javax.swing.JOptionPane;

/**
 * Shows a message from any thread.
 */
public class MessageDialog
{
  public static void showMessage(String aMessage)
  {
    JOptionPane.showMessageDialog(null, aMessage, PApplication.APP_TITLE,
                                  JOptionPane.INFORMATION_MESSAGE);
  }
}
