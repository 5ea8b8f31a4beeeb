package com.braderen.product.utility;

import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.database.ProjectStore;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers of the MS program: the client kind, file types, template folders, the files of the
 * lipid server and the details kept beside the project database.
 */
public class Utility
{
	/**
	 * True for an enterprise client, which uses a shared lipid server. TopFrame sets it when the
	 * client marker file exists.
	 */
	public static boolean isSLEEClient = false;
	/**
	 * TopFrame sets it when the marker file that enables the MGF search exists.
	 */
	public static boolean isMgfActionEnabled = false;

	public static void setIsSLEEClient(boolean isSLEEClient)
	{
		Utility.isSLEEClient = isSLEEClient;
	}

	public static boolean isSLEEClient()
	{
		return isSLEEClient;
	}

	/**
	 * Any client that is not an enterprise client is the desktop client, which runs its own
	 * lipid server.
	 */
	public static boolean isSLDesktopClient()
	{
		return !isSLEEClient;
	}

	/**
	 * True for the file types of averaged DIA raw files (SONAR, HDMSE and MSE).
	 */
	public static boolean getIsDiaAverageType(String fileType)
	{
		return MenuBundle.getValue("AVERAGE_SONAR_RAW_FILE").equals(fileType)
				|| MenuBundle.getValue("AVERAGE_HDMSE_RAW_FILE").equals(fileType)
				|| MenuBundle.getValue("AVERAGE_MSE_RAW_FILE").equals(fileType);
	}

	/**
	 * The names of the files in the folder, sorted; empty when the folder does not exist.
	 */
	public static List getFileNamesList(File folder)
	{
		List namesList = new ArrayList();
		File[] files = folder.listFiles();
		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
			{
				if (files[i].isFile())
					namesList.add(files[i].getName());
			}
		}
		Collections.sort(namesList);
		return namesList;
	}

	/**
	 * Removes an LC-MS peak list from the project: its profile, its peaks, its aligned rows and its
	 * search results.
	 */
	public static void deleteLCMSProfileDetails(int profileNumber)
	{
		String[] tables = { "PEAK_LISTS", "LCMS_PEAKS", "LCMS_ALIGNED", LipidModule.MS_SEARCH_RESULTS,
				LipidModule.MSMS_SEARCH_RESULTS, LipidModule.SEARCH_PARAMETERS };
		for (int i = 0; i < tables.length; i++)
			MSData.deleteRows(tables[i], profileNumber);
		MSData.PROFILES.remove(MSData.getProfile(profileNumber));
		MSData.store();
	}

	/**
	 * Removes the folder of a lipid quantitation experiment. It is the last step of deleting an
	 * experiment, so the project's MS data, rid of the experiment, are saved here.
	 */
	public static void deleteLipidQuantitationProfileDetailsFolder(String experimentName)
	{
		deleteFolder(new File(getProjectFolder("LIPID_QUANTITATION_FOLDER"), experimentName));
		MSData.store();
	}

	/**
	 * Fetches the database version file of the lipid server into the data folder.
	 */
	public static void getServerDBVersion(String serverUrl) throws IOException
	{
		fetchServerFile(serverUrl, "DBVERSION_FILE");
	}

	public static void getServerDataBaseNamesLipidCount(String serverUrl) throws IOException
	{
		fetchServerFile(serverUrl, "DATABASE_NAMES_LIPID_COUNT_FILE");
	}

	public static void getCategoryClassXMLFile(String serverUrl) throws IOException
	{
		fetchServerFile(serverUrl, "CATEGORY_CLASS_XML_FILE");
	}

	public static void getCategoryClassSubClassXMLFile(String serverUrl) throws IOException
	{
		fetchServerFile(serverUrl, "CATEGORY_CLASS_SUBCLASS_XML_FILE");
	}

	/**
	 * Fetches the fatty acyl and headgroup target mass files of the lipid server and keeps them in
	 * the data folder. Element 0 is the message (null when the server has no line the local files
	 * lack) and element 1 is MSG_DLG when the message is a log rather than an error.
	 */
	public static String[] checkUpdateForFattyAcylAndHeadgroupTargetMasses(String serverUrl)
	{
		String[] messageArray = new String[2];
		try
		{
			StringBuffer addedLines = new StringBuffer();
			String[] fileKeys = { "FA_TARGET_MASSES_FILE", "HG_TARGET_MASSES_FILE" };
			for (int i = 0; i < fileKeys.length; i++)
			{
				Set oldLines = new LinkedHashSet();
				if (getDataFile(fileKeys[i]).isFile())
					oldLines = readLines(new FileInputStream(getDataFile(fileKeys[i])));
				Set newLines = readLines(new URL(serverUrl + FileBundle.getValue(fileKeys[i])).openStream());
				newLines.removeAll(oldLines);
				if (!newLines.isEmpty())
				{
					addedLines.append(FileBundle.getValue(fileKeys[i]) + System.getProperty("line.separator"));
					for (Object line : newLines)
						addedLines.append(line + System.getProperty("line.separator"));
					fetchServerFile(serverUrl, fileKeys[i]);
				}
			}
			if (addedLines.length() > 0)
			{
				messageArray[0] = MSGBundle.getValue("NEW_TARGET_MASSES_ADDED") + System.getProperty("line.separator")
						+ addedLines;
				messageArray[1] = MenuBundle.getValue("MSG_DLG");
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			messageArray[0] = MSGBundle.getValue("NO_CONNECTION");
			messageArray[1] = "";
		}
		return messageArray;
	}

	/**
	 * The non-blank lines of the stream, trimmed.
	 */
	private static Set readLines(InputStream in) throws IOException
	{
		Set lines = new LinkedHashSet();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				if (line.trim().length() > 0)
					lines.add(line.trim());
			}
		}
		finally
		{
			reader.close();
		}
		return lines;
	}

	/**
	 * A file of the data folder under the working folder.
	 */
	public static File getDataFile(String fileKey)
	{
		return new File(new File(System.getProperty("user.dir"), MenuBundle.getValue("DATA_FILES_FOLDER")),
				FileBundle.getValue(fileKey));
	}

	/**
	 * Copies <server URL><file name> to the file of the same name in the data folder.
	 */
	private static void fetchServerFile(String serverUrl, String fileKey) throws IOException
	{
		File file = getDataFile(fileKey);
		file.getParentFile().mkdirs();
		InputStream in = new URL(serverUrl + FileBundle.getValue(fileKey)).openStream();
		try
		{
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * A folder beside the open project's database.
	 */
	private static File getProjectFolder(String folderKey)
	{
		return new File(ProjectStore.getConnection().getUserName(), FileBundle.getValue(folderKey));
	}

	private static void deleteFolder(File folder)
	{
		File[] files = folder.listFiles();
		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
				deleteFolder(files[i]);
		}
		folder.delete();
	}
}
