// Stand-in for the MS engine's LC-MS data analysis manager, which cannot be had. It runs the LC-MS
// steps on the shared model with LCMSModule's plain computations: peak detection in the loaded
// profiles' scans, alignment of peak lists, filling missing peaks from the raw scans, filtering,
// normalization, chromatogram and overlay windows, the LC-MS search and its report, and the
// parameter templates (one properties file each in the folders TopFrame lists).
package com.braderen.simlipid.manager;

import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.ChromatogramChartParameters;
import com.braderen.simlipid.data.LCMSDataAnalysisParameter;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.database.LCMSModule;
import com.braderen.simlipid.database.LipidQuantitationModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.LCMSChartPanel;
import com.braderen.simlipid.gui.LCMSDataAnalysisCreatePeakListDialog;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.gui.ResultsTablePanel;
import com.braderen.simlipid.gui.LCMSDataAnalysisSearchResultsPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;

public class LCMSDataAnalysisManager {
	private static final String[]	DETECTION_LABELS	= {"m/z tolerance (Da)", "Retention time gap (min)",
		"Minimum height"};
	private static final float[]	DETECTION_DEFAULTS	= {0.01f, 0.5f, 0};
	private static final String[]	ALIGNMENT_LABELS	= {"m/z tolerance (Da)", "Retention time tolerance (min)"};
	private static final float[]	ALIGNMENT_DEFAULTS	= {0.01f, 0.2f};
	private static final String		PEAK_LIST_TAB		= "Peak List";
	private static final String		CHROMATOGRAM_TAB	= "Chromatogram";

	private TopFrame	topFrame;
	private LCMSModule	lcmsModule;

	public LCMSDataAnalysisManager(TopFrame topFrame) {
		this.topFrame = topFrame;
		lcmsModule = new LCMSModule();
	}

	public LCMSModule getLCMSModule() {
		return lcmsModule;
	}

	// Each view knows its kind from the method TopFrame calls next.
	public void setIsShowViewChromatogram(boolean isShowViewChromatogram) {
	}

	/** The peak detection type of a profile's peak list (element 4 of its row), -1 when it has none. */
	public int getPeakDetectionType(int profileNo) {
		Object[] peakList = LCMSModule.getPeakList(profileNo);
		return peakList == null ? -1 : ((Integer) peakList[4]).intValue();
	}

	/**
	 * Peak detection (analysisKind 1, detectionKind 1-4 as the menus number them) on the chosen
	 * loaded profiles, one peak list each; or alignment (analysisKind 2) of the chosen peak lists
	 * into one.
	 */
	public void showLcmsDataAnalysisDlg(int analysisKind, int detectionKind) {
		List<String> names = new ArrayList<String>();
		List<Integer> numbers = new ArrayList<Integer>();
		for (MSData.Profile profile : MSData.PROFILES) {
			Object[] peakList = LCMSModule.getPeakList(profile.number);
			boolean isRaw = !LCMSModule.isLCMSResult(profile) && !LipidQuantitationModule.isLipidQuantitationProfile(profile);
			if (analysisKind == 1 ? isRaw : peakList != null && "ProfileType".equals(peakList[2])) {
				names.add(profile.name);
				numbers.add(Integer.valueOf(profile.number));
			}
		}
		String[] titleKeys = {"PEAK_ALIGNMENT", "PEAK_DETECTION_AND_PICKING", "LC_IMS_SONAR_MS_MENU", "RT_PLUS_DT_MENU",
			"DIA_RT_ONLY_MENU"};
		String title = MenuBundle.getValue(titleKeys[analysisKind == 1 ? detectionKind : 0]);
		if (names.size() < analysisKind) {
			message(analysisKind == 1 ? "Load LC-MS profiles first." : "Alignment needs at least two detected peak lists.");
			return;
		}
		JList sourceList = new JList(names.toArray());
		sourceList.setSelectionInterval(0, names.size() - 1);
		sourceList.setVisibleRowCount(Math.min(names.size(), 8));
		sourceList.setName(analysisKind == 1 ? "Profiles" : "Peak lists");
		float[] values = askValues(title, analysisKind == 1 ? DETECTION_LABELS : ALIGNMENT_LABELS,
			analysisKind == 1 ? DETECTION_DEFAULTS : ALIGNMENT_DEFAULTS, sourceList, getTemplateFolder(analysisKind == 1 ? detectionKind : 0));
		int[] chosen = sourceList.getSelectedIndices();
		if (values == null || chosen.length < analysisKind)
			return;
		if (analysisKind == 1) {
			for (int i = 0; i < chosen.length; i++) {
				MSData.Profile profile = MSData.getProfile(numbers.get(chosen[i]).intValue());
				addDetectedPeakList(profile.name + " peak list", detectionKind, values, new int[] {profile.number},
					LCMSModule.detectPeaks(profile.peaks, values[0], values[1], values[2]));
			}
		} else {
			int[] sources = new int[chosen.length];
			List<List<float[]>> peakLists = new ArrayList<List<float[]>>();
			for (int i = 0; i < chosen.length; i++) {
				sources[i] = numbers.get(chosen[i]).intValue();
				List<float[]> compounds = new ArrayList<float[]>();
				for (Object[] row : MSData.getRows("LCMS_PEAKS", sources[i]))
					compounds.add(new float[] {(Float) row[1], (Float) row[2], (Float) row[3]});
				peakLists.add(compounds);
				// The aligned list keeps each list's sample (raw profile), which outlives the list.
				sources[i] = ((int[]) LCMSModule.getPeakList(sources[i])[6])[0];
			}
			List<Object[]> rows = LCMSModule.align(peakLists, values[0], values[1]);
			addAlignedPeakList("Aligned peak list", values, sources, rows);
		}
		MSData.store();
	}

