/*
 * Shows a list of ObjDetalle items in a RecyclerView, each bound through an HEditor holder. The
 * list is copied in mActualizar, and getItemViewType maps each item's iTDD to a layout resource id
 * through mLayoutDetalle. getLstObjetos returns the copied list. Copy and bind errors are logged
 * through the session's activity.
 */
package top.selvizo.ui._06_editor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.objeto.ObjSesion;

public class CAEditor extends RecyclerView.Adapter <HEditor> {

    private final ObjSesion oSesion;
    private ArrayList <ObjDetalle> lstObjetos;
    private int iSize;

    public CAEditor(ArrayList <ObjDetalle> lstObjetos) {
        oSesion = ObjSesion.getInstance();
        mActualizar(lstObjetos);
    }

    public void mActualizar(ArrayList <ObjDetalle> lstObjetos) {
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
    public HEditor onCreateViewHolder(@NonNull ViewGroup p, int vT) {
        return new HEditor(LayoutInflater.from(p.getContext()),p);
    }

    @Override
    public void onBindViewHolder(@NonNull HEditor hEditor, int pos) {
        try {

            // Each holder fills its views from the ObjDetalle at this position, and any exception
            // is logged.
            hEditor.bindTitular(lstObjetos.get(pos));

        } catch (Exception e) {
            oSesion.getoActivity().mLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * RecyclerView reuses a holder only for items of the same view type, so items with different
     * iTDD values get separate holder pools. vT is not passed on to HEditor in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int p) {
        return mLayoutDetalle(lstObjetos.get(p).iTDD);
    }

    /**
     * Maps iTDD codes 0 to 19 to their own layouts; any other value, negative or above 19, falls
     * to i_detalle. Example: iTDD 7 gives R.layout.i_tdd_07_horario, and iTDD 25 gives
     * R.layout.i_detalle.
     */
    private int mLayoutDetalle(int iTipo) {
        int res;
        switch (iTipo){
            case 0: res = R.layout.i_tdd_00_normal;break;
            case 1: res = R.layout.i_tdd_01_articulo;break;
            case 2: res = R.layout.i_tdd_02_cancionero;break;
            case 3: res = R.layout.i_tdd_03_contacto;break;
            case 4: res = R.layout.i_tdd_04_descarga;break;
            case 5: res = R.layout.i_tdd_05_dialogo;break;
            case 6: res = R.layout.i_tdd_06_formulario;break;
            case 7: res = R.layout.i_tdd_07_horario;break;
            case 8: res = R.layout.i_tdd_08_link;break;
            case 9: res = R.layout.i_tdd_09_lista;break;
            case 10: res = R.layout.i_tdd_10_listado;break;
            case 11: res = R.layout.i_tdd_11_menu;break;
            case 12: res = R.layout.i_tdd_12_receta;break;
            case 13: res = R.layout.i_tdd_13_tabla;break;
            case 14: res = R.layout.i_tdd_14_tienda;break;
            case 15: res = R.layout.i_tdd_15_titulo;break;
            case 16: res = R.layout.i_tdd_16_tarea;break;
            case 17: res = R.layout.i_tdd_17_postal;break;
            case 18: res = R.layout.i_tdd_18_catalago;break;
            case 19: res = R.layout.i_tdd_19_html;break;
            default: res = R.layout.i_detalle;break;
        }
        return res;
    }

    @Override
    public int getItemCount() {
        return iSize;
    }

    /**
     * Returns the adapter's own list reference, so a caller's changes alter what is bound, while
     * getItemCount keeps the old iSize.
     */
    public ArrayList <ObjDetalle> getLstObjetos( ) {
        return lstObjetos;
    }
}
