package com.braderen.product.gui;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.data.ProfileParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.HTPSearchDropDownButton;
import com.braderen.simlipid.gui.LCMSDropDownButton;
import com.braderen.simlipid.gui.ProjectGUIPanel;
import com.braderen.simlipid.manager.ProfileManager;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is the main frame of the application.
 */

public class TopFrame extends JFrame {



	private ProjectGUIPanel projectGui=null;										//set the default projectGui to null
	private ProfileManager profileManager=null;							//private instance of ProfileManager
	private HTPSearchDropDownButton htpSearchDropDownButton;					//HIGH THROUGHPUT screening dropdown button
	private PMenu editMenu;
	private LCMSDropDownButton lcmsDropDownButton;		//lc-ms dropdown button object
	
	/**
	 * Enable/disable averagePeakListsAction reference variable.
	 */
	private Action averagePeakListsAction;
	
	
	/**
	 * for enabling and disabling the average peak lists action
	 */
		
		
	
		public void setEnableDisableAveragePeakListsAction(){
			// store the reference of the selected node
			DefaultMutableTreeNode selectedTreeNodeL=getProjectGUIPanel().getProjectTreePanel().getSelectedNode();
	
			// A non-profile node is replaced by its last leaf in depth order. getLeafCount counts
			// a childless node as its own leaf, so the test holds for any non-null node, and
			// getLastLeaf then returns the node itself.
			if (!(selectedTreeNodeL instanceof ProfileTreeNode) && (selectedTreeNodeL.getLeafCount() > 0)) {
				selectedTreeNodeL = ((DefaultMutableTreeNode)selectedTreeNodeL.getLastLeaf());
			}
			if(selectedTreeNodeL instanceof ProfileTreeNode){
				String fileTypeL="";//steps to find out the file type of the selected node
				// A profile number of -1 takes its file type from the node's sheet name instead of
				// asking the profile module.
				if(((ProfileTreeNode)selectedTreeNodeL).getProfileNumber()==-1){
					fileTypeL=((ProfileTreeNode) selectedTreeNodeL).getSheetName();
					
				}else{
					fileTypeL= ((MSProfileModule)profileManager.getProfileModule()).getFileType(((ProfileTreeNode) selectedTreeNodeL).getProfileNumber());
					
				}
				
				
				// Text, T2D, average and DIA average peak lists are not offered for averaging. Any
				// other profile type enables it, and a non-profile selection disables it.
				if(fileTypeL.equals(MenuBundle.getValue("TXT_FILES")) || fileTypeL.equals(MenuBundle.getValue("T2D_FILES")) 
						|| fileTypeL.equals(MenuBundle.getValue("AVERAGE_FILES")) || 
						Utility.getIsDiaAverageType(fileTypeL)){
					
					averagePeakListsAction.setEnabled(false);
				}else{
					
					averagePeakListsAction.setEnabled(true);
				}
				
			}else {
				
				averagePeakListsAction.setEnabled(false);
			}
		}

	/**
	 * Enable/disable deleteSelectedNodeAction reference variable.
	 */
	private Action deleteSelectedNodeAction;

	/**
	 * Enable/disable renameAction reference variable.
	 */
	private Action renameAction;

	/**
	 * Enable/disable sortMzXmlFilesAction reference variable.
	 */
	private Action sortMzXmlFilesAction;
	/**
	 * Enable/disable sortMzDataFilesAction reference variable.
	 */
	private Action sortMzDataFilesAction;

