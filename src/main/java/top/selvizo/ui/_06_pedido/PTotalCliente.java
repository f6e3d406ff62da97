/*
 * Fills the totals panel of the order screen in three modes: a cart being built, a placed order,
 * and a service. Each load method first hides or disables the rows its mode does not use. It then
 * sums the lines of an ObjPedidoActivo into float fields for quantity, subtotal, discount, surtido
 * and shipping cost. Finally it writes the amounts through Formato and sets the text and
 * visibility of the status button. The float fields are shared by all three load methods, and each
 * method resets the fields it sums before adding to them. The status methods change the button for
 * a new status code; mCargarTotalPedido calls mActualizarEstatusPedido itself.
 */
package top.selvizo.ui._06_pedido;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.modelo.sql.ObjServicio;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.ObjSesion;

public class PTotalCliente implements View.OnClickListener {
    private TextView etiSubTotal;
    private TextView etiDescuento;
    private TextView etiServicio;
    private TextView etiTotal;
    private TextView etiCantidad;
    private TextView etiSurtido;
    private TextView etiFormaPago;
    private TextView etiEstatusPedido;
    private TextView etiEstatusEnvio;
    private TextView etiCliente;
    private TextView etiAsignado;

    private TextView lblSubTotal;
    private TextView lblDescuento;
    private TextView lblServicio;
    private TextView lblTotal;
    private TextView lblCantidad;
    private TextView lblSurtido;
    private TextView lblFormaPago;
    private TextView lblEstatusActual;
    private TextView lblEstatusEnvio;
    private LinearLayout llContenido;
    /**
     * Public fields; this class sets their visibility and text but attaches no click listener to
     * them.
     */
    public ImageView btnEditarEnvio;
    public Button btnEstatus;
    private Spinner cbxCliente;
    private Spinner cbxAsignado;
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final Formato formato;

    /**
     * Running sums for the current load. They stay on the instance between calls, which is why
     * each load method zeroes the ones it adds to.
     */
    private float fCantidad = 0;
    private float fSubtotal = 0;
    private float fDescuento = 0;
    private float fSurtido = 0;
    private float fServicio = 0;
    /**
     * Screen state; its oUsuarioActivo supplies the small text size that mTamLetra applies.
     */
    private final EPedido estado;


    /**
     * Looks up llContenido in the activity's current layout, so the activity must already have
     * called setContentView. Otherwise the lookup returns null and addComponenetes fails on its
     * first findViewById.
     */
    public PTotalCliente(Pedido pedido, EPedido estado) {
        this.estado = estado;
        formato = Formato.getInstance();
        llContenido = pedido.findViewById(R.id.llContenido);
        addComponenetes();
        mTamLetra();
    }

    /**
     * Every view is looked up inside llContenido, so all these ids must lie within that container.
     */
    private void addComponenetes() {
        etiSubTotal = llContenido.findViewById(R.id.etiSubTotal);
        etiDescuento = llContenido.findViewById(R.id.etiDescuento);
        etiServicio = llContenido.findViewById(R.id.etiServicio);
        etiTotal = llContenido.findViewById(R.id.etiTotal);
        etiCantidad = llContenido.findViewById(R.id.etiCantidad);
        etiSurtido = llContenido.findViewById(R.id.etiSurtido);
        etiFormaPago = llContenido.findViewById(R.id.etiFormaPago);
        etiEstatusPedido = llContenido.findViewById(R.id.etiEstatusPedido);
        etiEstatusEnvio = llContenido.findViewById(R.id.etiEstatusEnvio);
        etiCliente = llContenido.findViewById(R.id.etiCliente);
        etiAsignado = llContenido.findViewById(R.id.etiAsignado);
        lblSubTotal = llContenido.findViewById(R.id.lblSubTotal);
        lblDescuento = llContenido.findViewById(R.id.lblDescuento);
        lblServicio = llContenido.findViewById(R.id.lblServicio);
        lblTotal = llContenido.findViewById(R.id.lblTotal);
        lblCantidad = llContenido.findViewById(R.id.lblCantidad);
        lblSurtido = llContenido.findViewById(R.id.lblSurtido);
        lblFormaPago = llContenido.findViewById(R.id.lblFormaPago);
        llContenido = this.llContenido.findViewById(R.id.llContenido);
        lblEstatusActual = llContenido.findViewById(R.id.lblEstatusActual);
        lblEstatusEnvio = llContenido.findViewById(R.id.lblEstatusEnvio);
        cbxCliente = llContenido.findViewById(R.id.cbxCliente);
        cbxAsignado = llContenido.findViewById(R.id.cbxAsignado);
        btnEditarEnvio = llContenido.findViewById(R.id.btnEditarEnvio);
        btnEstatus = llContenido.findViewById(R.id.btnEstatus);
    }

