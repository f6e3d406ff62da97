/*
 * Plain AlertDialog whose title and message are set beforehand through the two setters and read
 * only when the dialog is created.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Muestra un título y un mensaje. No devuelve resultado.
 */
public class FDMensaje extends FDialogo {

    private String sTitulo = "";
    private String sMensaje = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        builder.setTitle(sTitulo);
        builder.setMessage(sMensaje);
        // A null listener means Aceptar just closes the dialog.
        builder.setPositiveButton(R.string.aceptar, null);
        return builder.create();
    }

    public void setsTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }

    public void setsMensaje(String sMensaje) {
        this.sMensaje = sMensaje;
    }
}
