package top.selvizo.ui._07_edicion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjDetalle;

/**
 * Adaptador de los detalles que se editan; trabaja sobre la misma lista de la pantalla porque
 * HEdicion modifica cada detalle en su lugar.
 */
public class CAEdicion extends RecyclerView.Adapter<HEdicion> {
    private ArrayList<ObjDetalle> lstObjetos;

    public CAEdicion(ArrayList<ObjDetalle> lstObjetos) {
        this.lstObjetos = lstObjetos;
    }

    public void mActualizar(ArrayList<ObjDetalle> lstObjetos) {
        this.lstObjetos = lstObjetos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HEdicion onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HEdicion(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HEdicion holder, int position) {
        holder.bindTitular(lstObjetos.get(position));
    }

    @Override
    public int getItemCount() {
        return lstObjetos.size();
    }
}
