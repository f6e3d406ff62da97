/*
 * Shows a date picker preloaded with a chosen date and passes the picked date to the hosting
 * context. setFecha must run before the dialog is created, because onCreateDialog reads year,
 * month and day. The date is kept with a zero-based month, as Calendar and DatePickerDialog use
 * it, and onDateSet adds one back before calling IDateSetListener. The host must implement
 * IDateSetListener, or attaching throws.
 */
package top.selvizo.ui.dialogo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.StringTokenizer;

import top.selvizo.ui.interfaces.IDateSetListener;

/**
 * Para seleccionar una fecha
 */
public class FDFecha extends DialogFragment implements DatePickerDialog.OnDateSetListener{

    private IDateSetListener mListenerBoton;
    /**
     * month is zero-based: a middle token "3" in setFecha is stored as 2.
     */
    private int year, month, day;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try{
            mListenerBoton = (IDateSetListener) context;
        }catch(ClassCastException oError){
            // Rethrown with the context in the message, so the failing host is named.
            throw new ClassCastException(context + " debe implementar IDateSetListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        return new DatePickerDialog(getActivity(), this, year, (month), day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
        // The listener receives a one-based month, matching the text format setFecha parses.
        mListenerBoton.onDateSet(this, year, monthOfYear + 1, dayOfMonth);
    }

    /**
     * Asigna la fecha para el DatePickerDialog
     * @param sFecha La fecha
     */
    public void setFecha(String sFecha){
        // A non-empty text must hold three integers in year/month/day order split by "/". Fewer
        // tokens throw NoSuchElementException, and non-numeric tokens throw NumberFormatException.
        // An empty text falls back to today.
        if(!sFecha.isEmpty()){
            StringTokenizer oSeparador1 = new StringTokenizer(sFecha, "/");
            year = Integer.parseInt(oSeparador1.nextToken());
            month = Integer.parseInt(oSeparador1.nextToken()) - 1;
            day = Integer.parseInt(oSeparador1.nextToken());
        }else{
            Calendar c = Calendar.getInstance();
            day = c.get(Calendar.DAY_OF_MONTH);
            month = c.get(Calendar.MONTH);
            year = c.get(Calendar.YEAR);
        }
    }

}
