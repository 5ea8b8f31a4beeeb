package com.braderen.product.gui;

import com.braderen.product.data.FileBundle;
import com.braderen.product.manager.ProjectManager;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.gui.DeleteDropDownButton;
import com.braderen.simlipid.gui.GenerateReportDropDownButton;
import com.braderen.simlipid.gui.ProjectGUIPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;
import com.braderen.simlipid.manager.ProfileManager;
import com.braderen.simlipid.utility.ServerInfo;
import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.util.List;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.tree.DefaultMutableTreeNode;

public class TopFrame extends JFrame {

	/**
	 * Static, so it is shared by every instance. It is null when no internal frame is active,
	 * which the lipid quantitation methods check before use.
	 */
	public static SeqInternalFrame ACTIVE_FRAME;
    private Thread searchThread;
    private ThreadGroup searchThreadGroup;
    private JSplitPane splitPane;
    private Action openEditorAction;
    private Action openBrukersBafYepFileAction;
    private Action openBrukersFidFileAction;
    private Action closeProjectAction;
    private Action saveProjectAsAction;
    private Action exportProfiledMsSpectraAction;
    private Action exportRtAlignmentMsmsSpectraAction;
    private Action deleteSelectedNodeAction;
    private Action deleteMultipleProfilesAction;
    private Action renameAction;
    private Action sortMzXmlFilesAction;
    private Action sortMzDataFilesAction;
    private Action sortTxtXlsFileAction;
    private Action sortWatersFilesAction;
    private Action sortBrukersFilesAction;
    private Action sortT2DFilesAction;
    private Action sortWiffFilesAction;
    private Action sortThermoFilesAction;
    private Action sortAgilentFilesAction;
    private Action sortShimadzuFilesAction;
    private Action sortWatersRawFilesAction;  
    private Action annotationPlotSpectrumAction;
    private Action msDataSearchAction;
    private Action msmsSearchAction;
    private Action lipidQuantitationSelectMsProfilesAction;
    private Action lipidQuantitationSearchLipidsAction;
    private Action htpWatersFileSearchAction;
    private Action htpOthersFileSearchAction;
    private Action htpAgilentCefFileSearchAction;
    private Action lipidQuantitationSampleAlignmentAction;
    private Action lipidQuantitationScanAlignmentAction;
    private Action htpWatersOtherFileSearchAction;
    private Action dataBaseSearchAction;
    private Action msDataSearchAddTemplateAction;
    private Action msmsSearchAddTemplateAction;
    private Action msDataSearchRemoveEditTemplateAction;
    private Action msmsSearchRemoveEditTemplateAction;
    private Action averagePeakListsAction;
    private Action sortFilesFromToolBarAction;
    private Action viewLipidStructAction;
    private Action msAnnotViewLipidStructAction;
    private Action msAnnotationExportAction;
    private Action exportMsDataHighlightedResultsAction;
    private Action viewLipidFragmentsAction;
    private Action msmsAnnotViewFragmentStructAction;
    private Action msmsAnnotationExportAction;
    private Action lipidQuantitationGeneratePeakListAction;
    private Action markUnmarkEditInternalStandardAction;
    private Action exportLipidQuantitationResultsAction;
    private Action exportLipidQuantitationPeakListResultsAction;
    private Action viewLipidStructLipidQuantitationAction;    
    private Action selectOddSmAndEvenPcMzAction;
    private Action showUniqueOrAllSearchResultsAction;
    private Action writeCefFilesAction;
    private Action highThroughputGenerateReportAction;
    private Action markUnmarkEditSampleSearchResultInternalStandardAction;
    private Action quantitationSampleSearchResultsAction;
    private Action markUnmarkEditExperimentSearchResultInternalStandardAction;
    private Action quantitationExperimentSearchResultsAction;
    private Action updateSelectedSNosOfProcessedDataSearchResultAction;
    private ProjectGUIPanel projectGui = null;
    private ServerInfo serverInfo;
    private ProjectManager projectManager;
    private ProfileManager profileManager = null;
    private InternetSettingMng internetSettingManager;
    private GenerateReportDropDownButton generateReportDropDownButton;
    private DeleteDropDownButton deleteDropDownButton;
    private String helpFileName;
    private String directoryPath;
    private Action exportAlignedPeakListAction;
    private Action calculatePValueAction;
    private Action createFilterPeakListAction;
    private Action viewTicAction;
    private Action lcmsViewLipidStructureAction;    
    private Action brukerMgfFileSearchAction;
    private Action viewNodePropertiesAction = null;
    protected Action viewIsotopesAction;
    private Action chartAndFrequencyAction;

