package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardar;
import top.selvizo.ui.objeto.PerfilActivo;

/**
 * Envía el pedido del carrito por WhatsApp al número del perfil o por otra aplicación, y después
 * lo guarda con HiloGuardar.
 */
public class FDEnviarPedido extends FDialogo {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PerfilActivo oPerfilActivo = PerfilActivo.getInstance(requireContext());
        String[] sOpciones = {getString(R.string.pedir_por_whattsapp), getString(R.string.pedir_por_otra_app)};
        builder.setTitle(R.string.pedir_por_whattsapp_pregunta);
        builder.setItems(sOpciones, (dialog, which) -> {
            // La plantilla del perfil con el número de pedido y el nombre del perfil.
            String sMensaje = oPerfilActivo.oPerfil.sMensaje
                    .replace("[num_pedido]", String.valueOf(oSesion.getoPedidoCarrito().iId))
                    .replace("[nom_perfil]", oPerfilActivo.oPerfil.sNombre);
            Intent intent;
            if (which == 0 && !oPerfilActivo.lstWhatsApp.isEmpty()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/"
                        + oPerfilActivo.lstWhatsApp.get(0).replaceAll("[^0-9]", "") + "?text=" + Uri.encode(sMensaje)));
            } else {
                intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, sMensaje), getString(R.string.pedir_por_otra_app));
            }
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException oError) {
                oSesion.getoActivity().mMensaje(oError.getMessage());
            }
            new HiloGuardar().execute();
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }
}
