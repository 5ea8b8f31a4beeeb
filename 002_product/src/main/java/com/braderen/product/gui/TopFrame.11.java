package com.braderen.product.gui;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.manager.FragmentManager;
import com.braderen.simlipid.manager.HTPManager;
import com.braderen.simlipid.manager.LCMSDataAnalysisManager;
import com.braderen.simlipid.manager.LipidManager;
import com.braderen.simlipid.manager.LipidQuantitationManager;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.HashMap;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import org.jfree.data.AnnotationData;

/**
 * Main application frame. It holds the menu actions, the domain managers and a map of annotations
 * keyed by tooltip text; the getters below hand these to other parts of the program.
 */
public class TopFrame extends JFrame {

    private PApplication application; // pointer to application
    private PMenu toolsMenu; // used to instantiate Tools menu
    private Action	msDataSearchAction, msmsSearchAction,
                lcmsPeakDetectionPickingAction, lcmsPeakAlignmentAction,
                lcmsFillMissingPeakFromRawAction,
                averagePeakListsAction, startServerAction;
                private Action  dataBaseSearchAction;

                // creates action objects for ADD_TEMPLATE_MENU and REMOVE_EDIT_TEMPLATE_MENU menus.
                private Action lcmsPeakDetectionPickingAddTemplateAction, // action related to add template LC,MSAndMSMSdata and peak detection of all modes
                lcmsPeakDetectionLcImsSonarMsAddTemplateAction,
                lcmsPeakDetectionRtAndDtAddTemplateAction,
                lcmsPeakDetectionRtOnlyAddTemplateAction,
                lcmsPeakDetectionDtOnlyAddTemplateAction,
                lcmsPeakDetectionMsmsAllAddTemplateAction,
                lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction,
                lcmsPeakDetectionRtAndDtRemoveEditTemplateAction,
                lcmsPeakDetectionRtOnlyRemoveEditTemplateAction,
                lcmsPeakDetectionDtOnlyRemoveEditTemplateAction,
                lcmsPeakDetectionMsmsAllRemoveEditTemplateAction,
                lcmsPeakAlignmentAddTemplateAction,
                lcmsPeakDetectionPickingRemoveEditTemplateAction,
                lcmsPeakAlignmentRemoveEditTemplateAction,
                msDataSearchAddTemplateAction,
                msmsSearchAddTemplateAction,
                msDataSearchRemoveEditTemplateAction,
                msmsSearchRemoveEditTemplateAction,
                viewLipidStructLipidQuantitationAction,
                selectOddSmAndEvenPcMzAction,
                showUniqueOrAllSearchResultsAction,
                showSelectedOrAllOrDistinctFormulaSampleSearchResultAction,
                updateSelectedSNosOfSampleSearchResultAction,
                showAlignedOrAllExperimentSearchResultAction,
                updateSelectedSNosOfProcessedDataSearchResultAction,
                updateSelectedSNosOfExperimentSearchResultAction;

                private Action serverSpecifiedAction;

                private LipidManager lipidManager;
                private LipidQuantitationManager lipidQuantitationManager;
                private FragmentManager fragmentManager;
                private HTPManager htpManager;

                /**
                 * Raw map from tooltip text to AnnotationData. Every read below casts the value
                 * back to AnnotationData, so only AnnotationData values may be stored here.
                 */
                private HashMap annotationMap;
                private LCMSDataAnalysisManager lcmsDataAnalysisManager;

                private Action specifyAveragingLimitAction, fetchAndSaveFaMassesInfoXmlFileAction, fetchAndSaveHgMassesInfoXmlFileAction;

                private Action clearLogsAction,
                stopServerAction,
                changeTomcatPortAction,
                changeDatabasePortAction,
                lipidQuantitationPisNlsBasedDatabaseSearchParamAction,
                lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction;

                /**
                 * Set to null here. It is only read when the Tools menu is built for the SLEE
                 * client.
                 */
                private Action synchronizeDatabase = null;

