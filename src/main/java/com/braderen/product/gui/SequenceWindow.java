/*
 * Sets up the sequence program's window. initWindow creates the sequence table, its model, the
 * display panel and the managers, then builds the actions, menus and toolbar. The constructor
 * places the table and display in tabs. Selection changes in the table go to onSelectionChanged,
 * which enables actions according to whether a project is open and how many rows are selected.
 * Menu actions hand their work to the project and sequence managers or open NCBI pages in the
 * browser.
 */
package com.braderen.product.gui;

import com.braderen.mutagenesis.gui.SequenceDisplay;
import com.braderen.mutagenesis.gui.SequenceView;
import com.braderen.mutagenesis.manager.SequenceManager;
import com.braderen.primer.standardprimer.gui.StandardPrimerPanel;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.database.AbstractDatabase;
import com.braderen.product.manager.ProjectManager;
import com.braderen.product.utility.ProjectFileFilter;
import com.braderen.product.utility.ResultTableModel;
import com.braderen.toolkit300.SiteLauncher;
import com.braderen.toolkit300.help.HelpMenu;
import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.PMenu;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Main window of the sequence program: the sequences of the open project in a table, and the
 * bases of one of them below it.
 */
public class SequenceWindow extends MainWindow
{
  private SequenceDisplay display;

  public SequenceWindow(PApplication app)
  {
    super(app, "Sequence.gif", "Sequence");
    // The constructor uses table and display, which initWindow creates, so initWindow must have
    // run before this point.
    layoutComponents();
    topTabs.addTab(MenuBundle.getValue("FILE_LOADSEQUENCE"), new JScrollPane(table));
    bottomTabs.addTab(MenuBundle.getValue("VIEW_SEQUENCE"), new JScrollPane(display));
    table.getSelectionModel().addListSelectionListener(new SelectionHandler());
    setTitle(PApplication.APP_TITLE);
    // Called once here so the actions start in the state that matches the current project and an
    // empty selection, before any selection event arrives.
    onSelectionChanged();
  }

  protected void initWindow()
  {
    // The same model is passed to the SequenceManager below, so rows the manager puts in it appear
    // in this table.
    ResultTableModel model = new ResultTableModel(new String[] {"No.", "Accession",
        "Definition", "Length", "SNP"});
    table = new JTable(model);
    display = new SequenceDisplay();
    // The default project folder sits under the working folder the program was started from.
    projectManager = new ProjectManager(this, System.getProperty("user.dir")
        + File.separator + PApplication.DEFAULT_PATH, true);
    sequenceManager = new SequenceManager(this, model, display);
    standardPrimerPanel = new StandardPrimerPanel();
    internetSettings = InternetSettingMng.getISettingMgr();

    initMenuBar();
    createActions();
    closeAction = new AbstractAction(MenuBundle.getValue("FILE_CLOSE")) {
      public void actionPerformed(ActionEvent e) {
        projectManager.closeProject();
      }
    };
    addTextSequenceAction = new AbstractAction(MSGBundle.getValue("TOOLTIP_ADD_TEXT_SEQ"),
        new ImageIcon(classLoader.getResource("images/New.gif"))) {
      public void actionPerformed(ActionEvent e) {
        sequenceManager.addTextSequence();
      }
    };
    sequenceInfoAction = new AbstractAction(MenuBundle.getValue("SEQUENCE_INFO")) {
      public void actionPerformed(ActionEvent e) {
        sequenceManager.showSequenceInfo();
      }
    };
    blastAction = new SiteAction(MSGBundle.getValue("TOOLTIP_BLAST_SEARCH"),
        "https://blast.ncbi.nlm.nih.gov/Blast.cgi");
    dbSnpAction = new SiteAction(MenuBundle.getValue("DBSNP_TOOLTIP"),
        "https://www.ncbi.nlm.nih.gov/snp/");
    addSnpAction = new AbstractAction(MSGBundle.getValue("ADDSNP_DLG_TITLE")) {
      public void actionPerformed(ActionEvent e) {
        // The input dialog returns null on Cancel, which skips the change. An OK with an empty box
        // becomes setSnp(""), the same call deleteSnpAction makes.
        String snp = JOptionPane.showInputDialog(SequenceWindow.this, "SNP (for example 120 A/G):",
            MSGBundle.getValue("ADDSNP_DLG_TITLE"), JOptionPane.QUESTION_MESSAGE);
        if (snp != null) {
          sequenceManager.setSnp(snp.trim());
        }
      }
    };
    deleteSnpAction = new AbstractAction(MSGBundle.getValue("TOOLTIP_DELETE_SNP")) {
      public void actionPerformed(ActionEvent e) {
        sequenceManager.setSnp("");
      }
    };
    copySenseAction = new AbstractAction(MenuBundle.getValue("POPUP_COPY_SENSE_PRIMER")) {
      public void actionPerformed(ActionEvent e) {
      }
    };
    copyAntisenseAction = new AbstractAction(MenuBundle.getValue("POPUP_COPY_ANTISENSE_PRIMER")) {
      public void actionPerformed(ActionEvent e) {
      }
    };
    allStructAction = new AbstractAction(MenuBundle.getValue("ALL_STRUCT_MENU")) {
      public void actionPerformed(ActionEvent e) {
      }
    };
    // The edit actions start disabled.
    setEditActionsEnabled(false);

    // Menus appear on the bar in the order they are added: File, Edit, View, Options, Tools, then
    // Help.
    buildFileMenu();
    menuBar.add(fileMenu);
    PMenu menu = new PMenu(MenuBundle.getValue("EDIT_LBL"));
    addEditMenuItems(menu);
    menuBar.add(menu);
    menu = new PMenu(MenuBundle.getValue("VIEW_MENU"));
    addViewMenuItems(menu);
    menuBar.add(menu);
    menu = new PMenu(MenuBundle.getValue("OPTION_MENU"));
    addSnpMenuItems(menu);
    menuBar.add(menu);
    menu = new PMenu(MenuBundle.getValue("TOOL_MENU"));
    addToolMenuItems(menu);
    menuBar.add(menu);
    buildToolBar();
    HelpMenu helpMenu = new HelpMenu(this, MenuBundle.getValue("HELP"), false, null, null,
        false, null);
    setupHelpItems(helpMenu);
    menuBar.add(helpMenu);
    updatePopupMenu();
  }

