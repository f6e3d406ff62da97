/*
 * Inflates d_publicacion through the base class. On Guardar it stores the trimmed text before
 * calling the host, so getPublicacion returns that text inside the callback.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Pide el nombre de una publicación nueva. El anfitrión la lee con getPublicacion en el positivo.
 */
public class FDNuevaPublicacion extends FDialogo {

    /**
     * Empty until the first Guardar; Cancel leaves any earlier value unchanged.
     */
    private String sPublicacion = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_publicacion);
        EditText txtPublicacion = v.findViewById(R.id.txtPublicacion);
        builder.setView(v);
        builder.setTitle(R.string.elegir_publicacion);
        builder.setPositiveButton(R.string.guardar, (dialog, id) -> {
            // Example: "  Revista  " becomes "Revista"; input of only spaces reaches the host as
            // an empty string.
            sPublicacion = txtPublicacion.getText().toString().trim();
            mListenerBoton.onDialogPositiveClick(FDNuevaPublicacion.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public String getPublicacion() {
        return sPublicacion;
    }
}
