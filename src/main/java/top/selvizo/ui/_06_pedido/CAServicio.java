/*
 * Feeds a RecyclerView with service rows from an unfiltered private copy of the given list,
 * creating HServicio holders and passing each item to bindTitular. mActualizar caches the row
 * count, and getItemCount reads it.
 */
package top.selvizo.ui._06_pedido;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjServicio;
import top.selvizo.ui.objeto.ObjSesion;

public class CAServicio extends RecyclerView.Adapter<HServicio> {

    private int iSize;
    private ArrayList<ObjServicio> lstObjetos;

    private final ObjSesion oSesion = ObjSesion.getInstance();

    public CAServicio(ArrayList<ObjServicio> lstObjetos) {

        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList<ObjServicio> lstObjetos) {

        try {

            // Because the list is copied, later changes to the caller's list appear only after
            // another mActualizar call. A null list makes addAll throw; the exception is logged
            // and iSize keeps its old value.
            this.lstObjetos = new ArrayList<>();
            this.lstObjetos.addAll(lstObjetos);
            iSize = this.lstObjetos.size();
        } catch (Exception oException) {

            oSesion.getoActivity().mLog(getClass().getSimpleName(), oException.getMessage());
        }
    }

    @Override
    public HServicio onCreateViewHolder(@NonNull ViewGroup oViewGroup, int iTipoVista) {

        return new HServicio(LayoutInflater.from(oViewGroup.getContext()), oViewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull HServicio oHObjeto, int iPosicion) {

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