    /**
     * Applies the user's small text size to the quantity, surtido and payment rows, label and
     * value alike; the money rows keep the size from the layout.
     */
    private void mTamLetra() {
        etiFormaPago.setTextSize(estado.oUsuarioActivo.getiLetraC());
        etiCantidad.setTextSize(estado.oUsuarioActivo.getiLetraC());
        etiSurtido.setTextSize(estado.oUsuarioActivo.getiLetraC());
        lblFormaPago.setTextSize(estado.oUsuarioActivo.getiLetraC());
        lblCantidad.setTextSize(estado.oUsuarioActivo.getiLetraC());
        lblSurtido.setTextSize(estado.oUsuarioActivo.getiLetraC());
    }

    @Override
    public void onClick(View view) {
    }

    public void mCargarTotalCarrito(ObjPedidoActivo objPedidoActivo) {
        etiSurtido.setVisibility(View.GONE);
        etiFormaPago.setVisibility(View.GONE);
        etiEstatusEnvio.setVisibility(View.GONE);
        etiEstatusPedido.setVisibility(View.GONE);
        etiAsignado.setVisibility(View.GONE);
        etiCliente.setVisibility(View.GONE);

        lblSurtido.setVisibility(View.GONE);
        lblFormaPago.setVisibility(View.GONE);
        lblEstatusActual.setVisibility(View.GONE);
        lblEstatusEnvio.setVisibility(View.GONE);

        cbxAsignado.setVisibility(View.GONE);
        cbxCliente.setVisibility(View.GONE);
        btnEditarEnvio.setVisibility(View.GONE);


        fCantidad = 0;
        fSubtotal = 0;
        fDescuento = 0;
        fServicio = 0;
        if (isConPrecio(objPedidoActivo)) {
            try {
                this.fServicio = objPedidoActivo.oPedido.fCostoEnvio;
                int iVisibleBoton = View.GONE;
                for (ObjPedidoDetalle pd : objPedidoActivo.lstPedidoDetalles) {
                    this.fSubtotal = this.fSubtotal + (pd.fPrecio * pd.fCantidad);
                    ObjContenidoActivo oContenidoActivo = new ObjContenidoActivo();
                    // Builds the product with its detail rows, both queried by pd.iPCo, so that
                    // Modelo.mMejorDescuento can work out this line's discount for its quantity.
                    oContenidoActivo.oContenido = MContenido.getInstance(llContenido.getContext()).mConsultar(pd.iPCo);
                    oContenidoActivo.lstDetalles = MDetalle.getInstance(llContenido.getContext()).mConsultarPorContenido(pd.iPCo);
                    this.fDescuento = this.fDescuento + new Modelo(llContenido.getContext()).mMejorDescuento(oContenidoActivo, pd.fCantidad);
                    fCantidad = fCantidad + pd.fCantidad;
                    iVisibleBoton = View.VISIBLE;
                }
                // Total is subtotal minus discount plus shipping. The labels are written only
                // after the whole loop, so a failure on any line leaves the previous texts in
                // place.
                float fTotal = this.fSubtotal - this.fDescuento + this.fServicio;
                lblSubTotal.setText(formato.mMoneda(fSubtotal));
                lblDescuento.setText(getsFormatoMenos(formato.mMoneda(fDescuento)));
                lblServicio.setText(getsFormatoMas(formato.mMoneda(fServicio)));
                lblTotal.setText(formato.mMoneda(fTotal));
                lblCantidad.setText(formato.mNumero(fCantidad));
                btnEstatus.setText(R.string.pedir);
                btnEstatus.setVisibility(iVisibleBoton);
            } catch (Exception ex) {
                // Any exception, such as one from the queries, is reported through the session's
                // activity instead of reaching the caller.
                oSesion.getoActivity().mMensajeExcepxion(ex.getMessage());
            }
        } else {
            // An empty list also lands here, because isConPrecio returns false for it; the count
            // is then 0 and the button stays hidden.
            int iVisibleBoton = View.GONE;
            for (ObjPedidoDetalle pd : objPedidoActivo.lstPedidoDetalles) {
                fCantidad = fCantidad + pd.fCantidad;
                iVisibleBoton = View.VISIBLE;
            }
            // Unpriced quantities go through String.valueOf rather than Formato, so a count of 6
            // reads as 6.0.
            lblCantidad.setText(String.valueOf(fCantidad));
            etiSubTotal.setVisibility(View.GONE);
            etiDescuento.setVisibility(View.GONE);
            etiServicio.setVisibility(View.GONE);
            etiTotal.setVisibility(View.GONE);

            lblSubTotal.setVisibility(View.GONE);
            lblDescuento.setVisibility(View.GONE);
            lblServicio.setVisibility(View.GONE);
            lblTotal.setVisibility(View.GONE);
            btnEstatus.setText(R.string.pedir);
            btnEstatus.setVisibility(iVisibleBoton);
        }
    }

