// Stand-in for the MS engine's fragment manager, which cannot be had. Its view opens a window with
// the chosen lipid drawn from its name and formula, its fragments from the lipid table drawn as a
// spectrum with those the MS/MS search of the active profile matched in red, and their table.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.drawing.manager.LipidDrawingManager;
import com.braderen.simlipid.gui.ResultsTablePanel;
import com.braderen.simlipid.gui.SearchResultsPanel;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import org.jfree.data.AnnotationData;

public class FragmentManager {
	private TopFrame	topFrame;
	private int			lipidNo;

	public FragmentManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	/** The fragments shown are the same for every kind of search. */
	public void setSearchType(int searchType) {
	}

	public void setLipidNo(int lipidNo) {
		this.lipidNo = lipidNo;
	}

	public void viewFragments() {
		LipidModule.Lipid lipid = LipidModule.getLipid(lipidNo);
		if (lipid == null) {
			JOptionPane.showMessageDialog(topFrame, MSGBundle.getValue("SELECT_MBYZ_FROM_TABLE"), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		int owner = TopFrame.ACTIVE_FRAME == null ? -1 : SearchResultsPanel.getOwnerNo(TopFrame.ACTIVE_FRAME.getNode());
		List<Object[]> rows = MSData.getRows(LipidModule.MSMS_SEARCH_RESULTS, owner);
		ResultsTablePanel table = new ResultsTablePanel(new Object[] { "Fragment", "m/z", "Matched m/z", "Mass error" });
		List<AnnotationData> sticks = new ArrayList<AnnotationData>();
		for (int i = 0; i < lipid.fragments.length; i++) {
			Object[] match = null;
			for (Object[] row : rows) {
				if (((Integer) row[9]).intValue() == lipidNo && lipid.fragments[i].equals(row[7]))
					match = row;
			}
			table.getTableModel().addRow(new Object[] { lipid.fragments[i], Double.valueOf(lipid.fragmentMz[i]),
				match == null ? "" : match[1], match == null ? "" : match[5] });
			sticks.add(ChartManager.annotation(lipid.fragmentMz[i], match == null ? 50 : 100,
				lipid.fragments[i].substring(0, lipid.fragments[i].lastIndexOf(' ')), match == null ? Color.GRAY : Color.RED));
		}
		JSplitPane fragments = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			new ChartManager.ChartPanel(sticks, false, "m/z", "Matched (red)"), table);
		fragments.setResizeWeight(0.6);
		JPanel content = new JPanel(new GridLayout(2, 1));
		content.add(new LipidDrawingManager.StructurePanel(lipid, null));
		content.add(fragments);
		ChartManager.show(topFrame, "Lipid fragments - " + lipid.name, content, 1000, 800);
	}
}
