/*
 * Supplies ObjPlantilla rows to a RecyclerView. The constructor copies the given list through
 * mActualizar and caches its size for getItemCount. onCreateViewHolder inflates an HPlantilla for
 * each row view, and onBindViewHolder passes the item at each position to bindTitular. Copy and
 * bind errors are logged with the class name through the session's activity.
 */
package top.selvizo.ui._06_editor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPlantilla;
import top.selvizo.ui.objeto.ObjSesion;

public class CAPlantilla extends RecyclerView.Adapter <HPlantilla> {

    private final ObjSesion oSesion;
    private ArrayList <ObjPlantilla> lstObjetos;
    private int iSize;

    public CAPlantilla(ArrayList <ObjPlantilla> lstObjetos) {
        oSesion = ObjSesion.getInstance();
        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList <ObjPlantilla> lstObjetos) {
        try {

            // A fresh list on each refresh, so the caller's list is never stored.
            this.lstObjetos = new ArrayList <>();
            this.lstObjetos.addAll(lstObjetos);
            // iSize is set only after the copy succeeds. If addAll throws, the old count stays.
            iSize = this.lstObjetos.size();

        } catch (Exception e) {
            oSesion.getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @NonNull
    @Override
    public HPlantilla onCreateViewHolder(@NonNull ViewGroup p, int vT) {
        return new HPlantilla(LayoutInflater.from(p.getContext()),p);
    }

    @Override
    public void onBindViewHolder(@NonNull HPlantilla hPlantilla, int pos) {
        try {

            hPlantilla.bindTitular(lstObjetos.get(pos));

        } catch (Exception e) {
            oSesion.getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return iSize;
    }

}