  /**
   * Opens an NCBI page in the browser.
   */
  private static class SiteAction extends AbstractAction
  {
    private String address;

    SiteAction(String name, String address)
    {
      super(name);
      this.address = address;
    }

    public void actionPerformed(ActionEvent e)
    {
      try {
        // A failure to open the page is printed and swallowed, so the window carries on unchanged.
        SiteLauncher.displaySite(address);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * The project actions follow whether a project is open; the sequence actions also need a
   * selected sequence.
   */
  public void onSelectionChanged()
  {
    // The connected flag is static and shared, so it tells whether any project database is open,
    // not just one opened from this window.
    boolean open = AbstractDatabase.connected;
    // For example, with a project open and three rows selected, delete, view and info are enabled.
    // With no project open, none of them are, whatever the selection.
    boolean selected = open && table.getSelectedRowCount() > 0;
    closeAction.setEnabled(open);
    addTextSequenceAction.setEnabled(open);
    selectAllAction.setEnabled(open);
    deleteAction.setEnabled(selected);
    viewSequenceAction.setEnabled(selected);
    sequenceInfoAction.setEnabled(selected);
    // Adding a SNP needs exactly one selected row. With two rows selected, delete stays enabled
    // but this action turns off.
    addSnpAction.setEnabled(table.getSelectedRowCount() == 1);
    updateSnpActions();
  }

  /**
   * Shows the open project's sequences, or hides the tables when no project is open.
   */
  public void refresh()
  {
    sequenceManager.refresh();
    // The table area is shown only while a project database is connected.
    setSplitPaneVisible(AbstractDatabase.connected);
  }

  public void selectItem(int index)
  {
    // The index is not used; any call refreshes the whole table from the project.
    refresh();
  }

  protected void addProjectMenuItems(PMenu menu)
  {
  }

  protected void addEditMenuItems(PMenu menu)
  {
    menu.add(selectAllAction);
    menu.add(deleteAction);
  }

  protected void initToolBar()
  {
  }

  public SequenceView getDisplayPanel()
  {
    return display;
  }

  /**
   * 1001 names a new project, 1002 opens one; any other type shows all files.
   */
  public PFileChooser createFileChooser(int fileFilter, String currentFileName)
  {
    // The chooser starts at the current file.
    PFileChooser chooser = new PFileChooser(new File(currentFileName));
    if (fileFilter == 1001 || fileFilter == 1002)
    {
      // Both codes use the same filter, built from the application name and the project extension.
      chooser.setFileFilter(new ProjectFileFilter(PApplication.APP_NAME, PApplication.APP_EXTN));
    }
    return chooser;
  }
}
