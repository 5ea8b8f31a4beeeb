/*
 * Runs the project lifecycle behind the file menu: creating, opening (through a chooser, from
 * history or by path), updating, saving, closing and copying a project under a new name. A project
 * is a serialized ProjectInfo in its project file, paired with a database. The application's
 * database object is pointed at that database with setDatabasePath and then reconnect. The
 * projectInfo field holds the current project; the open paths load it and saveProject writes it
 * back, while the static AbstractDatabase.connected flag decides whether an open must first close
 * the current project. openProject and openRecentProject check the stored OS type and version
 * before setupProject applies the project to the main window, either directly or on a worker
 * thread behind a progress dialog.
 */
package com.braderen.product.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.data.ProgressBarModel;
import com.braderen.product.data.ProjectInfo;
import com.braderen.product.database.AbstractDatabase;
import com.braderen.product.database.DaoFactory;
import com.braderen.product.gui.MainWindow;
import com.braderen.product.utility.ProjectFileFilter;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.ProgressDlg;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * 
 * This class provides methods to manipulate events fired by menu items in file
 * menu. These methods are methods corresponding to new, open and close menu
 * items.
 * 
 */
public class ProjectManager
{
	/**
	 * Directory the file choosers start in; it begins as startPath and becomes the parent folder
	 * of each project opened through openProject or openProjectFile.
	 */
	private String projectPath = "";

	private String startPath;

	/**
	 * When true, opening and shutdown do their work on a separate thread while a progress dialog
	 * with its cancel button disabled is shown; when false the same work runs on the calling
	 * thread.
	 */
	private boolean showProgress = true;

	/**
	 * Current project; null until one is created, loaded or set. setupProject and the message
	 * builders dereference it directly, so it must be set before they run.
	 */
	ProjectInfo projectInfo;

	MainWindow frame;

	// Constructor
	public ProjectManager(MainWindow frame, String startPath,
			boolean showProgress)
	{

		this.frame = frame;
		this.startPath = startPath;
		projectPath = this.startPath;
		this.showProgress = showProgress;
	}