	public void showFillMissingPeakFromRawDlg(LCMSDataAnalysisTreeNode node) {
		Object[] peakList = LCMSModule.getPeakList(node.getProfileNumber());
		if (peakList == null || !"PeakListType".equals(peakList[2])) {
			message("Missing peaks are filled in an aligned peak list: choose one.");
			return;
		}
		float[] parameters = (float[]) peakList[5];
		float[] values = askValues(MenuBundle.getValue("FILL_PEAK_ALIGNMENT"), ALIGNMENT_LABELS,
			new float[] {parameters[0], parameters[1]}, null, null);
		if (values == null)
			return;
		int[] sources = (int[]) peakList[6];
		int filled = 0;
		for (Object[] row : MSData.getRows("LCMS_ALIGNED", node.getProfileNumber())) {
			float[] heights = (float[]) row[3];
			for (int i = 0; i < sources.length; i++) {
				if (heights[i] != 0)
					continue;
				for (MSData.Profile raw : getRawProfiles(sources[i]))
					heights[i] = Math.max(heights[i], LCMSModule.readIntensity(raw.peaks, (Float) row[1], (Float) row[2], values[0], values[1]));
				if (heights[i] == 0)
					continue;
				((boolean[]) row[4])[i] = true;
				filled++;
			}
		}
		MSData.store();
		showPanels(node);
		message(filled + " missing peaks were read from the raw profiles.");
	}

	public void showLCMSViewChromatogramDlg(int parentProfileNo, int profileNo, boolean isDriftTimeAvailable) {
		List<MSData.Profile> raws = getRawProfiles(profileNo);
		List<String> names = new ArrayList<String>();
		for (MSData.Profile raw : raws)
			names.add(raw.name);
		JComboBox rawBox = new JComboBox(names.toArray());
		float[] values = askIon(MenuBundle.getValue(isDriftTimeAvailable ? "QUADRUPOLE_POSITION_VIEW_XIC_VIEW" : "VIEW_CHROMATOGRAM"),
			profileNo, rawBox);
		if (values == null || raws.isEmpty())
			return;
		MSData.Profile raw = raws.get(rawBox.getSelectedIndex());
		LCMSChartPanel chart = new LCMSChartPanel(xLabel(isDriftTimeAvailable));
		chart.addSeries(raw.name + "  m/z " + values[0], LCMSModule.trace(raw.peaks, values[0], values[1], 1));
		showChart("Chromatogram of m/z " + values[0], chart);
	}

