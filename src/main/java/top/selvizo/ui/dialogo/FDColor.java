package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.ui.interfaces.IDialogListenerLista;

/**
 * Elige un color de un arreglo de nombres. La posición va al anfitrión por onDialogItemClick.
 */
public class FDColor extends FDialogo {

    private String sTitulo = "";
    private int iResColores;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        builder.setTitle(sTitulo);
        builder.setItems(iResColores, (dialog, which) -> ((IDialogListenerLista) mListenerBoton).onDialogItemClick(FDColor.this, which));
        return builder.create();
    }

    public void setsTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }

    /**
     * @param iResColores arreglo de nombres de colores (a_color_*_nombre)
     */
    public void setiResColores(int iResColores) {
        this.iResColores = iResColores;
    }
}
