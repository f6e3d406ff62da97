/*
 * Feeds the cart's order lines into a RecyclerView, one HCarrito per line. mActualizar rebuilds
 * the adapter's own list from the list it is given and refreshes every row, so later changes to
 * the caller's list show only after it is called again.
 */
package top.selvizo.ui._06_carrito;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPedidoDetalle;

/**
 * Adaptador de los renglones del pedido. Copia la lista y deja fuera los renglones quitados
 * (cantidad 0).
 */
public class CACarrito extends RecyclerView.Adapter<HCarrito> {
    private final ArrayList<ObjPedidoDetalle> lstObjetos = new ArrayList<>();

    public CACarrito(ArrayList<ObjPedidoDetalle> lstObjetos) {
        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList<ObjPedidoDetalle> lstNueva) {
        lstObjetos.clear();
        for (ObjPedidoDetalle oDetalle : lstNueva) {
            // Lines with a quantity of zero or less are left out, so a removed line stays in the
            // caller's list but disappears on the next refresh.
            if (oDetalle.fCantidad > 0) lstObjetos.add(oDetalle);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HCarrito onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HCarrito(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HCarrito holder, int position) {
        holder.bindTitular(lstObjetos.get(position));
    }

    @Override
    public int getItemCount() {
        return lstObjetos.size();
    }
}
