package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardar;
import top.selvizo.ui.interfaces.IDialogListenerLista;

/**
 * Pide el pedido del carrito por WhatsApp o por otra aplicación: la elección va al anfitrión por
 * onDialogItemClick (0 WhatsApp, 1 otra app), que lo reenvía así cuando el servidor lo recibe, y el
 * pedido se envía con HiloGuardar.
 */
public class FDEnviarPedido extends FDialogo {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] sOpciones = {getString(R.string.pedir_por_whattsapp), getString(R.string.pedir_por_otra_app)};
        builder.setTitle(R.string.pedir_por_whattsapp_pregunta);
        builder.setItems(sOpciones, (dialog, which) -> {
            ((IDialogListenerLista) mListenerBoton).onDialogItemClick(FDEnviarPedido.this, which);
            new HiloGuardar().execute();
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }
}
