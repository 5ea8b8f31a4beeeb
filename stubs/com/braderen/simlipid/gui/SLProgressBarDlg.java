// Stand-in for com.braderen.simlipid.gui.SLProgressBarDlg, which cannot be had: the maker's MS
// analysis library is not available. A modal dialog with a running bar that stays up while a worker
// thread does a job; the worker closes it with dispose(). Its Stop button, while enabled, closes it
// early and tells the worker so through getOption().
package com.braderen.simlipid.gui;

import com.braderen.product.gui.TopFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class SLProgressBarDlg extends JDialog {

  /** getOption after the user stopped the job. */
  public static final int STOPPED = 2;

  private final JButton stopButton = new JButton("Stop");
  private volatile int option;
  private volatile boolean isDisposed;

  public SLProgressBarDlg(TopFrame topFrame, String title, String message) {
    super(topFrame, title, true);
    JProgressBar progressBar = new JProgressBar();
    progressBar.setIndeterminate(true);
    progressBar.setPreferredSize(new Dimension(340, 20));
    stopButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        option = STOPPED;
        dispose();
      }
    });
    JPanel center = new JPanel(new BorderLayout(0, 8));
    center.setBorder(BorderFactory.createEmptyBorder(12, 12, 4, 12));
    center.add(new JLabel(message), BorderLayout.NORTH);
    center.add(progressBar, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttons.add(stopButton);
    getContentPane().add(center, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    // The worker may have finished between the check in showSLProgressBarDlg and the dialog
    // coming up.
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
        if (isDisposed) {
          SLProgressBarDlg.super.dispose();
        }
      }
    });
    pack();
    setLocationRelativeTo(topFrame);
  }

  /** 2 if the user stopped the job, 0 otherwise. */
  public int getOption() {
    return option;
  }

  /**
   * Blocks until the dialog is disposed; returns at once if it is disposed already.
   */
  public void showSLProgressBarDlg() {
    if (!isDisposed) {
      setVisible(true);
    }
  }

  public void disableStopOrCloseButton() {
    stopButton.setEnabled(false);
  }

  /**
   * May be called from the worker thread, even before the dialog is shown.
   */
  public void dispose() {
    isDisposed = true;
    super.dispose();
  }
}
