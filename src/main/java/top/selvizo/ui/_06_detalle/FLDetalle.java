package top.selvizo.ui._06_detalle;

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
 * Pagina con la lista de detalles de un contenido, un renglon por detalle.
 */
public class FLDetalle extends Fragment {

    private CADetalle adapter;
    private ArrayList<ObjDetalle> lstDetalles;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerView rvLista = (RecyclerView) layoutInflater.inflate(R.layout.lista_item_detalle, viewGroup, false);
        // setLstDetalles debe correr antes, el adaptador se arma con la lista de ese momento.
        adapter = new CADetalle(lstDetalles);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLista.setAdapter(adapter);
        return rvLista;
    }

    public void setLstDetalles(ArrayList<ObjDetalle> lstDetalles) {
        this.lstDetalles = lstDetalles;
    }

    /**
     * Los detalles que muestra la pagina, o null mientras su vista no existe.
     */
    public ArrayList<ObjDetalle> getLstObjetos() {
        return adapter == null ? null : adapter.getLstObjetos();
    }

    /**
     * Refrezcar la Lista
     */
    public void mActualizar() {
        if (adapter != null) {
            adapter.mActualizar(lstDetalles);
            adapter.notifyDataSetChanged();
        }
    }
}
