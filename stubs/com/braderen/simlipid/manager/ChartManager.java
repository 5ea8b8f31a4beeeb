// Stand-in for the MS engine's chart manager, which cannot be had. It opens windows that draw the
// peaks of the active profile as a stick spectrum with the matched peaks marked and labelled
// (MS, MS/MS, and the quantitation search results), and the lipid classes found by the searches
// with their counts, as bars beside a frequency table.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.ResultsTablePanel;
import com.braderen.simlipid.gui.SearchResultsPanel;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.table.AbstractTableModel;
import org.jfree.data.AnnotationData;

public class ChartManager {
	private TopFrame	topFrame;

	public ChartManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	/** Counts, for each lipid class, the lipids the MS and MS/MS searches of the profiles found, and shows them. */
	public void prepareChartForChartAndFrequencyTable() {
		Map<String, Set<String>> lipidsByClass = new TreeMap<String, Set<String>>();
		Map<String, Set<Integer>> profilesByClass = new TreeMap<String, Set<Integer>>();
		List<Object[]> rows = new ArrayList<Object[]>(MSData.getTable(LipidModule.MS_SEARCH_RESULTS));
		rows.addAll(MSData.getTable(LipidModule.MSMS_SEARCH_RESULTS));
		for (Object[] row : rows) {
			String lipidClass = (String) row[3];
			if (!lipidsByClass.containsKey(lipidClass)) {
				lipidsByClass.put(lipidClass, new HashSet<String>());
				profilesByClass.put(lipidClass, new HashSet<Integer>());
			}
			lipidsByClass.get(lipidClass).add((String) row[2]);
			profilesByClass.get(lipidClass).add((Integer) row[0]);
		}
		if (lipidsByClass.isEmpty()) {
			JOptionPane.showMessageDialog(topFrame, "No search results to chart.", PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		ResultsTablePanel table = new ResultsTablePanel(new Object[] { "Lipid class", "Lipids found", "Profiles" });
		List<AnnotationData> bars = new ArrayList<AnnotationData>();
		for (String lipidClass : lipidsByClass.keySet()) {
			int count = lipidsByClass.get(lipidClass).size();
			table.getTableModel().addRow(new Object[] { lipidClass, Integer.valueOf(count),
				Integer.valueOf(profilesByClass.get(lipidClass).size()) });
			bars.add(annotation(bars.size() + 1, count, lipidClass + " (" + count + ")", Color.BLUE));
		}
		ChartPanel chart = new ChartPanel(bars, true, "Lipid class", "Lipids found");
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, chart, table);
		split.setResizeWeight(0.7);
		show("Lipid classes found", split);
	}

	/** Draws the MS peaks of the active frame's profile; the peaks the MS search matched are marked with their lipids. */
	public void createMassSpectrum() {
		MSData.Profile profile = getActiveProfile();
		if (profile == null)
			return;
		List<AnnotationData> sticks = new ArrayList<AnnotationData>();
		List<Object[]> rows = MSData.getRows(LipidModule.MS_SEARCH_RESULTS, profile.number);
		for (float[] peak : profile.peaks) {
			if (peak.length > 3 && peak[3] > 1)
				continue;
			String label = null;
			for (Object[] row : rows) {
				if (((Float) row[1]).floatValue() == peak[0])
					label = (label == null ? "" : label + ", ") + row[2] + " " + row[6];
			}
			sticks.add(annotation(peak[0], peak[1], label, label == null ? Color.GRAY : Color.RED));
		}
		show("Mass spectrum - " + profile.name, new ChartPanel(sticks, false, "m/z", "Intensity"));
	}

	/**
	 * Draws the product ions of the active frame's MS/MS profile, of the precursors of the chosen
	 * result lipid if one is chosen; the fragments the MS/MS search matched are marked.
	 */
	public void createMSMSMassSpectrum() {
		MSData.Profile profile = getActiveProfile();
		if (profile == null)
			return;
		int lipidNo = TopFrame.ACTIVE_FRAME.getSelectedLipidNo();
		List<Object[]> rows = MSData.getRows(LipidModule.MSMS_SEARCH_RESULTS, profile.number);
		Set<Float> precursors = new HashSet<Float>();
		for (Object[] row : rows) {
			if (lipidNo == 0 || ((Integer) row[9]).intValue() == lipidNo)
				precursors.add((Float) row[8]);
		}
		List<AnnotationData> sticks = new ArrayList<AnnotationData>();
		for (float[] peak : profile.peaks) {
			if (peak.length < 5 || peak[3] < 2 || (lipidNo != 0 && !precursors.contains(Float.valueOf(peak[4]))))
				continue;
			String label = null;
			for (Object[] row : rows) {
				if (((Float) row[1]).floatValue() == peak[0] && ((Float) row[8]).floatValue() == peak[4]
					&& (lipidNo == 0 || ((Integer) row[9]).intValue() == lipidNo))
					label = (label == null ? "" : label + ", ") + row[7];
			}
			sticks.add(annotation(peak[0], peak[1], label, label == null ? Color.GRAY : Color.RED));
		}
		show("MS/MS spectrum - " + profile.name, new ChartPanel(sticks, false, "m/z", "Intensity"));
	}

	/** Draws the m/z and intensity of the active quantitation node's search results, each labelled with its lipid. */
	public void createQuantitationMassSpectrum() {
		if (TopFrame.ACTIVE_FRAME == null || TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel() == null)
			return;
		AbstractTableModel model = TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTableModel();
		int mzColumn = model.findColumn("m/z");
		int intensityColumn = model.findColumn("Intensity");
		int lipidColumn = model.findColumn("Lipid");
		List<AnnotationData> sticks = new ArrayList<AnnotationData>();
		for (int r = 0; r < model.getRowCount(); r++)
			sticks.add(annotation(((Number) model.getValueAt(r, mzColumn)).doubleValue(),
				((Number) model.getValueAt(r, intensityColumn)).doubleValue(), String.valueOf(model.getValueAt(r, lipidColumn)),
				Color.RED));
		show("Quantitation spectrum - " + TopFrame.ACTIVE_FRAME.getTitle(), new ChartPanel(sticks, false, "m/z", "Intensity"));
	}

	private MSData.Profile getActiveProfile() {
		if (TopFrame.ACTIVE_FRAME == null)
			return null;
		return MSData.getProfile(SearchResultsPanel.getOwnerNo(TopFrame.ACTIVE_FRAME.getNode()));
	}

	static AnnotationData annotation(double x, double y, String label, Color color) {
		AnnotationData data = new AnnotationData();
		data.setXCoordinate(x);
		data.setYCoordinate(y);
		data.setLabel(label);
		data.setHighliteColor(color);
		return data;
	}

	private void show(String title, JComponent content) {
		show(topFrame, title, content, 900, 500);
	}

	/** Opens a window of that size beside the owner, showing the content. */
	static void show(Component owner, String title, JComponent content, int width, int height) {
		JFrame window = new JFrame(title);
		window.getContentPane().add(content, BorderLayout.CENTER);
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.setSize(width, height);
		window.setLocationRelativeTo(owner);
		window.setVisible(true);
	}

	/**
	 * Draws annotations as vertical sticks (a spectrum) or bars at their x, as high as their y, in
	 * their colour, with their label above.
	 */
	public static class ChartPanel extends JPanel {
		private final List<AnnotationData>	data;
		private final boolean				isBars;
		private final String				xTitle;
		private final String				yTitle;

		public ChartPanel(List<AnnotationData> data, boolean isBars, String xTitle, String yTitle) {
			this.data = data;
			this.isBars = isBars;
			this.xTitle = xTitle;
			this.yTitle = yTitle;
			setBackground(Color.WHITE);
			setPreferredSize(new Dimension(600, 400));
		}

		public List<AnnotationData> getData() {
			return data;
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			int left = 70, right = 130, top = 50, bottom = 50;
			int w = getWidth() - left - right, h = getHeight() - top - bottom;
			double minX = isBars ? 0 : Double.MAX_VALUE, maxX = isBars ? data.size() + 1 : -Double.MAX_VALUE, maxY = 0;
			for (AnnotationData d : data) {
				if (!isBars) {
					minX = Math.min(minX, d.getXCoordinate());
					maxX = Math.max(maxX, d.getXCoordinate());
				}
				maxY = Math.max(maxY, d.getYCoordinate());
			}
			if (!isBars) {
				double margin = Math.max((maxX - minX) * 0.05, 1);
				minX -= margin;
				maxX += margin;
			}
			if (maxY <= 0)
				maxY = 1;
			g.setColor(Color.BLACK);
			g.drawLine(left, top + h, left + w, top + h);
			g.drawLine(left, top, left, top + h);
			g.drawString(xTitle, left + w / 2 - 20, top + h + 40);
			g.drawString(yTitle, 5, top - 10);
			g.drawString(format(maxY), 5, top + 5);
			g.drawString("0", left - 15, top + h);
			if (!isBars) {
				g.drawString(format(minX), left, top + h + 18);
				g.drawString(format(maxX), left + w - 50, top + h + 18);
			}
			for (AnnotationData d : data) {
				int x = left + (int) ((d.getXCoordinate() - minX) / (maxX - minX) * w);
				int y = top + h - (int) (d.getYCoordinate() / maxY * h);
				g.setColor(d.getHighliteColor());
				if (isBars)
					g.fillRect(x - 15, y, 30, top + h - y);
				else
					g.drawLine(x, top + h, x, y);
				if (d.getLabel() != null) {
					g.drawString(d.getLabel(), x - 20, y - 5);
					if (!isBars)
						g.drawString(format(d.getXCoordinate()), x - 20, y - 18);
				}
			}
		}

		private static String format(double value) {
			return value >= 1000 || value == Math.rint(value) ? String.valueOf(Math.round(value))
				: String.format("%.4f", Double.valueOf(value));
		}
	}
}
