/*
 * Loads sequences into PApplication.itsSeqModule in one of two ways. Local files can be parsed
 * directly, with each sequence checked against sequenceFilter and each rejected one logged to the
 * shared PApplication.itsMessageDoc. Otherwise Request objects are queued in a QueryQueue, and run
 * hands them to a DownloadManager. run then waits until threadGroup has no live threads and calls
 * collectResults, which turns request statuses into warnings, an offline flag and an error
 * message. Every constructor clears the shared message document and sets taskType. cancel can stop
 * run from another thread by clearing running.
 */
package com.braderen.product.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.control.DownloadManager;
import com.braderen.product.control.FilterFactory;
import com.braderen.product.control.GenBankDownload;
import com.braderen.product.control.QueryQueue;
import com.braderen.product.control.Request;
import com.braderen.product.control.SequenceFileReader;
import com.braderen.product.control.SequenceFilter;
import com.braderen.product.data.NSequence;
import com.braderen.product.data.ProgressBarModel;
import com.braderen.product.data.QueryBundle;
import com.braderen.product.data.SelectedSeqInfo;
import com.braderen.product.exception.ReasonException;
import com.braderen.product.gui.MessageDialog;
import com.braderen.product.utility.ResultTableModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class SequenceLoader implements Runnable{

    /**
     * These are the taskType values. The constructors set MODE_BLAST_RESULT, MODE_SEQUENCE_LIST,
     * MODE_FILE_LIST or MODE_SELECTED; MODE_ALL can arrive only through setTaskType.
     */
    public static final int MODE_FILE_LIST = 0;
    public static final int MODE_SEQUENCE_LIST = 1;
    public static final int MODE_BLAST_RESULT = 2;
    public static final int MODE_SELECTED = 3;
    public static final int MODE_ALL = 4;

    private ArrayList failedSequences = new ArrayList();
    private int taskType;
    /**
     * Set to true only by collectResults, which both run and cancel call.
     */
    private boolean finished = false;

    /**
     * The queue constructor replaces this default queue with the caller's. run drains it, and
     * collectResults walks it through iterator.
     */
    private QueryQueue controller = new QueryQueue();
    private DownloadManager scheduler = new DownloadManager();
    /**
     * run polls this group's active thread count to decide when loading is done, and cancel
     * interrupts every thread in it.
     */
    private ThreadGroup threadGroup = new ThreadGroup("Thread Group");
    /**
     * Starts true. Clearing it ends both loops in run; run clears it itself once results are
     * collected.
     */
    private boolean running = true;
    private int completedCount = 0;
    private boolean cancelled = false;
    private boolean hasWarnings = false;
    /**
     * Holds the message of the last request that collectResults found offline or failing with an
     * IO error.
     */
    private String errorMessage = "";
    private boolean offline = false;
    private ResultTableModel resultTable;

    /**
     * Maps the SelectedSeqInfo sequence-number key to its table row. Only the queue constructor
     * builds it.
     */
    private Map tableIndexMap;

    private SequenceFilter sequenceFilter;

    /**
     * Uses the default empty queue and marks the task as a search-result load.
     */
    public SequenceLoader(SequenceFilter sFilter){
        this.sequenceFilter = sFilter;
        PApplication.itsMessageDoc.clear();
        this.taskType = MODE_BLAST_RESULT;
    }

    /**
     * Rewinds the given queue to index 0 and marks it as having more items. sequenceFilter stays
     * null here, so collectResults skips the filter check.
     */
    public SequenceLoader(QueryQueue controller, List tableIndexList, ResultTableModel resTable)
    {
        this.controller = controller;
        buildIndexMap(tableIndexList);
        resultTable = resTable;
        completedCount = 0;
        setIndex(0);
        setHasMore(true);
        PApplication.itsMessageDoc.clear();
        this.taskType = MODE_SEQUENCE_LIST;
    }

    /**
     * sourceType 1 turns each string into a GenBankDownload request carrying tableIndex; any other
     * value routes the list to enqueueNames. A non-empty message becomes the log header and sets
     * hasWarnings.
     */
    public SequenceLoader(List sourceList, String message, int sourceType, SequenceFilter sFilter, int tableIndex){
        this.sequenceFilter = sFilter;
        if(sourceType == 1){
            enqueue(sourceList,tableIndex);
            this.taskType = MODE_FILE_LIST;
        }else{
            enqueueNames(sourceList, tableIndex);
            this.taskType = MODE_SELECTED;
        }
        PApplication.itsMessageDoc.clear();
        if(!"".equals(message)){
            PApplication.itsMessageDoc.addHeader(message);
            hasWarnings = true;
        }
    }
    
    /**
     * Works like the tableIndex form, but file requests carry a start and stop range. On the name
     * path, start takes the place of the table index.
     */
    public SequenceLoader(List sourceList, String message, int sourceType, SequenceFilter sFilter, int start, int stop){
        this.sequenceFilter = sFilter;
        if(sourceType == 1){
            enqueueWithRange(sourceList,start,stop);
            this.taskType = MODE_FILE_LIST;
        }else{
            enqueueNames(sourceList, start);
            this.taskType = MODE_SELECTED;
        }
        PApplication.itsMessageDoc.clear();
        if(!"".equals(message)){
            PApplication.itsMessageDoc.addHeader(message);
            hasWarnings = true;
        }
    }

    public SequenceLoader(List sourceList, String message, int sourceType, int tableIndex){
        // Same as the five-argument form, using the filter FilterFactory returns for TYPE_ANY.
        this(sourceList,message,sourceType, FilterFactory.getFilter(FilterFactory.TYPE_ANY), tableIndex);
    }
    
    /**
     * Files are read one after another, and each sequence is handled as the reader reports it
     * through the observer. An interrupted progress model is checked only between files.
     */
    public void loadFilesInRange(File[] anSeqFile, ProgressBarModel model, final int from, final int to){
        int count = from;
        PApplication.itsMessageDoc.clear();
        for(int i=0; i < anSeqFile.length && !model.isIntrupted(); i++){
            final File aCurrFile = anSeqFile[i];
            try (BufferedReader reader = new BufferedReader(new FileReader(aCurrFile))) {
                SequenceFileReader seqReader = new SequenceFileReader(reader);
                seqReader.setNotifying(true);
                seqReader.setProgressModel(model);
                // A new observer is made for each file, so its counter, and with it the fallback
                // name Seq1, Seq2 and so on, restarts for every file.
                seqReader.addObserver(new Observer(){
                    int count = 0;
                    public void update(Observable o, Object arg){
                        NSequence seq = (NSequence)arg;
                        SequenceFileReader reader = (SequenceFileReader)o;
                        // An oversized sequence marks the progress model interrupted and done,
                        // shows a dialog and is not saved. The outer loop then stops before the
                        // next file.
                        if(seq.getBases().length() > 1000020){
                            reader.getProgressModel().setIntrupted();
                            reader.getProgressModel().setDone();
                            MessageDialog.showMessage("Sequence(s) of size more than 1 MB can not be loaded.");
                            return;
                        }
                        // The name is the accession or, failing that, the GI number as text. If it
                        // comes out as "0" (for example no accession and GI 0), the third sequence
                        // becomes Seq3.
                        String seqName = seq.getAccNo();
                        if(seqName == null){
                            seqName = seq.getGINo() +"";
                        }
                        if(seqName.trim().equalsIgnoreCase("0")){
                            seqName = "Seq" + (count+1);
                        }
                        // Accepted sequences are saved one at a time. Rejected ones are logged
                        // with the file name, the sequence name and the filter's reason.
                        if(sequenceFilter.accepts(seq)){
                            List list = new ArrayList();
                            list.add(seq);
                            saveSequences(list);
                        }else{
                            PApplication.itsMessageDoc.addMessage(aCurrFile.getName()+" "+seqName+"-"+sequenceFilter.getMessage()+System.getProperty("line.separator"));
                        }
                        count++;                    }
                });
                seqReader.readSequences(0, from, to);
            }catch (FileNotFoundException fe){
                // Each exception is logged against the current file and the loop moves on to the
                // next file, so one bad file does not stop the batch.
                PApplication.itsMessageDoc.addError(anSeqFile[i].getName()+"-"+QueryBundle.getValue("FILE_NOT_FOUND")+System.getProperty("line.separator"));
            } catch (ReasonException re) {
                PApplication.itsMessageDoc.addMessage(anSeqFile[i].getName()+"-"+re.getMessage()+System.getProperty("line.separator"));
            }catch (IOException ie){
                ie.printStackTrace();
                PApplication.itsMessageDoc.addError(anSeqFile[i].getName()+"-"+QueryBundle.getValue("IO_EXCEPTION")+System.getProperty("line.separator"));
            }
        }
    }
    
    /**
     * Unlike loadFilesInRange, this reads each file's whole sequence list first and then filters
     * it. Fallback names use the 1-based position within that file.
     */
    public void loadFiles(File[] anSeqFile, ProgressBarModel model){
        PApplication.itsMessageDoc.clear();
        String seqName = "";
        for(int i=0; i < anSeqFile.length && !model.isIntrupted(); i++){
            try(BufferedReader reader = new BufferedReader(new FileReader(anSeqFile[i]))){
                SequenceFileReader seqReader = new SequenceFileReader(reader);
                seqReader.setProgressModel(model);
                List seqLst = seqReader.readSequences(0, 2, 0);
                for(int j=0; j < seqLst.size(); j++){
                    seqName = ((NSequence)seqLst.get(j)).getAccNo();
                    if(seqName == null){
                        seqName = ((NSequence)seqLst.get(j)).getGINo() +"";
                    }
                    if(seqName.trim().equalsIgnoreCase("0")){
                        seqName = "Seq" + (j+1);
                    }
                    if(sequenceFilter.accepts((NSequence)seqLst.get(j))){
                        List list = new ArrayList();
                        list.add(seqLst.get(j));
                        saveSequences(list);
                    }else{
                        PApplication.itsMessageDoc.addMessage(anSeqFile[i].getName()+seqName+"-"+sequenceFilter.getMessage()+System.getProperty("line.separator"));
                    }
                }
            }catch (FileNotFoundException fe){
                PApplication.itsMessageDoc.addError(anSeqFile[i].getName()+"-"+QueryBundle.getValue("FILE_NOT_FOUND")+System.getProperty("line.separator"));
            } catch (ReasonException re) {
                PApplication.itsMessageDoc.addMessage(anSeqFile[i].getName()+"-"+re.getMessage()+System.getProperty("line.separator"));
            }catch (IOException ie){
                PApplication.itsMessageDoc.addError(anSeqFile[i].getName()+"-"+QueryBundle.getValue("IO_EXCEPTION")+System.getProperty("line.separator"));
            }
        }
    }

    /**
     * The method lock on this makes wait(1000) legal. cancel is not synchronized, so it can still
     * clear running while this method holds the lock.
     */
    public synchronized void run() {
        // Pending requests are started one by one until the queue runs dry or running is cleared.
        scheduler.runLoaders(this);
        while(running && hasPendingItems()){
            scheduler.startLoader(this, nextItem());
        }

        int threadCount = threadGroup.activeCount();
        while(threadCount != 0 && running){
            try {
                // With more than two live threads it blocks in the scheduler, and cancel's signal
                // can wake it. With one or two it polls once a second.
                if(threadCount > 2){
                    scheduler.awaitWork();
                }else{
                    wait(1000);
                }
                threadCount = threadGroup.activeCount();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        // Runs after normal completion and also after a cancel breaks the loop, so results are
        // gathered again from the final queue state.
        collectResults();
        running = false;
    }

    /**
     * Results are collected first, then running is cleared so run's loops exit. The threads are
     * interrupted, and signal wakes a run blocked in awaitWork.
     */
    public void cancel(){
        collectResults();
        running = false;
        threadGroup.interrupt();
        scheduler.signal();
    }

    public DownloadManager getScheduler(){
        return scheduler;
    }

    public ThreadGroup getThreadGroup(){
        return threadGroup;
    }

    public boolean isRunning(){
        return running;
    }

    /**
     * One GenBankDownload is queued per accession string, each carrying the same start and stop.
     */
    private void enqueueWithRange(List sourceList,int start, int stop){
        Iterator i = sourceList.iterator();
        while(i.hasNext()){
            addItem(new GenBankDownload((String)i.next(),sequenceFilter,start,stop));
        }
    }
    
    /**
     * One GenBankDownload is queued per string, each carrying the same table row index.
     */
    private void enqueue(List sourceList,int tableIndex){
        Iterator i = sourceList.iterator();
        while(i.hasNext()){
            addItem(new GenBankDownload((String)i.next(),sequenceFilter,tableIndex));
        }
    }

    private void enqueueNames(List sourceList,int tableIndex){
        Iterator list = sourceList.iterator();
        while(list.hasNext()){
            String seqName = (String)list.next();
            seqName = seqName.substring(2);
        }
    }
    
    /**
     * Only the queue constructor resets this count to zero.
     */
    public int getCompletedCount(){
        return completedCount;
    }

    public void incrementCompleted(){
        ++completedCount;
    }

    /**
     * These methods delegate straight to controller. run uses hasPendingItems and nextItem, and
     * collectResults uses iterator.
     */
    public void addItem(Request request){
        controller.addQuery(request);
    }

    public void removeItem(Request request){
        controller.removeQuery(request);
    }

    public boolean hasPendingItems(){
        return controller.hasMore();
    }

    public Request nextItem(){
        return controller.nextQuery();
    }

    public void setHasMore(boolean hasMore){
        controller.setHasMore(hasMore);
    }

    public void setIndex(int index){
        controller.setIndex(index);
    }

    public int getItemCount(){
        return controller.querySize();
    }

    public Iterator iterator(){
        return controller.queryIterator();
    }

    public boolean isOffline(){
        return offline;
    }

    public String getErrorMessage(){
        return errorMessage;
    }

    /**
     * Statuses are tested with separate if statements. Success, not started, offline, IO error,
     * existing sequence, invalid format and the filter's own key remove the request.
     * BLAST_SEARCH_UNSUCCESS and NOT_SUPPORTED_FORMAT are logged but stay queued, and unknown
     * statuses stay queued silently. For example, a queue holding success, SEQ_EXIST and
     * BLAST_SEARCH_UNSUCCESS keeps only the last, with hasWarnings true.
     */
    private void collectResults(){
        failedSequences = new ArrayList();
        offline = false;
        hasWarnings = false;
        int index = 0;
        errorMessage = "";
        Iterator list = iterator();
        while(list.hasNext()){
            Request request = (Request)list.next();
            String status = request.getStatusKey();
            if(status.equals("FILE_DL_SUCCESS")){
                list.remove();
            }
            // If several requests are offline, the last one's message wins.
            if(status.equals("USER_OFFLINE")||status.equals("IO_EXCEPTION")){
                list.remove();
                offline = true;
                errorMessage = request.getMessage();
            }
            if(status.equals("FILE_DL_NOT_START")){
                list.remove();
            }
            if(status.equals("SEQ_EXIST")){
                list.remove();
                PApplication.itsMessageDoc.addMessage(request.getMessage()+"\n");
                hasWarnings = true;
            }
            if(status.equals("FILE_INV_FORMAT")){
                list.remove();
                PApplication.itsMessageDoc.addMessage(request.getMessage()+"\n");
                hasWarnings = true;
            }
            // The filter is consulted only when one was supplied, which the queue constructor
            // never does.
            if(sequenceFilter != null && status.equals(sequenceFilter.getMessageKey())){
                PApplication.itsMessageDoc.addMessage(request.getMessage()+"\n");
                hasWarnings = true;
                list.remove();
            }
            if(status.equals("BLAST_SEARCH_UNSUCCESS")||status.equals("NOT_SUPPORTED_FORMAT")){
                PApplication.itsMessageDoc.addMessage(request.getMessage()+"\n");
                hasWarnings = true;
                index++;
            }
        }
        finished = true;
    }

    public ArrayList getFailedSequences(){
        return failedSequences;
    }

    /**
     * Each sequence is saved through the shared module. An exception is printed and ends the loop,
     * so any later sequences in the list are not saved.
     */
    private void saveSequences(List sequences){
        try{
            for(Iterator seqIter = sequences.iterator(); seqIter.hasNext();){
                NSequence seq = (NSequence)seqIter.next();
                PApplication.itsSeqModule.saveSequence(seq,false);
            }
        }catch(Exception ce){
            ce.printStackTrace();
        }
    }

    private void addSequence(NSequence seq, List tableIndex){
        try{
            PApplication.itsSeqModule.addSequence(seq,tableIndex);
        }catch(Exception ce){
            ce.printStackTrace();
        }
    }

    public boolean hasWarnings(){
        return this.hasWarnings;
    }

    public boolean isFinished(){
        return this.finished;
    }

    public int getTaskType(){
        return taskType;
    }

    public void setTaskType(int taskType){
        this.taskType = taskType;
    }

    public QueryQueue getController(){
        return controller;
    }

    /**
     * Keys come from getSeqNoObj and values are boxed row indexes; a duplicate key keeps the last
     * row.
     */
    private void buildIndexMap(List tableIndexList){
        tableIndexMap = new HashMap();
        Iterator listItr = tableIndexList.iterator();
        while(listItr.hasNext()){
            SelectedSeqInfo seqInfo = (SelectedSeqInfo)listItr.next();
            tableIndexMap.put(seqInfo.getSeqNoObj(), new Integer(seqInfo.getTableIndex()));
        }
    }

    /**
     * The lookup key is a boxed Integer, so it matches only Integer keys of equal value. A missing
     * key unboxes null and throws NullPointerException.
     */
    public int getTableIndex(int seqIndex){
       return ((Integer)tableIndexMap.get(new Integer(seqIndex))).intValue();
    }

    public ResultTableModel getResultTable(){
        return resultTable;
    }
}