    /**
     * This method is used to set the menu item properties.
     *
     * @param menuItem 	PMenuItem.
     * @param mnemonic 	Mnemonic.
     * @param keyStroke KeyStroke.
     */
    protected void setMenuItemProps(PMenuItem menuItem, int mnemonic, KeyStroke keyStroke) {
        menuItem.setMnemonic(mnemonic);
        menuItem.setAccelerator(keyStroke);
    }

    /**
     * This method is used to set the split pane visibility.
     *
     * @param visible boolean type.
     */
    public void setSplitPaneVisible(boolean visible) {
        splitPane.setVisible(visible);
    }

    /**
     * 	This method is used to switch the project to the given mode. 
     * 	
     * @param mode Project mode to set.
     */		
    public void switchToMode(int mode){
	// projectManager and its project info must already exist. The mode is stored as given, with no
	// range check here.
	projectManager.getProjectInfo().setMode(mode);
    }

    /**
     * This method is used to get the INTERNET setting manager.
     *
     * @return InternetSettingMng type.
     */
    public InternetSettingMng getISettingManager() {
        return internetSettingManager;
    }

    /**
     * This method sets the help file name to the  variable.
     *
     * @param helpFileName Name of the help file.
     */
    public void setHelpFileName(String helpFileName) {
        this.helpFileName = helpFileName;
    }

    /**
     * This method gets the help file name from the variable.
     *
     * @return String type.
     */
    public String getHelpFileName() {
        return helpFileName;
    }

    /**
     * This method is used to get the list selection model.
     *
     * @return The List selection model.
     */
    public ListSelectionModel getListSelectionModel() {
        // A new JList is built on every call, so each caller gets its own model that is not tied
        // to any visible list. By Swing default it allows multiple-interval selection.
        JList listL = new JList();
        ListSelectionModel selectionModelL = listL.getSelectionModel();

        return selectionModelL;
    }

    /**
     * This method is used to get the profile manager.
     *
     * @return The Profile manager.
     */
    public ProfileManager getProfileManager() {
        return profileManager;
    }

    /**
     * This method is used to disable all the project related actions.
     */
    public void disableActions() {
    	// Every action field and both drop-down buttons must be created before this runs. Any
    	// field still null throws NullPointerException, including viewNodePropertiesAction, which
    	// starts as null.
    	deleteSelectedNodeAction.setEnabled(false);
        deleteMultipleProfilesAction.setEnabled(false);
        renameAction.setEnabled(false);
        msDataSearchAction.setEnabled(false);
        msmsSearchAction.setEnabled(false);
        dataBaseSearchAction.setEnabled(false);
        
        htpWatersFileSearchAction.setEnabled(false);
        htpWatersOtherFileSearchAction.setEnabled(false);
        htpOthersFileSearchAction.setEnabled(false);
        htpAgilentCefFileSearchAction.setEnabled(false);
        
        // This also disables the toolbar sort button, not only the menu sort actions.
        setEnableSortActions(false);
        averagePeakListsAction.setEnabled(false);
        exportProfiledMsSpectraAction.setEnabled(false);
        exportRtAlignmentMsmsSpectraAction.setEnabled(false);
        // The drop-down buttons are disabled directly as components, not through an Action.
        generateReportDropDownButton.setEnabled(false);
        deleteDropDownButton.setEnabled(false);
        writeCefFilesAction.setEnabled(false);
        highThroughputGenerateReportAction.setEnabled(false);
        chartAndFrequencyAction.setEnabled(false);
        viewIsotopesAction.setEnabled(false);
        viewNodePropertiesAction.setEnabled(false);
        brukerMgfFileSearchAction.setEnabled(false);
        
        disableLCMSPeakDataAnalysisActions();
    }

    /**
     * This method is used to get enable all the project related actions.
     */
    public void enableActions() {
        // Only delete and rename are turned back on directly, and the search actions are left to
        // updateSearchActions. Delete multiple profiles, sorting, export and report actions stay
        // as disableActions left them.
        deleteSelectedNodeAction.setEnabled(true);
        renameAction.setEnabled(true);
        updateSearchActions();
    }