	/**
	 * Enable/disable sortTxtXlsFileAction reference variable.
	 */
	private Action sortTxtXlsFileAction;
	/**
	 * Enable/disable sortWatersFilesAction reference variable.
	 */
	private Action sortWatersFilesAction;
	/**
	 * Enable/disable sortBrukersFilesAction reference variable.
	 */
	private Action sortBrukersFilesAction;
	/**
	 * Enable/disable sortT2DFilesAction reference variable.
	 */
	private Action sortT2DFilesAction;
	/**
	 * Enable/disable sortWiffFilesAction reference variable.
	 */
	private Action sortWiffFilesAction;
	/**
	 * Enable/disable sortThermoFilesAction reference variable.
	 */
	private Action sortThermoFilesAction;
	/**
	 * Enable/disable sortAgilentFilesAction reference variable.
	 */
	private Action sortAgilentFilesAction;
	/**
	 * Enable/disable sortShimadzuFilesAction reference variable.
	 */
	private Action sortShimadzuFilesAction;	
	/**
	 * Enable/disable sortWatersRawFilesAction reference variable.
	 */
	private Action sortWatersRawFilesAction;	
	/**
	 * Enable/disable msDataSearchAction reference variable.
	 */
	private Action msDataSearchAction;

	/**
	 * Enable/disable msmsSearchAction reference variable.
	 */
	private Action msmsSearchAction;

	/**
	 * Enable/disable htpOthersFileSearchAction reference variable.
	 */
	private Action htpOthersFileSearchAction;
	
	/**
	 * Enable/disable htpWatersFileSearchAction reference variable.
	 */
	private Action htpWatersFileSearchAction;
	

	/**
	 * Enable/disable htpAgilentCefFileSearchAction reference variable.
	 */
	private Action htpAgilentCefFileSearchAction;


	private Action lcmsHtpSearchAction;
	
	/**
	 * Enable/disable dataBaseSearchAction reference variable.
	 */
	private Action dataBaseSearchAction;

	/**
	 * Enable/disable deleteMultipleProfilesAction reference variable.
	 */
	private Action deleteMultipleProfilesAction;

	/**
	 * Enable/disable lcmsPeakDetectionPickingAddTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionPickingAddTemplateAction;	


	/**
	 * Enable/disable lcmsPeakDetectionPickingRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionPickingRemoveEditTemplateAction;
	
	/**
	 * Enable/disable lcmsPeakDetectionLcImsSonarMsAddTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionLcImsSonarMsAddTemplateAction; 
	
	/**
	 * Enable/disable lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction;
	
	
	
	/**
	 * Enable/disable lcmsPeakDetectionRtAndDtAddTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionRtAndDtAddTemplateAction;	
	
	/**
	 * Enable/disable lcmsPeakDetectionRtAndDtRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionRtAndDtRemoveEditTemplateAction;	
	
	/**
	 * Enable/disable lcmsPeakDetectionRtOnlyAddTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionRtOnlyAddTemplateAction;
	
	
	/**
	 * Enable/disable lcmsPeakDetectionRtOnlyRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionRtOnlyRemoveEditTemplateAction;

	/**
	 * Enable/disable lcmsPeakAlignmentAddTemplateAction reference variable.
	 */
	private Action lcmsPeakAlignmentAddTemplateAction;

	/**
	 * Enable/disable lcmsPeakAlignmentRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakAlignmentRemoveEditTemplateAction;
	
	/**
	 * Whether the Delete item of the Edit menu currently is the profiles submenu.
	 */
	private boolean isEditDeleteSubMenuItemTobeUpdated=false;	//flag to update the Delete(Edit) menu item
	