	/**
	 * This function is used to create a new project. This function opens a
	 * Save Dialog to collect information about new project.
	 */
	public int newProject()
	{
		// The window builds the chooser from an id and the current directory; a cancelled dialog
		// returns 0 and leaves the open project untouched.
		PFileChooser chooser = frame.createFileChooser(
				1001, projectPath);
		int value = chooser.showSaveDialog(frame);
		if (value == JFileChooser.APPROVE_OPTION)
		{
			File newProject = chooser.getSelectedFile();
			// An existing file is refused, so a project file is never overwritten; the user is
			// told and 0 is returned.
			if (newProject.exists())
			{
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(frame,
						
						MSGBundle
								.getValue("DUPLICATE_PROJECT"),
						PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
				return 0;
			}
			frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			projectInfo = new ProjectInfo(newProject, PApplication.APP_EXTN);
			// The database folder is made before the database is created in it; an existing folder
			// is left as it is.
			new File(projectInfo.getDatabasePath()).mkdir();
			// A connected database is saved and closed first, so only one project database is open
			// at a time.
			if (AbstractDatabase.connected)
			{
				closeProject();
			}
			try
			{

				// The database is stamped with the application version parsed as a float, e.g.
				// "3.1" becomes 3.1f, which the open paths later compare against getStoredVersion.
				frame.getApplication().getDataBase().createProject(
						projectInfo.getDatabasePath(),
						projectInfo.getDatabaseName(),
						Float.parseFloat(PApplication.VERSION));
				String prjName = projectInfo.getProjectFile();
				frame.setTitle(PApplication.APP_TITLE + " - "
						+ prjName);
				frame.getApplication().getHistory().add(prjName);
				frame.resetFileMenu();
				frame.selectItem(2);
				frame.onDispose();
				frame.getDisplayPanel().reset();
				// Writes the serialized ProjectInfo to the project file, which is what
				// loadProjectInfo reads back when the project is opened later.
				saveProject();
				frame.onSelectionChanged();
			} catch (Exception se)
			{
				se.printStackTrace();
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				JOptionPane
						.showMessageDialog(
								frame,
								PApplication.APP_NAME
										+ " "
										+ MSGBundle
												.getValue("INVALID_PRJ_NAME")
										+ " "
										+
										newProject.getName() + "." , 
										PApplication.APP_TITLE, 
										JOptionPane.ERROR_MESSAGE);
				return 0;
			}
			frame.getDisplayPanel().reset();
			frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return 1;
		}
		return 0;
	}

	/**
	 * This function is used to close an opened project. It shutdowns database
	 * of previous opened project.
	 */
	public void closeProject()
	{
		try
		{
			// Saves while projectInfo still names the open project, then closes the database; an
			// exception skips the remaining window updates and is only printed.
			saveProject();
			frame.getApplication().getDataBase().closeDatabase();
			frame.setTitle(PApplication.APP_TITLE);
			frame.refresh();
			frame.onSelectionChanged();
		} catch (Exception se)
		{
			se.printStackTrace();
		}
	}

	/**
	 * Applies the current project to the main window.
	 */
	public void setupProject()
	{

		// Applies projectInfo to the window: history entry, title, mode selection, disposal, menu
		// reset and selection refresh. It ends by restoring the normal cursor that the open paths
		// switched to wait.
		String projectFileName = projectInfo.getProjectFile();
		frame.getApplication().getHistory().add(projectFileName);

		try
		{
			if (projectFileName != null)
			{
				frame.setTitle(PApplication.APP_TITLE + " - "
						+ projectFileName);
			}

		} catch (Exception e)
		{

			e.printStackTrace();
		}

		// The selected item comes from the project's stored mode, whereas newProject selects a
		// fixed item.
		frame.selectItem(projectInfo.getMode());
		frame.onDispose();
		frame.resetFileMenu();

		frame.onSelectionChanged();
		frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * Lets the user pick a project file and opens it.
	 */
	public int openProject()
	{
		File project;
		// The start folder is created if missing so the chooser can open in it.
		project = new File(projectPath);

		if (!project.exists())
			project.mkdir();

		PFileChooser chooser = frame.createFileChooser(
				1002, projectPath);
		int value = chooser.showOpenDialog(frame);

		if (value == JFileChooser.APPROVE_OPTION)
		{

			frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			File selectedFile = chooser.getSelectedFile();

			if (!selectedFile.exists())
			{
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				String str = selectedFile 
						+ "."+ PApplication.APP_EXTN
						+ MSGBundle.getValue("FILE_NOT_FOUND");

				JOptionPane.showMessageDialog(frame, str,
						PApplication.APP_TITLE,
						JOptionPane.INFORMATION_MESSAGE);

				return 0;
			}

			// Remembered so the next chooser starts in this project's folder.
			projectPath = selectedFile.getParent();

			// Note: selectedFile is Prj file

			if (!AbstractDatabase.connected)
			{

				// With no database connected the project is loaded directly; loadProjectInfo gives
				// a fresh ProjectInfo for the path if the file cannot be read, so projectInfo is
				// never null here.
				projectInfo = loadProjectInfo(selectedFile.getAbsolutePath());
				projectInfo.setSelectedProject(selectedFile);
			} else
			{ // If connected -

				// Choosing the project that is already open does nothing and returns 0; any other
				// choice closes the open project before loading the new one.
				if (projectInfo.getProjectFile().equals(
						selectedFile.getAbsolutePath()))
				// If selected application is already opened - return
				{
					frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return 0;
				}
				closeProject();
				projectInfo = loadProjectInfo(selectedFile.getAbsolutePath());
				projectInfo.setSelectedProject(selectedFile);
			}
			try
			{
				// The database must point at the loaded project's path and name before
				// databaseExists, which checks that location.
				frame.getApplication().getDataBase().setDatabasePath(
						projectInfo.getDatabasePath(),
						projectInfo.getDatabaseName());
				if (databaseExists())
				{
					frame.getApplication().getDataBase().reconnect();

					int systemOS = PApplication.itsOS;
					int dbOS = frame.getApplication().getDataBase().getOsType();
					// A database stamped with an OS type different from the running one is refused
					// and closed, returning 0.
					if (dbOS != systemOS)
					{
						JOptionPane
								.showMessageDialog(
										frame,
										macOsMismatchMessage(),
										PApplication.APP_TITLE,
										JOptionPane.ERROR_MESSAGE);
						frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						frame.getApplication().getDataBase()
								.closeDatabase();
						return 0;
					}

					float version;
					float appVersion;
					version = frame.getApplication().getDataBase().getStoredVersion();
					appVersion = Float.parseFloat(PApplication.VERSION);

					// Versions are compared as exact floats. With a range of 2.0 to 2.9, a stored
					// 1.5 or 3.2 is refused with versionMismatchMessage, while a stored 2.4 is
					// offered an update.
					if (appVersion != version)
					{
						// only versions in the supported previous range can be updated
						if (version < PApplication.PREV_VERSION_FROM || version > PApplication.PREV_VERSION_TO)
						{

							JOptionPane
									.showMessageDialog(
											frame,
											versionMismatchMessage(
													appVersion, version,
													PApplication.PREV_VERSION_FROM),
											PApplication.APP_TITLE,
											JOptionPane.ERROR_MESSAGE);
							frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							frame.getApplication().getDataBase()
									.closeDatabase();
							return 0;
						}

						int ret = JOptionPane.showConfirmDialog(frame,
								buildUpdateMessage(version),
								PApplication.APP_TITLE, JOptionPane.YES_NO_OPTION);

						// On yes, updateProject migrates and sets up the project and 1 is
						// returned; an exception from it lands in the catch below and shows the
						// not-found message.
						if (ret == JOptionPane.YES_OPTION)
						{
							updateProject(version);
							return 1;
						} else
						{ // yes/no
							frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							frame.getApplication().getDataBase()
									.closeDatabase();
							return 0;
						}
					}

					// Versions match, so the project is applied to the window, behind a progress
					// dialog when showProgress is set.
					if (showProgress)
					{
						openProjectWithProgress();
					} else
					{
						setupProject();
					}
					return 1;
				} else
				{ // database does not exists
					// A missing database shows the not-found message and falls through to return
					// 0.
					frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					String str = selectedFile
							+ "\n"
							+ PApplication.APP_NAME
							+ " "
							+ MSGBundle
									.getValue("PROJECT_NOT_FOUND1")
							+ MSGBundle
									.getValue("PROJECT_NOT_FOUND2");
					JOptionPane.showMessageDialog(frame, str,
							PApplication.APP_TITLE,
							JOptionPane.INFORMATION_MESSAGE);
				}
			} catch (Exception se)
			{
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				se.printStackTrace();
				String str = selectedFile
						+ "\n"
						+ PApplication.APP_NAME
						+ " "
						+ MSGBundle
								.getValue("PROJECT_NOT_FOUND1")
						+ MSGBundle
								.getValue("PROJECT_NOT_FOUND2");
				JOptionPane.showMessageDialog(frame, str,
						PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
			}

		}
		return 0;
	}

	/**
	 * Builds the update prompt from bundle text, the project name and the application version. The
	 * backup name uses the stored version times 100, rounded: version 2.5 for project "Plant"
	 * gives "Plant" + BKUP_PRJ_SUFFIX + "250." + APP_EXTN.
	 */
	private String buildUpdateMessage(float version)
	{
		String prjName = projectInfo.getProjectName();
		StringBuffer msg = new StringBuffer(MSGBundle
				.getValue("UPDATE_PRJ_MSG1"));

		msg.append(" " + prjName + "." + PApplication.APP_EXTN + " ");
		msg.append(MSGBundle
				.getValue("UPDATE_PRJ_MSG2")
				+ " ");
		msg.append(PApplication.VERSION + "\n");
		msg.append(MSGBundle.getValue("UPDATE_PRJ_MSG3"));
		msg.append(MSGBundle
				.getValue("UPDATE_PRJ_MSG4"));
		msg.append(" "
				+ prjName
				+ MSGBundle.getValue("BKUP_PRJ_SUFFIX")
				+ Math.round(version * 100.0f) + "."
				+ PApplication.APP_EXTN + "." + "\n");
		msg.append(MSGBundle.getValue("UPDATE_PRJ_MSG5"));
		return msg.toString();
	}

	private String versionMismatchMessage(float applicationVersion,
			float projectVersion, float minVersion)
	{

		// Only a project newer than the application gets the higher-version text; any other
		// out-of-range version gets cannotUpdateMessage naming minVersion. E.g. app 3.0 with
		// project 3.2 gives the higher text, project 1.0 the cannot-update text.
		if (projectVersion > applicationVersion)
		{
			return higherVersionMessage(projectVersion);
		} else
		{
			return cannotUpdateMessage(minVersion);
		}
	}

	private String higherVersionMessage(float version)
	{

		String prjName = projectInfo.getProjectName();
		StringBuffer msg = new StringBuffer(MSGBundle
				.getValue("NOT_UPDATE_HIGHER_PRJ_MSG1"));

		msg.append(" " + prjName + "." + PApplication.APP_EXTN + " ");
		msg.append(MSGBundle
				.getValue("NOT_UPDATE_HIGHER_PRJ_MSG2")
				+ " ");
		msg.append(PApplication.APP_NAME + " "
				+ version + "." + "\n");
		msg.append(MSGBundle
				.getValue("NOT_UPDATE_HIGHER_PRJ_MSG3")
				+ " ");
		msg.append(PApplication.APP_NAME + " "
				+ PApplication.VERSION + " ");
		msg.append(MSGBundle
				.getValue("NOT_UPDATE_HIGHER_PRJ_MSG4")
				+ " ");
		msg.append(PApplication.APP_NAME + " "
				+ version + ".");

		return msg.toString();
	}

	private String cannotUpdateMessage(float version)
	{

		// When PApplication.itsOS is 2, the OS mismatch text is returned instead of the version
		// text.
		if (PApplication.itsOS == 2)
		{
			return macOsMismatchMessage();
		}

		String prjName = projectInfo.getProjectName();
		StringBuffer msg = new StringBuffer(MSGBundle
				.getValue("CANNOT_UPDATE_PRJ_MSG1"));

		msg.append(" " + prjName + "." + PApplication.APP_EXTN + " ");
		msg.append(MSGBundle
				.getValue("CANNOT_UPDATE_PRJ_MSG2")
				+ "\n");
		msg.append(PApplication.APP_NAME + " " + version);
		msg.append(MSGBundle
				.getValue("CANNOT_UPDATE_PRJ_MSG3")
				+ "\n");
		msg.append(MSGBundle
				.getValue("CANNOT_UPDATE_PRJ_MSG4"));
		msg.append(MSGBundle
				.getValue("CANNOT_UPDATE_PRJ_MSG5")
				+ " ");
		return msg.toString();
	}

	/**
	 * Text shown when the stored OS type differs from the running one, and by cannotUpdateMessage
	 * in the case above.
	 */
	private String macOsMismatchMessage()
	{
		String prjName = projectInfo.getProjectName();
		StringBuffer msg = new StringBuffer(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG1"));
		msg.append(" " + prjName + "." + PApplication.APP_EXTN + " ");
		msg.append(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG2") + "\n");
		msg.append(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG3") + " ");
		msg.append(PApplication.APP_NAME + " " + PApplication.VERSION + " ");
		msg.append(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG4"));
		return msg.toString();
	}

	private void updateProject(final float version) throws Exception
	{
		// Runs the migration on a worker thread behind a progress dialog whose cancel button is
		// disabled, then sets up the project on the calling thread.
		final ProgressBarModel model = new ProgressBarModel();
		model.setMessage(MSGBundle.getValue("UPDATE_PRJ"));
		ProgressDlg dlg = new ProgressDlg(frame, model, MenuBundle
				.getValue("UPDATE_PRJ_TITLE"), false);
		dlg.disableCancelBtn();
		// A one-element array lets the anonymous thread hand its exception back, since captured
		// locals must be effectively final.
		final Exception[] failure = new Exception[1];
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					// Only when APP_INDEX is 0 is a new proxy folder with a new project.identifier
					// created before migrating.
					if (PApplication.APP_INDEX == 0)
					{
						createProjectFolder(projectInfo.getProjectName());
					}

					// The database is closed before populateProject rewrites it from the stored
					// version. It is then reopened for isValid and closed again, so it is closed
					// when the thread ends.
					frame.getApplication().getDataBase()
							.closeDatabase();
					frame.getApplication().getDataBase()
							.populateProject(
									projectInfo.getDatabasePath(),
									projectInfo.getDatabaseName(),
									version);

					frame.getApplication().getDataBase()
							.reconnect();
					frame.getApplication().getDataBase().isValid();
					frame.getApplication().getDataBase()
							.closeDatabase();
				} catch (Exception e)
				{
					e.printStackTrace();
					failure[0] = e;
				}
				// setDone is reached after success or failure, so the dialog always gets its
				// finish signal.
				model.setDone();
			}
		};
		t.start();
		dlg.showDlg();
		// A failed update is reported by the caller, and the project is not set up.
		if (failure[0] != null)
		{
			throw failure[0];
		}
		// The worker left the database closed, so it is reconnected before setupProject.
		frame.getApplication().getDataBase().reconnect();
		setupProject();
	}

	/**
	 * Opens a project chosen from the recent project history.
	 */
	public void openRecentProject(ActionEvent event)
	{
		frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The menu item's action command is the key that history resolves to a full project file
		// path.
		String prjName = frame.getApplication().getHistory().getFilePath(event.getActionCommand());
		File selectedFile;

		if (!AbstractDatabase.connected)
		{

			selectedFile = new File(prjName);
			projectInfo = loadProjectInfo(selectedFile.getAbsolutePath());
			projectInfo.setSelectedProject(selectedFile);
		} else
		{
			// The already-open check compares the history path as stored, not an absolute path as
			// openProject does.
			if (projectInfo.getProjectFile().equals(prjName))
			// If selected application is already opened - return
			{
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
			closeProject();

			selectedFile = new File(prjName);
			projectInfo = loadProjectInfo(selectedFile.getAbsolutePath());
			projectInfo.setSelectedProject(selectedFile);
		}
		try
		{
			frame.getApplication().getDataBase().setDatabasePath(
					projectInfo.getDatabasePath(),
					projectInfo.getDatabaseName());
			if (!databaseExists())
			{
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				String str = prjName
						+ "\n"
						+ PApplication.APP_NAME
						+ " "
						+ MSGBundle
								.getValue("PROJECT_NOT_FOUND1")
						+ MSGBundle
								.getValue("PROJECT_NOT_FOUND2");

				JOptionPane.showMessageDialog(frame, str,
						PApplication.APP_TITLE,
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			// Reconnect must come first because checkProjectVersion reads the OS type and version
			// from the open database.
			frame.getApplication().getDataBase().reconnect();

			// false means refused, declined, or already set up by the update, so nothing more is
			// done.
			if (!checkProjectVersion())
			{
				return;
			}

			if (showProgress)
				openProjectWithProgress();
			else
				setupProject();

		} catch (Exception se)
		{
			frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			se.printStackTrace();
			String str = prjName
					+ "\n"
					+ PApplication.APP_NAME
					+ " "
					+ MSGBundle
							.getValue("PROJECT_NOT_FOUND1")
					+ MSGBundle
							.getValue("PROJECT_NOT_FOUND2");

			JOptionPane.showMessageDialog(frame, str,
					PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
			return;

		}

	}

	// Handles a version mismatch while opening a project
	public boolean checkProjectVersion() throws Exception
	{
		// Returns true only when the OS type matches and the stored version equals the application
		// version exactly. Each false path has either closed the database or, after an update,
		// already set up the project. Exceptions from updateProject propagate to the caller.
		int systemOS = PApplication.itsOS;
		int dbOS = frame.getApplication().getDataBase().getOsType();
		if (dbOS != systemOS)
		{
			JOptionPane
					.showMessageDialog(
							frame,
							macOsMismatchMessage(),
							PApplication.APP_TITLE,
							JOptionPane.ERROR_MESSAGE);
			frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			frame.getApplication().getDataBase()
					.closeDatabase();
			return false;
		}

		float version;
		float appVersion;
		version = frame.getApplication().getDataBase().getStoredVersion();
		appVersion = Float.parseFloat(PApplication.VERSION);

		if (appVersion != version)
		{

			// only versions in the supported previous range can be updated
			if (version < PApplication.PREV_VERSION_FROM || version > PApplication.PREV_VERSION_TO)
			{

				JOptionPane
						.showMessageDialog(
								frame,
								versionMismatchMessage(
										appVersion,
										version,
										PApplication.PREV_VERSION_FROM),

								PApplication.APP_TITLE,
								JOptionPane.ERROR_MESSAGE);
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				frame.getApplication().getDataBase().closeDatabase();
				return false;

			} else
			{

				int ret = JOptionPane.showConfirmDialog(
						frame,
						buildUpdateMessage(version),
						PApplication.APP_TITLE, JOptionPane.YES_NO_OPTION);
				if (ret == JOptionPane.YES_OPTION)
				{
					// The update has already called setupProject, so false stops the caller from
					// setting the project up a second time.
					updateProject(version);
					return false;
				} else
				{ // yes/no
					frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					frame.getApplication().getDataBase()
							.closeDatabase();
					return false;
				}
			}
		}

		return true;
	}
	
	public void setProjectInfo(ProjectInfo info)
	{
		projectInfo = info;
	}

	/**
	 * Asks the database whether its currently set path and name hold a database, so
	 * setDatabasePath must be called first.
	 */
	public boolean databaseExists()
	{
		return frame.getApplication().getDataBase().databaseExists();
	}

	public ProjectInfo getProjectInfo()
	{
		return projectInfo;
	}

	/**
	 * Overwrites the project file with the serialized projectInfo; any error, including a null
	 * projectInfo, is printed and otherwise ignored.
	 */
	public void saveProject()
	{
		try
		{
			String projectName = projectInfo.getProjectFile();
			ObjectOutputStream oout = new ObjectOutputStream(
					new FileOutputStream(projectName));

			oout.writeObject(projectInfo);
			oout.close();

		} catch (IOException ie)
		{
			ie.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public ProjectInfo loadProjectInfo(String pname)
	{

		// Reads the ProjectInfo serialized in the file at pname; both streams close when the try
		// block ends.
		try (FileInputStream fin = new FileInputStream(pname);
				ObjectInputStream oin = new ObjectInputStream(fin))
		{

			// A project file holds a ProjectInfo and nothing else.
			oin.setObjectInputFilter(ObjectInputFilter.Config.createFilter(ProjectInfo.class.getName() + ";!*"));
			// The filter pattern admits ProjectInfo and rejects any other class, so a file holding
			// something else fails the read and takes the fallback below.
			return (ProjectInfo) oin.readObject();

		} catch (Exception e)
		{
			// Any failure, such as a missing file, unreadable content or a rejected class, yields
			// a new ProjectInfo built from the path, so callers never get null.
			e.printStackTrace();
			// fall back to a fresh project info for the file
			return new ProjectInfo(new File(pname), PApplication.APP_EXTN);

		}
	}

	/*
	 * Opens project with Progress dialog
	 */

	private void openProjectWithProgress()
	{
		// setupProject runs on the worker thread; its exceptions are printed and setDone is always
		// called afterwards.
		final ProgressBarModel model = new ProgressBarModel();
		ProgressDlg dlg = new ProgressDlg(frame, model,
				MSGBundle.getValue("OPEN_PRJ_TITLE"), false);
		model.setMessage(MSGBundle.getValue("OPEN_PRJ_MSG"));
		dlg.disableCancelBtn();

		Thread t = new Thread()
		{
			public void run()
			{

				try
				{
					setupProject();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				model.setDone();
			}
		};
		t.start();
		dlg.showDlg();
	}

	/*
	 * Closes project with Progress dialog
	 */
	public void shutdownProject() throws Exception
	{
		// The project file is saved before the database closes, in both branches; close errors are
		// only printed.
		saveProject();
		if (showProgress)
		{
			final ProgressBarModel model = new ProgressBarModel(1, 10);
			
			ProgressDlg dlg = new ProgressDlg(frame, model,
					MSGBundle.getValue("CLOSE_PRJ_TITLE"), false);
			dlg.disableCancelBtn();
			model.setMessage(MSGBundle.getValue("CLOSE_PRJ_MSG"));

			Thread t = new Thread()
			{
				public void run()
				{

					try
					{
						frame.getApplication().getDataBase().closeDatabase();
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					model.setDone();
				}
			};
			t.start();
			dlg.showDlg();
		} else
		{
			try
			{

				frame.getApplication().getDataBase().closeDatabase();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	protected void loadProjectIdentifier() throws Exception{
		// A null id from the DAO throws a bare Exception; otherwise the id goes into the
		// project.identifier system property, the same property createProjectFolder sets.
		String projectID =  DaoFactory.getProjectInfoDao().getProjectId();
		if(projectID == null) {
			throw new Exception();
		}
		System.setProperty("project.identifier", projectID);
	}
	
	protected void createProjectFolder(String caseName) {
		
		String projectName = caseName;
		
		String separator = System.getProperty("file.separator");
		
		// Spaces are handled only when present: "My Plant " is trimmed and becomes "My_Plant".
		if(projectName.indexOf(' ') != -1) {
			projectName = projectName.trim();
			projectName = projectName.replace(' ', '_');
		}
		
		String projectPrefix = projectName + "_";
		// Math.random() times 1000, cast to int, gives 0 to 999, e.g. 417, so the folder name
		// becomes "My_Plant_417".
		int randomSuffix = (int)(Math.random() * 1000.0);
		String projectNameWithPrefix = projectPrefix + randomSuffix;
		
		File file = new File(System.getProperty("user.dir") + separator + FileBundle.getValue("PROXY_FILES_FOLDER") + separator + projectNameWithPrefix);
		// One retry only: a second random number is appended to the taken name, e.g.
		// "My_Plant_417" becomes "My_Plant_41752", without checking that name again.
		if(file.exists()) {
			// create another folder instance
			randomSuffix = (int)(Math.random() * 1000.0);
			projectNameWithPrefix = projectNameWithPrefix + randomSuffix;
			file = new File(System.getProperty("user.dir") + separator + FileBundle.getValue("PROXY_FILES_FOLDER") + separator + projectNameWithPrefix);
			
		}
		
		file.mkdirs();
		 
		// The folder name becomes the project.identifier system property that saveProjectAs later
		// reads back.
		System.setProperty("project.identifier", projectNameWithPrefix); 
		 
	}
	
	public void saveProjectAs()
	{
		String tempProjectName;
		try
		{
			
			// The source is the .jds file inside the project's own folder:
			// projectPath/name/name.jds.
			String sourceFile = projectInfo.getProjectPath() + System.getProperty("file.separator") + projectInfo.getProjectName() + System.getProperty("file.separator") + projectInfo.getProjectName() + ".jds"; 
			if (!new File(sourceFile).exists())
			{
				// Without that file the method returns before any dialog is shown.
				return;
			}
			
			String[] extn = { PApplication.APP_EXTN };
			ProjectFileFilter filter = new ProjectFileFilter(extn,
					PApplication.DEFAULT_PATH);
			PFileChooser chooser = frame.createFileChooser(
					0, projectPath);
			chooser.setDialogTitle(MSGBundle
					.getValue("TITLE_SAVE_AS_DIALOG"));
			// The chooser's current filter is replaced by one that shows only APP_EXTN files.
			chooser.removeChoosableFileFilter(chooser.getFileFilter());
			chooser.addChoosableFileFilter(filter);
			int value = chooser.showSaveDialog(frame);

			if (value == JFileChooser.APPROVE_OPTION)
			{
				File file = chooser.getSelectedFile();
				String projectName = file.getName();

				// The extension is stripped case-insensitively: with APP_EXTN "abc", "Plant.ABC"
				// has length 9, so dotindex is 9 - 4 = 5, leaving "Plant".
				if (projectName.toLowerCase().endsWith(
						"." + PApplication.APP_EXTN.toLowerCase()))
				{
					int dotindex = projectName.length()
							- (PApplication.APP_EXTN.length() + 1);
					projectName = projectName.substring(0, dotindex);
				}

				String destinationFile = file.getParent()
						+ System.getProperty("file.separator")
						+ projectName;
				
				
				// open a file with same name
				file = new File(destinationFile);
				
				// check if a project folder with this name exists
				String folders[] = file.getParentFile().list();
				// Entries in the chosen directory are compared to the new name ignoring case; a
				// folder of that name stops the save.
				boolean match = false;
				for (int i = 0; i < folders.length; ++i)
				{
					if (projectName.equalsIgnoreCase(folders[i]))
					{
						match = true;
						break;
					}
				}
				
				if (match)
				{
					JOptionPane.showMessageDialog(frame, file
							.getAbsolutePath()
							+ "."
							+ PApplication.APP_EXTN
							+ MSGBundle.getValue("PRJ_FILE_EXSIST"), PApplication.APP_TITLE,
							JOptionPane.INFORMATION_MESSAGE);
					
					
					return;
				}
				
				// check again for a project file with this name
				match = false;
				// A project file with the new name, compared ignoring case, also stops the save.
				String projectFileName = projectName + "." + PApplication.APP_EXTN;
				for (int i = 0; i < folders.length; ++i)
				{
					
					if (projectFileName.equalsIgnoreCase(folders[i]))
					{
						match = true;
						break;
					}
				}
				
				if (match)
				{
					JOptionPane
							.showMessageDialog(
									frame,
									file
											.getAbsolutePath()
											+ "."
											+ PApplication.APP_EXTN
											+ MSGBundle
													.getValue("PRJ_FILE_NOT_EXSIST"),
									PApplication.APP_TITLE,
									JOptionPane.INFORMATION_MESSAGE);
					return;
					
				}

				// From here the current project is saved and closed; if the folder cannot be made,
				// nothing more happens and no project is open.
				closeProject();

				// now the previous database is closed
				// create new folder
				if(file.mkdirs()) {
					// also create log dir
					File nFile = new File(destinationFile + System.getProperty("file.separator") + "log");
					// The new project folder also gets a log folder.
					nFile.mkdirs();
					
					// copy the .jds file to the new folder
					tempProjectName = destinationFile + System.getProperty("file.separator") + projectName + ".jds";
					
					// Copies the .jds file byte by byte through buffered streams into the new
					// folder under the new name.
					BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(sourceFile));
					BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(tempProjectName));
					
					int read = -1;
					while((read = inputStream.read()) != -1) {
						outputStream.write(read);
					}
					inputStream.close();
					outputStream.close();
					
					// The in-memory project takes the new name before the new project file is
					// opened.
					projectInfo.setProjectName(projectName);	
					
					String separator = System.getProperty("file.separator");
					// The old identifier is read before createProjectFolder overwrites the
					// property with the new folder name.
					String oldFolderName = System.getProperty("project.identifier");
					createProjectFolder(projectName);
					String newFolderName = System.getProperty("project.identifier");
					
					// openProjectFile creates the project file if absent; if no database is
					// connected, reading the empty file falls back to a fresh ProjectInfo.
					openProjectFile(destinationFile + "." + PApplication.APP_EXTN);
					try {
						// store the new project identifier
						DaoFactory.getProjectInfoDao().setProjectIdValue(newFolderName);
						
						// The old proxy folder's files are copied flat into the new one; any
						// failure here, including a missing old folder, is printed and skipped.
						File oldFolder = new File(System.getProperty("user.dir") + separator + FileBundle.getValue("PROXY_FILES_FOLDER") + separator + oldFolderName);
						File newFolder = new File(System.getProperty("user.dir") + separator + FileBundle.getValue("PROXY_FILES_FOLDER") + separator + newFolderName);
						if(!newFolder.exists()) {
							newFolder.mkdirs();
						}
						
						File files[] = oldFolder.listFiles();
						for(int i = 0; i<files.length; i++) {
							copyFile(files[i], new File(newFolder + separator + files[i].getName()));
						}
						
					}catch(Exception se) {
						se.printStackTrace();
						
					}
					
					
					// The property ends as the new folder name whatever happened during the copy.
					System.setProperty("project.identifier", newFolderName); 
				}
			} else
			{
				return;
			}
		} catch (IOException ie)
		{
			// Only IOException is caught here; other runtime exceptions propagate to the caller.
			System.out.println("saving is not done appropriately.");
			ie.printStackTrace();
			return;
		}

	}
	
	public void copyFile(File source, File target) throws Exception{
		FileInputStream fis  = new FileInputStream(source);
        FileOutputStream fos = new FileOutputStream(target);

        // Copies in 1024-byte chunks and writes only the count read, so a final 300-byte chunk is
        // written as exactly 300 bytes; an existing target is overwritten.
        byte[] buf = new byte[1024];

        int i = 0;
        while((i=fis.read(buf))!=-1) {
           fos.write(buf, 0, i);
        }
        fis.close();
        fos.close();
	}
	
	public void openProjectFile(String destinationFile) { 
		
		// Opens a project by path without the OS and version checks; a missing file is first
		// created empty.
		File selectedFile = new File(destinationFile);
		try {
			// create the file
			if (!selectedFile.exists()) { 
				selectedFile.createNewFile();
			}
		}catch(Exception se) {
			System.out.println("file can not be ccreated");
			se.printStackTrace();
			return;
		}

		// The message appears only if the file still does not exist after createNewFile.
		if (!selectedFile.exists())
		{
			frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			String str = selectedFile + "."
					+ PApplication.APP_EXTN
					+ MSGBundle.getValue("FILE_NOT_FOUND");
			JOptionPane.showMessageDialog(frame, str,
					PApplication.APP_TITLE,
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		projectPath = selectedFile.getParent();

		// Note: selectedFile is Prj file

		if (!AbstractDatabase.connected)
		{

			projectInfo = loadProjectInfo(selectedFile.getAbsolutePath());
			projectInfo.setSelectedProject(selectedFile);
		} else
		{
			// When connected, the current projectInfo is kept and only its selected project
			// changes, unless the path is the open project's file, in which case nothing happens.
			if (projectInfo.getProjectFile().equals(selectedFile.getAbsolutePath()))
			// If selected application is already opened - return
			{
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
			
			projectInfo.setSelectedProject(selectedFile);
		}

		try
		{
			frame.getApplication().getDataBase().setDatabasePath(
					projectInfo.getDatabasePath(),
					projectInfo.getDatabaseName());
			
			if (databaseExists())
			{
				// A reconnect failure is printed, then rethrown to the outer catch, which shows
				// the not-found message.
				try {
					frame.getApplication().getDataBase().reconnect();
				}catch(Exception e) {
					e.printStackTrace();
					throw e;
				}
				
				if (showProgress)
				{
					openProjectWithProgress();
				} else
				{
					setupProject();
				}
			} else
			{ // database does not exists
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				String str = selectedFile
						+ "\n"
						+ PApplication.APP_NAME
						+ " "
						+ MSGBundle
								.getValue("PROJECT_NOT_FOUND1")
						+ MSGBundle
								.getValue("PROJECT_NOT_FOUND2");
				JOptionPane.showMessageDialog(frame, str,
						PApplication.APP_TITLE,
						JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (Exception se)
		{
			frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			se.printStackTrace();
			String str = selectedFile
					+ "\n"
					+ PApplication.APP_NAME
					+ " "
					+ MSGBundle
							.getValue("PROJECT_NOT_FOUND1")
					+ MSGBundle
							.getValue("PROJECT_NOT_FOUND2");
			JOptionPane.showMessageDialog(frame, str,
					PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
