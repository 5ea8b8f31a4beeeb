package com.braderen.product.gui;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.History;
import com.braderen.product.data.MSGBundle;
import com.braderen.simlipid.gui.AgilentCEFDropDownButton;
import com.braderen.simlipid.gui.BrukerDropDownButton;
import com.braderen.simlipid.gui.DeleteDropDownButton;
import com.braderen.simlipid.gui.DiaPeakDetectionDropDownButton;
import com.braderen.simlipid.gui.GenerateReportDropDownButton;
import com.braderen.simlipid.gui.HTPFetchResultsButton;
import com.braderen.simlipid.gui.HTPSearchDropDownButton;
import com.braderen.simlipid.gui.LCMSDropDownButton;
import com.braderen.simlipid.gui.ShimadzuLcdDropDownButton;
import com.braderen.simlipid.gui.WatersDropDownButton;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;

/**
 * Main window that owns the File menu and the tool bar, and keeps their enabled state and history
 * entries in step with the application.
 */
public class TopFrame extends JFrame {

	// Error flag
	private volatile boolean isErrorFlag = false;
	
	// Application object
	private PApplication application;
	
	// Image loader
	private ClassLoader imageLoader;
	
	// Listener that shows tool tips in the status bar
	private StatusBarListener statusBarListener = new StatusBarListener();

	// Menu
	private PMenu fileMenu;
	private JToolBar toolBar;
	
	// Menu & tool bar
	private Action newProjectAction;
	private Action openEditorAction;
	private Action openProjectAction;
	private Action openAbSciexFilesAction;
	private Action openThermoRawFilesAction;
	private Action closeProjectAction;
	private Action exportAction;
	private Action exitAction;
	private Action annotationPlotSpectrumAction;
	private Action msDataSearchAction;
	private Action msmsSearchAction;
	private Action lipidQuantitationSelectMsProfilesAction;
	private Action lipidQuantitationSearchLipidsAction;
	private Action lipidQuantitationSampleAlignmentAction;
	private Action lipidQuantitationScanAlignmentAction;
	private Action dataBaseSearchAction;
	private Action averagePeakListsAction;
	private Action openAllFileAction;
	private Action sortFilesFromToolBarAction;
	private Action writeCefFilesAction;
	private Action highThroughputGenerateReportAction;
	private Action fetchHtpSearchStatusAction;
	
	// Status panel
	private StatusBarPanel statusBar;
	
	// Waters Drop Down button
	private WatersDropDownButton openWatersDropDownButton;
	
	// Bruker Drop Down button
	private BrukerDropDownButton openBrukerDropDownButton;
	
	// HTP Search Drop Down button
	private HTPSearchDropDownButton htpSearchDropDownButton;
	
	// Generate report drop down button
	private GenerateReportDropDownButton generateReportDropDownButton;
	
	// Delete drop down button
	private DeleteDropDownButton deleteDropDownButton;
	
	// High Throughput drop down button
	private HTPFetchResultsButton fetchHtpResultsDropDownBtn;
	
	// Agilent CEF Drop Down button
	private AgilentCEFDropDownButton openAgilentCefDropDownButton;
	
	// open Shimadzu LCD
	private ShimadzuLcdDropDownButton shimadzuLcdDropDownButton;
	
	// open LCMS
	private LCMSDropDownButton lcmsDropDownButton;
	
	// open DIA Peak Detection
	private DiaPeakDetectionDropDownButton diaPeakDetectionDropDownButton;
	
	// History methods
	private class HistoryListener implements ActionListener {
		public HistoryListener() {
		}

		/**
		 * Passes the whole event on, so the receiver can read the history index from the action
		 * command.
		 */
		public void actionPerformed(ActionEvent actionEvent) {
			TopFrame.this.projectManager.openFromHistory(actionEvent);
		}
	}

