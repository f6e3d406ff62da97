/*
 * Asks for an image URL in a text field prefilled with the last accepted value. Accepting trims
 * the text, stores it in sBuscar and notifies the host, which reads it with getBuscar.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Pide la dirección (URL) de una imagen. El anfitrión la lee con getBuscar en el positivo.
 */
public class FDBuscarURL extends FDialogo {

    /**
     * Starts empty and is set only on accept, so cancelling leaves the previous value.
     */
    private String sBuscar = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_buscar_url);
        EditText txtLink = v.findViewById(R.id.txtLink);
        txtLink.setText(sBuscar);
        builder.setView(v);
        builder.setTitle(R.string.ruta_imagen);
        builder.setPositiveButton(R.string.aceptar, (dialog, id) -> {
            // Surrounding spaces are dropped, and a blank field yields "".
            sBuscar = txtLink.getText().toString().trim();
            mListenerBoton.onDialogPositiveClick(FDBuscarURL.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public String getBuscar() {
        return sBuscar;
    }
}
