/*
 * Fills the customer and delivery section of the order-detail screen, a TableLayout found in the
 * activity, from the order and user held in the shared EPedidoDetalle. The constructor finds every
 * row and label inside that table, sizes the text once, loads the values and then hides rows that
 * do not apply. mActualizar repeats only the loading and visibility steps, so the section is
 * refreshed from estado without looking up views again.
 */
package top.selvizo.ui._07_pedido_detalle;

import android.app.Activity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MUsuario;

public class PDetalleCliente {
    private final TableLayout tlPedidoDetalleCliente;
    private final EPedidoDetalle estado;

    private TableRow trCliente, trPagoCon, trEmpaquetado, trDireccion, trNota;
    private TextView etiCliente, etiFormaPago, etiPagoCon, etiTipoEntrega, etiEmpaquetado, etiDireccion, etiNota;
    private TextView lblCliente, lblFormaPago, lblPagoCon, lblTipoEntrega, lblEmpaquetado, lblDireccion, lblNota;

    /**
     * The activity's layout must already be set, since the table is found with findViewById. The
     * four steps keep this order because each later step uses the views found by addComponenetes.
     */
    public PDetalleCliente(Activity activity, EPedidoDetalle estado) {
        this.tlPedidoDetalleCliente = activity.findViewById(R.id.tlPedidoDetalleCliente);
        this.estado = estado;

        addComponenetes();
        mTamanoLetra();
        mCargarDatos();
        mOcultarMostrar();
    }

    /**
     * Each view is searched inside the table, so its id must belong to that table; a missing id
     * leaves a null field that the later steps then dereference.
     */
    private void addComponenetes() {
        trCliente = tlPedidoDetalleCliente.findViewById(R.id.trCliente);
        trPagoCon = tlPedidoDetalleCliente.findViewById(R.id.trPagoCon);
        trEmpaquetado = tlPedidoDetalleCliente.findViewById(R.id.trEmpaquetado);
        trDireccion = tlPedidoDetalleCliente.findViewById(R.id.trDireccion);
        trNota = tlPedidoDetalleCliente.findViewById(R.id.trNota);

        etiCliente = tlPedidoDetalleCliente.findViewById(R.id.etiCliente);
        etiFormaPago = tlPedidoDetalleCliente.findViewById(R.id.etiFormaPago);
        etiPagoCon = tlPedidoDetalleCliente.findViewById(R.id.etiPagoCon);
        etiTipoEntrega = tlPedidoDetalleCliente.findViewById(R.id.etiTipoEntrega);
        etiEmpaquetado = tlPedidoDetalleCliente.findViewById(R.id.etiEmpaquetado);
        etiDireccion = tlPedidoDetalleCliente.findViewById(R.id.etiDireccion);
        etiNota = tlPedidoDetalleCliente.findViewById(R.id.etiNota);

        lblCliente = tlPedidoDetalleCliente.findViewById(R.id.lblCliente);
        lblFormaPago = tlPedidoDetalleCliente.findViewById(R.id.lblFormaPago);
        lblPagoCon = tlPedidoDetalleCliente.findViewById(R.id.lblPagoCon);
        lblTipoEntrega = tlPedidoDetalleCliente.findViewById(R.id.lblTipoEntrega);
        lblEmpaquetado = tlPedidoDetalleCliente.findViewById(R.id.lblEmpaquetado);
        lblDireccion = tlPedidoDetalleCliente.findViewById(R.id.lblDireccion);
        lblNota = tlPedidoDetalleCliente.findViewById(R.id.lblNota);
    }

    /**
     * Labels and values all take the active user's getiLetraD size. It is set only here, so
     * mActualizar does not reapply it.
     */
    private void mTamanoLetra() {
        etiCliente.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiFormaPago.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiPagoCon.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiTipoEntrega.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiEmpaquetado.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiDireccion.setTextSize(estado.oUsuarioActivo.getiLetraD());
        etiNota.setTextSize(estado.oUsuarioActivo.getiLetraD());

        lblCliente.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblFormaPago.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblPagoCon.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblTipoEntrega.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblEmpaquetado.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblDireccion.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblNota.setTextSize(estado.oUsuarioActivo.getiLetraD());
    }

    private void mCargarDatos() {
        // The customer is looked up by the order's iUsu on each load. When no user is found the
        // desconocido string is shown; otherwise the first name and surname joined by a space.
        ObjUsuario oUsuario = MUsuario.getInstance(tlPedidoDetalleCliente.getContext())
                .mConsultar(estado.oPedidoActivo.oPedido.iUsu);

        String sDato = oUsuario == null ?
                tlPedidoDetalleCliente.getContext().getString(R.string.desconocido) :
                oUsuario.sNombre + " " + oUsuario.sApellido;
        lblCliente.setText(sDato);
        // The address shown comes from the active user's record, not from the customer looked up
        // above.
        lblDireccion.setText(estado.oUsuarioActivo.oUsuario.sDireccion);
        lblFormaPago.setText(estado.oPedidoActivo.oPedido.sFormaPago);
        // The amount the customer pays with (fPagoCon); it also gates trPagoCon.
        lblPagoCon.setText(String.valueOf(estado.oPedidoActivo.oPedido.fPagoCon));
        lblEmpaquetado.setText(estado.oPedidoActivo.oPedido.sEmpaquetado);
        lblTipoEntrega.setText(estado.oPedidoActivo.oPedido.sTipoEntrega);
        lblNota.setText(estado.oPedidoActivo.oPedido.sNota);
    }

    private void mOcultarMostrar() {
        // The pay-with row shows only when iTFP == 1 and fPagoCon > 0. The address row shows only
        // when iTEn == 2. The client row shows only for isDueno.
        trPagoCon.setVisibility(estado.oPedidoActivo.oPedido.iTFP == 1 && estado.oPedidoActivo.oPedido.fPagoCon > 0 ?
                View.VISIBLE : View.GONE);
        trDireccion.setVisibility(estado.oPedidoActivo.oPedido.iTEn == 2 ? View.VISIBLE : View.GONE);
        trCliente.setVisibility(estado.oUsuarioActivo.isDueno() ? View.VISIBLE : View.GONE);
        // isEmpty is called on sNota, so the order's note must not be null here.
        trNota.setVisibility(estado.oPedidoActivo.oPedido.sNota.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows or hides the whole table; iOpcion takes a View visibility constant such as
     * View.VISIBLE or View.GONE.
     */
    public void setVisibility(int iOpcion) {
        tlPedidoDetalleCliente.setVisibility(iOpcion);
    }

    /**
     * Reloads the values and row visibility from estado; views and text sizes stay as set at
     * construction.
     */
    public void mActualizar() {
        mCargarDatos();
        mOcultarMostrar();
    }
}
