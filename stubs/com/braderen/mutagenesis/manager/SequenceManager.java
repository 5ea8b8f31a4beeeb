// Stand-in for the sequence module's sequence manager, which cannot be had. It drives the
// project's own loaders (SequenceLoader, GenBankDownload, SequenceFileReader, the filters,
// ProgressDialog) and the sequence module, and keeps the sequence table up to date.
package com.braderen.mutagenesis.manager;

import com.braderen.mutagenesis.gui.SequenceDisplay;
import com.braderen.product.app.PApplication;
import com.braderen.product.control.FilterFactory;
import com.braderen.product.control.SequenceFilter;
import com.braderen.product.data.BigString;
import com.braderen.product.data.NSequence;
import com.braderen.product.data.ProgressBarModel;
import com.braderen.product.database.AbstractDatabase;
import com.braderen.product.gui.MainWindow;
import com.braderen.product.gui.ProgressDialog;
import com.braderen.product.gui.ViewLog;
import com.braderen.product.manager.SequenceLoader;
import com.braderen.product.utility.ResultTableModel;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.ProgressDlg;

import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import java.awt.BorderLayout;

public class SequenceManager
{
  private MainWindow window;
  private ResultTableModel model;
  private SequenceDisplay display;

  public SequenceManager(MainWindow window, ResultTableModel model, SequenceDisplay display)
  {
    this.window = window;
    this.model = model;
    this.display = display;
  }

  /**
   * Loads GenBank or FASTA files chosen by the user. GenBank records carry the organism and
   * molecule type, so they go through the organism filter; other records through the filter of
   * the given type (0 accepts all).
   */
  public void loadLocalSequence(int filterType)
  {
    PFileChooser chooser = window.createFileChooser(0, System.getProperty("user.dir"));
    chooser.setMultiSelectionEnabled(true);
    if (chooser.showOpenDialog(window) != JFileChooser.APPROVE_OPTION)
    {
      return;
    }
    final File[] files = chooser.getSelectedFiles();
    final ProgressBarModel progress = new ProgressBarModel(0, files.length);
    progress.setMessage("Loading sequences...");
    final SequenceFilter organismFilter = FilterFactory.getFilter(FilterFactory.TYPE_ORGANISM);
    final SequenceFilter otherFilter = FilterFactory.getFilter(FilterFactory.TYPE_ANY + filterType);
    final SequenceLoader loader = new SequenceLoader(new SequenceFilter()
    {
      public boolean accepts(NSequence sequence)
      {
        SequenceFilter filter = sequence.getOriginalFormat() == 2 ? organismFilter : otherFilter;
        boolean accepted = filter.accepts(sequence);
        message = filter.getMessage();
        messageKey = filter.getMessageKey();
        return accepted;
      }
    });
    ProgressDlg dlg = new ProgressDlg(window, progress, PApplication.APP_TITLE, false);
    new Thread()
    {
      public void run()
      {
        loader.loadFilesInRange(files, progress, 0, 0);
        progress.setDone();
      }
    }.start();
    dlg.showDlg();
    refresh();
    showLog();
  }

  /**
   * Downloads the accession numbers the user enters.
   */
  public void loadGenbankSequence()
  {
    String input = JOptionPane.showInputDialog(window,
        "Accession numbers (separated by commas or spaces):", PApplication.APP_TITLE,
        JOptionPane.QUESTION_MESSAGE);
    if (input == null || input.trim().length() == 0)
    {
      return;
    }
    List accNos = new ArrayList(Arrays.asList(input.trim().split("[,\\s]+")));
    SequenceLoader loader = new SequenceLoader(accNos, "", 1, 0);
    ProgressDialog dlg = new ProgressDialog(window, loader, PApplication.APP_TITLE);
    new Thread(loader).start();
    dlg.showAndGetOption();
    if (loader.isOffline())
    {
      PApplication.itsMessageDoc.addError(loader.getErrorMessage());
    }
    refresh();
    showLog();
  }

  public void deleteSequences()
  {
    int[] rows = window.getTable().getSelectedRows();
    for (int i = 0; i < rows.length; i++)
    {
      PApplication.itsSeqModule.deleteRows(getSeqNo(rows[i]));
    }
    refresh();
  }

  public void viewSequence()
  {
    int row = window.getTable().getSelectedRow();
    try
    {
      display.showSequence(model.getValueAt(row, 1) + "",
                           PApplication.itsSeqModule.getBases(getSeqNo(row)));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Adds a sequence typed or pasted by the user.
   */
  public void addTextSequence()
  {
    JTextField name = new JTextField(20);
    JTextArea bases = new JTextArea(10, 40);
    JPanel panel = new JPanel(new BorderLayout(5, 5));
    panel.add(name, BorderLayout.NORTH);
    panel.add(new JScrollPane(bases), BorderLayout.CENTER);
    if (JOptionPane.showConfirmDialog(window, panel, "Name and bases",
        JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
    {
      return;
    }
    NSequence seq = new NSequence();
    seq.setAccNo(name.getText().trim());
    seq.setBases(new BigString(bases.getText().replaceAll("[^A-Za-z]", "").toUpperCase()));
    try
    {
      PApplication.itsSeqModule.saveSequence(seq, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    refresh();
  }

  public void showSequenceInfo()
  {
    int row = window.getTable().getSelectedRow();
    if (row == -1)
    {
      return;
    }
    try
    {
      ResultSet rs = PApplication.itsSeqModule.queryBySeqNo(getSeqNo(row));
      rs.next();
      JOptionPane.showMessageDialog(window, "Accession: " + rs.getString(2)
          + "\nDefinition: " + rs.getString(3) + "\nLength: " + rs.getInt(4)
          + "\nSNP: " + rs.getString(5) + "\nOrganism: " + rs.getString(6)
          + "\nGI: " + rs.getInt(7), PApplication.APP_TITLE,
          JOptionPane.INFORMATION_MESSAGE);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Sets the SNP text of the selected sequence; an empty text deletes it.
   */
  public void setSnp(String text)
  {
    int row = window.getTable().getSelectedRow();
    if (row != -1)
    {
      PApplication.itsSeqModule.updateStatus(getSeqNo(row), "SNP", text);
      refresh();
      window.getTable().setRowSelectionInterval(row, row);
    }
  }

  /**
   * Reloads the table from the open project; empties it when no project is open.
   */
  public void refresh()
  {
    model.clear();
    display.reset();
    if (!AbstractDatabase.connected)
    {
      return;
    }
    try
    {
      ResultSet rs = PApplication.itsSeqModule.queryAllSequences();
      while (rs.next())
      {
        model.addItem(new Object[] {Integer.valueOf(rs.getInt(1)), rs.getString(2),
            rs.getString(3), Integer.valueOf(rs.getInt(4)), rs.getString(5)});
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private int getSeqNo(int row)
  {
    return ((Integer) model.getValueAt(row, 0)).intValue();
  }

  private void showLog()
  {
    if (PApplication.itsMessageDoc.getLength() > 0)
    {
      new ViewLog(window, PApplication.APP_TITLE).showLog(false);
    }
  }
}