	/**
	 * To refer sort files action from the toolbar
	 */
		private Action sortFilesFromToolBarAction;
	
		
		/**
		 * Refreshes the Edit menu's Delete entry and labels, the search and screening actions and
		 * the sort actions from the current tree selection and the loaded file types. Delete and
		 * Rename are enabled on every call, whatever is selected.
		 */
		public void setHTPAndSortFileActions() {
			//enable deleteSelectedNodeAction
			deleteSelectedNodeAction.setEnabled(true);
			//enable renameAction
			renameAction.setEnabled(true);
	
			//get loaded file types list
			List loadedFileTypesListL = ((MSProfileModule)profileManager.getProfileModule()).
			getLoadedFileTypesList();
			
			// The Edit menu keeps a fixed layout: index 0 is the Delete entry, index 1 Rename and
			// index 2 Sort. The flag records whether index 0 is currently the Delete submenu, and
			// each branch swaps it only when it has the wrong form.
			if(projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode){
				
		
				deleteSelectedNodeAction.putValue(deleteSelectedNodeAction.NAME, MenuBundle.getValue("DELETE_SELECTED_FILE_LBL"));
				// Rebuilding only while the plain item is showing keeps a second submenu from
				// being stacked at index 0 on repeated selections.
				if(!isEditDeleteSubMenuItemTobeUpdated){
				editMenu.remove(0);
				//create and add deleteFileMenu
				PMenu deleteFileMenuL = new PMenu(MenuBundle.getValue("DELETE_PROFILES"));
				PMenuItem deleteSelectedNodeMenuItemL = new PMenuItem(deleteSelectedNodeAction);
				deleteSelectedNodeMenuItemL.setText(MenuBundle.getValue("SELECTED_FILE_LBL"));
				// Delete alone is bound to the selected-file item and Ctrl+Delete to the
				// multiple-profile item; both items live in the submenu.
				setMenuItemProps(deleteSelectedNodeMenuItemL, KeyEvent.VK_D,
						KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				deleteFileMenuL.add(deleteSelectedNodeMenuItemL);
	
				PMenuItem deleteMultipleProfilesMenuItemL = new PMenuItem(deleteMultipleProfilesAction);
				deleteMultipleProfilesMenuItemL.setText(MenuBundle.getValue("MULTIPLE_FILES_LBL"));
				setMenuItemProps(deleteMultipleProfilesMenuItemL, KeyEvent.VK_M,
						KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_MASK));
				deleteFileMenuL.add(deleteMultipleProfilesMenuItemL);
				// Inserting back at index 0 keeps Rename and Sort at indexes 1 and 2, which the
				// relabelling calls below address by position.
				editMenu.add(deleteFileMenuL, 0);
				
				//to rename renaming menu
	
				editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));
				
				editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));
				isEditDeleteSubMenuItemTobeUpdated=true;
				}
				//get selected profile object
				ProfileParameters defaultParameterL = 
					((ProfileTreeNode)(projectGui.getProjectTreePanel().getSelectedNode())).getDefaultParamObj();
				//get type of the selected profile
				ProfileTreeNode profileTreeNode = ((ProfileTreeNode)(projectGui.getProjectTreePanel().getSelectedNode()));
				String  fileTypeL= ((MSProfileModule)getProfileManager().getProfileModule()).getFileType(profileTreeNode.getProfileNumber());
				// Without default parameters the profile counts as MS level 1, so it follows the
				// MS data search path.
				int msLevelL = 1;
				//up date default msLevelL if defaultParameterL is found
	
				if(defaultParameterL != null) {
					msLevelL = defaultParameterL.getMsLevel();
				}
				//if MS level is 1 or 0
				if(msLevelL == 1 || msLevelL == 0) {
					//enable msDataSearchAction and disable msmsSearchAction
					if(!getIsDiaProfiles(fileTypeL)){
					// For DIA profiles neither search action is enabled here, while the action for
					// the other MS level is still switched off.
					msDataSearchAction.setEnabled(true);
					}
					msmsSearchAction.setEnabled(false);
	
				}
				//any other MS level
				else {
					//disable msDataSearchAction and enable msmsSearchAction
					if(!getIsDiaProfiles(fileTypeL)){
					msmsSearchAction.setEnabled(true);
					}
					msDataSearchAction.setEnabled(false);
	
	
				}
	
	
	
				// All screening actions start disabled and are re-enabled from the loaded file
				// types, so a type no longer loaded cannot leave one on. lcmsHtpSearchAction is
				// never re-enabled in this method.
				htpOthersFileSearchAction.setEnabled(false);
				htpWatersFileSearchAction.setEnabled(false);
				htpAgilentCefFileSearchAction.setEnabled(false);
				lcmsHtpSearchAction.setEnabled(false);
				htpSearchDropDownButton.setEnabled(false);
				//enable the actions from loaded file types list
				if(getApp().isActivated()){
					// When the application is activated, Waters, Agilent CEF and Others screening
					// can be enabled; otherwise only Waters screening can.
					if(loadedFileTypesListL.contains(MenuBundle.getValue("MSE_FILE_FILTER_NAME"))){
					htpWatersFileSearchAction.setEnabled(true);
					}
					if(loadedFileTypesListL.contains(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"))){
					htpAgilentCefFileSearchAction.setEnabled(true);
					}
					//For Others file type
					if(loadedFileTypesListL.contains(MenuBundle.getValue("TXT_FILES"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("XLS_FILES_EXPORT"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("MZDATA_FILE_TYPE"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("MZXML"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_FID"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("T2D_FILES"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("WIFF"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("THERMO_RAW_FILES"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("LCD_FILES"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("LCD_QTOF_FILES"))|| loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_QQQ_FILES"))){
	
						htpOthersFileSearchAction.setEnabled(true);
					}
				}else{
					//For Waters file type
					if(loadedFileTypesListL.contains(MenuBundle.getValue("MSE_FILE_FILTER_NAME"))){
						htpWatersFileSearchAction.setEnabled(true);
						}
				}
				
				
				//enable the ht screen dropdown button only if any search action is enables
				if(htpWatersFileSearchAction.isEnabled()|| 
						htpAgilentCefFileSearchAction.isEnabled()||htpOthersFileSearchAction.isEnabled()){
					// The dropdown follows the three file screening actions only;
					// lcmsHtpSearchAction does not count toward it.
					htpSearchDropDownButton.setEnabled(true);
				}
				
				//disable dataBaseSearchAction
				dataBaseSearchAction.setEnabled(false);
	
	
			}else if(projectGui.getProjectTreePanel().getSelectedNode() instanceof DataBaseSearchTreeNode){
				
	
				// The name is set before the plain item is built so that the new item takes this
				// label from the action. In the submenu case the item text is overridden with
				// setText instead.
				deleteSelectedNodeAction.putValue(deleteSelectedNodeAction.NAME, MenuBundle.getValue("DELETE_SRCH_RESULT"));
				if(isEditDeleteSubMenuItemTobeUpdated){
	
					editMenu.remove(0);
					PMenuItem deleteFileMenuItemL = new PMenuItem(deleteSelectedNodeAction);
					setMenuItemProps(deleteFileMenuItemL, KeyEvent.VK_D,
							KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
					editMenu.add(deleteFileMenuItemL, 0);
					
					//to rename renaming menu
	
					editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));
					
					editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));
					isEditDeleteSubMenuItemTobeUpdated=false;
				}
	
			}else if(projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationExperimentTreeNode){
			// This is the same swap as for search results, with the processed-data label on the
			// delete action.
			deleteSelectedNodeAction.putValue(deleteSelectedNodeAction.NAME, MenuBundle.getValue("DELETE_PROCESSED_DATA"));
				if(isEditDeleteSubMenuItemTobeUpdated){
	
					editMenu.remove(0);
					PMenuItem deleteFileMenuItemL = new PMenuItem(deleteSelectedNodeAction);
					setMenuItemProps(deleteFileMenuItemL, KeyEvent.VK_D,
							KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
					editMenu.add(deleteFileMenuItemL, 0);
					
					//to rename renaming menu
	
					editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));
					
					editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));
					isEditDeleteSubMenuItemTobeUpdated=false;
				}
	
			}else if(projectGui.getProjectTreePanel().getSelectedNode()!=null && projectGui.getProjectTreePanel().getSelectedNode().
					getParent()!=null && projectGui.getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode && 
					projectGui.getProjectTreePanel().getSelectedNode().getParent().toString().equals(MenuBundle.getValue("MSDATASEARCH_NODE")) ){
				
				// Unlike the profile branch, the delete label changes only while the submenu is
				// being swapped in; if the submenu is already present the action keeps its current
				// name. The parent is matched by its display text against the bundle value.
				if(!isEditDeleteSubMenuItemTobeUpdated){
	
					deleteSelectedNodeAction.putValue(deleteSelectedNodeAction.NAME, MenuBundle.getValue("DELETE_SELECTED_FILE_LBL"));
					editMenu.remove(0);
					//create and add deleteFileMenu
					PMenu deleteFileMenuL = new PMenu(MenuBundle.getValue("DELETE_PROFILES"));
					PMenuItem deleteSelectedNodeMenuItemL = new PMenuItem(deleteSelectedNodeAction);
					deleteSelectedNodeMenuItemL.setText(MenuBundle.getValue("SELECTED_FILE_LBL"));
					setMenuItemProps(deleteSelectedNodeMenuItemL, KeyEvent.VK_D,
							KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
					deleteFileMenuL.add(deleteSelectedNodeMenuItemL);
	
					PMenuItem deleteMultipleProfilesMenuItemL = new PMenuItem(deleteMultipleProfilesAction);
					deleteMultipleProfilesMenuItemL.setText(MenuBundle.getValue("MULTIPLE_FILES_LBL"));
					setMenuItemProps(deleteMultipleProfilesMenuItemL, KeyEvent.VK_M,
							KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_MASK));
					deleteFileMenuL.add(deleteMultipleProfilesMenuItemL);
					editMenu.add(deleteFileMenuL, 0);
	
	
					//to rename renaming menu
	
					editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));
					
					editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));
					isEditDeleteSubMenuItemTobeUpdated=true;
				}
	
	
			}
	
			//disable sort files actions
			sortTxtXlsFileAction.setEnabled(false);
			sortWatersFilesAction.setEnabled(false);
			sortMzDataFilesAction.setEnabled(false);
			sortMzXmlFilesAction.setEnabled(false);
			sortBrukersFilesAction.setEnabled(false);
			sortT2DFilesAction.setEnabled(false);
			sortWiffFilesAction.setEnabled(false);
			sortThermoFilesAction.setEnabled(false);
			sortAgilentFilesAction.setEnabled(false);
			sortShimadzuFilesAction.setEnabled(false);
			sortWatersRawFilesAction.setEnabled(false);
	
			//enable sort files actions as per loaded file types list
			if(loadedFileTypesListL.contains(MenuBundle.getValue("TXT_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("XLS_FILES_EXPORT"))){
				// Each sort action follows the loaded file types alone, independent of which node
				// is selected.
				sortTxtXlsFileAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("MSE_FILE_FILTER_NAME"))){
				sortWatersFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("MZDATA_FILE_TYPE"))){
				sortMzDataFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("MZXML"))){
				sortMzXmlFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_FID"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"))){
				// Bruker sorting also covers the MGF type, which the Others screening list leaves
				// out.
				sortBrukersFilesAction.setEnabled(true);
			}	
			if(loadedFileTypesListL.contains(MenuBundle.getValue("T2D_FILES"))){
				sortT2DFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("WIFF"))){
				sortWiffFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("THERMO_RAW_FILES"))){
				sortThermoFilesAction.setEnabled(true);
			}
			
			if(loadedFileTypesListL.contains(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"))){
				sortAgilentFilesAction.setEnabled(true);
			}
			
			if(loadedFileTypesListL.contains(MenuBundle.getValue("LCD_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("LCD_QTOF_FILES"))){
				sortShimadzuFilesAction .setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_QQQ_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_SONAR_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_HDMSE_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_MSE_FILES"))){
				// The Waters raw sort covers the QQQ, SONAR, HDMSE and MSE raw types. The MSE
				// filter type drives the separate Waters sort above.
				sortWatersRawFilesAction.setEnabled(true);
			}
			
			// Enable/disable the toolbar's sort files action; averaged profiles (type 14) cannot be sorted
			if(projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode){
				// This block runs only for a selected profile node. For any other selection the
				// toolbar sort action keeps whatever state it had.
				int profileNumberL = ((ProfileTreeNode) projectGui.getProjectTreePanel().
						getSelectedNode()).getProfileNumber();
				// Element 0 of the type info list is parsed as an int (text "14" gives 14) and
				// element 1 is the file type string. Non-numeric text in element 0 throws
				// NumberFormatException.
				int profileTypeL = Integer.parseInt(((MSProfileModule)profileManager.
						getProfileModule()).getProfileTypeInfoList(profileNumberL).get(0).toString());
				String fileTypeL = ((MSProfileModule)profileManager.getProfileModule()).
				getProfileTypeInfoList(profileNumberL).get(1).toString();
							
				// The toolbar sort is disabled only when the profile type is 14 and the file type
				// is the average type or a DIA average type. Type 14 with any other file type
				// stays sortable, and so does every other type.
				if((profileTypeL == 14) && (fileTypeL.equals(MenuBundle.
						getValue("AVERAGE_FILES")) || Utility.getIsDiaAverageType(fileTypeL))){
					sortFilesFromToolBarAction.setEnabled(false);					
				} else {
					sortFilesFromToolBarAction.setEnabled(true);
				}
			}
			
	
			}//setHTPAndSortFileActions();
	
		
		
		public JButton getLCMSDropDownButton(){
			return lcmsDropDownButton;
		}
		
		/**
		 * Add template actions are always enabled. Each Remove/Edit action is enabled only when
		 * its template folder lists at least one file, and is never disabled here, so an earlier
		 * enabled state persists.
		 */
		public void enableLCMSDataAnalysisTemplateActions() {
			lcmsPeakDetectionPickingAddTemplateAction.setEnabled(true); 
					
			lcmsPeakAlignmentAddTemplateAction.setEnabled(true);
			lcmsPeakDetectionRtAndDtAddTemplateAction.setEnabled(true);
			// for IM
			lcmsPeakDetectionLcImsSonarMsAddTemplateAction.setEnabled(true);
			lcmsPeakDetectionRtOnlyAddTemplateAction.setEnabled(true);
			
			// Template folders resolve under the working directory, e.g.
			// <user.dir>/<TEMPLATES_FOLDER>/<LCMS_SEARCH_FOLDER>/<PEAK_DETECTION_PICKING>/<LCMS_RT_FOLDER_NAME>
			// for the picking templates.
			String inHouseFolderPathL = System.getProperty("user.dir")+ System.getProperty("file.separator") + 
			FileBundle.getValue("TEMPLATES_FOLDER");

			String lcmsDataFolderPathL = inHouseFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_DETECTION_PICKING") + 
			System.getProperty("file.separator")+ (FileBundle.getValue("LCMS_RT_FOLDER_NAME"));

			File lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			List templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				lcmsPeakDetectionPickingRemoveEditTemplateAction.setEnabled(true);
			}
			
			lcmsDataFolderPathL = inHouseFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_DETECTION_PICKING") + 
			System.getProperty("file.separator")+ (FileBundle.getValue("LCMS_RT_AND_DT_FOLDER_NAME"));

			lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				lcmsPeakDetectionRtAndDtRemoveEditTemplateAction.setEnabled(true);
			}
			
			lcmsDataFolderPathL = inHouseFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_DETECTION_PICKING") + 
			System.getProperty("file.separator")+ (FileBundle.getValue("LCMS_RT_QUAD_FOLDER_NAME"));

			lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				// lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction is driven by the
				// LCMS_RT_QUAD_FOLDER_NAME folder.
				lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction.setEnabled(true);
			}
			
			lcmsDataFolderPathL = inHouseFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_DETECTION_PICKING") + 
			System.getProperty("file.separator")+ (FileBundle.getValue("LCMS_DIA_RT_ONLY_FOLDER_NAME"));

			lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				// lcmsPeakDetectionRtOnlyRemoveEditTemplateAction is driven by the
				// LCMS_DIA_RT_ONLY_FOLDER_NAME folder.
				lcmsPeakDetectionRtOnlyRemoveEditTemplateAction.setEnabled(true);
			}										
			
			// Alignment templates sit directly under the LCMS search folder rather than under the
			// peak detection picking folder.
			lcmsDataFolderPathL = inHouseFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_ALIGNMENT");

			lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				lcmsPeakAlignmentRemoveEditTemplateAction.setEnabled(true);
			}	
		}//End enableLCMSDataAnalysisTemplateActions()
}
