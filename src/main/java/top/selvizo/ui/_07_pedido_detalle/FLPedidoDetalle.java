package top.selvizo.ui._07_pedido_detalle;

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
 * Fragment para desplegar Detallles del Pedido
 */
public class FLPedidoDetalle extends Fragment {
    private RecyclerView rvLista;
    private CAPedidoDetalle adapter;
    private ArrayList<ObjPedidoDetalle> lstDetalles;

    /**
     * Inicia y crea la vista del Fragment
     *
     * @param inflater - necesario para cumplir la interfaz
     * @param contenedor - necesario para cumplir la interfaz
     * @param bundle - necesario para cumplir la interfaz
     * @return devuelve la vista generada
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contenedor, Bundle bundle) {
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, contenedor, false);
        // setLstDetalles must run before this, because the adapter copies lstDetalles here. A null
        // list leaves the adapter empty.
        adapter = new CAPedidoDetalle(lstDetalles);
        // Fixed size tells the RecyclerView that content changes do not alter its own size.
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rvLista;
    }

    /**
     * Asigna la lista de objetos a desplegar
     *
     * @param cLista - lista con los detalles del pedido
     */
    public void setLstDetalles(ArrayList<ObjPedidoDetalle> cLista) {
        // Only the reference is stored. The adapter sees new contents after mActualizar.
        lstDetalles = cLista;
    }

    /**
     * Notifica cambios al adapter de la lista al reanudarse
     */
    @Override
    public void onResume() {
        super.onResume();
        // This only notifies. lstDetalles is not copied again here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Actualiza los datos del adapter a partir de la lista vigente
     */
    public void mActualizar() {
        // Before onCreateView the adapter is null and nothing happens. The list is read when the
        // view is created.
        if (adapter != null) {
            adapter.mActualizar(lstDetalles);
            adapter.notifyDataSetChanged();
        }
    }
}
