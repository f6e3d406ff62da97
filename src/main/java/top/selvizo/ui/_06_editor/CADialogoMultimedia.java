/*
 * Supplies the session's ObjArchivo list to a RecyclerView of HMultimedia holders. mActualizar
 * takes the list from ObjSesion, getItemCount reports the size read at that moment, and
 * onBindViewHolder hands each position's item to bindTitular. Errors are logged through the
 * session's activity.
 */
package top.selvizo.ui._06_editor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjArchivo;
import top.selvizo.ui.objeto.ObjSesion;

public class CADialogoMultimedia extends RecyclerView.Adapter <HMultimedia> {

    private final ObjSesion oSesion;
    private ArrayList <ObjArchivo> lstObjetos;
    private int iSize;

    public CADialogoMultimedia() {
        oSesion = ObjSesion.getInstance();
        mActualizar();
    }

    public void mActualizar() {
        try {

            this.lstObjetos = new ArrayList <>();
            // Keeps whatever list getLstArchivos returns, with no copy made here, so binding reads
            // that list while iSize stays at the size read on the next line until mActualizar is
            // called again.
            this.lstObjetos = oSesion.getLstArchivos();
            iSize = this.lstObjetos.size();

        } catch (Exception e) {
            oSesion.getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @NonNull
    @Override
    public HMultimedia onCreateViewHolder(@NonNull ViewGroup p, int vT) {
        return new HMultimedia(LayoutInflater.from(p.getContext()),p);
    }

    @Override
    public void onBindViewHolder(@NonNull HMultimedia hMultimedia, int pos) {
        try {

            // A position at or beyond the list's current size throws inside the try and is only
            // logged, leaving the holder unbound.
            hMultimedia.bindTitular(lstObjetos.get(pos));

        } catch (Exception e) {
            oSesion.getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return iSize;
    }


}
