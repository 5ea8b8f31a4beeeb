// Stand-in for the MS engine's lipid structure drawing manager, which cannot be had. The setters
// keep what is to be drawn; the views open a window that draws the lipid of the shipped table from
// its name (head group or backbone of its class, one zigzag acyl chain per chain of the name, with
// its double bonds) and formula, and marks the part of it a chosen fragment stands for.
package com.braderen.simlipid.drawing.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.LipidModule;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class LipidDrawingManager {
	private TopFrame	topFrame;
	private boolean		isLipidQuantitationSearch;
	private boolean		isFragmentToDraw;
	private int			lipidNo;
	private String		lipidAbbr;
	private int			fragmentNo;
	private String		fragmentNameToShow;
	private LipidModule.Lipid	lipid;

	/** A fatty acyl named in a fragment ("FA 16:0"), its chain as group 1. */
	private static final Pattern	ACYL	= Pattern.compile("FA (\\d+:\\d+)");

	public LipidDrawingManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	public void setIsLipidQuantitationSearch(boolean isLipidQuantitationSearch) {
		this.isLipidQuantitationSearch = isLipidQuantitationSearch;
	}

	public void setIsFragmentToDraw(boolean isFragmentToDraw) {
		this.isFragmentToDraw = isFragmentToDraw;
	}

	// The structure always opens in a window of its own, drawn in the caller's thread; these two
	// settings change nothing here.
	public void setIsLipidStructureToBeShownOnPanel(boolean isLipidStructureToBeShownOnPanel) {
	}

	public void setIsThreadCalled(boolean isThreadCalled) {
	}

	public void setLipidNo(int lipidNo) {
		this.lipidNo = lipidNo;
	}

	/** Unused: the lipid is found by its number or, for a quantitation search, its abbreviation. */
	public void setLipidID(String lipidID) {
	}

	public void setLipidAbbr(String lipidAbbr) {
		this.lipidAbbr = lipidAbbr;
	}

	public void setFragmentNo(int fragmentNo) {
		this.fragmentNo = fragmentNo;
	}

	public void setFragmentNameToShow(String fragmentNameToShow) {
		this.fragmentNameToShow = fragmentNameToShow;
	}

	/**
	 * Looks up the lipid to draw: by its abbreviation for a quantitation search, else by its number.
	 * True when the table has it; otherwise says no match was found.
	 */
	public boolean fetchLipid() {
		lipid = null;
		if (isLipidQuantitationSearch && lipidAbbr != null) {
			for (LipidModule.Lipid each : LipidModule.getLipids()) {
				if (each.name.equals(lipidAbbr))
					lipid = each;
			}
		} else {
			lipid = LipidModule.getLipid(lipidNo);
		}
		if (lipid == null)
			JOptionPane.showMessageDialog(topFrame, MSGBundle.getValue("NO_MATCH_FOUND"), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
		return lipid != null;
	}

	public void showLipid() {
		if (fetchLipid())
			show(new StructurePanel(lipid, null), "Lipid structure - " + lipid.name);
	}

	public void showLipidWithFragment() {
		String fragment = isFragmentToDraw && fragmentNo > 0 && fragmentNo <= lipid.fragments.length
			? lipid.fragments[fragmentNo - 1] + " (m/z " + lipid.fragmentMz[fragmentNo - 1] + ")" : fragmentNameToShow;
		show(new StructurePanel(lipid, fragment), "Fragment structure - " + lipid.name);
	}

	private void show(JPanel panel, String title) {
		JFrame window = new JFrame(title);
		window.getContentPane().add(panel);
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.pack();
		window.setLocationRelativeTo(topFrame);
		window.setVisible(true);
	}

	/**
	 * The chains of a lipid as {carbons, double bonds}: those its name writes out ("d18:1/16:0"), else
	 * the fatty acyls its fragments name ("FA 16:0"), with the rest of the sum composition ("34:1")
	 * shared out over the other chains its class has, double bonds last.
	 */
	private static List<int[]> getChains(LipidModule.Lipid lipid) {
		List<int[]> chains = new ArrayList<int[]>();
		String composition = lipid.name.substring(lipid.name.indexOf(' ') + 1).replace("d", "");
		String[] parts = composition.split("/");
		if (parts.length > 1) {
			for (String part : parts)
				chains.add(chain(part));
			return chains;
		}
		int[] rest = chain(composition);
		String lipidClass = lipid.lipidClass;
		int count = lipidClass.equals("TG") ? 3 : lipidClass.equals("LPC") || lipidClass.equals("CE")
			|| lipidClass.equals("FA") ? 1 : 2;
		List<String> named = new ArrayList<String>();
		for (String fragment : lipid.fragments) {
			Matcher matcher = ACYL.matcher(fragment);
			if (count > 1 && matcher.find() && !named.contains(matcher.group(1)) && named.size() < count - 1) {
				named.add(matcher.group(1));
				int[] acyl = chain(matcher.group(1));
				chains.add(acyl);
				rest[0] -= acyl[0];
				rest[1] -= acyl[1];
			}
		}
		int left = count - chains.size();
		for (int i = 0; i < left; i++)
			chains.add(new int[] { rest[0] / left + (i < rest[0] % left ? 1 : 0),
				rest[1] / left + (i >= left - rest[1] % left ? 1 : 0) });
		return chains;
	}

	private static int[] chain(String text) {
		return new int[] { Integer.parseInt(text.split(":")[0]), Integer.parseInt(text.split(":")[1]) };
	}

	/** Draws one lipid: its head group or backbone, its chains, and its name, formula and mass. */
	public static class StructurePanel extends JPanel {
		private final LipidModule.Lipid	lipid;
		private final String			fragment;

		public StructurePanel(LipidModule.Lipid lipid, String fragment) {
			this.lipid = lipid;
			this.fragment = fragment;
			setBackground(Color.WHITE);
			setPreferredSize(new Dimension(700, 380));
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D) g;
			g2.setStroke(new BasicStroke(2));
			g.setColor(Color.BLACK);
			g.drawString(lipid.name + "   " + lipid.formula + "   monoisotopic mass " + lipid.mass, 20, 25);
			if (fragment != null) {
				g.setColor(Color.RED);
				g.drawString("Fragment: " + fragment, 20, 45);
			}
			List<int[]> chains = getChains(lipid);
			// A fragment ion ("phosphocholine", "FA 16:0") marks the part it is; a loss ("[M+H-FA 16:0]+",
			// "[M-H-serine]-", "[M+H-H2O]+") marks what is left.
			boolean isLoss = fragment != null && fragment.startsWith("[M");
			Matcher acyl = ACYL.matcher(fragment == null ? "" : fragment);
			String acylName = acyl.find() ? acyl.group(1) : null;
			boolean headMarked = fragment != null && (isLoss ? acylName != null || fragment.matches(".*-(H2O|NH3)\\].*")
				: acylName == null);
			boolean lossFound = false;
			String head = lipid.lipidClass.equals("FA") ? "COOH" : lipid.lipidClass.equals("CE") ? "Cholesterol"
				: lipid.lipidClass.equals("SM") || lipid.lipidClass.equals("Cer") ? lipid.lipidClass + " (sphingoid)"
					: lipid.lipidClass;
			int headY = 70 + chains.size() * 40;
			g.setColor(headMarked ? Color.RED : Color.BLUE);
			g.drawRect(20, headY - 20, 130, 40);
			g.drawString(head, 30, headY + 5);
			for (int c = 0; c < chains.size(); c++) {
				int[] chain = chains.get(c);
				String chainName = chain[0] + ":" + chain[1];
				boolean isLost = isLoss && chainName.equals(acylName) && !lossFound;
				lossFound |= isLost;
				boolean marked = fragment != null && (isLoss ? !isLost : chainName.equals(acylName));
				g.setColor(marked ? Color.RED : Color.BLACK);
				int y = 70 + c * 80;
				g.drawLine(150, headY, 200, y);
				g.drawString(chainName, 160, y - 8);
				// A zigzag of chain[0] carbons; its last bonds are the double bonds, drawn twice.
				for (int i = 0; i < chain[0] - 1; i++) {
					int x1 = 200 + i * 25, y1 = y + (i % 2) * 15, x2 = x1 + 25, y2 = y + ((i + 1) % 2) * 15;
					g.drawLine(x1, y1, x2, y2);
					if (i >= chain[0] - 1 - chain[1] * 3 && (chain[0] - 2 - i) % 3 == 0)
						g.drawLine(x1, y1 + 5, x2, y2 + 5);
				}
			}
		}
	}
}
