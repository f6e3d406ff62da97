package top.selvizo.ui._06_editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;

/**
 * Página con los detalles del contenido que se edita, un renglón HEditor por detalle.
 */
public class FLEditor extends Fragment {
    private CAEditor adapter;
    private ArrayList<ObjDetalle> lstDetalles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);
        // El adaptador se crea con la lista recibida antes de existir la vista.
        adapter = new CAEditor(lstDetalles);
        rvLista.setAdapter(adapter);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rvLista;
    }

    public void setLstDetalles(ArrayList<ObjDetalle> lstDetalles) {
        this.lstDetalles = lstDetalles;
    }

    /**
     * Vuelve a copiar la lista en el adaptador y repinta; antes de crear la vista no hace nada.
     */
    public void mActualizar() {
        if (adapter != null) {
            adapter.mActualizar(lstDetalles);
            adapter.notifyDataSetChanged();
        }
    }
}
