/*
 * Binds one order row and routes taps on it. bindTitular sets the title from the order id, the
 * date, a status icon chosen from iSurtido, iEntrega, iPago and iEstatus, and the comments. For
 * the owner it also shows the customer's name, looked up through MUsuario. A tap opens Carrito for
 * the owner and PedidoDetalle for other users, passing the id of the last bound order. Errors
 * during binding are shown as messages through the session's activity.
 */
package top.selvizo.ui._06_pedido;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MUsuario;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui._06_carrito.Carrito;
import top.selvizo.ui._07_pedido_detalle.PedidoDetalle;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HPedido extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The last order bound; onClick passes its id on.
     */
    private ObjPedido oObjeto;

    private TextView lblNombre;
    private TextView lblDescripcion;
    private TextView lblFecha;
    private TextView lblComentarios;
    private ImageView imaImagen;

    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;

    public HPedido(LayoutInflater oLayoutInflater, ViewGroup oViewGroup) {

        super(oLayoutInflater.inflate(R.layout.i_pedido, oViewGroup, false));

        this.oSesion = ObjSesion.getInstance();
        this.oUsuarioActivo = UsuarioActivo.getInstance(itemView.getContext());

        addComponentes();
        itemView.setOnClickListener(this);
    }

    public void addComponentes() {

        try {

            imaImagen = itemView.findViewById(R.id.imaObjeto);
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblFecha = itemView.findViewById(R.id.lblFecha);
            lblComentarios = itemView.findViewById(R.id.lblComentarios);
        } catch (Exception oException) {

            oSesion.getoActivity().mMensaje(oException.getMessage());
        }
    }

    public void bindTitular(ObjPedido oObjeto) {

        try {

            String sNombre = "";

            this.oObjeto = oObjeto;
            // With the pedido string and id 42, this gives that string and 42 joined by the
            // formato_dos_puntos pattern. The exact text comes from that resource.
            sNombre = getsFormatoDosPuntos(itemView.getContext().getResources().getString(R.string.pedido), this.oObjeto.iId);
            lblNombre.setText(sNombre);
            lblFecha.setText(this.oObjeto.sActualizado);

            imaImagen.setImageResource(ImagenRecurso.getInstance().iResEstatusPedido(this.oObjeto.iSurtido, this.oObjeto.iEntrega, this.oObjeto.iPago, this.oObjeto.iEstatus));

            sNombre = "";

            // Only the owner sees the name of the customer who placed the order
            if (oUsuarioActivo.isDueno()) {

                // The lookup runs on every bind, so scrolling repeats the query for each row
                // shown. An unknown id leaves the description empty.
                ObjUsuario oUsuario = MUsuario.getInstance(itemView.getContext()).mConsultar(this.oObjeto.iUsu);
                if (oUsuario != null) {

                    sNombre = oUsuario.sNombre + " " + oUsuario.sApellido;
                }
            } else {

                // For other users the description takes no space, so the empty text set below is
                // never seen.
                lblDescripcion.setVisibility(View.GONE);
            }
            lblDescripcion.setText(sNombre);

            lblComentarios.setText(this.oObjeto.sComentarios);
        } catch (Exception oException) {

            oSesion.getoActivity().mMensajeExcepxion(oException.getMessage());
        }
    }

    public String getsFormatoDosPuntos(String sTexto, int iEntero) {

        return itemView.getContext().getResources().getString(R.string.formato_dos_puntos, sTexto, String.valueOf(iEntero));
    }

    @Override
    public void onClick(View oVista) {

        // Only the row itself is registered for clicks, so every click wired in the constructor
        // passes this check.
        if (oVista == itemView) {

            if (oUsuarioActivo.isDueno()) {

                oSesion.getModelo().mIrActivity(Carrito.class, oObjeto.iId);
            } else {

                oSesion.getModelo().mIrActivity(PedidoDetalle.class, oObjeto.iId);
            }
        }
    }
}
