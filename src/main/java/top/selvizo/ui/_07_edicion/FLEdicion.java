/*
 * Fragment that shows a list of ObjDetalle as a vertical RecyclerView through a CAEdicion adapter.
 * The list may be handed over before the view exists; mActualizar later passes the current list to
 * the adapter once it has been built.
 */
package top.selvizo.ui._07_edicion;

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
 * Página con los detalles del contenido, un renglón HEdicion por detalle.
 */
public class FLEdicion extends Fragment {
    private CAEdicion adapter;
    private ArrayList<ObjDetalle> lstDetalles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);
        // The adapter starts from whatever list setLstDetalles stored before the view was created,
        // or the empty list if none was set.
        adapter = new CAEdicion(lstDetalles);
        rvLista.setAdapter(adapter);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rvLista;
    }

    /**
     * Only the reference changes here; an adapter that already exists is not given the new list
     * until mActualizar runs.
     */
    public void setLstDetalles(ArrayList<ObjDetalle> lstDetalles) {
        this.lstDetalles = lstDetalles;
    }

    public void mActualizar() {
        // Before onCreateView the adapter is null and nothing happens; the stored list is picked
        // up when the view is created.
        if (adapter != null) adapter.mActualizar(lstDetalles);
    }
}
