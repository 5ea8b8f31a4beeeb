/*
 * Modal dialog that shows a looping progress bar and a status message while a SequenceLoader runs,
 * and lets the user stop it. A Swing timer polls the loader every 500 ms, advances the bar and
 * picks the message from the loader's task type and counts. Once the loader stops running, the
 * timer fills the bar and either disposes the dialog or relabels the button Close, depending on
 * the check box. showAndGetOption blocks until the dialog is disposed, then reports whether it
 * ended through Close or Stop.
 */
package com.braderen.product.gui;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.manager.SequenceLoader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class ProgressDialog extends BaseDialog
{
  public static final int OPTION_CLOSE = 1;
  public static final int OPTION_STOP = 2;

  /**
   * Bar range is 0 to 9, so the timer cycles through ten positions before wrapping.
   */
  private final int MAX_PROGRESS = 9;
  private final int MIN_PROGRESS = 0;

  private JCheckBox closeCheckBox;
  private JProgressBar progressBar = new JProgressBar();
  private JButton stopButton;
  private int itsOption = OPTION_CLOSE;
  private SequenceLoader loader = null;
  private int tick = 0;
  /**
   * javax.swing.Timer fires TimerListener on the event dispatch thread, so it updates the
   * components directly.
   */
  private Timer timer = new Timer(500, new TimerListener());
  private JLabel messageLabel;

  public Timer getTimer(){
    return timer;
  }

  public ProgressDialog(MainWindow aParentFrame,
                           SequenceLoader aLoader,
                           String aTitle) {
    super(aParentFrame, aTitle);

    itsParentFrame = aParentFrame;
    loader = aLoader;
    createComponents();
    // Polling begins here, before the dialog is shown; the first tick comes 500 ms later.
    timer.start();
    setLayout();

    // From here on, add and setLayout calls on the dialog act on the dialog itself instead of
    // going to its content pane; the layout above already uses the content pane explicitly.
    setRootPaneCheckingEnabled(false);

    stopButton.grabFocus();
    getRootPane().setDefaultButton(stopButton);

    // Clicking the window's close control does not hide the dialog by itself.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
  }

  private void createComponents(){
    super.initializeComponents();
    closeCheckBox = new JCheckBox(MenuBundle.getValue("CLOSE_CONFIRM_ONCOMPLETION"), true);
    //close when done
    if (PApplication.itsOS != 2)
    {
       // No mnemonic is set when itsOS is 2.
       closeCheckBox.setMnemonic('C');
    }

    stopButton = new JButton("Stop");
    messageLabel = new JLabel(MenuBundle.getValue("MESSAGE_LBL"));

    progressBar.setMaximum(MAX_PROGRESS);
    progressBar.setMinimum(MIN_PROGRESS);
  }

  public int showAndGetOption()
  {
    if (PApplication.itsOS == 2)
    {
      // setVisible blocks because setLayout made the dialog modal; it returns once dispose runs,
      // and only then is afterDialogClosed called.
      this.setVisible(true);
      itsParentFrame.afterDialogClosed();
    }
    else
    {
      this.setVisible(true);
    }

    // OPTION_CLOSE unless the Stop branch of actions has run.
    return itsOption;
  }

  public void setLayout()
  {
    Container contentPane = super.getContentPane();

    // Message panel
    JPanel messagePanel = new JPanel();
    messagePanel.add(messageLabel);
    messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.X_AXIS));

    // Check box and button panel
    JPanel buttonPanel = new  JPanel();
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    buttonPanel.add(Box.createHorizontalStrut(10));
    buttonPanel.add(closeCheckBox);
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(stopButton);
    buttonPanel.add(Box.createHorizontalStrut(10));
    stopButton.addActionListener(itsBtnListener);

    // Progress bar panel
    JPanel progressPanel = new JPanel();
    progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.X_AXIS));
    progressPanel.add(Box.createHorizontalStrut(10));
    progressPanel.add(progressBar);
    progressPanel.add(Box.createHorizontalStrut(10));

    // Main layout Panel
    contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
    contentPane.add(Box.createVerticalStrut(10));
    contentPane.add(progressPanel);
    contentPane.add(Box.createVerticalStrut(20));
    contentPane.add(messagePanel);
    contentPane.add(Box.createVerticalStrut(20));
    contentPane.add(buttonPanel);
    contentPane.add(Box.createVerticalStrut(10));

    pack();
    setResizable(false);
    // Widened by 50 pixels after pack, then centred on the parent. For example, an 800x600
    // parent at (100, 50) and a 300x150 dialog give (350, 275).
    setSize(getPreferredSize().width + 50, getPreferredSize().height);
    Dimension parentSize = getParent().getSize();
    Dimension mySize = getSize();
    setLocation(getParent().getX() + parentSize.width/2 - mySize.width/2, getParent().getY() + parentSize.height/2 - mySize.height/2);
    setModal(true);
  }

  private class TimerListener
    implements ActionListener
  {
    public void actionPerformed(ActionEvent evt)
    {
      if (loader  != null)
      {
        if (loader.isFinished()) {
          // Once the loader is finished, the bar jumps to 9, full, before the running check below.
          tick = MAX_PROGRESS;
        }

        // tick % 10 drives the bar: ticks 0 to 9 show 0 to 9 and tick 10 shows 0 again; after a
        // jump to 9, tick becomes 10, so one more tick while still running shows 0.
        progressBar.setValue(tick++ % (MAX_PROGRESS + 1));

        // Task type 2 always shows "Loading..."; otherwise fewer than one item shows " Loaded ",
        // and one item or more picks text by type, a fixed message for a single item or "completed
        // out of total loaded" for several; any other type leaves the text unchanged.
        if (loader.getTaskType() ==  2)
        {
          messageLabel.setText("Loading...");
        }
        else if (loader.getItemCount() < 1)
        {
          messageLabel.setText(" Loaded ");
        }
        else
        {
          //don't bother displaying info unless there are items to load.
          if (loader.getTaskType() ==  1)
          {
            if (loader.getItemCount() == 1)
            {
              messageLabel.setText(MenuBundle.getValue("BLAST_RESULT"));
            }
            else
            {
              messageLabel.setText(loader.getCompletedCount() + " out of "
                  + loader.getItemCount() + " loaded");
            }
          }

          if (loader.getTaskType() ==  4)
          {
            if (loader.getItemCount() == 1)
            {
              messageLabel.setText(MenuBundle.getValue("LOADING_TEMPLATE_RESULT"));
            }
            else
            {
              messageLabel.setText(loader.getCompletedCount() + " out of "
                  + loader.getItemCount() + " loaded");
            }
          }

          if (loader.getTaskType() ==  0 ||
              loader.getTaskType() ==  3)
          {
            if (loader.getItemCount() == 1)
            {
              messageLabel.setText("Loading...");
            }
            else
            {
              messageLabel.setText(loader.getCompletedCount() + " out of "
                  + loader.getItemCount() + " loaded");
            }
          }
        }

        // Stopping the timer here makes this end-of-run block run only once.
        if (!loader.isRunning()) {
          if (timer.isRunning()) {
            timer.stop();
          }

          // regardless fill the progress bar when done running
          progressBar.setValue(MAX_PROGRESS + 1);

          // change button to Close if not auto closing
          if (!closeCheckBox.isSelected()) {
            stopButton.setText("Close");
          }

          // Checked, the dialog disposes at once and showAndGetOption returns; unchecked, it stays
          // open with a Close button for the user.
          if (closeCheckBox.isSelected()) {
            dispose();
          }
        }
      }
    }
  }

  protected void closeDialog() { }

  protected Component getInitialFocus()
  {
    return null;
  }

  public void actions(ActionEvent e){
    // The command is the button's current text, since no explicit action command is set, so once
    // the timer relabels the button the same button takes the Close branch.
    if(e.getActionCommand() == "Stop"){
      if (loader != null){
        loader.cancel();
      }
      timer.stop();
      // MAX_PROGRESS + 1 is above the bar's maximum of 9; the default model clamps it to 9, a full
      // bar.
      progressBar.setValue(MAX_PROGRESS + 1);
      // Set before dispose, so showAndGetOption returns OPTION_STOP.
      itsOption = OPTION_STOP;
      dispose();
    }
    if(e.getActionCommand() == "Close"){
      dispose();
      itsOption = OPTION_CLOSE;
    }
  }


} // ProgressDialog
