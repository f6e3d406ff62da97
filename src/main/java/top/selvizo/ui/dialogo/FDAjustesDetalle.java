/*
 * Builds the song settings dialog from an ObjOpinion passed to setoObjeto. If none was given, it
 * creates one with the active user, the activity's "parametro" extra, the user's detail font size
 * and chord mode "0". Two spinners show the font size and the chord mode. Accepting copies their
 * values back into the same object and notifies the host, which reads getoObjeto and
 * isActualizado. bActualizado becomes true when the object was created here or when either value
 * changed, so a new opinion reports a change even if nothing was edited.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjOpinion;

/**
 * Ajustes del cancionero: tamaño de letra (iConfi1) y mostrar acordes o solo la letra (sConfi3
 * "0"/"1"). Sin opinión previa se crea una para el contenido con que se abrió la actividad.
 */
public class FDAjustesDetalle extends FDialogo {

    private ObjOpinion oObjeto;
    /**
     * Once true it stays true, because the accept handler only ORs into it.
     */
    private boolean bActualizado;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_ajustes_cancion);
        if (oObjeto == null) {
            oObjeto = new ObjOpinion();
            oObjeto.iUsu = oUsuarioActivo.oUsuario.iId;
            // This is 0 when the activity was started without the extra.
            oObjeto.iPCo = requireActivity().getIntent().getIntExtra("parametro", 0);
            oObjeto.iConfi1 = oUsuarioActivo.getiLetraD();
            oObjeto.sConfi3 = "0";
            bActualizado = true;
        }
        Spinner cbxLetra = v.findViewById(R.id.cbxLetra);
        Spinner cbxAcordes = v.findViewById(R.id.cbxAcordes);
        String[] sLetras = getResources().getStringArray(R.array.a_letra_acorde);
        oSesion.getModelo().mLlenarCombo(cbxLetra, sLetras, String.valueOf(oObjeto.iConfi1));
        // The chord spinner is selected by position: sConfi3 "1" picks item 1, and any other value
        // picks item 0.
        oSesion.getModelo().mLlenarCombo(cbxAcordes, getResources().getStringArray(R.array.a_acordes), oObjeto.sConfi3.equals("1") ? 1 : 0);
        builder.setView(v);
        builder.setTitle(R.string.acordes);
        builder.setPositiveButton(R.string.aceptar, (dialog, id) -> {
            // The selected font item's text is parsed as the size itself, so the items must be
            // plain integers or parseInt throws.
            int iConfi1 = Integer.parseInt(cbxLetra.getSelectedItem().toString());
            // Position 0 or 1 becomes "0" or "1", the same encoding used when the spinner was
            // filled.
            String sConfi3 = String.valueOf(cbxAcordes.getSelectedItemPosition());
            // Example: stored 14 and "0", the user picks 16 and position 0; 16 differs from 14, so
            // the flag turns true.
            bActualizado |= iConfi1 != oObjeto.iConfi1 || !sConfi3.equals(oObjeto.sConfi3);
            oObjeto.iConfi1 = iConfi1;
            oObjeto.sConfi3 = sConfi3;
            mListenerBoton.onDialogPositiveClick(FDAjustesDetalle.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    /**
     * @param oObjeto la opinión del usuario sobre el contenido, o null si no tiene
     */
    public void setoObjeto(ObjOpinion oObjeto) {
        this.oObjeto = oObjeto;
    }

    public boolean isActualizado() {
        return bActualizado;
    }

    public ObjOpinion getoObjeto() {
        return oObjeto;
    }
}
