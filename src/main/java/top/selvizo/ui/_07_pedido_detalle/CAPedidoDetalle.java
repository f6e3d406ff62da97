package top.selvizo.ui._07_pedido_detalle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Control de la información a mostrar en el recyclerView
 */
public class CAPedidoDetalle extends RecyclerView.Adapter<HPedidoDetalle> {
    /**
     * The session singleton is used only to log exceptions through its current activity.
     */
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private int iSize;
    private ArrayList<ObjPedidoDetalle> lstObjetos;

    /**
     * Control de la información a mostrar en el recyclerView
     *
     * @param cListaObjetos - fuente de los datos
     */
    public CAPedidoDetalle(ArrayList<ObjPedidoDetalle> cListaObjetos) {
        mActualizar(cListaObjetos);
    }

    /**
     * Actualiza la lista de datos y su tamaño
     *
     * @param cListaNueva - nueva lista
     */
    public void mActualizar(ArrayList<ObjPedidoDetalle> cListaNueva) {
        try {
            // Items are copied into a new list, so later changes to the caller's list appear only
            // after another call. A null list throws here and is only logged.
            lstObjetos = new ArrayList<>();
            lstObjetos.addAll(cListaNueva);
            // getItemCount returns this cached size, so it must change together with lstObjetos.
            iSize = lstObjetos.size();
        } catch (Exception e) {
            oSesion.getoActivity().mLog(getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * @param contenedor  - valor necesario para cumplir la interfaz
     * @param iTipoVista - valor necesario para cumplir la interfaz
     * @return - devuelve el H usado para la comunicación del control
     */
    @Override
    public HPedidoDetalle onCreateViewHolder(ViewGroup contenedor, int iTipoVista) {
        return new HPedidoDetalle(LayoutInflater.from(contenedor.getContext()), contenedor);
    }

    /**
     * Envia los datos al H para que los muestre
     *
     * @param hTitular - H para mostrar datos
     * @param iPosicion - número de posición en la lista
     */
    @Override
    public void onBindViewHolder(HPedidoDetalle hTitular, int iPosicion) {
        try {
            // A failed bind is only logged, and the row keeps whatever its views already showed.
            hTitular.bindTitular(lstObjetos.get(iPosicion));
        } catch (Exception e) {
            oSesion.getoActivity().mLog(getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * @return - devuelve el tamaño de la lista
     */
    @Override
    public int getItemCount() {
        return iSize;
    }
}
