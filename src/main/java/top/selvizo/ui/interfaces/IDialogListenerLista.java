package top.selvizo.ui.interfaces;

import androidx.fragment.app.DialogFragment;

/**
 * Dialogos con lista: avisa el indice del elemento elegido.
 */
public interface IDialogListenerLista {
    void onDialogItemClick(DialogFragment dialog, int iSeleccion);
}
