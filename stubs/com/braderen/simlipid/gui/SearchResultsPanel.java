// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: the search result table
// of a profile or database search node, and the tabs of an internal frame that show a node's
// search results and annotations, built from the shared model.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class SearchResultsPanel extends ResultsTablePanel {

  /** The lipid number of each row. */
  private final List<Integer> lipidNos = new ArrayList<Integer>();

  public SearchResultsPanel(Object[] columnNames) {
    super(columnNames);
  }

  public int getLipidNo(int row) {
    return lipidNos.get(row).intValue();
  }

  /** The search result panel of the frame, or null. */
  public static SearchResultsPanel getSearchResultsPanel(SeqInternalFrame frame) {
    if (frame == null) {
      return null;
    }
    JTabbedPane tabs = frame.getTabbedPane();
    for (int i = 0; i < tabs.getTabCount(); i++) {
      if (tabs.getComponentAt(i) instanceof SearchResultsPanel) {
        return (SearchResultsPanel) tabs.getComponentAt(i);
      }
    }
    return null;
  }

  /** The owner number of a profile, LC-MS or database search node; -1 for other nodes. */
  public static int getOwnerNo(DefaultMutableTreeNode node) {
    if (node instanceof ProfileTreeNode) {
      return ((ProfileTreeNode) node).getProfileNumber();
    } else if (node instanceof LCMSDataAnalysisTreeNode) {
      return ((LCMSDataAnalysisTreeNode) node).getProfileNumber();
    } else if (node instanceof DataBaseSearchTreeNode) {
      return ((DataBaseSearchTreeNode) node).getDataBaseSearchNumber();
    }
    return -1;
  }

  /** The window of the program, which owns the actions the result tabs offer. */
  private static TopFrame topFrame() {
    Frame[] frames = Frame.getFrames();
    for (int i = frames.length - 1; i >= 0; i--) {
      if (frames[i] instanceof TopFrame && frames[i].isDisplayable()) {
        return (TopFrame) frames[i];
      }
    }
    return null;
  }

  /**
   * (Re)builds the search result and annotation tabs of the frame's node from the model and selects
   * the search result tab; a node without results gets none.
   */
  public static void addTabs(final SeqInternalFrame frame) {
    final JTabbedPane tabs = frame.getTabbedPane();
    for (int i = tabs.getTabCount() - 1; i > 0; i--) {
      if (tabs.getComponentAt(i) instanceof SearchResultsPanel || tabs.getComponentAt(i) instanceof AnnotationPanel) {
        tabs.removeTabAt(i);
      }
    }
    frame.setMSAnnotationPanel(null);
    frame.setMSMSAnnotationPanel(null);
    frame.setSelectedLipidNo(0);
    int owner = getOwnerNo(frame.getNode());
    String table = frame.getNode() instanceof DataBaseSearchTreeNode ? LipidModule.DATABASE_SEARCH_RESULTS
        : MSData.getRows(LipidModule.MSMS_SEARCH_RESULTS, owner).isEmpty() ? LipidModule.MS_SEARCH_RESULTS
        : LipidModule.MSMS_SEARCH_RESULTS;
    final List<Object[]> rows = MSData.getRows(table, owner);
    final TopFrame topFrame = topFrame();
    if (rows.isEmpty() || topFrame == null) {
      return;
    }
    final boolean isMsms = table.equals(LipidModule.MSMS_SEARCH_RESULTS);
    String unit = ((MsSearchParameters) new LipidModule().getSearchParam(owner)).getUnit();
    final SearchResultsPanel panel = new SearchResultsPanel(isMsms
        ? new Object[] {"m/z", "Lipid", "Class", "Formula", "Mass error (" + unit + ")", "Ion", "Fragment", "Precursor m/z"}
        : new Object[] {frame.getNode() instanceof DataBaseSearchTreeNode ? "Mass" : "m/z", "Lipid", "Class",
            "Formula", "Mass error (" + unit + ")", "Ion"});
    for (Object[] row : rows) {
      Object[] shown = new Object[panel.getTableModel().getColumnCount()];
      System.arraycopy(row, 1, shown, 0, shown.length);
      panel.getTableModel().addRow(shown);
      panel.lipidNos.add((Integer) row[9]);
    }
    panel.getTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    panel.getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        int row = panel.getTable().getSelectedRow();
        frame.setSelectedLipidNo(row < 0 ? 0 : panel.getLipidNo(row));
        if (isMsms && row >= 0) {
          setMSMSAnnotation(frame, rows, panel.getLipidNo(row));
        }
      }
    });
    List<Action> actions = new ArrayList<Action>();
    actions.add(topFrame.getViewLipidStructAction());
    if (isMsms) {
      actions.add(topFrame.getViewLipidFragmentsAction());
    }
    if (!(frame.getNode() instanceof DataBaseSearchTreeNode)) {
      actions.add(topFrame.getExportMSDataHighlightedResultsAction());
      actions.add(topFrame.getAnnotationPlotSpectrumAction());
    }
    tabs.addTab(MenuBundle.getValue("SEARCH_RESULT"), withButtons(panel, actions));
    tabs.setSelectedIndex(tabs.getTabCount() - 1);
    if (isMsms) {
      setMSMSAnnotation(frame, rows, ((Integer) rows.get(0)[9]).intValue());
    } else if (!(frame.getNode() instanceof DataBaseSearchTreeNode)) {
      frame.setMSAnnotationPanel(msAnnotationPanel(owner, rows));
      List<Action> annotationActions = new ArrayList<Action>();
      annotationActions.add(topFrame.getMSAnnotViewLipidStructAction());
      annotationActions.add(topFrame.getExportMSAnnotationAction());
      tabs.addTab(MenuBundle.getValue("MS_ANNOTATION"), withButtons(frame.getMSAnnotationPanel(), annotationActions));
    }
    if (frame.getClientProperty("searchTabsListener") == null) {
      frame.putClientProperty("searchTabsListener", Boolean.TRUE);
      tabs.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          topFrame.updateExportActions();
        }
      });
    }
  }

  /** The table's tab component: the table with one button per action below it; the actions are enabled. */
  private static JPanel withButtons(ResultsTablePanel panel, List<Action> actions) {
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    for (Action action : actions) {
      action.setEnabled(true);
      buttons.add(new JButton(action));
    }
    panel.add(buttons, BorderLayout.SOUTH);
    return panel;
  }

  /**
   * The MS annotation of a profile: every MS peak with the lipids it matched (one row per match),
   * columns m/z, intensity, lipid, class, formula, mass error and the lipid number (0 for none).
   */
  private static AnnotationPanel msAnnotationPanel(int profileNo, List<Object[]> rows) {
    AnnotationPanel panel = new AnnotationPanel(
        new Object[] {"m/z", "Intensity", "Lipid", "Class", "Formula", "Mass error", "Lipid no"}, 0);
    for (float[] peak : MSData.getProfile(profileNo).peaks) {
      if (peak.length > 3 && peak[3] > 1) {
        continue;
      }
      boolean matched = false;
      for (Object[] row : rows) {
        if (((Float) row[1]).floatValue() == peak[0]) {
          panel.getTableModel().addRow(new Object[] {Float.valueOf(peak[0]), Float.valueOf(peak[1]), row[2], row[3],
              row[4], row[5], row[9]});
          matched = true;
        }
      }
      if (!matched) {
        panel.getTableModel().addRow(new Object[] {Float.valueOf(peak[0]), Float.valueOf(peak[1]), "", "", "", "",
            Integer.valueOf(0)});
      }
    }
    hideLastColumn(panel.getTable());
    return panel;
  }

  /**
   * Shows the MS/MS annotation of one lipid: the product ions of the precursors it matched, columns
   * m/z, intensity, precursor m/z, lipid, fragment, mass error, ion and the fragment number (its
   * place in the lipid's fragment list from 1, 0 for none).
   */
  private static void setMSMSAnnotation(SeqInternalFrame frame, List<Object[]> rows, int lipidNo) {
    LipidModule.Lipid lipid = LipidModule.getLipid(lipidNo);
    AnnotationPanel panel = new AnnotationPanel(new Object[] {"m/z", "Intensity", "Precursor m/z", "Lipid", "Fragment",
        "Mass error", "Ion", "Fragment no"}, lipidNo);
    Set<Float> precursors = new HashSet<Float>();
    for (Object[] row : rows) {
      if (((Integer) row[9]).intValue() == lipidNo) {
        precursors.add((Float) row[8]);
      }
    }
    for (float[] peak : MSData.getProfile(getOwnerNo(frame.getNode())).peaks) {
      if (peak.length < 5 || !precursors.contains(Float.valueOf(peak[4]))) {
        continue;
      }
      Object[] shown = {Float.valueOf(peak[0]), Float.valueOf(peak[1]), Float.valueOf(peak[4]), lipid.name, "", "", "",
          Integer.valueOf(0)};
      for (Object[] row : rows) {
        if (((Integer) row[9]).intValue() == lipidNo && ((Float) row[1]).floatValue() == peak[0]
            && ((Float) row[8]).floatValue() == peak[4]) {
          shown[4] = row[7];
          shown[5] = row[5];
          shown[6] = row[6];
          shown[7] = Integer.valueOf(Arrays.asList(lipid.fragments).indexOf(row[7]) + 1);
        }
      }
      panel.getTableModel().addRow(shown);
    }
    hideLastColumn(panel.getTable());
    TopFrame topFrame = topFrame();
    List<Action> actions = new ArrayList<Action>();
    actions.add(topFrame.getMSMSAnnotViewFragmentStructAction());
    actions.add(topFrame.getExportMSMSAnnotationAction());
    JTabbedPane tabs = frame.getTabbedPane();
    int index = frame.getMSMSAnnotationPanel() == null ? -1 : tabs.indexOfComponent(frame.getMSMSAnnotationPanel());
    frame.setMSMSAnnotationPanel(panel);
    if (index < 0) {
      tabs.addTab(MenuBundle.getValue("MSMS_ANNOTATION"), withButtons(panel, actions));
    } else {
      tabs.setComponentAt(index, withButtons(panel, actions));
    }
  }

  /** The last column holds a number the actions read from the model; it is not shown. */
  private static void hideLastColumn(JTable table) {
    table.removeColumn(table.getColumnModel().getColumn(table.getColumnCount() - 1));
  }
}
