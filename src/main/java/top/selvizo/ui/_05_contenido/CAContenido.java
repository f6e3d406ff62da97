/*
 * Filters a tab's content list down to items whose iActivo equals 1 and shows them in a
 * RecyclerView, with a layout chosen per item. mActualizar rebuilds the filtered list and caches
 * its size, which getItemCount returns. getItemViewType returns a layout resource id, and
 * onCreateViewHolder passes that id to HContenido as its viewType, so view types and layouts are
 * the same values. Items with id 0 get the nuevo layout; other items use the publication's iTDi
 * code when a publication is attached.
 */
package top.selvizo.ui._05_contenido;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjSubPestana;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.ui.objeto.ObjSesion;

public class CAContenido extends RecyclerView.Adapter<HContenido> {
    private final static int ACTIVO=1;
    private final ObjSubPestana oPestana;
    /**
     * Holds only the active items, in the tab's original order; the positions given to
     * onBindViewHolder and getItemViewType index into this list.
     */
    private ArrayList<ObjContenido> lstObjetos;
    /**
     * Snapshot of lstObjetos.size() taken in mActualizar; the count RecyclerView sees changes only
     * when mActualizar runs again.
     */
    private int iSize;
    public CAContenido(ObjSubPestana oPestana){
        this.oPestana=oPestana;
        mActualizar(oPestana);
    }
    public void mActualizar(ObjSubPestana oPestana) {
        try {
            this.lstObjetos=new ArrayList<>();

            for (ObjContenido oObjeto: oPestana.lstContenidos) {
                if(oObjeto.iActivo==ACTIVO){
                    this.lstObjetos.add(oObjeto);
                }
            }
            this.iSize=lstObjetos.size();
        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }
    @NonNull
    @Override
    public HContenido onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater oInflater = LayoutInflater.from(parent.getContext());
        return new HContenido(oInflater, parent, viewType);
    }
    @Override
    public void onBindViewHolder(@NonNull HContenido contenido, int position) {
        try {
            contenido.bindTitular(lstObjetos.get(position));
        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }
    @Override
    public int getItemViewType(int position) {
        int iDiseno=0;
        int iId=lstObjetos.get(position).iId;
        // Without a publication iDiseno stays 0, so the fallback below picks the layout:
        // i_contenido_nuevo for id 0, otherwise d1.
        if(oPestana.oPublicacion!=null){
            iDiseno=mDiseno(iId,oPestana.oPublicacion.iTDi);
        }
        if(iDiseno==0){
            iDiseno=mDiseno(iId,0);
        }
        return iDiseno;
    }
    /**
     * iId 0 always yields i_contenido_nuevo, whatever the code; for other ids, codes 1 to 10 pick
     * layouts d1 to d10, and any other code, such as 0 or 11, keeps the d1 default. Example: iId 7
     * with iTDi 3 gives i_contenido_d3.
     */
    public int mDiseno(int iId, int iTDi) {
        int iDiseno=R.layout.i_contenido_d1;
        if(iId==0){
            iDiseno=R.layout.i_contenido_nuevo;
        }else{
            switch (iTDi) {
                case 1:iDiseno = R.layout.i_contenido_d1; break;
                case 2:iDiseno = R.layout.i_contenido_d2; break;
                case 3:iDiseno = R.layout.i_contenido_d3; break;
                case 4:iDiseno = R.layout.i_contenido_d4; break;
                case 5:iDiseno = R.layout.i_contenido_d5; break;
                case 6:iDiseno = R.layout.i_contenido_d6; break;
                case 7:iDiseno = R.layout.i_contenido_d7; break;
                case 8:iDiseno = R.layout.i_contenido_d8; break;
                case 9:iDiseno = R.layout.i_contenido_d9; break;
                case 10:iDiseno = R.layout.i_contenido_d10; break;
            }
        }
        return iDiseno;
    }
    @Override
    public int getItemCount() {
        return iSize;
    }
}
