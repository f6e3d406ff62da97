/*
 * Lists contents in a RecyclerView through HContenido holders. mActualizar copies only the items
 * with iActivo 1 into a private list and caches their count. getItemViewType returns a layout
 * resource id, and onCreateViewHolder passes that id to HContenido as viewType, so the view type
 * doubles as the row layout. Content with id 0 gets the new-content layout, and every other item
 * uses design 3.
 */
package top.selvizo.ui._06_grupo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.ui._05_contenido.HContenido;
import top.selvizo.ui.objeto.ObjSesion;

public class CAContenido extends RecyclerView.Adapter<HContenido> {

    private final static int ACTIVO = 1;

    /**
     * Private filtered copy; the caller's list is not changed.
     */
    private ArrayList<ObjContenido> lstObjetos;
    /**
     * getItemCount returns this cached value, so it must be recomputed whenever lstObjetos is
     * rebuilt.
     */
    private int iSize;

    public CAContenido(ArrayList<ObjContenido> lstObjetos) {
        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList<ObjContenido> lstObjetos) {
        try {
            this.lstObjetos = new ArrayList<>();
            // A null list throws here. The exception is logged and lstObjetos stays a new empty
            // list.
            for (ObjContenido oObjeto : lstObjetos) {
                if(oObjeto.iActivo==ACTIVO){
                    this.lstObjetos.add(oObjeto);
                }
            }
            iSize = this.lstObjetos.size();
        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @NonNull
    @Override
    public HContenido onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is the layout id produced by mDiseno in getItemViewType.
        return new HContenido(LayoutInflater.from(viewGroup.getContext()), viewGroup,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HContenido hObjeto, int posicion) {
        try {
            hObjeto.bindTitular(lstObjetos.get(posicion));
        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public int getItemViewType(int posicion) {
        ObjContenido oContenido = lstObjetos.get(posicion);
        // The design is fixed at 3, so every saved content uses i_contenido_d3.
        return mDiseno(oContenido.iId,3);
    }

    public int mDiseno(int iId, int iDiseno) {
        int iDisenoNuevo;
        // Id 0 wins over iDiseno: mDiseno(0, 5) gives i_contenido_nuevo, mDiseno(12, 3) gives
        // i_contenido_d3, and mDiseno(12, 11) falls to i_contenido_d1.
        if (iId == 0) {
            iDisenoNuevo = R.layout.i_contenido_nuevo;
        } else {
            switch (iDiseno) {
                case 2:
                    iDisenoNuevo = R.layout.i_contenido_d2;
                    break;
                case 3:
                    iDisenoNuevo = R.layout.i_contenido_d3;
                    break;
                case 4:
                    iDisenoNuevo = R.layout.i_contenido_d4;
                    break;
                case 5:
                    iDisenoNuevo = R.layout.i_contenido_d5;
                    break;
                case 6:
                    iDisenoNuevo = R.layout.i_contenido_d6;
                    break;
                case 7:
                    iDisenoNuevo = R.layout.i_contenido_d7;
                    break;
                case 8:
                    iDisenoNuevo = R.layout.i_contenido_d8;
                    break;
                case 9:
                    iDisenoNuevo = R.layout.i_contenido_d9;
                    break;
                case 10:
                    iDisenoNuevo = R.layout.i_contenido_d10;
                    break;
                default:
                    iDisenoNuevo = R.layout.i_contenido_d1;
                    break;
            }
        }
        return iDisenoNuevo;
    }

    @Override
    public int getItemCount() {
        return iSize;
    }
}