                /**
                 * Builds the Tools menu and fills toolsMenu. Before this runs, toolsMenu,
                 * application and every action field used below must be assigned. The order of the
                 * toolsMenu.add calls is the order the user sees. Shortcut scheme: add-template
                 * items use CTRL+SHIFT+key, and the matching remove/edit items reuse the same key.
                 * A new accelerator must be checked against all of them.
                 */
                private void createToolsMenu() {

                    PMenuItem findLipidsL = new PMenuItem(dataBaseSearchAction);
                    setMenuItemProps(findLipidsL , KeyEvent.VK_L,KeyStroke.getKeyStroke(KeyEvent.VK_P,InputEvent.CTRL_MASK));

                    PMenu addTemplateMenuL = new PMenu(MenuBundle.getValue("ADD_TEMPLATE_MENU"));
                    addTemplateMenuL.setMnemonic(KeyEvent.VK_A);

                    PMenuItem msSearchAddTemplateItemL = new PMenuItem(msDataSearchAddTemplateAction);
                    setMenuItemProps(msSearchAddTemplateItemL , KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_J,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem msmsSearchAddTemplateItemL = new PMenuItem(msmsSearchAddTemplateAction);
                    setMenuItemProps(msmsSearchAddTemplateItemL , KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_F,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenu lcmsPreProcessingAddTemplateMenuL = new PMenu(MenuBundle.getValue("LC_MSANDMSMS_DATA"));

                    PMenuItem lcmsPeakDetectionPickingAddTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionPickingAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionPickingAddTemplateMenuItemL , KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem lcmsPeakAlignmentAddTemplateMenuItemL = new PMenuItem(lcmsPeakAlignmentAddTemplateAction);
                    setMenuItemProps(lcmsPeakAlignmentAddTemplateMenuItemL , KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_Y,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    lcmsPreProcessingAddTemplateMenuL.add(lcmsPeakDetectionPickingAddTemplateMenuItemL);
                    lcmsPreProcessingAddTemplateMenuL.add(lcmsPeakAlignmentAddTemplateMenuItemL);

                    // DIA peak detection add-template items
                    PMenuItem lcmsPeakDetectionLcImsSonarMsAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionLcImsSonarMsAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionLcImsSonarMsAddTemplateMenuItemL , KeyEvent.VK_I,KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem lcmsPeakDetectionRtAndDtAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionRtAndDtAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionRtAndDtAddTemplateMenuItemL , KeyEvent.VK_R,KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem lcmsPeakDetectionRtOnlyAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionRtOnlyAddTemplateAction);
                    // This add item alone uses SHIFT+ALT rather than CTRL+SHIFT.
                    setMenuItemProps(lcmsPeakDetectionRtOnlyAddTemplateMenuItemL , KeyEvent.VK_N,KeyStroke.getKeyStroke(KeyEvent.VK_N,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionDtOnlyAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionDtOnlyAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionDtOnlyAddTemplateMenuItemL , KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_D,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem lcmsPeakDetectionMsmsAllAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionMsmsAllAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionMsmsAllAddTemplateMenuItemL , KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_E,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenu lcmsDiaPeakDetectionAddTemplateMenuL = new PMenu(MenuBundle.getValue("DIA_PEAK_DETECTION_MENU"));
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionLcImsSonarMsAddTemplateMenuItemL);
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionRtAndDtAddTemplateMenuItemL);
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionRtOnlyAddTemplateMenuItemL);
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionDtOnlyAddTemplateMenuItemL);
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionMsmsAllAddTemplateMenuItemL);

                    addTemplateMenuL.add(msSearchAddTemplateItemL);
                    addTemplateMenuL.add(msmsSearchAddTemplateItemL);
                    addTemplateMenuL.add(lcmsPreProcessingAddTemplateMenuL);
                    addTemplateMenuL.add(lcmsDiaPeakDetectionAddTemplateMenuL);

