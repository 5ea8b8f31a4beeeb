/*
 * Base type for tasks that act on rows of a main-window table. Subclasses implement initialize,
 * execute and the start, finish, cancel and error callbacks, and fill tableModel. canProceed lets
 * them veto an action on selected rows; by default every action is allowed.
 */
package com.braderen.product.manager;

import com.braderen.app.report.AppReport;
import com.braderen.product.data.ProgressBarModel;
import com.braderen.product.gui.MainWindow;
import com.braderen.product.utility.ResultTableModel;

import java.util.List;

import javax.swing.table.TableModel;

public abstract class AbstractTableTask {
    public final int ACTION_EXECUTE = 1;
    public final int ACTION_FINISH = 2;
    public final int ACTION_CANCEL = 3;

    protected TableModel tableModel;
    protected MainWindow owner;
    protected AppReport report;

    public AbstractTableTask(MainWindow owner){
        this.owner = owner;
    }

    public abstract void initialize();
    
    public abstract void execute();

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onCancel();

    public abstract void onError();
    
    /**
     * tableModel must hold a ResultTableModel or be null. Any other model type makes this cast
     * throw ClassCastException.
     */
    public ResultTableModel getTableModel(){
        return (ResultTableModel)tableModel;
    }
    
    public boolean canProceed(List selectedRowList, String action, ProgressBarModel pModel){
        return true;
    }
}
