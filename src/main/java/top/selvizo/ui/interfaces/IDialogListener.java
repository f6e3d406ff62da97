package top.selvizo.ui.interfaces;

import androidx.fragment.app.DialogFragment;

/**
 * Botones de los dialogos: el dialogo avisa a la actividad que lo muestra.
 */
public interface IDialogListener {
    void onDialogPositiveClick(DialogFragment dialog);

    void onDialogNegativeClick(DialogFragment dialog);

    void onDialogNeutralClick(DialogFragment dialog);
}