    /**
     * Order mode takes each line's stored discount and surtido amount. The accumulators are
     * reset first, so reloading does not add onto the old totals.
     */
    public void mCargarTotalPedido(ObjPedidoActivo objPedidoActivo) {
        etiAsignado.setVisibility(View.GONE);
        cbxAsignado.setVisibility(View.GONE);
        cbxCliente.setEnabled(false);
        fCantidad = 0;
        fSubtotal = 0;
        fDescuento = 0;
        fSurtido = 0;
        if (isConPrecio(objPedidoActivo)) {
            try {
                // fServicio is assigned here rather than zeroed above, so in the unpriced branch
                // it keeps its last value while its rows are hidden.
                this.fServicio = objPedidoActivo.oPedido.fCostoEnvio;
                for (ObjPedidoDetalle pd : objPedidoActivo.lstPedidoDetalles) {
                    this.fSubtotal = this.fSubtotal + (pd.fPrecio * pd.fCantidad);
                    // Takes pd.fDescuento as given rather than recomputing it through Modelo as
                    // cart mode does, so this loop makes no queries.
                    this.fDescuento = this.fDescuento + pd.fDescuento;
                    this.fCantidad = this.fCantidad + pd.fCantidad;
                    this.fSurtido = this.fSurtido + pd.fSurtido;
                }
                float fTotal = this.fSubtotal - this.fDescuento + this.fServicio;
                lblSubTotal.setText(formato.mMoneda(fSubtotal));
                lblDescuento.setText(getsFormatoMenos(formato.mMoneda(fDescuento)));
                lblServicio.setText(getsFormatoMas(formato.mMoneda(fServicio)));
                lblTotal.setText(formato.mMoneda(fTotal));
                lblCantidad.setText(formato.mNumero(fCantidad));
                // The surtido label is written only in the priced branch.
                lblSurtido.setText(formato.mNumero(fSurtido));
            } catch (Exception ex) {
                oSesion.getoActivity().mMensajeExcepxion(ex.getMessage());
            }
        } else {
            for (ObjPedidoDetalle pd : objPedidoActivo.lstPedidoDetalles) {
                this.fCantidad = this.fCantidad + pd.fCantidad;
            }
            lblCantidad.setText(String.valueOf(fCantidad));
            etiSubTotal.setVisibility(View.GONE);
            etiDescuento.setVisibility(View.GONE);
            etiServicio.setVisibility(View.GONE);
            etiTotal.setVisibility(View.GONE);

            lblSubTotal.setVisibility(View.GONE);
            lblDescuento.setVisibility(View.GONE);
            lblServicio.setVisibility(View.GONE);
            lblTotal.setVisibility(View.GONE);
        }
        // Runs outside the try, so the status button is updated even when summing failed.
        mActualizarEstatusPedido(objPedidoActivo.oPedido.iEstatus);
    }

    /**
     * Service mode: prices are always shown, with no isConPrecio check and no unpriced branch.
     */
    public void mCargarTotalServicio(ObjPedidoActivo objPedidoActivo) {
        // May hide and disable the assignment spinner, depending on the stored user's type.
        mCargarComboAsignado(oSesion.getoServicio());
        cbxCliente.setEnabled(false);
        fCantidad = 0;
        fSubtotal = 0;
        fSurtido = 0;
        btnEditarEnvio.setVisibility(View.GONE);
        try {
            this.fServicio = objPedidoActivo.oPedido.fCostoEnvio;
            for (ObjPedidoDetalle pd : objPedidoActivo.lstPedidoDetalles) {
                this.fSubtotal = this.fSubtotal + (pd.fPrecio * pd.fCantidad);
                this.fCantidad = this.fCantidad + pd.fCantidad;
                this.fSurtido = this.fSurtido + pd.fSurtido;
            }
            float fTotal = this.fSubtotal - this.fDescuento + this.fServicio;
            lblSubTotal.setText(formato.mMoneda(fSubtotal));
            lblDescuento.setText(getsFormatoMenos(formato.mMoneda(fDescuento)));
            lblServicio.setText(getsFormatoMas(formato.mMoneda(fServicio)));
            lblTotal.setText(formato.mMoneda(fTotal));
            lblCantidad.setText(formato.mNumero(fCantidad));
            lblSurtido.setText(formato.mNumero(fSurtido));
            // Statuses 8 and 9 turn the current-status label red; further down, the same statuses
            // disable the status button.
            if (objPedidoActivo.oPedido.iEstatus == 8 || objPedidoActivo.oPedido.iEstatus == 9)
                lblEstatusActual.setTextColor(Color.RED);
            etiDescuento.setVisibility(this.fDescuento > 0 ? View.VISIBLE : View.GONE);
            lblDescuento.setVisibility(this.fDescuento > 0 ? View.VISIBLE : View.GONE);
            // The subtotal row appears only when the total exceeds it, which happens when shipping
            // is larger than the discount. Subtotal 100, shipping 20 and discount 0 give a total
            // of 120, so the row is shown; with shipping 0 the total is 100 and the row is hidden.
            etiSubTotal.setVisibility(this.fSubtotal < fTotal ? View.VISIBLE : View.GONE);
            lblSubTotal.setVisibility(this.fSubtotal < fTotal ? View.VISIBLE : View.GONE);
            btnEstatus.setEnabled(!(objPedidoActivo.oPedido.iEstatus == 8
                    || objPedidoActivo.oPedido.iEstatus == 9));
        } catch (Exception ex) {
            oSesion.getoActivity().mMensajeExcepxion(ex.getMessage());
        }
    }

