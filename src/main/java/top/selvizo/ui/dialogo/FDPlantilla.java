package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPlantilla;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.ui._06_editor.EditorContenido;
import top.selvizo.ui.objeto.PerfilActivo;

/**
 * Nuevo contenido: elige la publicación del perfil y abre el editor con un contenido vacío, sin
 * plantilla.
 */
public class FDPlantilla extends FDialogo {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<ObjPublicacion> lstPublicaciones = MPublicacion.getInstance(requireContext())
                .mConsultarPorPerfil(PerfilActivo.getInstance(requireContext()).oPerfil.iId);
        String[] sNombres = new String[lstPublicaciones.size()];
        for (int i = 0; i < sNombres.length; i++) sNombres[i] = lstPublicaciones.get(i).sNombre;
        builder.setTitle(R.string.elegir_publicacion);
        builder.setItems(sNombres, (dialog, which) -> {
            oSesion.setoPlantilla(new ObjPlantilla());
            Intent intent = new Intent(requireActivity(), EditorContenido.class);
            intent.putExtra("parametro", lstPublicaciones.get(which).iId);
            intent.putExtra("parametro2", 0);
            startActivity(intent);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }
}
