/*
 * Abstract Swing frame that assembles the main window: shared Action objects, the File menu and
 * View, SNP and tool menu entries, a toolbar, a vertical split of two tab panes, and a status bar,
 * routing commands to the application, project manager and sequence manager. The constructor sets
 * the shared HTML prefix and frame icon, then runs initExtras and initComponents, which calls the
 * subclass's initWindow. The other builders are called separately: initMenuBar and createActions
 * must precede the menu, toolbar and help builders, and layoutComponents needs the toolbar from
 * initMenuBar. The action classes beside it read its package-visible fields directly.
 */
package com.braderen.product.gui;

import com.braderen.mutagenesis.data.GUIConstants;
import com.braderen.mutagenesis.gui.PrimerView;
import com.braderen.mutagenesis.gui.SequenceDisplay;
import com.braderen.mutagenesis.gui.SequenceView;
import com.braderen.mutagenesis.gui.ViewHost;
import com.braderen.mutagenesis.manager.DataManager;
import com.braderen.mutagenesis.manager.OptionManager;
import com.braderen.mutagenesis.manager.SequenceManager;
import com.braderen.primer.standardprimer.gui.StandardPrimerPanel;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.History;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.data.SelectedSeqInfo;
import com.braderen.product.manager.ProjectManager;
import com.braderen.product.utility.LayoutUtil;
import com.braderen.product.utility.ResultTableModel;
import com.braderen.toolkit300.help.AboutBox;
import com.braderen.toolkit300.help.HelpFrame;
import com.braderen.toolkit300.help.HelpMenu;
import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.List;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.MenuElement;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Abstract: subclasses supply initWindow, initToolBar, the project and edit menu builders, file
 * chooser creation, onSelectionChanged and selectItem; the many empty or null-returning methods
 * below are defaults they may override.
 */
public abstract class MainWindow extends JFrame implements ViewHost {

  /**
   * Created by field initialization, before the constructor body runs, so it exists for every
   * toolbar button configured later; one instance serves all buttons.
   */
  protected HoverListener hoverListener = new HoverListener(this);
  protected JTabbedPane topTabs;
  protected JTabbedPane bottomTabs;
  protected PMenuItem helpMenuItem;
  /**
   * Starting value only; layoutComponents replaces it with LayoutUtil.fractionOfScreen(0.4, true)
   * before placing the divider.
   */
  protected int dividerLocation = 225;
  /**
   * Frame height recorded by initFrame right after sizing, e.g. 1055 on a screen 1080 pixels high.
   */
  protected int frameHeight;
  public static SequenceDisplay sequenceDisplay;
  /**
   * Static, so every MainWindow shares it; each constructor rebuilds it from its own content pane
   * font family, and the last window built sets the value.
   */
  public static String htmlPrefix;
  protected ListSelectionModel selectionModel;

  protected JMenuBar menuBar;

  /**
   * Kept in a field so StatusBarAction can swap this item's icon when the bar is toggled.
   */
  protected PMenuItem statusBarMenuItem;
  protected JSplitPane splitPane;
  protected JTextField accessionField;
  protected JTable table;
  protected JToolBar toolBar;
  protected HelpFrame helpFrame;
  private JButton helpButton;
  /**
   * Handles new, open and recent projects for the project actions and history entries.
   */
  protected ProjectManager projectManager;
  /**
   * Target of the delete, view sequence and both load-sequence actions.
   */
  protected SequenceManager sequenceManager;
  protected SequenceManager primerManager;
  protected SequenceManager snpManager;
  protected InternetSettingMng internetSettings;

  protected StandardPrimerPanel standardPrimerPanel;

  protected StatusBarPanel statusBar;
  protected Action allPrimersAction;
  protected Action allStructAction;
  protected Action primerSearchAction;
  protected Action multiplexAction;
  protected JPanel panelForAllStructure;
  protected JPanel contentPanel;
  protected Action reactionConditionAction;
  protected Action deleteSnpAction;
  protected Action addSnpAction;
  protected Action dbSnpAction;

  protected Action batchEntrezAction;
  protected Action internetSettingsAction;
  protected Action helpAction;
  protected Action newProjectAction;
  protected Action openProjectAction;
  protected Action closeAction;
  protected Action loadGenbankAction;
  protected Action loadLocalAction;
  protected Action exitAction;
  protected Action copySenseAction;
  protected Action copyAntisenseAction;
  protected Action deleteAction;
  protected Action selectAllAction;
  protected Action viewSequenceAction;
  protected Action sequenceInfoAction;
  protected Action statusBarAction;
  protected Action toolbarAction;
  protected PMenu fileMenu;
  protected Action findAction;
  /**
   * Kept in a field so ToolbarAction can swap this item's icon when the toolbar is toggled.
   */
  protected PMenuItem toolbarMenuItem;
  protected Action addTextSequenceAction;
  /**
   * Supplies activation state, project history, reaction conditions and closeApp to the window and
   * its actions.
   */
  protected PApplication application;
  /**
   * Resolves every images/ resource used for icons; set early in the constructor so all later
   * builders can load icons.
   */
  protected ClassLoader classLoader;
  protected String currentName;
  /**
   * Read only in layoutComponents, so setAccessionVisible must be called before layout for the
   * accession row to appear.
   */
  private boolean showAccession = false;

