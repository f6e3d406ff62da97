/*
 * Shows the names from setLstMiListas as a plain item list. A tap passes the index to the host,
 * which maps it back to the list with getoLista.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.ui.interfaces.IDialogListenerLista;

/**
 * Elige una de mis listas. La posición va al anfitrión por onDialogItemClick y la lista con getoLista.
 */
public class FDListaAbrir extends FDialogo {

    /**
     * Etiqueta con que el anfitrión muestra el diálogo
     */
    public String sTag = oSesion.getoActivity().getString(R.string.abrir);

    /**
     * Must be set before the dialog is created; an empty list shows only the title and Cancel.
     */
    private ArrayList<ObjContenido> lstMiListas = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] sNombres = new String[lstMiListas.size()];
        for (int i = 0; i < sNombres.length; i++) sNombres[i] = lstMiListas.get(i).sNombre;
        builder.setTitle(R.string.listas);
        // The host is cast to IDialogListenerLista, so it must implement that interface, not only
        // IDialogListener.
        builder.setItems(sNombres, (dialog, which) -> ((IDialogListenerLista) mListenerBoton).onDialogItemClick(FDListaAbrir.this, which));
        // A null listener means Cancel closes the dialog without notifying the host.
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public void setLstMiListas(ArrayList<ObjContenido> lstMiListas) {
        this.lstMiListas = lstMiListas;
    }

    public ObjContenido getoLista(int iPosicion) {
        // The index from onDialogItemClick matches this list because the names were built in the
        // same order.
        return lstMiListas.get(iPosicion);
    }
}
