package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPlantilla;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.ui._06_editor.EditorContenido;

/**
 * Opciones del editor desde el detalle: editar este contenido o crear uno nuevo en su publicación.
 * El contenido es el "parametro" con que se abrió la actividad.
 */
public class FDEditor extends FDialogo {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int iContenido = requireActivity().getIntent().getIntExtra("parametro", 0);
        ObjContenido oContenido = MContenido.getInstance(requireContext()).mConsultar(iContenido);
        String[] sOpciones = {getString(R.string.editar), getString(R.string.nuevo)};
        builder.setTitle(R.string.editor);
        builder.setItems(sOpciones, (dialog, which) -> {
            // Sin plantilla: no queda la que se eligió antes en FDPlantilla.
            oSesion.setoPlantilla(new ObjPlantilla());
            Intent intent = new Intent(requireActivity(), EditorContenido.class);
            intent.putExtra("parametro", oContenido.iPPu);
            intent.putExtra("parametro2", which == 0 ? oContenido.iId : 0);
            startActivity(intent);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }
}
