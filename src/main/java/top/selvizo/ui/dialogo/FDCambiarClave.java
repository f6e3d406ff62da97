/*
 * Handles a password change. On accept it compares the first field with the password stored in the
 * app preferences, then the second field with the third. It shows a message for the first check
 * that fails and notifies the host in every case. Only when both checks pass does getsNuevaClave
 * return the new password; otherwise it returns "".
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.source.preferencia.SPreferencesApp;

/**
 * Cambio de contraseña: la actual, la nueva y su confirmación. getsNuevaClave es "" si la actual
 * no coincide, la nueva está vacía o las dos nuevas difieren.
 */
public class FDCambiarClave extends FDialogo {

    private String sNuevaClave = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_cambio_clave);
        EditText edtContrasena = v.findViewById(R.id.edtContrasena);
        EditText edtContrasena2 = v.findViewById(R.id.edtContrasena2);
        EditText edtContrasena3 = v.findViewById(R.id.edtContrasena3);
        builder.setView(v);
        builder.setTitle(R.string.cambiar_clave);
        builder.setPositiveButton(R.string.cambiar, (dialog, id) -> {
            String sActual = SPreferencesApp.getInstance(requireContext()).getObjUsuario().sClave;
            String sNueva = edtContrasena2.getText().toString();
            // Resetting first keeps a result from an earlier accept from surviving a failed
            // attempt.
            sNuevaClave = "";
            if (!edtContrasena.getText().toString().equals(sActual)) {
                oSesion.getoActivity().mMensaje(getString(R.string.claves_incorrecta));
            } else if (!sNueva.equals(edtContrasena3.getText().toString())) {
                oSesion.getoActivity().mMensaje(getString(R.string.claves_iguales));
            } else {
                // If both new fields are empty, the result is still "", which looks the same as a
                // failed check.
                sNuevaClave = sNueva;
            }
            // This runs on every path, including failures, so an empty result is how the outcome
            // is told apart.
            mListenerBoton.onDialogPositiveClick(FDCambiarClave.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public String getsNuevaClave() {
        return sNuevaClave;
    }
}