  /**
   * initComponents calls the subclass's initWindow from inside this constructor, so that override
   * runs before any of the subclass's own field initializers have been applied.
   */
  public MainWindow(final PApplication app, String icon, final String name) {
    htmlPrefix = "<PRE><FONT FACE=  " +
        this.getContentPane().getFont().getFamily() + " SIZE=2>";
    classLoader = this.getClass().getClassLoader();
    // The icon name is looked up under images/ on the classpath, and the resulting URL goes to the
    // toolkit as the frame icon.
    URL url = classLoader.getResource("images/" + icon);

    setIconImage(Toolkit.getDefaultToolkit().getImage(url));
    application = app;
    currentName = name;
    // The status bar exists before initExtras and initComponents run, so overrides of either can
    // already use it.
    statusBar = new StatusBarPanel();
    initExtras();
    initComponents();
  }


  protected abstract void initWindow();

  /**
   * Runs initWindow, then initFrame, then creates both tab panes and the accession field;
   * layoutComponents later expects all three to exist.
   */
  protected void initComponents() {

    initWindow();

    initFrame();

    bottomTabs = new JTabbedPane();
    topTabs = new JTabbedPane();

    // An 8-column read-only field whose background and selection colour both match the frame, with
    // black selected text, so it reads like a label while its text stays selectable.
    accessionField = new JTextField(8);
    accessionField.setEditable(false);
    accessionField.setSelectionColor(this.getBackground());
    accessionField.setBackground(this.getBackground());
    accessionField.setSelectedTextColor(Color.black);

  }

  public void setAccessionVisible(boolean visible)
  {
    showAccession = visible;
  }

  /**
   * Closing the window is routed to application.closeApp; the frame takes the full screen width
   * and the screen height less 25 pixels.
   */
  protected void initFrame() {
    addWindowListener(new WindowCloseListener(this));
    addComponentListener(new ResizeListener(this));

    setSize(Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.
            getDefaultToolkit().getScreenSize().height - 25);
    frameHeight = this.getSize().height;

  }


  int lastSelectedRow = -1;