    /**
     * This method is used to enable or disable the file sort actions.
     * @param flag 	Flag.
     */
    public void setEnableSortActions(boolean flag) {
        // One flag drives every sort action, so all sort formats are always enabled or disabled
        // together.
        sortMzXmlFilesAction.setEnabled(flag);
        sortMzDataFilesAction.setEnabled(flag);
        sortTxtXlsFileAction.setEnabled(flag);
        sortWatersFilesAction.setEnabled(flag);
        sortBrukersFilesAction.setEnabled(flag);
        sortT2DFilesAction.setEnabled(flag);
        sortWiffFilesAction.setEnabled(flag);
        sortThermoFilesAction.setEnabled(flag);
        sortAgilentFilesAction.setEnabled(flag);
        sortShimadzuFilesAction.setEnabled(flag);
        sortWatersRawFilesAction.setEnabled(flag);
        sortFilesFromToolBarAction.setEnabled(flag);
    }

    /**
     * This method is used to disable the save option in the menu bar.
     */
    public void disableSaveOption() {
        saveProjectAsAction.setEnabled(false);
    }

    /**
     * This method is used to enable the save option in the menu bar.
     */
    public void enableSaveOption() {
        saveProjectAsAction.setEnabled(true);
    }

    /**
     * This method is used to disable the MS Data Search actions.
     */
    public void disableMSDataSearchActions() {
        msDataSearchAction.setEnabled(false);
    }

    /**
     * This method is used to get the Delete Selected Node Action.
     */
    public Action getDeleteSelectedNodeAction() {
        return deleteSelectedNodeAction;
    }

    /**
     * This method is used to get the Delete Multiple Profiles Action.
     */
    public Action getDeleteMultipleProfilesAction() {
        return deleteMultipleProfilesAction;
    }
    
    /**
     * This method will return the delete drop down button present in the toolbar.
     * @return - Returns an object of JButton class.
     */
    public JButton getDeleteDropDownButton() {
        return deleteDropDownButton;
    }

    /**
     * This method is used to get the Rename Action.
     */
    public Action getRenameAction() {
        return renameAction;
    }

    public Action getAnnotationPlotSpectrumAction() {
        return annotationPlotSpectrumAction;
    }

    /**
     * This method is used to get MS Annotation Export action.
     */
    public Action getExportMSAnnotationAction() {
        return msAnnotationExportAction;
    }

    /**
     * This method is used to get MSMS Annotation Export action.
     */
    public Action getExportMSMSAnnotationAction() {
        return msmsAnnotationExportAction;
    }

    public Action getLipidQuantitationSelectMSProfilesAction() {
        return lipidQuantitationSelectMsProfilesAction;
    }

    public Action getLipidQuantitationSampleAlignmentAction() {
        return lipidQuantitationSampleAlignmentAction;
    }

    public Action getLipidQuantitationScanAlignmentAction() {
        return lipidQuantitationScanAlignmentAction;
    }

    public Action getLipidQuantitationSearchLipidsAction() {
        return lipidQuantitationSearchLipidsAction;
    }

    public Action getLipidQuantitationGeneratePeakListAction() {
        return lipidQuantitationGeneratePeakListAction;
    }
    
    public Action getMarkUnmarkEditInternalStandardAction() {
        return markUnmarkEditInternalStandardAction;
    }
    
    public Action getMarkUnmarkEditSampleSearchResultInternalStandardAction() {
        return markUnmarkEditSampleSearchResultInternalStandardAction;
    }
    
    public Action getQuantitationSampleSearchResultsAction() {
        return quantitationSampleSearchResultsAction;
    }
    
    public Action getMarkUnmarkEditExperimentSearchResultInternalStandardAction() {
        return markUnmarkEditExperimentSearchResultInternalStandardAction;
    }
    
    public Action getQuantitationExperimentSearchResultsAction() {
        return quantitationExperimentSearchResultsAction;
    }
    
    public Action getExportLipidQuantitationPeakListResultsAction() {
        return exportLipidQuantitationPeakListResultsAction;
    }
    
    public Action getExportLipidQuantitationResultsAction() {
        return exportLipidQuantitationResultsAction;
    }
    
