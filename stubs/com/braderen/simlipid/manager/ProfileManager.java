// Stand-in for the MS engine's profile manager, which cannot be had. It loads peak-list files into
// profiles of the shared model (MSData) and the project tree, and deletes, sorts and averages them.
// The vendor formats go through a converter stand-in (below); Bruker FID/BAF need CompassXtract.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.HelpFileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.product.utility.PCustomFileFilter;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.data.ProjectTreeModel;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.toolkit300.utility.PFileChooser;

import java.awt.Dimension;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

public class ProfileManager {
	/** Rows {averaged profile no, source profile no, scan time, MS level, precursor m/z}. */
	public static final String	AVERAGE_DETAILS_TABLE	= "AVERAGE_PROFILE_DETAILS";
	/** One row {0, limit}: the most scans averaged at once. */
	public static final String	AVERAGING_LIMIT_TABLE	= "AVERAGING_LIMIT";
	private static final int	DEFAULT_AVERAGING_LIMIT	= 100;
	/** Peaks of averaged scans closer than this in m/z are one peak. */
	private static final float	MZ_TOLERANCE			= 0.01f;
	/** The profile types TopFrame's sort code expects for the vendor kinds' open actions 18 to 26. */
	private static final int[]	VENDOR_PROFILE_TYPES	= {12, 13, 15, 18, 21, 21, 22, 23, 26};

	private TopFrame		topFrame;
	private MSProfileModule	profileModule;
	private String			lastPath				= System.getProperty("user.dir");

	// The meaning of the flag (TopFrame passes false) is not known; it is not used.
	public ProfileManager(TopFrame topFrame, boolean theFlag) {
		this.topFrame = topFrame;
		profileModule = new MSProfileModule();
	}

	public MSProfileModule getProfileModule() {
		return profileModule;
	}

	public int getAllProfilesVctrSize() {
		return profileModule.getTotalProfilesLoaded();
	}

	public int getTotalProfilesLoaded() {
		return profileModule.getTotalProfilesLoaded();
	}

