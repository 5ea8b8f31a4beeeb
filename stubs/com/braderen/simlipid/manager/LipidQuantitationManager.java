// Stand-in for the MS engine's lipid quantitation manager, which cannot be had. It runs the jobs of
// the lipid quantitation tree: experiment > sample > quantitation node (the merged peaks of the MS
// profiles chosen for it) > processed-data copies of those profiles. A quantitation node is searched
// for lipids, its peak list is corrected for isotopes, the nodes of a sample are aligned (scan
// alignment) and the samples of an experiment too (sample alignment). At each level a lipid's amount
// is its intensity relative to its class's internal standard, times the standard's known amount. As
// a Runnable it is the lipid search of the chosen quantitation node.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.IsotopeGroupingParameters;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.data.LipidQuantitationSampleTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.ProcessedDataProfileTreeNode;
import com.braderen.simlipid.database.LCMSModule;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.LipidQuantitationModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.LipidQuantitationPanel;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.gui.SeqInternalFrame;

import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class LipidQuantitationManager implements Runnable {
	public static final String		UNIQUE				= "Unique";
	public static final String		ALL					= "All";
	public static final String		SELECTED			= "Selected";
	public static final String		DISTINCT_FORMULA	= "Distinct formula";
	public static final String		ALIGNED				= "Aligned";

	/** The tolerance within which the peaks of the chosen profiles are merged. */
	private static final double		MERGE_PPM			= 10;

	private TopFrame				topFrame;
	private LipidQuantitationModule	lipidQuantitationModule;
	// What each level's results panel shows.
	private String					searchResultsChoice	= ALL;
	private String					sampleChoice		= ALL;
	private String					experimentChoice	= ALL;

	public LipidQuantitationManager(TopFrame topFrame) {
		this.topFrame = topFrame;
		lipidQuantitationModule = new LipidQuantitationModule();
	}

	public LipidQuantitationModule getLipidQuantitationModule() {
		return lipidQuantitationModule;
	}

	// ---- Data processing and search of a quantitation node

	/**
	 * Makes a quantitation node from the MS profiles the user chooses, under the experiment and
	 * sample named (each made when new): its peaks are theirs merged, and each chosen profile is
	 * copied below it as processed data.
	 */
	public void performDataProcessing() {
		List<MSData.Profile> msProfiles = new ArrayList<MSData.Profile>();
		for (MSData.Profile profile : MSData.PROFILES) {
			if (!LipidQuantitationModule.isLipidQuantitationProfile(profile) && !LCMSModule.isLCMSResult(profile))
				msProfiles.add(profile);
		}
		if (msProfiles.isEmpty()) {
			showMessage("Open MS profiles first.");
			return;
		}
		DefaultMutableTreeNode experimentNode = getSelected(LipidQuantitationExperimentTreeNode.class);
		DefaultMutableTreeNode sampleNode = getSelected(LipidQuantitationSampleTreeNode.class);
		JTextField experimentField = new JTextField(experimentNode == null ? "Experiment 1" : experimentNode.toString());
		JTextField sampleField = new JTextField(sampleNode == null ? "Sample 1" : sampleNode.toString());
		String[] names = new String[msProfiles.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = msProfiles.get(i).name;
		JList profileList = new JList(names);
		JPanel fields = new JPanel(new GridLayout(0, 1));
		fields.add(new JLabel("Experiment"));
		fields.add(experimentField);
		fields.add(new JLabel("Sample"));
		fields.add(sampleField);
		fields.add(new JLabel("MS profiles"));
		if (JOptionPane.showConfirmDialog(topFrame, new Object[] { fields, new JScrollPane(profileList) },
			MenuBundle.getValue("SELET_MS_PROFILE_SUBMENU"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
			return;
		String experimentName = experimentField.getText().trim();
		String sampleName = sampleField.getText().trim();
		int[] chosen = profileList.getSelectedIndices();
		if (experimentName.length() == 0 || sampleName.length() == 0 || chosen.length == 0) {
			showMessage("Name the experiment and the sample, and choose at least one MS profile.");
			return;
		}
		ProjectTreePanel treePanel = topFrame.getProjectGUIPanel().getProjectTreePanel();
		MSData.Profile experiment = lipidQuantitationModule.getNode(experimentName, LipidQuantitationModule.EXPERIMENT, 0);
		if (experiment == null) {
			experiment = lipidQuantitationModule.addNode(experimentName, LipidQuantitationModule.EXPERIMENT, 0, null);
			treePanel.addLipidQuantitationNode(experiment);
		}
		MSData.Profile sample = lipidQuantitationModule.getNode(sampleName, LipidQuantitationModule.SAMPLE, experiment.number);
		if (sample == null) {
			sample = lipidQuantitationModule.addNode(sampleName, LipidQuantitationModule.SAMPLE, experiment.number, null);
			treePanel.addLipidQuantitationNode(sample);
		}
		List<List<float[]>> peakLists = new ArrayList<List<float[]>>();
		String name = "";
		for (int i = 0; i < chosen.length; i++) {
			peakLists.add(msProfiles.get(chosen[i]).peaks);
			name += (i == 0 ? "" : " + ") + names[chosen[i]];
		}
		MSData.Profile quantitation = lipidQuantitationModule.addNode(name, LipidQuantitationModule.QUANTITATION,
			sample.number, LipidQuantitationModule.mergePeaks(peakLists, MERGE_PPM));
		DefaultMutableTreeNode node = treePanel.addLipidQuantitationNode(quantitation);
		for (int i = 0; i < chosen.length; i++)
			treePanel.addLipidQuantitationNode(lipidQuantitationModule.addNode(names[chosen[i]],
				LipidQuantitationModule.PROCESSED_DATA, quantitation.number, new ArrayList<float[]>(peakLists.get(i))));
		MSData.store();
		show(node);
	}

	/**
	 * The lipid search of the chosen quantitation node, with the search parameters template the user
	 * picks. Rows of LQ_LIPID_SEARCH_RESULTS: {node no, S.No, lipid, class, formula, ion, Float m/z,
	 * Float error, Float intensity, Boolean selected}.
	 */
	public void run() {
		DefaultMutableTreeNode node = getSelected(LipidQuantitationTreeNode.class);
		if (node == null) {
			showMessage("Select a lipid quantitation node first.");
			return;
		}
		Properties template = chooseTemplate();
		if (template == null)
			return;
		int nodeNo = getNumber(node);
		List<float[]> peaks = MSData.getProfile(nodeNo).peaks;
		Map<Float, Float> intensities = new HashMap<Float, Float>();
		for (float[] peak : peaks)
			intensities.put(Float.valueOf(peak[0]), Float.valueOf(peak[1]));
		List<String> classes = Arrays.asList(template.getProperty("classes", "").split("\\s*,\\s*"));
		List<Object[]> matches = LipidModule.matchPeaks(peaks, Float.parseFloat(template.getProperty("tolerance")),
			"true".equals(template.getProperty("ppm")), 1);
		MSData.deleteRows("LQ_LIPID_SEARCH_RESULTS", nodeNo);
		MSData.deleteRows("LQ_SEARCH_PARAMETERS", nodeNo);
		MSData.deleteRows("LQ_PEAK_LIST_RESULTS", nodeNo);
		List<Object[]> results = MSData.getTable("LQ_LIPID_SEARCH_RESULTS");
		int sNo = 0;
		for (Object[] match : matches) {
			if (classes.contains("") || classes.contains(match[2]))
				results.add(new Object[] { Integer.valueOf(nodeNo), Integer.valueOf(++sNo), match[1], match[2], match[3],
					match[5], match[0], match[4], intensities.get(match[0]), Boolean.TRUE });
		}
		MSData.getTable("LQ_SEARCH_PARAMETERS").add(new Object[] { Integer.valueOf(nodeNo), template });
		MSData.store();
		show(node);
		if (sNo == 0)
			showMessage(MSGBundle.getValue("NO_MATCH_FOUND"));
	}

	/**
	 * The isotope-corrected peak list of the chosen quantitation node (the only kind the program
	 * asks for, 2): each selected lipid once, at its most intense match, corrected with the isotope
	 * grouping settings (charge, number of isotope peaks), with its amount from the node's internal
	 * standards. Rows of LQ_PEAK_LIST_RESULTS: {node no, S.No, lipid, class, formula, Float m/z,
	 * Float intensity, Float isotope part taken off, Float corrected intensity, Float amount}.
	 */
	public void generatePeakListAndPerformIsotopicCorrection(int peakListKind) {
		DefaultMutableTreeNode node = getSelected(LipidQuantitationTreeNode.class);
		int nodeNo = node == null ? 0 : getNumber(node);
		List<Object[]> lipids = getSelectedLipids(nodeNo);
		if (lipids.isEmpty()) {
			showMessage("Search lipids first, and keep at least one result selected.");
			return;
		}
		Collections.sort(lipids, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				return ((Float) a[3]).compareTo((Float) b[3]);
			}
		});
		float[] mzs = new float[lipids.size()];
		int[] carbonCounts = new int[lipids.size()];
		float[] intensities = new float[lipids.size()];
		for (int i = 0; i < mzs.length; i++) {
			mzs[i] = ((Float) lipids.get(i)[3]).floatValue();
			carbonCounts[i] = LipidQuantitationModule.getCarbonCount((String) lipids.get(i)[2]);
			intensities[i] = ((Float) lipids.get(i)[4]).floatValue();
		}
		IsotopeGroupingParameters isotopeParameters = new IsotopeGroupingParameters();
		float[] corrected = LipidQuantitationModule.correctIsotopes(mzs, carbonCounts, intensities,
			isotopeParameters.getIsotopeCharge(), isotopeParameters.getMaximumIsotopicPeakValue());
		MSData.deleteRows("LQ_PEAK_LIST_RESULTS", nodeNo);
		for (int i = 0; i < mzs.length; i++) {
			Object[] lipid = lipids.get(i);
			MSData.getTable("LQ_PEAK_LIST_RESULTS").add(new Object[] { Integer.valueOf(nodeNo), Integer.valueOf(i + 1),
				lipid[0], lipid[1], lipid[2], lipid[3], lipid[4], Float.valueOf(intensities[i] - corrected[i]),
				Float.valueOf(corrected[i]), null });
		}
		quantifyPeakList(nodeNo);
		MSData.store();
		show(node);
	}

	private void quantifyPeakList(int nodeNo) {
		List<Object[]> rows = MSData.getRows("LQ_PEAK_LIST_RESULTS", nodeNo);
		Float[] amounts = quantify(nodeNo, rows, getColumn(rows, 8));
		for (int i = 0; i < amounts.length; i++)
			rows.get(i)[9] = amounts[i];
	}

	// ---- Internal standards and quantitation

	public void markUnmarkEditInternalStandard() {
		markInternalStandard(TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel());
	}

	public void markUnmarkEditSampleSearchResultInternalStandard() {
		markInternalStandard(TopFrame.ACTIVE_FRAME.getLipidQuantitationSampleSearchResultsPanel());
	}

	public void markUnmarkEditExperimentSearchResultInternalStandard() {
		markInternalStandard(TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel());
	}

	/**
	 * Marks the internal standard of the shown node from the panel's selected row, and when it
	 * changed, requantifies the shown level (a sample, an experiment, or a quantitation node's peak
	 * list) and shows it.
	 */
	private void markInternalStandard(LipidQuantitationPanel panel) {
		DefaultMutableTreeNode node = TopFrame.ACTIVE_FRAME.getNode();
		int nodeNo = getNumber(node);
		if (editInternalStandard(nodeNo, panel)) {
			if (node instanceof LipidQuantitationSampleTreeNode)
				performSampleQuantitation();
			else if (node instanceof LipidQuantitationExperimentTreeNode)
				performExperimentQuantitation();
			else {
				quantifyPeakList(nodeNo);
				MSData.store();
				show(node);
			}
		}
	}

	/**
	 * Asks the known amount of the lipid of the panel's selected row (columns 2 and 3: lipid and
	 * class) and makes it its class's internal standard at the node; an empty amount unmarks it.
	 * False when nothing changed.
	 */
	private boolean editInternalStandard(int ownerNo, LipidQuantitationPanel panel) {
		JTable table = panel.getTable();
		String lipid = (String) table.getValueAt(table.getSelectedRow(), 2);
		String lipidClass = (String) table.getValueAt(table.getSelectedRow(), 3);
		Object[] standard = lipidQuantitationModule.getInternalStandard(ownerNo, lipidClass);
		boolean isStandard = standard != null && standard[1].equals(lipid);
		String input = (String) JOptionPane.showInputDialog(topFrame, "Known amount of " + lipid
			+ " as the internal standard of the class " + lipidClass + " (empty: not a standard)",
			MenuBundle.getValue("MARK_UNMARK_EDIT_INTERNAL_STANDARD"), JOptionPane.QUESTION_MESSAGE, null, null,
			isStandard ? standard[3].toString() : "");
		if (input == null)
			return false;
		if (input.trim().length() == 0) {
			if (isStandard)
				lipidQuantitationModule.setInternalStandard(ownerNo, lipid, lipidClass, null);
			return isStandard;
		}
		try {
			lipidQuantitationModule.setInternalStandard(ownerNo, lipid, lipidClass, Float.valueOf(input.trim()));
			return true;
		} catch (NumberFormatException e) {
			showMessage("Enter the amount as a number.");
			return false;
		}
	}

	/**
	 * The amounts of the lipids of the rows (lipid at 2, class at 3) of the given intensities, by the
	 * internal standards marked at the owner node; null where the class has no standard.
	 */
	private Float[] quantify(int ownerNo, List<Object[]> rows, float[] intensities) {
		Float[] amounts = new Float[rows.size()];
		for (int i = 0; i < amounts.length; i++) {
			Object[] standard = lipidQuantitationModule.getInternalStandard(ownerNo, (String) rows.get(i)[3]);
			Float standardIntensity = null;
			for (int j = 0; standard != null && j < rows.size(); j++) {
				if (rows.get(j)[2].equals(standard[1]))
					standardIntensity = Float.valueOf(intensities[j]);
			}
			amounts[i] = LipidQuantitationModule.getAmount(intensities[i], standardIntensity,
				standard == null ? null : (Float) standard[3]);
		}
		return amounts;
	}

	private static float[] getColumn(List<Object[]> rows, int column) {
		float[] values = new float[rows.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ((Float) rows.get(i)[column]).floatValue();
		return values;
	}

	/**
	 * Quantitation of the sample shown: rows of LQ_SCAN_ALIGNMENT_QUANTITATION_RESULTS are
	 * {sample no, lipid, Float amount}.
	 */
	public void performSampleQuantitation() {
		DefaultMutableTreeNode node = TopFrame.ACTIVE_FRAME.getNode();
		int sampleNo = getNumber(node);
		List<Object[]> rows = MSData.getRows("LQ_SCAN_ALIGNMENT_SEARCH_RESULTS", sampleNo);
		Float[] amounts = quantify(sampleNo, rows, getColumn(rows, 6));
		MSData.deleteRows("LQ_SCAN_ALIGNMENT_QUANTITATION_RESULTS", sampleNo);
		for (int i = 0; i < amounts.length; i++)
			MSData.getTable("LQ_SCAN_ALIGNMENT_QUANTITATION_RESULTS").add(new Object[] { Integer.valueOf(sampleNo),
				rows.get(i)[2], amounts[i] });
		MSData.store();
		show(node);
	}

	/** Quantitation of the experiment shown, sample by sample: element 8 of its alignment rows. */
	public void performExperimentQuantitation() {
		DefaultMutableTreeNode node = TopFrame.ACTIVE_FRAME.getNode();
		int experimentNo = getNumber(node);
		List<Object[]> rows = MSData.getRows("LQ_SAMPLE_ALIGNMENT_RESULTS", experimentNo);
		for (int s = 0; !rows.isEmpty() && s < ((String[]) rows.get(0)[7]).length; s++) {
			float[] intensities = new float[rows.size()];
			for (int i = 0; i < intensities.length; i++)
				intensities[i] = ((float[]) rows.get(i)[6])[s];
			Float[] amounts = quantify(experimentNo, rows, intensities);
			for (int i = 0; i < amounts.length; i++)
				((Float[]) rows.get(i)[8])[s] = amounts[i];
		}
		MSData.store();
		show(node);
	}

	// ---- Alignment

	/**
	 * Aligns the quantitation nodes of the chosen sample (or of each sample of the chosen
	 * experiment). Rows of LQ_SCAN_ALIGNMENT_SEARCH_RESULTS: {sample no, S.No, lipid, class, formula,
	 * Float m/z, Float mean intensity, String found in (nodes of all), Boolean selected}.
	 */
	public void performScanAlignment() {
		List<DefaultMutableTreeNode> sampleNodes = new ArrayList<DefaultMutableTreeNode>();
		DefaultMutableTreeNode experimentNode = getSelected(LipidQuantitationExperimentTreeNode.class);
		DefaultMutableTreeNode selectedSample = getSelected(LipidQuantitationSampleTreeNode.class);
		if (selectedSample != null)
			sampleNodes.add(selectedSample);
		else if (experimentNode != null) {
			for (int i = 0; i < experimentNode.getChildCount(); i++)
				sampleNodes.add((DefaultMutableTreeNode) experimentNode.getChildAt(i));
		}
		if (sampleNodes.isEmpty()) {
			showMessage("Select a lipid quantitation experiment or sample first.");
			return;
		}
		boolean isFound = false;
		for (DefaultMutableTreeNode sampleNode : sampleNodes) {
			int sampleNo = getNumber(sampleNode);
			List<Object[]> rows = alignScans(sampleNo);
			MSData.deleteRows("LQ_SCAN_ALIGNMENT_SEARCH_RESULTS", sampleNo);
			MSData.deleteRows("LQ_SCAN_ALIGNMENT_QUANTITATION_RESULTS", sampleNo);
			MSData.getTable("LQ_SCAN_ALIGNMENT_SEARCH_RESULTS").addAll(rows);
			isFound |= !rows.isEmpty();
		}
		MSData.store();
		// Every aligned sample's open window shows the new alignment; the last one is shown.
		for (DefaultMutableTreeNode sampleNode : sampleNodes)
			showResults(topFrame.getProjectGUIPanel().getFrame(sampleNode));
		show(sampleNodes.get(sampleNodes.size() - 1));
		if (!isFound)
			showMessage("Search lipids first.");
	}

	/** The scan alignment rows of a sample, from the peak list of each of its nodes, or their selected search results. */
	private List<Object[]> alignScans(int sampleNo) {
		List<List<Object[]>> sources = new ArrayList<List<Object[]>>();
		for (MSData.Profile node : lipidQuantitationModule.getChildNodes(sampleNo, LipidQuantitationModule.QUANTITATION)) {
			List<Object[]> lipids = getLipids(MSData.getRows("LQ_PEAK_LIST_RESULTS", node.number), 5, 8, -1);
			sources.add(lipids.isEmpty() ? getSelectedLipids(node.number) : lipids);
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object[] lipid : LipidQuantitationModule.align(sources)) {
			float sum = 0;
			int count = 0;
			for (float intensity : (float[]) lipid[4]) {
				sum += intensity;
				count += intensity > 0 ? 1 : 0;
			}
			rows.add(new Object[] { Integer.valueOf(sampleNo), Integer.valueOf(rows.size() + 1), lipid[0], lipid[1],
				lipid[2], lipid[3], Float.valueOf(sum / sources.size()), count + "/" + sources.size(), Boolean.TRUE });
		}
		return rows;
	}

	/**
	 * Aligns the samples of the chosen experiment: each sample's selected scan alignment rows (its
	 * alignment made now when it has none). Rows of LQ_SAMPLE_ALIGNMENT_RESULTS: {experiment no,
	 * S.No, lipid, class, formula, Float m/z, float[] intensity per sample, String[] sample names,
	 * Float[] amount per sample, Boolean selected}.
	 */
	public void performSampleAlignment() {
		DefaultMutableTreeNode experimentNode = getSelected(LipidQuantitationExperimentTreeNode.class);
		if (experimentNode == null) {
			showMessage("Select a lipid quantitation experiment first.");
			return;
		}
		int experimentNo = getNumber(experimentNode);
		List<MSData.Profile> samples = lipidQuantitationModule.getChildNodes(experimentNo, LipidQuantitationModule.SAMPLE);
		List<List<Object[]>> sources = new ArrayList<List<Object[]>>();
		String[] sampleNames = new String[samples.size()];
		for (int s = 0; s < sampleNames.length; s++) {
			sampleNames[s] = samples.get(s).name;
			List<Object[]> sampleRows = MSData.getRows("LQ_SCAN_ALIGNMENT_SEARCH_RESULTS", samples.get(s).number);
			if (sampleRows.isEmpty())
				sampleRows = alignScans(samples.get(s).number);
			sources.add(getLipids(sampleRows, 5, 6, 8));
		}
		MSData.deleteRows("LQ_SAMPLE_ALIGNMENT_RESULTS", experimentNo);
		int sNo = 0;
		for (Object[] lipid : LipidQuantitationModule.align(sources))
			MSData.getTable("LQ_SAMPLE_ALIGNMENT_RESULTS").add(new Object[] { Integer.valueOf(experimentNo),
				Integer.valueOf(++sNo), lipid[0], lipid[1], lipid[2], lipid[3], lipid[4], sampleNames,
				new Float[sampleNames.length], Boolean.TRUE });
		MSData.store();
		show(experimentNode);
		if (sNo == 0)
			showMessage("Search lipids first.");
	}

	// ---- What the panels show

	public void showUniqueOrAllSearchResults(String choice) {
		searchResultsChoice = choice;
		showResults(TopFrame.ACTIVE_FRAME);
	}

	public void showUniqueOrAllSampleSearchResults(String choice) {
		sampleChoice = choice;
		showResults(TopFrame.ACTIVE_FRAME);
	}

	public void showAlignedOrAllExperimentSearchResults(String choice) {
		experimentChoice = choice;
		showResults(TopFrame.ACTIVE_FRAME);
	}

	public void updateSelectedSNoListOfProcessedDataSearchResultPanel() {
		updateSelection(TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel(), "LQ_LIPID_SEARCH_RESULTS", 9);
	}

	public void updateSelectedSNoListOfSampleSearchResultPanel() {
		updateSelection(TopFrame.ACTIVE_FRAME.getLipidQuantitationSampleSearchResultsPanel(),
			"LQ_SCAN_ALIGNMENT_SEARCH_RESULTS", 8);
	}

	public void updateSelectedSNoListOfExperimentSearchResultPanel() {
		updateSelection(TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel(),
			"LQ_SAMPLE_ALIGNMENT_RESULTS", 9);
	}

	/** Saves the ticks of the panel's Select column into element selectedIndex of the rows of the same S.No. */
	private void updateSelection(LipidQuantitationPanel panel, String table, int selectedIndex) {
		int ownerNo = getNumber(TopFrame.ACTIVE_FRAME.getNode());
		for (int i = 0; i < panel.getTable().getRowCount(); i++) {
			for (Object[] row : MSData.getRows(table, ownerNo)) {
				if (row[1].equals(panel.getTableModel().getValueAt(i, 1)))
					row[selectedIndex] = panel.getTableModel().getValueAt(i, 0);
			}
		}
		panel.setToUpdateSNoSelection(false);
		MSData.store();
		showResults(TopFrame.ACTIVE_FRAME);
	}

	/**
	 * Ticks in the search results the SM rows of odd and the PC rows of even nominal m/z (their
	 * nitrogen counts make them so), and unticks the other SM and PC rows; unchecked, every SM and
	 * PC row is ticked again. The ticks are saved with Update Selection.
	 */
	public void selectOddSMAndEvenPCMByZRows(boolean isSelected) {
		LipidQuantitationPanel panel = TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel();
		for (int i = 0; i < panel.getTable().getRowCount(); i++) {
			Object lipidClass = panel.getTableModel().getValueAt(i, 3);
			boolean isOdd = ((int) Math.floor(((Float) panel.getTableModel().getValueAt(i, 6)).floatValue())) % 2 == 1;
			if ("SM".equals(lipidClass) || "PC".equals(lipidClass)) {
				panel.getTableModel().setValueAt(Boolean.valueOf(!isSelected || isOdd == "SM".equals(lipidClass)), i, 0);
				panel.setToUpdateSNoSelection(true);
			}
		}
	}

	/** Each lipid once, at its most intense row (intensity at 8). */
	private static List<Object[]> getUniqueRows(List<Object[]> rows) {
		Map<Object, Object[]> unique = new LinkedHashMap<Object, Object[]>();
		for (Object[] row : rows) {
			Object[] kept = unique.get(row[2]);
			if (kept == null || ((Float) row[8]).floatValue() > ((Float) kept[8]).floatValue())
				unique.put(row[2], row);
		}
		return new ArrayList<Object[]>(unique.values());
	}

	/** The selected search results of a quantitation node, each lipid once, as getLipids gives them. */
	private static List<Object[]> getSelectedLipids(int nodeNo) {
		return getLipids(getUniqueRows(MSData.getRows("LQ_LIPID_SEARCH_RESULTS", nodeNo)), 6, 8, 9);
	}

	/**
	 * The rows (lipid, class, formula at 2-4) whose element selectedIndex is true, or all rows for
	 * -1, as {lipid, class, formula, Float m/z, Float intensity}.
	 */
	private static List<Object[]> getLipids(List<Object[]> rows, int mzIndex, int intensityIndex, int selectedIndex) {
		List<Object[]> lipids = new ArrayList<Object[]>();
		for (Object[] row : rows) {
			if (selectedIndex < 0 || Boolean.TRUE.equals(row[selectedIndex]))
				lipids.add(new Object[] { row[2], row[3], row[4], row[mzIndex], row[intensityIndex] });
		}
		return lipids;
	}

	/** Opens the node's frame (or brings it up) and shows its results there. */
	private void show(DefaultMutableTreeNode node) {
		ProjectTreePanel treePanel = topFrame.getProjectGUIPanel().getProjectTreePanel();
		treePanel.getProjectTree().setSelectionPath(new TreePath(node.getPath()));
		topFrame.getProjectGUIPanel().addToSequenceWin(node);
		showResults(TopFrame.ACTIVE_FRAME);
	}

	/** Puts the result panels of a quantitation node's frame, from its tables; other frames are left alone. */
	public void showResults(SeqInternalFrame frame) {
		if (frame == null)
			return;
		DefaultMutableTreeNode node = frame.getNode();
		int nodeNo = getNumber(node);
		if (node instanceof LipidQuantitationTreeNode) {
			showSearchResults(frame, nodeNo);
		} else if (node instanceof LipidQuantitationSampleTreeNode) {
			showSampleResults(frame, nodeNo);
		} else if (node instanceof LipidQuantitationExperimentTreeNode) {
			showExperimentResults(frame, nodeNo);
		} else if (node instanceof ProcessedDataProfileTreeNode && MSData.getProfile(nodeNo) != null) {
			LipidQuantitationPanel panel = new LipidQuantitationPanel(new Object[] { "m/z", "Intensity" });
			for (float[] peak : MSData.getProfile(nodeNo).peaks)
				panel.getTableModel().addRow(new Object[] { Float.valueOf(peak[0]), Float.valueOf(peak[1]) });
			frame.setLipidQuantitationPanel(-1, "Peaks", panel);
		}
	}

	private void showSearchResults(SeqInternalFrame frame, int nodeNo) {
		List<Object[]> rows = MSData.getRows("LQ_LIPID_SEARCH_RESULTS", nodeNo);
		if (rows.isEmpty())
			return;
		LipidQuantitationPanel panel = new LipidQuantitationPanel(new Object[] { LipidQuantitationPanel.SELECT_COLUMN,
			"S.No", "Lipid", "Class", "Formula", "Ion", "m/z", "Error", "Intensity", "IS amount" });
		panel.addChoices(new String[] { UNIQUE, ALL }, searchResultsChoice, topFrame.getShowUniqueOrAllSearchResultsAction());
		panel.addControl(new JCheckBox(topFrame.getSelectOddSMAndEvenPCMByZAction()));
		panel.addLine();
		addUpdateSelectionButton(panel, topFrame.getUpdateSelectedSNosOfProcessedDataNodeSearchResultAction());
		panel.addControl(new JButton(topFrame.getMarkUnmarkEditInternalStandardAction()));
		panel.addControl(new JButton(topFrame.getLipidQuantitationGeneratePeakListAction()));
		panel.addControl(new JButton(topFrame.getExportLipidQuantitationResultsAction()));
		for (Object[] row : UNIQUE.equals(searchResultsChoice) ? getUniqueRows(rows) : rows)
			panel.getTableModel().addRow(new Object[] { row[9], row[1], row[2], row[3], row[4], row[5], row[6], row[7],
				row[8], getStandardAmount(nodeNo, row) });
		frame.setLipidQuantitationPanel(0, MenuBundle.getValue("SEARCH_RESULT"), panel);
		topFrame.enableLipidQuantitationSearchResultsBtnActions();
		topFrame.enableIsotopicCorrectionAction();
		List<Object[]> peakList = MSData.getRows("LQ_PEAK_LIST_RESULTS", nodeNo);
		if (!peakList.isEmpty()) {
			LipidQuantitationPanel peakListPanel = new LipidQuantitationPanel(new Object[] { "S.No", "Lipid", "Class",
				"Formula", "m/z", "Intensity", "Isotope part", "Corrected intensity", "Amount" });
			peakListPanel.addControl(new JButton(topFrame.getExportLipidQuantitationPeakListResultsAction()));
			for (Object[] row : peakList)
				peakListPanel.getTableModel().addRow(Arrays.copyOfRange(row, 1, 10));
			frame.setLipidQuantitationPanel(1, MenuBundle.getValue("ISOTOPIC_PEAKLISTS_TAB"), peakListPanel);
		}
	}

	private void showSampleResults(SeqInternalFrame frame, int sampleNo) {
		List<Object[]> rows = MSData.getRows("LQ_SCAN_ALIGNMENT_SEARCH_RESULTS", sampleNo);
		if (rows.isEmpty())
			return;
		LipidQuantitationPanel panel = new LipidQuantitationPanel(new Object[] { LipidQuantitationPanel.SELECT_COLUMN,
			"S.No", "Lipid", "Class", "Formula", "m/z", "Intensity", "Found in", "IS amount", "Amount" });
		panel.addChoices(new String[] { SELECTED, ALL, DISTINCT_FORMULA }, sampleChoice,
			topFrame.getShowSelectedOrAllDistinctFormulaSampleSearchResultAction());
		panel.addLine();
		addUpdateSelectionButton(panel, topFrame.getUpdateSelectedSNoListOfSampleSearchResultAction());
		panel.addControl(new JButton(topFrame.getMarkUnmarkEditSampleSearchResultInternalStandardAction()));
		panel.addControl(new JButton(topFrame.getQuantitationSampleSearchResultsAction()));
		panel.addControl(new JButton(topFrame.getExportLipidQuantitationResultsAction()));
		Map<Object, Object> amounts = new HashMap<Object, Object>();
		for (Object[] row : MSData.getRows("LQ_SCAN_ALIGNMENT_QUANTITATION_RESULTS", sampleNo))
			amounts.put(row[1], row[2]);
		Set<Object> formulas = new HashSet<Object>();
		for (Object[] row : rows) {
			if ((SELECTED.equals(sampleChoice) && !Boolean.TRUE.equals(row[8]))
				|| (DISTINCT_FORMULA.equals(sampleChoice) && !formulas.add(row[4])))
				continue;
			panel.getTableModel().addRow(new Object[] { row[8], row[1], row[2], row[3], row[4], row[5], row[6], row[7],
				getStandardAmount(sampleNo, row), amounts.get(row[2]) });
		}
		frame.setLipidQuantitationPanel(2, MenuBundle.getValue("SEARCH_RESULT"), panel);
		topFrame.enableLipidQuantitationSampleLevelSearchResultsBtnActions();
	}

	private void showExperimentResults(SeqInternalFrame frame, int experimentNo) {
		List<Object[]> rows = MSData.getRows("LQ_SAMPLE_ALIGNMENT_RESULTS", experimentNo);
		if (rows.isEmpty())
			return;
		String[] sampleNames = (String[]) rows.get(0)[7];
		List<Object> columns = new ArrayList<Object>(Arrays.asList(LipidQuantitationPanel.SELECT_COLUMN, "S.No",
			"Lipid", "Class", "Formula", "m/z", "IS amount"));
		for (String sampleName : sampleNames) {
			columns.add(sampleName + " intensity");
			columns.add(sampleName + " amount");
		}
		LipidQuantitationPanel panel = new LipidQuantitationPanel(columns.toArray());
		panel.addChoices(new String[] { ALIGNED, ALL }, experimentChoice, topFrame.getShowAlignedOrAllExperimentSearchResultAction());
		panel.addLine();
		panel.addControl(new JButton(topFrame.getUpdateSelectedSNosOfExperimentNodeSearchResultAction()));
		panel.addControl(new JButton(topFrame.getMarkUnmarkEditExperimentSearchResultInternalStandardAction()));
		panel.addControl(new JButton(topFrame.getQuantitationExperimentSearchResultsAction()));
		panel.addLine();
		panel.addControl(new JButton(topFrame.getGenerateConcXCompositionMatrixReportAction()));
		panel.addControl(new JButton(topFrame.getExportLipidQuantitationResultsAction()));
		for (Object[] row : rows) {
			float[] intensities = (float[]) row[6];
			boolean isAligned = true;
			List<Object> cells = new ArrayList<Object>(Arrays.asList(row[9], row[1], row[2], row[3], row[4], row[5],
				getStandardAmount(experimentNo, row)));
			for (int s = 0; s < intensities.length; s++) {
				isAligned &= intensities[s] > 0;
				cells.add(Float.valueOf(intensities[s]));
				cells.add(((Float[]) row[8])[s]);
			}
			if (isAligned || !ALIGNED.equals(experimentChoice))
				panel.getTableModel().addRow(cells.toArray());
		}
		frame.setLipidQuantitationPanel(3, MenuBundle.getValue("SEARCH_RESULT"), panel);
	}

	/** The known amount when the row's lipid (at 2) is its class's (at 3) internal standard at the node, else null. */
	private Float getStandardAmount(int ownerNo, Object[] row) {
		Object[] standard = lipidQuantitationModule.getInternalStandard(ownerNo, (String) row[3]);
		return standard != null && standard[1].equals(row[2]) ? (Float) standard[3] : null;
	}

	/** A button for one of the Update Selection actions that have no name. */
	private static void addUpdateSelectionButton(LipidQuantitationPanel panel, Action action) {
		JButton button = new JButton(MenuBundle.getValue("UPDATE_SELECTION_BTN"));
		button.addActionListener(action);
		panel.addControl(button);
	}

	// ---- Exports and report

	public void exportLipidQuantitationSearchResults(boolean isPeakListResults) {
		exportTable(isPeakListResults ? TopFrame.ACTIVE_FRAME.getLipidQuantitationPeakListPanel()
			: TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel());
	}

	public void exportLipidQuantitationSampleSearchResults() {
		exportTable(TopFrame.ACTIVE_FRAME.getLipidQuantitationSampleSearchResultsPanel());
	}

	public void exportLipidQuantitationExperimentSearchResults() {
		exportTable(TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel());
	}

	/** Writes the panel's table as shown, tab-separated with a header line, to the file the user chooses. */
	public void exportTable(LipidQuantitationPanel panel) {
		if (panel == null || panel.getTable().getRowCount() == 0) {
			showMessage("There are no results to export.");
			return;
		}
		File file = chooseFile("results.txt");
		if (file == null)
			return;
		JTable table = panel.getTable();
		try {
			PrintWriter out = new PrintWriter(file, "UTF-8");
			for (int c = 0; c < table.getColumnCount(); c++)
				out.print((c == 0 ? "" : "\t") + table.getColumnName(c));
			out.println();
			for (int r = 0; r < table.getRowCount(); r++) {
				for (int c = 0; c < table.getColumnCount(); c++) {
					Object value = table.getValueAt(r, c);
					out.print((c == 0 ? "" : "\t") + (value == null ? "" : value));
				}
				out.println();
			}
			out.close();
		} catch (IOException e) {
			showMessage(e.getMessage());
		}
	}

	/**
	 * An HTML report of the chosen experiment's amounts: one row a lipid (composition), one column a
	 * sample (concentration).
	 */
	public void generateConcXCompositionMatrixReport() {
		DefaultMutableTreeNode experimentNode = getSelected(LipidQuantitationExperimentTreeNode.class);
		List<Object[]> rows = experimentNode == null ? new ArrayList<Object[]>()
			: MSData.getRows("LQ_SAMPLE_ALIGNMENT_RESULTS", getNumber(experimentNode));
		if (rows.isEmpty()) {
			showMessage("Align the samples of an experiment and quantitate them first.");
			return;
		}
		File file = chooseFile("matrix.html");
		if (file == null)
			return;
		try {
			PrintWriter out = new PrintWriter(file, "UTF-8");
			out.println("<html><head><title>" + experimentNode + "</title></head><body>");
			out.println("<h2>" + MenuBundle.getValue("COMP_X_CONC_REPORT_LBL").replace("...", "") + ": " + experimentNode
				+ "</h2>");
			out.print("<table border=\"1\"><tr><th>Lipid</th><th>Class</th>");
			for (String sampleName : (String[]) rows.get(0)[7])
				out.print("<th>" + sampleName + "</th>");
			out.println("</tr>");
			for (Object[] row : rows) {
				out.print("<tr><td>" + row[2] + "</td><td>" + row[3] + "</td>");
				for (Float amount : (Float[]) row[8])
					out.print("<td>" + (amount == null ? "" : amount) + "</td>");
				out.println("</tr>");
			}
			out.println("</table></body></html>");
			out.close();
		} catch (IOException e) {
			showMessage(e.getMessage());
		}
	}

	private File chooseFile(String name) {
		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
		chooser.setSelectedFile(new File(System.getProperty("user.dir"), name));
		return chooser.showSaveDialog(topFrame) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	// ---- Search parameter templates and target masses

	/**
	 * Saves a lipid search parameters template: HRMS ones match within ppm, PIS/NLS ones within Da;
	 * both may name the lipid classes searched (all when empty). A PIS/NLS template offers the
	 * classes of the saved headgroup target masses.
	 */
	public void addLipidQuantitationLipidSearchParametersTemplate(boolean isHrmsTemplate) {
		String classes = "";
		for (String[] headgroup : readTargetMasses("HG_TARGET_MASSES_FILE", "Headgroup", "class")) {
			if (!isHrmsTemplate && !Arrays.asList(classes.split(", ")).contains(headgroup[0]))
				classes += (classes.length() == 0 ? "" : ", ") + headgroup[0];
		}
		JTextField nameField = new JTextField();
		JTextField toleranceField = new JTextField(isHrmsTemplate ? "10" : "0.5");
		JTextField classesField = new JTextField(classes);
		String title = MenuBundle.getValue(isHrmsTemplate ? "HRMS_DATABASE_SEARCH_PARAM_TEMPLATE_MENU"
			: "PIS_NLS_BASED_SEARCH_PARAM_TEMPLATE_MENU");
		if (JOptionPane.showConfirmDialog(topFrame, new Object[] { "Template name", nameField,
			"Tolerance (" + MenuBundle.getValue(isHrmsTemplate ? "PPM" : "DA") + ")", toleranceField,
			"Lipid classes (empty: all)", classesField }, title, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
			return;
		Properties template = new Properties();
		try {
			template.setProperty("tolerance", String.valueOf(Float.parseFloat(toleranceField.getText().trim())));
		} catch (NumberFormatException e) {
			showMessage("Enter the tolerance as a number.");
			return;
		}
		if (nameField.getText().trim().length() == 0) {
			showMessage("Name the template.");
			return;
		}
		template.setProperty("name", (isHrmsTemplate ? "HRMS: " : "PIS/NLS: ") + nameField.getText().trim());
		template.setProperty("ppm", String.valueOf(isHrmsTemplate));
		template.setProperty("classes", classesField.getText().trim());
		File file = new File(LipidManager.getTemplateFolder("LIPID_QUANTITATION_FOLDER"), (isHrmsTemplate ? "hrms_" : "pisnls_") + nameField.getText().trim() + ".properties");
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			template.store(out, title);
			out.close();
		} catch (IOException e) {
			showMessage(e.getMessage());
		}
	}

	/** The search parameters template the user picks; null when there is none or none is picked. */
	private Properties chooseTemplate() {
		Map<String, Properties> templates = new LinkedHashMap<String, Properties>();
		File[] files = LipidManager.getTemplateFolder("LIPID_QUANTITATION_FOLDER").listFiles();
		if (files != null)
			Arrays.sort(files);
		for (int i = 0; files != null && i < files.length; i++) {
			Properties template = new Properties();
			try {
				InputStream in = new FileInputStream(files[i]);
				template.load(in);
				in.close();
				templates.put(template.getProperty("name"), template);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (templates.isEmpty()) {
			showMessage("Add a PIS/NLS or HRMS search parameters template first.");
			return null;
		}
		Object[] names = templates.keySet().toArray();
		Object name = JOptionPane.showInputDialog(topFrame, "Search parameters template",
			MenuBundle.getValue("SEARCH_LIPIDS_SUBMENU"), JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
		return name == null ? null : templates.get(name);
	}

	public void fetchParseAndSaveFAInfoFile() {
		fetchTargetMasses("FA_TARGET_MASSES_FILE", "FattyAcyl", "fatty acyl");
	}

	public void fetchParseAndSaveHGInfoFile() {
		fetchTargetMasses("HG_TARGET_MASSES_FILE", "Headgroup", "headgroup");
	}

	/** Fetches a target masses file from the lipid server, reads its masses and saves it in the data folder. */
	private void fetchTargetMasses(String fileKey, String element, String kind) {
		String text;
		try {
			InputStream in = new URL(topFrame.getServerInfoObj().getSLServerURL() + FileBundle.getValue(fileKey)).openStream();
			text = new String(in.readAllBytes(), "UTF-8");
			in.close();
		} catch (IOException e) {
			showMessage(MSGBundle.getValue("NO_CONNECTION"));
			return;
		}
		int count = parseTargetMasses(text, element, "mass").size();
		if (count == 0) {
			showMessage("The server sent no " + kind + " target masses.");
			return;
		}
		try {
			File file = Utility.getDataFile(fileKey);
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			out.write(text.getBytes("UTF-8"));
			out.close();
			showMessage(count + " " + kind + " target masses are saved.");
		} catch (IOException e) {
			showMessage(e.getMessage());
		}
	}

	/** The saved target masses of a kind, as {attribute value, mass}; none when the file is not saved. */
	private static List<String[]> readTargetMasses(String fileKey, String element, String attribute) {
		try {
			return parseTargetMasses(new String(Files.readAllBytes(Utility.getDataFile(fileKey).toPath()), "UTF-8"),
				element, attribute);
		} catch (IOException e) {
			return new ArrayList<String[]>();
		}
	}

	/** The elements of the given name that hold a mass, as {attribute value, mass}. */
	private static List<String[]> parseTargetMasses(String text, String element, String attribute) {
		List<String[]> masses = new ArrayList<String[]>();
		Matcher matcher = Pattern.compile("<" + element + "\\s[^>]*").matcher(text);
		while (matcher.find()) {
			Matcher value = Pattern.compile(attribute + "=\"([^\"]*)\"").matcher(matcher.group());
			Matcher mass = Pattern.compile("mass=\"([0-9.]+)\"").matcher(matcher.group());
			if (value.find() && mass.find())
				masses.add(new String[] { value.group(1), mass.group(1) });
		}
		return masses;
	}

	// ---- Helpers

	/** The chosen tree node, or its nearest parent, of the given kind; null when neither is. */
	private DefaultMutableTreeNode getSelected(Class kind) {
		DefaultMutableTreeNode node = topFrame.getProjectGUIPanel().getProjectTreePanel().getSelectedNode();
		while (node != null && !kind.isInstance(node))
			node = (DefaultMutableTreeNode) node.getParent();
		return node;
	}

	/** The profile number of a quantitation node of any kind; 0 for another node. */
	public static int getNumber(Object node) {
		if (node instanceof LipidQuantitationExperimentTreeNode)
			return ((LipidQuantitationExperimentTreeNode) node).getLipidQuantitationNodeNumber();
		if (node instanceof LipidQuantitationSampleTreeNode)
			return ((LipidQuantitationSampleTreeNode) node).getLipidQuantitationNodeNumber();
		if (node instanceof LipidQuantitationTreeNode)
			return ((LipidQuantitationTreeNode) node).getLipidQuantitationNodeNumber();
		if (node instanceof ProcessedDataProfileTreeNode)
			return ((ProcessedDataProfileTreeNode) node).getProfileNumber();
		return 0;
	}

	private void showMessage(String message) {
		JOptionPane.showMessageDialog(topFrame, message, PApplication.APP_TITLE,
			JOptionPane.INFORMATION_MESSAGE);
	}
}
