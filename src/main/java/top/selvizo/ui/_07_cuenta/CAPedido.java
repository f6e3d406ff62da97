/*
 * Feeds a RecyclerView with order rows. The adapter keeps its own copy of the order list and
 * builds one HPedido holder per row. Each holder gets the order at its position. mActualizar
 * replaces the copy and caches its size, which getItemCount reports.
 */
package top.selvizo.ui._07_cuenta;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.ui.objeto.ObjSesion;

public class CAPedido extends RecyclerView.Adapter<HPedido> {

    private final ObjSesion oSesion = ObjSesion.getInstance();
    /**
     * This list is separate from the caller's, so later changes to the caller's list only appear
     * after mActualizar runs again.
     */
    private ArrayList<ObjPedido> lstObjetos;
    /**
     * Cached row count, changed only inside mActualizar; it starts at 0 before any successful
     * copy.
     */
    private int iSize;

    public CAPedido(ArrayList<ObjPedido> lstObjetos) {
        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList<ObjPedido> lstObjetos) {
        try {
            this.lstObjetos = new ArrayList<>();
            // A null argument makes addAll throw, and the error is logged through the session's
            // activity instead of being raised.
            this.lstObjetos.addAll(lstObjetos);
            iSize = this.lstObjetos.size();
        } catch ( Exception ex ) {
            oSesion.getoActivity().mLog(getClass().getSimpleName(), ex.getMessage());
        }
    }


    @NonNull
    @Override
    public HPedido onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HPedido(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HPedido holder, int position) {
        try {
            // Errors while binding are logged rather than thrown, so one bad row does not abort
            // the list.
            holder.bindTitular(lstObjetos.get(position));
        } catch ( Exception ex ) {
            oSesion.getoActivity().mLog(getClass().getSimpleName(), ex.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        return iSize;
    }

}
