// Stand-in for com.braderen.simlipid.gui.ProjectGUIPanel, which cannot be had: the maker's MS
// analysis library is not available. The project panel of the MS program's window: the project's
// name, the project tree on the left and, on the right, a desktop with one internal frame per
// opened tree node.
package com.braderen.simlipid.gui;

import com.braderen.mutagenesis.gui.SequenceView;
import com.braderen.product.data.ProjectInfo;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.database.MSData;

import java.awt.BorderLayout;
import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.tree.DefaultMutableTreeNode;

public class ProjectGUIPanel extends JPanel implements SequenceView {

  private final TopFrame topFrame;
  private final JLabel projectNameLabel = new JLabel();
  private final ProjectTreePanel projectTreePanel;
  private final JDesktopPane desktop = new JDesktopPane();

  public ProjectGUIPanel(TopFrame topFrame) {
    super(new BorderLayout());
    this.topFrame = topFrame;
    projectTreePanel = new ProjectTreePanel(topFrame, this);
    projectNameLabel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, projectTreePanel, desktop);
    splitPane.setDividerLocation(250);
    add(projectNameLabel, BorderLayout.NORTH);
    add(splitPane, BorderLayout.CENTER);
    reset();
  }

  public ProjectTreePanel getProjectTreePanel() {
    return projectTreePanel;
  }

  /**
   * Closes every frame and shows the tree of the current project, rebuilt from its saved MS data.
   */
  public void reset() {
    JInternalFrame[] frames = desktop.getAllFrames();
    for (int i = 0; i < frames.length; i++) {
      frames[i].dispose();
    }
    ProjectInfo projectInfo = topFrame.getProjectManager() == null ? null
        : topFrame.getProjectManager().getProjectInfo();
    String projectName = projectInfo == null ? "" : projectInfo.getProjectName();
    projectNameLabel.setText(projectName);
    // The open project's MS data, or none for a new project.
    MSData.restore();
    projectTreePanel.reset(projectName);
  }

  /**
   * Shows the node in its frame, opening one if the node has none yet, and makes that frame the
   * active one.
   */
  public void addToSequenceWin(DefaultMutableTreeNode node) {
    SeqInternalFrame frame = getFrame(node);
    if (frame == null) {
      final SeqInternalFrame newFrame = new SeqInternalFrame(node);
      if (node instanceof LCMSDataAnalysisTreeNode) {
        topFrame.getLCMSDataAnalysisManager().addLCMSPanels(newFrame);
      }
      newFrame.addInternalFrameListener(new InternalFrameAdapter() {
        public void internalFrameActivated(InternalFrameEvent e) {
          if (TopFrame.ACTIVE_FRAME != newFrame) {
            topFrame.setActiveFrame(newFrame);
          }
        }

        public void internalFrameClosed(InternalFrameEvent e) {
          if (TopFrame.ACTIVE_FRAME == newFrame) {
            TopFrame.ACTIVE_FRAME = null;
          }
        }
      });
      desktop.add(newFrame);
      newFrame.setSize(desktop.getSize());
      frame = newFrame;
      // A lipid quantitation node's frame shows its results.
      topFrame.getLipidQuantitationManager().showResults(frame);
    }
    topFrame.setActiveFrame(frame);
    try {
      frame.setMaximum(true);
      frame.setSelected(true);
    } catch (PropertyVetoException e) {
      e.printStackTrace();
    }
  }

  /** The open frame of a node, or null. */
  public SeqInternalFrame getFrame(DefaultMutableTreeNode node) {
    JInternalFrame[] frames = desktop.getAllFrames();
    for (int i = 0; i < frames.length; i++) {
      if (frames[i] instanceof SeqInternalFrame && ((SeqInternalFrame) frames[i]).getNode() == node) {
        return (SeqInternalFrame) frames[i];
      }
    }
    return null;
  }

  /** Closes the frames of a node and of the nodes below it. */
  public void closeFrames(DefaultMutableTreeNode node) {
    JInternalFrame[] frames = desktop.getAllFrames();
    for (int i = 0; i < frames.length; i++) {
      if (frames[i] instanceof SeqInternalFrame
          && node.isNodeDescendant(((SeqInternalFrame) frames[i]).getNode())) {
        frames[i].dispose();
      }
    }
  }

  public void closeSelectedFrame() {
    JInternalFrame frame = desktop.getSelectedFrame();
    if (frame != null) {
      frame.dispose();
    }
  }
}
