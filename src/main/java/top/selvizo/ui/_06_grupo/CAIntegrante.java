/*
 * Lists group members in a RecyclerView through HIntegrante holders, all with one view type.
 * mActualizar copies the whole given list into a private list and caches its size for
 * getItemCount.
 */
package top.selvizo.ui._06_grupo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.ui.objeto.ObjSesion;

public class CAIntegrante extends RecyclerView.Adapter<HIntegrante> {

    public CAIntegrante(ArrayList<ObjUsuarioGrupo> lstObjetos) {
        mActualizar(lstObjetos);
    }

    private ArrayList<ObjUsuarioGrupo> lstObjetos;
    private int iSize;

    public void mActualizar(ArrayList<ObjUsuarioGrupo> lstObjetos) {
        try {
            this.lstObjetos = new ArrayList<>();
            // Copies the elements, so later changes to the caller's list show only after the next
            // mActualizar. A null list throws; the exception is logged and iSize is not updated.
            this.lstObjetos.addAll(lstObjetos);
            iSize = this.lstObjetos.size();
        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(e.getMessage());
        }
    }

    @NonNull
    @Override
    public HIntegrante onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new HIntegrante(LayoutInflater.from(viewGroup.getContext()), viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull HIntegrante hObjeto, int posicion) {
        try {
            hObjeto.bindTitular(lstObjetos.get(posicion));
        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Cached in mActualizar, not read from the list.
        return iSize;
    }
}
