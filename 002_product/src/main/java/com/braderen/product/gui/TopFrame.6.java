package com.braderen.product.gui;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;
import com.braderen.toolkit300.help.HelpMenu;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MenuListener;

/**
 * Main application frame that owns the menu bar, the toolbar and the actions shared between them.
 */
public class TopFrame extends JFrame {
    private PApplication application; // the app reference
    /*
     * Private member variables representing the different menu types
     */
    private PMenu fileMenu;
    private PMenu editMenu;
    private PMenu analyzeMenu;
    private PMenu onlineMenu;
    private PMenu toolsMenu;
    private JMenuBar menuBar;
    private JToolBar toolBar;
    private Action annotationPlotSpectrumAction;
    private Action msDataSearchAction;
    private Action msmsSearchAction;
    private Action lipidQuantitationSelectMsProfilesAction;
    private Action lipidQuantitationSearchLipidsAction;
    private Action htpWatersFileSearchAction;
    private Action htpOthersFileSearchAction;
    private Action htpAgilentCefFileSearchAction;
    private Action lcmsHtpSearchAction;
    private Action lcmsPeakDetectionPickingAction;
    private Action lcmsPeakDetectionLcImsSonarMsAction;
    private Action lcmsPeakDetectionRtAndDtAction;
    private Action lcmsPeakDetectionRtOnlyAction;
    private Action lcmsPeakDetectionDtOnlyAction;
    private Action lcmsPeakDetectionMsmsAllAction;
    private Action lcmsPeakAlignmentAction;
    private Action lipidQuantitationSampleAlignmentAction;
    private Action lipidQuantitationScanAlignmentAction;
    private Action htpWatersOtherFileSearchAction;
    private Action lcmsFillMissingPeakFromRawAction;
    private Action viewLipidStructAction;
    private Action msAnnotationExportAction;
    private Action brukerMgfFileSearchAction;


