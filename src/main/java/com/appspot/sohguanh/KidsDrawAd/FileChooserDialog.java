package com.appspot.sohguanh.KidsDrawAd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventListener;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

/**
 * A dialog that lets the user browse folders and pick a file, or a folder when m_folderOnly is
 * set. The result is reported through FileSelectedListener.
 */
public class FileChooserDialog extends AlertDialog {

    private Context m_context;

    public interface FileSelectedListener extends EventListener {
        void fileSelected(FileSelectedEvent event);
    }

    /**
     * The event source is the selected path string and must be a String, because it is cast here.
     */
    public class FileSelectedEvent extends EventObject {

        public String getSelectedFile() {
            return m_selectedFile;
        }
        private String m_selectedFile;
        public FileSelectedEvent(Object source) {
            super(source);
            m_selectedFile = (String) source;
        }
    }

    private static  String TAG = "FileChooserDialog";

    // Can hold start path
    private File m_startPath = new File("/");
    /**
     * Tracks the folder to open next, and the folder the OK button checks. It starts as the shown
     * folder and is changed by taps in the list.
     */
    private File m_prevPath = new File("/");

    // Holds selected file path
    private String m_selectedFile;

    // Listener for selecting file
    private FileSelectedListener m_fileSelectedListener;

    // Holds the list to be displayed in this File chooser
    private String[] m_fileList;

    /**
     * This is static, so every constructor overwrites it for all instances with the localized "go
     * up" text.
     */
    private static String GO_BACK = "[Go back to folder]";

    // If true, only select folder
    private boolean m_folderOnly = false;

    /** Standard Constructor */
    public FileChooserDialog(Context context) {
        super(context);
        m_context = context;
        GO_BACK = m_context.getResources().getString(R.string.go_up);
    }

    /** Constructor with a theme */
    public FileChooserDialog(Context context, int theme) {
        super(context, theme);
        m_context = context;
        GO_BACK = m_context.getResources().getString(R.string.go_up);
    }

    /** Constructor with cancel behaviour */
    public FileChooserDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        m_context = context;
        GO_BACK = m_context.getResources().getString(R.string.go_up);
    }

    /** Can be used when you select a file */
    public String getSelectedFile() {
        return m_selectedFile;
    }

    /** Can be used to set where you want this File Chooser to start */
    public void setStartPath(File folder) {
        m_startPath = folder;
    }

    /** Will add a listener for when user has selected a file */
    public void setOnFileSelectedListener(FileSelectedListener fileSelectedListener) {
        m_fileSelectedListener = fileSelectedListener;
    }

    /** Will set or reset only for the selection of just a valid folder*/
    public void setFolderOnly(boolean flag) {
        m_folderOnly = flag;
    }

    /** Will return whether this is only for folder selection or not */
    public boolean getFolderOnly() {
        return m_folderOnly;
    }

    /** Loads a list of files that can be redisplayed */
    private void loadFileList(String startPath) {

        File tempFile = new File(startPath);

        if(tempFile.exists()) {
            // Hidden entries, whose names start with a dot, are left out of the list.
            FilenameFilter filenameFilter = new FilenameFilter() {
                @Override
                public boolean accept(File file, String string) {
                    return (!string.startsWith("."));
                }
            };

            String[] tempFileArr = tempFile.list(filenameFilter);

            // An empty or unreadable folder lists nothing but the go-back entry.
            if(tempFileArr == null || tempFileArr.length == 0) {
                tempFileArr = new String[0];
            } else {
                //Sorting of files to nice order
                List<String> aList = new LinkedList<String>();
                for(String name : tempFileArr) {
                    aList.add(name);
                }

                Collections.sort(aList, new Comparator<String>() {
                    @Override
                    public int compare(String s, String s2) {
                        // Plain String order is case-sensitive, so "Zoo" sorts before "apple".
                        return s.compareTo(s2);
                    }
                });

                int i = 0;
                for(String str : aList) {
                    // Writes the sorted names back into the same array, keeping its length.
                    tempFileArr[i++] = str;
                }
            }

            if(tempFile.getParentFile() != null) {
                m_fileList = new String[tempFileArr.length + 1];
                m_fileList[0] = GO_BACK;
                for (int i = 0; i < tempFileArr.length; i++) {
                    m_fileList[i+1] = tempFileArr[i];
                }
            } else {
                m_fileList = new String[tempFileArr.length];
                for (int i = 0; i < tempFileArr.length; i++) {
                    m_fileList[i] = tempFileArr[i];
                }
            }
        } else {
            m_fileList = new String[0];
        }
    }

    /** Will create and display a File Chooser Dialog View */
    private void createDialog(final String startPath) {
        m_prevPath = new File(startPath);
        loadFileList(startPath);

        Builder dialogBuilder = new Builder(getContext());
        if(! m_folderOnly)
            dialogBuilder.setTitle(m_context.getResources().getString(R.string.choose_file));
        else if(m_folderOnly)
            dialogBuilder.setTitle(m_context.getResources().getString(R.string.choose_folder));

        if(m_fileList != null) {
            dialogBuilder.setSingleChoiceItems(m_fileList, -1, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A real entry whose name equals the go-back text, ignoring case, is treated
                    // as going up.
                    if(GO_BACK.equalsIgnoreCase(m_fileList[which])) {
                        // Have to go back to the previous folder
                        m_prevPath = new File(startPath).getParentFile();
                    } else {
                        File sel = new File(startPath, m_fileList[which]);

                        // Program goes here if user selects a folder
                        if(sel.isDirectory()) {
                            //create new path based on selected folder
                            m_prevPath = new File(startPath +"/"+ m_fileList[which]);
                        } else {
                            // A file has been selected
                            m_selectedFile = startPath +"/"+ m_fileList[which];
                        }
                    }
                }
            });

            dialogBuilder.setNegativeButton(m_context.getResources().getString(R.string.back_next), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Reopens the dialog at the folder last chosen in the list: a subfolder, the
                    // parent, or the same folder if nothing was tapped.
                    createDialog(m_prevPath.getPath());
                }
            });

            dialogBuilder.setNeutralButton(m_context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {


                }
            });

            dialogBuilder.setPositiveButton(m_context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The listener is only notified while m_prevPath is a directory. A file tap
                    // doesn't change m_prevPath.
                    if(m_prevPath.isDirectory()){
                        if(m_folderOnly)
                        {
                            m_selectedFile = m_prevPath.getPath(); // Is a directory

                            if(m_fileSelectedListener != null) {
                                m_fileSelectedListener.fileSelected(new FileSelectedEvent(m_selectedFile));
                            }
                        } else {
                            // A file selected in an earlier folder stays in m_selectedFile and can
                            // still be reported.
                            if(m_selectedFile != null && !"".equalsIgnoreCase(m_selectedFile))
                                if(m_fileSelectedListener != null) {
                                    m_fileSelectedListener.fileSelected(new FileSelectedEvent(m_selectedFile));
                                }
                        }
                    }


                }
            });

            dialogBuilder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /** Will display the Dialog */
    @Override
    public void show() {
        // Display the view
        createDialog(m_startPath.getPath());
    }

}
