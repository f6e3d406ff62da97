/*
 * Lists the five image paths of an ObjDetalle, with the current cover (sImagen) first, and lets
 * the user pick a new cover. The picked path moves into sImagen and the old cover takes the slot
 * it came from, so paths are swapped rather than lost. The activity is then asked to refresh. The
 * object is changed in place, so setoObjeto must be called before the dialog is shown.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;

/**
 * Carrusel de fotos (detalle tipo 25, cinco rutas en sNombre, sDescripcion, sComentario, sImagen y
 * sValor): elige la foto de portada, que pasa a sImagen intercambiándose con la anterior.
 */
public class FDCarrusel extends FDialogo {

    private ObjDetalle oObjeto;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order matters: index 0 is the cover, and indices 1 to 4 match the cases of the
        // switch below.
        String[] sRutas = {oObjeto.sImagen, oObjeto.sNombre, oObjeto.sDescripcion, oObjeto.sComentario, oObjeto.sValor};
        String[] sOpciones = new String[sRutas.length];
        for (int i = 0; i < sRutas.length; i++)
            sOpciones[i] = (i + 1) + ". " + (sRutas[i].isEmpty() ? getString(R.string.sin_imagen) : sRutas[i]);
        builder.setTitle(R.string.elegir_imagen);
        builder.setItems(sOpciones, (dialog, which) -> {
            // Picking the current cover or an empty slot changes nothing, and the list dialog
            // still closes.
            if (which == 0 || sRutas[which].isEmpty()) return;
            String sPortada = sRutas[which];
            switch (which) {
                case 1: oObjeto.sNombre = oObjeto.sImagen; break;
                case 2: oObjeto.sDescripcion = oObjeto.sImagen; break;
                case 3: oObjeto.sComentario = oObjeto.sImagen; break;
                // Example: picking entry 3 (which 2) swaps sDescripcion and sImagen.
                case 4: oObjeto.sValor = oObjeto.sImagen; break;
            }
            oObjeto.sImagen = sPortada;
            oSesion.getoActivity().mRefrescar();
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public void setoObjeto(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
    }
}