	/**
	 * Appends one item per history entry and, except when itsOS is 2, a separator and Exit. It
	 * only appends, so callers must clear earlier entries first, as updateFileMenu does.
	 */
	private void updateHistoryMenuItems() {
		PMenuItem reopenItemL;
		// Every history item reuses this one icon.
		Icon blankIconL = new ImageIcon(imageLoader.getResource("images/Close.gif"));
		
		// With an inactive application no history items are added and the open, editor and close
		// actions keep their current state. The exit item below is still added.
		if (application.isActivated()) {
			History historyListL = application.getHistory();
			// The separator is added only when at least one entry follows, so an empty history
			// leaves no stray separator.
			if (historyListL.size() > 0) {
				fileMenu.addSeparator();
			}
			
			for (int hitsCountL = 0; hitsCountL < historyListL.size(); hitsCountL++) {
				reopenItemL = new PMenuItem(historyListL.getFileNameForDisplay(hitsCountL), blankIconL);
				fileMenu.add(reopenItemL);
				// The action command carries the zero-based history index as text, for example "2"
				// for the third entry. HistoryListener passes the event on, so the command must
				// stay in step with the history order.
				reopenItemL.setActionCommand(new String(hitsCountL + ""));
				reopenItemL.addActionListener(new HistoryListener());
				// Only the first four entries get the mnemonics 1 to 4; a fifth or later entry has
				// none.
				switch (hitsCountL) {
				case 0:
					reopenItemL.setMnemonic(KeyEvent.VK_1);
					break;
				case 1:
					reopenItemL.setMnemonic(KeyEvent.VK_2);
					break;
				case 2:
					reopenItemL.setMnemonic(KeyEvent.VK_3);
					break;
				case 3:
					reopenItemL.setMnemonic(KeyEvent.VK_4);
					break;
				}
				
			}
			
			setEnableOpenFileAction(true);
			openEditorAction.setEnabled(true);
			closeProjectAction.setEnabled(true);
		}

		// When itsOS is 2 the menu gets neither the Exit item nor the separator before it.
		if (PApplication.itsOS != 2) {
			fileMenu.addSeparator();
			PMenuItem exitMenuItemL = new PMenuItem(exitAction);
			exitMenuItemL.setMnemonic(KeyEvent.VK_X);
			fileMenu.add(exitMenuItemL);
		}

	}
	
	
	/**
	 * Rebuilds the File menu from its first eleven fixed items, then appends the history and exit
	 * entries again. The menu must already hold at least eleven components, in exactly the order
	 * read below; inserting or removing a fixed item means changing these indices and the re-add
	 * order together.
	 */
	public void updateFileMenu(){
		Component newMenuItemL = fileMenu.getMenuComponent(0);
		Component openMenuItemL = fileMenu.getMenuComponent(1);
		Component closeMenuItemL =fileMenu.getMenuComponent(2);
		Component saveAsMenuItemL = fileMenu.getMenuComponent(3);
		Component separatorItemL = fileMenu.getMenuComponent(4);
		Component exportMenuItemL = fileMenu.getMenuComponent(5);
		Component exportResultsToCefMenuItemL = fileMenu.getMenuComponent(6);
		Component exportCompareResultsMenuL = fileMenu.getMenuComponent(7);
		Component generateReportMenuItemL = fileMenu.getMenuComponent(8);
		Component htpGenerateReportMenuItemL = fileMenu.getMenuComponent(9);
		Component chartAndFreqActionL = fileMenu.getMenuComponent(10);
		
		// Everything past index 10 is dropped here: old history entries, their separators and the
		// exit item. Without this, each call would stack another copy of them.
		fileMenu.removeAll();
		fileMenu.add(newMenuItemL);
		fileMenu.add(openMenuItemL);
		fileMenu.add(closeMenuItemL);
		fileMenu.add(saveAsMenuItemL);
		fileMenu.add(separatorItemL);
		fileMenu.add(exportMenuItemL);
		fileMenu.add(exportResultsToCefMenuItemL);
		fileMenu.add(exportCompareResultsMenuL);
		fileMenu.add(generateReportMenuItemL);
		fileMenu.add(htpGenerateReportMenuItemL);
		fileMenu.add(chartAndFreqActionL);
		// Must run after the fixed items are back, because it appends to the end of the menu.
		updateHistoryMenuItems();
	}
	
	// Sets the error flag
	public synchronized void setErrorFlag(boolean errorFlag){
		// The field is volatile and the accessors are synchronized, so a write from one thread is
		// seen by the next read on another.
		isErrorFlag = errorFlag;
	}
	
	public synchronized boolean getErrorFlag(){
		return isErrorFlag;
	}
	
