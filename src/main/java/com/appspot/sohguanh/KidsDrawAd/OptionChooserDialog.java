/*
 * A single-choice option picker whose show() builds and displays a separate AlertDialog from
 * stored settings instead of showing this dialog itself. Callers set the options, title, checked
 * position and listener, then call show. Ticking an item updates m_selectedPos, and OK passes the
 * chosen string and index to the listener in an OptionSelectedEvent. With a null or empty options
 * array, show displays nothing.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.EventListener;
import java.util.EventObject;

public class OptionChooserDialog extends AlertDialog {
    private static String TAG = "OptionChooserDialog";
    
    private OptionSelectedListener m_optionSelectedListener;
    private String[] m_options;
    private String m_title;
    private int m_selectedPos;
    
    public void setOnOptionSelectedListener(OptionSelectedListener osl) {
        this.m_optionSelectedListener = osl;
    }

    /**
     * Must be a valid index into the options by the time OK is pressed, since OK reads
     * m_options[m_selectedPos]; it starts at 0, so the first item is checked by default.
     */
    public void setSelectedPos(int pos) {
        this.m_selectedPos = pos;
    }

    /**
     * Stores the title for the built dialog. This String overload doesn't call the inherited
     * setTitle, so this dialog's own title stays unchanged.
     */
    public void setTitle(String title) {
        m_title = title;
    }

    public void setData(String[] options) {
        m_options = options;
    }
    
    private void createDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        // set title
        alertDialogBuilder.setTitle(m_title);
        
        if ((m_options != null) && (m_options.length != 0)) {
            
            // Each tick only records the index; nothing reaches the listener until OK is pressed.
            alertDialogBuilder.setSingleChoiceItems(m_options, m_selectedPos, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    m_selectedPos = which;
                }
            });
            
            // set positive button
            alertDialogBuilder.setPositiveButton(getContext().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                    if (m_optionSelectedListener != null) {
                        // The event's source is the selected option string itself.
                        m_optionSelectedListener.optionSelected(new OptionSelectedEvent(m_options[m_selectedPos], m_selectedPos));
                    }
                }
            });
         
            // set negative button
            alertDialogBuilder.setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                    dialog.cancel();
                }
            });
         
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
         
            // show it
            alertDialog.show();
        }
    }

    public OptionChooserDialog(Context context) {
        super(context);
    }

    public OptionChooserDialog(Context context, int theme) {
        super(context, theme);
    }

    public OptionChooserDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void show() {
        // Each call builds a fresh AlertDialog that starts from the last selected position.
        createDialog(); 
    }
    
    public class OptionSelectedEvent extends EventObject {
        private String m_selectedOption;
        private int m_selectedOptionPos;
    
        public String getSelectedOption() {
            return m_selectedOption;
        }
        
        public int getSelectedOptionPos() {
            return m_selectedOptionPos;
        }
    
        /**
         * The source must be a String, because it is cast to one to fill the selected option.
         */
        public OptionSelectedEvent(Object source, int pos) {
            super(source);
            m_selectedOption = (String) source;
            m_selectedOptionPos = pos;
        }
        
    }

    public interface OptionSelectedListener extends EventListener {
        public abstract void optionSelected(OptionSelectedEvent optionSelectedEvent);    
    }

}
