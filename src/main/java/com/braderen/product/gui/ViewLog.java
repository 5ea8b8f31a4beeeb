package com.braderen.product.gui;

import com.braderen.product.app.PApplication;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * Shows the message log of the last job.
 */
public class ViewLog extends JDialog
{
	public ViewLog(MainWindow aParentFrame, String aTitle)
	{
		super(aParentFrame, aTitle);
		JTextPane logPane = new JTextPane(PApplication.itsMessageDoc);
		logPane.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(logPane);
		scrollPane.setPreferredSize(new Dimension(500, 300));
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(closeButton);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(aParentFrame);
	}

	/**
	 * A modal log blocks until it is closed. The log has only a Close button, so the result is
	 * always 0, its option.
	 */
	public int showLog(boolean modal)
	{
		setModal(modal);
		setVisible(true);
		return 0;
	}
}
