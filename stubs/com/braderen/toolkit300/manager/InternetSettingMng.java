// Stand-in for com.braderen.toolkit300.manager.InternetSettingMng, which cannot be had: the
// maker's toolkit library is not available. It holds the proxy settings of the program (for as
// long as it runs) and edits them in a dialog; com.braderen.toolkit300.proxy.URL uses them.
package com.braderen.toolkit300.manager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class InternetSettingMng {

  private static InternetSettingMng itsSettingMgr;

  private boolean useProxy = false;
  private String proxyHost = "";
  private int proxyPort = 0;
  private boolean ntlm = false;

  private InternetSettingMng() {
  }

  public static synchronized InternetSettingMng getISettingMgr() {
    if (itsSettingMgr == null) {
      itsSettingMgr = new InternetSettingMng();
    }
    return itsSettingMgr;
  }

  public synchronized boolean isUseProxy() {
    return useProxy;
  }

  public synchronized String getProxyHost() {
    return proxyHost;
  }

  public synchronized int getProxyPort() {
    return proxyPort;
  }

  /**
   * True only while a proxy is used: NTLM here is the proxy's authentication.
   */
  public synchronized boolean isNtlm() {
    return useProxy && ntlm;
  }

  private synchronized void store(boolean useProxy, String host, int port, boolean ntlm) {
    this.useProxy = useProxy;
    this.proxyHost = host;
    this.proxyPort = port;
    this.ntlm = ntlm;
  }

  /**
   * Opens the modal settings dialog over parent's window. OK stores the settings, Cancel or
   * closing the dialog leaves them as they were.
   */
  public void showISettingDlg(Component parent) {
    Window owner = parent instanceof Window ? (Window) parent
        : (parent == null ? null : SwingUtilities.getWindowAncestor(parent));
    final JDialog dialog = new JDialog(owner, "Internet Settings",
                                       JDialog.DEFAULT_MODALITY_TYPE);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    final JCheckBox proxyBox = new JCheckBox("Use a proxy server", isUseProxy());
    final JTextField hostField = new JTextField(getProxyHost(), 20);
    final JTextField portField = new JTextField(
        getProxyPort() > 0 ? String.valueOf(getProxyPort()) : "", 6);
    final JCheckBox ntlmBox = new JCheckBox("Proxy uses NTLM authentication", isNtlm());

    ActionListener proxyListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        boolean on = proxyBox.isSelected();
        hostField.setEnabled(on);
        portField.setEnabled(on);
        ntlmBox.setEnabled(on);
      }
    };
    proxyBox.addActionListener(proxyListener);
    proxyListener.actionPerformed(null);

    JPanel fields = new JPanel(new GridBagLayout());
    fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(2, 2, 2, 2);
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 4;
    fields.add(proxyBox, c);
    c.gridy = 1;
    c.gridwidth = 1;
    fields.add(new JLabel("Host:"), c);
    c.gridx = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    fields.add(hostField, c);
    c.gridx = 2;
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0;
    fields.add(new JLabel("Port:"), c);
    c.gridx = 3;
    fields.add(portField, c);
    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = 4;
    fields.add(ntlmBox, c);

    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("Cancel");
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        boolean on = proxyBox.isSelected();
        String host = hostField.getText().trim();
        int port;
        try {
          port = Integer.parseInt(portField.getText().trim());
        } catch (NumberFormatException nfe) {
          port = 0;
        }
        if (on && host.length() == 0) {
          JOptionPane.showMessageDialog(dialog, "Please enter the proxy host.",
                                        dialog.getTitle(), JOptionPane.WARNING_MESSAGE);
          return;
        }
        if (on && (port < 1 || port > 65535)) {
          JOptionPane.showMessageDialog(dialog,
                                        "Please enter a proxy port from 1 to 65535.",
                                        dialog.getTitle(), JOptionPane.WARNING_MESSAGE);
          return;
        }
        store(on, host, port, ntlmBox.isSelected());
        dialog.dispose();
      }
    });
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dialog.dispose();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(okButton);
    buttons.add(cancelButton);

    JPanel content = new JPanel(new BorderLayout());
    content.add(fields, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    dialog.setContentPane(content);
    dialog.getRootPane().setDefaultButton(okButton);
    dialog.pack();
    dialog.setResizable(false);
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
  }
}