    /**
     * This method is used to enable all the MS and MSMS analysis template options.
     */
    public void enableMSAndMSMSDataAnalysisTemplateActions() {
        // The add template actions are always enabled here. The remove/edit actions are enabled
        // only when their template folder lists at least one file.
        msDataSearchAddTemplateAction.setEnabled(true);
        msmsSearchAddTemplateAction.setEnabled(true);
        
        //Checking whether any template files are present in the folder or not.
        String templateFolderPathL = System.getProperty("user.dir")+System.getProperty("file.separator")+
                                    FileBundle.getValue("TEMPLATES_FOLDER");
        
        //Checking for MSSearch folder.
        String msSearchFolderPathL = templateFolderPathL+System.getProperty("file.separator")+
                                    FileBundle.getValue("MSSEARCH_FOLDER");
        // The folder path is the working directory, then the templates folder, then the MS search
        // folder, joined with the platform file separator.
        File msSearchFileL = new File(msSearchFolderPathL);
        List templateNamesListL = Utility.getFileNamesList(msSearchFileL);
        
        // Nothing in this method disables the remove/edit action, so once enabled it stays enabled
        // here even if the folder no longer lists any file.
        if(templateNamesListL.size() > 0)
            msDataSearchRemoveEditTemplateAction.setEnabled(true);
                    
        //Checking for MSMSSearch folder.
        msSearchFolderPathL = templateFolderPathL+System.getProperty("file.separator")+
                                    FileBundle.getValue("MSMSSEARCH_FOLDER");
        // The same variables are reused for the MSMS search folder, which sits beside the MS
        // search folder under the templates folder. The same non-empty rule applies.
        msSearchFileL = new File(msSearchFolderPathL);
        templateNamesListL = Utility.getFileNamesList(msSearchFileL);
        
        if(templateNamesListL.size() > 0)
            msmsSearchRemoveEditTemplateAction.setEnabled(true);
    }

    /**
     * This method is used to disable all the MS and MSMS analysis template options.
     */
    public void disableMSAndMSMSDataAnalysisTemplateActions() {
        // Unlike the enable method, this turns off both the add and the remove/edit actions
        // unconditionally, whatever the template folders hold.
        msDataSearchAddTemplateAction.setEnabled(false);
        msmsSearchAddTemplateAction.setEnabled(false);
        msDataSearchRemoveEditTemplateAction.setEnabled(false);
        msmsSearchRemoveEditTemplateAction.setEnabled(false);
    }

    /**
     * This method is used to disable the Delete, Search, Open , Close, Save As actions.
     */
    public void disableDelSrchOpenCloseSaveAsActions() {
        // Rename and database search are disabled along with the actions the method name lists.
        deleteSelectedNodeAction.setEnabled(false);
        deleteMultipleProfilesAction.setEnabled(false);
        renameAction.setEnabled(false);
        setEnableOpenFileAction(false);//Disable the Open File action.
        openEditorAction.setEnabled(false);
        saveProjectAsAction.setEnabled(false);
        closeProjectAction.setEnabled(false);
        msDataSearchAction.setEnabled(false);
        msmsSearchAction.setEnabled(false);
        dataBaseSearchAction.setEnabled(false);
    }

    /**
     * This method is used to disable the Search, Open  actions.
     */
    public void disableSrchOpenActions() {
        // Unlike disableDelSrchOpenCloseSaveAsActions, this leaves database search, delete,
        // rename, save as and close untouched.
        setEnableOpenFileAction(false);
        openEditorAction.setEnabled(false);
        msDataSearchAction.setEnabled(false);
        msmsSearchAction.setEnabled(false);
    }

    /**
     * This method is used to disable all the lipid Quantitation actions.
     */
    public void disableLipidQuantitationActions() {
        lipidQuantitationSelectMsProfilesAction.setEnabled(false);
        lipidQuantitationSearchLipidsAction.setEnabled(false);
        lipidQuantitationGeneratePeakListAction.setEnabled(false);
        lipidQuantitationSampleAlignmentAction.setEnabled(false);
        lipidQuantitationScanAlignmentAction.setEnabled(false);
    }

