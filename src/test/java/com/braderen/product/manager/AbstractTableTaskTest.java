/*
 * Checks AbstractTableTask through an anonymous subclass whose initialize builds a one-column
 * ResultTableModel in tableModel and whose execute adds one row through getTableModel. canProceed
 * must allow the task with no override, and the row must read back at (0, 0). Because execute
 * writes into the model, initialize has to run first.
 */
package com.braderen.product.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braderen.product.data.ProgressBarModel;
import com.braderen.product.utility.ResultTableModel;

import java.util.Arrays;

import org.junit.Test;

public class AbstractTableTaskTest
{
  @Test
  public void aTaskProceedsByDefaultAndHandsOutTheTableItFilled()
  {
    AbstractTableTask task = new AbstractTableTask(null)
    {
      public void initialize()
      {
        tableModel = new ResultTableModel(new String[] {"Accession"});
      }

      public void execute()
      {
        getTableModel().addItem(new Object[] {"AB000001"});
      }

      public void onStart()
      {
      }

      public void onFinish()
      {
      }

      public void onCancel()
      {
      }

      public void onError()
      {
      }
    };
    task.initialize();
    assertTrue(task.canProceed(Arrays.asList(new Integer[] {0}), "execute", new ProgressBarModel()));
    task.execute();
    assertEquals("AB000001", task.getTableModel().getValueAt(0, 0));
  }
}
