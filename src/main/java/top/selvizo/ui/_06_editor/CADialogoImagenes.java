/*
 * Supplies ObjImagen rows to a RecyclerView. The constructor fills the adapter through
 * mActualizar, onCreateViewHolder inflates an HImagen for each row view, and onBindViewHolder
 * passes the item at each position to that holder's bindTitular. Failures while copying or binding
 * are logged through the session's activity and are not rethrown.
 */
package top.selvizo.ui._06_editor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.ui.objeto.ObjSesion;

public class CADialogoImagenes extends RecyclerView.Adapter <HImagen> {

    private final ObjSesion oSesion;
    /**
     * Holds a private copy of the caller's list, so later edits to that list reach the adapter
     * only after mActualizar runs again.
     */
    private ArrayList <ObjImagen> lstObjetos;
    /**
     * Cached count returned by getItemCount, reset only in mActualizar.
     */
    private int iSize ;

    public CADialogoImagenes(ArrayList <ObjImagen> lstObjetos) {
        oSesion = ObjSesion.getInstance();
        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList <ObjImagen> lstObjetos) {
        try {

            this.lstObjetos = new ArrayList <>();
            this.lstObjetos.addAll(lstObjetos);
            iSize = this.lstObjetos.size();

        } catch (Exception e) {
            oSesion.getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @NonNull
    @Override
    public HImagen onCreateViewHolder(@NonNull ViewGroup p, int vT) {
        return new HImagen(LayoutInflater.from(p.getContext()),p);
    }

    @Override
    public void onBindViewHolder(@NonNull HImagen hImagen, int pos) {
        try {

            hImagen.bindTitular(lstObjetos.get(pos));

        } catch (Exception e) {
            oSesion.getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return iSize;
    }


}