    /**
     * This method is used to disable the lipid Quantitation search results buttons.
     */
    public void disableLipidQuantitationSearchResultsBtnActions() {
        // When a search results panel is shown and its table has rows, nothing is changed, so
        // these actions keep whatever state they already had. They are disabled only when the
        // table is empty or when there is no active frame or panel.
        if((ACTIVE_FRAME != null) && (ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel() != null)) {
            // The row count is taken from the panel's table at the moment of the call. A table
            // filled later does not re-enable anything until
            // enableLipidQuantitationSearchResultsBtnActions is called.
            if(ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable().getRowCount() == 0) {     	
                markUnmarkEditInternalStandardAction.setEnabled(false);
                viewLipidStructLipidQuantitationAction.setEnabled(false);
                showUniqueOrAllSearchResultsAction.setEnabled(false);
                selectOddSmAndEvenPcMzAction.setEnabled(false);
                updateSelectedSNosOfProcessedDataSearchResultAction.setEnabled(false);                
            }
        } else {            
            markUnmarkEditInternalStandardAction.setEnabled(false);
            viewLipidStructLipidQuantitationAction.setEnabled(false);
            showUniqueOrAllSearchResultsAction.setEnabled(false);
            selectOddSmAndEvenPcMzAction.setEnabled(false);
            updateSelectedSNosOfProcessedDataSearchResultAction.setEnabled(false);
        }
    }

    /**
     * This method is used to enable the lipid Quantitation search results buttons.
     */
    public void enableLipidQuantitationSearchResultsBtnActions() {
        //Enable the lipid Quantitation actions.
        markUnmarkEditInternalStandardAction.setEnabled(true);
        viewLipidStructLipidQuantitationAction.setEnabled(true);
        showUniqueOrAllSearchResultsAction.setEnabled(true);
        selectOddSmAndEvenPcMzAction.setEnabled(true);
        updateSelectedSNosOfProcessedDataSearchResultAction.setEnabled(true);
    }

    /**
     * This method is used to enable the lipid Quantitation Sample Level Search Results btn actions.
     */
    public void enableLipidQuantitationSampleLevelSearchResultsBtnActions() {
        //Enable only view lipid structure action.
        viewLipidStructLipidQuantitationAction.setEnabled(true);        
    }

    /**
     * This method disables the generate peak list action when no search results are shown.
     */
    public void disableIsotopicCorrectionAction() {
        // Same rule as the search result buttons: while the active panel's table has rows, the
        // generate peak list action is left as it is.
        if((ACTIVE_FRAME != null) && (ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel() != null)) {
            if(ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable().getRowCount() == 0) {                   
                lipidQuantitationGeneratePeakListAction.setEnabled(false);              
            }
        } else {            
            lipidQuantitationGeneratePeakListAction.setEnabled(false);
        }
    }

    /**
     * This method enables the generate peak list action.
     */
    public void enableIsotopicCorrectionAction() {
        // Enables the action unconditionally, without checking whether any search result rows
        // exist.
        lipidQuantitationGeneratePeakListAction.setEnabled(true);
    }

    /**
     * This method enables the Open Action.
     */
    public void enableOpenAction() {
        setEnableOpenFileAction(true);
        openEditorAction.setEnabled(true);
    }

    public Action getViewLipidStructAction() {
        return viewLipidStructAction;
    }
    
    public Action getLCMSViewLipidStructureAction() {
        return lcmsViewLipidStructureAction;
    }
    
    
    public Action getExportMSDataHighlightedResultsAction() {
        return exportMsDataHighlightedResultsAction;
    }


    /**
     * This method is used to disable the Open Action.
     */
    public void disableOpenAction() {
        setEnableOpenFileAction(false);
        openEditorAction.setEnabled(false);
    }

    public Action getViewLipidFragmentsAction() {
        return viewLipidFragmentsAction;
    }

    /**
     * This method is used to get view lipid structure action.
     */
    public Action getMSAnnotViewLipidStructAction() {
        return msAnnotViewLipidStructAction;
    }

    /**
     * This method is used to get view fragment structure action.
     */
    public Action getMSMSAnnotViewFragmentStructAction() {
        return msmsAnnotViewFragmentStructAction;
    }

    public Action getOpenBrukerBafYepFileAction() {
        return openBrukersBafYepFileAction;
    }

    public Action getOpenBrukerFidFileAction() {
        return openBrukersFidFileAction;
    }
   