	/** All raw profiles' traces of the ion in one chart; with product ions, their MS/MS traces too. */
	public void showLCMSViewOverlayDlg(int parentProfileNo, int profileNo, boolean isDriftTimeAvailable,
		boolean isProductIonOverlay) {
		String title = MenuBundle.getValue(isProductIonOverlay ? "PRECURSOR_PRODUCT_IONS_VIEW_OVERLAY"
			: isDriftTimeAvailable ? "QUADRUPOLE_POSITION_VIEW_OVERLAY" : "VIEW_OVERLAY");
		float[] values = askIon(title, profileNo, null);
		if (values == null)
			return;
		LCMSChartPanel chart = new LCMSChartPanel(xLabel(isDriftTimeAvailable));
		for (MSData.Profile raw : getRawProfiles(profileNo)) {
			chart.addSeries(raw.name, LCMSModule.trace(raw.peaks, values[0], values[1], 1));
			if (isProductIonOverlay)
				chart.addSeries(raw.name + " product ions", LCMSModule.trace(raw.peaks, values[0], values[1], 2));
		}
		showChart("Overlay of m/z " + values[0], chart);
	}

	/**
	 * A new peak list of the peaks that pass the filter: the minimum height, or (aligned lists) the
	 * minimum share of the lists holding the peak.
	 */
	public void createFilterAlignedLCMSDataAnalysisPeakList(int parentProfileNo, int profileNo, Object parameter,
		Object selectedOption, String parentType, boolean isRemovePeaklistWithNoPeak) {
		LCMSDataAnalysisParameter limits = (LCMSDataAnalysisParameter) parameter;
		boolean byFrequency = ((Integer) selectedOption).intValue() == LCMSDataAnalysisCreatePeakListDialog.BY_FREQUENCY;
		Object[] peakList = LCMSModule.getPeakList(profileNo);
		String name = peakList[3] + " filtered";
		if ("ProfileType".equals(parentType)) {
			List<float[]> compounds = new ArrayList<float[]>();
			for (Object[] row : MSData.getRows("LCMS_PEAKS", profileNo)) {
				if ((Float) row[3] >= limits.getMinimumIntensity())
					compounds.add(new float[] {(Float) row[1], (Float) row[2], (Float) row[3], (Float) row[4]});
			}
			if (compounds.isEmpty() && isRemovePeaklistWithNoPeak) {
				message("No peak passes the filter.");
				return;
			}
			addDetectedPeakList(name, ((Integer) peakList[4]).intValue(), (float[]) peakList[5], (int[]) peakList[6], compounds);
		} else {
			int[] sources = (int[]) peakList[6];
			List<Object[]> rows = new ArrayList<Object[]>();
			for (Object[] row : MSData.getRows("LCMS_ALIGNED", profileNo)) {
				float[] heights = (float[]) row[3];
				int found = 0;
				float max = 0;
				for (float height : heights) {
					found += height > 0 ? 1 : 0;
					max = Math.max(max, height);
				}
				if (byFrequency ? 100f * found / heights.length >= limits.getMinimumFrequency() : max >= limits.getMinimumIntensity())
					rows.add(new Object[] {row[1], row[2], heights.clone(), ((boolean[]) row[4]).clone()});
			}
			// Drops the lists (columns) left without a peak.
			List<Integer> kept = new ArrayList<Integer>();
			for (int i = 0; i < sources.length; i++) {
				boolean hasPeak = !isRemovePeaklistWithNoPeak;
				for (Object[] row : rows)
					hasPeak |= ((float[]) row[2])[i] > 0;
				if (hasPeak)
					kept.add(Integer.valueOf(i));
			}
			int[] keptSources = new int[kept.size()];
			for (int k = 0; k < kept.size(); k++)
				keptSources[k] = sources[kept.get(k).intValue()];
			for (Object[] row : rows) {
				float[] heights = new float[kept.size()];
				boolean[] filled = new boolean[kept.size()];
				for (int k = 0; k < kept.size(); k++) {
					heights[k] = ((float[]) row[2])[kept.get(k).intValue()];
					filled[k] = ((boolean[]) row[3])[kept.get(k).intValue()];
				}
				row[2] = heights;
				row[3] = filled;
			}
			addAlignedPeakList(name, (float[]) peakList[5], keptSources, rows);
		}
		MSData.store();
	}

