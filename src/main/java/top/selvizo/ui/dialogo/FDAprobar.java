package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Aprueba (positivo) o rechaza (negativo) a un integrante. getiID es la posición de la fila.
 */
public class FDAprobar extends FDialogo {

    private String sTitulo = "";
    private int iID;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        builder.setTitle(sTitulo);
        builder.setMessage(R.string.aprobar_pregunta);
        builder.setPositiveButton(R.string.aprobar, (dialog, id) -> mListenerBoton.onDialogPositiveClick(FDAprobar.this));
        builder.setNegativeButton(R.string.rechazar, (dialog, id) -> mListenerBoton.onDialogNegativeClick(FDAprobar.this));
        builder.setNeutralButton(R.string.cancelar, null);
        return builder.create();
    }

    /**
     * La etiqueta con la que el anfitrión lo busca: el texto de R.string.aprobar
     */
    public String getsTag() {
        return oSesion.getoActivity().getString(R.string.aprobar);
    }

    public void setsTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public int getiID() {
        return iID;
    }
}