  /**
   * Table selection listener: subclass state is updated through onSelectionChanged first, then the
   * selected row is scrolled into view.
   */
  protected class SelectionHandler
      implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent listSelectionEvent) {

      onSelectionChanged();
      scrollToSelection();
    }
  }


  public class ChangeHandler
      implements ChangeListener {
    public void stateChanged(final ChangeEvent event) {
    }
  }


  public abstract void onSelectionChanged();


  public void refresh() {
  }

  public ResultTableModel getTableModel() {
    return null;
  }

  /**
   * Sends the window's close request to application.closeApp, the same call ExitAction makes.
   */
  private static class WindowCloseListener
      extends WindowAdapter {
    private final MainWindow mainWindow;

    private WindowCloseListener(final MainWindow _instance) {
      mainWindow = _instance;
    }

    public void windowClosing(final WindowEvent event) {
      mainWindow.application.closeApp();
    }
  }

  private static class ResizeListener
      extends ComponentAdapter {
    private final MainWindow mainWindow;

    private ResizeListener(final MainWindow _instance) {
      mainWindow = _instance;
    }

    public void componentResized(final ComponentEvent componentEvent) {

    }
  }

  /**
   * Needs initMenuBar and createActions first, since toolBar and helpAction are used, and expects
   * helpMenu's first entry to be a PMenuItem. The button is kept in helpButton because showHelp
   * passes it to the help frame.
   */
  protected void setupHelpItems(HelpMenu helpMenu) {

    helpButton = new JButton(new ImageIcon(classLoader.getResource(
        "images/Help.gif")));
    // setAction copies the action's properties onto the button, tooltip included, so
    // configureToolButton runs afterward to set the tooltip that the hover lookup matches.
    helpButton.setAction(helpAction);
    configureToolButton(helpButton, hoverListener, MSGBundle.getValue(
        "TOOLTIP_HELP_CONTENTS"));
    toolBar.add(helpButton);

    helpMenuItem = (PMenuItem) helpMenu.getItem(0);
    // Text is set after setAction because setAction copies the action's name onto the item; F1
    // opens help with no modifier.
    helpMenuItem.setAction(helpAction);
    helpMenuItem.setText(MenuBundle.getValue("HELP_CONTENTS_ITEM"));
    helpMenuItem.setMnemonic(KeyEvent.VK_C);
    helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));

  }

  /**
   * Builds the File menu in a fixed order: New submenu, Open submenu with a nested sequence
   * submenu, Close, then history and Exit. resetFileMenu depends on New, Open and Close being
   * components 0 to 2.
   */
  public void buildFileMenu() {

    ImageIcon _newIcon = new ImageIcon(classLoader.getResource("images/Close.gif"));
    ImageIcon _openIcon = new ImageIcon(classLoader.getResource("images/Close.gif"));

    // New menu
    PMenu newMenu = new PMenu(MenuBundle.getValue("NEW_MENU"));
    newMenu.setMnemonic(KeyEvent.VK_N);
    PMenuItem menuItem = new PMenuItem(newProjectAction);
    // Mnemonic chars are passed as ints; 'P' is 80, the same value as KeyEvent.VK_P.
    setMnemonicAndAccelerator(menuItem, 'P', KeyStroke.getKeyStroke(
        KeyEvent.VK_N, ActionEvent.CTRL_MASK));
    newMenu.add(menuItem);

    menuItem = new PMenuItem(addTextSequenceAction);
    setMnemonicAndAccelerator(menuItem, 'E', KeyStroke.getKeyStroke(
        KeyEvent.VK_E, ActionEvent.CTRL_MASK));
    newMenu.add(menuItem);
    fileMenu.add(newMenu);

    // Open menu
    PMenu openMenu = new PMenu(MenuBundle.getValue("OPEN_MENU"));
    openMenu.setMnemonic(KeyEvent.VK_O);
    //Open Sequence Menu
    PMenu openSequenceMenu = new PMenu(MenuBundle.getValue(
        "FILE_LOADSEQUENCE"));
    openSequenceMenu.setMnemonic(KeyEvent.VK_S);
    openSequenceMenu.setIcon(_openIcon);
    menuItem = new PMenuItem(loadLocalAction);
    setMnemonicAndAccelerator(menuItem, 'F', KeyStroke.getKeyStroke(
        KeyEvent.VK_F, ActionEvent.CTRL_MASK));
    openSequenceMenu.add(menuItem);
    menuItem = new PMenuItem(loadGenbankAction);
    setMnemonicAndAccelerator(menuItem, 'Z', KeyStroke.getKeyStroke(
        KeyEvent.VK_G, ActionEvent.CTRL_MASK));
    openSequenceMenu.add(menuItem);

    menuItem = new PMenuItem(dbSnpAction);
    setMnemonicAndAccelerator(menuItem, 'S', KeyStroke.getKeyStroke(
        KeyEvent.VK_S, ActionEvent.CTRL_MASK));
    openSequenceMenu.add(menuItem);

    menuItem = new PMenuItem(openProjectAction);
    setMnemonicAndAccelerator(menuItem, 'P', KeyStroke.getKeyStroke(
        KeyEvent.VK_O, ActionEvent.CTRL_MASK));
    openMenu.add(menuItem);
    openMenu.add(openSequenceMenu);
    fileMenu.add(openMenu);

    menuItem = new PMenuItem(closeAction);
    menuItem.setMnemonic(KeyEvent.VK_C);
    fileMenu.add(menuItem);
    // History and Exit go last so that resetFileMenu can strip them and rebuild them.
    addHistoryItems();
  }

  /**
   * Recent-project entries are added only when the application is activated; the separator and
   * Exit item that follow are added whether or not it is.
   */
  protected void addHistoryItems() {
    if (application.isActivated()) {
      History history = application.getHistory();
      // The separator is added only when there is at least one entry, so an empty history adds
      // nothing.
      if (history.size() > 0) {
        fileMenu.addSeparator();
      }
      for (int i = 0; i < history.size(); i++) {
        PMenuItem hisMenuItem = new PMenuItem(history.getFileNameForDisplay(i));
        hisMenuItem.setIcon(new ImageIcon(classLoader.getResource(
            "images/Close.gif")));
        fileMenu.add(hisMenuItem);
        // The action command is the entry's index as text, e.g. "2" for the third entry;
        // MenuActionListener passes the whole event, command included, to
        // ProjectManager.openRecentProject.
        hisMenuItem.setActionCommand(new String("" + i));
        hisMenuItem.addActionListener(new MenuActionListener());
        // Only the first four entries get mnemonics 1 to 4; entries from index 4 on have none.
        switch (i) {
          case 0:
            hisMenuItem.setMnemonic(KeyEvent.VK_1);
            break;
          case 1:
            hisMenuItem.setMnemonic(KeyEvent.VK_2);
            break;
          case 2:
            hisMenuItem.setMnemonic(KeyEvent.VK_3);
            break;
          case 3:
            hisMenuItem.setMnemonic(KeyEvent.VK_4);
            break;
        }
      }
    }
    // Skipped when PApplication.itsOS equals 2; in that case the File menu ends without a
    // separator or an Exit item.
    if (PApplication.itsOS != 2) {
      fileMenu.addSeparator();
      PMenuItem mExit = new PMenuItem(exitAction);

      mExit.setIcon(new ImageIcon(classLoader.getResource(
          "images/Close.gif")));
      mExit.setMnemonic(KeyEvent.VK_X);
      fileMenu.add(mExit);
    }
  }

  private class MenuActionListener
      implements ActionListener {
    public void actionPerformed(ActionEvent e) {

      projectManager.openRecentProject(e);
    }
  }

  /**
   * Keeps the first three components (New, Open, Close), drops everything after them, and re-runs
   * addHistoryItems so that history and Exit reflect the current state; buildFileMenu must have
   * run first.
   */
  public void resetFileMenu() {
    Component itemNew = fileMenu.getMenuComponent(0);
    Component itemOpen = fileMenu.getMenuComponent(1);
    Component itemClose = fileMenu.getMenuComponent(2);
    fileMenu.removeAll();
    fileMenu.add(itemNew);
    fileMenu.add(itemOpen);
    fileMenu.add(itemClose);
    addHistoryItems();
  }

  /**
   * Adds one button per action in the order listed. Each tooltip is also the key showToolTipStatus
   * matches, so changing a tooltip string changes the status lookup. blastAction, dbSnpAction,
   * addSnpAction, deleteSnpAction and addTextSequenceAction are not assigned by createActions and
   * need to be set before this runs.
   */
  protected void buildToolBar() {
    JButton _newButton;
    _newButton = toolBar.add(newProjectAction);

    configureToolButton(_newButton, hoverListener, MSGBundle.getValue(
        "TOOLTIP_FILE_NEWPROJECT"));

    JButton addTextButton;
    addTextButton = toolBar.add(addTextSequenceAction);

    configureToolButton(addTextButton, hoverListener, MSGBundle.getValue(
        "TOOLTIP_ADD_TEXT_SEQ"));

    JButton _openButton;
    _openButton = toolBar.add(openProjectAction);
    configureToolButton(_openButton, hoverListener, MSGBundle.getValue(
        "TOOLTIP_FILE_OPENPROJECT"));
    JButton openSeqLocalButton;
    openSeqLocalButton = toolBar.add(loadLocalAction);
    configureToolButton(openSeqLocalButton, hoverListener,
                        MSGBundle.getValue(
                            "TOOLTIP_FILE_LOADSEQUENCE_LOCALDISK"));

    JButton openFileGenbankButton;
    openFileGenbankButton = toolBar.add(loadGenbankAction);
    configureToolButton(openFileGenbankButton, hoverListener,
                        MSGBundle.getValue(
                            "TOOLTIP_FILE_LOADSEQUENCE_GENBANK"));

    JButton dbsnpButton;
    dbsnpButton = toolBar.add(dbSnpAction);
    configureToolButton(dbsnpButton, hoverListener,
                        MenuBundle.getValue("DBSNP_TOOLTIP"));

    JButton _deleteButton;
    _deleteButton = toolBar.add(deleteAction);
    configureToolButton(_deleteButton, hoverListener, MSGBundle.getValue(
        "TOOLTIP_EDIT_DELETE"));

    JButton primerSearchButton;
    primerSearchButton = toolBar.add(primerSearchAction);
    configureToolButton(primerSearchButton, hoverListener,
                        MSGBundle.getValue("TOOLTIP_PRIMER_SEARCH"));

    JButton multiplexButton;
    multiplexButton = toolBar.add(multiplexAction);
    configureToolButton(multiplexButton, hoverListener,
                        MSGBundle.getValue("TOOLTIP_MULTIPLEX"));

    JButton blastButton;
    blastButton = toolBar.add(blastAction);
    configureToolButton(blastButton, hoverListener,
                        MSGBundle.getValue("TOOLTIP_BLAST_SEARCH"));

    JButton addSnpButton;
    addSnpButton = toolBar.add(addSnpAction);
    configureToolButton(addSnpButton, hoverListener,
                        MSGBundle.getValue("ADDSNP_DLG_TITLE"));

    JButton deleteSnpButton;
    deleteSnpButton = toolBar.add(deleteSnpAction);
    configureToolButton(deleteSnpButton, hoverListener,
                        MSGBundle.getValue("TOOLTIP_DELETE_SNP"));

  }

  /**
   * Fixes each button at 24 by 24 and hides its border until HoverListener paints it on entry;
   * turning off request-focus means a click leaves keyboard focus where it was.
   */
  protected void configureToolButton(JButton button, MouseAdapter listener,
                                     String toolTipText) {
    button.setMaximumSize(new Dimension(24, 24));
    button.setPreferredSize(new Dimension(24, 24));
    button.setFocusPainted(false);
    button.setBorderPainted(false);
    button.addMouseListener(listener);
    button.setToolTipText(toolTipText);
    button.setRequestFocusEnabled(false);
  }

  /**
   * Forwards pointer enter and exit on toolbar buttons to the window: entering shows the button's
   * status text and exiting restores the ready message.
   */
  protected static class HoverListener
      extends MouseAdapter {
    private final MainWindow mainWindow;

    protected HoverListener(final MainWindow _instance) {
      mainWindow = _instance;
    }

    public void mouseEntered(final MouseEvent event) {
      mainWindow.showToolTipStatus(event);
    }

    public void mouseExited(final MouseEvent event) {
      mainWindow.resetButtonState(event);
    }
  }

  /**
   * Creates the actions that the menus and toolbar bind to, each with a bundle label and an icon
   * loaded from images/ through classLoader. It must run before buildFileMenu, buildToolBar, the
   * menu builders and setupHelpItems. closeAction, sequenceInfoAction, the copy and SNP actions,
   * allStructAction and blastAction are not created here.
   */
  protected void createActions() {

    ImageIcon _newProjectIcon = new ImageIcon(classLoader.getResource(
        "images/New.gif"));
    newProjectAction = new NewProjectAction(this,
                                            MenuBundle.getValue(
        "FILE_NEWPROJECT"),
                                            _newProjectIcon);

    ImageIcon _openProjectIcon = new ImageIcon(classLoader.getResource(
        "images/Open.gif"));
    openProjectAction = new OpenProjectAction(
        this, MenuBundle.getValue("FILE_OPENPROJECT"),
        _openProjectIcon);

    ImageIcon _loadGenbankIcon = new ImageIcon(classLoader.getResource(
        "images/OpenFromEntrez.gif"));
    loadGenbankAction = new LoadGenbankAction(this,
                                              MenuBundle.getValue(
        "FILE_LOADSEQUENCE_GENBANK"),
                                              _loadGenbankIcon);

    ImageIcon _loadLocalIcon = new ImageIcon(classLoader.getResource(
        "images/OpenSeq.gif"));
    loadLocalAction = new LoadLocalAction(this,
                                          MenuBundle.getValue(
        "FILE_LOADSEQUENCE_LOCALDISK"),
                                          _loadLocalIcon);

    exitAction = new ExitAction(this, MenuBundle.getValue("FILE_EXIT"),
                                new ImageIcon(""));


    selectAllAction = new SelectAllAction(this,
                                          MenuBundle.getValue(
        "EDIT_SELECTALL"),
                                          new ImageIcon(classLoader.getResource(
        "images/Close.gif")));


    ImageIcon _deleteIcon = new ImageIcon(classLoader.getResource(
        "images/Delete.gif"));
    deleteAction = new DeleteAction(this, MenuBundle.getValue(
        "EDIT_DELETE"),
                                    _deleteIcon);

    viewSequenceAction = new ViewSequenceAction(
        this,
        MenuBundle.getValue("VIEW_SEQUENCE"),
        new ImageIcon(""));

    statusBarAction = new StatusBarAction(this,
                                          MenuBundle.getValue(
        "VIEW_STATUSBAR"),
                                          new ImageIcon(classLoader.getResource(
        "images/Checked.gif")));
    toolbarAction = new ToolbarAction(this,
                                      MenuBundle.getValue(
        "VIEW_TOOLBAR"),
                                      new ImageIcon(classLoader.getResource(
        "images/Checked.gif")));
    allPrimersAction = new AllPrimersAction(
        this, MenuBundle.getValue("ALLPRIMERS_BTN"), new ImageIcon(""));

    ImageIcon _primerIcon = new ImageIcon(classLoader.getResource(
        "images/Primer.gif"));
    primerSearchAction = new PrimerSearchAction(this,
                                                MenuBundle.getValue(
        "PRIMER_SEARCH"),
                                                _primerIcon);

    ImageIcon _multiplexIcon = new ImageIcon(classLoader.getResource(
        "images/Multiplex.gif"));
    multiplexAction = new MultiplexAction(this,
                                          MenuBundle.getValue(
        "OPTION_MULTIPLEXING_MENUITEM"),
                                          _multiplexIcon);

    reactionConditionAction = new ReactionConditionAction(this,
        MenuBundle.getValue("OPTION_REACTIONCONDITION_MENUITEM"),
        new ImageIcon(""));

    batchEntrezAction = new BatchEntrezAction(this,
                                              MenuBundle.getValue(
        "ONLINE_BATCHENTREZ"),
                                              new ImageIcon(""));

    internetSettingsAction = new InternetSettingsAction(
        this, MenuBundle.getValue("ONLINE_INTERNETSETTING"),
        new ImageIcon(""));

    ImageIcon _helpIcon = new ImageIcon(classLoader.getResource(
        "images/Help.gif"));
    // The help action gets no bundle label; setupHelpItems gives its menu item text separately.
    helpAction = new HelpAction(this, "", _helpIcon);

    findAction = new FindAction(this, MenuBundle.getValue(
        "FIND_MENU_ITEM"),
                                new ImageIcon(classLoader.getResource(
                                    "images/Find.gif")));
  }


  /**
   * Prints every cell row by row to standard output, each followed by a tab, with no separator
   * written between rows.
   */
  public void dumpTable() {
    TableModel model = table.getModel();
    for (int row = 0; row < model.getRowCount(); ++row) {
      for (int col = 0; col < model.getColumnCount(); ++col) {
        System.out.print(model.getValueAt(row, col) + "\t");
      }
    }
  }

  /**
   * Creates the help frame on the first call and reuses it after that; helpButton is set only by
   * setupHelpItems.
   */
  protected void showHelp() {
    if (helpFrame == null) {
      helpFrame = new HelpFrame("quickchangehelp.hs");
    }
    helpFrame.showHelp(helpButton, "Main_Window");
  }

  protected abstract void addProjectMenuItems(PMenu menu);


  public abstract PFileChooser createFileChooser(int fileFilter,
      String currentFileName);

  /**
   * Adds view sequence (Ctrl+Alt+Q) and sequence info (Ctrl+Alt+L), each followed by a separator,
   * then the status bar and toolbar toggles.
   */
  protected void addViewMenuItems(PMenu menu) {

    PMenuItem menuItem;
    menuItem = new PMenuItem(viewSequenceAction);
    setMnemonicAndAccelerator(menuItem, 'Q',
                              KeyStroke.getKeyStroke(KeyEvent.VK_Q,
        ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK));
    menu.add(menuItem);

    menu.addSeparator();

    menuItem = new PMenuItem(sequenceInfoAction);
    setMnemonicAndAccelerator(menuItem, 'L', KeyStroke.getKeyStroke(
        KeyEvent.VK_L, ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK));
    menu.add(menuItem);

    menu.addSeparator();

    // Built but never added to the menu
    PMenu allStructMenu = new PMenu(MenuBundle.getValue(
                                        "ALLSTRUCT_PRIMER"));
    allStructMenu.setMnemonic(KeyEvent.VK_S);
    menuItem = new PMenuItem(allStructAction);
    menuItem.setMnemonic(KeyEvent.VK_P);
    allStructMenu.add(menuItem);
    allStructMenu.setText(MenuBundle.getValue("ALL_STRUCT_MENU"));

    // Both toggle items are stored in fields because their actions swap these icons, so those
    // actions must not fire before this runs.
    statusBarMenuItem = new PMenuItem(statusBarAction);
    statusBarMenuItem.setMnemonic(KeyEvent.VK_T);

    menu.add(statusBarMenuItem);

    toolbarMenuItem = new PMenuItem(toolbarAction);
    toolbarMenuItem.setMnemonic(KeyEvent.VK_O);
    menu.add(toolbarMenuItem);
  }


  /**
   * Adds the reaction conditions item and a separator, then an SNP submenu with add (Ctrl+Shift+N)
   * and delete (Ctrl+Shift+D).
   */
  protected void addSnpMenuItems(PMenu menu) {
    PMenuItem menuItem;

    menuItem = new PMenuItem(reactionConditionAction);
    menuItem.setMnemonic(KeyEvent.VK_R);
    menu.add(menuItem);
    menu.addSeparator();

    PMenu snpMenu = new PMenu(MenuBundle.getValue("SNP_MENU"));
    snpMenu.setMnemonic(KeyEvent.VK_N);
    menuItem = new PMenuItem(addSnpAction);
    setMnemonicAndAccelerator(menuItem, 'N', KeyStroke.getKeyStroke(
        KeyEvent.VK_N,
        ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
    // Overrides the N mnemonic set just above, so the add-SNP item ends up with mnemonic A while
    // its accelerator stays Ctrl+Shift+N.
    menuItem.setMnemonic(KeyEvent.VK_A);
    snpMenu.add(menuItem);

    menuItem = new PMenuItem(deleteSnpAction);
    setMnemonicAndAccelerator(menuItem, 'D', KeyStroke.getKeyStroke(
        KeyEvent.VK_D,
        ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
    snpMenu.add(menuItem);
    menu.add(snpMenu);
  }

  /**
   * Adds Batch Entrez and Internet settings to the given menu with mnemonics E and I.
   */
  protected void addToolMenuItems(PMenu menu) {
    PMenuItem menuItem;

    menuItem = new PMenuItem(batchEntrezAction);
    menuItem.setMnemonic(KeyEvent.VK_E);
    menu.add(menuItem);
    menuItem = new PMenuItem(internetSettingsAction);
    menuItem.setMnemonic(KeyEvent.VK_I);
    menu.add(menuItem);
  }

  protected abstract void addEditMenuItems(PMenu menu);

  /**
   * Every menu item or button bound to these four actions follows their enabled state; all four
   * fields must be non-null.
   */
  protected void setEditActionsEnabled(boolean enabled) {
    copySenseAction.setEnabled(enabled);
    copyAntisenseAction.setEnabled(enabled);
    allPrimersAction.setEnabled(enabled);
    allStructAction.setEnabled(enabled);
  }

  /**
   * Brings column 1 of the selected row into view; any exception from the table is caught and
   * printed so that selection handling goes on.
   */
  public void scrollToSelection() {
    try {
      int selectedRow = table.getSelectedRow();

      Rectangle rect = table.getCellRect(selectedRow, 1, false);

      table.scrollRectToVisible(rect);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public SelectedSeqInfo getSelectedSequenceInfo() {
    return null;
  }

  public java.util.List getItems() {
    return null;
  }

  public List getResultList() {
    return null;
  }

  private void clearState() {
  }

  public void refreshDisplay() {

  }

  public void selectRows(int[] indexes) {
    try {
      // Nothing is selected when the model has no items; the cast assumes the table's model is a
      // ResultTableModel.
      if (((ResultTableModel) table.getModel()).getItemCount() > 0) {
        // With several indexes, each row is added to the current selection, which is not cleared
        // first.
        if (indexes.length > 1) {
          for (int ii = 0; ii < indexes.length; ii++) {
            table.addRowSelectionInterval(indexes[ii], indexes[ii]);
          }
        }
        else {
          // A single index at or past the item count selects the row before it: with 5 items,
          // index 5 selects row 4.
          if (((ResultTableModel) table.getModel()).getItemCount() >
              indexes[0]) {
            table.setRowSelectionInterval(indexes[0], indexes[0]);
          }
          else {
            table.setRowSelectionInterval(indexes[0] - 1, indexes[0] - 1);
          }

        }
      }
    } catch (Exception e) {
      // Any failure, such as an empty array where indexes[0] throws or an index the table rejects,
      // falls back to selecting row 0 when items exist.
      if (((ResultTableModel) table.getModel()).getItemCount() > 0) {
        table.setRowSelectionInterval(0, 0);
      }
    }
  }


  /**
   * Information dialog that the load and project actions show in place of their work when the
   * application is not activated.
   */
  public void showDemoMessage() {
    JOptionPane.showMessageDialog(this,
                                  MSGBundle.getValue(
        "DEACTIVATED_IN_DEMO"),
                                  PApplication.APP_TITLE,
                                  JOptionPane.INFORMATION_MESSAGE);
  }

  public StatusBarPanel getStatusBar() {
    return statusBar;
  }

  /**
   * Installs the menu bar on the frame and creates a non-floatable toolbar and the File menu;
   * buildFileMenu, buildToolBar, setupHelpItems and layoutComponents all use these. The File menu
   * is not added to the menu bar here.
   */
  protected void initMenuBar() {

    menuBar = new JMenuBar();
    toolBar = new JToolBar();

    this.setJMenuBar(menuBar);
    toolBar.setFloatable(false);
    fileMenu = new PMenu(MenuBundle.getValue("FILE_MENU"));
  }

  /**
   * Runs when the pointer leaves a toolbar button: hides its border again and resets the status
   * bar to the ready message.
   */
  protected void resetButtonState(MouseEvent event) {
    ((JButton) event.getSource()).setBorderPainted(false);
    statusBar.setStatus(MSGBundle.getValue("READY"));
  }

  /**
   * The border is painted only for enabled buttons. The status text is chosen by comparing the
   * tooltip with bundle strings in order; the first match wins, and an unmatched tooltip leaves
   * the status unchanged.
   */
  protected void showToolTipStatus(MouseEvent event) {
    JButton _targetButton = (JButton) event.getSource();
    if (_targetButton.isEnabled()) {
      _targetButton.setBorderPainted(true);
    }
    if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_DELETE_SNP"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_DELETE_SNP"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "ADDSNP_DLG_TITLE"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_ADD_SNP"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_ADD_TEXT_SEQ"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_ADD_TEXT_SEQ"));
    }
    else if (_targetButton.getToolTipText().equals(MenuBundle.getValue(
        "DBSNP_TOOLTIP"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_LOAD_DBSNP"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_FILE_LOADSEQUENCE_GENBANK"))) {
      statusBar.setStatus(MSGBundle.getValue(
                                             "STATUSBAR_OPEN_FILE_ENTREZ"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_FILE_LOADSEQUENCE_LOCALDISK"))) {
      statusBar.setStatus(MSGBundle.getValue(
                                             "STATUSBAR_OPEN_FILE_LOCALDISK"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_FILE_NEWPROJECT"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_NEWPROJECT"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_FILE_OPENPROJECT"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPENPROJECT"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_EDIT_DELETE"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_DELETE_SEQ"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_HELP_CONTENTS"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_HELP"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_PRIMER_SEARCH"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_PRIMER"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_BLAST_SEARCH"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_BLAST"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_MULTIPLEX"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_MULTIPLEX"));
    }
    else if (_targetButton.getToolTipText().equals(MSGBundle.getValue(
        "TOOLTIP_PRIMER_EXPORT"))) {
      statusBar.setStatus(MSGBundle.getValue("STATUSBAR_PRIMER_EXPORT"));
    }
  }


  public abstract void selectItem(int index);


  /**
   * Needs initComponents and initMenuBar first. Places top tabs above a column holding the
   * optional accession row and the bottom tabs, with the toolbar to the north and the status bar
   * to the south.
   */
  protected void layoutComponents() {
    JPanel accessionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    accessionPanel.add(new JLabel(MenuBundle.getValue(
        "ACCESSIONNUMBER_LABEL")));
    accessionPanel.add(accessionField);

    JPanel mainPanel = new JPanel();

    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    if(showAccession)
    {
      mainPanel.add(accessionPanel);
    }
    mainPanel.add(bottomTabs);

    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                               topTabs, mainPanel);
    splitPane.setDividerSize(8);
    // Replaces the 225 default before the divider is placed.
    dividerLocation = LayoutUtil.fractionOfScreen(0.4, true);
    splitPane.setDividerLocation(dividerLocation);
    splitPane.setOneTouchExpandable(true);
    // The split pane starts hidden; setSplitPaneVisible shows it.
    splitPane.setVisible(false);
    this.getContentPane().add(splitPane, BorderLayout.CENTER);

    this.getContentPane().add(toolBar, BorderLayout.NORTH);
    this.getContentPane().add(statusBar, BorderLayout.SOUTH);
  }

  public void setAccessionText(String text) {
    accessionField.setText(text);
  }

  public JTable getTable() {
    return table;
  }

  public JSplitPane getSplitPane() {
    return splitPane;
  }

  public void updateLayout() {

  }

  public JTable getPrimaryTable() {
    return null;
  }

  public SequenceView getDisplayPanel() {
    return null;
  }

  /**
   * Enables delete-SNP only for exactly one selected row whose SNP status column holds enough
   * text; an empty table or any other selection count disables it.
   */
  public void updateSnpActions() {
    if ((table.getModel().getRowCount() < 1)) {
      deleteSnpAction.setEnabled(false);
    }
    else {
      int selectedCount = table.getSelectedRowCount();
      if (selectedCount > 1 || selectedCount == 0) {
        deleteSnpAction.setEnabled(false);
      }
      else {
        Object value = table.getModel().getValueAt(table.getSelectedRow(),
            GUIConstants.SNPSTATUS_COLUMN_INDEX);
        // A null status leaves the action as it was; a non-String value throws ClassCastException,
        // which is printed and also leaves it unchanged.
        if (value != null) {
          try {
            // Enabled only for status text longer than 2 characters: a 3-character value enables
            // it and a 2-character one disables it.
            if (((String) value).length() > 2) {
              deleteSnpAction.setEnabled(true);
            }
            else {
              deleteSnpAction.setEnabled(false);
            }
          } catch (Exception e1) {
            e1.printStackTrace();
          }
        }
      }
    }
  }

  public SequenceManager getSequenceManager() {
    return sequenceManager;
  }

  public JToolBar getToolBar() {
    return toolBar;
  }

  public ProjectManager getProjectManager() {
    return projectManager;
  }

  public Action getSequenceInfoAction() {

    return sequenceInfoAction;
  }

  public PApplication getApplication() {
    return application;
  }

  public JTabbedPane getTopTabs() {
    return topTabs;
  }

  public void onDispose() {
  }

  public void onShow() {
  }

  public void afterDialogClosed() {
  }

  /**
   * The wait cursor is shown while AboutBox is constructed, then restored.
   */
  public void showAboutBox() {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    AboutBox aboutBox = new AboutBox(this, "BeaconDesigner");
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Enables or disables every File menu component that is not a submenu, leaving the submenus
   * themselves enabled, then sets each listed action. All those action fields must be non-null,
   * including ones createActions does not assign.
   */
  public void setMenuItemsEnabled(boolean enabled) {

    Component[] comps = fileMenu.getMenuComponents();
    for (int index = 0; index < comps.length; index++) {

      if (!(comps[index] instanceof PMenu)) {
        comps[index].setEnabled(enabled);
      }
    }
    newProjectAction.setEnabled(enabled);
    openProjectAction.setEnabled(enabled);
    closeAction.setEnabled(enabled);
    loadGenbankAction.setEnabled(enabled);
    dbSnpAction.setEnabled(enabled);
    loadLocalAction.setEnabled(enabled);
    exitAction.setEnabled(enabled);
    copySenseAction.setEnabled(enabled);
    copyAntisenseAction.setEnabled(enabled);
    deleteAction.setEnabled(enabled);
    selectAllAction.setEnabled(enabled);
    viewSequenceAction.setEnabled(enabled);
    sequenceInfoAction.setEnabled(enabled);

    statusBarAction.setEnabled(enabled);
    toolbarAction.setEnabled(enabled);
    allPrimersAction.setEnabled(enabled);
    allStructAction.setEnabled(enabled);
    primerSearchAction.setEnabled(enabled);
    multiplexAction.setEnabled(enabled);
    blastAction.setEnabled(enabled);
    reactionConditionAction.setEnabled(enabled);
    addSnpAction.setEnabled(enabled);
    deleteSnpAction.setEnabled(enabled);
    batchEntrezAction.setEnabled(enabled);
    internetSettingsAction.setEnabled(enabled);
    helpAction.setEnabled(enabled);

  }

  protected void setMnemonicAndAccelerator(PMenuItem item, int mnemonic,
                                           KeyStroke accelerator) {
    item.setMnemonic(mnemonic);
    item.setAccelerator(accelerator);

  }

  /**
   * Not assigned by createActions, yet used by buildToolBar and setMenuItemsEnabled, so it needs
   * to be set before either runs.
   */
  protected Action blastAction;


  public InternetSettingMng getInternetSettings() {
    return internetSettings;
  }



  public void selectBottomTab(int index) {
    bottomTabs.setSelectedIndex(index);
  }

  public void selectTopTab(int index) {
    topTabs.setSelectedIndex(index);
  }

  /**
   * The split pane is a validate root of its own, so the content pane is laid out again here.
   */
  public void setSplitPaneVisible(boolean visible) {
    splitPane.setVisible(visible);
    ((JPanel) getContentPane()).revalidate();
  }



  /**
   * Builds a new dialog on each call, seeded with the application's current reaction conditions.
   */
  protected void showReactionConditions() {
    new ReactionConditionDialog(this,
        application.getReactionConditions()).showDlg();
  }

  /**
   * Rebinds the first two entries of the standard primer panel's popup to the copy-sense and
   * copy-antisense actions; needs standardPrimerPanel set and at least two JMenuItem entries in
   * its popup.
   */
  protected void updatePopupMenu() {
    MenuElement[] components = standardPrimerPanel.getPopupMenu().
        getSubElements();
    JMenuItem menuItem = (JMenuItem) components[0];
    menuItem.setAction(copySenseAction);
    // Text and icon are set after setAction because setAction copies the action's name and icon
    // onto the item.
    menuItem.setText(MenuBundle.getValue(
                                         "POPUP_COPY_SENSE_PRIMER"));
    menuItem.setIcon(null);
    menuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_I, ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK));

    menuItem = (JMenuItem) components[1];
    menuItem.setAction(copyAntisenseAction);
    menuItem.setText(MenuBundle.getValue(
                                         "POPUP_COPY_ANTISENSE_PRIMER"));
    menuItem.setIcon(null);
    menuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_T, ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK));

  }

  protected void initExtras() {
  }

  protected abstract void initToolBar();

  public void setCurrentName(String name) {
    currentName = name;
  }

  public String getCurrentName() {
    return currentName;
  }

  public HelpMenu getHelpMenu() {
    return null;
  }

  public Action getEmptyAction() {
    return null;
  }

  public Action getDefaultAction() {
    return null;
  }

  /**
   * Takes a new JList's default selection model, which allows multiple-interval selection.
   */
  public ListSelectionModel createSelectionModel() {
    return new JList().getSelectionModel();
  }

  public void onEnabledChanged(boolean b) {
  }

  public void onTabChanged(int tabIndex) {
  }

  public DataManager getDataManager() {
    return null;
  }

  public OptionManager getOptionManager() {
    return null;
  }

  public PrimerView getPrimerView() {
    return null;
  }

  public void onStatusChanged(String text) {
  }
}