    /**
     * @param exportAlignedPeakListAction the export aligned peak list action to set
     */
    private void setExportAlignedPeakListAction(Action exportAlignedPeakListAction) {
        this.exportAlignedPeakListAction = exportAlignedPeakListAction;
    }

    /**
     * @return the export aligned peak list action
     */
    public Action getExportAlignedPeakListAction() {
        return exportAlignedPeakListAction;
    }

    /**
     * @param createFilterPeakListAction the create filter peak list action to set
     */
    private void setCreateFilterPeakListAction(Action createFilterPeakListAction) {
        this.createFilterPeakListAction = createFilterPeakListAction;
    } 
    /**
     * @return the create filter peak list action
     */
    public Action getCreateFilterPeakListAction() {
        return createFilterPeakListAction;
    }

    /*
     * @return viewTIc action
     */
    public Action getViewTICAction() {
        return viewTicAction;
    }

    public void setViewTICAction(Action viewTicAction) {
        this.viewTicAction = viewTicAction;
    }

    /**
     * 
     * @return the calculateP-value action
     */
    public Action getCalculatePValueAction(){
        return calculatePValueAction;
    }

    public void setEnableDisablePValueAction(boolean isEnabled) {
        // The flag is applied as given, so the same method both enables and disables the p-value
        // action.
        calculatePValueAction.setEnabled(isEnabled);
    }

    /**
     * Only the given size and the screen size are used. The frame's own position plays no part, so
     * the result centres on the screen rather than on this frame.
     */
    public int getHorizontalLocation(Dimension size) {
        Dimension parentSizeL = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSizeL = size;
        // Centres the width on the screen using integer division. Example: a 1920-pixel screen and
        // a 401-pixel dialog give 960 - 200 = 760. A dialog wider than the screen yields a
        // negative x.
        int horizontalL = (parentSizeL.width / 2) - (dlgSizeL.width / 2);

        return horizontalL;
    }

    public int getVerticalLocation(Dimension size) {
        Dimension parentSizeL = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSizeL = size;
        // Same centring on the height. Example: a 1080-pixel screen and a 300-pixel dialog give
        // 540 - 150 = 390.
        int verticalL = (parentSizeL.height / 2) - (dlgSizeL.height / 2);

        return verticalL;
    }

    public Thread getSearchThread() {
        return searchThread;
    }

    public void setSearchThread(Thread searchThread) {
        this.searchThread = searchThread;
    }

    public ThreadGroup getSearchThreadGroup() {
        return searchThreadGroup;
    }    

    /**
     * Returns this frame so that anonymous listeners and inner classes, where this refers to the
     * inner object, can reach it.
     */
    public TopFrame getTopFrame() {
        return this;
    }
    
    public String getOutputFolder(){
        return directoryPath;       
    }
    
    public ServerInfo getServerInfoObj(){
        return serverInfo;
    }
    
    /**
     * The MS annotation export and plot spectrum actions always end up in the same state.
     * projectGui must be set before this is called, otherwise the first getProjectTreePanel call
     * throws NullPointerException.
     */
    public void updateAnnoActions(){
        
        // The branches are tried in order and the first matching type wins, so a node whose class
        // extends DefaultMutableTreeNode takes this branch and both actions are disabled. A null
        // selection matches none of the types and falls through to the final else, which also
        // disables both.
        if( projectGui.getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode )
        {
            msAnnotationExportAction.setEnabled(false);
            annotationPlotSpectrumAction.setEnabled(false);
        }
        
        else if( projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode )
        {
            msAnnotationExportAction.setEnabled(true);
            annotationPlotSpectrumAction.setEnabled(true);
        }
        else if( projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode )
        {
            // A parent profile number of 0 disables both actions; any other value, including a
            // negative one, enables them.
            if( ( ( LCMSDataAnalysisTreeNode ) projectGui.getProjectTreePanel().getSelectedNode() ).
                    getParentProfileNo() != 0 )
            {
                msAnnotationExportAction.setEnabled(true);
                annotationPlotSpectrumAction.setEnabled(true);
            }
            else
            {
                 msAnnotationExportAction.setEnabled(false);
                 annotationPlotSpectrumAction.setEnabled(false);
            }
        }
         else
        {
            msAnnotationExportAction.setEnabled(false);
            annotationPlotSpectrumAction.setEnabled(false);
        }
    }
    
    
} // class
