/*
 * Lists the names of the ObjDetalle items from setLstDetalle and opens the tapped item's sLink
 * through the model's mVerSitioWeb.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;

/**
 * Lista redes sociales o tiendas (sNombre) y abre la elegida (sLink). El título es la etiqueta.
 */
public class FDRedSocial extends FDialogo {

    private ArrayList<ObjDetalle> lstDetalle = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] sNombres = new String[lstDetalle.size()];
        for (int i = 0; i < sNombres.length; i++) sNombres[i] = lstDetalle.get(i).sNombre;
        // The tag passed when showing the dialog becomes its title.
        builder.setTitle(getTag());
        // which indexes lstDetalle, because the names were built in the same order.
        builder.setItems(sNombres, (dialog, which) -> oSesion.getModelo().mVerSitioWeb(lstDetalle.get(which).sLink));
        builder.setNegativeButton(R.string.cerrar, null);
        return builder.create();
    }

    public void setLstDetalle(ArrayList<ObjDetalle> lstDetalle) {
        this.lstDetalle = lstDetalle;
    }
}
