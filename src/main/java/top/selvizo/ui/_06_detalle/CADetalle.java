package top.selvizo.ui._06_detalle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Adaptador de los detalles de un contenido. Cada renglon usa el layout de su diseno iTDD, que
 * llega como viewType a HDetalle.
 */
public class CADetalle extends RecyclerView.Adapter<HDetalle> {

    private ArrayList<ObjDetalle> lstObjetos = new ArrayList<>();

    public CADetalle(ArrayList<ObjDetalle> lstObjetos) {
        mActualizar(lstObjetos);
    }

    /**
     * Guarda su propia copia de la lista; los objetos son los mismos, asi las respuestas del
     * formulario quedan en los detalles del contenido.
     */
    public void mActualizar(ArrayList<ObjDetalle> lstObjetos) {
        this.lstObjetos = new ArrayList<>();
        if (lstObjetos != null) {
            this.lstObjetos.addAll(lstObjetos);
        }
    }

    public ArrayList<ObjDetalle> getLstObjetos() {
        return lstObjetos;
    }

    @NonNull
    @Override
    public HDetalle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HDetalle(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HDetalle hObjeto, int posicion) {
        try {
            hObjeto.bindTitular(lstObjetos.get(posicion));
        } catch (Exception e) {
            ObjSesion.getInstance().getoActivity().mLog(getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public int getItemViewType(int posicion) {
        return mLayoutDetalle(lstObjetos.get(posicion).iTDD);
    }

    /**
     * Diseno 0 a 19 a su layout i_tdd; cualquier otro valor usa i_detalle, que HDetalle pinta como
     * renglon normal.
     */
    private int mLayoutDetalle(int iTDD) {
        switch (iTDD) {
            case 0: return R.layout.i_tdd_00_normal;
            case 1: return R.layout.i_tdd_01_articulo;
            case 2: return R.layout.i_tdd_02_cancionero;
            case 3: return R.layout.i_tdd_03_contacto;
            case 4: return R.layout.i_tdd_04_descarga;
            case 5: return R.layout.i_tdd_05_dialogo;
            case 6: return R.layout.i_tdd_06_formulario;
            case 7: return R.layout.i_tdd_07_horario;
            case 8: return R.layout.i_tdd_08_link;
            case 9: return R.layout.i_tdd_09_lista;
            case 10: return R.layout.i_tdd_10_listado;
            case 11: return R.layout.i_tdd_11_menu;
            case 12: return R.layout.i_tdd_12_receta;
            case 13: return R.layout.i_tdd_13_tabla;
            case 14: return R.layout.i_tdd_14_tienda;
            case 15: return R.layout.i_tdd_15_titulo;
            case 16: return R.layout.i_tdd_16_tarea;
            case 17: return R.layout.i_tdd_17_postal;
            case 18: return R.layout.i_tdd_18_catalago;
            case 19: return R.layout.i_tdd_19_html;
            default: return R.layout.i_detalle;
        }
    }

    @Override
    public int getItemCount() {
        return lstObjetos.size();
    }
}