	/**
	 * Loads the files the user picks in the chooser of the open action TopFrame last set, one
	 * profile per file, and selects the last one. Bruker FID and BAF/YEP report that CompassXtract
	 * is not installed when TopFrame found none.
	 */
	public void load() {
		int action = topFrame.getSelectedOpenFileAction();
		if (action == 10 && topFrame.getBrukerFileToLoad() != 3 && !topFrame.isBrukerDaltonicsInstalled()) {
			topFrame.createApplicationNotInstalledMsgDialog(MSGBundle.getValue("CONVERTER_NOT_INSTALLED"), HelpFileBundle
				.getValue(topFrame.getBrukerFileToLoad() == 0 ? "LOAD_BRUKERS_FID_PROFILE_HELP_FILE" : "LOAD_BRUKERS_BAF_PROFILE_HELP_FILE"));
			return;
		}
		PFileChooser chooser = topFrame.createMultipleFileChooser(lastPath);
		if (chooser.showOpenDialog(topFrame) != JFileChooser.APPROVE_OPTION)
			return;
		if (chooser.getFileFilter() instanceof PCustomFileFilter)
			TopFrame.ProfileFileFilter = (PCustomFileFilter) chooser.getFileFilter();
		File[] files = chooser.getSelectedFiles();
		if (files.length == 0 && chooser.getSelectedFile() != null)
			files = new File[] {chooser.getSelectedFile()};
		ProfileTreeNode lastNode = null;
		for (File file : files) {
			lastPath = file.getParent();
			if (getTotalProfilesLoaded() >= TopFrame.MAX_PROFILES_LOAD_COUNT) {
				showMessage(MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED1") + TopFrame.MAX_PROFILES_LOAD_COUNT
					+ MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED2"));
				break;
			}
			int format = getFormat(action, file);
			boolean isVendorKind = action >= 18 && action <= 26 && action != 20;
			try {
				List<float[]> peaks = isVendorKind ? readConverterExport(file) : ProfileFileReader.read(file, format);
				lastNode = isVendorKind
					? addProfile(file.getName(), getVendorFileType(action, file), VENDOR_PROFILE_TYPES[action - 18], peaks)
					: addProfile(file.getName(), getFileType(format, file), getProfileType(format), peaks);
			} catch (IOException e) {
				showMessage(e.getMessage());
			}
		}
		if (lastNode != null) {
			MSData.store();
			showProfile(lastNode);
		}
	}

	/**
	 * The converter stand-in for the vendor kinds: the export the vendor's converter would have
	 * written, the chosen file or, for a folder kind, the first file in the chosen folder, is read
	 * as mzXML when it is XML and as a text peak list otherwise.
	 */
	private static List<float[]> readConverterExport(File file) throws IOException {
		File[] inside = file.listFiles();
		if (inside != null) {
			if (inside.length == 0)
				throw new IOException(MSGBundle.getValue("PEAK_FILE_EMPTY") + file.getName());
			Arrays.sort(inside);
			file = inside[0];
		}
		Reader in = new FileReader(file);
		int first;
		do
			first = in.read();
		while (Character.isWhitespace(first));
		in.close();
		return ProfileFileReader.read(file, first == '<' ? ProfileFileReader.MZXML : ProfileFileReader.TEXT);
	}

	/** The file type of a vendor kind's open action, as TopFrame's sort and search code names it. */
	private String getVendorFileType(int action, File file) {
		switch (action) {
		case 18:
			return MenuBundle.getValue(file.getName().toLowerCase().endsWith(".t2d") ? "T2D_FILES" : "WIFF");
		case 19:
			return MenuBundle.getValue("THERMO_RAW_FILES");
		case 21:
			return MenuBundle.getValue(topFrame.getShimadzuLcdFileType() == 2 ? "LCD_QTOF_FILES" : "LCD_FILES");
		case 22:
			return MenuBundle.getValue("WATERS_QQQ_FILES");
		case 23:
			return MenuBundle.getValue("WATERS_OTHER_FILES");
		case 24:
			return MenuBundle.getValue("WATERS_SONAR_FILES");
		case 25:
			return MenuBundle.getValue("WATERS_HDMSE_FILES");
		default:
			return MenuBundle.getValue("WATERS_MSE_FILES");
		}
	}

	/** The reader for a file: the open action's own kind, or, for "all files", the extension's. */
	private int getFormat(int action, File file) {
		switch (action) {
		case 5:
			return ProfileFileReader.MZXML;
		case 6:
			return ProfileFileReader.MZDATA;
		case 10:
			return ProfileFileReader.MGF;
		case 16:
		case 17:
			return ProfileFileReader.MSE;
		case 20:
			return ProfileFileReader.CEF;
		case 12:
			return ProfileFileReader.TEXT;
		default:
			return ProfileFileReader.getFormat(file);
		}
	}

	private String getFileType(int format, File file) {
		switch (format) {
		case ProfileFileReader.MZXML:
			return MenuBundle.getValue("MZXML");
		case ProfileFileReader.MZDATA:
			return MenuBundle.getValue("MZDATA_FILE_TYPE");
		case ProfileFileReader.MGF:
			return MenuBundle.getValue("BRUKER_FILE_TYPE_MGF");
		case ProfileFileReader.CEF:
			return MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE");
		case ProfileFileReader.MSE:
			return MenuBundle.getValue("MSE_FILE_FILTER_NAME");
		default:
			return file.getName().toLowerCase().endsWith(".xls") ? MenuBundle.getValue("XLS_FILES_EXPORT")
				: MenuBundle.getValue("TXT_FILES");
		}
	}

	/** The profile types TopFrame's sort and delete code expects for each kind. */
	private int getProfileType(int format) {
		switch (format) {
		case ProfileFileReader.MZXML:
		case ProfileFileReader.MZDATA:
			return 2;
		case ProfileFileReader.MSE:
			return 4;
		case ProfileFileReader.MGF:
			return 5;
		case ProfileFileReader.CEF:
			return 15;
		default:
			return 1;
		}
	}

	/** Adds a profile of the given peaks to the model and the tree; the caller stores the model. */
	public ProfileTreeNode addProfile(String name, String fileType, int profileType, List<float[]> peaks) {
		MSData.Profile profile = new MSData.Profile();
		profile.number = MSData.nextProfileNumber();
		profile.name = name;
		profile.parentName = name;
		profile.sheetName = "";
		profile.fileType = fileType;
		profile.profileType = profileType;
		profile.peaks = peaks;
		for (float[] peak : peaks)
			profile.msLevel = Math.max(profile.msLevel, (int) peak[3]);
		MSData.PROFILES.add(profile);
		return getTreePanel().addProfileNode(profile);
	}

	/** Selects a profile's node, which shows its peaks. */
	public void showProfile(ProfileTreeNode node) {
		TopFrame.ProfileType = node.getProfileType();
		getTreePanel().selectNode(node);
	}

	private ProjectTreePanel getTreePanel() {
		return topFrame.getProjectGUIPanel().getProjectTreePanel();
	}

	private void showMessage(Object message) {
		JOptionPane.showMessageDialog(topFrame, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Removes a node from the tree and closes its frames: for a profile, its profile; for a file
	 * type group, all its profiles. A group left empty goes too. Returns 0 once deleted.
	 */
	public int delete(DefaultMutableTreeNode node) {
		// The project node and the four root nodes stay.
		if (node.getParent() == null || node.getParent().getParent() == null)
			return 1;
		List<Integer> profileNoList = new ArrayList<Integer>();
		collectProfileNumbers(node, profileNoList);
		for (Iterator<MSData.Profile> it = MSData.PROFILES.iterator(); it.hasNext();) {
			if (profileNoList.contains(Integer.valueOf(it.next().number)))
				it.remove();
		}
		MSData.deleteRows(AVERAGE_DETAILS_TABLE, profileNoList);
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
		removeNode(node);
		if (parent.getParent() == getTreePanel().getMSDataSearchRootNode() && parent.getChildCount() == 0)
			removeNode(parent);
		MSData.store();
		return 0;
	}

	private void collectProfileNumbers(DefaultMutableTreeNode node, List<Integer> profileNoList) {
		if (node instanceof ProfileTreeNode)
			profileNoList.add(Integer.valueOf(((ProfileTreeNode) node).getProfileNumber()));
		else if (node.getParent() != getTreePanel().getMSDataSearchRootNode())
			return;
		for (int i = 0; i < node.getChildCount(); i++)
			collectProfileNumbers((DefaultMutableTreeNode) node.getChildAt(i), profileNoList);
	}

	private void removeNode(DefaultMutableTreeNode node) {
		topFrame.getProjectGUIPanel().closeFrames(node);
		if (node.getParent() != null)
			getTreePanel().getProjectTreeModel().removeNodeFromParent(node);
	}

	/**
	 * The group nodes of a kind: text files go with Excel files, the Bruker kinds with BAF, the
	 * Waters raw kinds with QqQ and the Shimadzu QTOF kind with LCD.
	 */
	private List<DefaultMutableTreeNode> getGroupNodes(String fileType) {
		List<String> fileTypes = new ArrayList<String>();
		fileTypes.add(fileType);
		if (fileType.equals(MenuBundle.getValue("XLS_FILES_EXPORT")))
			fileTypes.add(MenuBundle.getValue("TXT_FILES"));
		if (fileType.equals(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF"))) {
			fileTypes.add(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP"));
			fileTypes.add(MenuBundle.getValue("BRUKER_FILE_TYPE_FID"));
			fileTypes.add(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"));
		}
		if (fileType.equals(MenuBundle.getValue("WATERS_QQQ_FILES")))
			fileTypes.addAll(Arrays.asList(MenuBundle.getValue("WATERS_OTHER_FILES"), MenuBundle.getValue("WATERS_SONAR_FILES"),
				MenuBundle.getValue("WATERS_HDMSE_FILES"), MenuBundle.getValue("WATERS_MSE_FILES")));
		if (fileType.equals(MenuBundle.getValue("LCD_FILES")))
			fileTypes.add(MenuBundle.getValue("LCD_QTOF_FILES"));
		List<DefaultMutableTreeNode> groups = new ArrayList<DefaultMutableTreeNode>();
		for (String type : fileTypes) {
			DefaultMutableTreeNode group = getTreePanel().getProfileGroupNode(type);
			if (group != null)
				groups.add(group);
		}
		return groups;
	}

	/**
	 * Lists the profiles of a kind, all chosen; the user keeps those not to delete out of the
	 * choice, and the chosen ones are deleted.
	 */
	public void deleteProfiles(String fileType) {
		List<ProfileTreeNode> nodes = new ArrayList<ProfileTreeNode>();
		for (DefaultMutableTreeNode group : getGroupNodes(fileType)) {
			for (int i = 0; i < group.getChildCount(); i++)
				nodes.add((ProfileTreeNode) group.getChildAt(i));
		}
		if (nodes.isEmpty())
			return;
		JList list = new JList(nodes.toArray());
		list.setSelectionInterval(0, nodes.size() - 1);
		JScrollPane pane = new JScrollPane(list);
		pane.setPreferredSize(new Dimension(320, 200));
		if (JOptionPane.showConfirmDialog(topFrame, new Object[] {MSGBundle.getValue("SELECT_PROFILES_TO_DELETE"), pane},
			MenuBundle.getValue("DELETE_PROFILES"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
			return;
		int[] chosen = list.getSelectedIndices();
		for (int i = 0; i < chosen.length; i++)
			delete(nodes.get(chosen[i]));
		DefaultMutableTreeNode root = getTreePanel().getMSDataSearchRootNode();
		if (root.getFirstLeaf() instanceof ProfileTreeNode)
			showProfile((ProfileTreeNode) root.getFirstLeaf());
		else
			topFrame.getProjectGUIPanel().closeSelectedFrame();
		topFrame.setEnableDisableSortFileActions(-1);
	}

	/**
	 * Sorts the profiles of a kind by name in each of its groups: ascending, or descending when
	 * they are ascending already. The model keeps the new order.
	 */
	public void sortProfiles(String fileType) {
		DefaultMutableTreeNode selected = getTreePanel().getSelectedNode();
		ProjectTreeModel model = getTreePanel().getProjectTreeModel();
		Comparator<ProfileTreeNode> byName = new Comparator<ProfileTreeNode>() {
			public int compare(ProfileTreeNode a, ProfileTreeNode b) {
				return a.toString().compareToIgnoreCase(b.toString());
			}
		};
		for (DefaultMutableTreeNode group : getGroupNodes(fileType)) {
			List<ProfileTreeNode> nodes = new ArrayList<ProfileTreeNode>();
			for (int i = 0; i < group.getChildCount(); i++)
				nodes.add((ProfileTreeNode) group.getChildAt(i));
			List<ProfileTreeNode> sorted = new ArrayList<ProfileTreeNode>(nodes);
			Collections.sort(sorted, byName);
			if (sorted.equals(nodes))
				Collections.sort(sorted, Collections.reverseOrder(byName));
			// The sorted profiles take the places the group's profiles held, so the group keeps its place.
			List<Integer> places = new ArrayList<Integer>();
			List<MSData.Profile> profiles = new ArrayList<MSData.Profile>();
			for (int i = 0; i < nodes.size(); i++) {
				places.add(Integer.valueOf(MSData.PROFILES.indexOf(MSData.getProfile(nodes.get(i).getProfileNumber()))));
				profiles.add(MSData.getProfile(sorted.get(i).getProfileNumber()));
			}
			Collections.sort(places);
			group.removeAllChildren();
			for (int i = 0; i < sorted.size(); i++) {
				group.add(sorted.get(i));
				MSData.PROFILES.set(places.get(i).intValue(), profiles.get(i));
			}
			model.nodeStructureChanged(group);
		}
		if (selected != null && selected.getRoot() == model.getRoot())
			getTreePanel().selectNode(selected);
		MSData.store();
	}

	/** Asks for the most scans averaged at once and keeps it with the project. */
	public void showSpecifyAveragingLimitDlg() {
		Object answer = JOptionPane.showInputDialog(topFrame, MSGBundle.getValue("AVERAGING_LIMIT"),
			MenuBundle.getValue("SPECIFY_AVERAGE_SCANS_LIMIT_MENU"), JOptionPane.QUESTION_MESSAGE, null, null,
			String.valueOf(getAveragingLimit()));
		if (answer == null)
			return;
		int limit;
		try {
			limit = Integer.parseInt(answer.toString().trim());
		} catch (NumberFormatException e) {
			limit = 0;
		}
		if (limit < 1) {
			showMessage(MSGBundle.getValue("AVERAGING_LIMIT") + " " + answer);
			return;
		}
		MSData.getTable(AVERAGING_LIMIT_TABLE).clear();
		MSData.getTable(AVERAGING_LIMIT_TABLE).add(new Object[] {Integer.valueOf(0), Integer.valueOf(limit)});
		MSData.store();
	}

	public int getAveragingLimit() {
		List<Object[]> rows = MSData.getTable(AVERAGING_LIMIT_TABLE);
		return rows.isEmpty() ? DEFAULT_AVERAGING_LIMIT : ((Integer) rows.get(0)[1]).intValue();
	}

	/** The scans of a profile, each {time, MS level, precursor m/z}, in file order. */
	private static List<float[]> getScans(MSData.Profile profile) {
		List<float[]> scans = new ArrayList<float[]>();
		for (float[] peak : profile.peaks) {
			float[] scan = new float[] {peak[2], peak[3], peak[4]};
			boolean known = false;
			for (float[] other : scans)
				known |= Arrays.equals(other, scan);
			if (!known)
				scans.add(scan);
		}
		return scans;
	}

	/**
	 * Lets the user choose scans of the profile (at most the averaging limit; the MS scans up to
	 * the limit are chosen first) and makes an averaged profile of them: peaks within 0.01 in m/z
	 * are one peak, whose m/z is their intensity-weighted mean and whose intensity is their sum
	 * divided by the number of scans.
	 */
	public void averagePeakLists(int profileNo) {
		MSData.Profile profile = MSData.getProfile(profileNo);
		if (profile == null)
			return;
		List<float[]> scans = getScans(profile);
		String[] labels = new String[scans.size()];
		JList list = new JList(labels);
		int limit = getAveragingLimit();
		for (int i = 0; i < scans.size(); i++) {
			float[] scan = scans.get(i);
			labels[i] = "Time " + scan[0] + ", MS level " + (int) scan[1] + (scan[2] > 0 ? ", precursor " + scan[2] : "");
			if (scan[1] == 1 && list.getSelectedIndices().length < limit)
				list.addSelectionInterval(i, i);
		}
		JScrollPane pane = new JScrollPane(list);
		pane.setPreferredSize(new Dimension(320, 200));
		if (JOptionPane.showConfirmDialog(topFrame, new Object[] {MSGBundle.getValue("SELECT_SCANS_TO_AVERAGE"), pane},
			MenuBundle.getValue("AVERAGE_SCANS_MENU"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
			return;
		int[] chosen = list.getSelectedIndices();
		if (chosen.length == 0 || chosen.length > limit) {
			showMessage(MSGBundle.getValue("AVERAGING_LIMIT_EXCEEDED") + limit);
			return;
		}
		List<float[]> chosenScans = new ArrayList<float[]>();
		for (int i = 0; i < chosen.length; i++)
			chosenScans.add(scans.get(chosen[i]));
		List<float[]> scanPeaks = new ArrayList<float[]>();
		float level = 1, precursor = 0, time = 0;
		for (float[] scan : chosenScans) {
			level = Math.max(level, scan[1]);
			precursor = scan[2];
			time += scan[0] / chosenScans.size();
		}
		for (float[] peak : profile.peaks) {
			for (float[] scan : chosenScans) {
				if (peak[2] == scan[0] && peak[3] == scan[1] && peak[4] == scan[2])
					scanPeaks.add(peak);
			}
		}
		Collections.sort(scanPeaks, new Comparator<float[]>() {
			public int compare(float[] a, float[] b) {
				return Float.compare(a[0], b[0]);
			}
		});
		List<float[]> averaged = new ArrayList<float[]>();
		float[] current = null;
		float weightedMz = 0;
		for (float[] peak : scanPeaks) {
			if (current == null || peak[0] - current[0] > MZ_TOLERANCE) {
				current = new float[] {peak[0], 0, time, level, chosenScans.size() == 1 ? precursor : 0};
				weightedMz = 0;
				averaged.add(current);
			}
			weightedMz += peak[0] * peak[1];
			current[1] += peak[1] / chosenScans.size();
			if (current[1] > 0)
				current[0] = weightedMz / (current[1] * chosenScans.size());
		}
		ProfileTreeNode node = addProfile("Average of " + profile.name, MenuBundle.getValue("AVERAGE_FILES"), 14, averaged);
		for (float[] scan : chosenScans)
			MSData.getTable(AVERAGE_DETAILS_TABLE).add(new Object[] {Integer.valueOf(node.getProfileNumber()),
				Integer.valueOf(profileNo), Float.valueOf(scan[0]), Integer.valueOf((int) scan[1]), Float.valueOf(scan[2])});
		MSData.store();
		showProfile(node);
	}

	/** Lists the scans an averaged profile was made of. */
	public void showAverageProfileDetails(int profileNo) {
		List<Object[]> rows = MSData.getRows(AVERAGE_DETAILS_TABLE, profileNo);
		if (rows.isEmpty()) {
			showMessage(MSGBundle.getValue("NOT_AN_AVERAGED_PROFILE"));
			return;
		}
		Object[][] data = new Object[rows.size()][];
		for (int i = 0; i < data.length; i++) {
			Object[] row = rows.get(i);
			MSData.Profile source = MSData.getProfile(((Integer) row[1]).intValue());
			data[i] = new Object[] {source == null ? row[1] : source.name, row[2], row[3], row[4]};
		}
		JTable table = new JTable(data, new Object[] {"Peak list", "Time", "MS level", "Precursor m/z"});
		table.setEnabled(false);
		JScrollPane pane = new JScrollPane(table);
		pane.setPreferredSize(new Dimension(420, 160));
		JOptionPane.showMessageDialog(topFrame, pane, MSData.getProfile(profileNo).name, JOptionPane.INFORMATION_MESSAGE);
	}
}
