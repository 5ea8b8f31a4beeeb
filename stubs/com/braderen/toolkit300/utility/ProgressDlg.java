// Stand-in for com.braderen.toolkit300.utility.ProgressDlg, which cannot be had: the maker's
// toolkit library is not available. It is a modal dialog that shows the progress of a job kept
// in a ProgressBarModel and closes itself when the model says the job is done.
package com.braderen.toolkit300.utility;

import com.braderen.product.data.ProgressBarModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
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
import javax.swing.Timer;

public class ProgressDlg extends JDialog {

  private final ProgressBarModel model;
  private final JLabel messageLabel = new JLabel(" ");
  private final JProgressBar progressBar = new JProgressBar();
  private final JButton cancelBtn = new JButton("Cancel");
  private final Timer timer;

  /**
   * showValue paints the percentage on the bar. Until the model's value moves past its minimum
   * the bar runs as indeterminate.
   */
  public ProgressDlg(Frame owner, ProgressBarModel model, String title, boolean showValue) {
    super(owner, title, true);
    this.model = model;
    progressBar.setMinimum(model.getMinimum());
    progressBar.setMaximum(model.getMaximum());
    progressBar.setStringPainted(showValue);
    progressBar.setPreferredSize(new Dimension(340, 20));

    cancelBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancel();
      }
    });
    // The window closes only through the model; its close box works like Cancel.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        if (cancelBtn.isEnabled()) {
          cancel();
        }
      }
    });

    JPanel center = new JPanel(new BorderLayout(0, 8));
    center.setBorder(BorderFactory.createEmptyBorder(12, 12, 4, 12));
    center.add(messageLabel, BorderLayout.NORTH);
    center.add(progressBar, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttons.add(cancelBtn);
    JPanel content = new JPanel(new BorderLayout());
    content.add(center, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);

    timer = new Timer(100, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        update();
      }
    });
  }

  public void disableCancelBtn() {
    cancelBtn.setEnabled(false);
  }

  /**
   * Blocks until the model is done. Returns at once if it is done already.
   */
  public void showDlg() {
    update();
    if (model.isDone()) {
      return;
    }
    pack();
    setResizable(false);
    setLocationRelativeTo(getOwner());
    timer.start();
    setVisible(true);
  }

  private void cancel() {
    model.setIntrupted();
    cancelBtn.setEnabled(false);
  }

  private void update() {
    String message = model.getMessage();
    messageLabel.setText(message == null || message.length() == 0 ? " " : message);
    int value = model.getValue();
    progressBar.setIndeterminate(value <= model.getMinimum());
    progressBar.setValue(value);
    if (model.isDone()) {
      timer.stop();
      dispose();
    }
  }
}
