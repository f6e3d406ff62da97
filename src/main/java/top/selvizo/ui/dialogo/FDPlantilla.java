/*
 * Fills a spinner with the active profile's publications returned for editing, and a RecyclerView
 * with all templates through CAPlantilla. Before any choice it puts an empty ObjPlantilla in the
 * session, which a template row can replace. Aceptar starts EditorContenido with the chosen
 * publication's id in "parametro" and 0 in "parametro2". If there are no publications, Aceptar
 * does nothing.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPlantilla;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.source.basedatos.MPlantilla;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.ui._06_editor.CAPlantilla;
import top.selvizo.ui._06_editor.EditorContenido;
import top.selvizo.ui.objeto.PerfilActivo;

/**
 * Nuevo contenido: elige la publicación del perfil donde irá y, si quiere, una plantilla (cada
 * renglón HPlantilla la deja en la sesión); Aceptar abre el editor con un contenido vacío de esa
 * publicación.
 */
public class FDPlantilla extends FDialogo {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_opcion_editor);
        ArrayList<ObjPublicacion> lstPublicaciones = MPublicacion.getInstance(requireContext())
                .mConsultarParaEdicion(PerfilActivo.getInstance(requireContext()).oPerfil.iId);
        String[] sNombres = new String[lstPublicaciones.size()];
        // Names are built in list order, so a spinner position indexes lstPublicaciones directly.
        for (int i = 0; i < sNombres.length; i++) sNombres[i] = lstPublicaciones.get(i).sNombre;
        Spinner cbxPublicacion = v.findViewById(R.id.cbxPublicacion);
        // Position 0 preselects the first publication.
        oSesion.getModelo().mLlenarCombo(cbxPublicacion, sNombres, 0);
        // Sin elegir ninguna, el contenido nuevo no usa plantilla.
        oSesion.setoPlantilla(new ObjPlantilla());
        RecyclerView rvPlantilla = v.findViewById(R.id.rvPlantilla);
        rvPlantilla.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvPlantilla.setAdapter(new CAPlantilla(MPlantilla.getInstance(requireContext()).mConsultar()));
        builder.setView(v);
        builder.setTitle(R.string.elegir_publicacion);
        builder.setPositiveButton(R.string.aceptar, (dialog, which) -> {
            // With an empty list there is no position to read, so the button only closes the
            // dialog.
            if (lstPublicaciones.isEmpty()) return;
            Intent intent = new Intent(requireActivity(), EditorContenido.class);
            // The selected position is valid here because the list is known to be non-empty.
            intent.putExtra("parametro", lstPublicaciones.get(cbxPublicacion.getSelectedItemPosition()).iId);
            intent.putExtra("parametro2", 0);
            startActivity(intent);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }
}
