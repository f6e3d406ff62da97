/*
 * Shows the names of a list of contents; tapping one stores it and notifies the host through the
 * positive callback. The dialog does not use the row position set with setiPosicion; it only
 * carries it back through getiPosicion. The list must be set before the dialog is created, because
 * the names are copied into an array at that point.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;

/**
 * Elige el contenido que consulta un detalle (tipo 31) del editor. Al tocarlo avisa al anfitrión
 * con el positivo; éste lee getiPosicion (fila del detalle) y getoContenido.
 */
public class FDEdicionAgregarContenido extends FDialogo {

    private String sTitulo = "";
    private int iPosicion;
    private ArrayList<ObjContenido> lstContenido = new ArrayList<>();
    private ObjContenido oContenido;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] sNombres = new String[lstContenido.size()];
        // Names are copied once per creation, so list changes made later are not shown until the
        // dialog is rebuilt.
        for (int i = 0; i < sNombres.length; i++) sNombres[i] = lstContenido.get(i).sNombre;
        builder.setTitle(sTitulo);
        builder.setItems(sNombres, (dialog, which) -> {
            // which matches the index in lstContenido because the names were built in the same
            // order.
            oContenido = lstContenido.get(which);
            mListenerBoton.onDialogPositiveClick(FDEdicionAgregarContenido.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public void setTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }

    public void setiPosicion(int iPosicion) {
        this.iPosicion = iPosicion;
    }

    public void setLstContenido(ArrayList<ObjContenido> lstContenido) {
        // The list is stored as given, and the tap handler reads from this same list.
        this.lstContenido = lstContenido;
    }

    public int getiPosicion() {
        return iPosicion;
    }

    /**
     * El contenido elegido
     */
    public ObjContenido getoContenido() {
        return oContenido;
    }
}
