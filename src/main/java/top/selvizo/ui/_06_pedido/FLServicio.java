/*
 * Shows the service list in a fragment whose view is a single RecyclerView backed by CAServicio.
 * setLstServicios has to run before onCreateView, which builds the adapter from the stored list.
 * mActualizar pushes a replaced list into an existing adapter and redraws it.
 */
package top.selvizo.ui._06_pedido;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjServicio;

public class FLServicio extends Fragment {

    private RecyclerView rvLista;
    private CAServicio adapter;
    private ArrayList<ObjServicio> lstServicios;

    public FLServicio() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

        adapter = new CAServicio(lstServicios);
        // Declares that adapter changes never resize the RecyclerView itself, so it can skip
        // measuring its own bounds when items change.
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rvLista;
    }

    public void setLstServicios(ArrayList<ObjServicio> lstServicios) {

        this.lstServicios = lstServicios;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }
    }

    public void mActualizar() {

        // Before the view exists, the adapter is null and the call is skipped. The stored list is
        // then picked up when onCreateView runs.
        if (adapter != null) {

            adapter.mActualizar(lstServicios);
            adapter.notifyDataSetChanged();
        }
    }
}
