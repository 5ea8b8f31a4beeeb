/*
 * Fills a form of five reaction conditions from the caller's map, after merging in the conditions
 * stored in the open project, and uses a default for any entry still missing. The map is shared
 * with the caller and changed in place. OK writes each field's trimmed text back and, when a
 * project is open, saves the whole map as record 0 of type RCONDITION_TYPE. The constructor builds
 * the dialog without showing it, so callers must call showDlg.
 */
package com.braderen.product.gui;

import com.braderen.product.database.AbstractDatabase;
import com.braderen.product.database.DaoFactory;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the reaction conditions; OK keeps them, and in the open project too.
 */
public class ReactionConditionDialog extends BaseDialog
{
  public static final int RCONDITION_TYPE = 1;
  private static final String[] NAMES = {"Monovalent ions (mM)", "Mg2+ (mM)",
      "dNTP (mM)", "Primer (nM)", "Annealing temperature (C)"};
  /**
   * Paired with NAMES by index: with no stored "Mg2+ (mM)" entry, that field starts at "1.5".
   */
  private static final String[] DEFAULTS = {"50", "1.5", "0.2", "250", "55"};
  private HashMap conditions;
  private JTextField[] fields = new JTextField[NAMES.length];

  public ReactionConditionDialog(MainWindow aParentFrame, HashMap conditions)
  {
    super(aParentFrame, "Reaction Conditions");
    this.conditions = conditions;
    initializeComponents();
    if (AbstractDatabase.connected)
    {
      Object stored = DaoFactory.getReactionConditionDao().getProp(0, RCONDITION_TYPE);
      if (stored != null)
      {
        // Stored values replace the caller's entries of the same name at once, so they stay in the
        // map even if the user cancels.
        conditions.putAll((HashMap) stored);
      }
    }
    JPanel grid = new JPanel(new GridLayout(NAMES.length, 2, 5, 5));
    for (int i = 0; i < NAMES.length; i++)
    {
      Object value = conditions.get(NAMES[i]);
      fields[i] = new JTextField(value == null ? DEFAULTS[i] : value.toString(), 8);
      grid.add(new JLabel(NAMES[i]));
      grid.add(fields[i]);
    }
    JPanel buttons = new JPanel();
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(itsBtnListener);
    cancel.addActionListener(itsBtnListener);
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(grid, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(aParentFrame);
  }

  public void showDlg()
  {
    setVisible(true);
  }

  protected void closeDialog()
  {
    dispose();
  }

  public void actions(ActionEvent e)
  {
    if (e.getActionCommand().equals("OK"))
    {
      for (int i = 0; i < NAMES.length; i++)
      {
        // Every entry written here is a String, and an empty field is stored as an empty string.
        conditions.put(NAMES[i], fields[i].getText().trim());
      }
      if (AbstractDatabase.connected)
      {
        DaoFactory.getReactionConditionDao().saveProp(0, RCONDITION_TYPE, conditions);
      }
    }
    closeDialog();
  }
}
