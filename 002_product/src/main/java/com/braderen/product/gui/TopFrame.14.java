package com.braderen.product.gui;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.DiaPeakDetectionDropDownButton;
import com.braderen.simlipid.gui.SLProgressBarDlg;
import com.braderen.simlipid.manager.ConnectionManager;
import com.braderen.simlipid.manager.DifferentialAnalysisManager;
import com.braderen.simlipid.manager.LCMSDataAnalysisManager;
import com.braderen.simlipid.manager.ProfileManager;
import com.braderen.sl.utility.UtilityMT;
import com.braderen.toolkit300.utility.UtilityToolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TopFrame extends JFrame {
	

	private Action openBrukerMgfFileAction;
	private Action openQqQRawFileAction;
	private Action openMseTxtFilesAction;
	private Action openWatersOtherRawFileLimitedModeAction;
	private Action openWatersOtherRawFileBatchModeAction;
	/** Action for opening shimadzu lcd file */
	private Action openShimadzuFileAction;
	/** Action for opening shimadzu qtof raw file */
	private Action openShimadzuQtofFileAction;
	/** type of shimadzu lcd file */
	private int shimadzuLcdFileType = 1;
	/** Action for opening sonar data file */
	private Action openSonarFileAction = null;
	/** Action for opening HDMSE data file */
	private Action openHdmseFileAction = null;
	/** Action for opening MSE data file */
	private Action openMseFileAction = null;

	private Action lcmsHtpSearchAction;
	private Action lcmsPeakDetectionPickingAction;
	private Action lcmsPeakDetectionLcImsSonarMsAction;
	/** Action for peak detection based on retention time and drift time */
	private Action lcmsPeakDetectionRtAndDtAction;
	/** Action for peak detection based on retention time only */
	private Action lcmsPeakDetectionRtOnlyAction;
	private Action lcmsPeakDetectionDtOnlyAction;
	private Action lcmsPeakDetectionMsmsAllAction;

	private Action lcmsPeakAlignmentAction;
	private Action htpWatersOtherFileSearchAction;
	private Action lcmsPeakDetectionPickingAddTemplateAction;
	private Action lcmsPeakDetectionLcImsSonarMsAddTemplateAction;
	/** Action for adding template for retention time and drift time peak detection */
	private Action lcmsPeakDetectionRtAndDtAddTemplateAction;
	/** Action for adding template for retention time only peak detection */
	private Action lcmsPeakDetectionRtOnlyAddTemplateAction;

	private Action lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction;
	/** Action for removing or editing retention time and drift time peak detection template */
	private Action lcmsPeakDetectionRtAndDtRemoveEditTemplateAction;
	/** Action for removing or editing retention time only peak detection template */
	private Action lcmsPeakDetectionRtOnlyRemoveEditTemplateAction;
	private Action lcmsPeakAlignmentAddTemplateAction;
	private Action lcmsPeakDetectionPickingRemoveEditTemplateAction;
	private Action lcmsPeakAlignmentRemoveEditTemplateAction;
	private Action specifyAveragingLimitAction;
	/** Action for filling missing peaks from raw files in aligned peaklist */
	private Action lcmsFillMissingPeakFromRawAction;
	private ProfileManager profileManager = null;
	/** holds the process ids of HTP analyses */
	private java.util.List htpProcessIdList;
	private boolean isWatersFileLoadInBatchMode = false;
	/**
	 * Empty until selectExeFileForWaters finds a matching DLL or a caller sets it.
	 */
	private String watersExeFileName = "";
	private Action normalizationAlgorithmAction;
	private LCMSDataAnalysisManager lcmsDataAnalysisManager;
	private DifferentialAnalysisManager differentialAnalysisManager;
	
	private Action generateConcXCompositionMatrixReportAction;
	private Action lipidQuantitationPisNlsBasedDatabaseSearchParamAction;
	private Action lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction;
	/** Drop-down button for DIA peak detection */
	private DiaPeakDetectionDropDownButton diaPeakDetectionDropDownButton;
	/** Waters selected files to load */
	private int watersSelectedFilesToLoad = 0;

	private Action brukerMgfFileSearchAction;
	private Action viewNodePropertiesAction = null;
	private Action synchronizeDatabase = null;
	
	/** This action is used for displaying isotopes of atoms and molecules of elements */
	protected Action viewIsotopesAction;
	
	/**This action is used to view all the charts and frequency whether it is for profile||peaklist||differential analysis */
	private Action chartAndFrequencyAction;

	
	/**
	 * Turns off both add and remove/edit template actions for picking, RT+DT, LC-IMS sonar MS,
	 * RT-only detection and alignment.
	 */
	public void disableLCMSDataAnalysisTemplateActions()
	{
		lcmsPeakDetectionPickingAddTemplateAction.setEnabled(false);
		lcmsPeakDetectionRtAndDtAddTemplateAction.setEnabled(false);
		lcmsPeakDetectionLcImsSonarMsAddTemplateAction.setEnabled(false);
		lcmsPeakDetectionRtOnlyAddTemplateAction.setEnabled(false);
		lcmsPeakAlignmentAddTemplateAction.setEnabled(false);

		lcmsPeakDetectionPickingRemoveEditTemplateAction.setEnabled(false);
		lcmsPeakDetectionRtAndDtRemoveEditTemplateAction.setEnabled(false);
		lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction.setEnabled(false);
		lcmsPeakDetectionRtOnlyRemoveEditTemplateAction.setEnabled(false);
		lcmsPeakAlignmentRemoveEditTemplateAction.setEnabled(false);
	}
	
//	set enable-disable peak picking and alignment action based on presence of profile/peaklist
	public void setEnableDisableLCMSPeakDataAnalysisActions()
	{
		boolean isAnyProfileLoaded = false;
		boolean isAnyPeaklistLoaded = false;
		boolean isAnyAlignedPeaklistLoaded = false;
		// A zero count from any of the three sources means none of that kind is loaded.
		// "ProfileType" counts peak lists made from profiles and "PeakListType" counts aligned
		// peak lists.
		int totalProfilesLoadedL = ((MSProfileModule)profileManager.getProfileModule()).getTotalProfilesLoaded();
		int totalPeaklistsLoadedL = getLCMSDataAnalysisManager().getLCMSModule().getTotalPeakListsLoaded("ProfileType");
		int alignedPeakListLoadedL = getLCMSDataAnalysisManager().getLCMSModule().getTotalPeakListsLoaded("PeakListType");
		

		if (totalProfilesLoadedL != 0)
			isAnyProfileLoaded = true;
		if (totalPeaklistsLoadedL != 0)
			isAnyPeaklistLoaded = true;
		if(alignedPeakListLoadedL != 0)
			isAnyAlignedPeaklistLoaded = true;
		
		// Profiles and peak lists are both loaded, so detection, alignment, HTP search and the DIA
		// button are all enabled.
		if (isAnyProfileLoaded && isAnyPeaklistLoaded)
		{
			
			getLCMSDropDownButton().setEnabled(true);
			lcmsPeakDetectionPickingAction.setEnabled(true);
			lcmsPeakDetectionRtAndDtAction.setEnabled(true);
			lcmsPeakDetectionLcImsSonarMsAction.setEnabled(true);
			lcmsPeakDetectionRtOnlyAction.setEnabled(true);
			
			lcmsPeakAlignmentAction.setEnabled(true);
			lcmsHtpSearchAction.setEnabled(true);
			getDiaPeakDetectionDropDownButton().setEnabled(true);
		}
		else if (isAnyProfileLoaded && !isAnyPeaklistLoaded)
		{
			getLCMSDropDownButton().setEnabled(true);
			lcmsPeakDetectionPickingAction.setEnabled(true);
			lcmsPeakDetectionRtAndDtAction.setEnabled(true);
			lcmsPeakDetectionLcImsSonarMsAction.setEnabled(true);
			lcmsPeakDetectionRtOnlyAction.setEnabled(true);
			lcmsPeakAlignmentAction.setEnabled(false);
			if(isAnyAlignedPeaklistLoaded)
				lcmsHtpSearchAction.setEnabled(true);
			else
				lcmsHtpSearchAction.setEnabled(false);
			getDiaPeakDetectionDropDownButton().setEnabled(true);
		}
		else if(!isAnyProfileLoaded && isAnyPeaklistLoaded)
		{
			getLCMSDropDownButton().setEnabled(true);
			lcmsPeakDetectionPickingAction.setEnabled(false);
			lcmsPeakDetectionRtAndDtAction.setEnabled(false);
			lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
			lcmsPeakDetectionRtOnlyAction.setEnabled(false);
			
			lcmsPeakAlignmentAction.setEnabled(true);
			lcmsHtpSearchAction.setEnabled(true);
			getDiaPeakDetectionDropDownButton().setEnabled(true);
			

		}
		else
		{
			lcmsPeakDetectionPickingAction.setEnabled(false);
			lcmsPeakDetectionRtAndDtAction.setEnabled(false);
			lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
			lcmsPeakDetectionRtOnlyAction.setEnabled(false);
			
			lcmsPeakAlignmentAction.setEnabled(false);
			if(isAnyAlignedPeaklistLoaded)
				{
					getLCMSDropDownButton().setEnabled(true);
					lcmsHtpSearchAction.setEnabled(true);
				}
			else
			{
				getLCMSDropDownButton().setEnabled(false);
				lcmsHtpSearchAction.setEnabled(false);
			}
		}
	}
	
	/**
	 * Also disables filling missing peaks, which setEnableDisableLCMSPeakDataAnalysisActions never
	 * turns back on.
	 */
	public void disableLCMSPeakDataAnalysisActions()
	{
		getLCMSDropDownButton().setEnabled(false);
		lcmsPeakDetectionPickingAction.setEnabled(false);
		lcmsPeakDetectionRtAndDtAction.setEnabled(false);
		lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
		lcmsPeakDetectionRtOnlyAction.setEnabled(false);
		lcmsPeakAlignmentAction.setEnabled(false);
		lcmsHtpSearchAction.setEnabled(false);
		lcmsFillMissingPeakFromRawAction.setEnabled(false);
		getDiaPeakDetectionDropDownButton().setEnabled(false);
	}
	
	public DifferentialAnalysisManager getDifferentialAnalysisManager() {
		return differentialAnalysisManager;
	}


	public Action getNormalizationAlgorithmAction() {
		return normalizationAlgorithmAction;
	}
	
	public Action getGenerateConcXCompositionMatrixReportAction() {
		return generateConcXCompositionMatrixReportAction;
	}
	
	/**
	 * checks whether its allow to exit application or not.
	 * @param msgType - indicate message type to diaplay
	 * @return return true if allow to exit application else false
	 */
	public boolean isAllowedToTerminate(int msgType)
	{
		//getting satus of htp process,
		String statusL = UtilityMT.checkAllHTPProcessStatus();
		//if htp analysis is not in progress it is allowed to terminate
		if(statusL == null || statusL.indexOf("true") == -1)
			return true;
		
		//else ask user to stop htp analysis , if user want to terminate
		statusL = "HTP analysis is in progress. Do you still want to terminate?";
		//user want to terminate, replace terminate with exit or stop
		if(msgType == 0)
			statusL = statusL.replace("terminate", "exit");
		else if(msgType == 1)
			statusL = statusL.replace("terminate", "stop the server");
		
		int optionL = JOptionPane.showConfirmDialog(getTopFrame(), statusL,  PApplication.APP_TITLE, JOptionPane.YES_NO_OPTION);
		
		// Answering No or closing the dialog both block termination.
		if(optionL != JOptionPane.YES_OPTION)
			return false;
		
		return true;
	}
	
	
	
	/**
	 * This method checks which waters dll files exist in the native library directory and according to the
	 * existing dll it sets the proper exe file name (64 bit or 32 bit)
	 */
	private void selectExeFileForWaters()
	{
		try
		{
			// Neither flag is set unless its DLL file is found under user.dir/native lib
			// folder/Bruker exe folder.
			boolean isDllFileFor64BitExistsL = false;
			boolean isDllFileFor32BitExistsL = false;
			
			
		
			String fileSeparatorL = System.getProperty("file.separator");
			String userDirectoryL = System.getProperty("user.dir");
			String dllFileNameFor64BitL = userDirectoryL+fileSeparatorL+MenuBundle.getValue("NATIVE_LIB_FOLDER_NAME")+fileSeparatorL+MenuBundle.getValue("BRUKER_EXE_FOLDER_NAME")+fileSeparatorL+MenuBundle.getValue("WATERS_64BIT_DLL_FILE_NAME");
			String dllFileNameFor32BitL = userDirectoryL+fileSeparatorL+MenuBundle.getValue("NATIVE_LIB_FOLDER_NAME")+fileSeparatorL+MenuBundle.getValue("BRUKER_EXE_FOLDER_NAME")+fileSeparatorL+MenuBundle.getValue("WATERS_32BIT_DLL_FILE_NAME");
	
			File fileObjectFor64BitDllFileL = new File(dllFileNameFor64BitL);
			File fileObjectFor32BitDllFileL = new File(dllFileNameFor32BitL);
			
			//if OS is 64 bit then both 32 bit and 64 bit dll file can be present in directory, so check both
			if(UtilityToolkit.is64bitOperatingSystem())
			{
				if(fileObjectFor64BitDllFileL.exists())
					isDllFileFor64BitExistsL = true;
	
				if(fileObjectFor32BitDllFileL.exists())
					isDllFileFor32BitExistsL = true;
			}
			else
			{
				//if OS is 32 bit then we need to check only 32 bit dll file
				if(fileObjectFor32BitDllFileL.exists())
					isDllFileFor32BitExistsL = true;
			}
			
			
			//set exe file according to present dll file
			if(isDllFileFor64BitExistsL && isDllFileFor32BitExistsL) 
			{
				if(UtilityToolkit.is64BitVM()) //both dll files exist, so set exe file as per the jvm used
					watersExeFileName = MenuBundle.getValue("WATERS_64BIT_EXE_FILE_NAME");
				else
					watersExeFileName = MenuBundle.getValue("WATERS_32BIT_EXE_FILE_NAME");
			}
			else if(!isDllFileFor64BitExistsL && isDllFileFor32BitExistsL) //only 32 bit dll file exists
				watersExeFileName = MenuBundle.getValue("WATERS_32BIT_EXE_FILE_NAME");
			else if(isDllFileFor64BitExistsL && !isDllFileFor32BitExistsL) //only 64 bit dll file exists
				watersExeFileName = MenuBundle.getValue("WATERS_64BIT_EXE_FILE_NAME");
			
			
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	
	public Action getLipidQuantitationPisNlsBasedDatabaseSearchParamAction() {
		return this.lipidQuantitationPisNlsBasedDatabaseSearchParamAction;
	}
	
	public Action getLipidQuantitationHrmsDatabaseSearchParamAction() {
		return this.lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction;
	}

	
	public Action getSpecifyAveragingLimitAction() {
		return specifyAveragingLimitAction;
	}

	public Action getOpenMseTxtFileAction() {
		return openMseTxtFilesAction;
	}

	/**
	 * @return the open QqQ raw file action
	 */
	public Action getOpenQqQRawFileAction() {
		return openQqQRawFileAction;
	}

	/**
	 * @return true if waters file are loading in batch mode false otherwise
	 */
	public boolean isWatersFileLoadInBatchMode() {
		return isWatersFileLoadInBatchMode;
	}
	
	public Action getOpenWatersOtherRawFileBatchModeAction() {
		return openWatersOtherRawFileBatchModeAction;
	}

	public void setOpenWatersOtherRawFileBatchModeAction(Action openWatersOthersRawFileBatchModeAction) {
		this.openWatersOtherRawFileBatchModeAction = openWatersOthersRawFileBatchModeAction;
	}

	public Action getOpenWatersOtherRawFileLimitedModeAction() {
		return openWatersOtherRawFileLimitedModeAction;
	}

	public void setOpenWatersOtherRawFileLimitedModeAction(Action openWatersOthersRawFileLimitedModeAction) {
		this.openWatersOtherRawFileLimitedModeAction = openWatersOthersRawFileLimitedModeAction;
	}

	public Action getHtpWatersOtherFileSearchAction() {
		return htpWatersOtherFileSearchAction;
	}

	public void setHtpWatersOtherFileSearchAction(Action htpWatersOtherFileSearchAction) {
		this.htpWatersOtherFileSearchAction = htpWatersOtherFileSearchAction;
	}
	
	
	/**
	 * @return the watersExeFileName
	 */
	public String getWatersExeFileName() {
		return watersExeFileName;
	}

	/**
	 * @param watersExeFileName the watersExeFileName to set
	 */
	public void setWatersExeFileName(String watersExeFileName) {
		this.watersExeFileName = watersExeFileName;
	}

	/**
	 * @return the open sonar data file action
	 */
	public Action getOpenSonarFileAction() {
		return openSonarFileAction;
	}
	
	/**
	 * @return the LC-IMS sonar MS peak detection action
	 */
	public Action getLcmsPeakDetectionLcImsSonarMsAction() {
		return lcmsPeakDetectionLcImsSonarMsAction;
	}

	/**
	 * @return the retention time and drift time peak detection action
	 */
	public Action getLcmsPeakDetectionRtAndDtAction() {
		return lcmsPeakDetectionRtAndDtAction;
	}

	/**
	 * @return the drift time only peak detection action
	 */
	public Action getLcmsPeakDetectionDtOnlyAction() {
		return lcmsPeakDetectionDtOnlyAction;
	}
	
	/**
	 * @return the MSMS all peak detection action
	 */
	public Action getLcmsPeakDetectionMsmsAllAction() {
		return lcmsPeakDetectionMsmsAllAction;
	}
	
	public JButton getDiaPeakDetectionDropDownButton() {
		return diaPeakDetectionDropDownButton;
	}

	/**
	 * @return the open HDMSE data file action
	 */
	public Action getOpenHdmseFileAction() {
		return openHdmseFileAction;
	}
	
	/**
	 * @return number of waters files that should load (batch mode UI)
	 */
	public int getWatersSelectedFilesToLoad() {
		return watersSelectedFilesToLoad;
	}
	
	public Action getOpenBrukerMgfFileAction() {
		return openBrukerMgfFileAction;
	}

	public Action getBrukerMgfFileSearchAction() {
		return brukerMgfFileSearchAction;
	}

	public Action getViewNodePropertiesAction() {
		return viewNodePropertiesAction;
	}

	/**
	 * Sets the HTPProcessIDList.
	 */
	public void setHTPProcessIDList(java.util.List htpProcessIdList){
		// Stores the caller's list reference as given, with no copy or null check.
		this.htpProcessIdList = htpProcessIdList;
	}
	
//	 get the server db version
	public static float getServerDbVersion()
	{
		String userDirectoryL    = System.getProperty("user.dir");
		String fileSeparatorL    = System.getProperty("file.separator");
		BufferedReader bufferedReaderL ;
		// This is the version returned when the version file is missing, unreadable or does not
		// parse.
		float serverDbVersionL = 3.4f;
			
		try
		{
			bufferedReaderL = new BufferedReader(new FileReader(new StringBuilder(String.valueOf(userDirectoryL)).append(fileSeparatorL).append(MenuBundle.getValue("DATA_FILES_FOLDER")).append(fileSeparatorL).append(FileBundle.getValue("DBVERSION_FILE")).toString()));
			// The appended "f" is accepted by Float.parseFloat as a float suffix, so "3.5" becomes
			// "3.5f" and parses to 3.5. An empty file gives "nullf", and a line that already ends
			// in "f" gives "ff". Both fail to parse and fall back to 3.4.
			serverDbVersionL = Float.parseFloat(new StringBuilder(String.valueOf(bufferedReaderL.readLine())).append("f").toString());
			bufferedReaderL.close();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		
		return serverDbVersionL;	
	}
	
	
	//this method is used for synchronizing local database when
	// connected to an SL EE server
	
	private void synchronizeDatabase()
	{
				
		try
		{
			// If the check throws, the exception is only printed and synchronization goes ahead
			// anyway. Only a false result stops it here.
			if(!ConnectionManager.verifyConnection(getServerInfoObj().getSLServerURL()+MSGBundle.getValue("SEARCH_LIPID_SERVLET_PATH"),this)) 
			{
				// The cursor is reset before the modal error, so it does not stay busy while the
				// message is shown.
				setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, MSGBundle.getValue("NO_CONNECTION"), PApplication.APP_TITLE ,JOptionPane.ERROR_MESSAGE);
				return;
			}			
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		
		final SLProgressBarDlg slProgressBarDlgL=new SLProgressBarDlg(this, MenuBundle.getValue("SYNCHRONIZE_CUSTOM_DATABASE"),MenuBundle.getValue("SYNCHRONIZING_CUSTOM_DATABASES"));
		
		Runnable databaseThreadL = new Runnable(){
			public void run()
			{
				String serverConfigUrlStringL;
				float oldServerDbVersionL; 
				boolean isDatabaseUpdatedL = false;
				
				try
				{
					// The local version file is read before and after the server copy is
					// downloaded. The difference between the two readings is the only sign that
					// server databases changed.
					oldServerDbVersionL = getServerDbVersion();
					serverConfigUrlStringL = getServerInfoObj().getSLServerURL();
					
					Utility.getServerDBVersion(serverConfigUrlStringL);//download the db version file
					float newServerDbVersionL = getServerDbVersion();
									
					// The XML files are downloaded only for an activated SL EE client. Everyone
					// else always gets the "no result" message.
					if(getApp().isActivated() && Utility.isSLEEClient()){
						
						//check for Db changes and download xmls if changes are there
						if(oldServerDbVersionL != newServerDbVersionL)
						{
							//download the Xml's of databases names,category class and subclass
							Utility.getServerDataBaseNamesLipidCount(serverConfigUrlStringL);
							Utility.getCategoryClassXMLFile(serverConfigUrlStringL);
							Utility.getCategoryClassSubClassXMLFile(serverConfigUrlStringL);
							isDatabaseUpdatedL = true;
						}
					}
				}
				catch(Exception exception)
				{
					slProgressBarDlgL.dispose();
					exception.printStackTrace();
				}
				finally
				{
					slProgressBarDlgL.dispose();
					if(isDatabaseUpdatedL)
						JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("DATABASE_UPDATED_SUCCESSFULLY_MESSAGE"), PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
					else
						JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("NO_RESULT_FOUND"), PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
				}
			}
		};
		
		// The worker is started before the progress dialog is shown. The worker is the one that
		// disposes the dialog.
		Thread synchronizeDatabaseThreadL = new Thread(databaseThreadL);
		synchronizeDatabaseThreadL.start();
		
		slProgressBarDlgL.showSLProgressBarDlg();
		slProgressBarDlgL.disableStopOrCloseButton();		
	}

	/**
	 * viewIsotopesAction specific to selected node
	 * 
	 * @return viewIsotopesAction
	 */
	public Action getViewIsotopesAction() {
		return viewIsotopesAction;
	}
	

	/**
	 * @return the shimadzuLcdFileType
	 */
	public int getShimadzuLcdFileType() {
		return shimadzuLcdFileType;
	}

	/**
	 * @return return open shimadzu file action
	 */
	public Action getOpenShimadzuFileAction() {
		return openShimadzuFileAction;
	}

	/**
	 * @return return open shimadzu Qtof file action
	 */
	public Action getOpenShimadzuQtofFileAction() {
		return openShimadzuQtofFileAction;
	}
	
	/**
	 * @return the open MSE data file action
	 */
	public Action getOpenMseFileAction() {
		return openMseFileAction;
	}

	/**
	 * @return the lcmsPeakDetectionRtOnlyAction
	 */
	public Action getLcmsPeakDetectionRtOnlyAction() {
		return lcmsPeakDetectionRtOnlyAction;
	}
	
	/**
	 * @param fileType
	 * @return there is profile for DIA file or not
	 */
	private static boolean getIsDiaProfiles(String fileType){
	
		// Only Waters SONAR, HDMSE and MSE file types and their averaged raw variants count as
		// DIA. A null fileType gives false, because equals(null) is false.
		boolean isDiaProfilesL = MenuBundle.getValue("WATERS_SONAR_FILES").equals(fileType) ||   		
		MenuBundle.getValue("AVERAGE_SONAR_RAW_FILE").equals(fileType) ||  
		MenuBundle.getValue("WATERS_HDMSE_FILES").equals(fileType) ||
		MenuBundle.getValue("AVERAGE_HDMSE_RAW_FILE").equals(fileType) ||
		MenuBundle.getValue("WATERS_MSE_FILES").equals(fileType) ||
		MenuBundle.getValue("AVERAGE_MSE_RAW_FILE").equals(fileType);
		return isDiaProfilesL;
	}
	
	
	/**
	 * Returns peak detection type
	 * @param profileNo
	 * @return type of peak detection
	 */
	public int getPeakDetectionType(int profileNo){
		
		// Delegates straight to the manager, with no range check on profileNo.
		return lcmsDataAnalysisManager.getPeakDetectionType(profileNo);
	}
	
	/**
	 * @return the chartAndFrequencyAction
	 */
	public Action getChartAndFrequencyAction() {
		return chartAndFrequencyAction;
	}
}
