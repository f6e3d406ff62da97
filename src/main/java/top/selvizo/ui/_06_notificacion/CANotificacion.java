/*
 * Binds a list of notifications to HNotificacion rows, one row per element in list order, all of a
 * single row type.
 */
package top.selvizo.ui._06_notificacion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjNotificacion;

/**
 * Adaptador de las notificaciones, en el orden en que llegan.
 */
public class CANotificacion extends RecyclerView.Adapter<HNotificacion> {
    /**
     * The list is kept by reference, so later changes to it reach the screen only after the
     * adapter is notified.
     */
    private final ArrayList<ObjNotificacion> lstObjetos;

    public CANotificacion(ArrayList<ObjNotificacion> lstObjetos) {
        this.lstObjetos = lstObjetos;
    }

    @NonNull
    @Override
    public HNotificacion onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HNotificacion(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HNotificacion hObjeto, int posicion) {
        hObjeto.bindTitular(lstObjetos.get(posicion));
    }

    @Override
    public int getItemCount() {
        return lstObjetos.size();
    }
}
