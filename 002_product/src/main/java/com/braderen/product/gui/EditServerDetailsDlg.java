package com.braderen.product.gui;

import com.braderen.product.app.PApplication;
import com.braderen.sl.data.PreferenceInfo;
import com.braderen.sl.utility.UtilityMT;
import com.braderen.toolkit300.help.HelpDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Shows the address of the lipid server and edits its port. The server runs on this machine, so
 * only the port can change; OK keeps it in the server preferences.
 */
public class EditServerDetailsDlg extends BaseDialog
{
	private TopFrame itsTopFrame;
	private String itsHelpFileName;
	private JTextField itsPortField;

	public EditServerDetailsDlg(TopFrame aParentFrame, String aHelpFileName)
	{
		super(aParentFrame, "Server Details");
		itsTopFrame = aParentFrame;
		itsHelpFileName = aHelpFileName;
		initializeComponents();
		JPanel grid = new JPanel(new GridLayout(2, 2, 5, 5));
		grid.add(new JLabel("Server"));
		grid.add(new JLabel(aParentFrame.getServerInfoObj().getSLServerURL()));
		grid.add(new JLabel("Port"));
		itsPortField = new JTextField(UtilityMT.getPreferences().getTomcatPort(), 8);
		grid.add(itsPortField);
		JPanel buttons = new JPanel();
		String[] names = { "OK", "Cancel", "Help" };
		for (int i = 0; i < names.length; i++)
		{
			JButton button = new JButton(names[i]);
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

	protected Component getInitialFocus()
	{
		return itsPortField;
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
			int port = 0;
			try
			{
				port = Integer.parseInt(itsPortField.getText().trim());
			}
			catch (NumberFormatException ex)
			{
			}
			if (port < 1 || port > 65535)
			{
				JOptionPane.showMessageDialog(this, "The port must be a number from 1 to 65535.",
						PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			try
			{
				UtilityMT.savePreferences(new PreferenceInfo(String.valueOf(port),
						UtilityMT.getPreferences().getDatabasePort()));
				// The server URL is built again from the saved port on its next use.
				itsTopFrame.getServerInfoObj().setServerConfigNull();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		closeDialog();
	}
}
