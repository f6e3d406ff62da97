/*
 * Supplies ObjUsuario rows to a RecyclerView of HUsuario holders. It copies the given list in
 * mActualizar, caches its size for getItemCount, and passes each position's item to bindTitular.
 * It keeps no session field and looks up ObjSesion only when logging an error.
 */
package top.selvizo.ui._06_editor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.ui.objeto.ObjSesion;

public class CAUsuario extends RecyclerView.Adapter <HUsuario> {

    private ArrayList <ObjUsuario> lstObjetos;
    private int iSize;

    public CAUsuario(ArrayList <ObjUsuario> lstObjetos) {
        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList <ObjUsuario> lstObjetos) {
        try {

            this.lstObjetos = new ArrayList <>();
            this.lstObjetos.addAll(lstObjetos);
            iSize = this.lstObjetos.size();

        } catch (Exception e) {
            // Logs through the one-argument mLog, with the exception message only and no class
            // name.
            ObjSesion.getInstance().getoActivity().mLog(e.getMessage());
        }
    }

    @NonNull
    @Override
    public HUsuario onCreateViewHolder(@NonNull ViewGroup p, int vT) {
        return new HUsuario(LayoutInflater.from(p.getContext()),p);
    }

    @Override
    public void onBindViewHolder(@NonNull HUsuario hUsuario, int pos) {
        try {

            // A position beyond the copied list throws inside the try and is only logged.
            hUsuario.bindTitular(lstObjetos.get(pos));

        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return iSize;
    }

}
