// Stand-in for the MS engine's high-throughput (HTP) search manager, which cannot be had. An HTP
// search sends the chosen peak lists to the lipid server (HTPSearchHandler), which matches them as
// the local search does and names the search by a process id. The project keeps one
// HTP_PROFILE_DETAILS row {profile no, process id, fetched} a peak list, and the fetched matches as
// HTP_MATCHED_MZ_INTENSITY rows {profile no, process id, m/z, lipid, class, formula, error, ion,
// fragment, precursor}.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.HTPModule;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.sl.data.MSGBundleMT;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

public class HTPManager {
	private TopFrame	topFrame;
	private HTPModule	htpModule;

	public HTPManager(TopFrame topFrame, LipidModule lipidModule) {
		this.topFrame = topFrame;
		htpModule = new HTPModule();
	}

	public HTPModule getHTPModule() {
		return htpModule;
	}

	/**
	 * Sends the peak lists chosen in the tree whose files are of the search's kind (1 Agilent CEF,
	 * 2 Waters MSE, 3 other files, 4 LC-MS peak lists, 5 Waters raw, 6 Bruker MGF) to the server.
	 */
	public void performSearch(int fileKind) {
		List<Integer> profileNoList = getSelectedProfileNos(fileKind);
		if (profileNoList.isEmpty()) {
			JOptionPane.showMessageDialog(topFrame, MSGBundleMT.getValue("HTP_NO_PROFILES"), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// The tolerance as the local search asks it, 10 ppm unless the user changes it.
		MsSearchParameters param = new MsSearchParameters();
		if (!topFrame.getLipidManager().askTolerance(PApplication.APP_TITLE, param, null))
			return;
		StringBuilder body = new StringBuilder();
		for (Integer profileNo : profileNoList) {
			for (float[] peak : MSData.getProfile(profileNo).peaks) {
				body.append(profileNo);
				for (int i = 0; i < 5; i++)
					body.append('\t').append(i < peak.length ? peak[i] : (i == 3 ? 1 : 0));
				body.append('\n');
			}
		}
		try {
			int processId = Integer.parseInt(askServer("htpsearch?ppm=" + param.isPpm() + "&tolerance=" + param.getTolerance(),
				body.toString()).trim());
			for (Integer profileNo : profileNoList)
				MSData.getTable("HTP_PROFILE_DETAILS").add(new Object[] { profileNo, processId, Boolean.FALSE });
			MSData.store();
			JOptionPane.showMessageDialog(topFrame, MessageFormat.format(MSGBundleMT.getValue("HTP_SEARCH_SENT"),
				profileNoList.size(), processId), PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
		} catch (IOException e) {
			showNoConnection(e);
		}
	}

	/** Shows whether each HTP process of the project still runs on the server. */
	public void fetchHTPSearchStatus() {
		try {
			Properties status = new Properties();
			status.load(new StringReader(askServer("htpstatus", null)));
			StringBuilder message = new StringBuilder();
			for (Object processId : ((MSProfileModule) topFrame.getProfileManager().getProfileModule()).getUniqueHTPProcessID()) {
				String key = "true".equals(status.getProperty(String.valueOf(processId))) ? "HTP_STATUS_RUNNING"
					: "HTP_STATUS_FINISHED";
				message.append(MessageFormat.format(MSGBundleMT.getValue(key), processId)).append('\n');
			}
			JOptionPane.showMessageDialog(topFrame, message.toString(), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
		} catch (IOException e) {
			showNoConnection(e);
		}
	}

	/** Fetches the matches of a process into the project and shows them under the HTP results node. */
	public void fetchHTPResults(int processId) {
		String results;
		try {
			results = askServer("htpresults?id=" + processId, null);
		} catch (IOException e) {
			showNoConnection(e);
			return;
		}
		if (results == null) {
			JOptionPane.showMessageDialog(topFrame, MessageFormat.format(MSGBundleMT.getValue("HTP_RESULTS_NOT_READY"),
				processId), PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		List<Object[]> matchRows = MSData.getTable("HTP_MATCHED_MZ_INTENSITY");
		for (int i = matchRows.size() - 1; i >= 0; i--) {
			if (((Integer) matchRows.get(i)[1]).intValue() == processId)
				matchRows.remove(i);
		}
		for (String line : results.split("\n")) {
			if (line.isEmpty())
				continue;
			String[] fields = line.split("\t", -1);
			matchRows.add(new Object[] { Integer.valueOf(fields[0]), processId, Float.valueOf(fields[1]), fields[2],
				fields[3], fields[4], Float.valueOf(fields[5]), fields[6], fields[7].isEmpty() ? null : fields[7],
				fields[8].isEmpty() ? null : Float.valueOf(fields[8]) });
		}
		for (Object[] row : MSData.getTable("HTP_PROFILE_DETAILS")) {
			if (((Integer) row[1]).intValue() == processId)
				row[2] = Boolean.TRUE;
		}
		MSData.store();
		ProjectTreePanel treePanel = topFrame.getProjectGUIPanel().getProjectTreePanel();
		treePanel.selectNode(treePanel.addHTPResultsNode(processId));
	}

	/** The profiles of the chosen tree node, or under it, whose file type fits the search kind. */
	private List<Integer> getSelectedProfileNos(int fileKind) {
		List<Integer> profileNoList = new ArrayList<Integer>();
		DefaultMutableTreeNode selectedNode = topFrame.getProjectGUIPanel().getProjectTreePanel().getSelectedNode();
		if (selectedNode == null)
			return profileNoList;
		String[][] kindTypes = { { MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE") },
			{ MenuBundle.getValue("MSE_FILE_FILTER_NAME") }, {}, { MenuBundle.getValue("LCMS_DATA_ANALYSIS_NODE") },
			{ MenuBundle.getValue("WATERS_OTHER_FILES"), MenuBundle.getValue("WATERS_QQQ_FILES") },
			{ MenuBundle.getValue("BRUKER_FILE_TYPE_MGF") } };
		for (Enumeration e = selectedNode.depthFirstEnumeration(); e.hasMoreElements();) {
			Object node = e.nextElement();
			int profileNo = node instanceof ProfileTreeNode ? ((ProfileTreeNode) node).getProfileNumber()
				: node instanceof LCMSDataAnalysisTreeNode ? ((LCMSDataAnalysisTreeNode) node).getProfileNumber() : -1;
			MSData.Profile profile = MSData.getProfile(profileNo);
			if (profile == null)
				continue;
			// Kind 3 takes every file type the other kinds do not.
			boolean isOtherType = true;
			for (String[] types : kindTypes)
				isOtherType &= !Arrays.asList(types).contains(profile.fileType);
			if (fileKind == 3 ? isOtherType : Arrays.asList(kindTypes[fileKind - 1]).contains(profile.fileType))
				profileNoList.add(profileNo);
		}
		return profileNoList;
	}

	/** The server's answer to a GET (body null) or POST; null when it has no such result (404). */
	private String askServer(String path, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(topFrame.getServerInfoObj().getSLServerURL() + path)
			.openConnection();
		connection.setConnectTimeout(5000);
		if (body != null) {
			connection.setDoOutput(true);
			connection.getOutputStream().write(body.getBytes("UTF-8"));
		}
		if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
			return null;
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			in.transferTo(answer);
		}
		return answer.toString("UTF-8");
	}

	private void showNoConnection(IOException e) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(topFrame, MSGBundle.getValue("NO_CONNECTION"), PApplication.APP_TITLE,
			JOptionPane.ERROR_MESSAGE);
	}
}
