/*
 * Shows the names from setLstContenido as checkboxes and tracks each check in a boolean array
 * parallel to that list. On Agregar it calls the host, which then reads the checked positions with
 * mIndices.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;

/**
 * Marca varios contenidos para agregarlos a la lista. mIndices da sus posiciones en la lista recibida.
 */
public class FDListaAgregarContenido extends FDialogo {

    private ArrayList<ObjContenido> lstContenido = new ArrayList<>();
    /**
     * Length 0 until the dialog is created, so mIndices called before then returns an empty list.
     */
    private boolean[] bMarcados = new boolean[0];

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] sNombres = new String[lstContenido.size()];
        for (int i = 0; i < sNombres.length; i++) sNombres[i] = lstContenido.get(i).sNombre;
        // Rebuilt on every creation, so each showing starts with nothing checked and the indexes
        // stay aligned with lstContenido.
        bMarcados = new boolean[sNombres.length];
        builder.setTitle(R.string.agregar);
        // Keeps the array in step with each checkbox as the user toggles it.
        builder.setMultiChoiceItems(sNombres, bMarcados, (dialog, which, bMarcado) -> bMarcados[which] = bMarcado);
        builder.setPositiveButton(R.string.agregar, (dialog, id) -> mListenerBoton.onDialogPositiveClick(FDListaAgregarContenido.this));
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public void setLstContenido(ArrayList<ObjContenido> lstContenido) {
        this.lstContenido = lstContenido;
    }

    /**
     * Las posiciones marcadas, en orden
     */
    public List<Integer> mIndices() {
        List<Integer> lstIndices = new ArrayList<>();
        // Example: with items 0 and 2 of three checked, this returns [0, 2].
        for (int i = 0; i < bMarcados.length; i++) if (bMarcados[i]) lstIndices.add(i);
        return lstIndices;
    }
}