                    PMenu removeTemplateMenuL = new PMenu(MenuBundle.getValue("REMOVE_EDIT_TEMPLATE_MENU"));
                    removeTemplateMenuL.setMnemonic(KeyEvent.VK_R);

                    PMenuItem msSearchRemoveTemplateItemL = new PMenuItem(msDataSearchRemoveEditTemplateAction);
                    // Remove/edit shortcuts reuse the add-template key, with CTRL+ALT in place of
                    // CTRL+SHIFT: J, F, X and Y here and below.
                    setMenuItemProps(msSearchRemoveTemplateItemL , KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_J,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem msmsSearchRemoveTemplateItemL = new PMenuItem(msmsSearchRemoveEditTemplateAction);
                    setMenuItemProps(msmsSearchRemoveTemplateItemL , KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_F,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionPickingRemoveTemplateMenuItem = new PMenuItem(lcmsPeakDetectionPickingRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionPickingRemoveTemplateMenuItem , KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakAlignmentRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakAlignmentRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakAlignmentRemoveTemplateMenuItemL , KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_Y,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionLcImsSonarMsRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction);
                    // DIA remove/edit items move to SHIFT+ALT on the same keys as their add items
                    // (V, C, D, E). RT-only is the exception: its add item is SHIFT+ALT+N and this
                    // one is SHIFT+ALT+Y.
                    setMenuItemProps(lcmsPeakDetectionLcImsSonarMsRemoveTemplateMenuItemL , KeyEvent.VK_I,KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionRtAndDtRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionRtAndDtRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionRtAndDtRemoveTemplateMenuItemL , KeyEvent.VK_R,KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionRtOnlyRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionRtOnlyRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionRtOnlyRemoveTemplateMenuItemL , KeyEvent.VK_Y,KeyStroke.getKeyStroke(KeyEvent.VK_Y,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionDtOnlyRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionDtOnlyRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionDtOnlyRemoveTemplateMenuItemL , KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_D,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionMsmsAllRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionMsmsAllRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionMsmsAllRemoveTemplateMenuItemL , KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_E,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    // A second DIA submenu built from the same bundle key. A Swing component can
                    // have only one parent, so reusing the add-template submenu here would take it
                    // out of the Add Template menu.
                    PMenu lcmsDiaPeakDetectionRemoveTemplateMenuL = new PMenu(MenuBundle.getValue("DIA_PEAK_DETECTION_MENU"));
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionLcImsSonarMsRemoveTemplateMenuItemL);
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionRtAndDtRemoveTemplateMenuItemL);
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionRtOnlyRemoveTemplateMenuItemL);
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionDtOnlyRemoveTemplateMenuItemL);
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionMsmsAllRemoveTemplateMenuItemL);

                    // A separate instance for the same reason as the DIA submenu above.
                    PMenu lcmsPreProcessingRemoveTemplateMenuL = new PMenu(MenuBundle.getValue("LC_MSANDMSMS_DATA"));
                    lcmsPreProcessingRemoveTemplateMenuL.add(lcmsPeakDetectionPickingRemoveTemplateMenuItem);
                    lcmsPreProcessingRemoveTemplateMenuL.add(lcmsPeakAlignmentRemoveTemplateMenuItemL);

                    removeTemplateMenuL.add(msSearchRemoveTemplateItemL);
                    removeTemplateMenuL.add(msmsSearchRemoveTemplateItemL);
                    removeTemplateMenuL.add(lcmsPreProcessingRemoveTemplateMenuL);
                    removeTemplateMenuL.add(lcmsDiaPeakDetectionRemoveTemplateMenuL);

                    // Without activation, both template menus are still built and added but are
                    // disabled, so the menu layout stays the same whether or not the application
                    // is activated.
                    if(!application.isActivated()) {
                        addTemplateMenuL.setEnabled(false);
                        removeTemplateMenuL.setEnabled(false);
                    }

                    PMenuItem averagePeakListsMenuItemL = new PMenuItem(averagePeakListsAction);
                    setMenuItemProps(averagePeakListsMenuItemL , KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_P,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem addLimitMenuL = new PMenuItem(specifyAveragingLimitAction);
                    setMenuItemProps(addLimitMenuL , KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_R,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    // creating sub-menu's of specify search parameters for ion-mode dialog
                    PMenu specifySearchParametersForIonModeMenuL = new PMenu(MenuBundle.getValue("SPECIFY_LIPID_QUANTITATION_SEARCH_PARAMETERS_MENU"));
                    PMenuItem pisNlsBasedDatabaseSearchTemplateItemL = new PMenuItem(lipidQuantitationPisNlsBasedDatabaseSearchParamAction);
                    setMenuItemProps(pisNlsBasedDatabaseSearchTemplateItemL , KeyEvent.VK_Q,KeyStroke.getKeyStroke(KeyEvent.VK_T,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem hrmsDatabaseSearchTemplateItemL = new PMenuItem(lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction);
                    setMenuItemProps(hrmsDatabaseSearchTemplateItemL , KeyEvent.VK_Q,KeyStroke.getKeyStroke(KeyEvent.VK_H,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    specifySearchParametersForIonModeMenuL.add(pisNlsBasedDatabaseSearchTemplateItemL);
                    specifySearchParametersForIonModeMenuL.add(hrmsDatabaseSearchTemplateItemL);

                    // adding sub-menu's in tools menu
                    toolsMenu.add(findLipidsL);
                    toolsMenu.add(addTemplateMenuL);
                    toolsMenu.add(removeTemplateMenuL);
                    toolsMenu.add(averagePeakListsMenuItemL);
                    toolsMenu.add(addLimitMenuL);
                    toolsMenu.add(specifySearchParametersForIonModeMenuL);

                    // The server item goes above the separator. The synchronize and fetch items
                    // below go after it.
                    if(Utility.isSLEEClient()) {
                        PMenuItem serverAddL = new PMenuItem(serverSpecifiedAction);
                        setMenuItemProps(serverAddL , KeyEvent.VK_V,KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.CTRL_MASK));
                        toolsMenu.add(serverAddL);
                    }
                    // Same condition as the block above, split so the separator falls between the
                    // server item and the SLEE-only data items.
                    if(Utility.isSLEEClient()){
                        toolsMenu.addSeparator();
                        PMenuItem synchronizeDatabaseFileMenuL=new PMenuItem(synchronizeDatabase);
                        setMenuItemProps(synchronizeDatabaseFileMenuL , KeyEvent.VK_Z,KeyStroke.getKeyStroke(KeyEvent.VK_Z,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));
                        toolsMenu.add(synchronizeDatabaseFileMenuL);

                        PMenuItem fetchAndSaveHgMassesInfoXmlFileMenuL=new PMenuItem(fetchAndSaveHgMassesInfoXmlFileAction);
                        setMenuItemProps(fetchAndSaveHgMassesInfoXmlFileMenuL , KeyEvent.VK_G,KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));
                        toolsMenu.add(fetchAndSaveHgMassesInfoXmlFileMenuL);

                        PMenuItem fetchAndSaveFaMassesInfoXmlFileMenuL=new PMenuItem(fetchAndSaveFaMassesInfoXmlFileAction);
                        setMenuItemProps(fetchAndSaveFaMassesInfoXmlFileMenuL , KeyEvent.VK_F,KeyStroke.getKeyStroke(KeyEvent.VK_Z,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));
                        toolsMenu.add(fetchAndSaveFaMassesInfoXmlFileMenuL);   
                    }

                    // Log, port and server items appear only on the desktop client and only after
                    // activation. Unlike the template menus, they are left out entirely rather
                    // than disabled.
                    if(Utility.isSLDesktopClient() && application.isActivated()) {
                        toolsMenu.addSeparator();

                        // The item is added before its properties are set. This works because the
                        // same object is configured afterwards.
                        PMenuItem clearLogsMenuItemL = new PMenuItem(clearLogsAction);
                        toolsMenu.add(clearLogsMenuItemL);
                        setMenuItemProps(clearLogsMenuItemL , KeyEvent.VK_L,KeyStroke.getKeyStroke(KeyEvent.VK_L,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                        PMenuItem changeTomcatPortMenuItemL = new PMenuItem(changeTomcatPortAction);
                        toolsMenu.add(changeTomcatPortMenuItemL);
                        setMenuItemProps(changeTomcatPortMenuItemL , KeyEvent.VK_T,KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                        PMenuItem changeDatabasePortMenuItemL = new PMenuItem(changeDatabasePortAction);
                        setMenuItemProps(changeDatabasePortMenuItemL , KeyEvent.VK_C,KeyStroke.getKeyStroke(KeyEvent.VK_Z,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                        // start/stop server items are offered only when the marker file exists in the data folder
                        if(new File(System.getProperty("user.dir")+System.getProperty("file.separator")+FileBundle.getValue("DATA_FILES_FOLDER")+System.getProperty("file.separator")+FileBundle.getValue("IS_ADD_START_STOP_SERVER_FILE")).exists()) {
                            PMenuItem startServerMenuItemL = new PMenuItem(startServerAction);
                            toolsMenu.add(startServerMenuItemL);

                            PMenuItem stopServerMenuItemL = new PMenuItem(stopServerAction);
                            toolsMenu.add(stopServerMenuItemL);
                        }
                    }
                }


                public LipidManager getLipidManager() {
                    return lipidManager;
                }

                public HTPManager getHTPManager(){
                    return htpManager;
                }

                public Action getMSDataSearchAction() {
                    return msDataSearchAction;
                }

                public Action getDataBaseSearchAction() {
                    return dataBaseSearchAction;
                }

                public Action getMSMSSearchAction() {
                    return msmsSearchAction;
                }

                public Action getLCMSPeakDetectionPickingAction() {
                    return lcmsPeakDetectionPickingAction;
                }

                public Action getLCMSPeakAlignmentAction() {
                    return lcmsPeakAlignmentAction;
                }

                public Action getLCMSFillMissingPeakFromRawAction() {
                    return lcmsFillMissingPeakFromRawAction;
                }


                public LCMSDataAnalysisManager getLCMSDataAnalysisManager() {
                    return lcmsDataAnalysisManager;
                }

                /**
                 * Looks up the annotation for a tooltip after removing the HTML start and end tag
                 * values from MenuBundle. replaceAll treats those values as regular expressions,
                 * so regex metacharacters in them would change what is removed. The setters store
                 * keys exactly as given, so only keys stored without these tags can be found here.
                 * Returns null when there is no entry. A null tooltip throws NullPointerException.
                 */
                public AnnotationData getAnnotationData(String toolTip) {
                    String toolTipL=toolTip;
                    if(toolTipL.contains(MenuBundle.getValue("HTML_START_TAG")))
                        toolTipL=toolTipL.replaceAll(MenuBundle.getValue("HTML_START_TAG"), "");
                    if(toolTipL.contains(MenuBundle.getValue("HTML_END_TAG")))
                        toolTipL=toolTipL.replaceAll(MenuBundle.getValue("HTML_END_TAG"), "");
                    // The key is checked before get, so a missing entry returns null. The cast is
                    // only reached for a present key.
                    if(annotationMap.keySet().contains(toolTipL))
                        return (AnnotationData) annotationMap.get(toolTipL);
                    else
                        return null;
                }

                /**
                 * If an entry exists, it is updated field by field in place, so any holder of that
                 * same AnnotationData object sees the new position, caption, label and colour.
                 * Otherwise a new AnnotationData is built from the argument and stored, so the
                 * argument object itself is never put in the map. Keys are used as given, with no
                 * tag stripping.
                 */
                public void setAnnotationData(String toolTip, AnnotationData annotationData) {
                    // A key mapped to null is treated the same as a missing key and gets a new
                    // entry.
                    if(annotationMap.get(toolTip)!=null) {
                        AnnotationData dataL=((AnnotationData) annotationMap.get(toolTip));
                        dataL.setXCoordinate(annotationData.getXCoordinate());
                        dataL.setYCoordinate(annotationData.getYCoordinate());
                        dataL.setCaption(annotationData.getCaption());
                        dataL.setLabel(annotationData.getLabel());
                        dataL.setHighliteColor(annotationData.getHighliteColor());
                    }
                    else {
                        AnnotationData dataL=new AnnotationData(annotationData);
                        annotationMap.put(toolTip, dataL);
                    }
                }

                /**
                 * flag true writes the caption, flag false writes the label. The other field is
                 * left unchanged on an existing entry. On a new entry, every other field keeps
                 * whatever the no-argument constructor gives it.
                 */
                public void setAnnotationData(String toolTip, String captionOrLabel, boolean flag) {
                    if(annotationMap.get(toolTip)!=null) {
                        AnnotationData dataL=((AnnotationData) annotationMap.get(toolTip));
                        if(flag)
                            dataL.setCaption(captionOrLabel);
                        else
                            dataL.setLabel(captionOrLabel);
                    }
                    else {
                        AnnotationData dataL=new AnnotationData();
                        if(flag)
                            dataL.setCaption(captionOrLabel);
                        else
                            dataL.setLabel(captionOrLabel);
                        annotationMap.put(toolTip, dataL);
                    }
                }

                /**
                 * Changes only the highlight colour. A new entry gets nothing but the colour.
                 */
                public void setAnnotationData(String toolTip, Color highliteColor) {
                    if(annotationMap.get(toolTip)!=null) {
                        AnnotationData dataL=((AnnotationData) annotationMap.get(toolTip));
                        dataL.setHighliteColor(highliteColor);
                    }
                    else {
                        AnnotationData dataL=new AnnotationData();
                        dataL.setHighliteColor(highliteColor);
                        annotationMap.put(toolTip, dataL);
                    }
                }

                /**
                 * Removes every annotation. Any caller still holding the map from
                 * getAnnotationDataMap sees it empty.
                 */
                public void clearAnnotationDataMap() {
                    annotationMap.clear();
                }

                /**
                 * Returns the live map, not a copy. Callers that change it change what
                 * getAnnotationData and the setters see.
                 */
                public HashMap getAnnotationDataMap() {
                    return annotationMap;
                }

                public LipidQuantitationManager getLipidQuantitationManager() {
                    return lipidQuantitationManager;
                }

                public FragmentManager getFragmentManager() {
                    return fragmentManager;
                }

                public Action getViewLipidStructLipidQuantitationAction() {
                    return viewLipidStructLipidQuantitationAction;
                }

                public Action getShowUniqueOrAllSearchResultsAction() {
                    return showUniqueOrAllSearchResultsAction;
                }

                public Action getShowSelectedOrAllDistinctFormulaSampleSearchResultAction() {
                    return showSelectedOrAllOrDistinctFormulaSampleSearchResultAction;
                }

                public Action getShowAlignedOrAllExperimentSearchResultAction() {
                    return showAlignedOrAllExperimentSearchResultAction;
                }

                public Action getUpdateSelectedSNoListOfSampleSearchResultAction() {
                    return updateSelectedSNosOfSampleSearchResultAction;
                }

                public Action getUpdateSelectedSNosOfProcessedDataNodeSearchResultAction() {
                    return updateSelectedSNosOfProcessedDataSearchResultAction;
                }

                public Action getUpdateSelectedSNosOfExperimentNodeSearchResultAction() {
                    return updateSelectedSNosOfExperimentSearchResultAction;
                }

                public Action getSelectOddSMAndEvenPCMByZAction() {
                    return selectOddSmAndEvenPcMzAction;
                }
            }