	/**
	 * Scales each list (column) of an aligned peak list so that its total, or its highest, height
	 * equals the mean over the lists; the result is a new aligned peak list.
	 */
	public void showNormalizationAlgorithmDlg() {
		List<Object[]> aligned = new ArrayList<Object[]>();
		int selected = 0;
		DefaultMutableTreeNode node = topFrame.getProjectGUIPanel().getProjectTreePanel().getSelectedNode();
		for (Object[] peakList : MSData.getTable("PEAK_LISTS")) {
			if ("PeakListType".equals(peakList[2])) {
				if (node instanceof LCMSDataAnalysisTreeNode && peakList[0].equals(Integer.valueOf(((LCMSDataAnalysisTreeNode) node).getProfileNumber())))
					selected = aligned.size();
				aligned.add(peakList);
			}
		}
		if (aligned.isEmpty()) {
			message("Normalization works on an aligned peak list: align peak lists first.");
			return;
		}
		List<String> names = new ArrayList<String>();
		for (Object[] peakList : aligned)
			names.add((String) peakList[3]);
		JComboBox listBox = new JComboBox(names.toArray());
		listBox.setSelectedIndex(selected);
		JComboBox algorithmBox = new JComboBox(new String[] {"Total intensity", "Maximum intensity"});
		JPanel panel = new JPanel(new GridLayout(0, 2, 8, 4));
		panel.add(new JLabel("Aligned peak list"));
		panel.add(listBox);
		panel.add(new JLabel("Scale each list to the mean"));
		panel.add(algorithmBox);
		if (JOptionPane.showConfirmDialog(topFrame, panel, MenuBundle.getValue("NORMALIZATION_ALGORITHM"),
			JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return;
		Object[] peakList = aligned.get(listBox.getSelectedIndex());
		boolean byTotal = algorithmBox.getSelectedIndex() == 0;
		List<Object[]> rows = MSData.getRows("LCMS_ALIGNED", ((Integer) peakList[0]).intValue());
		int lists = ((int[]) peakList[6]).length;
		float[] sizes = new float[lists];
		float mean = 0;
		for (int i = 0; i < lists; i++) {
			for (Object[] row : rows)
				sizes[i] = byTotal ? sizes[i] + ((float[]) row[3])[i] : Math.max(sizes[i], ((float[]) row[3])[i]);
			mean += sizes[i] / lists;
		}
		List<Object[]> normalized = new ArrayList<Object[]>();
		for (Object[] row : rows) {
			float[] heights = ((float[]) row[3]).clone();
			for (int i = 0; i < lists; i++)
				heights[i] = sizes[i] == 0 ? heights[i] : heights[i] * mean / sizes[i];
			normalized.add(new Object[] {row[1], row[2], heights, ((boolean[]) row[4]).clone()});
		}
		addAlignedPeakList(peakList[3] + " normalized (" + algorithmBox.getSelectedItem() + ")", (float[]) peakList[5],
			(int[]) peakList[6], normalized);
		MSData.store();
	}

	/**
	 * Writes the active LC-MS frame's search results, each match with the retention time and
	 * heights of its compound, as an HTML table to the file the user chooses.
	 */
	public void generateLCMSPeakListSearchResultsReport(String parentType) {
		LCMSDataAnalysisSearchResultsPanel panel = TopFrame.ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsPanel();
		File file = panel == null ? null : chooseFile(".html");
		if (file == null)
			return;
		TableModel model = panel.getTableModel();
		try {
			PrintWriter out = new PrintWriter(file, "UTF-8");
			out.println("<html><head><title>LC-MS search results</title></head><body>");
			out.println("<h2>LC-MS search results: " + TopFrame.ACTIVE_FRAME.getNode() + "</h2>");
			out.println("<p>Peak list made from " + ("PeakListType".equals(parentType) ? "aligned peak lists" : "a profile") + "</p>");
			out.print("<table border=\"1\"><tr>");
			// The last column, the MS/MS flag, is not shown.
			for (int c = 0; c < model.getColumnCount() - 1; c++)
				out.print("<th>" + model.getColumnName(c) + "</th>");
			out.println("</tr>");
			for (int r = 0; r < model.getRowCount(); r++) {
				out.print("<tr>");
				for (int c = 0; c < model.getColumnCount() - 1; c++)
					out.print("<td>" + (model.getValueAt(r, c) == null ? "" : model.getValueAt(r, c)) + "</td>");
				out.println("</tr>");
			}
			out.println("</table></body></html>");
			out.close();
		} catch (IOException e) {
			message("The report could not be written: " + e.getMessage());
		}
	}

	/** Writes the active LC-MS frame's peak list, tab-separated, to the file the user chooses. */
	public void exportPeakList() {
		int number = TopFrame.ACTIVE_FRAME.getLCMSDataAnalysisTreeNode().getProfileNumber();
		File file = chooseFile(".txt");
		if (file == null)
			return;
		try {
			PrintWriter out = new PrintWriter(file, "UTF-8");
			Object[] columns = getPeakListColumns(number);
			List<Object[]> rows = getPeakListRows(number);
			for (int c = 0; c < columns.length; c++)
				out.print((c == 0 ? "" : "\t") + columns[c]);
			out.println();
			for (Object[] row : rows) {
				for (int c = 0; c < row.length; c++)
					out.print((c == 0 ? "" : "\t") + row[c]);
				out.println();
			}
			out.close();
		} catch (IOException e) {
			message("The peak list could not be written: " + e.getMessage());
		}
	}

	/** True when a template was added. */
	public boolean addLCMSPeakDetectionPickingTemplate(int detectionKind) {
		return addTemplate(detectionKind);
	}

	public boolean addLCMSPeakAlignmentTemplate() {
		return addTemplate(0);
	}

	/** The number of templates left; kinds 1 to 4 are RT, RT and quadrupole, RT and DT, DIA RT only. */
	public int removeAndEditLCMSPeakDetectionPickingTemplate(int detectionKind) {
		return removeAndEditTemplate(detectionKind);
	}

	public int removeAndEditLCMSPeakAlignmentTemplate() {
		return removeAndEditTemplate(0);
	}

	/**
	 * (Re)makes the peak list and chromatogram tabs of an LC-MS frame, after its properties; the
	 * search result tabs the searches add stay.
	 */
	public void addLCMSPanels(final SeqInternalFrame frame) {
		int number = frame.getLCMSDataAnalysisTreeNode().getProfileNumber();
		JTabbedPane tabs = frame.getTabbedPane();
		for (int i = tabs.getTabCount() - 1; i > 0; i--) {
			if (tabs.getTitleAt(i).equals(PEAK_LIST_TAB) || tabs.getTitleAt(i).equals(CHROMATOGRAM_TAB))
				tabs.removeTabAt(i);
		}
		frame.setPeakListSearchResultsTabbedPane(tabs);
		ResultsTablePanel peakListPanel = new ResultsTablePanel(getPeakListColumns(number));
		for (Object[] row : getPeakListRows(number))
			peakListPanel.getTableModel().addRow(row);
		JPanel buttons = new JPanel(new GridLayout(0, 4));
		Action[] actions = {topFrame.getViewChromatogramAction(), topFrame.getViewDtChromatogramAction(),
			topFrame.getViewOverlayAction(), topFrame.getViewDtOverlayAction(), topFrame.getViewOverlayPrecusorAndProductIonsAction(),
			topFrame.getViewTICAction(), topFrame.getCreateFilterPeakListAction(), topFrame.getExportAlignedPeakListAction(),
			topFrame.getLCMSFillMissingPeakFromRawAction(), topFrame.getNormalizationAlgorithmAction()};
		for (Action action : actions) {
			JButton button = new JButton(action);
			if (action == topFrame.getViewTICAction())
				button.setText("TIC Settings...");
			buttons.add(button);
		}
		peakListPanel.add(buttons, BorderLayout.NORTH);
		if ("PeakListType".equals(LCMSModule.getPeakList(number)[2]))
			peakListPanel.add(new JLabel("* read from the raw profile (Fill Missing Peaks)"), BorderLayout.SOUTH);
		tabs.insertTab(PEAK_LIST_TAB, null, peakListPanel, null, 1);
		LCMSChartPanel ticChart = new LCMSChartPanel("Retention time (min)") {
			protected void paintComponent(Graphics g) {
				ChromatogramChartParameters parameters = frame.getChromatogramChartParameters();
				setXRange(parameters.getRetentionTimeFrom(), parameters.getRetentionTimeTo());
				super.paintComponent(g);
			}
		};
		for (MSData.Profile raw : getRawProfiles(number))
			ticChart.addSeries("TIC of " + raw.name, LCMSModule.trace(raw.peaks, 0, Float.MAX_VALUE, 1));
		tabs.insertTab(CHROMATOGRAM_TAB, null, ticChart, null, 2);
		tabs.setSelectedIndex(1);
	}

	// ---- helpers

	/** Keeps a peak list of compounds {m/z, rt, height, area} found in raw profiles, with its LCMS_PEAKS rows. */
	private void addDetectedPeakList(String name, int detectionType, float[] parameters, int[] sources, List<float[]> compounds) {
		int number = LCMSModule.addPeakList(name, "ProfileType", detectionType, parameters, sources, compounds);
		for (float[] compound : compounds)
			MSData.getTable("LCMS_PEAKS").add(new Object[] {Integer.valueOf(number), Float.valueOf(compound[0]),
				Float.valueOf(compound[1]), Float.valueOf(compound[2]), Float.valueOf(compound[3])});
		addNode(number);
	}

	private void addAlignedPeakList(String name, float[] parameters, int[] sources, List<Object[]> rows) {
		List<float[]> compounds = new ArrayList<float[]>();
		for (Object[] row : rows) {
			float highest = 0;
			for (float height : (float[]) row[2])
				highest = Math.max(highest, height);
			compounds.add(new float[] {(Float) row[0], (Float) row[1], highest});
		}
		int number = LCMSModule.addPeakList(name, "PeakListType", -1, parameters, sources, compounds);
		for (Object[] row : rows)
			MSData.getTable("LCMS_ALIGNED").add(new Object[] {Integer.valueOf(number), row[0], row[1], row[2],
				row.length > 3 ? row[3] : new boolean[sources.length]});
		addNode(number);
	}

	/** Puts the node of a new peak list under the LC-MS root and opens it. */
	private void addNode(int number) {
		ProjectTreePanel treePanel = topFrame.getProjectGUIPanel().getProjectTreePanel();
		DefaultMutableTreeNode root = treePanel.getLCMSDataAnalysisSearchRootNode();
		LCMSDataAnalysisTreeNode node = new LCMSDataAnalysisTreeNode(MSData.getProfile(number));
		treePanel.getProjectTreeModel().insertNodeInto(node, root, root.getChildCount());
		treePanel.selectNode(node);
	}

	// Shows the node's frame again with its tabs made anew.
	private void showPanels(LCMSDataAnalysisTreeNode node) {
		topFrame.getProjectGUIPanel().addToSequenceWin(node);
		if (TopFrame.ACTIVE_FRAME != null && TopFrame.ACTIVE_FRAME.getNode() == node)
			addLCMSPanels(TopFrame.ACTIVE_FRAME);
	}

	/** The raw profiles behind a peak list: its own sources, or those of the lists it aligns. */
	private static List<MSData.Profile> getRawProfiles(int number) {
		List<MSData.Profile> raws = new ArrayList<MSData.Profile>();
		Object[] peakList = LCMSModule.getPeakList(number);
		if (peakList == null) {
			if (MSData.getProfile(number) != null)
				raws.add(MSData.getProfile(number));
			return raws;
		}
		for (int source : (int[]) peakList[6]) {
			for (MSData.Profile raw : getRawProfiles(source)) {
				if (!raws.contains(raw))
					raws.add(raw);
			}
		}
		return raws;
	}

	private static Object[] getPeakListColumns(int number) {
		Object[] peakList = LCMSModule.getPeakList(number);
		if ("ProfileType".equals(peakList[2]))
			return new Object[] {"m/z", "Retention time", "Height", "Area"};
		List<Object> columns = new ArrayList<Object>();
		columns.add("m/z");
		columns.add("Retention time");
		for (int source : (int[]) peakList[6])
			columns.add(MSData.getProfile(source) == null ? "Peak list " + source : MSData.getProfile(source).name);
		return columns.toArray();
	}

	// Rows as shown: {m/z, rt, height, area}, or {m/z, rt, height per list}; a value read from the
	// raw profile is marked with "*".
	private static List<Object[]> getPeakListRows(int number) {
		List<Object[]> rows = new ArrayList<Object[]>();
		if ("ProfileType".equals(LCMSModule.getPeakList(number)[2])) {
			for (Object[] row : MSData.getRows("LCMS_PEAKS", number))
				rows.add(new Object[] {row[1], row[2], row[3], row[4]});
			return rows;
		}
		for (Object[] row : MSData.getRows("LCMS_ALIGNED", number)) {
			float[] heights = (float[]) row[3];
			Object[] shown = new Object[2 + heights.length];
			shown[0] = row[1];
			shown[1] = row[2];
			for (int i = 0; i < heights.length; i++)
				shown[2 + i] = ((boolean[]) row[4])[i] ? heights[i] + "*" : (Object) Float.valueOf(heights[i]);
			rows.add(shown);
		}
		return rows;
	}

	/**
	 * Asks for an ion: its m/z (at first the chosen row of the frame's peak list, else its first
	 * peak) and the m/z tolerance. Returns {m/z, tolerance}, null when cancelled.
	 */
	private float[] askIon(String title, int profileNo, JComboBox rawBox) {
		float mz = 0;
		List<float[]> peaks = MSData.getProfile(profileNo) == null ? new ArrayList<float[]>() : MSData.getProfile(profileNo).peaks;
		JTable table = getPeakListTable();
		if (table != null && table.getSelectedRow() >= 0)
			mz = ((Float) table.getModel().getValueAt(table.getSelectedRow(), 0)).floatValue();
		else if (!peaks.isEmpty())
			mz = peaks.get(0)[0];
		return askValues(title, new String[] {"m/z", "m/z tolerance (Da)"}, new float[] {mz, 0.01f}, rawBox, null);
	}

	private JTable getPeakListTable() {
		SeqInternalFrame frame = TopFrame.ACTIVE_FRAME;
		int index = frame == null ? -1 : frame.getTabbedPane().indexOfTab(PEAK_LIST_TAB);
		return index < 0 ? null : ((ResultsTablePanel) frame.getTabbedPane().getComponentAt(index)).getTable();
	}

	/**
	 * Asks for numbers, one field each, with an optional component above them and, where a
	 * template folder is given, a choice of saved templates that fills the fields. Returns null
	 * when cancelled or a value is not a number.
	 */
	private float[] askValues(String title, String[] labels, float[] defaults, javax.swing.JComponent extra,
		final File templateFolder) {
		final JTextField[] fields = new JTextField[labels.length];
		JPanel panel = new JPanel(new BorderLayout(4, 8));
		JPanel fieldPanel = new JPanel(new GridLayout(0, 2, 8, 4));
		if (templateFolder != null && !Utility.getFileNamesList(templateFolder).isEmpty()) {
			List<Object> names = new ArrayList<Object>();
			names.add("");
			names.addAll(Utility.getFileNamesList(templateFolder));
			final JComboBox templateBox = new JComboBox(names.toArray());
			templateBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (templateBox.getSelectedIndex() > 0)
						fill(fields, readTemplate(new File(templateFolder, (String) templateBox.getSelectedItem())));
				}
			});
			fieldPanel.add(new JLabel("Template"));
			fieldPanel.add(templateBox);
		}
		for (int i = 0; i < labels.length; i++) {
			fields[i] = new JTextField(String.valueOf(defaults[i]), 10);
			fieldPanel.add(new JLabel(labels[i]));
			fieldPanel.add(fields[i]);
		}
		if (extra instanceof JList) {
			JScrollPane listPane = new JScrollPane(extra);
			listPane.setBorder(BorderFactory.createTitledBorder(extra.getName()));
			panel.add(listPane, BorderLayout.NORTH);
		} else if (extra != null)
			panel.add(extra, BorderLayout.NORTH);
		panel.add(fieldPanel, BorderLayout.CENTER);
		if (JOptionPane.showConfirmDialog(topFrame, panel, title, JOptionPane.OK_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return null;
		try {
			float[] values = new float[labels.length];
			for (int i = 0; i < labels.length; i++)
				values[i] = Float.parseFloat(fields[i].getText().trim());
			return values;
		} catch (NumberFormatException e) {
			message("Enter the values as numbers.");
			return null;
		}
	}

	private static void fill(JTextField[] fields, float[] values) {
		for (int i = 0; i < fields.length && i < values.length; i++)
			fields[i].setText(String.valueOf(values[i]));
	}

	/** Detection kinds 1-4 have a folder each under peak detection; 0 is the alignment folder. */
	public static File getTemplateFolder(int kind) {
		File folder = LipidManager.getTemplateFolder("LCMS_SEARCH_FOLDER");
		if (kind == 0)
			return new File(folder, FileBundle.getValue("PEAK_ALIGNMENT"));
		String[] folderKeys = {"LCMS_RT_FOLDER_NAME", "LCMS_RT_QUAD_FOLDER_NAME", "LCMS_RT_AND_DT_FOLDER_NAME",
			"LCMS_DIA_RT_ONLY_FOLDER_NAME"};
		return new File(new File(folder, FileBundle.getValue("PEAK_DETECTION_PICKING")), FileBundle.getValue(folderKeys[kind - 1]));
	}

	private static float[] readTemplate(File file) {
		Properties properties = new Properties();
		try {
			FileInputStream in = new FileInputStream(file);
			properties.load(in);
			in.close();
		} catch (IOException e) {
			return new float[0];
		}
		float[] values = new float[properties.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = Float.parseFloat(properties.getProperty("value" + i, "0"));
		return values;
	}

	private boolean saveTemplate(File file, float[] values) {
		Properties properties = new Properties();
		for (int i = 0; i < values.length; i++)
			properties.setProperty("value" + i, String.valueOf(values[i]));
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			properties.store(out, null);
			out.close();
			return true;
		} catch (IOException e) {
			message("The template could not be saved: " + e.getMessage());
			return false;
		}
	}

	private boolean addTemplate(int kind) {
		JTextField nameField = new JTextField(16);
		JPanel namePanel = new JPanel(new GridLayout(0, 2, 8, 4));
		namePanel.add(new JLabel("Template name"));
		namePanel.add(nameField);
		float[] values = askValues("Add template", kind == 0 ? ALIGNMENT_LABELS : DETECTION_LABELS,
			kind == 0 ? ALIGNMENT_DEFAULTS : DETECTION_DEFAULTS, namePanel, null);
		String name = nameField.getText().trim();
		if (values == null)
			return false;
		File file = new File(getTemplateFolder(kind), name);
		if (name.length() == 0 || file.exists()) {
			message(name.length() == 0 ? "Enter a template name." : "A template of that name exists.");
			return false;
		}
		return saveTemplate(file, values);
	}

	private int removeAndEditTemplate(int kind) {
		File folder = getTemplateFolder(kind);
		List<String> names = Utility.getFileNamesList(folder);
		if (names.isEmpty()) {
			message("There is no template.");
			return 0;
		}
		JComboBox nameBox = new JComboBox(names.toArray());
		String[] options = {"Remove", "Edit", "Cancel"};
		int choice = JOptionPane.showOptionDialog(topFrame, nameBox, "Remove or edit template", JOptionPane.DEFAULT_OPTION,
			JOptionPane.PLAIN_MESSAGE, null, options, options[2]);
		File file = new File(folder, (String) nameBox.getSelectedItem());
		if (choice == 0) {
			file.delete();
		} else if (choice == 1) {
			float[] values = askValues("Edit template " + file.getName(), kind == 0 ? ALIGNMENT_LABELS : DETECTION_LABELS,
				readTemplate(file), null, null);
			if (values != null)
				saveTemplate(file, values);
		}
		return Utility.getFileNamesList(folder).size();
	}

	private File chooseFile(String extension) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(topFrame) != JFileChooser.APPROVE_OPTION)
			return null;
		File file = chooser.getSelectedFile();
		return file.getName().indexOf('.') < 0 ? new File(file.getPath() + extension) : file;
	}

	private static String xLabel(boolean isDriftTimeAvailable) {
		return isDriftTimeAvailable ? "Retention time (min); the data hold no drift times" : "Retention time (min)";
	}

	private void showChart(String title, LCMSChartPanel chart) {
		JDialog window = new JDialog(topFrame, title, false);
		window.getContentPane().add(chart);
		window.pack();
		window.setLocationRelativeTo(topFrame);
		window.setVisible(true);
	}

	private void message(String text) {
		JOptionPane.showMessageDialog(topFrame, text, com.braderen.product.app.PApplication.APP_TITLE,
			JOptionPane.INFORMATION_MESSAGE);
	}
}
