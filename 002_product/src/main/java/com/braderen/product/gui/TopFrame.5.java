package com.braderen.product.gui;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.PCustomFileFilter;
import com.braderen.product.utility.ProjectFileFilter;
import com.braderen.simlipid.utility.ResourceUtil;
import com.braderen.toolkit300.help.HelpFrame;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class TopFrame extends JFrame {
    /**
     * Static, so the remembered filter is shared by all TopFrame instances. It may be null, and
     * every use below checks for that first.
     */
    public static PCustomFileFilter ProfileFileFilter;
    private ClassLoader imageLoader;
    private PMenuItem toolBarChkBox;
    private PMenuItem statusBarChkBox;
    private PMenu fetchHtpResultsMenu;
    private HelpFrame helpFrame;

    private Action annotationPlotSpectrumAction;
    private Action statusBarAction;
    private Action toolBarAction;
    private Action internetSettingAction;
    private Action fetchHtpSearchStatusAction;
    private JButton helpBtn;
    /**
     * Read only when selectedOpenFileAction is 10. The initial 1 selects the baf/yep branch.
     */
    private int brukerFileToLoad = 1;
    /**
     * Action code that decides filters, title and selection mode in createMultipleFileChooser.
     * With the initial 0, no typed filter is added, the generic title is used and several files
     * can be picked.
     */
    private int selectedOpenFileAction = 0;
    private String helpFileName;

    private Action viewNodePropertiesAction = null;
    protected Action viewIsotopesAction;

    public static String getResource(String iKey){
        return  ResourceUtil.getResource(iKey);
    }


    /**
     * The help frame is created once and reused. helpFileName is read only on the first call, so
     * changing it later has no effect on an existing frame.
     */
    protected void launchHelp() {
        if (helpFrame == null) {
            helpFrame = new HelpFrame(helpFileName);
        }
        helpFrame.showHelp(helpBtn,"Introduction");
    }

    public PFileChooser createMultipleFileChooser(String defaultPath) {
        // Actions 10, 5, 6 and 18 to 26 build the chooser with false and every other action,
        // including the default 0, with true. Keep this list in step when adding an action code.
        boolean isFilterExists = false;
        File defaultPathFileL = new File(defaultPath);
        PFileChooser fileChooserL = null;
        if ((selectedOpenFileAction == 10) || 
            (selectedOpenFileAction == 5) || 
            (selectedOpenFileAction == 6) || 
            (selectedOpenFileAction == 18) || 
            (selectedOpenFileAction == 19) || 
            (selectedOpenFileAction == 20) || 
            (selectedOpenFileAction == 21) || 
            (selectedOpenFileAction == 22) ||
            (selectedOpenFileAction == 23) ||
            (selectedOpenFileAction == 24) ||
            (selectedOpenFileAction == 25) ||
            (selectedOpenFileAction == 26)) {
            fileChooserL = new PFileChooser(defaultPathFileL, false);
        } else {
            fileChooserL = new PFileChooser(defaultPathFileL, true);
        }


        // Remove the default filter
        fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
        //Creating different filters
        PCustomFileFilter txtFileFilterL =
            new PCustomFileFilter("txt",
                                   "Text Files");

        PCustomFileFilter xlsFileFilterL =
            new PCustomFileFilter("xls",
                                  "Excel Files");

        PCustomFileFilter t2dFileFilterL =
            new PCustomFileFilter("t2d",
                                  "T2D Files");
        
        PCustomFileFilter wiffFileFilterL =
            new PCustomFileFilter("wiff",
                                  "WIFF Files");

        PCustomFileFilter yepFileFilterL =
            new PCustomFileFilter("yep",
                                  "yep");

        PCustomFileFilter bafFileFilterL =
            new PCustomFileFilter("baf",
                                  "baf");

        PCustomFileFilter fidFileFilterL =
            new PCustomFileFilter("fid",
                                  "fid");

        PCustomFileFilter mgfFileFilterL =
            new PCustomFileFilter("mgf",
                                  MenuBundle.getValue("BRUKER_MGF_FILE_FILTER_NAME"));
        
        PCustomFileFilter mzXmlFileFilterL =
            new PCustomFileFilter("mzXML",
                                  "mzXML");
        
        String[] mzDataFiltersL = {"mzData", "xml"};
        PCustomFileFilter mzDataFileFilterL =
            new PCustomFileFilter(mzDataFiltersL, "mzData");   

       // This shares the "txt" extension with the text filter and differs only in its description,
       // and the "raw" filters below do the same. Which one a remembered filter matches depends on
       // PCustomFileFilter.equals.
       PCustomFileFilter pklFileFilterL =
            new PCustomFileFilter("txt",
            MenuBundle.getValue("MSE_FILE_FILTER_NAME"));

       PCustomFileFilter watersQqQFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("QQQ_FILE_FILTER_NAME"));

       PCustomFileFilter watersOthersFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("OTHER_FILE_FILTER_NAME"));

       PCustomFileFilter sonarFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("SONAR_DATA_FILE_FILTER_NAME"));

       PCustomFileFilter hdmseFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("SONAR_AND_HDMSE_DATA_FILE_FILTER_NAME"));

       PCustomFileFilter mseRawFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("MSE_DATA_FILE_FILTER_NAME"));

       PCustomFileFilter multiTXTFileFilterL =
            new PCustomFileFilter("txt", "MSE Data");

        //Thermo filter
        PCustomFileFilter thermoRawFileFilterL =
            new PCustomFileFilter("raw", "Thermo RAW Files");

        //Agilent CEF FIle format
        PCustomFileFilter agilentCefFileFilterL = new PCustomFileFilter(
            MenuBundle.getValue("AGILENT_CEF_FILE_FORMAT"),
            MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"));

        //Shimadzu LCD FIle format
        PCustomFileFilter shimadzuLcdFileFilterL = new PCustomFileFilter(
            MenuBundle.getValue("SHIMADZU_LCD_FILE_FORMAT"),
            MenuBundle.getValue("SHIMADZU_LCD__FILE_CHOOSER_TYPE"));


        // Each block adds the filters for its action and sets isFilterExists only when the
        // remembered ProfileFileFilter equals one of them. That way a filter kept from another
        // action is never restored into a list that lacks it.
        if ((selectedOpenFileAction == 15) ||
            (selectedOpenFileAction == 12)) {
            fileChooserL.addChoosableFileFilter(txtFileFilterL);
            fileChooserL.addChoosableFileFilter(xlsFileFilterL);
            if (ProfileFileFilter != null &&
                (ProfileFileFilter.equals(txtFileFilterL) || ProfileFileFilter.equals(xlsFileFilterL))) {
                isFilterExists = true;
            }
        }

        if ((selectedOpenFileAction == 15) ||
            (selectedOpenFileAction == 5)) {
            fileChooserL.addChoosableFileFilter(mzXmlFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(mzXmlFileFilterL)) {
                isFilterExists = true;
            }
        }

        if ((selectedOpenFileAction == 15) ||
            (selectedOpenFileAction == 6)) {
            fileChooserL.addChoosableFileFilter(mzDataFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(mzDataFileFilterL)) {
                isFilterExists = true;
            }
        }

        //ABSCIEX FILE CHOOSER
        if (selectedOpenFileAction == 18) {
            fileChooserL.addChoosableFileFilter(t2dFileFilterL);
            fileChooserL.addChoosableFileFilter(wiffFileFilterL);
            if (ProfileFileFilter != null &&
                (ProfileFileFilter.equals(t2dFileFilterL) ||
                 ProfileFileFilter.equals(wiffFileFilterL))) {
                isFilterExists = true;
            }
        }

        //Thermo
        if (selectedOpenFileAction == 19) {
            fileChooserL.addChoosableFileFilter(thermoRawFileFilterL);
            if (ProfileFileFilter != null && ProfileFileFilter.equals(thermoRawFileFilterL)) {
                isFilterExists = true;
            }
        }
        // Agilent CEF FileImport
        if (selectedOpenFileAction == 20) {
            fileChooserL.addChoosableFileFilter(agilentCefFileFilterL);
            if (ProfileFileFilter != null &&
                ProfileFileFilter.equals(agilentCefFileFilterL)) {
                isFilterExists = true;
            }
        }

        // Shimadzu LCD
        if (selectedOpenFileAction == 21) {
            fileChooserL.addChoosableFileFilter(shimadzuLcdFileFilterL);
            if (ProfileFileFilter != null &&
                ProfileFileFilter.equals(shimadzuLcdFileFilterL)) {
                isFilterExists = true;
            }
        }

        // Text files are the default filter when no remembered filter applies
        if (selectedOpenFileAction == 15) {
            if (!isFilterExists) {
                fileChooserL.setFileFilter(txtFileFilterL);
            }
        }
       
        if(selectedOpenFileAction == 17 ||
            selectedOpenFileAction == 16) {            
                fileChooserL.addChoosableFileFilter(pklFileFilterL);

                if (ProfileFileFilter != null && ProfileFileFilter.equals(pklFileFilterL)) {
                    isFilterExists = true;
                }
        }
        
        if (selectedOpenFileAction == 22) {
            fileChooserL.addChoosableFileFilter(watersQqQFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(watersQqQFileFilterL)) {
                isFilterExists = true;
            }
        }
        if (selectedOpenFileAction == 23) {
            fileChooserL.addChoosableFileFilter(watersOthersFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(watersOthersFileFilterL)) {
                isFilterExists = true;
            }
        }
        if (selectedOpenFileAction == 24) {
            fileChooserL.addChoosableFileFilter(sonarFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(sonarFileFilterL)) {
                isFilterExists = true;
            }
        }
        if (selectedOpenFileAction == 25) {
            fileChooserL.addChoosableFileFilter(hdmseFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(hdmseFileFilterL)) {
                isFilterExists = true;
            }
        }
        if (selectedOpenFileAction == 26) {
            fileChooserL.addChoosableFileFilter(mseRawFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(mseRawFileFilterL)) {
                isFilterExists = true;
            }
        }
        
        // brukerFileToLoad 0 offers fid and 3 offers MGF. Any other value, including the initial
        // 1, offers baf and yep together.
        if (selectedOpenFileAction == 10) {
            if (brukerFileToLoad == 0) {
                fileChooserL.addChoosableFileFilter(fidFileFilterL);
                if (ProfileFileFilter != null &&
                    ProfileFileFilter.equals(fidFileFilterL)) {
                    isFilterExists = true;
                }
            } else if (brukerFileToLoad == 3) {
                /**MGF file selection**/
                fileChooserL.addChoosableFileFilter(mgfFileFilterL);
                if (ProfileFileFilter != null && ProfileFileFilter.equals(mgfFileFilterL)) {
                    isFilterExists = true;
                }

            } else {
                fileChooserL.addChoosableFileFilter(bafFileFilterL);
                fileChooserL.addChoosableFileFilter(yepFileFilterL);
                if (ProfileFileFilter != null &&
                    (ProfileFileFilter.equals(bafFileFilterL) || ProfileFileFilter.equals(yepFileFilterL))) {
                    isFilterExists = true;
                }
            }
        }

        // This runs after the pkl check above, so the default applies only when nothing remembered
        // matched. Action 16 adds the same filter but gets no default here.
        if (selectedOpenFileAction == 17) {
            if (!isFilterExists) {
                fileChooserL.setFileFilter(pklFileFilterL);
            }
        }

        // The generic title is kept for actions with no branch below, such as 5, 6, 12, 15 and 23.
        String titleL = MenuBundle.getValue("OPEN_PROFILE_TITLE");
        if ((selectedOpenFileAction == 17) ||
             (selectedOpenFileAction == 22) || 
             (selectedOpenFileAction == 26)  ||
             (selectedOpenFileAction == 25)  ||
             (selectedOpenFileAction == 24)  ||
             //Load Notated spectral list
             (selectedOpenFileAction == 16)
            ) {
            titleL = MenuBundle.getValue("OPEN_WATERS_MULTIPLE_MSMS_PROFILE");
        } else if (selectedOpenFileAction == 10) {
            titleL = MenuBundle.getValue("OPEN_BRUKER_PROFILE_TITLE");
        } else if (selectedOpenFileAction == 18) {
            titleL = MenuBundle.getValue("OPEN_ABSCIEX_PROFILE_TITLE");
        } else if (selectedOpenFileAction == 19) {
            titleL = MenuBundle.getValue("OPEN_THERMO_PROFILE_TITLE");
        } else if (selectedOpenFileAction == 20) {
            titleL =
                MenuBundle.getValue("OPEN_AGILENT_PEAK_LIST_DATA");
        } else if (selectedOpenFileAction == 21) {
            titleL =
                MenuBundle.getValue("OPEN_SHIMADZU_PROFILE_TITLE");
        }

        // For Bruker, only MGF loading picks several files. The other Bruker choices pick one
        // directory. Actions 22 to 26 pick several directories, and all other actions pick several
        // files in the chooser's default selection mode.
        if (selectedOpenFileAction == 10) {
            if (brukerFileToLoad == 3) {
                fileChooserL.setMultiSelectionEnabled(true);
            } else {
                fileChooserL.setMultiSelectionEnabled(false);
                fileChooserL.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }
        } else if (selectedOpenFileAction == 22) {
            fileChooserL.setMultiSelectionEnabled(true);
                fileChooserL.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } else if (selectedOpenFileAction == 23) {
            fileChooserL.setMultiSelectionEnabled(true);
            fileChooserL.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } else if ((selectedOpenFileAction == 24)||
                    (selectedOpenFileAction == 25) ||
                 (selectedOpenFileAction == 26) ) {
            fileChooserL.setMultiSelectionEnabled(true);
            fileChooserL.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } else {
            fileChooserL.setMultiSelectionEnabled(true);
        }

        fileChooserL.setDialogTitle(titleL);
        fileChooserL.setHomeButtonIcon("images/SLFolder.gif");
        fileChooserL.setHomeButtonToolTip(PApplication.APP_NAME);
        // This must come last so a remembered filter overrides the defaults set earlier. Actions
        // 26, 16 and 17 select their own filter instance rather than the stored one. Every other
        // action reselects ProfileFileFilter itself.
        if (ProfileFileFilter != null && isFilterExists) {
            if (selectedOpenFileAction == 26) {
                fileChooserL.setFileFilter(mseRawFileFilterL);
            } else if((selectedOpenFileAction == 16) || (selectedOpenFileAction == 17)){
                fileChooserL.setFileFilter(pklFileFilterL);
            }else {
                fileChooserL.setFileFilter(ProfileFileFilter);
            }
        }

        return fileChooserL;
    }    

    /**
     * fileChooserType picks the preset. A value with no case keeps the chooser's default filter
     * and has defaultPath selected.
     */
    public PFileChooser createFileChooser(int fileChooserType,
                                          String defaultPath) {

        File defaultPathFileL = new File(defaultPath);
        PFileChooser fileChooserL = new PFileChooser(defaultPathFileL);



        fileChooserL.setSelectedFile(defaultPathFileL);
        switch (fileChooserType) {
        case 1001:
            // This replaces the chooser built above with a fresh one. Settings made on the earlier
            // instance, including the selected file, are not carried over, so anything this case
            // needs must be set after this assignment.
            fileChooserL =
                    new PFileChooser(defaultPathFileL) {

                // Whatever text a caller passes is ignored. The approve button always shows the
                // new-project label.
                @Override
                public void setApproveButtonText(String theText) {
                    super.setApproveButtonText(MenuBundle.getValue("NEW_PRJ_FILE_CH_LBL"));
                }
            };

            // Remove the default filter
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());

            // Set the file filter (PROJECT ONLY)
            fileChooserL.setFileFilter(new ProjectFileFilter(getApp().APP_NAME,
                                                             getApp().APP_EXTN));
            fileChooserL.setDialogTitle(MenuBundle.getValue("NEW_PROJECT_TITLE"));
            fileChooserL.setApproveButtonMnemonic('R');
            fileChooserL.setApproveButtonToolTipText(MenuBundle.getValue("FILE_CH_TOOLTIP"));
            break;
        case 1002:
            // Remove the default filter
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());

            // Set the file filter (PROJECT ONLY)
            fileChooserL.setFileFilter(new ProjectFileFilter(getApp().APP_NAME,
                                                             getApp().APP_EXTN));

            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_PROJECT_TITLE"));
            break;

        case 1003:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter htmlFilesL =
                new PCustomFileFilter(MenuBundle.getValue("HTML"),
                                      MenuBundle.getValue("HTML_FILES"));
            fileChooserL.setFileFilter(htmlFilesL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            // Proposes a default name only when defaultPath does not exist. The parts are joined
            // by plain string concatenation, so any separator must already be part of the joined
            // values.
            if (!defaultPathFileL.exists()) {
                fileChooserL.setSelectedFile(new File(getOutputFolder() +
                                                      MenuBundle.getValue("OUTPUT_FOLDER_NAME") +
                                                      MenuBundle.getValue("DOT_HTML")));
            } else {
                fileChooserL.setSelectedFile(defaultPathFileL);
            }
            break;
        case 1004:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            fileChooserL.setDialogTitle(MenuBundle.getValue("EXPORT_GRAPH_TITLE"));
            // Unlike the HTML, XLS and CSV cases, this always proposes the default output name and
            // ignores whether defaultPath exists. Cases 1007 and 1008 do the same.
            fileChooserL.setSelectedFile(new File(getOutputFolder() + MenuBundle.getValue("OUTPUT_FOLDER_NAME")));
            break;
        case 1005:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter xlsFileFilterL =
                new PCustomFileFilter(MenuBundle.getValue("XLS_FILE_FORMAT"),
                                      MenuBundle.getValue("XLS_FILES_EXPORT"));
            fileChooserL.setFileFilter(xlsFileFilterL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            if (!defaultPathFileL.exists()) {
                fileChooserL.setSelectedFile(new File(getOutputFolder() +
                                                      MenuBundle.getValue("OUTPUT_FOLDER_NAME") +
                                                      MenuBundle.getValue("XLS_EXTENSION")));
            } else {
                fileChooserL.setSelectedFile(defaultPathFileL);
            }
            break;


        case 1006:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter csvFileFilterL =
                new PCustomFileFilter(MenuBundle.getValue("CSV"),
                                      MenuBundle.getValue("TAB_DELIMITED_TEXT_FILES"));
            fileChooserL.setFileFilter(csvFileFilterL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            if (!defaultPathFileL.exists()) {
                fileChooserL.setSelectedFile(new File(getOutputFolder() +
                                                      MenuBundle.getValue("OUTPUT_FOLDER_NAME") +
                                                      MenuBundle.getValue("DOT_CSV")));
            } else {
                fileChooserL.setSelectedFile(defaultPathFileL);
            }
            break;
            
        case 1007:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            fileChooserL.setSelectedFile(new File(getOutputFolder() + MenuBundle.getValue("OUTPUT_FOLDER_NAME")));
            break;

        case 1008:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter xlsxFileFilterL =
                new PCustomFileFilter(MenuBundle.getValue("XLSX_EXTENSION_WITHOUT_DOT"),
                                      MenuBundle.getValue("XLS_FILES_EXPORT"));
            fileChooserL.setFileFilter(xlsxFileFilterL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            fileChooserL.setSelectedFile(new File(getOutputFolder() + MenuBundle.getValue("OUTPUT_FOLDER_NAME")));
            break;
        case 1015:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter htmlFileFilterL =
                new PCustomFileFilter("html",
                                  MenuBundle.getValue("HTML_FILES"));
            fileChooserL.setFileFilter(htmlFileFilterL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            // Here defaultPath is used as a file name, not a path. For example, "report" becomes
            // getOutputFolder() + "report.html".
            fileChooserL.setSelectedFile(new File(getOutputFolder() + defaultPath+".html"));
            break;
        }
        // This is applied to every preset, including a type that matched no case.
        fileChooserL.setHomeButtonIcon("images/SLFolder.gif");
        fileChooserL.setHomeButtonToolTip(PApplication.APP_NAME);
        return fileChooserL;
    }

    protected void createViewMenu(PMenu menu) {
        /*** Annotation --Plot Spectrum ***/
        PMenuItem showGraphMenuItemL = new PMenuItem(annotationPlotSpectrumAction);
        setMenuItemProps(showGraphMenuItemL, 'U', KeyStroke.getKeyStroke('U',
                       InputEvent.CTRL_MASK));
        showGraphMenuItemL.setMnemonic(KeyEvent.VK_U);
        
        menu.add(showGraphMenuItemL);

        statusBarChkBox = new PMenuItem(statusBarAction);
        statusBarChkBox.setMnemonic(KeyEvent.VK_T);
        menu.add(statusBarChkBox);

        toolBarChkBox = new PMenuItem(toolBarAction);
        toolBarChkBox.setMnemonic(KeyEvent.VK_O);
        menu.add(toolBarChkBox);

        //fetch htp results
        ImageIcon imageIconL =
                new ImageIcon(imageLoader.getResource("images/LoadHTPResults_Menu.gif"));
        // This submenu is added empty here.
        fetchHtpResultsMenu = new PMenu(MenuBundle.getValue("FETCH_HTP_RESULTS"));
        fetchHtpResultsMenu.setIcon(imageIconL);
        fetchHtpResultsMenu.setMnemonic(KeyEvent.VK_L);
                menu.add(fetchHtpResultsMenu);

        //fetch htp results -- fetch search status
        PMenuItem fetchHtpSearchStatusMenuItemL =
                new PMenuItem(fetchHtpSearchStatusAction);
        setMenuItemProps(fetchHtpSearchStatusMenuItemL, 'H',
                         KeyStroke.getKeyStroke('Q', InputEvent.CTRL_MASK));
        menu.add(fetchHtpSearchStatusMenuItemL);
        

        // Adding the Properties menu item
        PMenuItem propertiesMenuItemL =
                new PMenuItem(viewNodePropertiesAction);
                propertiesMenuItemL.setMnemonic(KeyEvent.VK_P);
        setMenuItemProps(propertiesMenuItemL, 'P',
                         KeyStroke.
                         getKeyStroke('P', InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
        menu.add(propertiesMenuItemL);

        // --VIEW ISOTOPES
        PMenuItem viewIsoTopeMenuL = new PMenuItem(viewIsotopesAction);
        setMenuItemProps(viewIsoTopeMenuL, 'W',
                         KeyStroke.getKeyStroke('W', InputEvent.CTRL_MASK | InputEvent.ALT_MASK));

        // This setMnemonic runs after setMenuItemProps. If that helper also sets a mnemonic, K is
        // the one that stays. For the properties item the order is reversed.
        viewIsoTopeMenuL.setMnemonic(KeyEvent.VK_K);
        menu.add(viewIsoTopeMenuL);

    }
    

    protected void createOnlineMenu(PMenu menu) {
         PMenuItem internetActionL =
             new PMenuItem(internetSettingAction);
                 internetActionL.setMnemonic(KeyEvent.VK_I);
         menu.add(internetActionL);
   }

}
