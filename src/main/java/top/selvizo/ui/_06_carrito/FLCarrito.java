package top.selvizo.ui._06_carrito;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;

/**
 * Página con los renglones del pedido, un HCarrito por producto.
 */
public class FLCarrito extends Fragment {
    private CACarrito adapter;
    private ArrayList<ObjPedidoDetalle> lstDetalles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);
        adapter = new CACarrito(lstDetalles);
        rvLista.setAdapter(adapter);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rvLista;
    }

    /**
     * VMCarrito crea una lista nueva en cada carga, así que se vuelve a entregar antes de mActualizar.
     */
    public void setLstDetalles(ArrayList<ObjPedidoDetalle> lstDetalles) {
        this.lstDetalles = lstDetalles;
    }

    public void mActualizar() {
        if (adapter != null) adapter.mActualizar(lstDetalles);
    }
}
