// Stand-in for the MS engine's export results manager, which cannot be had. It compares the search
// results of the profiles (MS and MS/MS data, data sets, profiled MS spectra, RT alignment of MS/MS
// spectra) in tables written to a chosen file, writes results as Agilent CEF, and writes the
// high-throughput report over the searched nodes as HTML. It also holds the file helpers the
// search exports share.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.database.HTPModule;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.SearchResultsPanel;
import com.braderen.toolkit300.utility.PFileChooser;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class ExportResultsManager {
	private TopFrame	topFrame;

	public ExportResultsManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	/**
	 * An HTML report of every searched node: kind 1 the profiles with MS or MS/MS results and the
	 * database searches, kind 2 the LC-MS data analysis nodes with results.
	 */
	public void generateHighThroughputSearchResultsReport(int reportKind) {
		StringBuilder html = new StringBuilder("<html><head><title>High-throughput search report</title></head><body>\n"
			+ "<h1>High-throughput search report</h1>\n");
		int count = 0;
		List<Integer> owners = new ArrayList<Integer>();
		if (reportKind == 2) {
			Enumeration<?> nodes = topFrame.getProjectGUIPanel().getProjectTreePanel().getLCMSDataAnalysisSearchRootNode()
				.breadthFirstEnumeration();
			while (nodes.hasMoreElements()) {
				Object node = nodes.nextElement();
				if (node instanceof LCMSDataAnalysisTreeNode)
					owners.add(Integer.valueOf(((LCMSDataAnalysisTreeNode) node).getProfileNumber()));
			}
		} else {
			for (MSData.Profile profile : MSData.PROFILES)
				owners.add(Integer.valueOf(profile.number));
		}
		for (Integer owner : owners) {
			for (String table : new String[] { LipidModule.MS_SEARCH_RESULTS, LipidModule.MSMS_SEARCH_RESULTS }) {
				if (!MSData.getRows(table, owner.intValue()).isEmpty()) {
					GenerateReportManager.appendProfileResults(html, owner.intValue(), table);
					count++;
				}
			}
		}
		if (reportKind != 2) {
			for (Object[] node : MSData.getTable(LipidModule.DATABASE_SEARCH_NODES)) {
				html.append("<h2>Database search: ").append(GenerateReportManager.escape((String) node[1]))
					.append("</h2>\n<table border=\"1\"><tr><th>Mass</th><th>Lipid</th><th>Class</th><th>Formula</th>"
						+ "<th>Mass error</th><th>Ion</th></tr>\n");
				GenerateReportManager.appendRows(html, MSData.getRows(LipidModule.DATABASE_SEARCH_RESULTS,
					((Integer) node[0]).intValue()), 6);
				count++;
			}
		}
		// The fetched high throughput (HTP) search results, one table a process.
		count += HTPModule.appendHTPResults(html, reportKind == 2);
		if (count == 0) {
			JOptionPane.showMessageDialog(topFrame, "No search results to report.", PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		html.append("</body></html>\n");
		save(topFrame, 1003, html.toString());
	}

	/**
	 * Compares the MS and the MS/MS results: one line per lipid found, with the profiles whose MS
	 * search found it (at which m/z) and those whose MS/MS search did (with which fragments).
	 */
	public void exportMSAndMSMSDataResults() {
		Map<String, String[]> lines = new TreeMap<String, String[]>();
		for (int kind = 0; kind < 2; kind++) {
			for (Object[] row : MSData.getTable(kind == 0 ? LipidModule.MS_SEARCH_RESULTS : LipidModule.MSMS_SEARCH_RESULTS)) {
				String[] line = lines.get(row[2]);
				if (line == null) {
					line = new String[] { (String) row[2], (String) row[3], (String) row[4], "", "" };
					lines.put((String) row[2], line);
				}
				String found = profileName(row[0]) + " (" + (kind == 0 ? row[1] + " " + row[6] : row[7]) + ")";
				line[3 + kind] += line[3 + kind].length() == 0 ? found : "; " + found;
			}
		}
		exportLines(new String[] { "Lipid", "Class", "Formula", "Found by MS search", "Found by MS/MS search" }, lines);
	}

	/** One line per lipid, one column per searched profile: the smallest mass error of its matches there. */
	public void exportMSAndMSMSSetsResults() {
		exportMatrix(new String[] { LipidModule.MS_SEARCH_RESULTS, LipidModule.MSMS_SEARCH_RESULTS }, 5);
	}

	/** One line per lipid, one column per MS-searched profile: the highest intensity of the peaks it matched there. */
	public void exportProfiledMSSpectraSetResults() {
		exportMatrix(new String[] { LipidModule.MS_SEARCH_RESULTS }, -1);
	}

	/**
	 * The MS/MS-searched profiles of the same file type as profileNo, aligned by retention time: one
	 * line per lipid, one column per profile with the time of the scan whose precursor matched it,
	 * the lines in order of their earliest time.
	 */
	public void exportRTAlignmentMSMSSetResults(int profileNo) {
		MSData.Profile chosen = MSData.getProfile(profileNo);
		List<MSData.Profile> profiles = new ArrayList<MSData.Profile>();
		for (MSData.Profile profile : MSData.PROFILES) {
			if (chosen != null && String.valueOf(profile.fileType).equals(String.valueOf(chosen.fileType))
				&& !MSData.getRows(LipidModule.MSMS_SEARCH_RESULTS, profile.number).isEmpty())
				profiles.add(profile);
		}
		Map<String, float[]> times = new HashMap<String, float[]>();
		for (int p = 0; p < profiles.size(); p++) {
			for (Object[] row : MSData.getRows(LipidModule.MSMS_SEARCH_RESULTS, profiles.get(p).number)) {
				float[] lipidTimes = times.get(row[2]);
				if (lipidTimes == null) {
					lipidTimes = new float[profiles.size()];
					Arrays.fill(lipidTimes, Float.NaN);
					times.put((String) row[2], lipidTimes);
				}
				for (float[] peak : profiles.get(p).peaks) {
					if (peak.length > 4 && peak[0] == ((Float) row[1]).floatValue() && peak[4] == ((Float) row[8]).floatValue()
						&& !(peak[2] >= lipidTimes[p]))
						lipidTimes[p] = peak[2];
				}
			}
		}
		if (times.isEmpty()) {
			JOptionPane.showMessageDialog(topFrame, "No MS/MS search results of this kind of profile to align.",
				PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		List<String> lipids = new ArrayList<String>(times.keySet());
		Collections.sort(lipids, new Comparator<String>() {
			public int compare(String a, String b) {
				return Float.compare(earliest(times.get(a)), earliest(times.get(b)));
			}
		});
		StringBuilder text = new StringBuilder("Lipid");
		for (MSData.Profile profile : profiles)
			text.append(',').append(csv("RT " + profile.name));
		text.append('\n');
		for (String lipid : lipids) {
			text.append(csv(lipid));
			for (float time : times.get(lipid))
				text.append(',').append(Float.isNaN(time) ? "" : String.valueOf(time));
			text.append('\n');
		}
		save(topFrame, 1006, text.toString());
	}

	private static float earliest(float[] times) {
		float min = Float.MAX_VALUE;
		for (float time : times) {
			if (!Float.isNaN(time))
				min = Math.min(min, time);
		}
		return min;
	}

	/**
	 * Writes the MS search results of the selected profile as an Agilent CEF file: one compound per
	 * match, at the lipid's neutral mass, with its molecule and the matched peak.
	 */
	public void exportResultsInCefFile() {
		int profileNo = SearchResultsPanel.getOwnerNo(topFrame.getProjectGUIPanel().getProjectTreePanel().getSelectedNode());
		List<Object[]> rows = MSData.getRows(LipidModule.MS_SEARCH_RESULTS, profileNo);
		if (rows.isEmpty()) {
			JOptionPane.showMessageDialog(topFrame, "The selected profile has no MS search results.", PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<CEF version=\"1.0.0.0\">\n"
			+ "  <CompoundList>\n");
		for (Object[] row : rows) {
			LipidModule.Lipid lipid = LipidModule.getLipid(((Integer) row[9]).intValue());
			float intensity = 0, time = 0;
			for (float[] peak : MSData.getProfile(profileNo).peaks) {
				if (peak[0] == ((Float) row[1]).floatValue() && (peak.length < 4 || peak[3] <= 1)) {
					intensity = peak[1];
					time = peak.length > 2 ? peak[2] : 0;
				}
			}
			xml.append("    <Compound algo=\"FindByFormula\">\n      <Location m=\"").append(String.format("%.4f", Double.valueOf(lipid.mass)))
				.append("\" rt=\"").append(time).append("\" a=\"").append(intensity).append("\" y=\"").append(intensity)
				.append("\" />\n      <Results>\n        <Molecule name=\"").append(GenerateReportManager.escape(lipid.name))
				.append("\" formula=\"").append(lipid.formula).append("\">\n          <MatchScores>\n"
					+ "            <Match algo=\"fbf\" tty=\"Mass error\" v=\"").append(row[5]).append("\" />\n"
					+ "          </MatchScores>\n        </Molecule>\n      </Results>\n"
					+ "      <Spectrum type=\"MFE\" cpdAlgo=\"FindByFormula\">\n        <MSPeaks>\n          <p x=\"")
				.append(row[1]).append("\" y=\"").append(intensity).append("\" z=\"").append(((String) row[6]).endsWith("-") ? -1 : 1)
				.append("\" s=\"").append(GenerateReportManager.escape(((String) row[6]).replace("[", "").replaceAll("\\][+-]$", "")))
				.append("\" />\n        </MSPeaks>\n      </Spectrum>\n    </Compound>\n");
		}
		xml.append("  </CompoundList>\n</CEF>\n");
		PFileChooser chooser = topFrame.createFileChooser(1007, "");
		chooser.setSelectedFile(new File(topFrame.getOutputFolder() + MSData.getProfile(profileNo).name + ".cef"));
		if (chooser.showSaveDialog(topFrame) == JFileChooser.APPROVE_OPTION)
			write(topFrame, chooser.getSelectedFile(), xml.toString());
	}

	/**
	 * A lipid by profile table over the result tables, written as CSV: each cell is the signed mass
	 * error of smallest size of the lipid's matches in the profile (row element errorIndex), or for
	 * -1 the highest intensity of the peaks it matched.
	 */
	private void exportMatrix(String[] tables, int errorIndex) {
		List<Integer> owners = new ArrayList<Integer>();
		Map<String, Map<Integer, Float>> cells = new TreeMap<String, Map<Integer, Float>>();
		for (String table : tables) {
			for (Object[] row : MSData.getTable(table)) {
				if (!owners.contains(row[0]))
					owners.add((Integer) row[0]);
				if (!cells.containsKey(row[2]))
					cells.put((String) row[2], new HashMap<Integer, Float>());
				float value = errorIndex >= 0 ? ((Float) row[errorIndex]).floatValue() : intensity((Integer) row[0], (Float) row[1]);
				Float old = cells.get(row[2]).get(row[0]);
				if (old == null || (errorIndex >= 0 ? Math.abs(value) < Math.abs(old.floatValue()) : value > old.floatValue()))
					cells.get(row[2]).put((Integer) row[0], Float.valueOf(value));
			}
		}
		String[] header = new String[owners.size() + 1];
		header[0] = "Lipid";
		for (int i = 0; i < owners.size(); i++)
			header[i + 1] = profileName(owners.get(i));
		Map<String, String[]> lines = new TreeMap<String, String[]>();
		for (String lipid : cells.keySet()) {
			String[] line = new String[header.length];
			line[0] = lipid;
			for (int i = 0; i < owners.size(); i++) {
				Float value = cells.get(lipid).get(owners.get(i));
				line[i + 1] = value == null ? "" : value.toString();
			}
			lines.put(lipid, line);
		}
		exportLines(header, lines);
	}

	private static float intensity(Integer profileNo, Float mz) {
		float intensity = 0;
		for (float[] peak : MSData.getProfile(profileNo.intValue()).peaks) {
			if (peak[0] == mz.floatValue())
				intensity = Math.max(intensity, peak[1]);
		}
		return intensity;
	}

	private static String profileName(Object profileNo) {
		MSData.Profile profile = MSData.getProfile(((Integer) profileNo).intValue());
		return profile == null ? "Profile " + profileNo : profile.name;
	}

	private void exportLines(String[] header, Map<String, String[]> lines) {
		if (lines.isEmpty()) {
			JOptionPane.showMessageDialog(topFrame, "No search results to compare.", PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		List<String[]> all = new ArrayList<String[]>(lines.values());
		all.add(0, header);
		StringBuilder text = new StringBuilder();
		for (String[] line : all) {
			for (int i = 0; i < line.length; i++)
				text.append(i > 0 ? "," : "").append(csv(line[i]));
			text.append('\n');
		}
		save(topFrame, 1006, text.toString());
	}

	/** Asks for the file to write through the program's chooser of that type (1003 HTML, 1006 CSV, 1007 any); null when cancelled. */
	static File chooseFile(TopFrame topFrame, int chooserType) {
		PFileChooser chooser = topFrame.createFileChooser(chooserType, "");
		if (chooser.showSaveDialog(topFrame) != JFileChooser.APPROVE_OPTION)
			return null;
		return chooser.getSelectedFile();
	}

	/** Writes the text to the file and says so, or why it could not. */
	static void write(TopFrame topFrame, File file, String text) {
		try {
			Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			out.write(text);
			out.close();
			JOptionPane.showMessageDialog(topFrame, "Written to " + file.getPath(), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(topFrame, e.getMessage(), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Asks for the file through the program's chooser of that type and writes the text to it. */
	static void save(TopFrame topFrame, int chooserType, String text) {
		File file = chooseFile(topFrame, chooserType);
		if (file != null)
			write(topFrame, file, text);
	}

	/** The shown columns of the given rows of a table (all rows for null) as comma-separated text with a header line. */
	static String toCsv(JTable table, int[] rows) {
		StringBuilder text = new StringBuilder();
		for (int c = 0; c < table.getColumnCount(); c++)
			text.append(c > 0 ? "," : "").append(csv(table.getColumnName(c)));
		text.append("\n");
		int count = rows == null ? table.getRowCount() : rows.length;
		for (int i = 0; i < count; i++) {
			int r = rows == null ? i : rows[i];
			for (int c = 0; c < table.getColumnCount(); c++)
				text.append(c > 0 ? "," : "").append(csv(table.getValueAt(r, c)));
			text.append("\n");
		}
		return text.toString();
	}

	static String csv(Object value) {
		String text = value == null ? "" : value.toString();
		return text.indexOf(',') >= 0 || text.indexOf('"') >= 0 ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
	}
}