    /**
     * Returns true at the first line priced above zero. An empty list, or one whose prices are all
     * zero or negative, gives false.
     */
    private boolean isConPrecio(ObjPedidoActivo objPedidoActivo) {
        for (ObjPedidoDetalle pd : objPedidoActivo.lstPedidoDetalles) {
            if (pd.fPrecio > 0) {
                return true;
            }
        }
        return false;
    }

    private void mCargarComboAsignado(ObjServicio oServicio) {
        try {
            ArrayList<ObjUsuario> lstEmpleados = new ArrayList<>();
            // Reads the user type from SPreferencesApp rather than from estado. Type 8, which
            // Pedido also uses to drop the orders tab, hides and disables the assignment spinner.
            int iTUs = SPreferencesApp.getInstance(llContenido.getContext()).getObjUsuario().iTUs;
            if (iTUs == 8) {
                cbxAsignado.setEnabled(false);
                cbxAsignado.setVisibility(View.GONE);
                etiAsignado.setVisibility(View.GONE);
            }
            String[] sAsignados = new String[lstEmpleados.size()];
            for (int i = 0; i < lstEmpleados.size(); i++) {
                sAsignados[i] = lstEmpleados.get(i).sNombre;
            }
            cbxAsignado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception ex) {
            oSesion.getoActivity().mMensajeExcepxion(ex.getMessage());
        }
    }

    /**
     * Edit shipping is offered only for statuses 3 and 4. The label defaults to aceptar, so
     * unlisted statuses such as 2 keep it. Status 12 hides the button, and nothing here shows it
     * again; in this class only mCargarTotalCarrito sets its visibility.
     */
    public void mActualizarEstatusPedido(int iEstatus) {
        btnEditarEnvio.setVisibility(iEstatus == 3 || iEstatus == 4 ? View.VISIBLE : View.GONE);
        btnEstatus.setText(R.string.aceptar);
        switch (iEstatus) {
            case 0:
            case 1:
                btnEstatus.setText(R.string.aceptar);
                break;
            case 3:
                btnEstatus.setText(R.string.surtido);
                break;
            case 4:
                btnEstatus.setText(R.string.entregado);
                break;
            case 12:
                btnEstatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The assignment spinner is enabled only for statuses 0, 1 and 3. Status 3 shows recolectado
     * and 17 shows entregado, other statuses keep aceptar, and 12 hides the button.
     */
    public void mActualizarEstatusServicio(int iEstatus) {
        cbxAsignado.setEnabled((iEstatus == 1 || iEstatus == 0 || iEstatus == 3));
        btnEstatus.setText(R.string.aceptar);
        switch (iEstatus) {
            case 3:
                btnEstatus.setText(R.string.recolectado);
                break;
            case 12:
                btnEstatus.setVisibility(View.GONE);
                break;
            case 17:
                btnEstatus.setText(R.string.entregado);
                break;
        }

    }

    /**
     * Shows or hides the whole panel at once through its container.
     */
    public void setVisibility(int visibility) {
        llContenido.setVisibility(visibility);
    }

    private void mCargarComboCliente(ObjPedido oPedido) {
    }

    /**
     * Fills the formato_menos string resource with an already formatted amount; the load methods
     * use it to show the discount as a deduction.
     */
    public String getsFormatoMenos(String sMonto) {
        return llContenido.getContext().getResources().getString(R.string.formato_menos, sMonto);
    }

    /**
     * Same as getsFormatoMenos but with formato_mas, used for the shipping cost.
     */
    public String getsFormatoMas(String sMonto) {
        return llContenido.getContext().getResources().getString(R.string.formato_mas, sMonto);
    }
}
