/*
 * Confirms account deletion by password. On accept it compares the typed text with the password
 * stored in the app preferences, sets bEliminar and notifies the host in every case. The host then
 * checks isEliminar.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.source.preferencia.SPreferencesApp;

/**
 * Eliminar la cuenta: se confirma escribiendo la contraseña. isEliminar es true solo si coincide.
 */
public class FDEliminarCuenta extends FDialogo {

    private boolean bEliminar;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_eliminar_cuenta);
        EditText edtContrasena = v.findViewById(R.id.edtContrasena);
        builder.setView(v);
        builder.setTitle(R.string.eliminar_cuenta);
        builder.setPositiveButton(R.string.eliminar, (dialog, id) -> {
            String sClave = SPreferencesApp.getInstance(requireContext()).getObjUsuario().sClave;
            // An empty stored password never matches, so a blank field cannot confirm deletion
            // when no password is saved. The flag is recomputed on each accept.
            bEliminar = !sClave.isEmpty() && sClave.equals(edtContrasena.getText().toString());
            mListenerBoton.onDialogPositiveClick(FDEliminarCuenta.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public boolean isEliminar() {
        return bEliminar;
    }
}
