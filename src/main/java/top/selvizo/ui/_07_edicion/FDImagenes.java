package top.selvizo.ui._07_edicion;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import top.selvizo.activity.R;
import top.selvizo.data.source.basedatos.MImagen;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui._06_editor.CADialogoImagenes;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Catálogo de imágenes del tipo que marca la opción de la sesión (2 marcos, 3 decoraciones, el
 * mismo código que ObjImagen.iTIm). Cada renglón HImagen publica la elección en la sesión.
 */
public class FDImagenes extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView rvLista = (RecyclerView) requireActivity().getLayoutInflater().inflate(R.layout.lista_item, null);
        rvLista.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        rvLista.setAdapter(new CADialogoImagenes(MImagen.getInstance(requireContext())
                .mConsultarTipoImagen(ObjSesion.getInstance().getiOpcionImagen())));
        return new AlertDialog.Builder(requireContext())
                .setTitle(TextoRecurso.getInstance(requireContext()).sElegirImagen)
                .setView(rvLista)
                .setNegativeButton(R.string.cancelar, null)
                .create();
    }
}
