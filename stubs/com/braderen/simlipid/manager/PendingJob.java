// Part of the stand-in for the MS analysis engine, which cannot be had. The engine's jobs that come
// with later stages of this build say so plainly instead of pretending to run.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import java.awt.Component;
import java.io.File;
import javax.swing.JOptionPane;

public final class PendingJob {

	private PendingJob() {
	}

	public static void show(Component parent) {
		JOptionPane.showMessageDialog(parent, "This job is not available in this build.", PApplication.APP_TITLE,
			JOptionPane.INFORMATION_MESSAGE);
	}

	/** The number of template files in user.dir/<TEMPLATES_FOLDER>/<each folder key in turn>. */
	public static int countTemplates(String... folderKeys) {
		File folder = new File(System.getProperty("user.dir"), FileBundle.getValue("TEMPLATES_FOLDER"));
		for (String folderKey : folderKeys)
			folder = new File(folder, FileBundle.getValue(folderKey));
		File[] files = folder.listFiles();
		int count = 0;
		if (files != null) {
			for (File file : files) {
				if (file.isFile())
					count++;
			}
		}
		return count;
	}
}
