/*
 * Feeds advertising entries into a RecyclerView, where each row is an HPublicidad holder that gets
 * one ObjPublicidad through bindTitular. The adapter works from its own copy of the list, so new
 * data has to come in through mActualizar before a change is notified.
 */
package top.selvizo.ui._04_creador;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.ui.objeto.ObjSesion;

public class CAPublicidad extends RecyclerView.Adapter<HPublicidad> {
    private ArrayList<ObjPublicidad> lstObjetos;
    /**
     * Item count cached from the copy and returned by getItemCount; it changes only when
     * mActualizar reaches its last step.
     */
    private int iSize;
    private final ObjSesion oSesion=ObjSesion.getInstance();
    public CAPublicidad(ArrayList<ObjPublicidad> objetos) {
        mActualizar(objetos);
    }
    /**
     * Copies into a fresh list instead of keeping the caller's, so later edits to the caller's
     * list stay invisible until this runs again; a failure is logged through the session's
     * activity.
     */
    public void mActualizar(ArrayList<ObjPublicidad> objetos) {
        try{
            lstObjetos = new ArrayList<>();
            lstObjetos.addAll(objetos);
            iSize = lstObjetos.size();
        } catch (Exception e) {
            oSesion.getoActivity().mLog(e.getMessage());
        }
    }
    @NonNull
    @Override
    public HPublicidad onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new HPublicidad(layoutInflater, parent);
    }
    @Override
    public void onBindViewHolder(@NonNull HPublicidad holder, int position) {
        try{
            holder.bindTitular(lstObjetos.get(position));
        } catch (Exception e) {
            oSesion.getoActivity().mLog(e.getMessage());
        }
    }
    @Override
    public int getItemCount() { return iSize; }
}
