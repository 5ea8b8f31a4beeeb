/*
 * Shows the lipid server's current address and port from the top frame's server settings, and
 * blocks inside the constructor until closed, because the dialog is modal and made visible there.
 * OK checks the port and saves both values. Help opens the help file and keeps the dialog open.
 * Cancel closes it unchanged.
 */
package com.braderen.product.gui;

import com.braderen.product.app.PApplication;
import com.braderen.simlipid.utility.ServerInfo;
import com.braderen.toolkit300.help.HelpDialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the address and port of the lipid server; OK keeps them in the server settings, which
 * every later server call reads.
 */
public class EditServerDetailsDlg extends BaseDialog
{
	private TopFrame itsTopFrame;
	private String itsHelpFileName;
	private JTextField itsAddressField;
	private JTextField itsPortField;

	public EditServerDetailsDlg(TopFrame aParentFrame, String aHelpFileName)
	{
		super(aParentFrame, "Server Details");
		itsTopFrame = aParentFrame;
		itsHelpFileName = aHelpFileName;
		initializeComponents();
		JPanel grid = new JPanel(new GridLayout(2, 2, 5, 5));
		ServerInfo serverInfo = aParentFrame.getServerInfoObj();
		grid.add(new JLabel("Server"));
		itsAddressField = new JTextField(serverInfo.getServerAddress(), 15);
		grid.add(itsAddressField);
		grid.add(new JLabel("Port"));
		itsPortField = new JTextField(serverInfo.getServerPort(), 8);
		grid.add(itsPortField);
		JPanel buttons = new JPanel();
		String[] names = { "OK", "Cancel", "Help" };
		for (int i = 0; i < names.length; i++)
		{
			JButton button = new JButton(names[i]);
			// A button's action command is its text, so the strings in names are what actions
			// compares against.
			button.addActionListener(itsBtnListener);
			buttons.add(button);
		}
		getContentPane().add(grid, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(aParentFrame);
		setVisible(true);
	}

	protected void closeDialog()
	{
		dispose();
	}

	public void actions(ActionEvent e)
	{
		if (e.getActionCommand().equals("Help"))
		{
			new HelpDialog(itsTopFrame, itsHelpFileName).showHelp();
			return;
		}
		if (e.getActionCommand().equals("OK"))
		{
			// Port starts at 0, so text that does not parse, such as "80a", fails the range check
			// below and shows the error instead of saving.
			int port = 0;
			try
			{
				port = Integer.parseInt(itsPortField.getText().trim());
			}
			catch (NumberFormatException ex)
			{
			}
			// For example, 0 or 70000 is rejected, and the dialog stays open so the value can be
			// corrected.
			if (port < 1 || port > 65535)
			{
				JOptionPane.showMessageDialog(this, "The port must be a number from 1 to 65535.",
						PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			try
			{
				// The server URL is built again from the saved details on its next use.
				itsTopFrame.getServerInfoObj().saveServerDetails(itsAddressField.getText().trim(),
						String.valueOf(port));
			}
			catch (Exception ex)
			{
				// A failed save is only printed; the dialog still closes below.
				ex.printStackTrace();
			}
		}
		closeDialog();
	}
}
