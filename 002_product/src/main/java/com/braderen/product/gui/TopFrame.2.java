package com.braderen.product.gui;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;
import com.braderen.toolkit300.help.HelpMenu;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

public class TopFrame  extends JFrame{
    
    private ClassLoader imageLoader;
    /**
     * One listener instance is shared by every toolbar button it is passed to.
     */
    private StatusBarListener statusBarListener=new StatusBarListener();
    private PMenuItem helpMenuItem;
    /**
     * openFromFileMenu stays a field, unlike the other submenus, and is null until createFileMenu
     * runs.
     */
    private PMenu fileMenu,openFromFileMenu;    
    private JToolBar toolBar;
    private Action newProjectAction,openEditorAction,openProjectAction,openMzXmlFilesAction ;
    private Action openMzDataFilesAction,openTxtXlsFileAction,openBrukersBafYepFileAction,openBrukersFidFileAction,openBrukerMgfFileAction;
    private Action openAbSciexFilesAction,openThermoRawFilesAction,closeProjectAction,saveProjectAsAction,exportAction;
    private Action exportMsAndMsmsDataResultsAction,exportMsAndMsmsSetsResultsAction,exportProfiledMsSpectraAction,exportRtAlignmentMsmsSpectraAction,generateReportAction;
    private Action openAgilentCefFilesAction,openAgilentCefFilesBatchModeAction,openQqQRawFileAction,openMseTxtFilesAction;
    /**
     * These three start null explicitly; like every action here, they have to be assigned before
     * createFileMenu wraps them in menu items.
     */
    private Action openWatersOtherRawFileLimitedModeAction,openWatersOtherRawFileBatchModeAction,openShimadzuFileAction, openShimadzuQtofFileAction,openSonarFileAction=null,openHdmseFileAction=null,openMseFileAction=null;
    private Action deleteSelectedNodeAction,renameAction,sortMzXmlFilesAction,sortMzDataFilesAction,sortTxtXlsFileAction,sortWatersFilesAction;
    private Action sortBrukersFilesAction,sortT2DFilesAction ,sortWiffFilesAction,sortThermoFilesAction,sortAgilentFilesAction,sortShimadzuFilesAction;
    private Action sortWatersRawFilesAction,helpAction,writeCefFilesAction,highThroughputGenerateReportAction,checkUpdateForFattyAcylAndHeadGroupsTargetMassesAction;
    private JButton helpBtn;
    private Action chartAndFrequencyAction;
    
    
    /**
     * Builds the New, Open, Close, Save As, export and report entries into fileMenu, which must
     * exist, with every action field assigned first. It also assigns openFromFileMenu, so a second
     * call replaces that field and adds a second set of entries.
     */
    private void createFileMenu(){
        PMenu newSubMenuL=new PMenu(MenuBundle.getValue("NEW_MENU"));
        newSubMenuL.setMnemonic(KeyEvent.VK_N);
        PMenuItem newPrjMenuItemL=new PMenuItem(newProjectAction);
        // Each accelerator appears once across the file and edit menus, e.g. Ctrl+G opens Bruker
        // fid and Ctrl+Shift+G opens Bruker mgf. Check both menus before adding or changing one.
        setMenuItemProps(newPrjMenuItemL,KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_N,ActionEvent.CTRL_MASK));
        newSubMenuL.add(newPrjMenuItemL);
        PMenuItem openFromEditorMenuItemL=new PMenuItem(openEditorAction);
        setMenuItemProps(openFromEditorMenuItemL,KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_E,ActionEvent.CTRL_MASK));
        newSubMenuL.add(openFromEditorMenuItemL);
        fileMenu.add(newSubMenuL);
        PMenu openSubMenuL=new PMenu(MenuBundle.getValue("OPEN_MENU"));
        openSubMenuL.setMnemonic(KeyEvent.VK_O);
        openFromFileMenu =new PMenu(MenuBundle.getValue("FILE_OPEN_FROM_FILE"));
        openFromFileMenu.setMnemonic(KeyEvent.VK_L);
        PMenuItem openFromMzXmlFileMenuItemL=new PMenuItem(openMzXmlFilesAction);
        setMenuItemProps(openFromMzXmlFileMenuItemL,KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_M,ActionEvent.CTRL_MASK));
        PMenuItem openFromMzDataFileMenuItemL=new PMenuItem(openMzDataFilesAction);
        setMenuItemProps(openFromMzDataFileMenuItemL,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_D,ActionEvent.CTRL_MASK));
        PMenuItem openFromTxtXlsFileMenuItemL=new PMenuItem(openTxtXlsFileAction);
        setMenuItemProps(openFromTxtXlsFileMenuItemL,KeyEvent.VK_T,KeyStroke.getKeyStroke(KeyEvent.VK_T,ActionEvent.CTRL_MASK));
        PMenuItem openQqQRawMenuItemsL=new PMenuItem(openQqQRawFileAction);
        // Same T key as the txt/xls item above; only Shift separates the two shortcuts.
        setMenuItemProps(openQqQRawMenuItemsL,KeyEvent.VK_Q,KeyStroke.getKeyStroke(KeyEvent.VK_T,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openMseTxtMenuItemL=new PMenuItem(openMseTxtFilesAction);
        setMenuItemProps(openMseTxtMenuItemL,KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        // The sonar item's border is swapped for an empty one built from its current insets: top
        // becomes -1, bottom grows by 2, left and right stay, e.g. insets (2,2,2,2) become
        // (-1,2,4,2). The insets are read before the swap, so this must follow construction.
        PMenuItem openSonarRawMenuItemL=new PMenuItem(openSonarFileAction);
        //modify sonar menu item's bottom border
        openSonarRawMenuItemL.setBorder(BorderFactory.createEmptyBorder(-1, openSonarRawMenuItemL.getInsets().left, openSonarRawMenuItemL.getInsets().bottom+2, openSonarRawMenuItemL.getInsets().right));
        setMenuItemProps(openSonarRawMenuItemL,KeyEvent.VK_O,KeyStroke.getKeyStroke(KeyEvent.VK_O,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openHdmseRawMenuItemL=new PMenuItem(openHdmseFileAction);
        setMenuItemProps(openHdmseRawMenuItemL,KeyEvent.VK_W,KeyStroke.getKeyStroke(KeyEvent.VK_W,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openMseRawMenuItemL=new PMenuItem(openMseFileAction);
        setMenuItemProps(openMseRawMenuItemL,KeyEvent.VK_A,KeyStroke.getKeyStroke(KeyEvent.VK_A,ActionEvent.ALT_MASK|ActionEvent.SHIFT_MASK));
        PMenu openWatersDataIndependentAcquisitionsMenuL=new PMenu(MenuBundle.getValue("WATERS_DATA_INDEPENDENT_ACQUISITIONS_MENU_ITEM"));
        openWatersDataIndependentAcquisitionsMenuL.add(openSonarRawMenuItemL);
        openWatersDataIndependentAcquisitionsMenuL.add(openHdmseRawMenuItemL);
        openWatersDataIndependentAcquisitionsMenuL.add(openMseRawMenuItemL);
        // The MSE txt item is created earlier but added last, so it comes after the three raw
        // entries in this submenu.
        openWatersDataIndependentAcquisitionsMenuL.add(openMseTxtMenuItemL);
        PMenuItem openOthersRawFileLimitedModeL=new PMenuItem(openWatersOtherRawFileLimitedModeAction);
        setMenuItemProps(openOthersRawFileLimitedModeL,KeyEvent.VK_L,KeyStroke.getKeyStroke(KeyEvent.VK_N,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openOthersRawFileBatchModeL=new PMenuItem(openWatersOtherRawFileBatchModeAction);
        setMenuItemProps(openOthersRawFileBatchModeL,KeyEvent.VK_B,KeyStroke.getKeyStroke(KeyEvent.VK_B,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenu openOthersRawMenuL=new PMenu(MenuBundle.getValue("OTHER_SUB_MENU_ITEM"));
        openOthersRawMenuL.add(openOthersRawFileLimitedModeL);
        openOthersRawMenuL.add(openOthersRawFileBatchModeL);
        PMenu openWatersFileMenuItemL=new PMenu(MenuBundle.getValue("WATERS_MENU_ITEM"));
        openWatersFileMenuItemL.add(openQqQRawMenuItemsL);
        openWatersFileMenuItemL.add(openWatersDataIndependentAcquisitionsMenuL);
        openWatersFileMenuItemL.add(openOthersRawMenuL);
        PMenu openBrukersFileMenuL=new PMenu(MenuBundle.getValue("FILE_OPEN_FROM_BRUKER"));
        openBrukersFileMenuL.setMnemonic(KeyEvent.VK_K);
        PMenuItem openBafYepMenuItem=new PMenuItem(openBrukersBafYepFileAction);
        setMenuItemProps(openBafYepMenuItem,KeyEvent.VK_Y,KeyStroke.getKeyStroke(KeyEvent.VK_Y,ActionEvent.CTRL_MASK));
        PMenuItem openFidMenuItemL=new PMenuItem(openBrukersFidFileAction);
        // Ctrl+G here and Ctrl+Shift+G on the mgf item differ only by Shift.
        setMenuItemProps(openFidMenuItemL,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_G,ActionEvent.CTRL_MASK));        
        PMenuItem openBrukerMgfMenuItemL=new PMenuItem(openBrukerMgfFileAction);
        setMenuItemProps(openBrukerMgfMenuItemL,KeyEvent.VK_G,KeyStroke.getKeyStroke(KeyEvent.VK_G,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK)); 
        openBrukersFileMenuL.add(openBafYepMenuItem);
        openBrukersFileMenuL.add(openFidMenuItemL);
        // The mgf item is always built and given its keys but only attached when the flag is set;
        // when it is off the item belongs to no menu.
        if (Utility.isMgfActionEnabled)
           openBrukersFileMenuL.add(openBrukerMgfMenuItemL);
        PMenuItem openAbSciexDataFileMenuItemL=new PMenuItem(openAbSciexFilesAction);
        setMenuItemProps(openAbSciexDataFileMenuItemL,KeyEvent.VK_X,KeyStroke.getKeyStroke(KeyEvent.VK_Z,ActionEvent.CTRL_MASK));
        PMenuItem openFromThermoRawFileMenuItemL=new PMenuItem(openThermoRawFilesAction);
        setMenuItemProps(openFromThermoRawFileMenuItemL,KeyEvent.VK_H,KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK));
        PMenu openAgilentCefFileMenuL=new PMenu(MenuBundle.getValue("AGILENT_CEF_MENU"));
        openAgilentCefFileMenuL.setMnemonic(KeyEvent.VK_A);        
        PMenuItem openAgilentCefFileMenuItemL=new PMenuItem(openAgilentCefFilesAction);
        setMenuItemProps(openAgilentCefFileMenuItemL,KeyEvent.VK_I,KeyStroke.getKeyStroke(KeyEvent.VK_J,ActionEvent.CTRL_MASK));
        PMenuItem openAgilentCefFileBatchModeMenuItemL=new PMenuItem(openAgilentCefFilesBatchModeAction);
        setMenuItemProps(openAgilentCefFileBatchModeMenuItemL,KeyEvent.VK_B,KeyStroke.getKeyStroke(KeyEvent.VK_B,ActionEvent.CTRL_MASK));
        openAgilentCefFileMenuL.add(openAgilentCefFileMenuItemL);
        openAgilentCefFileMenuL.add(openAgilentCefFileBatchModeMenuItemL);
        PMenu openShimadzuFileMenuItemL=new PMenu(MenuBundle.getValue("SHIMADZU_SUBMENU"));
        openShimadzuFileMenuItemL.setMnemonic(KeyEvent.VK_A);
        PMenuItem openShimadzuQqQFileMenuItemL=new PMenuItem(openShimadzuFileAction);
        setMenuItemProps(openShimadzuQqQFileMenuItemL,KeyEvent.VK_Q,KeyStroke.getKeyStroke(KeyEvent.VK_Q,ActionEvent.ALT_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openShimadzuQtofFileMenuItemL=new PMenuItem(openShimadzuQtofFileAction);
        setMenuItemProps(openShimadzuQtofFileMenuItemL,KeyEvent.VK_F,KeyStroke.getKeyStroke(KeyEvent.VK_F,ActionEvent.ALT_MASK|ActionEvent.SHIFT_MASK));
        openShimadzuFileMenuItemL.add(openShimadzuQqQFileMenuItemL);
        openShimadzuFileMenuItemL.add(openShimadzuQtofFileMenuItemL);
        // Entries go in this order with a separator between each pair; the Waters, Bruker, Agilent
        // and Shimadzu entries are submenus, the rest single items.
        openFromFileMenu.add(openFromMzXmlFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openFromMzDataFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openFromTxtXlsFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openWatersFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openBrukersFileMenuL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openAbSciexDataFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openFromThermoRawFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openAgilentCefFileMenuL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openShimadzuFileMenuItemL);
        PMenuItem openPrjMenuItemL=new PMenuItem(openProjectAction);
        setMenuItemProps(openPrjMenuItemL,KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_O,ActionEvent.CTRL_MASK));
        openSubMenuL.add(openPrjMenuItemL);
        openSubMenuL.add(openFromFileMenu);
         
        // The Open submenu is added to fileMenu only after both of its children are filled.
        fileMenu.add(openSubMenuL);
        PMenuItem closeProjMenuItemL=new PMenuItem(closeProjectAction);
        setMenuItemProps(closeProjMenuItemL,KeyEvent.VK_C,KeyStroke.getKeyStroke(KeyEvent.VK_L,ActionEvent.CTRL_MASK));
        closeProjMenuItemL.setMnemonic(KeyEvent.VK_C);        
        fileMenu.add(closeProjMenuItemL);
        PMenuItem saveProjAsMenuItemL=new PMenuItem(saveProjectAsAction);
        saveProjAsMenuItemL.setMnemonic(KeyEvent.VK_A);
        fileMenu.add(saveProjAsMenuItemL);
        fileMenu.addSeparator();
        PMenuItem exportMenuItemL =new PMenuItem(exportAction);
        exportMenuItemL.setMnemonic(KeyEvent.VK_E);
        setMenuItemProps(exportMenuItemL,KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_T,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        fileMenu.add(exportMenuItemL);
        PMenuItem exportResultsToCefMenuItemL=new PMenuItem(writeCefFilesAction);
        setMenuItemProps(exportResultsToCefMenuItemL,KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_C,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        fileMenu.add(exportResultsToCefMenuItemL);

        PMenu exportCompareResultsMenuL=new PMenu(MenuBundle.getValue("COMPARE_RESULTS"));
        exportCompareResultsMenuL.setMnemonic(KeyEvent.VK_S);    
        PMenuItem exportMsAndMsmsDataResultsMenuItem =new PMenuItem(exportMsAndMsmsDataResultsAction);
        setMenuItemProps(exportMsAndMsmsDataResultsMenuItem,KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_R,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        PMenuItem exportMsAndMsmsSetsResultsMenuItem =new PMenuItem(exportMsAndMsmsSetsResultsAction);
        setMenuItemProps(exportMsAndMsmsSetsResultsMenuItem,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        PMenuItem exportProfiledMsSpectraMenuItem =new PMenuItem(exportProfiledMsSpectraAction);
        setMenuItemProps(exportProfiledMsSpectraMenuItem,KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_U,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        PMenuItem exportRtAlignedMsmsSrchResultsMenuItem =new PMenuItem(exportRtAlignmentMsmsSpectraAction);
        setMenuItemProps(exportRtAlignedMsmsSrchResultsMenuItem,KeyEvent.VK_A,KeyStroke.getKeyStroke(KeyEvent.VK_H,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        exportCompareResultsMenuL.add(exportMsAndMsmsDataResultsMenuItem);
        exportCompareResultsMenuL.add(exportMsAndMsmsSetsResultsMenuItem);
        exportCompareResultsMenuL.add(exportProfiledMsSpectraMenuItem);
        exportCompareResultsMenuL.add(exportRtAlignedMsmsSrchResultsMenuItem);
        fileMenu.add(exportCompareResultsMenuL);

        PMenuItem exportImageMenuItem =new PMenuItem(generateReportAction);
        exportImageMenuItem.setMnemonic(KeyEvent.VK_R);
        setMenuItemProps(exportImageMenuItem,KeyEvent.VK_R,KeyStroke.getKeyStroke(KeyEvent.VK_G,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        fileMenu.add(exportImageMenuItem);
        PMenuItem htpGenerateReportMenuItem=new PMenuItem(highThroughputGenerateReportAction);
        setMenuItemProps(htpGenerateReportMenuItem,KeyEvent.VK_H,KeyStroke.getKeyStroke(KeyEvent.VK_I,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        fileMenu.add(htpGenerateReportMenuItem);
        PMenuItem  chartAndFreqActionL=new PMenuItem(chartAndFrequencyAction);
        setMenuItemProps(chartAndFreqActionL,KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_E,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        fileMenu.add(chartAndFreqActionL);
        // Runs last, once every fixed entry is already in fileMenu.
        updateHistoryMenuItems();
}
 /**
  * Fills the given menu with delete, rename and the sort submenu; menu must not be null. Delete
  * and F2 use no modifier, so a plain key press fires them.
  */
 protected void createEditMenu(PMenu menu){        
         PMenuItem  deleteFileMenuItemL=new PMenuItem(deleteSelectedNodeAction);
         setMenuItemProps(deleteFileMenuItemL,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0));
         menu.add(deleteFileMenuItemL);
         PMenuItem  renameMenuItemL=new PMenuItem(renameAction);
         // The text is set after the Action is bound, so the label comes from MenuBundle rather
         // than the Action's own name.
         renameMenuItemL.setText(MenuBundle.getValue("RENAME_MENU"));         
         setMenuItemProps(renameMenuItemL,KeyEvent.VK_N,KeyStroke.getKeyStroke(KeyEvent.VK_F2,0));
         menu.add(renameMenuItemL);
         PMenuItem  sortMzXmlMenuItemL=new PMenuItem(sortMzXmlFilesAction);
         setMenuItemProps(sortMzXmlMenuItemL,KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_M,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortMzDataMenuItemL=new PMenuItem(sortMzDataFilesAction);
         setMenuItemProps(sortMzDataMenuItemL,KeyEvent.VK_Z,KeyStroke.getKeyStroke(KeyEvent.VK_Z,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortTxtXlsMenuItemL=new PMenuItem(sortTxtXlsFileAction);
         setMenuItemProps(sortTxtXlsMenuItemL,KeyEvent.VK_L,KeyStroke.getKeyStroke(KeyEvent.VK_L,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortBrukersMenuItemL=new PMenuItem(sortBrukersFilesAction);
         setMenuItemProps(sortBrukersMenuItemL,KeyEvent.VK_B,KeyStroke.getKeyStroke(KeyEvent.VK_B,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortT2DMenuItemL=new PMenuItem(sortT2DFilesAction);
         setMenuItemProps(sortT2DMenuItemL,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_D,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortWiffMenuItemL=new PMenuItem(sortWiffFilesAction);
         setMenuItemProps(sortWiffMenuItemL,KeyEvent.VK_W,KeyStroke.getKeyStroke(KeyEvent.VK_W,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortThermoMenuItemL=new PMenuItem(sortThermoFilesAction);
         setMenuItemProps(sortThermoMenuItemL,KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_E,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortAgilentMenuItemL=new PMenuItem(sortAgilentFilesAction);
         setMenuItemProps(sortAgilentMenuItemL,KeyEvent.VK_A,KeyStroke.getKeyStroke(KeyEvent.VK_V,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortShimadzuMenuItemL=new PMenuItem(sortShimadzuFilesAction);
         setMenuItemProps(sortShimadzuMenuItemL,KeyEvent.VK_U,KeyStroke.getKeyStroke(KeyEvent.VK_U,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
         PMenuItem  sortWatersRawMenuItemL=new PMenuItem(sortWatersRawFilesAction);
         setMenuItemProps(sortWatersRawMenuItemL,KeyEvent.VK_R,KeyStroke.getKeyStroke(KeyEvent.VK_R,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
         PMenuItem  sortWatersMseMenuItemL=new PMenuItem(sortWatersFilesAction);
         setMenuItemProps(sortWatersMseMenuItemL,KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_K,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         
         // Reuses the same bundle key as the Waters submenu under Open, so both show the same
         // label.
         PMenu  sortWatersMenuL=new PMenu(MenuBundle.getValue("WATERS_MENU_ITEM"));
         sortWatersMenuL.add(sortWatersRawMenuItemL);
         sortWatersMenuL.add(sortWatersMseMenuItemL);
         
         PMenu sortMenuL=new PMenu(MenuBundle.getValue("SORT_PEAK_LISTS"));  
         sortMenuL.add(sortMzXmlMenuItemL);
         sortMenuL.addSeparator();
         sortMenuL.add(sortMzDataMenuItemL);
         sortMenuL.addSeparator();
         sortMenuL.add(sortTxtXlsMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortWatersMenuL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortBrukersMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortT2DMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortWiffMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortThermoMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortAgilentMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortShimadzuMenuItemL);
         menu.add(sortMenuL);
         
    }
 
 /**
  * Adds the help toolbar button and rebinds the first help menu entry; imageLoader, toolBar and
  * helpAction must be set before this runs. The extra update entry is added only for the flagged
  * client.
  */
 protected void createHelp(HelpMenu helpMenu) {
         //toolbar for help
      helpBtn=new JButton(new ImageIcon(imageLoader.getResource("images/Help.gif")));
      // setAction copies the Action's properties onto the button, so it runs after the
      // constructor's icon and can replace it with whatever icon or text helpAction carries.
      helpBtn.setAction(helpAction);
      setToolbarBtnProp(helpBtn, statusBarListener,MSGBundle.getValue("TOOLTIP_HELP_CONTENTS"));
      toolBar.add(helpBtn);      
      //menu for help
      helpMenuItem=(PMenuItem) helpMenu.getItem(0);
      helpMenuItem.setAction(helpAction);
      helpMenuItem.setText(MenuBundle.getValue("HELP_CONTENTS_ITEM"));
      helpMenuItem.setMnemonic(KeyEvent.VK_C);
      // F1 with no modifier opens help contents from anywhere in the frame's menu bar.
      helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0));      
      if (Utility.isSLEEClient){
          PMenuItem  checkUpdateForFattyAcylAndHeadGroupsTargetMassesMenuItemL=new PMenuItem(checkUpdateForFattyAcylAndHeadGroupsTargetMassesAction);
          checkUpdateForFattyAcylAndHeadGroupsTargetMassesMenuItemL.setMnemonic(KeyEvent.VK_T);
          // Index 5 assumes the help menu already has at least five entries; with fewer, the
          // insert position is out of range.
          helpMenu.add(checkUpdateForFattyAcylAndHeadGroupsTargetMassesMenuItemL, 5);
          
      }
 }

 }
