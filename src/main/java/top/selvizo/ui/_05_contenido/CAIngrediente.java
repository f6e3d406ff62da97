/*
 * Shows a fixed list of ObjContenido ingredients in a RecyclerView, binding each one through
 * HIngrediente with a single layout, since onCreateViewHolder ignores viewType.
 */
package top.selvizo.ui._05_contenido;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.ui.objeto.ObjSesion;

public class CAIngrediente extends RecyclerView.Adapter<HIngrediente> {
    private final ArrayList<ObjContenido> lstObjetos;
    /**
     * Size captured in the constructor; adding to or removing from the passed list later does not
     * change getItemCount.
     */
    private final int iSize;
    public CAIngrediente(ArrayList<ObjContenido> lstObjetos){
        this.lstObjetos= lstObjetos;
        this.iSize=lstObjetos.size();
    }
    @NonNull
    @Override
    public HIngrediente onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater oInflater = LayoutInflater.from(parent.getContext());
        return new HIngrediente(oInflater, parent);
    }
    @Override
    public void onBindViewHolder(@NonNull HIngrediente ingrediente, int position) {
        // A failure while binding one row is logged under this class name through the session's
        // activity instead of reaching RecyclerView.
        try {
            ingrediente.bindTitular(lstObjetos.get(position));
        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }
    @Override
    public int getItemCount() {
        return iSize;
    }
}
