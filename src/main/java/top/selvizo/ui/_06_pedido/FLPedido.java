/*
 * Shows the order list in a fragment whose whole view is a RecyclerView backed by CAPedido. The
 * list must be supplied through setLstPedidos before the view is created, because onCreateView
 * builds the adapter from it. Lists set later reach the screen only through mActualizar.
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
import top.selvizo.data.modelo.sql.ObjPedido;

public class FLPedido extends Fragment {

    private RecyclerView rvLista;
    private CAPedido adapter;
    private ArrayList<ObjPedido> lstPedidos;

    public FLPedido() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

        adapter = new CAPedido(lstPedidos);
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rvLista;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only redraws from the adapter's existing copy. New data in lstPedidos is not filtered
        // again here.
        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }
    }

    public void setLstPedidos(ArrayList<ObjPedido> lstPedidos) {

        this.lstPedidos = lstPedidos;
    }

    /**
     * Does nothing until onCreateView has created the adapter.
     */
    public void mActualizar() {

        if (adapter != null) {

            adapter.mActualizar(lstPedidos);
            adapter.notifyDataSetChanged();
        }
    }
}
