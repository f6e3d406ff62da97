/*
 * Feeds a RecyclerView with order rows by keeping a private, filtered copy of the given list and
 * handing each row to an HPedido holder. mActualizar rebuilds that copy and caches its size, and
 * getItemCount returns that cached size. Callers must run mActualizar before notifying the view of
 * changes.
 */
package top.selvizo.ui._06_pedido;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.ui.objeto.ObjSesion;

public class CAPedido extends RecyclerView.Adapter<HPedido> {

    /**
     * Cached row count. It changes only when mActualizar completes, and it stays 0 if the first
     * update fails.
     */
    private int iSize;
    private ArrayList<ObjPedido> lstObjetos;
    private final ObjSesion oSesion = ObjSesion.getInstance();

    public CAPedido(ArrayList<ObjPedido> lstObjetos) {

        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList<ObjPedido> lstObjetos) {

        try {

            this.lstObjetos = new ArrayList<>();
            // For statuses 1, 8, 3 and 9, the copy keeps two orders and iSize becomes 2. A null
            // list throws here and is logged, which leaves the copy empty and iSize unchanged.
            for (ObjPedido oObjeto : lstObjetos) {

                // Orders with status 8 or 9 are left out of the list
                if (oObjeto.iEstatus != 8 && oObjeto.iEstatus != 9) {

                    this.lstObjetos.add(oObjeto);
                }
            }

            iSize = this.lstObjetos.size();
        } catch (Exception oException) {

            oSesion.getoActivity().mLog(getClass().getSimpleName(), oException.getMessage());
        }
    }

    @Override
    public HPedido onCreateViewHolder(@NonNull ViewGroup oViewGroup, int iTipoVista) {

        return new HPedido(LayoutInflater.from(oViewGroup.getContext()), oViewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull HPedido oHObjeto, int iPosicion) {

        try {

            oHObjeto.bindTitular(lstObjetos.get(iPosicion));
        } catch (Exception oException) {

            oSesion.getoActivity().mLog(getClass().getSimpleName(), oException.getMessage());
        }
    }

    @Override
    public int getItemCount() {

        return iSize;
    }
}
