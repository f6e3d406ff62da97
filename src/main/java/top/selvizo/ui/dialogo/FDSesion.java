/*
 * AlertDialog with three buttons. The positive and neutral buttons call the host with this dialog;
 * the negative button closes it without notifying the host.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Invita a iniciar sesión (positivo) o a registrarse (neutro). El anfitrión abre Login.
 */
public class FDSesion extends FDialogo {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        builder.setTitle(R.string.login);
        builder.setMessage(R.string.login_pregunta);
        // The host tells login from sign-up only by which callback runs.
        builder.setPositiveButton(R.string.login, (dialog, id) -> mListenerBoton.onDialogPositiveClick(FDSesion.this));
        builder.setNeutralButton(R.string.registrarse, (dialog, id) -> mListenerBoton.onDialogNeutralClick(FDSesion.this));
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }
}
