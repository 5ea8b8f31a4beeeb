// Stand-in for the MS engine's lipid search manager, which cannot be had. A search matches the peaks
// of a profile (or a mass the user types) against the shipped lipid table (LipidModule) within the
// tolerance asked for, saves the matches in the shared model, and shows them. Search templates are
// small files of settings in the templates folders.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.data.MsmsSearchParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.gui.SearchResultsPanel;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class LipidManager {
	private TopFrame	topFrame;
	private LipidModule	lipidModule;

	public LipidManager(TopFrame topFrame) {
		this.topFrame = topFrame;
		lipidModule = new LipidModule();
	}

	public LipidModule getLipidModule() {
		return lipidModule;
	}

	/**
	 * Search types: 1 MS search of a profile, 5 of an LC-MS node, 3 MS/MS search of a profile (at the
	 * precursor m/z mz, or all precursors for 0), 6 of an LC-MS node, 2 database search by mass.
	 */
	public void performSearch(int searchType, float mz) {
		if (searchType == 2) {
			performDataBaseSearch();
			return;
		}
		boolean isMsms = searchType == 3 || searchType == 6;
		DefaultMutableTreeNode node = topFrame.getProjectGUIPanel().getProjectTreePanel().getSelectedNode();
		if (!(node instanceof ProfileTreeNode || node instanceof LCMSDataAnalysisTreeNode) && TopFrame.ACTIVE_FRAME != null)
			node = TopFrame.ACTIVE_FRAME.getNode();
		int profileNo = SearchResultsPanel.getOwnerNo(node);
		MSData.Profile profile = MSData.getProfile(profileNo);
		if (profile == null) {
			JOptionPane.showMessageDialog(topFrame, "Select a loaded profile to search.", PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		MsSearchParameters param = askParameters(isMsms ? "MS/MS search" : "MS search",
			isMsms ? "MSMSSEARCH_FOLDER" : "MSSEARCH_FOLDER", isMsms ? new MsmsSearchParameters()
				: new MsSearchParameters(), null);
		if (param == null)
			return;
		List<float[]> peaks = profile.peaks;
		if (isMsms && mz > 0) {
			peaks = new ArrayList<float[]>();
			for (float[] peak : profile.peaks) {
				if (peak.length > 4 && Math.abs(LipidModule.getMassError(peak[4], mz, param.isPpm())) <= param.getTolerance())
					peaks.add(peak);
			}
		}
		List<Object[]> matches = LipidModule.matchPeaks(peaks, param.getTolerance(), param.isPpm(), isMsms ? 2 : 1);
		// A search that finds nothing is kept too, so no older results stay behind.
		if (isMsms)
			lipidModule.saveSearchResults(LipidModule.MSMS_SEARCH_RESULTS, profileNo, 8, param, matches);
		else
			lipidModule.saveSearchResults(LipidModule.MS_SEARCH_RESULTS, profileNo, 4, param, matches);
		MSData.store();
		topFrame.getProjectGUIPanel().addToSequenceWin(node);
		SearchResultsPanel.addTabs(TopFrame.ACTIVE_FRAME);
		topFrame.updateExportActions();
		if (matches.isEmpty())
			JOptionPane.showMessageDialog(topFrame, MSGBundle.getValue("NO_MATCH_FOUND"), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
	}

	/** Finds the lipids whose neutral mass or one of whose ions lies within the tolerance of a typed mass. */
	private void performDataBaseSearch() {
		JTextField massField = new JTextField();
		MsSearchParameters param = askParameters("Find lipids", "MSSEARCH_FOLDER", new MsSearchParameters(), massField);
		if (param == null)
			return;
		float mass = Float.parseFloat(massField.getText().trim());
		List<Object[]> matches = new ArrayList<Object[]>();
		for (LipidModule.Lipid lipid : LipidModule.getLipids()) {
			double error = LipidModule.getMassError(mass, lipid.mass, param.isPpm());
			if (Math.abs(error) <= param.getTolerance())
				matches.add(new Object[] { Float.valueOf(mass), lipid.name, lipid.lipidClass, lipid.formula,
					Float.valueOf((float) error), "M", null, null, Integer.valueOf(lipid.number) });
		}
		matches.addAll(LipidModule.matchPeaks(Arrays.asList(new float[][] { { mass, 0, 0, 1, 0 } }),
			param.getTolerance(), param.isPpm(), 1));
		if (matches.isEmpty()) {
			JOptionPane.showMessageDialog(topFrame, MSGBundle.getValue("NO_MATCH_FOUND"), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		int number = MSData.nextProfileNumber();
		String name = "Mass " + massField.getText().trim() + " (" + param.getTolerance() + " " + param.getUnit() + ")";
		MSData.getTable(LipidModule.DATABASE_SEARCH_NODES).add(new Object[] { Integer.valueOf(number), name });
		lipidModule.saveSearchResults(LipidModule.DATABASE_SEARCH_RESULTS, number, 2, param, matches);
		MSData.store();
		ProjectTreePanel treePanel = topFrame.getProjectGUIPanel().getProjectTreePanel();
		DataBaseSearchTreeNode node = new DataBaseSearchTreeNode(number, name);
		DefaultMutableTreeNode root = treePanel.getDataBaseSearchRootNode();
		((DefaultTreeModel) treePanel.getProjectTree().getModel()).insertNodeInto(node, root, root.getChildCount());
		treePanel.selectNode(node);
	}

	/**
	 * Asks the tolerance and its unit, after offering the templates of the folder; massField, when
	 * given, is asked first. Returns param filled in, or null when cancelled or not a number.
	 */
	private MsSearchParameters askParameters(String title, String folderKey, MsSearchParameters param,
		JTextField massField) {
		String[] templates = getTemplateNames(folderKey);
		if (templates.length > 0) {
			Object[] choices = new Object[templates.length + 1];
			choices[0] = "(none)";
			System.arraycopy(templates, 0, choices, 1, templates.length);
			Object choice = JOptionPane.showInputDialog(topFrame, "Search template:", title,
				JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
			if (choice == null)
				return null;
			if (choice != choices[0]) {
				readTemplate(new File(getTemplateFolder(folderKey), choice + ".properties"), param);
				param.setTemplateName(choice.toString());
			}
		}
		return askTolerance(title, param, massField) ? param : null;
	}

	/**
	 * Asks the tolerance and its unit into param; massField, when given, is asked first. False when
	 * cancelled or not a number.
	 */
	boolean askTolerance(String title, MsSearchParameters param, JTextField massField) {
		JTextField toleranceField = new JTextField(String.valueOf(param.getTolerance()), 10);
		JComboBox unitBox = new JComboBox(new String[] { "ppm", "Da" });
		unitBox.setSelectedItem(param.getUnit());
		JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
		if (massField != null) {
			panel.add(new JLabel("Mass or m/z:"));
			panel.add(massField);
		}
		panel.add(new JLabel("Mass tolerance:"));
		panel.add(toleranceField);
		panel.add(new JLabel("Unit:"));
		panel.add(unitBox);
		if (JOptionPane.showConfirmDialog(topFrame, panel, title, JOptionPane.OK_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return false;
		try {
			if (massField != null)
				Float.parseFloat(massField.getText().trim());
			param.setTolerance(Float.parseFloat(toleranceField.getText().trim()));
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(topFrame, massField != null ? "Enter numbers for the mass and the tolerance."
				: "Enter a number for the tolerance.", PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		param.setIsPpm("ppm".equals(unitBox.getSelectedItem()));
		return true;
	}

	/**
	 * The scan rows chosen in the active frame's scan table (element 0 the profile number), or null
	 * when none is chosen. No frame of this build shows a scan table, so there is none.
	 */
	public List<Object> getScanInformationForSearchFromScanTable() {
		return null;
	}

	/** Writes the rows highlighted in the active frame's search result table to a chosen file. */
	public void exportMSDataHighlightedSearchResults() {
		SearchResultsPanel panel = SearchResultsPanel.getSearchResultsPanel(TopFrame.ACTIVE_FRAME);
		if (panel == null || panel.getTable().getSelectedRowCount() == 0) {
			JOptionPane.showMessageDialog(topFrame, MSGBundle.getValue("SELECT_MBYZ_FROM_TABLE"),
				PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		JTable table = panel.getTable();
		ExportResultsManager.save(topFrame, 1006, ExportResultsManager.toCsv(table, table.getSelectedRows()));
	}

	/** True when a template was added. */
	public boolean addMSSearchTemplate() {
		return addTemplate("MSSEARCH_FOLDER", "Add MS search template");
	}

	public boolean addMSMSSearchTemplate() {
		return addTemplate("MSMSSEARCH_FOLDER", "Add MS/MS search template");
	}

	/** The number of templates left. */
	public int removeAndEditMSSearchTemplate() {
		return removeAndEditTemplate("MSSEARCH_FOLDER", "Remove or edit MS search template");
	}

	public int removeAndEditMSMSSearchTemplate() {
		return removeAndEditTemplate("MSMSSEARCH_FOLDER", "Remove or edit MS/MS search template");
	}

	private boolean addTemplate(String folderKey, String title) {
		String name = JOptionPane.showInputDialog(topFrame, "Template name:", title, JOptionPane.QUESTION_MESSAGE);
		if (name == null || name.trim().length() == 0)
			return false;
		File file = new File(getTemplateFolder(folderKey), name.trim() + ".properties");
		if (file.exists() && JOptionPane.showConfirmDialog(topFrame, "Replace the template '" + name.trim() + "'?",
			PApplication.APP_TITLE, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return false;
		return editTemplate(file, title);
	}

	private int removeAndEditTemplate(String folderKey, String title) {
		String[] templates = getTemplateNames(folderKey);
		if (templates.length > 0) {
			Object choice = JOptionPane.showInputDialog(topFrame, "Template:", title, JOptionPane.QUESTION_MESSAGE,
				null, templates, templates[0]);
			if (choice != null) {
				File file = new File(getTemplateFolder(folderKey), choice + ".properties");
				String[] options = { "Edit", "Remove", "Cancel" };
				int option = JOptionPane.showOptionDialog(topFrame, "Edit or remove the template '" + choice + "'?",
					title, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				if (option == 0)
					editTemplate(file, title);
				else if (option == 1)
					file.delete();
			}
		}
		return getTemplateNames(folderKey).length;
	}

	/** Asks the settings of a template (those it has, if it exists) and writes them; true when written. */
	private boolean editTemplate(File file, String title) {
		MsSearchParameters param = new MsSearchParameters();
		readTemplate(file, param);
		if (!askTolerance(title, param, null))
			return false;
		Properties properties = new Properties();
		properties.setProperty("tolerance", String.valueOf(param.getTolerance()));
		properties.setProperty("unit", param.getUnit());
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			properties.store(out, "Search template");
			out.close();
			return true;
		} catch (IOException e) {
			JOptionPane.showMessageDialog(topFrame, e.getMessage(), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
		}
		return false;
	}

	private static void readTemplate(File file, MsSearchParameters param) {
		if (!file.isFile())
			return;
		Properties properties = new Properties();
		try {
			FileInputStream in = new FileInputStream(file);
			properties.load(in);
			in.close();
			param.setTolerance(Float.parseFloat(properties.getProperty("tolerance", "10")));
			param.setIsPpm(!"Da".equals(properties.getProperty("unit")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** user.dir/<TEMPLATES_FOLDER>/<the folder of the key>. */
	static File getTemplateFolder(String folderKey) {
		return new File(new File(System.getProperty("user.dir"), FileBundle.getValue("TEMPLATES_FOLDER")),
			FileBundle.getValue(folderKey));
	}

	/** The names of the templates of a folder, in file name order. */
	private static String[] getTemplateNames(String folderKey) {
		List<String> names = new ArrayList<String>();
		for (Object name : Utility.getFileNamesList(getTemplateFolder(folderKey))) {
			if (((String) name).endsWith(".properties"))
				names.add(((String) name).substring(0, ((String) name).length() - ".properties".length()));
		}
		return names.toArray(new String[names.size()]);
	}
}