    /**
     * Builds the Analyze menu tree: two top-level searches, then the DIA peak detection, lipid
     * quantitation, LC-MS and high-throughput submenus, in that order. Items go into the
     * analyzeMenu field, so that menu and every action used here must already exist.
     * createMenuToolBar creates the menu first and calls instantiateActionObjects before this.
     */
    protected void createAnalyzeMenu(PMenu menu) {
        PMenuItem msSearchL = new PMenuItem(msDataSearchAction);
        setMenuItemProps(msSearchL, KeyEvent.VK_M, KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
        analyzeMenu.add(msSearchL);

        PMenuItem msmsSearchL = new PMenuItem(msmsSearchAction);
        setMenuItemProps(msmsSearchL, KeyEvent.VK_S, KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK));
        analyzeMenu.add(msmsSearchL);

        // This submenu and the Waters submenu get no mnemonic of their own, but their items do.
        PMenu lcmsDiaPeakListDetectionMenuL = new PMenu(MenuBundle.getValue("DIA_PEAK_DETECTION_MENU"));

        PMenuItem lcImsSonarMsMenuItemL = new PMenuItem(lcmsPeakDetectionLcImsSonarMsAction);
        setMenuItemProps(lcImsSonarMsMenuItemL, KeyEvent.VK_I,
                KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(lcImsSonarMsMenuItemL);

        PMenuItem rtAndDtMenuItemL = new PMenuItem(lcmsPeakDetectionRtAndDtAction);
        setMenuItemProps(rtAndDtMenuItemL, KeyEvent.VK_R, KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(rtAndDtMenuItemL);

        PMenuItem rtOnlyMenuItemL = new PMenuItem(lcmsPeakDetectionRtOnlyAction);
        setMenuItemProps(rtOnlyMenuItemL, KeyEvent.VK_O, KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(rtOnlyMenuItemL);

        PMenuItem dtOnlyMenuItemL = new PMenuItem(lcmsPeakDetectionDtOnlyAction);
        setMenuItemProps(dtOnlyMenuItemL, KeyEvent.VK_T, KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(dtOnlyMenuItemL);

        PMenuItem msmsAllMenuItemL = new PMenuItem(lcmsPeakDetectionMsmsAllAction);
        setMenuItemProps(msmsAllMenuItemL, KeyEvent.VK_S, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(msmsAllMenuItemL);

        analyzeMenu.add(lcmsDiaPeakListDetectionMenuL);

        PMenu lipidQuantitationSubMenuL = new PMenu(MenuBundle.getValue("LIPID_QUANTITATION"));
        lipidQuantitationSubMenuL.setMnemonic(KeyEvent.VK_N);
        PMenuItem selectMsProfileMenuItemL = new PMenuItem(lipidQuantitationSelectMsProfilesAction);

        setMenuItemProps(selectMsProfileMenuItemL, KeyEvent.VK_I, KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK));
        lipidQuantitationSubMenuL.add(selectMsProfileMenuItemL);

        PMenuItem searchLipidsMenuItemL = new PMenuItem(lipidQuantitationSearchLipidsAction);
        setMenuItemProps(searchLipidsMenuItemL, KeyEvent.VK_H, KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK));
        lipidQuantitationSubMenuL.add(searchLipidsMenuItemL);

        PMenuItem lipidQunatitationScanAlignmentL = new PMenuItem(lipidQuantitationScanAlignmentAction);
        // Scan and sample alignment share Q and differ only by adding Alt or Shift to Ctrl.
        setMenuItemProps(lipidQunatitationScanAlignmentL, KeyEvent.VK_G, KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        lipidQuantitationSubMenuL.add(lipidQunatitationScanAlignmentL);

        PMenuItem lipidQunatitationSampleAlignmentL = new PMenuItem(lipidQuantitationSampleAlignmentAction);
        setMenuItemProps(lipidQunatitationSampleAlignmentL, KeyEvent.VK_P, KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lipidQuantitationSubMenuL.add(lipidQunatitationSampleAlignmentL);

        analyzeMenu.add(lipidQuantitationSubMenuL);

        PMenu lcmsMenuL = new PMenu(MenuBundle.getValue("LC_MSANDMSMS_DATA"));
        lcmsMenuL.setMnemonic(KeyEvent.VK_G);

        PMenuItem lcmsPeakDetectionMenuItemL = new PMenuItem(lcmsPeakDetectionPickingAction);
        setMenuItemProps(lcmsPeakDetectionMenuItemL, KeyEvent.VK_K, KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsMenuL.add(lcmsPeakDetectionMenuItemL);

        PMenuItem lcmsPeakAlignmentMenuItemL = new PMenuItem(lcmsPeakAlignmentAction);
        setMenuItemProps(lcmsPeakAlignmentMenuItemL, KeyEvent.VK_A, KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsMenuL.add(lcmsPeakAlignmentMenuItemL);

        PMenuItem lcmsFillMissingPeakFromRawMenuItemL = new PMenuItem(lcmsFillMissingPeakFromRawAction);
        setMenuItemProps(lcmsFillMissingPeakFromRawMenuItemL, KeyEvent.VK_F, KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsMenuL.add(lcmsFillMissingPeakFromRawMenuItemL);

        PMenuItem lcmsHtpSearchMenuItemL = new PMenuItem(lcmsHtpSearchAction);
        setMenuItemProps(lcmsHtpSearchMenuItemL, KeyEvent.VK_H, KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsMenuL.add(lcmsHtpSearchMenuItemL);

        analyzeMenu.add(lcmsMenuL);

        PMenu htpSearchMenuL = new PMenu(MenuBundle.getValue("HIGH_THROUGHPUT_LIPID_SEARCH"));
        htpSearchMenuL.setMnemonic(KeyEvent.VK_T);

        PMenuItem htpSearchAgilentFileMenuItemL = new PMenuItem(htpAgilentCefFileSearchAction);
        setMenuItemProps(htpSearchAgilentFileMenuItemL, KeyEvent.VK_N, KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        htpSearchMenuL.add(htpSearchAgilentFileMenuItemL);

        PMenu htpSearchWatersMenuL = new PMenu(MenuBundle.getValue("HTP_WATERS_MENU_ITEM"));

        PMenuItem htpSearchWatersFileMenuItemL = new PMenuItem(htpWatersFileSearchAction);
        setMenuItemProps(htpSearchWatersFileMenuItemL, KeyEvent.VK_A, KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        htpSearchWatersMenuL.add(htpSearchWatersFileMenuItemL);

        PMenuItem htpSearchWatersOthersFileMenuItemL = new PMenuItem(htpWatersOtherFileSearchAction);
        setMenuItemProps(htpSearchWatersOthersFileMenuItemL, KeyEvent.VK_E, KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        htpSearchWatersMenuL.add(htpSearchWatersOthersFileMenuItemL);

        htpSearchMenuL.add(htpSearchWatersMenuL);

        // The Bruker MGF item is always built but is added only when the flag is set. When added,
        // it sits between the Waters submenu and the Others item.
        PMenuItem htpBrukerMgfFileMenuItem = new PMenuItem(brukerMgfFileSearchAction);
        setMenuItemProps(htpBrukerMgfFileMenuItem, KeyEvent.VK_M, KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        if (Utility.isMgfActionEnabled)
            htpSearchMenuL.add(htpBrukerMgfFileMenuItem);

        PMenuItem htpSearchOtherFileMenuItemL = new PMenuItem(htpOthersFileSearchAction);
        setMenuItemProps(htpSearchOtherFileMenuItemL, KeyEvent.VK_O, KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        htpSearchMenuL.add(htpSearchOtherFileMenuItemL);

        analyzeMenu.add(htpSearchMenuL);

    }

    /**
     * Builds the menu bar and toolbar, and the order matters. The menus must exist before
     * instantiateActionObjects and the create calls fill them. The actions must exist before the
     * toolbar and menu items wrap them. The lipid structure action is disabled last, after it is
     * created, so it starts off until something enables it.
     */
    private void createMenuToolBar() {
        // Instantiate the menu bar and toolbar objects
        menuBar = new JMenuBar();
        toolBar = new JToolBar();

        setJMenuBar(menuBar);
        // Keeps the toolbar fixed in the frame.
        toolBar.setFloatable(false);

        // Create the file, edit, analyze, online and tools menus.
        fileMenu = new PMenu(MenuBundle.getValue("FILE_MENU"));
        // Add a menu listener to the file menu so the export actions
        // are updated when the menu is selected
        fileMenu.addMenuListener(new MenuListener() {
            // Refreshes the export actions each time File opens, so their enabled state matches
            // the current data instead of the state at startup.
            @Override
            public void menuSelected(MenuEvent me) {
                updateExportActions();
            }

            @Override
            public void menuDeselected(MenuEvent ae) {
                // nothing to do

            }

            @Override
            public void menuCanceled(MenuEvent ae) {
                // nothing to do
            }
        });

        // Add a menuKeyListener to the file menu to detect
        // keyboard selections of the file menu
        fileMenu.addMenuKeyListener(new MenuKeyListener() {
            // Gives keyboard use of File the same refresh. The refresh may run more than once per
            // visit, so updateExportActions must be safe to repeat.
            @Override
            public void menuKeyReleased(MenuKeyEvent me) {
                updateExportActions();
            }

            @Override
            public void menuKeyPressed(MenuKeyEvent ae) {
                // nothing to do
            }

            @Override
            public void menuKeyTyped(MenuKeyEvent ae) {
                // nothing to do
            }
        });

        editMenu = new PMenu(MenuBundle.getValue("EDIT_LBL"));
        analyzeMenu = new PMenu(MenuBundle.getValue("ANALYZE_MENU"));
        onlineMenu = new PMenu(MenuBundle.getValue("ONLINE_MENU"));
        toolsMenu = new PMenu(MenuBundle.getValue("TOOL_MENU"));
        URL onlineTutorialUrlL;
        // A missing or malformed tutorial link leaves the URL null. The stack trace is printed and
        // HelpMenu is given null.
        try {
            onlineTutorialUrlL = new URL(
                    MenuBundle.getValue("TUTORIAL_LINK"));
        } catch (Exception theEx) {
            onlineTutorialUrlL = null;
            theEx.printStackTrace();
        }

        HelpMenu helpMenuL = new HelpMenu(this,
                MenuBundle.getValue("HELP"), true, onlineTutorialUrlL,
                "images/Online_tutorial.GIF", true, "Online Tutorial");
        // The maintenance mnemonic is set only when an application is attached and activated. With
        // no application, the help menu keeps its defaults.
        if(application!=null && application.isActivated() && helpMenuL!=null)
        {
            // For SLEE clients the maintenance submenu is item index 10, otherwise index 9, and
            // the count checks keep getItem in range. A SLEE client whose help menu has only ten
            // items falls through to index 9.
            if(Utility.isSLEEClient && helpMenuL.getItemCount()>=11)
            {
                // The item at this index must be a PMenu or the cast throws ClassCastException.
                // getItem returns null for a separator, hence the null check.
                PMenu helpMaintenanceMenuL = (PMenu)helpMenuL.getItem(10);
                if(helpMaintenanceMenuL!=null)
                    helpMaintenanceMenuL.setMnemonic(KeyEvent.VK_W);
            }
            else if(helpMenuL.getItemCount()>=10)
            {
                PMenu helpMaintenanceMenuL = (PMenu)helpMenuL.getItem(9);
                if(helpMaintenanceMenuL!=null)
                    helpMaintenanceMenuL.setMnemonic(KeyEvent.VK_W);
            }
        }

        // Add the menus
        menuBar.add(fileMenu);
        menuBar.add(editMenu);

        // Add the view menu
        PMenu viewMenuL = new PMenu(MenuBundle.getValue("VIEW_MENU"));
        menuBar.add(viewMenuL);
        // create the Analyze menu
        menuBar.add(analyzeMenu);
        menuBar.add(onlineMenu);
        menuBar.add(toolsMenu);
        menuBar.add(helpMenuL);


        // Set any mnemonics
        fileMenu.setMnemonic(KeyEvent.VK_F);
        // Top-level mnemonics F, E, V, Z, T and O must stay distinct from each other.
        editMenu.setMnemonic(KeyEvent.VK_E);
        viewMenuL.setMnemonic(KeyEvent.VK_V);
        analyzeMenu.setMnemonic(KeyEvent.VK_Z);
        toolsMenu.setMnemonic(KeyEvent.VK_T);
        onlineMenu.setMnemonic(KeyEvent.VK_O);

        // Create the different actions
        instantiateActionObjects();

        // create the toolbar objects
        createToolBar();

        // create the help menu items
        createHelp(helpMenuL);

        // create the file menu items
        createFileMenu();

        // create the edit menu items
        createEditMenu(editMenu);

        // create the view menu items
        createViewMenu(viewMenuL);

        // create the Analyze menu items
        createAnalyzeMenu(analyzeMenu);

        // create the online menu item
        createOnlineMenu(onlineMenu);

        // create the tools menu item
        createToolsMenu();

        // disable the view lipid struct action
        viewLipidStructAction.setEnabled(false);

    }

    /**
     * The two actions are created during createMenuToolBar. Before that the fields are null and
     * this call throws NullPointerException.
     */
    public void disableAnnotationActions()
    {
        msAnnotationExportAction.setEnabled(false);
        annotationPlotSpectrumAction.setEnabled(false);
    }

}
