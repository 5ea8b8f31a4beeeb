// Stand-in for the lipid server's port dialog, which cannot be had. It shows itself, asks for the
// port of the web server or, when the title is the database one, of the database server, and saves
// it in the server preferences.
package com.braderen.sl.gui;

import com.braderen.sl.data.MSGBundleMT;
import com.braderen.sl.data.MenuBundleMT;
import com.braderen.sl.data.PreferenceInfo;
import com.braderen.sl.utility.UtilityMT;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ChangePortDialog extends JDialog {
	/** When set, a server running on the old port is restarted on the new one. */
	public static boolean	AUTO_START_STOP_SERVERS_ON_PORT_CHANGE	= false;

	private boolean			isDatabasePort;
	private PreferenceInfo	oldPreferences;
	private JTextField		portField;

	public ChangePortDialog(SLMainFrame owner, String title) {
		super(owner, title, true);
		isDatabasePort = title.equals(MenuBundleMT.getValue("CHANGE_DATABASE_PORT_DLG_TITLE"));
		oldPreferences = UtilityMT.getPreferences();
		portField = new JTextField(isDatabasePort ? oldPreferences.getDatabasePort() : oldPreferences.getTomcatPort(), 8);
		JButton okButton = new JButton(MenuBundleMT.getValue("OK_BTN"));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changePort();
			}
		});
		JButton cancelButton = new JButton(MenuBundleMT.getValue("CANCEL_BTN"));
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel panel = new JPanel();
		panel.add(new JLabel(MenuBundleMT.getValue("PORT_LBL")));
		panel.add(portField);
		panel.add(okButton);
		panel.add(cancelButton);
		getContentPane().add(panel);
		getRootPane().setDefaultButton(okButton);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	private void changePort() {
		int port = 0;
		try {
			port = Integer.parseInt(portField.getText().trim());
		} catch (NumberFormatException e) {
		}
		if (port < 1 || port > 65535) {
			JOptionPane.showMessageDialog(this, MSGBundleMT.getValue("INVALID_PORT"), getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		PreferenceInfo newPreferences = isDatabasePort
			? new PreferenceInfo(oldPreferences.getTomcatPort(), String.valueOf(port))
			: new PreferenceInfo(String.valueOf(port), oldPreferences.getDatabasePort());
		String userDir = System.getProperty("user.dir");
		try {
			UtilityMT.savePreferences(newPreferences);
			if (AUTO_START_STOP_SERVERS_ON_PORT_CHANGE) {
				if (isDatabasePort && UtilityMT.isServerRunning(Integer.parseInt(oldPreferences.getDatabasePort()))) {
					UtilityMT.stopDatabaseServer(userDir, oldPreferences);
					UtilityMT.startDatabaseServer(userDir, newPreferences);
				} else if (!isDatabasePort && UtilityMT.isServerRunning(Integer.parseInt(oldPreferences.getTomcatPort()))) {
					UtilityMT.stopWebServer(userDir, oldPreferences);
					UtilityMT.startWebServer(userDir, newPreferences);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dispose();
	}
}
