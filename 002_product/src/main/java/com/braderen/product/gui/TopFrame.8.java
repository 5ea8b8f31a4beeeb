package com.braderen.product.gui;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.manager.ProjectManager;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.ProjectGUIPanel;
import com.braderen.simlipid.manager.ProfileManager;
import com.braderen.toolkit300.help.AboutBox;
import com.braderen.toolkit300.utility.PMenu;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * Main application window. It owns the toolbar, status bar and file menu, holds the project panel
 * in the center, and switches menu and toolbar actions on and off as projects and profiles change.
 */
public class TopFrame extends JFrame 
{
	private PApplication application;
	private PMenu fileMenu;
	private JToolBar toolBar;
	private JSplitPane splitPane;
	private Action newProjectAction;
	private Action openProjectAction;
	private Action closeProjectAction;
	private Action exitAction;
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
	private Action statusBarAction;
	private Action toolBarAction;
	private Action internetSettingAction;
	private Action sortFilesFromToolBarAction;
	private Action helpAction;
	private ProjectGUIPanel projectGui = null;
	private StatusBarPanel statusBar;
	private ProjectManager projectManager;
	private ProfileManager profileManager = null;
	
	private class HistoryListener implements ActionListener 
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			// The whole event is passed on so the project manager can tell which history entry was
			// chosen.
			projectManager.openFromHistory(actionEvent);
		}	
	}
	
	/**
	 * This no-argument method is separate from Container.setLayout(LayoutManager) and does not
	 * change the layout manager. The toolbar goes north and the status bar south, which leaves the
	 * center for the project panel.
	 */
	protected void setLayout() 
	{
		this.getContentPane().add(toolBar, BorderLayout.NORTH);
		this.getContentPane().add(statusBar, BorderLayout.SOUTH);
	}
	
	public JSplitPane getSplitPane()
	{
		return splitPane;
	}

	public JToolBar getToolbar() 
	{
		return toolBar;
	}
	
	public ProjectManager getProjectManager()
	{
		return projectManager;
	}
		
	public void createProjectGUIPanel()
	{
		// The previous panel's reference is dropped before constructing the new one, so during the
		// collection hint below nothing is held through this field.
		this.projectGui = null;
		this.projectGui = new ProjectGUIPanel(this);
		
		System.gc();
		
		// BorderLayout keeps one component per region, so this panel becomes the one laid out in
		// the center. validate must follow because the frame is already showing and the new child
		// would not be sized otherwise.
		this.getContentPane().add(BorderLayout.CENTER,projectGui);
		this.validate();
		this.repaint();
		
	}
	public void removeProjectGUIPanel()
	{
		// The projectGui field is not cleared, so getProjectGUIPanel keeps returning the removed
		// panel until createProjectGUIPanel runs again.
		this.getContentPane().remove(projectGui);
		this.validate();
		this.repaint();
	}
	
	public ProjectGUIPanel getProjectGUIPanel()
	{
		return projectGui;
	}

	public PApplication getApp() 
	{
		return this.application;
	}
	
	private class FrameResizeListener extends ComponentAdapter 
	{
		public void componentResized(ComponentEvent compEvent) 
		{
			
		}
	}
	
	public void showAboutBox()
	{
		// The wait cursor covers construction of the about box. The default cursor is restored
		// only after the constructor returns.
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new AboutBox(this,"BeaconDesigner");
		
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	protected void mouseEnteredOnToolbarButton(MouseEvent mouseEvent)
	{
		JButton focusedBtnL = (JButton)mouseEvent.getSource();
		// The border is painted only for enabled buttons, but the status text below is shown
		// either way.
		if(focusedBtnL.isEnabled())
		{
			focusedBtnL.setBorderPainted(true);
		}
		// The hovered button is identified by comparing its tooltip with localized MSGBundle text.
		// A button's tooltip must come from the same key checked here for its status message to
		// appear. Every button using this handler needs a non-null tooltip. If no tooltip matches,
		// the status bar label is left unchanged. If two keys resolve to the same text, the
		// earlier branch wins.
		if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_NEWPROJECT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_NEWPROJECT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPENPROJECT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPENPROJECT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPEN")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPENFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPEN_ABI")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPENFILE_ABI"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPEN_BRUKER")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPENFILE_BRUKER"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPEN_MULTIPLE")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPENFILE_MULTIPLE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_MSFILE_OPEN")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPENMSFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_EDITOR_OPEN")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPEN_EDITOR"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("EXPORT_RESULTS")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_EXPORT_TEXT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("GENERATE_REPORT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_EXPORT_IMAGE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_EXPORT_MS_ANNOTATION")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_EXPORT_MS_ANNOTATION"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_PLOT_SPECTRUM")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_PLOT_SPECTRUM"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_CLOSE_PROJECT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_CLOSEPROJECT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SAVE_PROJECT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_SAVEPROJECT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_HELP_CONTENTS")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_HELP"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_MSSEARCH")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_SEARCH_LIPIDS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_MSMSSEARCH")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_SEARCH_LIPIDS_MSMS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FINDLIPIDS")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_FINDLIPIDS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_WATER_FILES_OPEN")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPEN_WATERSFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_ABSCIEX_FILES_OPEN")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPEN_ABSCIEXFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_THERMO_FILES_OPEN")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPEN_THERMOFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_OPEN_SHIMADZU_FILE")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_OPEN_SHIMADZU_FILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SELECTMSPROFILE")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_SELECTMSPROFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SEARCH_LIPIDS")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_ISOTOPIC_SEARCH_LIPIDS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_CALCULATE_ISOTOPIC_RATIO_DIST")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_CALCULATE_ISOTOPIC_RATIO_DIST"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_EDIT_SORT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_SORT_FILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_AVERAGE_PROFILES")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_AVERAGE_PROFILES"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_HIGHTHROUGHPUT_SEARCH")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_HIGH_THROUGHPUT_LIPID_SEARCH"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_WRITE_CEF_FILES")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_WRITE_CEF_FILES"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_GENERATE_HIGHTHROUGHPUT_REPORT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_GENERATE_HIGHTHROUGHPUT_REPORT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_HIGH_THROUGHPUT_SEARCH_STATUS")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_HIGH_THROUGHPUT_SEARCH_STATUS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SAMPLE_ALIGNMENT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_SAMPLE_ALIGNMENT_STATUS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SCAN_ALIGNMENT")))
		{
			statusBar.setStatusBarLbl(MSGBundle.getValue("STATUSBAR_SCAN_ALIGNMENT_STATUS"));
		}
		
		
		
	}
	/**
	 * A profileNumber of zero or less means no single profile: the sort actions are derived from
	 * every loaded profile's file type. A positive value enables only the sort action that matches
	 * that one profile.
	 */
	public void setEnableDisableSortFileActions(int profileNumber)
	{
		if(profileNumber<=0)
		{
			List fileTypeList  = new ArrayList();
			fileTypeList.add(MenuBundle.getValue("TXT_FILES"));
			fileTypeList.add(MenuBundle.getValue("XLS_FILES_EXPORT"));
			fileTypeList.add(MenuBundle.getValue("MSE_FILE_FILTER_NAME"));
			fileTypeList.add(MenuBundle.getValue("MZDATA_FILE_TYPE"));
			fileTypeList.add(MenuBundle.getValue("MZXML"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_FID"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"));
			fileTypeList.add(MenuBundle.getValue("T2D_FILES"));
			fileTypeList.add(MenuBundle.getValue("WIFF"));
			fileTypeList.add(MenuBundle.getValue("THERMO_RAW_FILES"));
			fileTypeList.add(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"));
			fileTypeList.add(MenuBundle.getValue("LCD_FILES"));
			fileTypeList.add(MenuBundle.getValue("LCD_QTOF_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_QQQ_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_OTHER_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_SONAR_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_MSE_FILES"));
			// Keys are file type labels taken from MenuBundle, so every lookup below must use the
			// same bundle keys as this list. Only key presence is used; the profile counts in the
			// values are ignored.
			Map<String, Integer> fileTypeAndProfileCountyMapL = ((MSProfileModule)profileManager.getProfileModule()).getAlreadyLoadedFileTypeAndProfileNoMap(fileTypeList);
			if(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("TXT_FILES")) ||fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("XLS_FILES_EXPORT")))
			{
				sortTxtXlsFileAction.setEnabled(true);
			}
			// Unlike the text/xls and Bruker checks, these calls set each action from the lookup
			// result, so a file type that is not loaded turns its action off.
			sortWatersFilesAction.setEnabled(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("MSE_FILE_FILTER_NAME")));
			sortMzDataFilesAction.setEnabled(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("MZDATA_FILE_TYPE")));
			sortMzXmlFilesAction.setEnabled(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("MZXML")));
			if(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF")) ||fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP")) || 
					fileTypeAndProfileCountyMapL.containsKey( MenuBundle.getValue("BRUKER_FILE_TYPE_FID")) ||fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF")))
			{
				sortBrukersFilesAction.setEnabled(true);
			}
			sortT2DFilesAction.setEnabled(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("T2D_FILES")));
			sortWiffFilesAction.setEnabled(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("WIFF")));
			sortThermoFilesAction.setEnabled(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("THERMO_RAW_FILES")));
			sortAgilentFilesAction.setEnabled(fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE")));

			boolean isLcdQqQProfileExistsL = fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("LCD_FILES"));
			boolean isLcdQtofProfileExistsL = fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("LCD_QTOF_FILES"));
			// Either LCD profile kind is enough to enable the Shimadzu sort when all loaded
			// profiles are considered.
			sortShimadzuFilesAction.setEnabled(isLcdQqQProfileExistsL || isLcdQtofProfileExistsL);
			
			boolean isWatersQqQProfileExists = fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("WATERS_QQQ_FILES"));
			boolean isWatersOtherProfileExists = fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("WATERS_OTHER_FILES"));
			boolean isWatersSonarProfileExists = fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("WATERS_SONAR_FILES"));
			boolean isWatersMseProfileExistsL = fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("WATERS_MSE_FILES"));
			// Any one of the four Waters raw profile kinds enables the Waters raw sort.
			sortWatersRawFilesAction.setEnabled(isWatersQqQProfileExists || isWatersOtherProfileExists || isWatersSonarProfileExists || isWatersMseProfileExistsL);
		}
		else if(profileNumber > 0)
		{
			// In this branch at most one sort action is enabled, the first one whose condition
			// matches, and no action is disabled.
			List profileTypeInfoListL = ((MSProfileModule)profileManager.getProfileModule()).getProfileTypeInfoList(profileNumber);
			int profileTypeL = ((Integer)profileTypeInfoListL.get(0)).intValue();
			String fiileTypeL = (profileTypeInfoListL.get(1)).toString();
			if(profileTypeL == 4 && fiileTypeL.equals(MenuBundle.getValue("MSE_FILE_FILTER_NAME")))
			{
				sortWatersFilesAction.setEnabled(true);
			}
			else if(fiileTypeL.equals(MenuBundle.getValue("TXT_FILES")) || fiileTypeL.equals(MenuBundle.getValue("XLS_FILES_EXPORT")))
			{
				sortTxtXlsFileAction.setEnabled(true);
			}
			else if(profileTypeL == 2 && fiileTypeL.equals(MenuBundle.getValue("MZDATA_FILE_TYPE")))
			{
				sortMzDataFilesAction.setEnabled(true);
			}
			else if(profileTypeL == 2 && fiileTypeL.equals(MenuBundle.getValue("MZXML")))
			{
				sortMzXmlFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 5) && fiileTypeL.equals(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF")) ||fiileTypeL.equals(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP")) || 
					fiileTypeL.equals( MenuBundle.getValue("BRUKER_FILE_TYPE_FID")) || MenuBundle.getValue("BRUKER_FILE_TYPE_MGF").equals(fiileTypeL))
			{
				sortBrukersFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 12) && fiileTypeL.equals(MenuBundle.getValue("T2D_FILES")))
			{
				sortT2DFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 12) && fiileTypeL.equals(MenuBundle.getValue("WIFF")))
			{
				sortWiffFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 13) && fiileTypeL.equals(MenuBundle.getValue("THERMO_RAW_FILES")))
			{
				sortThermoFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 15) && fiileTypeL.equals(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE")))
			{
				sortAgilentFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 18) && fiileTypeL.equals(MenuBundle.getValue("LCD_FILES")))
			{
				sortShimadzuFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 21) && fiileTypeL.equals(MenuBundle.getValue("WATERS_QQQ_FILES")) || ((profileTypeL == 21) && fiileTypeL.equals(MenuBundle.getValue("WATERS_OTHER_FILES"))) 
					|| (profileTypeL == 22) && fiileTypeL.equals(MenuBundle.getValue("WATERS_SONAR_FILES")) || (profileTypeL == 23) && fiileTypeL.equals(MenuBundle.getValue("WATERS_HDMSE_FILES")) ||
					(profileTypeL == 26) && fiileTypeL.equals(MenuBundle.getValue("WATERS_MSE_FILES")))
			{
				sortWatersRawFilesAction.setEnabled(true);
			}
		}
		// This block runs for both branches and dereferences projectGui, so createProjectGUIPanel
		// must have been called first. It sets only the toolbar sort action, based on the node
		// currently selected in the project tree, whatever profileNumber was passed.
		if(projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode)
		{
			int profileNumberL = ((ProfileTreeNode)projectGui.getProjectTreePanel().getSelectedNode()).getProfileNumber();
			// Index 0 of the profile type info list holds the numeric profile type and index 1
			// holds the file type label. Here index 0 is parsed from its text, while line 334
			// casts it to Integer.
			int profileTypeL = Integer.parseInt(((MSProfileModule)profileManager.getProfileModule()).getProfileTypeInfoList(profileNumberL).get(0).toString());
			String fileTypeL = ((MSProfileModule)profileManager.getProfileModule()).getProfileTypeInfoList(profileNumberL).get(1).toString();
			// averaged profiles cannot be sorted from the toolbar
			if(profileTypeL == 14 && (fileTypeL.equals(MenuBundle.getValue("AVERAGE_FILES")) || Utility.getIsDiaAverageType(fileTypeL)))
			{
				sortFilesFromToolBarAction.setEnabled(false);
			}
			else
			{
				sortFilesFromToolBarAction.setEnabled(true);
			}
			
		}
		
		
	}
	
	public void setActionStatus(boolean status)
	{
		// Submenus are skipped so their own items stay reachable. Only direct items of the file
		// menu follow the status flag.
		Component[] componentL = fileMenu.getMenuComponents();
		for(int i =0; i<componentL.length; i++)
		{
			boolean isMenu = componentL[i] instanceof PMenu;
			if(!isMenu)
			{
				componentL[i].setEnabled(status);
			}
			
		}
		// These actions are toggled directly because they may also back toolbar buttons or items
		// outside the file menu. The sort actions are not touched here and are managed by
		// setEnableDisableSortFileActions.
		newProjectAction.setEnabled(status);
		openProjectAction.setEnabled(status);
		closeProjectAction.setEnabled(status);
		
		exitAction.setEnabled(status);
		statusBarAction.setEnabled(status);
		toolBarAction.setEnabled(status);
		internetSettingAction.setEnabled(status);
		
		helpAction.setEnabled(status);

	}

}