	/**
	 * Create the tool bar controls for interaction with the main form.
	 */
	protected void createToolBar() {
		// Buttons appear in the order they are added, and the separators group them; moving a line
		// here moves the button on screen.
		JButton buttonL = toolBar.add(newProjectAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_FILE_NEWPROJECT"));
		
		buttonL = toolBar.add(openProjectAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_FILE_OPENPROJECT"));
		toolBar.addSeparator();
		
		buttonL = toolBar.add(openAllFileAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_FILE_OPEN"));
		ImageIcon imageIconL =  new ImageIcon(imageLoader.getResource("images/open_Waters_Down.gif"));
		buttonL = new JButton(imageIconL);
		openWatersDropDownButton = new WatersDropDownButton(this, buttonL, statusBar);
		// The drop-down is capped at its icon size plus 10 px wide and 5 px high. A 16x16 icon
		// gives a 26x21 maximum, which keeps the tool bar from stretching it.
		openWatersDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(openWatersDropDownButton);
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/open_Bruker_Down.gif"));
		buttonL = new JButton(imageIconL);
		openBrukerDropDownButton = new BrukerDropDownButton(this, buttonL, statusBar);
		openBrukerDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(openBrukerDropDownButton);
		
		
		buttonL = toolBar.add(openAbSciexFilesAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_ABSCIEX_FILES_OPEN"));
		
		buttonL = toolBar.add(openThermoRawFilesAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_THERMO_FILES_OPEN"));
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/open_AgilentCEF_Down.gif"));
		buttonL = new JButton(imageIconL);
		openAgilentCefDropDownButton = new AgilentCEFDropDownButton(this, buttonL, statusBar);
		openAgilentCefDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(openAgilentCefDropDownButton);

		imageIconL =  new ImageIcon(imageLoader.getResource("images/shimadzuDropDown.gif"));
		buttonL = new JButton(imageIconL);
		shimadzuLcdDropDownButton = new ShimadzuLcdDropDownButton(this, buttonL, statusBar);
		shimadzuLcdDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(shimadzuLcdDropDownButton);
		
		buttonL = toolBar.add(openEditorAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_EDITOR_OPEN"));
		toolBar.addSeparator();
		
		buttonL = toolBar.add(exportAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("EXPORT_RESULTS"));

		buttonL = toolBar.add(writeCefFilesAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_WRITE_CEF_FILES"));
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/GenerateReport_DropDown.gif"));
		buttonL = new JButton(imageIconL);
		generateReportDropDownButton = new GenerateReportDropDownButton(this, buttonL, statusBar);
		// Unlike the other drop-downs, this one gets no maximum size here; the delete drop-down
		// below is the same.
		toolBar.add(generateReportDropDownButton);
		
		buttonL = toolBar.add(highThroughputGenerateReportAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_GENERATE_HIGHTHROUGHPUT_REPORT"));
		
		buttonL = toolBar.add(annotationPlotSpectrumAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_PLOT_SPECTRUM"));
		toolBar.addSeparator();
		
		buttonL = toolBar.add(msDataSearchAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_MSSEARCH"));

		buttonL = toolBar.add(msmsSearchAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_MSMSSEARCH"));
		toolBar.addSeparator();
		
		buttonL = toolBar.add(dataBaseSearchAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_FINDLIPIDS"));
		toolBar.addSeparator();

		buttonL = toolBar.add(lipidQuantitationSelectMsProfilesAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_SELECTMSPROFILE"));

		buttonL = toolBar.add(lipidQuantitationSearchLipidsAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_SEARCH_LIPIDS"));

		buttonL = toolBar.add(lipidQuantitationScanAlignmentAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_SCAN_ALIGNMENT"));
		
		buttonL = toolBar.add(lipidQuantitationSampleAlignmentAction);
		setToolbarBtnProp(buttonL, statusBarListener, MSGBundle.getValue("TOOLTIP_SAMPLE_ALIGNMENT"));
		toolBar.addSeparator();
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/LCMS_DropDown.gif"));
		buttonL = new JButton(imageIconL);
		lcmsDropDownButton = new LCMSDropDownButton(this, buttonL, statusBar);
		lcmsDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(lcmsDropDownButton);
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/DIA_Peak_Detection.gif"));
		buttonL = new JButton(imageIconL);
		diaPeakDetectionDropDownButton = new DiaPeakDetectionDropDownButton(this, buttonL, statusBar);
		diaPeakDetectionDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(diaPeakDetectionDropDownButton);
		toolBar.addSeparator();

		imageIconL =  new ImageIcon(imageLoader.getResource("images/HTPSearch_DropDown.gif"));
		buttonL = new JButton(imageIconL);
		htpSearchDropDownButton = new HTPSearchDropDownButton(this, buttonL, statusBar);
		htpSearchDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(htpSearchDropDownButton);
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/LoadHTPResults.gif"));
		buttonL = new JButton(imageIconL);
		// This is the only drop-down built without a reference to the frame.
		fetchHtpResultsDropDownBtn = new HTPFetchResultsButton(buttonL, statusBar);
		toolBar.add(fetchHtpResultsDropDownBtn);
		
		buttonL = toolBar.add(fetchHtpSearchStatusAction);
		setToolbarBtnProp(buttonL, statusBarListener, MSGBundle.getValue("TOOLTIP_HIGH_THROUGHPUT_SEARCH_STATUS"));
		toolBar.addSeparator();
		
		imageIconL = new ImageIcon(imageLoader.getResource("images/Delete_DropDown.gif"));
		buttonL = new JButton(imageIconL);
		deleteDropDownButton = new DeleteDropDownButton(this, buttonL, statusBar);
		toolBar.add(deleteDropDownButton);
		
		buttonL = toolBar.add(sortFilesFromToolBarAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_EDIT_SORT"));

		buttonL = toolBar.add(averagePeakListsAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_AVERAGE_PROFILES"));
		toolBar.addSeparator();

	}
	
	/**
	 * Sets properties for the toolbar buttons
	 * 
	 * @param button
	 *            the JButton to set the properties
	 * @param statusBarListener
	 *            the MouseListener that listens for events on the button
	 * @param toolTip
	 *            the tooltip text to set for the button
	 */
	protected void setToolbarBtnProp(JButton button, MouseAdapter statusBarListener, String toolTip) {
		// Action buttons get a fixed 24x24 preferred size, no border and no focus ring. They never
		// take focus on a click, so focus stays where it was in the main window. The one shared
		// statusBarListener instance is attached to each button.
		button.setPreferredSize(new Dimension(24, 24));
		button.setFocusPainted(false);
		button.setBorderPainted(false);
		button.addMouseListener(statusBarListener);
		button.setToolTipText(toolTip);
		button.setRequestFocusEnabled(false);
	}

}
